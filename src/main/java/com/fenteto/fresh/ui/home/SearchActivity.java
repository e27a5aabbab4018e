/*
 * Takes a keyword from etContent when the user taps the search text or uses the keyboard's search
 * action. Both run the same check and open SearchResultActivity with the keyword; a keyword that
 * CheckUtil.isNull rejects only shows a prompt.
 */
package com.fenteto.fresh.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;

/**
 * 搜索: a keyword box; the search key or button opens SearchResultActivity with the keyword.
 */
public class SearchActivity extends BaseActivity {
    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("搜索");
        // initListener uses etContent, so it relies on this method having run first.
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; any other action returns false
                    // and keeps the keyboard's default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // The text is passed on as typed, without trimming.
        String keyword = etContent.getText().toString();
        if (CheckUtil.isNull(keyword)) {
            showMessage("请输入搜索内容");
            return;
        }
        SearchResultActivity.open(context, keyword);
    }
}
