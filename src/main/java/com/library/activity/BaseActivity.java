package com.library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.R;
import com.library.constant.EventCenter;
import com.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of every screen. onCreate sets the layout, binds the views, registers on the EventBus when
 * isBindEventBusHere() says so, hands the intent extras to onGetBundle, then runs initActivity and
 * initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected BaseActivity context;
    protected Activity activity;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields refer to this screen. BaseFragment reads context by casting its host.
        context = this;
        activity = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding needs the layout already set.
        ButterKnife.bind(this);
        if (isBindEventBusHere()) {
            // Paired with unregister in onDestroy. isBindEventBusHere must return the same value
            // for the whole life of the screen.
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            onGetBundle(extras);
        }
        initActivity(savedInstanceState);
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initActivity(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * Gets the intent extras before initActivity; only called when there are extras.
     */
    public void onGetBundle(Bundle bundle) {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    /**
     * Stays registered while the screen is stopped, so screens below the top one still get events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    /**
     * Fills the bar of layout/title_bar: the title text, and tv_back closes the screen.
     */
    public void setTitleBar(String title) {
        // Needs a layout that includes tv_title and tv_back.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Back does not close it; only dismissLoadingDialog does.
            loadingDialog.setCancelable(false);
        }
        // Never shown on a finishing screen. The isShowing check makes a second call do nothing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void finishResult(Intent data) {
        // Always reports RESULT_OK, with data as given.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The return
     * type is raw so that it composes onto any Observable.
     */
    public <T> Observable.Transformer applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Closed before the screen is destroyed, so its window does not outlive the activity.
        dismissLoadingDialog();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
