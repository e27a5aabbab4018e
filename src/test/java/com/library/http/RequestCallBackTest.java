/*
 * Runs as plain JUnit with no Android runtime: Observable.just and Observable.error deliver on the
 * subscribing thread, so got is set before subscribe returns. Each callback writes either "success
 * data" or "fail code msg", one string showing which path ran and with what arguments.
 */
package com.library.http;

import org.junit.Test;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * RequestCallBack unpacks the server's envelope: 200 is success (with null data too), any other
 * code reaches fail unchanged, and a local error reaches fail with -1.
 */
public class RequestCallBackTest {

    private String got;

    private RequestCallBack<String> callBack() {
        return new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                got = "success " + data;
            }

            @Override
            public void fail(int code, String msg) {
                got = "fail " + code + " " + msg;
            }
        };
    }

    /**
     * Builds the envelope field by field, with code, msg and data set directly.
     */
    private static JsonResult<String> result(int code, String msg, String data) {
        JsonResult<String> result = new JsonResult<>();
        result.code = code;
        result.msg = msg;
        result.data = data;
        return result;
    }

    @Test
    public void successCodeGivesTheData() {
        Observable.just(result(200, "ok", "abc")).subscribe(callBack());
        assertEquals("success abc", got);
        Observable.just(result(200, "ok", null)).subscribe(callBack());
        assertEquals("success null", got);
    }

    @Test
    public void otherCodesGiveFailWithTheServersCodeAndMessage() {
        Observable.just(result(40001, "请先登录", null)).subscribe(callBack());
        assertEquals("fail 40001 请先登录", got);
        // A non-200 code fails even with non-null data; the data is not delivered.
        Observable.just(result(500, "库存不足", "x")).subscribe(callBack());
        assertEquals("fail 500 库存不足", got);
    }

    @Test
    public void localErrorGivesFailMinusOne() {
        Observable.<JsonResult<String>>error(new IOException("timeout")).subscribe(callBack());
        // The fail message is the exception's own message, with -1 as the code.
        assertEquals("fail -1 timeout", got);
    }
}
