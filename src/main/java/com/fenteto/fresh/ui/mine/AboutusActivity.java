/*
 * Fills the about screen with the application label and with the versionName that the package
 * manager reports for this app's own package.
 */
package com.fenteto.fresh.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;

/**
 * 功能:关于我们
 * Opened from the settings screen. Shows the app's name and its version from the manifest.
 */
public class AboutusActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("关于我们");
        ((TextView) findViewById(R.id.tv_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version text stays as the layout set it and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }
}
