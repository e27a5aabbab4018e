package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's server, which can't be had here: a small working replacement that the
 * tests and the start run in-process on a free loopback port. It takes the app's form-encoded
 * POSTs at the paths of api/*.java, knows the session the app sends in the "sessionId" header,
 * keeps its state in memory seeded from shop-data.json (cities, stores with position and delivery
 * radius, goods classes and goods, promotions, banners, users with addresses, coupons and carts),
 * and answers in the envelope JsonResult reads: {"code": 200, "msg": ..., "data": ...}, 40001 when
 * a call needs a login and has no valid session, another code with a message when a rule refuses.
 * The rules are in {@link Shop}. Seeded users: 13800000001 / 123456 and 13800000002 / 654321.
 */
public class ShopServer {

    private interface Route {
        Object answer(Shop.Req r);
    }

    private final HttpServer server;
    private final Shop shop;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    /** Uploaded files by their path, served back on GET. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    private ShopServer(HttpServer server, Shop shop) {
        this.server = server;
        this.shop = shop;
        routes();
    }

    /** Starts a stand-in with fresh state from shop-data.json on a free port of 127.0.0.1. */
    public static ShopServer start() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            Shop.Data data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Shop.Data.class);
            for (Shop.User u : data.users) {
                for (Shop.CartLine l : u.cart) l.cartId = "cart-" + u.userId + "-" + l.goodsId;
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            final ShopServer shopServer = new ShopServer(http, new Shop(data));
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    shopServer.handle(exchange);
                }
            });
            http.start();
            return shopServer;
        } catch (IOException e) {
            throw new IllegalStateException("shop server stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:port/", the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code the stand-in keeps for the phone (it sends no SMS): what a test reads for the inbox. */
    public String smsCode(String phone) {
        synchronized (shop) {
            return shop.smsCode(phone);
        }
    }

    private void routes() {
        final Shop s = shop;
        // AuthApi
        routes.put("api/auths/login.json", r -> s.login(r));
        routes.put("api/common/msg", r -> s.msg(r));
        routes.put("api/user/profile.json", r -> s.profile(r));
        routes.put("api/auths/register.json", r -> s.register(r));
        routes.put("api/user/checkPhone.json", r -> s.checkPhone(r));
        routes.put("api/auths/loginByThird.json", r -> s.loginByThird(r));
        routes.put("api/auths/checkThirdAccount", r -> s.checkThirdAccount(r));
        routes.put("api/article/viewAritle.json", r -> s.viewAritle(r));
        routes.put("api/user/updatePhoneToNew.json", r -> s.updatePhoneToNew(r));
        routes.put("api/common/vaildCode", r -> s.vaildCode(r));
        routes.put("store/auth/forgetPassword.json", r -> s.forgetPassword(r));
        // HomeApi
        routes.put("api/index/getStoresByCity", r -> s.getStoresByCity(r));
        routes.put("api/index/getServiceCity", r -> s.getServiceCity(r));
        routes.put("api/index/isDeliveryScope", r -> s.isDeliveryScope(r));
        routes.put("api/index/getIndexData", r -> s.getIndexData(r));
        routes.put("api/index/topGoods", r -> s.topGoods(r));
        routes.put("api/cart/count", r -> s.count(r));
        routes.put("api/goods/activityGoodsList", r -> s.activityGoodsList(r));
        routes.put("api/goods/goodsSearch", r -> s.goodsSearch(r));
        routes.put("api/index/myLikes.json", r -> s.myLikes(r));
        routes.put("api/goods/goodsDetail", r -> s.goodsDetail(r));
        routes.put("api/cart/add", r -> s.add(r));
        routes.put("api/index/getDataOutScope", r -> s.getDataOutScope(r));
        routes.put("api/index/selectLikes.json", r -> s.selectLikes(r));
        routes.put("api/common/platformPhone", r -> s.platformPhone(r));
        // CategoryApi
        routes.put("api/goods/storeOneClass", r -> s.storeOneClass(r));
        routes.put("api/goods/storeClassGoods", r -> s.storeClassGoods(r));
        // CartApi
        routes.put("api/cart/update", r -> s.update(r));
        routes.put("api/cart/cartList", r -> s.cartList(r));
        routes.put("api/order/pay", r -> s.pay(r));
        routes.put("api/cart/times", r -> s.times(r));
        routes.put("api/cart/remove", r -> s.remove(r));
        routes.put("api/cart/getCoupons", r -> s.getCoupons(r));
        routes.put("api/cart/checkout", r -> s.checkout(r));
        routes.put("api/cart/buyNow", r -> s.buyNow(r));
        routes.put("api/order/submit", r -> s.submit(r));
        // MineApi
        routes.put("api/user/personCenter.json", r -> s.personCenter(r));
        routes.put("api/user/checkSetPayPwd.json", r -> s.checkSetPayPwd(r));
        routes.put("api/user/setPayPwd.json", r -> s.setPayPwd(r));
        routes.put("api/wealth/getBalanceAmout.json", r -> s.getBalanceAmout(r));
        routes.put("api/address/addressList.json", r -> s.addressList(r));
        routes.put("api/common/upload", r -> s.upload(r));
        // pay password
        routes.put("api/user/validOldPayPassword.json", r -> s.validOldPayPassword(r));
        routes.put("api/user/sendCode.json", r -> s.sendCode(r));
        routes.put("api/user/validCode.json", r -> s.validCode(r));
        // orders
        routes.put("api/order/list", r -> s.orderList(r));
        routes.put("api/order/detail", r -> s.orderDetail(r));
        routes.put("api/order/cancel", r -> s.cancelOrder(r));
        routes.put("api/order/delete", r -> s.deleteOrder(r));
        routes.put("api/order/finish", r -> s.finishOrder(r));
        routes.put("api/order/orderPickUpCode", r -> s.orderPickUpCode(r));
        routes.put("api/order/log", r -> s.orderLog(r));
        routes.put("api/order/verifyList", r -> s.verifyList(r));
        routes.put("api/evaluate/save.json", r -> s.evaluateSave(r));
        routes.put("api/evaluate/view.json", r -> s.evaluateDetail(r));
        // after-sale
        routes.put("api/refund/reasonList", r -> s.reasonList(r));
        routes.put("api/refund/getRefundAmount.json", r -> s.getRefundAmount(r));
        routes.put("api/refund/applyReturn.json", r -> s.applyReturn(r));
        routes.put("api/refund/list.json", r -> s.refundList(r));
        routes.put("api/refund/detail.json", r -> s.refundDetail(r));
        routes.put("api/refund/cancel.json", r -> s.cancelRefund(r));
        routes.put("api/refund/resend", r -> s.resend(r));
        routes.put("api/refund/refundModify", r -> s.refundModify(r));
        routes.put("api/refund/consult", r -> s.consult(r));
        // third-party accounts, feedback, help
        routes.put("api/user/getThree.json", r -> s.getThree(r));
        routes.put("api/user/bindThree.json", r -> s.bindThree(r));
        routes.put("api/user/unBindThree.json", r -> s.unBindThree(r));
        routes.put("api/article/feedBack.json", r -> s.feedBack(r));
        routes.put("api/article/getHelpAritle.json", r -> s.getHelpAritle(r));
        // wallet and addresses
        routes.put("api/wealth/getRewardAmout.json", r -> s.getRewardAmout(r));
        routes.put("api/wealth/getBonusWaters.json", r -> s.getBonusWaters(r));
        routes.put("api/wealth/getBalanceWaters.json", r -> s.getBalanceWaters(r));
        routes.put("api/wealth/withdrawal.json", r -> s.withdrawal(r));
        routes.put("api/wealth/getRechargeList.json", r -> s.getRechargeList(r));
        routes.put("api/wealth/walletRecharge.json", r -> s.walletRecharge(r));
        routes.put("api/address/saveOrUpdateAddress.json", r -> s.saveOrUpdateAddress(r));
        routes.put("api/address/deleteAddress.json", r -> s.deleteAddress(r));
        // person info, login password, VIP, messages, coupons, invitations
        routes.put("api/user/updateProfile.json", r -> s.updateProfile(r));
        routes.put("api/user/validOldPassword.json", r -> s.validOldPassword(r));
        routes.put("api/user/modifyPassWord.json", r -> s.modifyPassWord(r));
        routes.put("api/user/getMemberPoints.json", r -> s.getMemberPoints(r));
        routes.put("api/message/list.json", r -> s.messageList(r));
        routes.put("api/message/view.json", r -> s.messageView(r));
        routes.put("api/message/readmsg.json", r -> s.readmsg(r));
        routes.put("api/user/getCouponCount.json", r -> s.getCouponCount(r));
        routes.put("api/user/getCouponList.json", r -> s.getCouponList(r));
        routes.put("api/user/getRecommend.json", r -> s.getRecommend(r));
        routes.put("api/article/getRecommendCodeAndAritle.json", r -> s.getRecommendCodeAndAritle(r));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (uploads.containsKey(path)) {
                send(exchange, "application/octet-stream", uploads.get(path));
                return;
            } else if (route == null) {
                reply.put("code", 404);
                reply.put("msg", "接口不存在：" + path);
            } else {
                Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                byte[] body = read(exchange.getRequestBody());
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                } else if (type != null && type.startsWith("multipart/form-data")) {
                    multipart(body, type.replaceFirst(".*boundary=", ""), params);
                }
                String session = exchange.getRequestHeaders().getFirst("sessionId");
                Object data;
                synchronized (shop) {
                    data = route.answer(new Shop.Req(params, session == null ? "" : session.trim()));
                }
                reply.put("code", 200);
                reply.put("msg", "成功");
                reply.put("data", data);
            }
        } catch (Shop.Fail f) {
            reply.clear();
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.clear();
            reply.put("code", 500);
            reply.put("msg", "服务器错误：" + e);
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * Reads the parts of a multipart body: a field goes into params by its name; a file is kept
     * under upload/ and its URL goes into params under "upload".
     */
    private void multipart(byte[] body, String boundary, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + "/" + file.group(1);
                uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                params.put("upload", baseUrl() + path);
            } else if (name.find()) {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
