/*
 * Shows one product's detail screen: it reads the product and store ids from the launch bundle,
 * then starts three separate requests for the detail, the cart badge count and a grid of
 * recommended goods. The detail response fills the prices, monthly sales, name, subtitle, HTML
 * description and banner, and is kept in dto so the share button can use it. Bottom-bar taps go
 * through onViewClicked to the cart, share, support phone, add-to-cart and buy-now flows, and a
 * successful add calls count again to refresh the badge. A failed detail load switches the tip
 * layout to its error state, whose reload button runs initData again.
 */
package com.fenteto.fresh.ui.category.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dialog.ShareDialog;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.CheckoutDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GoodsDetailDto;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.ui.shopcart.JieSuanActivity;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.widget.BannerLayout;
import com.library.activity.BaseActivity;
import com.library.activity.ImageActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.Constant;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;
import com.library.widget.ProgressWebView;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_shopcart)
    ImageView ivShopcart;
    @BindView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;
    @BindView(R.id.ll_buynow)
    LinearLayout llBuynow;

    /**
     * Banner image URLs of the loaded goods; initData refills this list and the banner click
     * listener copies it, so both must work on the same instance.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Read from the launch bundle under "goodsId" and "storeId"; either is null when its key is
     * absent, and both are passed unchanged to the detail, add-to-cart and share flows.
     */
    private String goodsId;
    private String storeId;
    @BindView(R.id.gridView)
    NGridView gridView;
    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_huodong)
    LinearLayout llHuodong;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;

    /**
     * mData is the adapter's backing list, so topGoods changes it in place and notifies the
     * adapter instead of replacing the list.
     */
    private HomeGoodsAdapter mAdapter;
    private List<GoodsSearchDto> mData = new ArrayList<>();

    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private CartApi cartApi = Http.http.createApi(CartApi.class);
    /**
     * Null until the first successful detail response; the share branch checks it before reading
     * goods data.
     */
    private GoodsDetailDto dto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        goodsId = bundle.getString("goodsId");
        storeId = bundle.getString("storeId");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("商品详情");

        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Looks the web view up again by id and assigns it over the bound field before configuring
        // it.
        webView = findViewById(R.id.web_view);
        webView.defaultSetting();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        // Mixed content mode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("sfadf", url);
                // http and https links load inside this web view instead of opening another app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other scheme goes to the system as an ACTION_VIEW intent; if startActivity
                // throws, for example when no app handles the scheme, the exception is only
                // logged, and true is still returned so the web view never tries to load the link
                // itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    LogUtil.e("dfasfasdf", "崩溃");
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The isFinishing checks stop these callbacks from changing settings once the
                // activity has started closing.
                if (isFinishing()) {
                    return;
                }
                // Network images stay blocked from page start until onPageFinished unblocks them,
                // so they are fetched only after the page has loaded; a load that never finishes
                // leaves them blocked.
                webView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                webView.getSettings().setBlockNetworkImage(false);
            }
        });

        mAdapter = new HomeGoodsAdapter(context, mData);
        gridView.setAdapter(mAdapter);

        // initData, count and topGoods each start their own request and update separate views.
        initData();

        count();

        topGoods(); //热门推荐
    }

    /**
     * 推荐商品
     */
    private void topGoods() {
        // Asks for the first page of 24 recommended goods for Constant.storeId, not for the
        // storeId taken from the bundle.
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 24);
        params.put("pageNumber", 1);
        params.put("storeId", Constant.storeId);
        homeApi.topGoods(params).compose(applySchedulers()).subscribe(new RequestCallBack<List<GoodsSearchDto>>() {
            @Override
            public void success(List<GoodsSearchDto> response) {
                dismissLoadingDialog();
                // A null response leaves the grid as it was; otherwise the list is cleared and
                // refilled, so repeated calls don't pile up duplicates.
                if (response != null) {
                    mData.clear();
                    mData.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 购物车商品数量接口
     */
    private void count() {
        // The login flag is read from Hawk with false as the default, so a missing flag counts as
        // logged out and the badge is left untouched.
        if (!Hawk.get("has_login", false)) { //未登录不调用接口
            return;
        }
        homeApi.count(Constant.storeId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                if (response != null) {
                    // The count arrives as text and is parsed with StringUtil.toInt: "0" hides the
                    // badge, "5" shows "5", and "150" shows "99+".
                    if (StringUtil.toInt(response) > 0) {
                        llCount.setVisibility(View.VISIBLE);
                        if (StringUtil.toInt(response) > 99) {
                            tvCount.setText("99+");
                        } else {
                            tvCount.setText(response);
                        }
                    } else {
                        llCount.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored and the badge keeps its previous state.
            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    private void initData() {
        // Loading state first; success always switches to content, even when the response is null,
        // and failure switches to the network error view.
        tipLayout.showLoading();
        homeApi.goodsDetail(goodsId, storeId).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<GoodsDetailDto>() {
                    @Override
                    public void success(GoodsDetailDto response) {
                        tipLayout.showContent();
                        if (response != null) {
                            dto = response;
                            // Activity goods show the activity price next to the online price,
                            // which is struck through by the flag set in initActivity, and hide
                            // the normal price block. Other goods show only the normal block.
                            // tvPrice gets the online price in both cases.
                            if (response.getGoods().getIsActivityGoods()) {
                                llHuodong.setVisibility(View.VISIBLE);
                                tvSalePrice.setText(response.getGoods().getActivityPrice());
                                tvOldPrice.setText(response.getGoods().getOnlinePrice());
                                llNormal.setVisibility(View.GONE);
                            } else {
                                llHuodong.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                            tvPrice.setText(response.getGoods().getOnlinePrice());
                            // When CheckUtil.isNull reports the monthly sales value as empty, 0 is
                            // shown instead.
                            if(CheckUtil.isNull(response.getGoods().getMonthSalenum())){
                                tvSale.setText("月销量：0");
                            }else{
                                tvSale.setText("月销量：" + response.getGoods().getMonthSalenum());
                            }
                            tvGoodsname.setText(response.getGoods().getGoodsName());

                            tvContent.setText(response.getGoods().getSubtitle());

                            // The description HTML loads with a null base URL, which Android
                            // treats as about:blank, so relative links inside it have no site to
                            // resolve against.
                            webView.loadDataWithBaseURL(null, response.getGoods().getMobileBody(), "text/html", "UTF-8", null);

                            // Cleared first so a reload replaces the banner list instead of
                            // appending to it.
                            urls.clear();
                            for (int i = 0; i < response.getGoods().getGoodsBanner().size(); i++) {
                                urls.add(response.getGoods().getGoodsBanner().get(i));
                            }
                            bannerLayout.setViewUrls(urls);
                            bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view) {
                                    // Each tap copies urls into a fresh ArrayList for
                                    // ImageActivity.open, which opens the image viewer at the
                                    // tapped position.
                                    ArrayList<String> item = new ArrayList<>();
                                    for (int i = 0; i < urls.size(); i++) {
                                        item.add(urls.get(i));
                                    }
                                    ImageActivity.open(context, position, item);
                                }
                            });

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The reload button of this error view is wired in initListener to call
                        // initData again.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    @Override
    public void initListener() {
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
        // Fills the @BindView fields and wires the @OnClick handler through
        // GoodsDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Receives taps from the five views wired in the binding class, each passing first through a
     * debouncing listener.
     */
    @OnClick({R.id.rl_shopcart, R.id.iv_share, R.id.ll_kefu, R.id.ll_shopcart, R.id.ll_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shopcart: //购物车
                // Posts event code 1 on the default EventBus, then closes every activity except
                // MainActivity.
                EventBus.getDefault().post(new EventCenter(1));
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                break;
            case R.id.iv_share: //分享
                // dto stays null until the detail loads, so there is nothing to share before that;
                // goods without a banner image are shared without one.
                if (dto == null) {
                    break;
                }
                // The share link carries goodsId and storeId as query parameters, and the first
                // banner image, when present, goes to ShareDialog.
                String url = "http://api.shop.example/sxH5/goods-detail.html?id=" + goodsId + "&storeId=" + storeId;
                List<String> banner = dto.getGoods().getGoodsBanner();
                new ShareDialog(context, dto.getGoods().getGoodsName(), dto.getGoods().getSubtitle(), url,
                        banner.isEmpty() ? null : banner.get(0)).show();
                break;
            case R.id.ll_kefu: //客服
                platformPhone();
                break;
            case R.id.ll_shopcart: //加入购物车
                addToCart();
                break;
            case R.id.ll_buynow: //立即购买
                buyNow();
                break;
        }
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        Map<String, Object> params = new HashMap<>();
        // The buy-now request sends Constant.storeId, deliveryType 1, a count of 1 and cartIds
        // "0"; goodsId is left out when CheckUtil.isNull reports it empty.
        params.put("storeId", Constant.storeId);
        params.put("deliveryType", 1);
        if (!CheckUtil.isNull(goodsId)) {
            params.put("goodsId", goodsId);
        }
        params.put("count", 1);
        params.put("cartIds", "0");
        // The dialog opened here is closed in both callbacks, before navigation on success and
        // before the toast on failure.
        showLoadingDialog();
        cartApi.buyNow(params).compose(context.applySchedulers()).subscribe(new RequestCallBack<CheckoutDto>() {
            @Override
            public void success(CheckoutDto response) {
                dismissLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putInt("type", JieSuanActivity.TYPE_BUY_NOW);
                // The checkout response is dropped here; JieSuanActivity gets only the goodsId and
                // TYPE_BUY_NOW.
                startActivity(bundle, JieSuanActivity.class);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 平台客服电话
     */
    private void platformPhone() {
        showLoadingDialog();
        homeApi.platformPhone().compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(final String response) {
                dismissLoadingDialog();
                // The phone number returned by the server becomes the dialog text. Confirming
                // opens the dialer through ACTION_DIAL with that number filled in, and the user
                // still has to place the call.
                WarnDialog warnDialog = new WarnDialog(context, response);
                warnDialog.setConfrimContent("拨打");
                warnDialog.show();
                warnDialog.setListener(new WarnDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        Map<String, Object> params = new HashMap<>();
        // Adds a single unit using the storeId from the bundle, while buyNow, count and topGoods
        // use Constant.storeId.
        params.put("storeId", storeId);
        params.put("goodsId", goodsId);
        params.put("count", 1); //购买数量
        showLoadingDialog();
        homeApi.add(params).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                showMessage("加入购物车成功");
                // After a successful add, a new count request refreshes the badge and event code 3
                // is posted on the default EventBus.
                count(); //购物车数量

                EventBus.getDefault().post(new EventCenter(3));
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
