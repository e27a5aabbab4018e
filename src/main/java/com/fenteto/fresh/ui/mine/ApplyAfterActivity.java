/*
 * Collects an after-sales request for one or more items of an order and sends it to the server
 * through MineApi. The order, the index of the item the screen opened for and the request type
 * come from the launch bundle. initActivity then loads the refund ceiling and the list of reasons.
 * The goods picker, the address picker and the image selector each return through
 * onActivityResult, updating positionList, addressId or fahuoPhotos, which the commit handler
 * reads. On commit the form is checked, any photos are uploaded first, then the request is sent,
 * and success closes this screen.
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
import com.fenteto.fresh.dto.OrderDetailDto;
import com.fenteto.fresh.dto.ReasonListDto;
import com.fenteto.fresh.ui.mine.adapter.ApplyAfterGoodsAdapter;
import com.fenteto.fresh.ui.mine.adapter.ImageAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.fenteto.fresh.utils.UploadUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.ListUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：申请售后
 */
public class ApplyAfterActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_add_edit)
    TextView tvAddEdit;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridview)
    NGridView gridview;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.grid_goods)
    NGridView gridGoods;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.ll_recevier_address)
    LinearLayout llRecevierAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_tuihuo_tuikuan)
    LinearLayout llTuihuoTuikuan;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    /**
     * Feeds gridGoods. mData holds the items picked on the goods screen and stays empty until that
     * screen returns; before that only the header for the launching item shows goods.
     */
    private ApplyAfterGoodsAdapter goodsAdapter;
    private List<OrderDetailDto.OrderGoodsListBean> mData = new ArrayList<>();

    /**
     * Values for type, also sent as the request's "type": 1 hides the return block and needs no
     * address, while 2 shows it and makes an address required.
     */
    public static final int TYPE_ALL = 2;
    public static final int TYPE_TUIKUAN = 1;
    private int type;
    private OrderDetailDto dto;
    /**
     * Local paths of the photos chosen in the image selector. The image grid shows this list
     * directly, and it is uploaded on commit.
     */
    ArrayList<String> fahuoPhotos = new ArrayList<>();
    private ImageAdapter mAdapter;
    /**
     * Request codes for the image selector, the address screen and the goods screen;
     * onActivityResult dispatches on them.
     */
    private static final int REQUEST_CODE = 101;
    private static final int SELECT_ADDRESS = 100;
    private static final int SELECT_GOODS = 202;
    /**
     * Refund ceiling from the server. It stays 0 until getRefundAmount succeeds, so until then
     * commit refuses any positive amount.
     */
    private double maxPrice = 0;
    /**
     * Set only by the address screen result; a type 2 commit is blocked while it is empty.
     */
    private String addressId;
    /**
     * Index into dto's goods list of the item this screen was opened for.
     */
    private int position;
    /**
     * Indexes into dto's goods list of every item in the request. It starts as just position and
     * is replaced by the goods screen's result; both the refund-amount query and commit read it.
     */
    private ArrayList<Integer> positionList = new ArrayList<>();
    /**
     * Built only after reasonList succeeds; until then taps on the reason row do nothing.
     */
    private ReasonDialog reasonDialog;
    /**
     * Both set by the dialog callback: reasonId gates commit, and reasonInfo is the text sent as
     * refundReason.
     */
    private String reasonInfo;
    private String reasonId;


    private MineApi mineApi = Http.http.createApi(MineApi.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ApplyAfterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_after;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing int key reads as 0. position indexes dto.getOrderGoodsList(), and type is
        // TYPE_TUIKUAN or TYPE_ALL.
        position = bundle.getInt("position");
        type = bundle.getInt("type");
        dto = (OrderDetailDto) bundle.getSerializable("OrderDetailDto");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("申请售后");
        // Type 1 hides the return block and any other value shows it; commit likewise treats every
        // type other than 1 as TYPE_ALL.
        if (type == TYPE_TUIKUAN) {
            llTuihuoTuikuan.setVisibility(View.GONE);
        } else {
            llTuihuoTuikuan.setVisibility(View.VISIBLE);
        }
        LogUtil.e("dslfjdl",JsonUtil.toJson(dto));
        // Seeds the selection with the launching item, so the first refund query covers just that
        // one.
        positionList.clear();
        positionList.add(position);
        GlideUtil.loadPicture(dto.getOrderGoodsList().get(position).getGoodsImage(), ivImage);
        tvName.setText(dto.getOrderGoodsList().get(position).getGoodsName());
        goodsAdapter = new ApplyAfterGoodsAdapter(context, mData);
        gridGoods.setAdapter(goodsAdapter);
        mAdapter = new ImageAdapter(context, fahuoPhotos, 5);
        gridview.setAdapter(mAdapter);
        // Both requests are asynchronous and independent, so their callbacks may arrive in either
        // order.
        initData();
        reasonList();
    }

    /**
     * Fetches the reasons for this order and builds the dialog from them. On failure reasonDialog
     * stays null, the reason row stays inert, and reasonId is never set, so commit stays blocked.
     */
    private void reasonList() {
        mineApi.reasonList(dto.getOrderId()).compose(context.<List<ReasonListDto>>applySchedulers()).subscribe(new RequestCallBack<List<ReasonListDto>>() {
            @Override
            public void success(List<ReasonListDto> reasonListDtoList) {
                reasonDialog = new ReasonDialog(context, reasonListDtoList);
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Asks the server for the largest refund allowed for the items in positionList. It sends the
     * order id and the item ids from getId, while commit sends getGoodsId. Runs at start and again
     * after each goods selection.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", dto.getOrderId());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < positionList.size(); i++) {
            ids.add(dto.getOrderGoodsList().get(positionList.get(i)).getId());
        }
        map.put("shopOrderGoodsIds", ListUtil.listToString(ids));
        showLoadingDialog();
        mineApi.getRefundAmount(map).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String amount) {
                dismissLoadingDialog();
                maxPrice = StringUtil.toDouble(amount);
                tvMaxPrice.setText("最多" + "¥" + maxPrice);
                // With more than one item in the order, the amount is locked to the ceiling and
                // the link for choosing items is shown; with one item the user types any amount up
                // to it. For example, an answer of "35.5" on a three-item order shows 最多¥35.5 and
                // fills the disabled field with 35.5.
                if (dto.getOrderGoodsList().size() > 1) {
                    tvAddEdit.setVisibility(View.VISIBLE);
                    etPrice.setEnabled(false);
                    etPrice.setText(maxPrice + "");
                } else {
                    tvAddEdit.setVisibility(View.GONE);
                    etPrice.setEnabled(true);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClick(new ImageAdapter.OnItemClick() {
            @Override
            public void onclick(int position) {
                // Only a tap on the index just past the last photo opens the picker. The current
                // list is passed as the default selection, so the result replaces it rather than
                // adding to it.
                if (position == fahuoPhotos.size()) {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    // 是否显示调用相机拍照
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // 最大图片选择数量
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 5);
                    // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    /**
                     * 默认选择图片
                     * 只有选择模式 = 多选时有效
                     */
                    intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, fahuoPhotos);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

    }

    /**
     * Handles the four views given click listeners by the binding class.
     */
    @OnClick({R.id.tv_add_edit, R.id.ll_reason, R.id.btn_commit, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderDetailDto", dto);
                // Passes the current selection so the goods screen can preselect it. The new
                // selection comes back in onActivityResult under "positionList".
                bundle.putIntegerArrayList("position",positionList);
                startForResult(bundle, SELECT_GOODS,SelectGoodsActitiy.class);
                break;
            case R.id.ll_reason:
                // Does nothing while the reason list has not loaded.
                if (reasonDialog == null) {
                    return;
                }
                reasonDialog.show();
                // A new listener is set after show() on each tap, replacing the earlier one.
                reasonDialog.setListener(new ReasonDialog.CallBack() {
                    @Override
                    public void onCallBack( String info,String id) {
                        reasonInfo = info;
                        reasonId = id;
                        tvReason.setText(reasonInfo);
                    }
                });
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure: amount present,
                // amount within maxPrice, address for type 2, reason chosen. For example, with
                // maxPrice 20, entering 25 shows the ceiling message and nothing is sent.
                String price = etPrice.getText().toString();
                if (CheckUtil.isNull(price)) {
                    showMessage("请输入退款金额");
                    return;
                }
                if (StringUtil.toDouble(price) > maxPrice) {
                    showMessage("退款金额最多为¥" + maxPrice);
                    return;
                }
                final Map<String, Object> params = new HashMap<>();
                params.put("orderId", dto.getOrderId());
                params.put("returnAmount", etPrice.getText().toString().trim());
                if (type == TYPE_TUIKUAN) {
                    params.put("type", TYPE_TUIKUAN);
                } else {
                    params.put("type", TYPE_ALL);
                    if (CheckUtil.isNull(addressId)) {
                        showMessage("请选择提货地址");
                        return;
                    }
                    params.put("addressId", addressId);
                }
                // One goods id per selected index, in selection order, joined into one string by
                // ListUtil.listToString.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < positionList.size(); i++) {
                    ids.add(dto.getOrderGoodsList().get(positionList.get(i)).getGoodsId());
                }
                params.put("goodsIds", ListUtil.listToString(ids));
                if (CheckUtil.isNull(reasonId)) {
                    showMessage("请选择退款原因");
                    return;
                }
                params.put("refundReason", reasonInfo);
                // A remark is sent only when the content box is not empty.
                if (!CheckUtil.isNull(etContent.getText().toString())) {
                    params.put("remark", etContent.getText().toString());
                }
                // Without photos the request goes out at once. With photos it waits for the upload
                // and sends the strings the upload returns as returnImages.
                if (fahuoPhotos.size() == 0) {
                    applyReturn(params);
                    return;
                }
                showLoadingDialog();
                UploadUtils.uploadFiles(context, fahuoPhotos, new UploadUtils.ListCallBack() {
                    @Override
                    public void complete(List<String> list) {
                        dismissLoadingDialog();
                        // A null or empty result counts as failure; any failed file gives null, so
                        // no request goes out with part of the photos.
                        if (list == null || list.size() == 0) {
                            showMessage("图片上传失败");
                            return;
                        }
                        params.put("returnImages", ListUtil.listToString(list));
                        applyReturn(params);
                    }
                });
                break;
            case R.id.ll_address:
                Bundle addressBundle = new Bundle();
                // Opens the address list; the chosen address comes back under SELECT_ADDRESS.
                addressBundle.putInt("type", 1);
                startForResult(addressBundle, SELECT_ADDRESS,AddressActivity.class);
                break;
        }
    }

    /**
     * Sends the built params. On success it closes any open ApplyTuikuanActivity, posts
     * EventCenter(16) on EventBus and finishes this screen; on failure the form stays open for
     * another try.
     */
    private void applyReturn(Map<String, Object> params) {
        showLoadingDialog();
        mineApi.applyReturn(params).compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                AppManager.getInstance().finishActivity(ApplyTuikuanActivity.class);
                EventBus.getDefault().post(new EventCenter(16));
                showMessage("售后申请成功");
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
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_ADDRESS:
                if (data != null) {
                    // The address screen nests the dto in a bundle stored under the same key
                    // "AddressListDto".
                    Bundle bundle = data.getBundleExtra("AddressListDto");
                    AddressListDto addressDto = (AddressListDto) bundle.getSerializable("AddressListDto");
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
                    // The selector was seeded with the current list and returns the whole
                    // selection, so the list is replaced, not appended to.
                    fahuoPhotos.clear();
                    fahuoPhotos.addAll(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case SELECT_GOODS:
                if (data != null) {
                    // Replaces the whole selection and rebuilds the grid's items from it in the
                    // same order. It then swaps the single-item header for the grid and queries
                    // the refund ceiling again for the new set.
                    Bundle goodsBundle = data.getBundleExtra("positionList");
                    positionList.clear();
                    positionList.addAll(goodsBundle.getIntegerArrayList("positionList"));
                    LogUtil.e("fsadfh",JsonUtil.toJson(positionList));
                    mData.clear();
                    for (int i = 0; i < positionList.size(); i++) {
                        mData.add(dto.getOrderGoodsList().get(positionList.get(i)));
                    }
                    goodsAdapter.notifyDataSetChanged();
                    llGoods.setVisibility(View.GONE);
                    gridGoods.setVisibility(View.VISIBLE);
                    initData();
                }
                break;

        }
    }
}
