/*
 * Lists the messages through a PageLoader over mData. A tap starts two independent requests: one
 * marks an unread message read and updates its row, the other fetches the message detail and opens
 * its title and content in WebViewActivity. Only the detail request shows the loading dialog; the
 * read request runs quietly and reports only failures.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.MessageDetailDto;
import com.fenteto.fresh.dto.MessageDto;
import com.fenteto.fresh.ui.mine.adapter.MessageAdapter;
import com.fenteto.fresh.utils.PageLoader;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能:消息
 * Opened from the profile tab. The messages, paged; a tap marks an unread one read and shows it.
 */
public class MessageActivity extends BaseActivity {

    private ListView listView;
    private List<MessageDto> mData = new ArrayList<>();
    private MessageAdapter mAdapter;
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("消息");
        listView = findViewById(R.id.listView);
        mAdapter = new MessageAdapter(context, mData);
        listView.setAdapter(mAdapter);
        // The loader is not kept in a field, so nothing in this screen loads the list again later.
        new PageLoader<MessageDto>(this, mData, mAdapter, "暂无消息") {
            @Override
            protected Observable<JsonResult<List<MessageDto>>> page(Map<String, Object> map) {
                return mineApi.Messagelist(map);
            }
        }.load(1);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // final so both callbacks update or read the same row object.
                final MessageDto message = mData.get(position);
                // Any value other than 1 counts as unread, so messages already read skip the extra
                // request.
                if (message.getIsRead() != 1) {
                    mineApi.readmsg(message.getMessageId()).compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto data) {
                            // Changes the item in mData in place and redraws; the list is not
                            // reloaded.
                            message.setIsRead(1);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            ToastUtils.showToast(context, code, msg);
                        }
                    });
                }
                // Runs whether or not the read request was made and does not wait for it, so the
                // two requests may finish in either order.
                showLoadingDialog();
                mineApi.view(message.getMessageId()).compose(context.<MessageDetailDto>applySchedulers()).subscribe(new RequestCallBack<MessageDetailDto>() {
                    @Override
                    public void success(MessageDetailDto data) {
                        dismissLoadingDialog();
                        // A null detail closes the dialog and opens nothing, without a message.
                        if (data != null) {
                            WebViewActivity.open(context, data.getTitle(), data.getContent());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
            }
        });
    }
}
