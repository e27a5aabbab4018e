package com.fenteto.fresh.ui.home;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 活动专区: opened from a promotion picture of the home screen with its "activityId".
 */
public class HuodongPageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_huodong_page;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("活动专区");
    }

    @Override
    public void initListener() {

    }
}
