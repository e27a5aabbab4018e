/*
 * Every state change goes through show, which walks all children and tells state views from
 * content by identity. Children added from XML after the constructor are therefore treated as
 * content. They are shown together and hidden together whenever a state view is shown. The empty
 * view's picture and text can be set at any time, independently of which state is showing.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;

/**
 * Wraps a screen's content and shows one of four states in its place: the content (at first),
 * loading, empty (a picture and a text) or a network error with a reload button that calls
 * OnReloadClick.
 */
public class TipLayout extends FrameLayout {

    /**
     * Set with setOnReloadClick; until one is set, the reload button does nothing.
     */
    public interface OnReloadClick {
        void onReload();
    }

    private View loadingView;
    private View emptyView;
    private View netErrorView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private OnReloadClick onReloadClick;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so that each state view is added exactly once below, in the
        // order loading, empty, error.
        loadingView = inflater.inflate(R.layout.tip_loading, this, false);
        emptyView = inflater.inflate(R.layout.tip_empty, this, false);
        netErrorView = inflater.inflate(R.layout.tip_net_error, this, false);
        ivEmpty = emptyView.findViewById(R.id.iv_tip_empty);
        tvEmpty = emptyView.findViewById(R.id.tv_tip_empty);
        netErrorView.findViewById(R.id.btn_tip_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after construction.
                if (onReloadClick != null) {
                    onReloadClick.onReload();
                }
            }
        });
        addView(loadingView);
        addView(emptyView);
        addView(netErrorView);
        // Starts in the content state, which hides the three state views just added.
        show(null);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showNetError() {
        show(netErrorView);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }

    public void setEmptyImageResource(int resId) {
        ivEmpty.setImageResource(resId);
        // Visibility is set too, so the picture shows even if the layout hides it.
        ivEmpty.setVisibility(VISIBLE);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    /**
     * Shows the given state view alone, or with null the content (every other child).
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == netErrorView;
            // A child is visible only when it is the requested state view, or when content is
            // requested and it is not a state view. For example, showEmpty hides the content and
            // both other state views.
            child.setVisibility(child == state || (state == null && !isState) ? VISIBLE : GONE);
        }
    }
}
