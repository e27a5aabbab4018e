/*
 * Shows a bottom-anchored dialog whose grid lists fixed share targets from initData, through a
 * ShareAdapter over the same list. The caller puts the payload in the public title, link, content
 * and bitmap fields and sets a ShareCallBack. On a tap, the dialog reports the tapped type to that
 * callback, then runs the matching ShareSDK share method. Every share method sends its result to
 * the one shared actionListener. onStart sizes the window to the full screen width each time the
 * dialog starts.
 */
package com.alrizo.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Null until setShareCall is called; while it is null, taps on the grid do nothing, not even
     * the platform share.
     */
    private ShareCallBack callBack;
    /**
     * This is the list handed to the adapter, so a grid position indexes directly into it.
     */
    private List<ShareDto> datas;
    private ShareAdapter shareAdapter;

    NGridView gridView;

    /**
     * Public share payload, read only when a target is tapped, so values set after show still
     * apply.
     */
    public String title;
    public String link;
    public String content;
    public Bitmap bitmap;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        gridView = findViewById(R.id.gridview);
        datas = new ArrayList<>();

        initData();
        shareAdapter = new ShareAdapter(context, datas);
        gridView.setAdapter(shareAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    ShareDto dto = datas.get(position);
                    // The callback runs before any platform share starts. It also runs for types
                    // with no branch below, such as Contacts and Banji, which get no share here.
                    callBack.callBack(dto.shareType);

                    if (dto.shareType == ShareType.QQ) {
                        shareQQ(title, link, content, bitmap);
                    } else if (dto.shareType == ShareType.Wechat) {
                        shareWechat(title, link, content, bitmap);
                    } else if (dto.shareType == ShareType.WechatMoment) {
                        shareWechatMoment(title, link, content,bitmap);
                    } else if (dto.shareType == ShareType.Sina) {
                        shareSina(title,link,content,bitmap);
                    }

                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Five targets in grid order; of these, only Wechat, QQ and Sina reach a platform share in the
     * click handler.
     */
    private void initData() {
        datas.add(new ShareDto(R.drawable.icon_chatbook, "通讯录", ShareType.Contacts));
        datas.add(new ShareDto(R.drawable.icon_banji, "班圈", ShareType.Banji));
        datas.add(new ShareDto(R.drawable.icon_weixin, "微信", ShareType.Wechat));
        datas.add(new ShareDto(R.drawable.icon_qq, "QQ", ShareType.QQ));
        datas.add(new ShareDto(R.drawable.icon_sina, "新浪微博", ShareType.Sina));
    }

    /**
     * 设置窗口位置、动画和宽度
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(com.library.R.style.bottom_int_out_dialog_style); // 添加动画
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕尺寸
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Forces full screen width and keeps the height from the layout.
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void setShareCall(ShareCallBack shareCall) {
        this.callBack = shareCall;
    }

    /**
     * Posts plain text (SHARE_TEXT). The text is content followed by this dialog's link field
     * rather than the link parameter, so content "Hi" and link "L" give "HiL", and a null content
     * gives "nullL".
     */
    public void shareSina(String title, String link, String content, Bitmap bitmap) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);
        sp.setTitle(title);
        sp.setTitleUrl(link);//跳转链接
        sp.setText(content+this.link);
        sp.setImageData(bitmap);
        Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaweibo.setPlatformActionListener(actionListener);
        sinaweibo.share(sp);
    }

    /**
     * Shares a web-page card: the title opens link, content is the description, and bitmap is the
     * image.
     */
    public void shareQQ(String title, String link, String content, Bitmap bitmap) {
        QQ.ShareParams params = new QQ.ShareParams();
        // QQ, Wechat and WechatMoment all share a web page.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setTitleUrl(link);//跳转链接
        params.setText(content);
        params.setImageData(bitmap);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(actionListener);
        qq.share(params);
    }

    /**
     * Same web-page card as QQ, but WeChat takes the target through setUrl rather than
     * setTitleUrl.
     */
    public void shareWechat(String title, String link, String content, Bitmap bitmap) {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageData(bitmap);
        sp.setUrl(link);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(actionListener);
        weChat.share(sp);
    }

    /**
     * Builds the same Wechat.ShareParams as shareWechat. Only the platform looked up,
     * WechatMoments.NAME, differs.
     */
    public void shareWechatMoment(String title,String link,String content,Bitmap bitmap){
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageData(bitmap);
        sp.setUrl(link);
        Platform weChatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoment.setPlatformActionListener(actionListener);
        weChatMoment.share(sp);
    }

    /**
     * Shared by all four share methods. Its handlers change no dialog state and report nothing to
     * callBack.
     */
    private PlatformActionListener actionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Concatenating with "" turns the throwable into its toString text, so the class-name
            // check works by substring.
            String error = throwable + "";
            if (error.contains("WechatClientNotExistException")) {

            }
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };
}
