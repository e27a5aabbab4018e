/*
 * Shows the ConsultDto records fetched for one refundId in a ListView, with a TipLayout switching
 * between loading, content and network-error states. refundId comes from the bundle in
 * onGetBundle. initActivity sets up the adapter over mData and starts the first fetch, and the
 * reload click on the error state repeats that fetch. mData is the list the adapter was built
 * with, so each fetch refills it rather than assigning a new list.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.ConsultDto;
import com.fenteto.fresh.ui.mine.adapter.RefundHistoryAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商历史
 */
public class XieshangHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_head1)
    CircleImageView ivHead1;
    @BindView(R.id.tv_pingtai)
    TextView tvPingtai;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_tuihuo)
    TextView tvTuihuo;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_say)
    TextView tvSay;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.iv_user2)
    CircleImageView ivUser2;
    @BindView(R.id.tv_user2)
    TextView tvUser2;
    @BindView(R.id.tv_user_time2)
    TextView tvUserTime2;
    @BindView(R.id.tv_user_content2)
    TextView tvUserContent2;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tuihuo_say)
    TextView tvTuihuoSay;
    @BindView(R.id.ll_user2)
    LinearLayout llUser2;
    @BindView(R.id.iv_pingtai2)
    CircleImageView ivPingtai2;
    @BindView(R.id.tv_pingtai2)
    TextView tvPingtai2;
    @BindView(R.id.tv_pingtai_time2)
    TextView tvPingtaiTime2;
    @BindView(R.id.tv_maijia)
    TextView tvMaijia;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gridView)
    NGridView gridView;
    @BindView(R.id.ll_pingtai2)
    LinearLayout llPingtai2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.listView)
    ListView listView;

    private RefundHistoryAdapter mAdapter;
    private String refundId;
    /**
     * Created empty at construction so the adapter has a non-null list before the first response
     * arrives.
     */
    private List<ConsultDto> mData = new ArrayList<>();
    private MineApi mineApi;

    /**
     * The API object is created in the constructor, so it exists before any lifecycle callback
     * reaches initData.
     */
    public XieshangHistoryActivity() {
        this.mineApi = Http.http.createApi(MineApi.class);
    }

    /**
     * refundId stays null if the bundle lacks that key, and that null is then passed on to
     * consult.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        refundId = bundle.getString("refundId");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("协商历史");

        // The adapter is attached before initData runs, because a successful response only
        // notifies the adapter and never sets it.
        mAdapter = new RefundHistoryAdapter(context, mData);
        listView.setAdapter(mAdapter);

        initData();
    }

    /**
     * Each call, whether the first load or a reload, puts the TipLayout into its loading state and
     * issues one consult request for the current refundId.
     */
    private void initData() {
        tipLayout.showLoading();

        mineApi.consult(refundId)
                .compose(context.<List<ConsultDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<ConsultDto>>() {
                    @Override
                    public void success(List<ConsultDto> result) {
                        tipLayout.showContent();
                        // A null result shows the content state without touching the list, so the
                        // previous rows stay. An empty list clears them. For example, a reload
                        // that returns three records replaces whatever rows were shown with those
                        // three.
                        if (result != null) {
                            mData.clear();
                            mData.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, errCode, errMsg);
                    }
                });
    }

    @Override
    public void initListener() {
        // Reloading runs the same path as the first load, starting again from the loading state.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieshang_history;
    }
}
