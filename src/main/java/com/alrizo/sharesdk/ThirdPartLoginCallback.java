/*
 * Receives the outcome of a thirdPartLogin call: user details on success, or the platform with its
 * error or cancellation.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;

public interface    ThirdPartLoginCallback {

    /**
     * 登录成功,返回第三方用户id，  昵称，大头像，小头像；第三方登录类型（如QQ，微信等）
     */
    void success(String openId,String name,String imgLarge,String imgSmall,ShareType shareType);

    /**
     * 登录的时候有异常
     */
    void error(Platform platform, Throwable throwable);

    /**
     * 取消授权回调
     */
    void cancel(Platform platform);
}
