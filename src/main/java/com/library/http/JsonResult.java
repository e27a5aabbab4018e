package com.library.http;

/**
 * The server's envelope: {"code": int, "msg": String, "data": ...}; code 200 is success.
 */
public class JsonResult<T> {

    /**
     * Gson fills these fields by name. Fields missing from the reply stay 0 or null.
     */
    public int code;
    public String msg;
    public T data;
}
