/*
 * Gives each tab fragment the same setup steps and forwards loading dialogs, toasts, screen starts
 * and the scheduler transformer to its host through context. context is set only in onCreateView,
 * so those helpers work only once the view has been created. Subclasses opt into EventBus by
 * overriding isBindEventBusHere and receive events in onEventComing, on the main thread.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.constant.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import rx.Observable;

/**
 * Base of the tab fragments. onCreateView inflates getLayoutResId(), binds the views, then runs
 * initFragment and initListener. The EventBus registration lasts as long as the fragment, so a
 * hidden tab still gets its events.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBindEventBusHere must answer the same here and in onDestroy, so that register and
        // unregister stay paired.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must extend BaseActivity, or this cast throws.
        context = (BaseActivity) getActivity();
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, so bound views are ready, but before the view is attached
        // to the container.
        initFragment(savedInstanceState);
        initListener();
        return view;
    }

    public abstract int getLayoutResId();

    public abstract void initFragment(Bundle savedInstanceState);

    public abstract void initListener();

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    public void showLoadingDialog() {
        context.showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        context.dismissLoadingDialog();
    }

    public void showMessage(String msg) {
        context.showMessage(msg);
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        context.startActivity(bundle, cls);
    }

    public <T> Observable.Transformer applySchedulers() {
        return context.applySchedulers();
    }

    @Override
    public void onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
