/*
 * Stand-in for ShareSDK (cn.sharesdk): there is no share or sign-in service here. Every share and
 * sign-in reports onError through the listener, as the real SDK does when the client app is absent.
 * What a WeChat share or sign-in reports: the WeChat app is missing.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
