/*
 * Hosts four tabs (home, category, cart and mine) as fragments in a single container and switches
 * between them through the radio group. replaceFragment creates a tab's fragment the first time
 * its tag is asked for; after that it only shows it and hides the rest, so each tab keeps its
 * state. current_id records the last tab actually shown, so the cart tab, which needs the
 * has_login flag, can put the radio selection back. Events switch tabs from elsewhere, startup
 * shows home and opens a consent dialog, and two back presses within a second close the screen.
 */
package com.fenteto.fresh.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dialog.ShowDialog;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.ui.category.CategroyFragment;
import com.fenteto.fresh.ui.home.HomeFragment;
import com.fenteto.fresh.ui.mine.MineFragment;
import com.fenteto.fresh.ui.shopcart.ShopCartFragment;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rb_shopcart)
    RadioButton rbShopcart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    /**
     * Starts at home to match the fragment that initActivity shows first; only tabs that actually
     * got shown are written here.
     */
    private int current_id = R.id.rb_home;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // A builder with no detections set yields an empty VM policy, so on API 22 and above
            // this turns off any VM checks that were enabled before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        replaceFragment(HomeFragment.class.getName());

        // Consent to the agreement and privacy policy: cancel closes the app, agree the dialog.
        ShowDialog showDialog = new ShowDialog(context);
        showDialog.setListener(new ShowDialog.CallBack() {
            @Override
            public void onCancle() {
                finish();
            }
        });
        showDialog.show();
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        current_id = R.id.rb_home;
                        replaceFragment(HomeFragment.class.getName());
                        break;
                    case R.id.rb_category:
                        current_id = R.id.rb_category;
                        replaceFragment(CategroyFragment.class.getName());
                        break;
                    case R.id.rb_shopcart:
                        // Defaults to false when the flag was never stored; a completed login, as
                        // in BindAcountActivity.saveData, stores true.
                        if (!Hawk.get("has_login", false)) {
                            startActivity(null, LoginActivity.class);
                            // check fires this listener again with the previous id, which re-shows
                            // the previous tab and leaves current_id unchanged.
                            radioGroup.check(current_id);
                            return;
                        }
                        current_id = R.id.rb_shopcart;
                        replaceFragment(ShopCartFragment.class.getName());
                        break;
                    case R.id.rb_mine:
                        current_id = R.id.rb_mine;
                        replaceFragment(MineFragment.class.getName());
                        break;
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Codes 0 and 19 return to the home tab and code 1 opens the cart tab; other codes are
        // ignored. When the tab changes, check() fires the listener, so the replaceFragment that
        // follows only repeats the show. The cart is shown only if the listener let the tab
        // through, since without a login it opens the login screen and keeps the old tab.
        switch (eventCenter.getEventCode()) {
            case 0:
            case 19:
                radioGroup.check(R.id.rb_home);
                replaceFragment(HomeFragment.class.getName());
                break;
            case 1:
                radioGroup.check(R.id.rb_shopcart);
                if (current_id == R.id.rb_shopcart)
                    replaceFragment(ShopCartFragment.class.getName());
                break;
        }
    }

    protected void replaceFragment(String tag) {
        // The tag is the fragment's class name, which serves both as the lookup key and as the
        // class to instantiate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                // Reflection needs a public no-argument constructor; if it fails, the trace is
                // printed and no fragment is added for that tag.
                transaction.add(R.id.fragment, (Fragment) Class.forName(tag).newInstance(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fragment added in this same transaction is not in this list until the commit, and it
        // stays visible by default; this loop therefore hides every earlier tab and shows the
        // requested one only if it already existed.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment tabFragment = fragments.get(i);
                if (tabFragment.getTag().equals(tag)) {
                    transaction.show(tabFragment);
                } else {
                    transaction.hide(tabFragment);
                }
            }
        }
        // Allowing state loss lets a tab switch triggered by an event go through after the
        // activity saved its state, at the cost of that change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private long lastTimePressed = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t=5000 ms stores the time and shows the hint, and a second press at
        // 5800 ms finishes; a second press at 6500 ms instead restarts the window. Because the
        // field starts at 0, the first press always shows the hint.
        if (currentTime - lastTimePressed < 1000) {
            finish();
        } else {
            lastTimePressed = currentTime;
            showMessage("再按一次退出");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
