package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:个人信息
 * Opened from the profile tab (avatar or profile row).
 */
public class PersonInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("个人信息");
    }

    @Override
    public void initListener() {

    }
}
