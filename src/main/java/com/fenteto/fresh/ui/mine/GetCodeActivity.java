package com.fenteto.fresh.ui.mine;

import android.os.Bundle;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:取件码
 * Opened from the order detail with the bundle key "orderId".
 */
public class GetCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("取件码");
    }

    @Override
    public void initListener() {

    }
}
