/*
 * Keeps a shop back end in memory: the seeded Data plus sessions, SMS codes, phone-change tokens
 * and an order list, which the request methods read and change, returning a value or throwing Fail
 * with a code and message. Signed-in methods resolve the session header through user(r), which
 * fails with 40001. checkout, buyNow and submit all price through bill(). An unpaid order (10)
 * past overTime becomes 0 only when pay, personCenter or an order lookup meets it, and after-sale
 * requests move on only when tick() runs as they are read. The constructor seeds orders before
 * refunds, since each refund looks up its order.
 */
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The state and the rules of the shop's server stand-in (see ShopServer). It is seeded from
 * shop-data.json and kept in memory; each method that ShopServer routes to answers one path,
 * computed from the state.
 * A rule that refuses throws {@link Fail}, whose code and message go back in the envelope.
 */
class Shop {

    static final int NOT_LOGGED_IN = 40001;
    static final int THIRD_UNBOUND = 10002;
    static final int REFUSED = 400;

    /** A refusal: the envelope's code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(REFUSED, msg);
        }
    }

    /** One request: its form fields and the session header. */
    static class Req {
        final Map<String, String> p;
        final String session;

        Req(Map<String, String> p, String session) {
            this.p = p;
            this.session = session;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ---- the seed (shop-data.json) ----

    static class Data {
        String platformPhone, wxAppId, wxPartnerId, alipayAppId, bonusBalanceLimit;
        List<City> cities;
        List<Store> stores;
        List<PClass> classes;
        List<GClass> goodsClasses;
        List<Goods> goods;
        List<Promotion> promotions;
        List<Banner> banners;
        List<Article> articles;
        List<User> users;
        List<Article> helpArticles;
        List<Recharge> rechargeRules;
        String goldCard, silverCard, vipArticle, inviteArticle;
        List<Reason> refundReasons;
    }

    static class City {
        String id, city, area, province, centerAddress, longitude, latitude;
        int status;
    }

    static class Store {
        String id, cityId, storeName, storeAddress, storePhone, longitude, latitude;
        String shippingFee, freeShipping, openTime, closeTime;
        int radius;
    }

    static class PClass {
        String pcId, storeId, pcName, image;
    }

    static class GClass {
        String gcId, pcId, gcName, image;
    }

    static class Goods {
        String goodsId, storeId, gcId, goodsName, subtitle, specUnit, onlinePrice, activityPrice, mobileBody;
        int stock, salenum, monthSalenum, goodsShow;
        List<String> images;
    }

    static class Promotion {
        String id, storeId, activityPicture;
        int activityType;
        List<String> goodsIds;
    }

    static class Banner {
        String storeId, picture, shopGoodsId, title, link, content;
        int type;
    }

    static class Article {
        String id, title, content;
    }

    static class User {
        String userId, phone, password, nickname, avatar, birthday, balance, bonus, payPassword;
        int sex, memberLevel;
        List<Address> addresses = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        Map<Integer, String> thirds = new HashMap<>();
        List<String> likes = new ArrayList<>();
        List<Order> orders;
        List<Water> balanceWaters = new ArrayList<>(), bonusWaters = new ArrayList<>();
        double memberPoints;
        String recommendCode;
        List<Message> messages = new ArrayList<>();
        List<Invitee> invitees = new ArrayList<>();
        List<Refund> refunds = new ArrayList<>();
    }

    static class Address {
        String addressId, name, mobPhone, areaInfo, address, longitude, latitude;
        int isDefaul;
    }

    static class Coupon {
        String id, couponName, couponAmount, limitAmount, startTime, endTime;
        boolean used;
        /** 1 unused, 2 used, 3 expired: set from used and endTime when listed. */
        int state;
    }

    static class CartLine {
        String cartId, storeId, goodsId;
        int num;
    }

    static class Line {
        Goods goods;
        int num;
        String cartId;
        String id, goodsId;
        transient Refund refund;
    }

    static class Order {
        String orderId, orderSn, paySn, userId, storeId, couponId, paymentId;
        String orderMessage, deliveryStartTime, deliveryEndTime, orderTime, paymentTime;
        int state, deliveryType;
        long overTime;
        Address address;
        List<Line> lines;
        BigDecimal goodsAmount, shippingFee, couponPrice, promoPrice, orderAmount;
        String shippingTime, finishTime, rider, riderPhone, pickUpCode;
        Evaluation evaluation;
    }

    /** What an order of these lines costs; shared by checkout, buy-now and submit. */
    static class Bill {
        Store store;
        List<Line> lines = new ArrayList<>();
        int deliveryType;
        Address address;
        Coupon coupon;
        BigDecimal total = BigDecimal.ZERO, promo = BigDecimal.ZERO, couponPrice = BigDecimal.ZERO,
                fee = BigDecimal.ZERO, amount = BigDecimal.ZERO;
    }

    private final Data d;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> phoneTokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Random random = new Random();
    private int serial;

    Shop(Data data) {
        d = data;
        seedOrders();
        seedRefunds();
    }

    // ---- helpers ----

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String to2Decimal(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double distance(Store s, double lng, double lat) {
        return distance(Double.parseDouble(s.longitude), Double.parseDouble(s.latitude), lng, lat);
    }

    private User user(Req r) {
        if (r.session.isEmpty()) throw new Fail(NOT_LOGGED_IN, "请先登录");
        String userId = sessions.get(r.session);
        if (userId == null) throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        for (User u : d.users) if (u.userId.equals(userId)) return u;
        throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    private User byPhone(String phone) {
        for (User u : d.users) if (phone.equals(u.phone)) return u;
        return null;
    }

    private Map<String, Object> session(User u) {
        String sessionId = id();
        sessions.put(sessionId, u.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sessionId", sessionId);
        return m;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private Store store(String storeId) {
        for (Store s : d.stores) if (s.id.equals(storeId)) return s;
        throw new Fail("门店不存在");
    }

    private Goods goods(String goodsId) {
        for (Goods g : d.goods) if (g.goodsId.equals(goodsId)) return g;
        return null;
    }

    /** A goods of that store that can be sold now. */
    private Goods onSale(String storeId, String goodsId) {
        Goods g = goods(goodsId);
        if (g == null || !g.storeId.equals(storeId)) throw new Fail("该门店暂无此商品");
        if (g.goodsShow != 1) throw new Fail(g.goodsName + "已下架");
        return g;
    }

    private static boolean isActivity(Goods g) {
        return g.activityPrice != null && !g.activityPrice.isEmpty();
    }

    /** What the activity takes off one unit. */
    private static BigDecimal discount(Goods g) {
        return isActivity(g) ? money(g.onlinePrice).subtract(money(g.activityPrice)) : BigDecimal.ZERO;
    }

    private static String image(Goods g) {
        return g.images == null || g.images.isEmpty() ? "" : g.images.get(0);
    }

    private static Map<String, Object> goodsRow(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", g.goodsId);
        m.put("goodsName", g.goodsName);
        m.put("goodsImage", image(g));
        m.put("subtitle", g.subtitle);
        m.put("onlinePrice", g.onlinePrice);
        m.put("specUnit", g.specUnit);
        m.put("salenum", String.valueOf(g.salenum));
        return m;
    }

    /** The pageNumber-th page (from 1) of pageSize rows. */
    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 10));
        int from = (Math.max(1, r.num("pageNumber", 1)) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private List<Goods> storeGoods(String storeId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : d.goods) if (g.storeId.equals(storeId) && g.goodsShow == 1) list.add(g);
        return list;
    }

    private static List<Map<String, Object>> rows(List<Goods> goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) list.add(goodsRow(g));
        return list;
    }

    private Map<String, Object> scope(Store s, double lng, double lat) {
        double dist = distance(s, lng, lat);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isInScope", dist <= s.radius ? 1 : 0);
        m.put("storeId", s.id);
        m.put("storeName", s.storeName);
        m.put("storeAddress", s.storeAddress);
        m.put("distance", String.valueOf(Math.round(dist)));
        return m;
    }

    private List<Store> byDistance(List<Store> stores, final double lng, final double lat) {
        List<Store> list = new ArrayList<>(stores);
        Collections.sort(list, new Comparator<Store>() {
            @Override
            public int compare(Store a, Store b) {
                return Double.compare(distance(a, lng, lat), distance(b, lng, lat));
            }
        });
        return list;
    }

    // ---- AuthApi ----

    Object login(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        User u = byPhone(phone);
        if (u == null || u.password == null || !u.password.equals(password)) throw new Fail("账号或密码错误");
        return session(u);
    }

    Object msg(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // No SMS here: the code is printed where the stand-in runs.
        System.out.println("[shop-server] SMS code for " + phone + " (type " + r.str("type") + "): " + code);
        return null;
    }

    Object vaildCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
        return phone;
    }

    Object register(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, r.str("code"));
        String password = r.need("password", "请输入密码");
        if (password.length() < 6) throw new Fail("密码不能少于6位");
        User u = newUser(phone);
        u.password = password;
        if (!r.str("thirdId").isEmpty()) u.thirds.put(r.num("thirdType", 0), r.str("thirdId"));
        return session(u);
    }

    private User newUser(String phone) {
        User u = new User();
        u.userId = id();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.avatar = "";
        u.balance = "0.00";
        u.bonus = "0.00";
        d.users.add(u);
        return u;
    }

    Object loginByThird(Req r) {
        String thirdId = r.need("id", "缺少三方账号");
        int type = r.num("type", 0);
        for (User u : d.users) if (thirdId.equals(u.thirds.get(type))) return session(u);
        throw new Fail(THIRD_UNBOUND, "该账号尚未绑定手机号");
    }

    /** Binds the account to a registered phone; an unregistered one gets 10002 and keeps its code for register. */
    Object checkThirdAccount(Req r) {
        String phone = r.need("phone", "请输入手机号");
        User u = byPhone(phone);
        if (u == null) {
            vaildCode(r);
            throw new Fail(THIRD_UNBOUND, "该手机号尚未注册，请设置密码");
        }
        checkCode(phone, r.str("code"));
        String thirdId = r.need("thirdId", "缺少三方账号");
        u.thirds.put(r.num("thirdType", 0), thirdId);
        return session(u);
    }

    Object forgetPassword(Req r) {
        String phone = r.need("phone", "请输入手机号");
        User u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        checkCode(phone, r.str("code"));
        String password = r.need("password", "请输入新密码");
        if (password.length() < 6) throw new Fail("密码不能少于6位");
        u.password = password;
        return null;
    }

    Object checkPhone(Req r) {
        User u = user(r);
        if (!r.str("phone").equals(u.phone)) throw new Fail("手机号与当前账号不符");
        checkCode(u.phone, r.str("phoneCode"));
        String token = id();
        phoneTokens.put(u.userId, token);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        return m;
    }

    Object updatePhoneToNew(Req r) {
        User u = user(r);
        if (!r.str("token").equals(phoneTokens.get(u.userId))) throw new Fail("请先验证原手机号");
        String phone = r.need("newPhone", "请输入新手机号");
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, r.str("phoneCode"));
        phoneTokens.remove(u.userId);
        u.phone = phone;
        return null;
    }

    Object viewAritle(Req r) {
        for (Article a : d.articles) if (a.id.equals(r.str("id"))) return a;
        throw new Fail("文章不存在");
    }

    /** Answers both AuthApi.profile (UserInfoDto) and MineApi.profile (ProfileDto). */
    Object profile(Req r) {
        User u = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("phone", u.phone);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        return m;
    }

    // ---- HomeApi ----

    Object getServiceCity(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cityList", d.cities);
        return m;
    }

    Object getStoresByCity(Req r) {
        String cityId = r.str("id");
        List<Store> stores = new ArrayList<>();
        for (Store s : d.stores) if (cityId.isEmpty() || s.cityId.equals(cityId)) stores.add(s);
        double lng = r.dbl("longitude"), lat = r.dbl("latitude");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store s : byDistance(stores, lng, lat)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("storeName", s.storeName);
            m.put("storeAddress", s.storeAddress);
            m.put("storePhone", s.storePhone);
            m.put("distance", String.valueOf(Math.round(distance(s, lng, lat))));
            list.add(m);
        }
        return list;
    }

    Object isDeliveryScope(Req r) {
        double lng = r.dbl("longitude"), lat = r.dbl("latitude");
        for (Store s : byDistance(d.stores, lng, lat)) {
            if (distance(s, lng, lat) <= s.radius) return scope(s, lng, lat);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isInScope", 0);
        return m;
    }

    /** The stores of the named city (all stores when no city matches), nearest first. */
    Object getDataOutScope(Req r) {
        double lng = r.dbl("longitude"), lat = r.dbl("latitude");
        String name = r.str("city");
        List<Store> stores = new ArrayList<>();
        for (City c : d.cities) {
            if (!name.isEmpty() && (name.contains(c.city) || c.city.contains(name))) {
                for (Store s : d.stores) if (s.cityId.equals(c.id)) stores.add(s);
            }
        }
        if (stores.isEmpty()) stores.addAll(d.stores);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store s : byDistance(stores, lng, lat)) list.add(scope(s, lng, lat));
        return list;
    }

    Object getIndexData(Req r) {
        String storeId = store(r.str("storeId")).id;
        List<Map<String, Object>> classList = new ArrayList<>();
        for (PClass c : d.classes) {
            if (!c.storeId.equals(storeId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pcId", c.pcId);
            m.put("pcName", c.pcName);
            m.put("image", c.image);
            classList.add(m);
        }
        List<Map<String, Object>> promotionList = new ArrayList<>();
        for (Promotion p : d.promotions) {
            if (!p.storeId.equals(storeId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("activityType", p.activityType);
            m.put("activityPicture", p.activityPicture);
            promotionList.add(m);
        }
        List<Banner> bannerList = new ArrayList<>();
        for (Banner b : d.banners) if (b.storeId.equals(storeId)) bannerList.add(b);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classList", classList);
        m.put("promotionList", promotionList);
        m.put("bannerList", bannerList);
        return m;
    }

    /** The store's goods, best sellers first. */
    Object topGoods(Req r) {
        List<Goods> list = storeGoods(store(r.str("storeId")).id);
        Collections.sort(list, new Comparator<Goods>() {
            @Override
            public int compare(Goods a, Goods b) {
                return b.salenum - a.salenum;
            }
        });
        return rows(page(list, r));
    }

    /** Sort: 10 as listed, 20 by sales, 30 price high to low, 40 price low to high. */
    Object goodsSearch(Req r) {
        String keyword = r.str("keyword");
        List<Goods> list = new ArrayList<>();
        for (Goods g : storeGoods(store(r.str("storeId")).id)) {
            if (g.goodsName.contains(keyword) || (g.subtitle != null && g.subtitle.contains(keyword))) list.add(g);
        }
        final int sort = r.num("sort", 10);
        if (sort != 10) {
            Collections.sort(list, new Comparator<Goods>() {
                @Override
                public int compare(Goods a, Goods b) {
                    if (sort == 20) return b.salenum - a.salenum;
                    int c = money(a.onlinePrice).compareTo(money(b.onlinePrice));
                    return sort == 30 ? -c : c;
                }
            });
        }
        return rows(page(list, r));
    }

    /** The goods of promotion "activityId", or every activity goods of the store without one. */
    Object activityGoodsList(Req r) {
        String storeId = store(r.str("storeId")).id;
        String promotionId = r.str("activityId");
        List<Goods> list = new ArrayList<>();
        for (Goods g : storeGoods(storeId)) {
            if (promotionId.isEmpty()) {
                if (isActivity(g)) list.add(g);
            } else {
                for (Promotion p : d.promotions) {
                    if (p.id.equals(promotionId) && p.goodsIds.contains(g.goodsId)) list.add(g);
                }
            }
        }
        return rows(page(list, r));
    }

    Object goodsDetail(Req r) {
        Goods g = onSale(r.str("storeId"), r.str("goodsId"));
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("id", g.goodsId);
        goods.put("goodsId", g.goodsId);
        goods.put("goodsName", g.goodsName);
        goods.put("subtitle", g.subtitle);
        goods.put("shareDescription", g.goodsName + " " + g.subtitle);
        goods.put("mobileBody", g.mobileBody);
        goods.put("goodsShow", String.valueOf(g.goodsShow));
        goods.put("specUnit", g.specUnit);
        goods.put("onlinePrice", g.onlinePrice);
        goods.put("activityPrice", isActivity(g) ? g.activityPrice : "0");
        goods.put("isActivityGoods", isActivity(g));
        goods.put("salenum", String.valueOf(g.salenum));
        goods.put("monthSalenum", String.valueOf(g.monthSalenum));
        goods.put("goodsBanner", g.images);
        goods.put("bannerNum", String.valueOf(g.images.size()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods", goods);
        return m;
    }

    Object myLikes(Req r) {
        User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (GClass c : d.goodsClasses) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gcId", c.gcId);
            m.put("gcName", c.gcName);
            m.put("image", c.image);
            m.put("isCheck", u.likes.contains(c.gcId));
            list.add(m);
        }
        return list;
    }

    Object selectLikes(Req r) {
        User u = user(r);
        List<String> ids = new ArrayList<>();
        for (String id : r.str("gcIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            boolean known = false;
            for (GClass c : d.goodsClasses) known |= c.gcId.equals(id.trim());
            if (!known) throw new Fail("分类不存在");
            ids.add(id.trim());
        }
        u.likes = ids;
        return null;
    }

    Object platformPhone(Req r) {
        return d.platformPhone;
    }

    // ---- CategoryApi ----

    Object storeOneClass(Req r) {
        String storeId = store(r.str("storeId")).id;
        List<Map<String, Object>> list = new ArrayList<>();
        for (PClass c : d.classes) {
            if (!c.storeId.equals(storeId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pcId", c.pcId);
            m.put("pcName", c.pcName);
            m.put("image", c.image);
            list.add(m);
        }
        return list;
    }

    /** The goods classes under first-level class pcId, each with the store's goods in it. */
    Object storeClassGoods(Req r) {
        String storeId = store(r.str("storeId")).id;
        String pcId = r.need("pcId", "请选择分类");
        List<Map<String, Object>> list = new ArrayList<>();
        for (GClass c : d.goodsClasses) {
            if (!c.pcId.equals(pcId)) continue;
            List<Map<String, Object>> goodList = new ArrayList<>();
            for (Goods g : storeGoods(storeId)) {
                if (!g.gcId.equals(c.gcId)) continue;
                Map<String, Object> row = goodsRow(g);
                row.remove("salenum");
                goodList.add(row);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gcId", c.gcId);
            m.put("gcName", c.gcName);
            m.put("goodList", goodList);
            list.add(m);
        }
        return list;
    }

    // ---- CartApi (and HomeApi's add and count) ----

    /** The number of units of goods on sale in the user's cart of that store. */
    Object count(Req r) {
        User u = user(r);
        int count = 0;
        for (CartLine l : u.cart) {
            Goods g = goods(l.goodsId);
            if (l.storeId.equals(r.str("storeId")) && g != null && g.goodsShow == 1) count += l.num;
        }
        return String.valueOf(count);
    }

    Object add(Req r) {
        User u = user(r);
        String storeId = store(r.str("storeId")).id;
        Goods g = onSale(storeId, r.str("goodsId"));
        int count = r.num("count", 1);
        if (count < 1) throw new Fail("数量不能小于1");
        CartLine line = null;
        for (CartLine l : u.cart) if (l.storeId.equals(storeId) && l.goodsId.equals(g.goodsId)) line = l;
        int num = (line == null ? 0 : line.num) + count;
        if (num > g.stock) throw new Fail(g.goodsName + "库存不足");
        if (line == null) {
            line = new CartLine();
            line.cartId = id();
            line.storeId = storeId;
            line.goodsId = g.goodsId;
            u.cart.add(line);
        }
        line.num = num;
        return null;
    }

    Object cartList(Req r) {
        User u = user(r);
        String storeId = store(r.str("storeId")).id;
        List<Map<String, Object>> valid = new ArrayList<>();
        List<Map<String, Object>> failure = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, promo = BigDecimal.ZERO;
        int totalNum = 0;
        for (CartLine l : u.cart) {
            if (!l.storeId.equals(storeId)) continue;
            Goods g = goods(l.goodsId);
            BigDecimal amount = money(g.onlinePrice).multiply(BigDecimal.valueOf(l.num));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cartId", l.cartId);
            m.put("goodsId", g.goodsId);
            m.put("goodsName", g.goodsName);
            m.put("goodsImage", image(g));
            m.put("specUnit", g.specUnit);
            m.put("goodsPayPrice", g.onlinePrice);
            m.put("goodsPayAmount", to2Decimal(amount));
            if (g.goodsShow != 1) {
                m.put("itemTotalNum", String.valueOf(l.num));
                failure.add(m);
                continue;
            }
            m.put("itemTotalNum", l.num);
            m.put("costPrice", g.onlinePrice);
            m.put("disPrice", to2Decimal(discount(g)));
            m.put("activityGoods", isActivity(g) ? 1 : 0);
            valid.add(m);
            total = total.add(amount);
            promo = promo.add(discount(g).multiply(BigDecimal.valueOf(l.num)));
            totalNum += l.num;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalAmount", to2Decimal(total));
        m.put("totalNum", String.valueOf(totalNum));
        m.put("promisAmount", to2Decimal(promo));
        m.put("cartItemResultList", valid);
        m.put("failureGoodsList", failure);
        return m;
    }

    /** Sets the count of one line. */
    Object update(Req r) {
        User u = user(r);
        CartLine line = null;
        for (CartLine l : u.cart) if (l.cartId.equals(r.str("cartId"))) line = l;
        if (line == null) throw new Fail("购物车商品不存在");
        int num = r.num("num", 0);
        if (num < 1) throw new Fail("数量不能小于1");
        Goods g = onSale(line.storeId, line.goodsId);
        if (num > g.stock) throw new Fail(g.goodsName + "库存不足");
        line.num = num;
        return null;
    }

    /** Removes the lines of the comma-joined cartIds. */
    Object remove(Req r) {
        User u = user(r);
        List<String> ids = Arrays.asList(r.need("cartIds", "请选择商品").split(","));
        int before = u.cart.size();
        for (int i = u.cart.size() - 1; i >= 0; i--) {
            if (ids.contains(u.cart.get(i).cartId)) u.cart.remove(i);
        }
        if (u.cart.size() == before) throw new Fail("购物车商品不存在");
        return null;
    }

    Object getCoupons(Req r) {
        User u = user(r);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (c.used || c.endTime.compareTo(today) < 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("couponName", c.couponName);
            m.put("couponAmount", c.couponAmount);
            m.put("limitAmount", c.limitAmount);
            m.put("endTime", c.endTime);
            list.add(m);
        }
        return list;
    }

    /**
     * Prices the chosen cart lines (cartIds), or for buy-now (cartIds empty or "0") count units
     * of goodsId. orderTotalPrice sums the lines at their online price, promoPrice what the
     * activities take off, the coupon needs its limit reached, delivery (type 1) costs the store's
     * fee below its free-shipping amount, pickup nothing.
     */
    private Bill bill(User u, Req r, String couponKey) {
        Bill b = new Bill();
        b.store = store(r.str("storeId"));
        b.deliveryType = r.num("deliveryType", 1);
        String cartIds = r.str("cartIds");
        if (cartIds.isEmpty() || cartIds.equals("0")) {
            Line line = new Line();
            line.goods = onSale(b.store.id, r.need("goodsId", "请选择商品"));
            line.num = Math.max(1, r.num("count", 1));
            b.lines.add(line);
        } else {
            for (String cartId : cartIds.split(",")) {
                CartLine found = null;
                for (CartLine l : u.cart) if (l.cartId.equals(cartId) && l.storeId.equals(b.store.id)) found = l;
                if (found == null) throw new Fail("购物车商品不存在");
                Line line = new Line();
                line.goods = onSale(b.store.id, found.goodsId);
                line.num = found.num;
                line.cartId = cartId;
                b.lines.add(line);
            }
        }
        for (Line l : b.lines) {
            if (l.num > l.goods.stock) throw new Fail(l.goods.goodsName + "库存不足");
            BigDecimal n = BigDecimal.valueOf(l.num);
            b.total = b.total.add(money(l.goods.onlinePrice).multiply(n));
            b.promo = b.promo.add(discount(l.goods).multiply(n));
        }
        BigDecimal goodsPay = b.total.subtract(b.promo);
        if (b.deliveryType == 1) {
            String addressId = r.str("addressId");
            for (Address a : u.addresses) {
                if (addressId.isEmpty() ? a.isDefaul == 1 : a.addressId.equals(addressId)) b.address = a;
            }
            if (!addressId.isEmpty() && b.address == null) throw new Fail("收货地址不存在");
            if (goodsPay.compareTo(money(b.store.freeShipping)) < 0) b.fee = money(b.store.shippingFee);
        }
        String couponId = r.str(couponKey);
        if (!couponId.isEmpty() && !couponId.equals("0")) {
            for (Coupon c : u.coupons) if (c.id.equals(couponId) && !c.used) b.coupon = c;
            if (b.coupon == null) throw new Fail("优惠券不可用");
            if (goodsPay.compareTo(money(b.coupon.limitAmount)) < 0) throw new Fail("未达到优惠券使用门槛");
            b.couponPrice = money(b.coupon.couponAmount).min(goodsPay);
        }
        b.amount = goodsPay.subtract(b.couponPrice).add(b.fee);
        return b;
    }

    private Object summary(Bill b) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line l : b.lines) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", l.goods.goodsId);
            m.put("goodsName", l.goods.goodsName);
            m.put("goodsImage", image(l.goods));
            m.put("specUnit", l.goods.specUnit);
            m.put("goodsPayPrice", l.goods.onlinePrice);
            m.put("goodsPayAmount", to2Decimal(money(l.goods.onlinePrice).multiply(BigDecimal.valueOf(l.num))));
            m.put("itemTotalNum", l.num);
            lines.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storeName", b.store.storeName);
        m.put("storeAddress", b.store.storeAddress);
        m.put("address", b.address);
        m.put("deliveryType", b.deliveryType);
        m.put("cartOrderVoList", lines);
        m.put("orderTotalPrice", to2Decimal(b.total));
        m.put("shippingFee", to2Decimal(b.fee));
        m.put("couponPrice", to2Decimal(b.couponPrice));
        m.put("promoPrice", to2Decimal(b.promo));
        m.put("orderAmount", to2Decimal(b.amount));
        return m;
    }

    Object checkout(Req r) {
        User u = user(r);
        if (r.str("cartIds").isEmpty() || r.str("cartIds").equals("0")) throw new Fail("请选择要购买的商品");
        return summary(bill(u, r, "couponId"));
    }

    Object buyNow(Req r) {
        return summary(bill(user(r), r, "couponId"));
    }

    /** Hourly slots between the store's opening and closing, today (from the next hour on) and the next two days. */
    Object times(Req r) {
        user(r);
        Store s = store(r.str("storeId"));
        int open = Integer.parseInt(s.openTime.substring(0, 2));
        int close = Integer.parseInt(s.closeTime.substring(0, 2));
        Calendar day = Calendar.getInstance();
        int earliest = day.get(Calendar.HOUR_OF_DAY) + 1;
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<Map<String, Object>> slots = new ArrayList<>();
            for (int h = Math.max(open, i == 0 ? earliest : 0); h < close; h++) {
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("deliverTime", String.format(Locale.US, "%02d:00", h));
                slot.put("deliverEndTime", String.format(Locale.US, "%02d:00", h + 1));
                slots.add(slot);
            }
            if (!slots.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deliveryDates", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
                m.put("weekDay", i == 0 ? "今天" : i == 1 ? "明天" : weekDays[day.get(Calendar.DAY_OF_WEEK) - 1]);
                m.put("times", slots);
                list.add(m);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** Makes an unpaid order (state 10, 30 minutes to pay) of the bill and takes its lines out of the cart. */
    Object submit(Req r) {
        User u = user(r);
        Bill b = bill(u, r, "couponIds");
        if (b.deliveryType == 1) {
            if (b.address == null) throw new Fail("请选择收货地址");
            if (distance(b.store, Double.parseDouble(b.address.longitude), Double.parseDouble(b.address.latitude)) > b.store.radius) {
                throw new Fail("收货地址超出门店配送范围");
            }
        }
        if (r.str("deliveryStartTime").isEmpty()) throw new Fail(b.deliveryType == 1 ? "请选择送达时间" : "请选择自提时间");
        Order o = new Order();
        o.orderId = id();
        o.orderSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format(Locale.US, "%04d", ++serial);
        o.paySn = "P" + o.orderSn;
        o.userId = u.userId;
        o.storeId = b.store.id;
        o.state = 10;
        o.deliveryType = b.deliveryType;
        o.address = b.address;
        o.lines = b.lines;
        o.goodsAmount = b.total;
        o.promoPrice = b.promo;
        o.couponPrice = b.couponPrice;
        o.shippingFee = b.fee;
        o.orderAmount = b.amount;
        o.couponId = b.coupon == null ? null : b.coupon.id;
        o.orderMessage = r.str("orderMessages");
        o.deliveryStartTime = r.str("deliveryStartTime");
        o.deliveryEndTime = r.str("deliveryEndTime");
        o.orderTime = now();
        o.overTime = System.currentTimeMillis() + 30 * 60 * 1000L;
        orders.add(o);
        if (b.coupon != null) b.coupon.used = true;
        for (Line l : b.lines) {
            l.id = id();
            l.goods.stock -= l.num;
            for (int i = u.cart.size() - 1; i >= 0; i--) {
                if (u.cart.get(i).cartId.equals(l.cartId)) u.cart.remove(i);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("orderPaySn", o.paySn);
        m.put("totalAmount", to2Decimal(o.orderAmount));
        m.put("balance", u.balance);
        m.put("paymentId", "");
        return m;
    }

    /**
     * Pays the order of paySn. paymentId 0 takes the balance at once (pay password needed);
     * 16 (WeChat) answers the app's pay request parameters, 7 (Alipay) the order string; those two
     * leave the order unpaid, since no payment provider is reachable here.
     */
    Object pay(Req r) {
        User u = user(r);
        Order o = null;
        for (Order x : orders) if (x.paySn.equals(r.str("paySn")) && x.userId.equals(u.userId)) o = x;
        if (o == null) throw new Fail("订单不存在");
        if (o.state == 10 && System.currentTimeMillis() > o.overTime) o.state = 0;
        if (o.state != 10) throw new Fail(o.state == 0 ? "订单已取消" : "订单已支付");
        String paymentId = r.str("paymentId");
        Map<String, Object> m = new LinkedHashMap<>();
        switch (paymentId) {
            case "0":
                if (u.payPassword == null) throw new Fail("请先设置支付密码");
                if (!u.payPassword.equals(r.str("paymentPasswd"))) throw new Fail("支付密码错误");
                if (money(u.balance).compareTo(o.orderAmount) < 0) throw new Fail("余额不足");
                credit(u, false, o.orderAmount.negate(), "订单支付");
                o.state = 20;
                o.paymentId = paymentId;
                o.paymentTime = now();
                return m;
            default:
                return payRequest(paymentId, o.paySn, o.orderAmount, "鲜果园订单");
        }
    }

    /**
     * What the app hands the pay SDK for paySn: WeChat's (16) request parameters or Alipay's (7)
     * order string. Nothing is paid by it; only the provider's notice could, and none is reachable.
     */
    private Object payRequest(String paymentId, String paySn, BigDecimal amount, String subject) {
        Map<String, Object> m = new LinkedHashMap<>();
        switch (paymentId) {
            case "16":
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", d.wxAppId);
                wx.put("partnerid", d.wxPartnerId);
                wx.put("prepayid", "wx" + id());
                wx.put("noncestr", id());
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", Integer.toHexString((paySn + wx.get("prepayid")).hashCode()).toUpperCase(Locale.US));
                m.put("tocodeurl", wx);
                return m;
            case "7":
                m.put("tocodeurl", "app_id=" + d.alipayAppId + "&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content={\"out_trade_no\":\"" + paySn + "\",\"total_amount\":\"" + to2Decimal(amount)
                        + "\",\"subject\":\"" + subject + "\"}&sign_type=RSA2&sign=" + id());
                return m;
            default:
                throw new Fail("不支持的支付方式");
        }
    }

    // ---- MineApi ----

    Object personCenter(Req r) {
        User u = user(r);
        int[] counts = new int[4];
        for (Order o : orders) {
            if (!o.userId.equals(u.userId)) continue;
            if (o.state == 10 && System.currentTimeMillis() > o.overTime) o.state = 0;
            if (o.state == 10) counts[0]++;
            if (o.state == 20) counts[1]++;
            if (o.state == 30) counts[2]++;
            if (o.state == 40 && o.evaluation == null) counts[3]++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("balance", u.balance);
        m.put("bonus", u.bonus);
        m.put("memberLevel", u.memberLevel);
        m.put("unReadMsgNum", unread(u));
        m.put("notPayCount", counts[0]);
        m.put("notDeliverCount", counts[1]);
        m.put("notReceivingCount", counts[2]);
        m.put("notEvaluationCount", counts[3]);
        return m;
    }

    Object checkSetPayPwd(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSetPayPwd", user(r).payPassword != null);
        return m;
    }

    Object setPayPwd(Req r) {
        User u = user(r);
        String password = r.str("password");
        if (!password.matches("\\d{6}")) throw new Fail("支付密码须为6位数字");
        if (!password.equals(r.str("checkPassword"))) throw new Fail("两次输入的密码不一致");
        u.payPassword = password;
        return null;
    }

    Object getBalanceAmout(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balanceAmout", user(r).balance);
        m.put("getBonusBalanceLimit", d.bonusBalanceLimit);
        return m;
    }

    Object addressList(Req r) {
        return user(r).addresses;
    }

    /** The URL under which ShopServer keeps the uploaded file (UploadFileDto and UploadDto read "result"). */
    Object upload(Req r) {
        user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", r.need("upload", "请选择文件"));
        return m;
    }

    // ---- pay password ----

    Object validOldPayPassword(Req r) {
        String old = user(r).payPassword;
        if (old == null || !old.equals(r.str("oldPassword"))) throw new Fail("原支付密码错误");
        return null;
    }

    /** The code goes to the session user's phone, kept as msg keeps the codes. */
    Object sendCode(Req r) {
        Map<String, String> p = new HashMap<>();
        p.put("phone", user(r).phone);
        p.put("type", "payPassword");
        return msg(new Req(p, r.session));
    }

    Object validCode(Req r) {
        checkCode(user(r).phone, r.need("code", "请输入验证码"));
        return null;
    }

    // ---- orders ----

    static class Evaluation {
        int score;
        String content, createTime;
    }

    /** Puts the orders seeded under each user in the order list, priced as a bill prices them. */
    private void seedOrders() {
        for (User u : d.users) {
            if (u.orders == null) continue;
            for (Order o : u.orders) {
                Store s = store(o.storeId);
                o.userId = u.userId;
                o.paySn = "P" + o.orderSn;
                o.goodsAmount = o.promoPrice = o.couponPrice = BigDecimal.ZERO;
                for (Line l : o.lines) {
                    l.goods = goods(l.goodsId);
                    o.goodsAmount = o.goodsAmount.add(money(l.goods.onlinePrice).multiply(BigDecimal.valueOf(l.num)));
                    o.promoPrice = o.promoPrice.add(discount(l.goods).multiply(BigDecimal.valueOf(l.num)));
                }
                BigDecimal pay = o.goodsAmount.subtract(o.promoPrice);
                boolean fee = o.deliveryType == 1 && pay.compareTo(money(s.freeShipping)) < 0;
                o.shippingFee = fee ? money(s.shippingFee) : BigDecimal.ZERO;
                o.orderAmount = pay.add(o.shippingFee);
                for (Address a : u.addresses) if (o.deliveryType == 1 && a.isDefaul == 1) o.address = a;
                if (o.state == 10) o.overTime = System.currentTimeMillis() + 30 * 60 * 1000L;
                orders.add(o);
            }
        }
    }

    /** The user's order of that id. */
    private Order order(User u, String orderId) {
        for (Order o : orders(u)) if (o.orderId.equals(orderId)) return o;
        throw new Fail("订单不存在");
    }

    /** The user's orders, newest first; an unpaid one past its time is closed first. */
    private List<Order> orders(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userId.equals(u.userId)) continue;
            if (o.state == 10 && System.currentTimeMillis() > o.overTime) o.state = 0;
            list.add(o);
        }
        return list;
    }

    private static void entry(List<Map<String, Object>> log, String info, String time) {
        if (time == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stateInfo", info);
        m.put("createTime", time);
        log.add(0, m);
    }

    /** The order's log from its times, newest first. */
    private static List<Map<String, Object>> log(Order o) {
        List<Map<String, Object>> log = new ArrayList<>();
        entry(log, "订单已提交，等待付款", o.orderTime);
        entry(log, "订单已付款，商家备货中", o.paymentTime);
        entry(log, o.deliveryType == 1 ? "骑手" + o.rider + "已取货，正在配送" : "商家已拣货，请到店自提", o.shippingTime);
        String end = o.state == 0 ? "订单已关闭" : o.deliveryType == 1 ? "已确认收货，订单完成" : "已提货，订单完成";
        String at = o.state == 0 && o.finishTime == null
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(o.overTime)) : o.finishTime;
        entry(log, end, o.state == 0 || o.state == 40 ? at : null);
        return log;
    }

    /** An order as the detail reads it (OrderDetailDto); the list reads the same row (OrderDto). */
    private Map<String, Object> row(User u, Order o) {
        Store s = store(o.storeId);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Line l : o.lines) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("goodsId", l.goods.goodsId);
            m.put("goodsName", l.goods.goodsName);
            m.put("goodsImage", image(l.goods));
            m.put("specUnit", l.goods.specUnit);
            m.put("goodsPrice", l.goods.onlinePrice);
            m.put("goodsNum", String.valueOf(l.num));
            m.put("refundId", l.refund == null ? null : l.refund.refundId);
            m.put("refundState", l.refund == null ? 0 : l.refund.state);
            goods.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("orderSn", o.orderSn);
        m.put("paySn", o.paySn);
        m.put("paymentId", o.paymentId);
        m.put("payment", to2Decimal(o.orderAmount));
        m.put("state", o.state);
        m.put("evaluateState", o.evaluation == null ? 0 : 1);
        m.put("deliveryType", o.deliveryType);
        m.put("storeId", s.id);
        m.put("storeName", s.storeName);
        m.put("storePhone", s.storePhone);
        m.put("receiverName", o.address == null ? u.nickname : o.address.name);
        m.put("receiverMobile", o.address == null ? u.phone : o.address.mobPhone);
        m.put("receiverAddress", o.address == null ? s.storeAddress : o.address.areaInfo + " " + o.address.address);
        m.put("rider", o.rider);
        m.put("riderPhone", o.riderPhone);
        m.put("deliveryStartTime", o.deliveryStartTime);
        m.put("deliveryEndTime", o.deliveryEndTime);
        m.put("orderMessage", o.orderMessage);
        m.put("goodsAmount", to2Decimal(o.goodsAmount));
        m.put("shippingFee", to2Decimal(o.shippingFee));
        m.put("couponPrice", to2Decimal(o.couponPrice));
        m.put("orderAmount", to2Decimal(o.orderAmount));
        m.put("orderTime", o.orderTime);
        m.put("paymentTime", o.paymentTime);
        m.put("shippingTime", o.shippingTime);
        m.put("finishTime", o.finishTime);
        m.put("overTime", o.overTime);
        m.put("orderGoodsList", goods);
        m.put("shopOrderLogList", log(o));
        return m;
    }

    /** orderStatus 0 all, 1 unpaid (10), 2 paid (20), 3 shipped (30), 4 finished and not evaluated (40). */
    Object orderList(Req r) {
        User u = user(r);
        int status = r.num("orderStatus", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders(u)) {
            if (status > 0 && (o.state != status * 10 || status == 4 && o.evaluation != null)) continue;
            list.add(row(u, o));
        }
        return page(list, r);
    }

    Object orderDetail(Req r) {
        User u = user(r);
        return row(u, order(u, r.str("orderId")));
    }

    Object cancelOrder(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.state != 10) throw new Fail("只有待付款的订单可以取消");
        o.state = 0;
        o.finishTime = now();
        return null;
    }

    Object deleteOrder(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.state != 0 && o.state != 40) throw new Fail("订单未完成，不能删除");
        orders.remove(o);
        return null;
    }

    /** Confirms receipt of a shipped order, or the pickup of a picked one. */
    Object finishOrder(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.state != 30) throw new Fail(o.state == 40 ? "订单已确认收货" : "订单尚未发货，不能确认收货");
        o.state = 40;
        o.finishTime = now();
        return null;
    }

    /** The code a paid pickup order is picked up with at its store; made when first asked for. */
    Object orderPickUpCode(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.deliveryType == 1) throw new Fail("配送订单没有取件码");
        if (o.state != 20 && o.state != 30) throw new Fail(o.state == 10 ? "订单尚未付款" : o.state == 40 ? "订单已提货" : "订单已关闭");
        if (o.pickUpCode == null) o.pickUpCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
        Store s = store(o.storeId);
        String end = o.deliveryEndTime == null ? "" : o.deliveryEndTime.substring(o.deliveryEndTime.indexOf(' ') + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("pickUpCode", o.pickUpCode);
        m.put("stroreName", s.storeName);
        m.put("storeAddress", s.storeAddress);
        m.put("pickUpTime", o.deliveryStartTime + "-" + end);
        m.put("lng", Double.parseDouble(s.longitude));
        m.put("lat", Double.parseDouble(s.latitude));
        return m;
    }

    Object orderLog(Req r) {
        Order o = order(user(r), r.str("orderId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rider", o.rider);
        m.put("riderPhone", o.riderPhone);
        m.put("shopOrderLogList", log(o));
        return m;
    }

    /** The user's picked-up pickup orders, newest first. */
    Object verifyList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders(user(r))) {
            if (o.deliveryType == 1 || o.state != 40) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.orderId);
            m.put("orderSn", o.orderSn);
            m.put("storeName", store(o.storeId).storeName);
            m.put("pickUpCode", o.pickUpCode);
            m.put("verifyTime", o.finishTime);
            list.add(m);
        }
        return page(list, r);
    }

    /** A finished order is evaluated once: a score of 1 to 5 and a text. */
    Object evaluateSave(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.state != 40) throw new Fail("订单完成后才能评价");
        if (o.evaluation != null) throw new Fail("该订单已评价");
        int score = r.num("score", 0);
        if (score < 1 || score > 5) throw new Fail("请选择评分");
        Evaluation e = new Evaluation();
        e.score = score;
        e.content = r.need("content", "请输入评价内容");
        e.createTime = now();
        o.evaluation = e;
        return o.orderId;
    }

    Object evaluateDetail(Req r) {
        Order o = order(user(r), r.str("orderId"));
        if (o.evaluation == null) throw new Fail("该订单尚未评价");
        return o.evaluation;
    }

    // ---- third-party accounts, feedback, help ----

    /** The fields of GetThreeDto by third-party type as the app sends it: 1 QQ, 2 WeChat, 3 Weibo. */
    private static final String[] THIRD_FIELDS = {null, "qqId", "wechatId", "sinaId"};
    private final List<String[]> feedbacks = new ArrayList<>();

    /** The SMS code kept for the phone, or null. */
    String smsCode(String phone) {
        return codes.get(phone);
    }

    Object getThree(Req r) {
        User u = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        for (int type = 1; type < THIRD_FIELDS.length; type++) m.put(THIRD_FIELDS[type], u.thirds.get(type));
        return m;
    }

    private static int thirdType(Req r) {
        int type = r.num("type", 0);
        if (type < 1 || type >= THIRD_FIELDS.length) throw new Fail("不支持的账号类型");
        return type;
    }

    Object bindThree(Req r) {
        User u = user(r);
        int type = thirdType(r);
        String thirdId = r.need("id", "缺少三方账号");
        for (User o : d.users) if (o != u && thirdId.equals(o.thirds.get(type))) throw new Fail("该账号已绑定其他用户");
        u.thirds.put(type, thirdId);
        return null;
    }

    Object unBindThree(Req r) {
        if (user(r).thirds.remove(thirdType(r)) == null) throw new Fail("该账号尚未绑定");
        return null;
    }

    Object feedBack(Req r) {
        User u = user(r);
        feedbacks.add(new String[]{u.userId, r.need("content", "请输入反馈内容"), now()});
        return null;
    }

    Object getHelpAritle(Req r) {
        return d.helpArticles;
    }

    // ---- wallet and addresses ----

    static class Water {
        String id, amount, remark, createTime;
    }

    static class Recharge {
        String id, rechargeAmount, couponAmount;
    }

    /** Changes the balance (the reward when bonus) by delta and writes its ledger row, newest first. */
    void credit(User u, boolean bonus, BigDecimal delta, String remark) {
        Water w = new Water();
        w.id = id();
        w.amount = (delta.signum() < 0 ? "" : "+") + to2Decimal(delta);
        w.remark = remark;
        w.createTime = now();
        if (bonus) {
            u.bonus = to2Decimal(money(u.bonus).add(delta));
            u.bonusWaters.add(0, w);
        } else {
            u.balance = to2Decimal(money(u.balance).add(delta));
            u.balanceWaters.add(0, w);
        }
    }

    Object getRewardAmout(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rewardAmout", user(r).bonus);
        return m;
    }

    Object getBalanceWaters(Req r) {
        return page(user(r).balanceWaters, r);
    }

    Object getBonusWaters(Req r) {
        return page(user(r).bonusWaters, r);
    }

    /** Takes amount off the reward, to the account of type 1 WeChat, 2 Alipay or 3 bank card. */
    Object withdrawal(Req r) {
        User u = user(r);
        int type = r.num("type", 0);
        if (type < 1 || type > 3) throw new Fail("请选择提现方式");
        r.need("account", "请填写提现账号");
        r.need("userName", "请填写真实姓名");
        if (type == 3) r.need("bankName", "请填写开户银行");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("amount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new Fail("请输入正确的提现金额");
        if (amount.compareTo(money(u.bonus)) > 0) throw new Fail("提现金额不能超过奖励金余额");
        credit(u, true, amount.negate(), "提现到" + new String[]{"微信", "支付宝", "银行卡"}[type - 1]);
        return null;
    }

    Object getRechargeList(Req r) {
        user(r);
        return d.rechargeRules;
    }

    /** The pay request of recharge rule ruleId; the balance rises only when the provider reports it paid. */
    Object walletRecharge(Req r) {
        user(r);
        for (Recharge rule : d.rechargeRules) {
            if (!rule.id.equals(r.str("ruleId"))) continue;
            String paySn = "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format(Locale.US, "%04d", ++serial);
            return payRequest(r.str("payType"), paySn, money(rule.rechargeAmount), "鲜果园余额充值");
        }
        throw new Fail("充值规则不存在");
    }

    /**
     * Adds an address (no addressId) or replaces one, so orders keep the address they were sent to.
     * A new one needs its position; a changed one keeps its own unless one is sent. Setting a
     * default clears the others.
     */
    Object saveOrUpdateAddress(Req r) {
        User u = user(r);
        Address a = new Address();
        a.addressId = r.str("addressId");
        int at = -1;
        for (int i = 0; i < u.addresses.size(); i++) if (u.addresses.get(i).addressId.equals(a.addressId)) at = i;
        if (!a.addressId.isEmpty() && at < 0) throw new Fail("收货地址不存在");
        a.name = r.need("name", "请输入收货人姓名");
        a.mobPhone = r.need("mobPhone", "请输入手机号");
        if (!a.mobPhone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        a.areaInfo = r.need("areaInfo", "请输入所在地区");
        a.address = r.need("address", "请输入详细地址");
        a.longitude = r.str("longitude");
        a.latitude = r.str("latitude");
        if (at >= 0 && a.longitude.isEmpty()) {
            a.longitude = u.addresses.get(at).longitude;
            a.latitude = u.addresses.get(at).latitude;
        }
        try {
            Double.parseDouble(a.longitude);
            Double.parseDouble(a.latitude);
        } catch (NumberFormatException e) {
            throw new Fail("未能获取地址位置，请开启定位");
        }
        a.isDefaul = r.num("isDefaul", 0) == 1 ? 1 : 0;
        if (a.isDefaul == 1) for (Address x : u.addresses) x.isDefaul = 0;
        if (at < 0) {
            a.addressId = id();
            u.addresses.add(a);
        } else {
            u.addresses.set(at, a);
        }
        return null;
    }

    Object deleteAddress(Req r) {
        String addressId = r.str("addressId");
        if (!user(r).addresses.removeIf(a -> a.addressId.equals(addressId))) throw new Fail("收货地址不存在");
        return null;
    }

    // ---- person info, login password, VIP, messages, coupons, invitations ----

    static class Message {
        String messageId, title, content, createTime;
        int isRead;
    }

    static class Invitee {
        String nickname, avatar, createTime, reward;
    }

    /** Sessions that passed validOldPassword; only they may set a new password. */
    private final java.util.Set<String> passwordChecked = new java.util.HashSet<>();

    /** Changes the profile fields that are sent. */
    Object updateProfile(Req r) {
        User u = user(r);
        if (r.p.containsKey("nickname")) u.nickname = r.need("nickname", "请输入昵称");
        if (r.p.containsKey("sex")) u.sex = r.num("sex", u.sex);
        if (r.p.containsKey("birthday")) u.birthday = r.str("birthday");
        if (r.p.containsKey("avatar")) u.avatar = r.need("avatar", "请上传头像");
        return null;
    }

    Object validOldPassword(Req r) {
        User u = user(r);
        if (!r.str("oldPassword").equals(u.password)) throw new Fail("原密码错误");
        passwordChecked.add(r.session);
        return null;
    }

    /** Sets the new password once the old one was checked in this session; every session of the user ends. */
    Object modifyPassWord(Req r) {
        User u = user(r);
        if (!passwordChecked.contains(r.session)) throw new Fail("请先验证原密码");
        String password = r.need("newPassword", "请输入新密码");
        if (password.length() < 6 || password.length() > 16) throw new Fail("密码须为6-16位");
        if (!password.equals(r.str("checkNewPassword"))) throw new Fail("两次输入的密码不一致");
        u.password = password;
        passwordChecked.remove(r.session);
        sessions.values().removeIf(u.userId::equals);
        return null;
    }

    Object getMemberPoints(Req r) {
        User u = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberPoints", u.memberPoints);
        m.put("memberLevel", u.memberLevel);
        m.put("goldCard", d.goldCard);
        m.put("silverCard", d.silverCard);
        m.put("contont", d.vipArticle);
        m.put("avatar", u.avatar);
        return m;
    }

    private int unread(User u) {
        int n = 0;
        for (Message x : u.messages) if (x.isRead == 0) n++;
        return n;
    }

    private Message message(Req r) {
        for (Message x : user(r).messages) if (x.messageId.equals(r.str("messageId"))) return x;
        throw new Fail("消息不存在");
    }

    Object messageList(Req r) {
        return page(user(r).messages, r);
    }

    Object messageView(Req r) {
        return message(r);
    }

    Object readmsg(Req r) {
        message(r).isRead = 1;
        return null;
    }

    /** The user's coupons in that state; a used one is used, else one past its end date expired. */
    private List<Coupon> coupons(User u, int state) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            c.state = c.used ? 2 : c.endTime.compareTo(today) < 0 ? 3 : 1;
            if (c.state == state) list.add(c);
        }
        return list;
    }

    Object getCouponCount(Req r) {
        User u = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unUseCount", coupons(u, 1).size());
        m.put("isUseCount", coupons(u, 2).size());
        m.put("expireCount", coupons(u, 3).size());
        return m;
    }

    Object getCouponList(Req r) {
        return page(coupons(user(r), r.num("state", 1)), r);
    }

    Object getRecommend(Req r) {
        return page(user(r).invitees, r);
    }

    Object getRecommendCodeAndAritle(Req r) {
        User u = user(r);
        if (u.recommendCode == null) u.recommendCode = id().substring(0, 6).toUpperCase(Locale.US);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contont", d.inviteArticle);
        m.put("recommendCode", u.recommendCode);
        return m;
    }

    // ---- after-sale ----

    static class Reason {
        String id, reasonInfo;
        /** The order states the reason is offered in. */
        List<Integer> states;
    }

    /** An after-sale request: type 1 refund only, 2 return and refund; states as AfterSaleDetailActivity reads them. */
    static class Refund {
        String refundId, refundSn, orderId, refundReason, remark, addressId, amount, createTime, finishTime;
        int type, state;
        long remainTime;
        List<String> lineIds, images = new ArrayList<>();
        /** The negotiation history, newest first (ConsultDto). */
        List<Consult> log = new ArrayList<>();
        transient Order order;
    }

    static class Consult {
        String nickname, avatar, createTime, content;
        List<String> pictures;
    }

    /** How long the store, or the buyer, has for each step. */
    private static final long STEP = 48 * 3600 * 1000L;

    private void seedRefunds() {
        for (User u : d.users) {
            for (Refund f : u.refunds) {
                f.order = order(u, f.orderId);
                f.remainTime = System.currentTimeMillis() + STEP;
                for (Line l : lines(f.order, f.lineIds)) l.refund = f;
            }
        }
    }

    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String id : joined.split(",")) if (!id.trim().isEmpty()) list.add(id.trim());
        return list;
    }

    /** The order's lines of these order-goods ids or goods ids. */
    private static List<Line> lines(Order o, List<String> ids) {
        List<Line> list = new ArrayList<>();
        for (String id : ids) {
            Line found = null;
            for (Line l : o.lines) if (id.equals(l.id) || id.equals(l.goods.goodsId)) found = l;
            if (found == null) throw new Fail("该订单没有此商品");
            if (!list.contains(found)) list.add(found);
        }
        if (list.isEmpty()) throw new Fail("请选择退款商品");
        return list;
    }

    /** A paid order of the user, which after-sale is open to. */
    private Order afterSaleOrder(User u, String orderId) {
        Order o = order(u, orderId);
        if (o.state != 20 && o.state != 30 && o.state != 40) throw new Fail("该订单不能申请售后");
        return o;
    }

    /** What the lines were paid (after the activities, less their share of the coupon), and that share. */
    private static BigDecimal[] paid(Order o, List<Line> lines) {
        BigDecimal pay = BigDecimal.ZERO;
        for (Line l : lines) {
            pay = pay.add(money(l.goods.onlinePrice).subtract(discount(l.goods)).multiply(BigDecimal.valueOf(l.num)));
        }
        BigDecimal all = o.goodsAmount.subtract(o.promoPrice);
        BigDecimal coupon = all.signum() == 0 ? all : o.couponPrice.multiply(pay).divide(all, 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{pay.subtract(coupon), coupon};
    }

    private static void log(Refund f, String who, String avatar, String content, List<String> pictures) {
        Consult c = new Consult();
        c.nickname = who;
        c.avatar = avatar;
        c.createTime = now();
        c.content = content;
        c.pictures = pictures;
        f.log.add(0, c);
    }

    /** The steps the buyer may still change or cancel: with the store (1, 4), to return (2), to answer the store (6). */
    private static boolean open(Refund f) {
        return f.state == 1 || f.state == 2 || f.state == 4 || f.state == 6;
    }

    /**
     * The store's side, played by the clock: a step past its time moves on. The store agrees to
     * what it left unanswered (a refund is paid, a return awaits the goods), checks returned goods
     * and pays; a buyer who lets a step pass closes the request.
     */
    private Refund tick(User u, Refund f) {
        String store = store(f.order.storeId).storeName;
        while ((open(f) || f.state == 3) && System.currentTimeMillis() > f.remainTime) {
            if (f.state == 1 && f.type == 2) {
                f.state = 2;
                f.remainTime += STEP;
                log(f, store, "", "商家同意了退货申请，请将商品退回门店", null);
            } else if (f.state == 2 || f.state == 6) {
                end(f, 100, store, "", "买家超时未处理，退款关闭");
            } else {
                if ("0".equals(f.order.paymentId)) credit(u, false, money(f.amount), "售后退款");
                end(f, 5, store, "", "退款成功，¥" + f.amount + "已原路退回");
            }
        }
        return f;
    }

    private static void end(Refund f, int state, String who, String avatar, String content) {
        f.state = state;
        f.finishTime = now();
        log(f, who, avatar, content, null);
    }

    private Refund refund(User u, String id) {
        for (Refund f : u.refunds) if (f.refundId.equals(id)) return tick(u, f);
        throw new Fail("售后单不存在");
    }

    /** Takes the amount, reason, note and photos of an application or a change; the store has it again (state 1). */
    private void apply(User u, Refund f, Req r, String reasonKey, String noteKey, String imagesKey, String step) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("returnAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入退款金额");
        }
        BigDecimal max = paid(f.order, lines(f.order, f.lineIds))[0];
        if (amount.signum() <= 0) throw new Fail("请输入退款金额");
        if (amount.compareTo(max) > 0) throw new Fail("退款金额最多为¥" + to2Decimal(max));
        f.refundReason = r.need(reasonKey, "请选择退款原因");
        f.amount = to2Decimal(amount);
        if (!r.str(noteKey).isEmpty()) f.remark = r.str(noteKey);
        if (!r.str(imagesKey).isEmpty()) f.images = ids(r.str(imagesKey));
        f.state = 1;
        f.remainTime = System.currentTimeMillis() + STEP;
        log(f, u.nickname, u.avatar, step + "，退款金额：¥" + f.amount + "，退款原因：" + f.refundReason
                + (f.remark == null ? "" : "，说明：" + f.remark), f.images);
    }

    /** The reasons offered for the order's state: before shipping, or after. */
    Object reasonList(Req r) {
        Order o = afterSaleOrder(user(r), r.str("orderId"));
        List<Reason> list = new ArrayList<>();
        for (Reason x : d.refundReasons) if (x.states.contains(o.state)) list.add(x);
        return list;
    }

    Object getRefundAmount(Req r) {
        Order o = afterSaleOrder(user(r), r.str("orderId"));
        return to2Decimal(paid(o, lines(o, ids(r.str("shopOrderGoodsIds"))))[0]);
    }

    Object applyReturn(Req r) {
        User u = user(r);
        Refund f = new Refund();
        f.order = afterSaleOrder(u, r.str("orderId"));
        f.type = r.num("type", 0);
        if (f.type != 1 && f.type != 2) throw new Fail("请选择售后类型");
        if (f.type == 2 && f.order.state == 20) throw new Fail("订单尚未发货，请申请仅退款");
        List<Line> lines = lines(f.order, ids(r.str("goodsIds")));
        for (Line l : lines) if (l.refund != null) throw new Fail(l.goods.goodsName + "已申请过售后");
        if (f.type == 2) {
            for (Address a : u.addresses) if (a.addressId.equals(r.str("addressId"))) f.addressId = a.addressId;
            if (f.addressId == null) throw new Fail("请选择提货地址");
        }
        f.lineIds = new ArrayList<>();
        for (Line l : lines) f.lineIds.add(l.id);
        apply(u, f, r, "refundReason", "remark", "returnImages", "买家发起了" + (f.type == 1 ? "仅退款" : "退货退款") + "申请");
        f.refundId = id();
        f.refundSn = "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format(Locale.US, "%04d", ++serial);
        f.orderId = f.order.orderId;
        f.createTime = now();
        for (Line l : lines) l.refund = f;
        u.refunds.add(f);
        return null;
    }

    /** The user's requests, newest first (RefundListDto). */
    Object refundList(Req r) {
        User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = u.refunds.size() - 1; i >= 0; i--) {
            Refund f = tick(u, u.refunds.get(i));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Line l : lines(f.order, f.lineIds)) goods.add(goodsRow(l.goods));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.refundId);
            m.put("shopName", store(f.order.storeId).storeName);
            m.put("returnType", f.type);
            m.put("returnStatus", f.state);
            m.put("appOrderGoodsDtos", goods);
            list.add(m);
        }
        return page(list, r);
    }

    /** One request (RefundDtailDto); each line gets its share of the amount. */
    Object refundDetail(Req r) {
        Refund f = refund(user(r), r.str("id"));
        List<Line> lines = lines(f.order, f.lineIds);
        BigDecimal[] paid = paid(f.order, lines);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Line l : lines) {
            Map<String, Object> g = goodsRow(l.goods);
            g.put("goodsNum", String.valueOf(l.num));
            g.put("refundAmount", to2Decimal(money(f.amount).multiply(paid(f.order, Collections.singletonList(l))[0])
                    .divide(paid[0], 2, RoundingMode.HALF_UP)));
            g.put("createTime", f.createTime);
            goods.add(g);
        }
        String way = f.order.paymentId;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refundId", f.refundId);
        m.put("orderId", f.orderId);
        m.put("refundSn", f.refundSn);
        m.put("refundType", f.type);
        m.put("state", f.state);
        m.put("refundReason", f.refundReason);
        m.put("remark", f.remark);
        m.put("refundAmount", f.amount);
        m.put("refundRealAmount", f.amount);
        m.put("refundCouponAmount", to2Decimal(paid[1]));
        m.put("returnWay", "16".equals(way) ? "weixinMobilePaymentPlugin" : "7".equals(way) ? "alipayMobilePaymentPlugin" : "balancePaymentPlugin");
        m.put("remainTime", f.remainTime);
        m.put("finishTime", f.finishTime);
        m.put("storePhone", store(f.order.storeId).storePhone);
        m.put("shopRefundGoodses", goods);
        return m;
    }

    Object refundModify(Req r) {
        User u = user(r);
        Refund f = refund(u, r.str("id"));
        if (!open(f)) throw new Fail("该售后单当前不能修改");
        apply(u, f, r, "reasonInfo", "buyerMessage", "picInfo", "买家修改了申请");
        return null;
    }

    Object cancelRefund(Req r) {
        User u = user(r);
        Refund f = refund(u, r.str("id"));
        if (!open(f)) throw new Fail("该售后单已结束");
        end(f, 8, u.nickname, u.avatar, "买家撤销了申请");
        return null;
    }

    /** The buyer has sent the goods of a return back: the store checks them (state 3). */
    Object resend(Req r) {
        User u = user(r);
        Refund f = refund(u, r.str("refundId"));
        if (f.type != 2 || f.state != 2) throw new Fail("当前不需要退货");
        f.state = 3;
        f.remainTime = System.currentTimeMillis() + STEP;
        log(f, u.nickname, u.avatar, "买家已将商品退回门店", null);
        return null;
    }

    Object consult(Req r) {
        return refund(user(r), r.str("refundId")).log;
    }
}
