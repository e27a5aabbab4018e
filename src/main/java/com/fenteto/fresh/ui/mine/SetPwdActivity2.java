/*
 * Drives six-digit pay password entry from an on-screen keypad. initActivity looks up the six
 * digit boxes and ten digit keys and sends all key clicks to onClick, which either calls getPass
 * to fill the next box or clears the last one. currentIndex is the shared cursor over the boxes.
 * initListener installs a watcher on the sixth box; once it fills, the boxes are joined into
 * strPassword, and the digits go to SetPwdActivity3 before this screen closes.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.widget.paydialog.MDProgressBar;
import com.fenteto.fresh.widget.paydialog.OnPasswordInputFinish;
import com.library.activity.BaseActivity;

/**
 * Entry of a new pay password: collects six digits from an on-screen keypad and passes them to
 * SetPwdActivity3 under the "password" key.
 */
public class SetPwdActivity2 extends BaseActivity implements View.OnClickListener {

    public TextView tips;
    public TextView forget, title, content;

    public LinearLayout keyboard, paydialog_linear;
    public MDProgressBar progress;
    /**
     * The six digit boxes from left to right; box i holds the digit typed at position i, and their
     * texts joined in order become strPassword.
     */
    public TextView[] tvList;
    /**
     * Keypad digit keys indexed by the digit they type, so tv[d] is the key for d; the array is
     * used only to attach click listeners.
     */
    private TextView tv[];
    private View view;
    private ImageView iv_del;
    public ImageView paypass_close;

    /**
     * Index of the last filled box: -1 when all six are empty and 5 when all are full. Each digit
     * moves it up by one and delete moves it down by one, so every box after it is empty.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd2;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("修改支付密码");

        tvList = new TextView[6];

        tips = findViewById(R.id.paypass_tips);
        forget = findViewById(R.id.paypass_forget);
        title = findViewById(R.id.paypass_title);
        content = findViewById(R.id.paypass_content);

        keyboard = findViewById(R.id.keyboard);
        paydialog_linear = findViewById(R.id.paydialog_linear);
        progress = findViewById(R.id.paypass_progress);

        tvList[0] = findViewById(R.id.pay_box1);
        tvList[1] = findViewById(R.id.pay_box2);
        tvList[2] = findViewById(R.id.pay_box3);
        tvList[3] = findViewById(R.id.pay_box4);
        tvList[4] = findViewById(R.id.pay_box5);
        tvList[5] = findViewById(R.id.pay_box6);

        tv = new TextView[10];
        tv[0] = findViewById(R.id.pay_keyboard_zero);
        tv[1] = findViewById(R.id.pay_keyboard_one);
        tv[2] = findViewById(R.id.pay_keyboard_two);
        tv[3] = findViewById(R.id.pay_keyboard_three);
        tv[4] = findViewById(R.id.pay_keyboard_four);
        tv[5] = findViewById(R.id.pay_keyboard_five);
        tv[6] = findViewById(R.id.pay_keyboard_sex);
        tv[7] = findViewById(R.id.pay_keyboard_seven);
        tv[8] = findViewById(R.id.pay_keyboard_eight);
        tv[9] = findViewById(R.id.pay_keyboard_nine);
        iv_del = findViewById(R.id.pay_keyboard_del);

        paypass_close = findViewById(R.id.paypass_close);

        // All ten digit keys and the delete key share this activity as click listener; onClick
        // tells them apart by view id.
        int length = tv.length;
        for (int i = 0; i < length; i++) {
            tv[i].setOnClickListener(this);
        }
        iv_del.setOnClickListener(this);
    }

    public OnPasswordInputFinish passwordInputFinish;

    /**
     * Stores the callback and watches the sixth box. It reads tvList, so it only works once
     * initActivity has filled that array.
     */
    public void setOnFinishInput(OnPasswordInputFinish finishInput) {
        passwordInputFinish = finishInput;
        tvList[5].addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means the sixth box has just received a digit; clearing it gives length
                // 0, which is ignored. The boxes are then joined in order, e.g. 1,2,3,4,5,6 gives
                // "123456".
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    passwordInputFinish.inputFinish();
                }
            }
        });
    }


    @Override
    public void initListener() {
        // On completion the six digits go to the confirmation screen under "password", and
        // finishing here means back does not return to this filled-in entry.
        setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                Bundle bundle = new Bundle();
                bundle.putString("password", strPassword);
                startActivity(bundle, SetPwdActivity3.class);
                finish();

            }

            @Override
            public void inputFirst() {
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each key id maps to its digit; the id named pay_keyboard_sex types 6.
        if (v.getId() == R.id.pay_keyboard_one) {
            getPass("1");
        } else if (v.getId() == R.id.pay_keyboard_two) {
            getPass("2");
        } else if (v.getId() == R.id.pay_keyboard_three) {
            getPass("3");
        } else if (v.getId() == R.id.pay_keyboard_four) {
            getPass("4");
        } else if (v.getId() == R.id.pay_keyboard_five) {
            getPass("5");
        } else if (v.getId() == R.id.pay_keyboard_sex) {
            getPass("6");
        } else if (v.getId() == R.id.pay_keyboard_seven) {
            getPass("7");
        } else if (v.getId() == R.id.pay_keyboard_eight) {
            getPass("8");
        } else if (v.getId() == R.id.pay_keyboard_nine) {
            getPass("9");
        } else if (v.getId() == R.id.pay_keyboard_zero) {
            getPass("0");
        } else if (v.getId() == R.id.pay_keyboard_del) {
            // Clears the box at currentIndex and steps back one; at -1 the test fails and nothing
            // happens. Example: after three digits currentIndex is 2, so delete clears box 2 and
            // leaves it at 1.
            if (currentIndex - 1 >= -1) {
                // 清除输入框中的输入
                tvList[currentIndex--].setText("");
            }
        }
    }

    /**
     * Written only by the sixth-box watcher; null until six digits have been entered.
     */
    private String strPassword;
    /**
     * Writes n into the next empty box; at currentIndex 5 all boxes are full and further digits
     * are dropped. inputFirst fires when the index lands on 0, that is, when a digit is typed into
     * an empty entry.
     */
    public void getPass(String n) {
        if (currentIndex >= -1 && currentIndex < 5) {
            // 将输入的密码赋值给各个textview
            tvList[++currentIndex].setText(n);
        }
        if (currentIndex == 0) {
            passwordInputFinish.inputFirst();
        }
    }

    /**
     * 获取输入的密码
     */
    public String getStrPassword() {
        return strPassword;
    }


    /**
     * 清除数据
     */
    public void clearText() {
        // Empties every box and moves the cursor back so the next digit goes into box 0; clearing
        // the sixth box gives length 0, so the watcher does not report completion.
        for (TextView textView : tvList) {
            textView.setText("");
        }
        currentIndex = -1;
    }


}
