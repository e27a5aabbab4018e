package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.library.R;
import com.library.widget.ProgressWebView;

/**
 * Shows a web page with its title in the title bar. The content is a link (http or https), which
 * is loaded, or else an HTML body, which is shown as is.
 */
public class WebViewActivity extends BaseActivity {

    private String title;
    private String content;

    /**
     * Both extras are read back in onGetBundle under the same keys, "title" and "content". A null
     * urlOrHtml leaves the page blank.
     */
    public static void open(Context context, String title, String urlOrHtml) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", urlOrHtml);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        title = bundle.getString("title");
        content = bundle.getString("content");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar(title);
        ProgressWebView webView = findViewById(R.id.web_view);
        webView.defaultSetting();
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        // Content is null when the screen was opened without the extra. The title bar and web
        // settings still apply then.
        if (content == null) {
            return;
        }
        // Only these two prefixes count as links. Any other text, a bare host name included, is
        // shown as HTML.
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            // With a null base URL, relative links and pictures in the HTML have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void initListener() {
    }
}
