/*
 * Lets the user pick which goods of an order go into an after-sale request, starting from the
 * caller's current picks. onGetBundle must run before initActivity, which reads dto and
 * positionList without a null check. initActivity builds the names in getOrderGoodsList() order,
 * so list row i is goods index i, and pre-checks the given indexes. The confirm tap reads the
 * checked rows back as ascending indexes and returns them.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.OrderDetailDto;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checklist of the order's goods for an after-sale request. Gets "OrderDetailDto" and the current
 * selection "position" (indexes into getOrderGoodsList()); "确定" returns the new selection as
 * Bundle extra "positionList" holding the index list under the same key.
 */
public class SelectGoodsActitiy extends BaseActivity {

    /**
     * Order whose getOrderGoodsList() order fixes what each returned index means.
     */
    private OrderDetailDto dto;
    private ArrayList<Integer> positionList;
    private ListView listView;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        dto = (OrderDetailDto) bundle.getSerializable("OrderDetailDto");
        // Must be present: initActivity loops over it directly.
        positionList = bundle.getIntegerArrayList("position");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("选择商品");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        List<String> names = new ArrayList<>();
        for (OrderDetailDto.OrderGoodsListBean goods : dto.getOrderGoodsList()) {
            names.add(goods.getGoodsName());
        }
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
        // Each incoming index checks that row; for example [0, 2] checks the first and third
        // goods.
        for (int position : positionList) {
            listView.setItemChecked(position, true);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> list = new ArrayList<>();
                // Only indexes 0 to size-1 are asked for, and get(i) is false for rows never
                // checked, so the result is in range and ascending; ticking row 2 then row 0
                // yields [0, 2].
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < dto.getOrderGoodsList().size(); i++) {
                    if (checked.get(i)) {
                        list.add(i);
                    }
                }
                // An empty pick is refused and the screen stays open, so the caller never gets an
                // empty list.
                if (list.size() == 0) {
                    showMessage("请选择商品");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("positionList", list);
                Intent it = new Intent();
                it.putExtra("positionList", bundle);
                finishResult(it);
            }
        });
    }
}
