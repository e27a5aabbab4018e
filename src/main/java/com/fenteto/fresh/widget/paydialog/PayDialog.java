/*
 * Collects a six-digit password from on-screen keys into six boxes. currentIndex is the index of
 * the last filled box: digit keys go through getPass, which fills the next box, and the delete key
 * clears the last one. When the sixth box fills, the digits are joined and passed to Payfinish,
 * and nothing is cleared afterwards. onStart stretches the window across the screen at the bottom.
 */
package com.fenteto.fresh.widget.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenteto.fresh.R;

/**
 * Bottom sheet with the 6-digit pay-password keypad. The sixth digit hands the password to
 * PayInterface.Payfinish; "忘记密码" calls onForget. The caller dismisses the dialog.
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    private PayInterface payInterface;
    private TextView[] tvList = new TextView[6];
    private TextView[] tv = new TextView[10];

    /**
     * -1 means no box is filled; getPass never moves it past 5.
     */
    private int currentIndex = -1;

    public interface PayInterface {
        void onSucc();

        void Payfinish(String psw);

        void onForget();
    }

    /**
     * content is shown under the title (for example the amount); an empty string shows nothing.
     */
    public PayDialog(Context context, String content, PayInterface payInterface) {
        super(context, R.style.Dialog);
        this.payInterface = payInterface;
        // A tap outside closes the dialog without calling any PayInterface method.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pay);

        ((TextView) findViewById(R.id.paypass_content)).setText(content);

        tvList[0] = findViewById(R.id.pay_box1);
        tvList[1] = findViewById(R.id.pay_box2);
        tvList[2] = findViewById(R.id.pay_box3);
        tvList[3] = findViewById(R.id.pay_box4);
        tvList[4] = findViewById(R.id.pay_box5);
        tvList[5] = findViewById(R.id.pay_box6);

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
        // The key's index is its digit: tv[i] types String.valueOf(i).
        for (TextView key : tv) {
            key.setOnClickListener(this);
        }
        findViewById(R.id.pay_keyboard_del).setOnClickListener(this);
        findViewById(R.id.paypass_close).setOnClickListener(this);
        findViewById(R.id.paypass_forget).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width; the height stays whatever the layout asked for.
        window.setLayout(dm.widthPixels, layoutParams.height);
        // Transparent, so only the layout's own background shows and not the dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.paypass_close) {
            dismiss();
        } else if (v.getId() == R.id.paypass_forget) {
            payInterface.onForget();
        } else if (v.getId() == R.id.pay_keyboard_del) {
            if (currentIndex >= 0) {
                // Post-decrement clears the last filled box and steps back one, e.g. 2 clears box
                // 2 and leaves 1.
                tvList[currentIndex--].setText("");
            }
        } else {
            for (int i = 0; i < tv.length; i++) {
                if (v == tv[i]) {
                    getPass(String.valueOf(i));
                }
            }
        }
    }

    private void getPass(String n) {
        // Key presses after the sixth digit are ignored.
        if (currentIndex >= 5) {
            return;
        }
        tvList[++currentIndex].setText(n);
        // After Payfinish the boxes keep their digits and currentIndex stays 5: further digits are
        // ignored, while one delete and then one digit calls Payfinish again with the new last
        // digit.
        if (currentIndex == 5) {
            // Joins the six boxes in order, e.g. 1,2,3,4,5,6 gives "123456".
            String psw = "";
            for (TextView textView : tvList) {
                psw += textView.getText().toString();
            }
            payInterface.Payfinish(psw);
        }
    }
}
