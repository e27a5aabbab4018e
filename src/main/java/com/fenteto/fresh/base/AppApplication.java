package com.fenteto.fresh.base;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.fenteto.fresh.R;
import com.fenteto.fresh.utils.JPushUtil;
import com.library.activity.BaseApplication;
import com.library.http.Http;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.alrizo.sharesdk.ShareSdkUtil;

/**
 * Application entry point. It sets up global singletons and keeps one shared Toast for the whole
 * app.
 */
public class AppApplication extends BaseApplication {

    /**
     * This holds the application context, not an Activity, so keeping it in a static field does
     * not leak a screen.
     */
    private static Context context;
    private static AppApplication mInstance;
    private static Toast mToast;
    /**
     * The Handler binds to the looper of the thread that loads this class. The Application class
     * is loaded on the main thread, so callbacks posted here run on the UI thread.
     */
    private static Handler mHandler = new Handler();
    private static Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            // mToast is never null here, because this runnable is only posted from showToast after
            // mToast has been assigned.
            mToast.cancel();
        }
    };


    static {
        //设置全局的样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This runs every time a SmartRefreshLayout needs a header without one being set in
            // code or layout. The header has a 666666 background with white text.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.text_666666, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        // This is the default footer for load-more. The drawable size of 20 is passed straight to
        // ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }


    /**
     * Returns null if called before onCreate has run.
     */
    public static AppApplication getInstance() {
        return mInstance;
    }

    /**
     * Hawk.init(...).build() must finish before Hawk.get is called, because reads before build are
     * not possible. The stored sessionId defaults to "" when nothing has been saved.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mInstance = this;

        Http.initHttp(this);
        ShareSdkUtil.init(this);
        JPushUtil.init(this);

        //数据存储Hawk
        Hawk.init(context)
                .setEncryption(new NoEncryption())
                .build();
        //初始化Sessionid
        Http.user_session = Hawk.get("sessionId", "");

        //初始化文件地址
        SdCardUtil.initFileDir(getApplicationContext());
        //初始化Glide
        GlideUtil.init(this);

    }

    /**
     * Reuses one Toast, so rapid calls replace the text instead of stacking toasts. It must be
     * called on the main thread, after onCreate has set context.
     */
    public static void showToast(String s) {
        // Cancels the pending hide from an earlier call, so the new text gets its own full 2000
        // ms.
        mHandler.removeCallbacks(hideToastRunnable);

        if (mToast != null) {
            mToast.setText(s);
        } else {
            mToast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        }
        // The toast is hidden 2000 ms (the length of LENGTH_SHORT) after the latest call.
        mHandler.postDelayed(hideToastRunnable, 2000);

        mToast.show();
    }

}
