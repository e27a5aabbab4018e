/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
 * What a WeChat share or sign-in reports: the WeChat app is missing.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
