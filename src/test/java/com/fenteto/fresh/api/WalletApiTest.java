package com.fenteto.fresh.api;

import android.app.Application;

import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.dto.BalanceWatersDto;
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
import static org.junit.Assert.assertTrue;

/**
 * The server stand-in's wallet and address rules that the screens do not reach: a balance pay's
 * ledger row, an Alipay recharge, refused withdrawals and addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletApiTest {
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

    private static <T> JsonResult<T> call(Observable<JsonResult<T>> observable) {
        return observable.toBlocking().first();
    }

    private static MineApi logIn() {
        Http.initHttp(RuntimeEnvironment.getApplication());
        Http.user_session = call(Http.http.createApi(AuthApi.class).login("13800000001", "123456")).data.getSessionId();
        return Http.http.createApi(MineApi.class);
    }

    @Test
    public void balancePayWritesItsLedgerRowAndRechargesAndWithdrawalsFollowTheirRules() {
        MineApi mine = logIn();
        CartApi cart = Http.http.createApi(CartApi.class);
        call(mine.setPayPwd("123456", "123456"));
        Map<String, Object> order = new HashMap<>();
        order.put("storeId", "s1");
        order.put("goodsId", "g2");
        order.put("cartIds", "0");
        order.put("deliveryType", 2);
        order.put("deliveryStartTime", "10:00");
        Map<String, Object> pay = new HashMap<>();
        pay.put("paySn", call(cart.submit(order)).data.getOrderPaySn());
        pay.put("paymentId", 0);
        pay.put("paymentPasswd", "123456");
        assertEquals(200, call(cart.pay(pay)).code);
        assertEquals("190.10", call(mine.getBalanceAmout()).data.getBalanceAmout());
        BalanceWatersDto row = call(mine.getBalanceWaters(new HashMap<>())).data.get(0);
        assertEquals("-9.90 订单支付", row.getAmount() + " " + row.getRemark());

        String alipay = call(mine.walletRechargeApilay("r3", 7)).data.getTocodeurl();
        assertTrue(alipay, alipay.contains("\"total_amount\":\"500.00\""));
        assertEquals("充值规则不存在", call(mine.walletRecharge("r9", 16)).msg);
        assertEquals("190.10", call(mine.getBalanceAmout()).data.getBalanceAmout());

        Map<String, Object> withdrawal = new HashMap<>();
        withdrawal.put("type", 2);
        withdrawal.put("account", "xiaoxian@example.com");
        withdrawal.put("userName", "王小鲜");
        for (String amount : new String[]{"abc", "0", "0.001"}) {
            withdrawal.put("amount", amount);
            assertEquals("请输入正确的提现金额", call(mine.withdrawal(withdrawal)).msg);
        }
        assertEquals("12.00", call(mine.getRewardAmout()).data.getRewardAmout());
    }

    @Test
    public void aNewAddressNeedsAPositionAndAChangedOneKeepsItsOwn() {
        MineApi mine = logIn();
        Map<String, Object> address = new HashMap<>();
        address.put("name", "李小果");
        address.put("mobPhone", "13900000009");
        address.put("areaInfo", "浙江省 杭州市 西湖区");
        address.put("address", "文一路8号");
        assertEquals("未能获取地址位置，请开启定位", call(mine.saveOrUpdateAddress(address)).msg);

        address.put("addressId", "a1");
        assertEquals(200, call(mine.saveOrUpdateAddress(address)).code);
        List<AddressListDto> list = call(mine.addressList()).data;
        assertEquals(1, list.size());
        assertEquals("李小果 120.1350 30.2820", list.get(0).getName() + " " + list.get(0).getLongitude() + " " + list.get(0).getLatitude());

        address.put("addressId", "a9");
        assertEquals("收货地址不存在", call(mine.saveOrUpdateAddress(address)).msg);
        assertEquals("收货地址不存在", call(mine.deleteAddress("a9")).msg);
    }
}
