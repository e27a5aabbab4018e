/*
 * Edits a refund request from the RefundDtailDto and request id read in onGetBundle, which must
 * run before initActivity uses them. The screen shows the refunded goods and limits the amount to
 * the sum of online price times quantity. It fetches the selectable reasons and lets the user
 * choose an address and photos. On commit it checks the amount and reason, uploads any photos
 * through UploadUtils, and sends everything with MineApi.refundModify. On success it posts an
 * EventCenter event and closes. Results from the address and image pickers return through
 * onActivityResult, told apart by SELECT_ADDRESS and REQUEST_CODE.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.ReasonDialog;
import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.ReasonListDto;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.fenteto.fresh.ui.mine.adapter.ChangeApplyGoodsAdapter;
import com.fenteto.fresh.ui.mine.adapter.ImageAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.utils.UploadUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.BigDecimalUtil;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.ListUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 修改申请
 * Screen for editing an existing refund request, prefilled from the RefundDtailDto passed in the
 * bundle.
 */
public class ChangeApplyActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gridview)
    NGridView gridview;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.ll_recevier_address)
    LinearLayout llRecevierAddress;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_tuihuo_tuikuan)
    LinearLayout llTuihuoTuikuan;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.grid_goods)
    NGridView gridGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * initActivity and every request read this object's goods and order id, so the launching
     * screen has to put it in the bundle.
     */
    private RefundDtailDto dto;
    private String id;
    /**
     * This list is shared with ChangeApplyGoodsAdapter. Both the price-cap loop and the goods-id
     * list in initData iterate over it.
     */
    private List<RefundDtailDto.ShopRefundGoodsesBean> mData = new ArrayList<>();
    private ChangeApplyGoodsAdapter changeApplyGoodsAdapter;

    /**
     * These two request codes let onActivityResult tell the address picker's result apart from the
     * image selector's result.
     */
    private static final int SELECT_ADDRESS = 100;
    private static final int REQUEST_CODE = 101;
    private ImageAdapter mAdapter;
    /**
     * Holds the local paths of the chosen photos. The same list object is given to ImageAdapter,
     * passed to the selector as its preselection, and uploaded on commit.
     */
    ArrayList<String> fahuoPhotos = new ArrayList<>();

    private String addressId;
    /**
     * Upper bound for the refund amount. It starts as the local sum from initActivity and is
     * replaced by the server amount when initData succeeds.
     */
    private double maxPrice = 0;
    /**
     * Stays null until reasonList succeeds. Until then, taps on the reason row are ignored.
     */
    private ReasonDialog reasonDialog;
    /**
     * Set only from the reason dialog. Commit requires this code to be present, while the text in
     * reasonInfo is what goes into the request.
     */
    private String reasonId;
    private String reasonInfo;

    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        dto = (RefundDtailDto) bundle.getSerializable("RefundDtailDto");
        id = bundle.getString("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_apply;
    }

    @Override
    public void initActivity(Bundle bundle) {
        setTitleBar("修改申请");
        llTuihuoTuikuan.setVisibility(View.GONE);

        // The list is cleared before copying so that it holds exactly the DTO's goods, even if
        // initActivity runs a second time.
        mData.clear();
        mData.addAll(dto.getShopRefundGoodses());
        changeApplyGoodsAdapter = new ChangeApplyGoodsAdapter(context, mData);
        gridGoods.setAdapter(changeApplyGoodsAdapter);

        // One goods shows in the single row; any other count shows as the grid.
        if (dto.getShopRefundGoodses().size() != 1) {
            llGoods.setVisibility(View.GONE);
            gridGoods.setVisibility(View.VISIBLE);
        } else {
            llGoods.setVisibility(View.VISIBLE);
            gridGoods.setVisibility(View.GONE);

            // Only the single-goods row needs these values filled in here. The grid draws its
            // items through its adapter.
            GlideUtil.loadPicture(dto.getShopRefundGoodses().get(0).getGoodsImage(), ivImage);
            tvName.setText(dto.getShopRefundGoodses().get(0).getGoodsName());
            tvSpec.setText(dto.getShopRefundGoodses().get(0).getSpecUnit());
        }

        // Builds the cap as a sum of price times quantity for each goods. For example, a price of
        // 12.5 with quantity 2 plus a price of 3 with quantity 1 gives 25.0 + 3.0 = 28.0. Because
        // the total is a double, the label reads 最多¥28.0.
        for (int i = 0; i < mData.size(); i++) {
            double price = BigDecimalUtil.mulString(mData.get(i).getOnlinePrice(), mData.get(i).getGoodsNum());
            maxPrice += price;
        }

        tvMaxPrice.setText("最多¥" + maxPrice);

        // The value 5 passed here matches the maximum count given to the image selector below.
        mAdapter = new ImageAdapter(context, fahuoPhotos, 5);
        gridview.setAdapter(mAdapter);

        // The reasons are fetched without a loading indicator. The reason row does nothing until
        // this request returns successfully.
        reasonList();
    }

    private void reasonList() {
        mineApi.reasonList(dto.getOrderId())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ReasonListDto>>() {
                    @Override
                    public void success(List<ReasonListDto> reasonListDtoList) {
                        // The dialog is built once from the fetched reasons and reused on every
                        // tap of the reason row.
                        reasonDialog = new ReasonDialog(context, reasonListDtoList);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure no dialog is created. The reason row then stays inert, and
                        // commit cannot get past the reason check.
                        ToastUtils.showToast(context, code, msg);

                    }
                });


    }

    /**
     * Asks the server for the refundable amount of this order's goods and replaces maxPrice with
     * the answer. The goods ids are joined by ListUtil.listToString into the shopOrderGoodsIds
     * parameter.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", dto.getOrderId());
        List list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            list.add(mData.get(i).getGoodsId());
        }
        map.put("shopOrderGoodsIds", ListUtil.listToString(list));

        tipLayout.showLoading();
        mineApi.getRefundAmount(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String amount) {
                        tipLayout.showContent();
                        // The server sends the amount as a string. After parsing, both the label
                        // and the commit check use the new cap.
                        maxPrice = StringUtil.toDouble(amount);
                        tvMaxPrice.setText("最多¥" + maxPrice);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error state's reload action calls initData again through the
                        // listener registered in initListener.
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

        mAdapter.setOnItemClick(new ImageAdapter.OnItemClick() {
            @Override
            public void onclick(int position) {
                // The position equal to the photo count is the slot after the last photo, and only
                // that slot opens the selector. For example, with 2 photos a tap at position 2
                // opens it, while taps at 0 or 1 do nothing here.
                if (position == fahuoPhotos.size()) {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    // 是否显示拍摄图片
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // 最大可选择图片数量
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 5);
                    // 选择模式
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    // 默认选择
                    intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, fahuoPhotos);
                    // The selection comes back in onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);

                }
            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler of this activity to its views
        // after the superclass's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_address, R.id.ll_reason, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // The type value is passed to AddressActivity, and the chosen address returns
                // under SELECT_ADDRESS.
                bundle.putInt("type", 1);
                startForResult(bundle, SELECT_ADDRESS, AddressActivity.class);
                break;

            case R.id.ll_reason:
                if (reasonDialog == null) {
                    return;
                }
                reasonDialog.show();
                // The listener is set again on every tap, replacing the previous one. It stores
                // the code and text of the chosen reason and shows the text.
                reasonDialog.setListener(new ReasonDialog.CallBack() {
                    @Override
                    public void onCallBack(String info, String reasonCode) {
                        reasonInfo = info;
                        reasonId = reasonCode;
                        tvReason.setText(info);
                    }
                });
                break;

            case R.id.btn_commit:
                // Emptiness is checked on the raw text, while the amount put into params below is
                // trimmed.
                String price = etPrice.getText().toString();
                if (CheckUtil.isNull(price)) {
                    showMessage("请输入退款金额");
                    return;
                }

                // The test is strictly greater-than. With maxPrice at 28.0, an input of "30" is
                // refused with the cap message, while "28" passes.
                if (StringUtil.toDouble(price) > maxPrice) {
                    showMessage("退款金额最多为¥" + maxPrice);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("returnAmount", etPrice.getText().toString().trim());
                // Only the reason code is validated here; the reason text is what goes into
                // params.
                if (CheckUtil.isNull(reasonId)) {
                    showMessage("请选择退款原因");
                    return;
                }
                params.put("reasonInfo", reasonInfo);

                // buyerMessage is added only for a non-empty note. With an empty note the key is
                // left out of the request.
                if (!CheckUtil.isNull(etContent.getText().toString())) {
                    params.put("buyerMessage", etContent.getText().toString());
                }
                // Without photos the request is sent at once. With photos it waits for the upload
                // so that picInfo can carry the upload results.
                if (fahuoPhotos.size() == 0) {
                    refundModify(params);
                } else {
                    // 先上传图片，再提交修改
                    showLoadingDialog();
                    UploadUtils.uploadFiles(context, fahuoPhotos, new UploadUtils.ListCallBack() {
                        @Override
                        public void complete(List<String> picInfo) {
                            dismissLoadingDialog();
                            // A null or empty upload result stops the commit with a message, and
                            // no modify request is sent.
                            if (picInfo != null && picInfo.size() != 0) {
                                params.put("picInfo", ListUtil.listToString(picInfo));
                                refundModify(params);
                            } else {
                                showMessage("图片上传失败");
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * Sends the assembled params. On success it posts an EventCenter carrying 18 on the default
     * EventBus and closes the screen. On failure it keeps the screen open and shows the error
     * toast.
     */
    private void refundModify(Map<String, Object> params) {
        showLoadingDialog();
        mineApi.refundModify(params)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                        EventBus.getDefault().post(new EventCenter(18));
                        showMessage("修改成功");
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a picker returns a non-OK result, the method exits early and leaves the address and
        // photos unchanged.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case SELECT_ADDRESS:
                if (data != null) {
                    // The address arrives as a Bundle extra with the DTO inside it, and both are
                    // keyed "AddressListDto".
                    Bundle bundle = data.getBundleExtra("AddressListDto");
                    AddressListDto addressDto = (AddressListDto) bundle.getSerializable("AddressListDto");

                    // Replaces the no-address prompt with the filled receiver block and keeps the
                    // chosen address id.
                    tvNoAddress.setVisibility(View.GONE);
                    llRecevierAddress.setVisibility(View.VISIBLE);
                    tvReceiverName.setText(addressDto.getName());
                    tvPhone.setText(addressDto.getMobPhone());
                    tvAddress2.setText(addressDto.getAreaInfo());
                    addressId = addressDto.getAddressId();
                }
                break;

            case REQUEST_CODE:
                if (data != null) {
                    // 获取图片路径List
                    fahuoPhotos.clear();
                    // The list is cleared and refilled in place rather than reassigned, because
                    // ImageAdapter was built with this same list object. notifyDataSetChanged then
                    // redraws the grid.
                    fahuoPhotos.addAll(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                    mAdapter.notifyDataSetChanged();
                }

                break;

        }

    }
}
