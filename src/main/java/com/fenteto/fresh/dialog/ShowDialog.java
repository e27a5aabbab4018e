/*
 * Shows the consent text as five colored segments; the second and fourth segments are tappable and
 * open an article, fetched by id, in a web view. Cancel notifies the listener and closes the
 * dialog, while confirm only closes it. Fetching an article shows the host's loading dialog until
 * the request succeeds or fails.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.ViewAritleDto;
import com.fenteto.fresh.utils.ClickListener;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.utils.Util;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;

/**
 * Consent dialog for the service agreement and privacy policy. Outside taps and the back key are
 * ignored, so one of the two buttons must be pressed.
 */
public class ShowDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private BaseActivity activity;
    /**
     * Created by the field initializer, once per dialog, before the constructor body runs.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    /**
     * Filled in step with color_list, so text index i pairs with color index i; text_size_list
     * stays empty.
     */
    private ArrayList<String> str_list = new ArrayList<>();
    private ArrayList<Integer> color_list = new ArrayList<>();
    private ArrayList<Float> text_size_list = new ArrayList<>();
    private CallBack mListener;

    public ShowDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_show);
        ButterKnife.bind(this);
        // The context must be a BaseActivity; viewAritle needs its loading dialog, schedulers and
        // web view launch.
        activity = (BaseActivity) context;
        str_list = new ArrayList<>();
        color_list = new ArrayList<>();
        text_size_list = new ArrayList<>();
        str_list.add("请你务必审慎阅读，充分理解\"服务协议\"和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。 你可阅读");
        str_list.add("《服务协议》");
        str_list.add("和");
        str_list.add("《隐私政策》");
        str_list.add("了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
        // One color per text segment; the titles at indices 1 and 3 get a different color from the
        // plain text around them.
        color_list.add(Color.parseColor("#333333"));
        color_list.add(Color.parseColor("#73AB25"));
        color_list.add(Color.parseColor("#333333"));
        color_list.add(Color.parseColor("#73AB25"));
        color_list.add(Color.parseColor("#333333"));
        // The click position is the segment index. Tapping the title at index 1 fetches article
        // "17", the title at index 3 fetches article "5", and other indices do nothing.
        Util.setText(context, tvContent, str_list, color_list, text_size_list, new ClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 1:
                        viewAritle("17");
                        break;
                    case 3:
                        viewAritle("5");
                        break;
                }
            }
        });
    }

    private void viewAritle(String id) {
        // The loading dialog is dismissed in both the success and fail branches below.
        activity.showLoadingDialog();
        mineApi.viewAritle(id)
                .compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<ViewAritleDto>() {
                    @Override
                    public void success(ViewAritleDto dto) {
                        activity.dismissLoadingDialog();
                        WebViewActivity.open(activity, dto.getTitle(), dto.getContent());
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        activity.dismissLoadingDialog();
                        ToastUtils.showToast(activity, errorCode, msg);
                    }
                });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Only cancel has a case; confirm falls through to the dismiss below without calling the
        // listener.
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (mListener != null)
                    mListener.onCancle();
                break;
        }
        dismiss();
    }

    public void setListener(CallBack listener) {
        this.mListener = listener;
    }

    /**
     * Notified only for the cancel button, just before the dialog closes.
     */
    public interface CallBack {
        void onCancle();
    }
}
