/*
 * Binds the device to a JPush alias and tag set, retrying every five seconds until JPush confirms
 * the value last requested. init must run once before get is used. setAlias and setTags store the
 * wanted value, cancel any pending retry and submit the value. Their result callbacks compare what
 * JPush reports with the stored value; on a mismatch or a non-zero code, they post a delayed
 * Handler message that resubmits the stored value.
 */
package com.fenteto.fresh.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.http.JsonUtil;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {

    private final String TAG = "JPushUtil";

    private Context context;
    private final int MSG_SET_ALIAS = 1000;
    private final int MSG_SET_TAG = 2000;

    private JPushUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    private static JPushUtil instance;

    /**
     * Later calls are ignored, so the first context wins. get returns null until init has run.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new JPushUtil(context);
        }
    }

    public static JPushUtil get() {
        return instance;
    }

    private String alias = "";
    private Set<String> tags = null;

    /**
     * Created with the no-argument constructor, so it uses the creating thread's looper. A retry
     * resubmits whatever alias or tags are stored when the message fires.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    setAlias(alias);
                    break;
                case MSG_SET_TAG:
                    setTags(tags);
                    break;
            }
        }
    };

    public void clearAlias() {
        setAlias("");
    }

    /**
     * 绑定设备号
     */
    public void setAlias(String alias) {
        Log.e(TAG, "setting alias... : " + alias);

        this.alias = alias;
        // Removes the pending retry so an older failure does not resubmit after this new request.
        handler.removeMessages(MSG_SET_ALIAS);
        JPushInterface.setAlias(context, alias, aliasCallback);
    }

    /**
     * 清除设备tag
     */
    public void clearTags() {
        setTags(new HashSet<String>());
    }

    public void setTags(Set<String> tags) {
        // tags must not be null. clearTags passes an empty set to remove every tag.
        for (String tag : tags) {
            Log.e(TAG, "setting tag... : " + tag);
        }

        this.tags = tags;
        handler.removeMessages(MSG_SET_TAG);
        JPushInterface.setTags(context, tags, tagsCallback);
    }

    private TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(final int code, final String alias, Set<String> tags) {
            Log.e(TAG, "set : " + JPushUtil.this.alias + " , result : " + alias);

            // Success needs a zero code and an alias equal to the latest one requested, so a
            // result for an earlier alias also triggers a retry.
            if (code == 0 && alias.equals(JPushUtil.this.alias)) {
                Log.e(TAG, "set alias success : " + alias);
            } else {
                Log.e(TAG, "set alias fail : " + alias);

                handler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 5 * 1000);//5秒后重试
            }
        }
    };

    private TagAliasCallback tagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(final int code, final String alias, Set<String> tags) {
            Log.e(TAG, "set : " + JsonUtil.toJson(JPushUtil.this.tags) + " , result : " + JsonUtil.toJson(tags));

            // The two sets are compared through their JSON strings, not Set.equals.
            if (code == 0 && JsonUtil.toJson(tags).equals(JsonUtil.toJson(JPushUtil.this.tags))) {
                Log.e(TAG, "set tags success : " + JsonUtil.toJson(tags));
            } else {
                Log.e(TAG, "set tags fail : " + JsonUtil.toJson(tags));

                handler.sendEmptyMessageDelayed(MSG_SET_TAG, 5 * 1000);//5秒后重试
            }
        }
    };
}
