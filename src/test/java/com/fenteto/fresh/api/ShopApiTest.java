package com.fenteto.fresh.api;

import android.app.Application;

import com.fenteto.fresh.dto.CartListDto;
import com.fenteto.fresh.dto.CheckoutDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.library.utils.ListUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import shopserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's HTTP layer (Http, the api interfaces, RequestCallBack, the DTOs) against the running
 * shop server stand-in. Calls are subscribed on the test thread, without the app's schedulers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopApiTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        System.setProperty("fresh.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initHttp() {
        Http.initHttp(RuntimeEnvironment.getApplication());
        Http.user_session = "";
    }

    /** What reached the callback: data through success, or code and msg through fail. */
    private static class Got<T> extends RequestCallBack<T> {
        T data;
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
        observable.subscribe(got);
        return got;
    }

    private static <T> T ok(Observable<JsonResult<T>> observable) {
        Got<T> got = call(observable);
        assertEquals(got.msg, 200, got.code);
        return got.data;
    }

    private static void login() {
        LoginDto login = ok(Http.http.createApi(AuthApi.class).login("13800000001", "123456"));
        Http.user_session = login.getSessionId();
    }

    @Test
    public void seededUserLogsInAndReadsTheProfile() {
        login();
        UserInfoDto user = ok(Http.http.createApi(AuthApi.class).profile());
        assertEquals("13800000001", user.getPhone());
        assertEquals("小鲜", user.getNickname());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() {
        Got<LoginDto> got = call(Http.http.createApi(AuthApi.class).login("13800000001", "000000"));
        assertEquals(400, got.code);
        assertEquals("账号或密码错误", got.msg);
        assertNull(got.data);
    }

    @Test
    public void profileWithoutSessionIsNotLoggedIn() {
        assertEquals(40001, call(Http.http.createApi(AuthApi.class).profile()).code);
        Http.user_session = "no-such-session";
        assertEquals(40001, call(Http.http.createApi(AuthApi.class).profile()).code);
    }

    @Test
    public void cartCountsListsUpdatesRemovesAndChecksOut() {
        login();
        HomeApi home = Http.http.createApi(HomeApi.class);
        CartApi cart = Http.http.createApi(CartApi.class);
        ok(home.add(goods("g2", 2)));
        ok(home.add(goods("g3", 1)));
        assertEquals("3", ok(home.count("s1")));

        CartListDto list = ok(cart.cartList("s1"));
        assertEquals(2, list.getCartItemResultList().size());
        CartListDto.CartItemResultListBean banana = list.getCartItemResultList().get(0);
        CartListDto.CartItemResultListBean apple = list.getCartItemResultList().get(1);
        assertEquals("g2", banana.getGoodsId());
        assertEquals(2, banana.getItemTotalNum());
        assertEquals("19.80", banana.getGoodsPayAmount());
        assertEquals("19.80", apple.getGoodsPayAmount());
        assertEquals("阳光玫瑰葡萄", list.getFailureGoodsList().get(0).getGoodsName());

        Map<String, Object> update = new HashMap<>();
        update.put("storeId", "s1");
        update.put("cartId", banana.getCartId());
        update.put("num", 3);
        ok(cart.update(update));
        assertEquals("4", ok(home.count("s1")));
        assertEquals("29.70", ok(cart.cartList("s1")).getCartItemResultList().get(0).getGoodsPayAmount());

        Map<String, Object> checkout = new HashMap<>();
        checkout.put("storeId", "s1");
        checkout.put("deliveryType", 1);
        checkout.put("cartIds", ListUtil.listToString(Arrays.asList(banana.getCartId(), apple.getCartId())));
        CheckoutDto bill = ok(cart.checkout(checkout));
        assertEquals(2, bill.getCartOrderVoList().size());
        assertEquals("49.50", bill.getOrderTotalPrice());
        assertEquals("0.00", bill.getShippingFee());
        assertEquals("49.50", bill.getOrderAmount());

        ok(cart.remove(apple.getCartId()));
        assertEquals("3", ok(home.count("s1")));
        assertEquals(1, ok(cart.cartList("s1")).getCartItemResultList().size());
        checkout.put("cartIds", banana.getCartId());
        bill = ok(cart.checkout(checkout));
        assertEquals("29.70", bill.getOrderTotalPrice());
        assertEquals("5.00", bill.getShippingFee());
        assertEquals("34.70", bill.getOrderAmount());
    }

    @Test
    public void anUploadedFileIsServedBackAtTheUrlItAnswers() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Map<String, RequestBody> parts = new HashMap<>();
        // The part name as UploadUtils writes it, the filename riding in it.
        parts.put("files\";filename=\"a.png", RequestBody.create(MediaType.parse("application/otcet-stream"), image));
        MineApi mine = Http.http.createApi(MineApi.class);
        assertEquals(40001, call(mine.uploadFile(parts)).code);

        login();
        String url = ok(mine.uploadFile(parts)).getResult();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("/a.png"));
        try (Response got = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(image, got.body().bytes());
        }
    }

    private static Map<String, Object> goods(String goodsId, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", "s1");
        map.put("goodsId", goodsId);
        map.put("count", count);
        return map;
    }
}
