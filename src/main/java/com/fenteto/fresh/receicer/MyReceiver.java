/*
 * Handles broadcasts from the push SDK by choosing a branch on the intent action. Registration
 * ids, custom messages, notifications and rich-push callbacks are logged, a tapped notification
 * brings MainActivity forward, and any other action is logged as unhandled. The text of the last
 * custom message stays in the public field message. The startAPP helpers launch another installed
 * app by package name. getAppSatus sorts a package into foreground, background or not running from
 * the list of running tasks; onReceive calls none of these helpers.
 */
package com.fenteto.fresh.receicer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenteto.fresh.ui.MainActivity;
import com.library.utils.LogUtil;

import java.util.List;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Tag for every log line written by this receiver.
     */
    private static final String TAG = "JPush";

    //推送信息
    public String message;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch except the connection one reads its values from these extras.
        Bundle bundle = intent.getExtras();

        // Each comparison calls equals on the constant string, so a null action matches no branch
        // and reaches the final else, where it is logged as null.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // Kept in the field as well as logged, so the last custom message can be read after
            // onReceive returns.
            message = bundle.getString("cn.jpush.android.MESSAGE");
            // The extra payload is only logged and is never parsed.
            String extra = bundle.getString("cn.jpush.android.EXTRA");

            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的自定义消息message: " + message);
            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的自定义消息extra: " + extra);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] message-----接收到推送下来的通知: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户点击打开了通知");

            // A receiver context has no activity task, so starting an activity from here needs
            // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP closes the screens above an existing MainActivity,
            // which is then started anew instead of stacking another.
            Intent mainIntent = new Intent();
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.setClass(context, MainActivity.class);
            context.startActivity(mainIntent);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        } else {
            LogUtil.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * 打开一个 App
     *
     * @param context     上下文
     * @param packagename 包名
     * @param value       any content string value to be passed
     */
    public void startAPP(Context context, String packagename, String value) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch entry; putExtras on that null throws, and the catch turns it into the "not
            // installed" toast.
            Intent i = context.getPackageManager().getLaunchIntentForPackage(packagename);
            Bundle bundle = new Bundle();
            // The launched app receives the value under the key "extra".
            bundle.putString("extra", value);
            i.putExtras(bundle);
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开一个 App
     *
     * @param packagename 包名
     */
    public void startAPP(Context context, String packagename) {
        try {
            // Without extras; any exception from the lookup or the start shows the same toast.
            Intent i = context.getPackageManager().getLaunchIntentForPackage(packagename);
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断 APP 的 包是在前台正在运行还是后台运行，还是 没有运行
     *
     * @param packageName 包名
     * @return 1: 在前台运行; 2：在后台运行; 3：APP 没有运行
     */
    public int getAppSatus(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Returns at most 20 tasks, most recent first, so index 0 is the task in front; a package
        // whose task falls beyond the first 20 is reported as not running (3).
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        // With no task listed, nothing is running.
        if (list.isEmpty()) {
            return 3;
        }


        // 1: 判断应用在前台
        ActivityManager.RunningTaskInfo info = list.get(0);
        // Example: if the package owns the top activity of list[0], the result is 1; if it only
        // owns list[2], the loop below returns 2.
        if (info.topActivity.getPackageName().equals(packageName)) {
            return 1;
        }

        // 2: 判断应用在后台
        for (ActivityManager.RunningTaskInfo appProcess : list) {
            if (appProcess.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }

        // 3: 应用没有启动
        return 3;
    }
}
