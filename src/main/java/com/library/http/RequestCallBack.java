package com.library.http;

import rx.Subscriber;

/**
 * Unpacks the envelope: code 200 gives success(data) (data may be null), any other code gives
 * fail(code, msg). A local error (no network, bad reply) gives fail(-1, its message).
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override
    public void onNext(JsonResult<T> result) {
        // Only exactly 200 is success. Any other code, even another 2xx, goes to fail.
        if (result.code == 200) {
            success(result.data);
        } else {
            fail(result.code, result.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // -1 stays apart from server codes. The message may be null.
        fail(-1, e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
