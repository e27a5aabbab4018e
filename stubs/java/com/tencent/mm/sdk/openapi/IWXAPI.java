/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the two members the app calls; see
 * WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
