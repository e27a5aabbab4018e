package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.UserInfoDto;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 功能:会员码
 * Opened from the profile tab. Shows the member's id from the profile stored at login, as text
 * for the cashier.
 */
public class VipCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_code;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("会员码");
        // Without a stored profile the code view keeps its layout text.
        UserInfoDto user = Hawk.get("UserInfoDto", null);
        if (user != null) {
            ((TextView) findViewById(R.id.tv_code)).setText(user.getUserId());
        }
    }

    @Override
    public void initListener() {

    }
}
