package com.alrizo.sharesdk;

/**
 * The ordinal is not used; types are compared by identity.
 */
public  enum  ShareType{
    QQ,//qq
    Contacts,//通讯录
    Banji,//班级群发
    WechatMoment,//微信朋友圈
    Wechat,//微信
    Sina//新浪微博
}
