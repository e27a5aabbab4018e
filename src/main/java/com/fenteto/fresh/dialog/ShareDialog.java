/*
 * Bottom-sheet dialog that shares a web page to WeChat chat, WeChat Moments or QQ through
 * ShareSDK. The five-argument constructor stores title, introduction, link and image URL. A tap on
 * a platform row builds that platform's share parameters from these values, attaches the one
 * shared result listener and starts the share. The dialog then closes. onStart places the window
 * at the bottom across the full screen width. The one-argument constructor leaves the four share
 * values null.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;

import java.util.HashMap;

public class ShareDialog extends Dialog {
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private BaseActivity activity;
    /**
     * Share content passed by onViewClicked to each platform method; set only by the five-argument
     * constructor.
     */
    private String title;
    private String introduction;
    private String link;
    private String imageUrl;

    public ShareDialog(BaseActivity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_myshare);
        // Binding must follow setContentView, since ButterKnife looks up the views in the content
        // just set.
        ButterKnife.bind(this);
    }

    public ShareDialog(BaseActivity context, String title, String introduction, String link, String imageUrl) {
        super(context, R.style.Dialog);
        this.activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_myshare);
        ButterKnife.bind(this);
        this.title = title;
        this.introduction = introduction;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);//添加动画
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width in pixels; the height stays as the window attributes give it.
        window.setLayout(dm.widthPixels, layoutParams.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shared by every platform. Errors and cancels reach the user through the host activity;
     * success is only logged.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            LogUtil.e("share", "成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Concatenating with "" turns the throwable into its toString text, which begins with
            // its class name, so this matches that exception type by name. A null throwable
            // becomes "null" here rather than throwing.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                activity.showMessage("您尚未安装微信客户端");
            } else {
                activity.showMessage("分享失败");
                LogUtil.e("share", throwable.getMessage());
                LogUtil.e("share", action + "");
            }
            LogUtil.e("share", "失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            activity.showMessage("取消");
            LogUtil.e("share", "取消");
        }
    };

    private void qqZone(String title, String info, String link, String imgUrl) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(title);//标题
        sp.setTitleUrl(link);  //QQ空间跳转链接
        sp.setText(info);//文字
        if (!CheckUtil.isNull(imgUrl)) {
            sp.setImageUrl(imgUrl); //图片网址
        }
        sp.setSite(title); //网站名称
        sp.setSiteUrl(link); //网站链接
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(platformActionListener);
        qzone.share(sp);
    }

    private void weibo(String title, String url, String info, String urlimg) {
        final SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setText(info);

        if (!StringUtil.isEmail(urlimg)) {
            urlimg = url + urlimg;
        } else {
            urlimg = url;
        }
        sp.setImageUrl(urlimg);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        weibo.share(sp);
    }

    private void wechatMoments(String title, String introduction, String link, String imageUrl) {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        // Shares as a web page that points at the link set below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(introduction);
        // The image URL is set only when StringUtil.isEmpty reports it non-empty; otherwise the
        // share carries no image.
        if (!StringUtil.isEmpty(imageUrl)) {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(link);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(platformActionListener);
        wechatMoments.share(sp);
    }

    private void qq(String title, String introduction, String link, String imageUrl) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(title);
        sp.setText(introduction);
        if (!StringUtil.isEmpty(imageUrl)) {
            sp.setImageUrl(imageUrl);
        }
        // QQ takes the link as the title URL, where the WeChat methods use setUrl.
        sp.setTitleUrl(link);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }

    private void wechat(String title, String introduction, String link, String imageUrl) {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(introduction);
        if (!StringUtil.isEmpty(imageUrl)) {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(link);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean valid = wechat.isClientValid();
        if (!valid) {
            activity.showMessage("没有安装微信");
        }
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }

    /**
     * The cancel row, and any id without a case, only reaches the dismiss below.
     */
    @OnClick({R.id.ll_qq, R.id.ll_wechat, R.id.ll_circle, R.id.tv_cancel})
    public void onViewClicked(View view) {
        LogUtil.e("afsdfd", link);
        switch (view.getId()) {
            case R.id.ll_qq:
                qq(title, introduction, link, imageUrl);
                break;
            case R.id.ll_circle:
                wechatMoments(title, introduction, link, imageUrl);
                break;
            case R.id.ll_wechat:
                wechat(title, introduction, link, imageUrl);

                break;
        }
        // Dismissed as soon as the share call returns, without waiting for the listener's result;
        // the listener reports through the activity, not the dialog.
        dismiss();
    }
}
