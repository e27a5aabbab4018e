package com.fenteto.fresh.api;

import android.app.Application;

import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;

/**
 * The app's HTTP layer (Http, the api interfaces, RequestCallBack, the DTOs) against the running
 * shop server stand-in: the session header and the envelope reaching the callback. Calls are
 * subscribed on the test thread, without the app's schedulers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopApiTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        // The base URL is set before the first initHttp in @Before, so it is already in place each
        // time Http is set up.
        System.setProperty("fresh.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initHttp() {
        Http.initHttp(RuntimeEnvironment.getApplication());
        // Each test starts without a session, whatever an earlier test left, so the first profile
        // call is made logged out.
        Http.user_session = "";
    }

    /** What reached the callback: data through success, or code and msg through fail. */
    private static class Got<T> extends RequestCallBack<T> {
        T data;
        /**
         * Starts at 200 so a call that only reaches success keeps 200; fail overwrites it with the
         * server's code.
         */
        int code = 200;
        String msg;

        @Override
        public void success(T data) {
            this.data = data;
        }

        @Override
        public void fail(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    private static <T> Got<T> call(Observable<JsonResult<T>> observable) {
        Got<T> got = new Got<>();
        // Got is read right after subscribe. That relies on the callback having run on this
        // thread, since no schedulers are applied.
        observable.subscribe(got);
        return got;
    }

    @Test
    public void theSessionHeaderFollowsUserSessionFromTheNextRequestOn() {
        AuthApi auth = Http.http.createApi(AuthApi.class);
        // A profile call without a valid session must come back as 40001.
        assertEquals(40001, call(auth.profile()).code);

        Got<LoginDto> login = call(auth.login("13800000001", "123456"));
        // The session is set on Http only after login has returned, so it applies from the next
        // request on.
        Http.user_session = login.data.getSessionId();
        Got<UserInfoDto> user = call(auth.profile());
        // The server's msg is the assertion message, so a failed call shows its reason.
        assertEquals(user.msg, 200, user.code);
        assertEquals("13800000001", user.data.getPhone());

        Http.user_session = "no-such-session";
        assertEquals(40001, call(auth.profile()).code);
    }
}
