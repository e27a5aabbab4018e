package com.fenteto.fresh.api;

import android.app.Application;

import com.fenteto.fresh.dto.OrderDto;
import com.fenteto.fresh.dto.PersonCenterDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.library.http.Http;
import com.library.http.JsonResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The order rules of the shop server stand-in, through the app's MineApi and CartApi: an order made
 * by submit and pay joins the tabs of its state, a state that does not allow an action refuses it
 * with a message, and the person centre counts what the tabs list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderApiTest {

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

    private static <T> T ok(Observable<JsonResult<T>> observable) {
        JsonResult<T> result = observable.toBlocking().first();
        assertEquals(result.msg, 200, result.code);
        return result.data;
    }

    private static void refused(String msg, Observable<? extends JsonResult<?>> observable) {
        JsonResult<?> result = observable.toBlocking().first();
        assertEquals(400, result.code);
        assertEquals(msg, result.msg);
    }

    private static List<OrderDto> tab(MineApi mine, int orderStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("pageNumber", 1);
        map.put("pageSize", 10);
        return ok(mine.list(map));
    }

    @Test
    public void submittedOrderMovesThroughTheTabsAndStatesRefuseWhatTheyDoNotAllow() {
        Http.initHttp(RuntimeEnvironment.getApplication());
        Http.user_session = ok(Http.http.createApi(AuthApi.class).login("13800000001", "123456")).getSessionId();
        MineApi mine = Http.http.createApi(MineApi.class);
        CartApi cart = Http.http.createApi(CartApi.class);

        Map<String, Object> order = new HashMap<>();
        order.put("storeId", "s1");
        order.put("deliveryType", 2);
        order.put("cartIds", "0");
        order.put("goodsId", "g3");
        order.put("count", 2);
        order.put("deliveryStartTime", "2024-06-05 10:00");
        order.put("deliveryEndTime", "2024-06-05 11:00");
        SubmitDto submit = ok(cart.submit(order));
        assertEquals(submit.getOrderId(), tab(mine, 1).get(0).getOrderId());
        assertNotNull(ok(mine.orderDetail(submit.getOrderId())).getOrderGoodsList().get(0).getId());
        refused("订单尚未付款", mine.orderPickUpCode(submit.getOrderId()));

        ok(mine.setPayPwd("123456", "123456"));
        Map<String, Object> pay = new HashMap<>();
        pay.put("paySn", submit.getOrderPaySn());
        pay.put("paymentId", 0);
        pay.put("paymentPasswd", "123456");
        ok(cart.pay(pay));
        assertEquals(submit.getOrderId(), tab(mine, 2).get(0).getOrderId());
        String code = ok(mine.orderPickUpCode(submit.getOrderId())).getPickUpCode();
        assertTrue(code, code.matches("\\d{6}"));
        assertEquals(code, ok(mine.orderPickUpCode(submit.getOrderId())).getPickUpCode());

        refused("只有待付款的订单可以取消", mine.cancel(submit.getOrderId()));
        refused("订单未完成，不能删除", mine.delete(submit.getOrderId()));
        refused("订单尚未发货，不能确认收货", mine.finish(submit.getOrderId()));
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("orderId", submit.getOrderId());
        evaluation.put("score", 5);
        evaluation.put("content", "好");
        refused("订单完成后才能评价", mine.evaluateSave(evaluation));
        refused("配送订单没有取件码", mine.orderPickUpCode("o2"));
        refused("该订单尚未评价", mine.evaluateDetail("o1"));
        evaluation.put("orderId", "o1");
        ok(mine.evaluateSave(evaluation));
        refused("该订单已评价", mine.evaluateSave(evaluation));

        PersonCenterDto counts = ok(mine.personCenter());
        assertEquals(tab(mine, 1).size(), counts.getNotPayCount());
        assertEquals(tab(mine, 2).size(), counts.getNotDeliverCount());
        assertEquals(tab(mine, 3).size(), counts.getNotReceivingCount());
        assertEquals(tab(mine, 4).size(), counts.getNotEvaluationCount());
    }
}
