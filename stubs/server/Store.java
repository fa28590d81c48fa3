/*
 * Part of the stand-in of the app's backend server (see StubServer): the in-memory state,
 * loaded from the plain data file /server/seed.json, and the operations several areas share.
 */
package server;

import static server.StubServer.err;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Duration PAY_TIMEOUT = Duration.ofMinutes(30);

    static final class GoodsType { String id, parentId, name, img; boolean home; }
    static final class Goods { String id, typeId, name, unit, description, detail, url; int type, salePrice; List<String> mainImgs = new ArrayList<>(); }
    static final class Ticket { int id, num, price; String goodsId, name; }
    static final class NewsType { String id, title; }
    static final class News { String id, typeId, title, img, content, url, createTime, updateTime; boolean recommend; int browseCount; List<String> goodsIds = new ArrayList<>(); }
    static final class Price { String name; int price; }
    static final class ComboItem { String id; Price facilityPrice, goodsPrice; }
    static final class Combo { String id, name, img, description, detail; int deposit; List<String> mainImgs, areas; List<ComboItem> items; }
    static final class Facility {
        String fcode, fname, img, comboId, note, bindTime, address, water, productKey, deviceSecret, version, owner;
        int state, sw, todayUse, hisUse, fstate = 1;
        transient User user;
    }
    static final class Estate { String id, regionId, name; }
    static final class Promotion { String id; int rechargeMoney, freeMoney, surplus; }
    static final class Promotions { String content; List<Promotion> list = new ArrayList<>(); }
    static final class SysMsg { int id; String msg, createTime; }
    static final class Address { String id, name, phone, address, provinceId, cityId, regionId, estateId; }
    static final class Rec { String name, kind, createTime; int num, type; }
    static final class DepositRec { String depositName, time; int depositType, type; long depositMoney; }
    static final class TicketRec { String ticketName, goodsName, createTime; int price; }
    static final class Item { String goodsId, goodsName, goodsImg, unit; int goodsMoney, goodsCount, type, ticket; }
    static final class Order {
        int id, userId, type = 1, status = 1, payType = 1, totalMoney, deductMoney, ticketMoney, payMoney, ticketNum, pointsUsed, devMoney;
        String orderId, buyerMessage, userName, phone, address, createTime, payTime, deliveryTime, receiveTime, rateTime, updated;
        List<Item> items = new ArrayList<>();
        boolean read, invoiced;
        JsonObject comment;
    }
    static final class TicketBuy { int id, userId, status, payType; Ticket ticket; String createTime; boolean invoiced; }
    static final class BucketOrder { int id, userId, num, deposit, money, status = 1; String note, createTime, payTime; }
    static final class Bill {
        int billsId, userId, type, billType, headUpType, status;
        long money;
        String orderIds, headUp, number, address, phone, openBank, account, email, remark, createTime;
    }
    static final class AfterSale {
        int id, userId, type, state;
        String orderId, fcode, content, name, phone, address, createTime, finishTime, updated;
        List<String> imgs = new ArrayList<>();
        boolean read;
    }
    static final class User {
        int id;
        String phone, password, nickName, headImg, inviteCode, invitedBy, companyName, wx, qq;
        int balance, bonus, points;
        long depositTotal, depositWithdrawal;
        Address address;
        Map<String, Integer> tickets = new LinkedHashMap<>(), cart = new LinkedHashMap<>(), smart = new LinkedHashMap<>();
        List<Rec> balanceRecords = new ArrayList<>(), pointRecords = new ArrayList<>(), depositTransfers = new ArrayList<>();
        List<DepositRec> depositRecords = new ArrayList<>();
        List<TicketRec> ticketRecords = new ArrayList<>();
        Set<Integer> readSys = new HashSet<>();
        JsonObject lastApply;
        List<Order> orders;             // seed only, moved into Store.orders
        List<BucketOrder> bucketOrders; // seed only, moved into Store.bucketOrders
    }

    // catalogue, from the seed file
    String customerService;
    int pointRate = 1;
    JsonObject advert;
    Map<String, String> articles = new HashMap<>();
    List<GoodsType> goodsTypes = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<NewsType> newsTypes = new ArrayList<>();
    List<News> news = new ArrayList<>();
    JsonArray newsBanners = new JsonArray(), homeBanners = new JsonArray(), enterprises = new JsonArray();
    List<Combo> combos = new ArrayList<>();
    List<Facility> facilities = new ArrayList<>();
    List<Estate> estates = new ArrayList<>();
    Map<String, String> regions = new HashMap<>(); // area id to name, as in the app's region.json
    Promotions rechargePromotions = new Promotions();
    List<SysMsg> systemMessages = new ArrayList<>();
    List<User> users = new ArrayList<>();

    // runtime state
    final transient Map<String, User> tokens = new HashMap<>();
    final transient Map<String, String> codes = new HashMap<>();
    final transient List<Order> orders = new ArrayList<>();
    final transient List<TicketBuy> ticketBuys = new ArrayList<>();
    final transient List<BucketOrder> bucketOrders = new ArrayList<>();
    final transient List<Bill> bills = new ArrayList<>();
    final transient List<AfterSale> afterSales = new ArrayList<>();
    final transient List<JsonObject> feedback = new ArrayList<>();
    final transient Map<String, byte[]> files = new HashMap<>();
    private transient int seq = 1000;
    private final transient Random random = new Random();

    /** Reads /server/seed.json; paths starting with "/files/" become URLs under base. */
    static Store load(String base) throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("/server/seed.json not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Store db = StubServer.GSON.fromJson(text.replace("\"/files/", "\"" + base + "files/"), Store.class);
        for (User u : db.users) {
            u.id = db.next();
            if (u.address != null) u.address.id = String.valueOf(db.next());
            for (Rec r : u.balanceRecords) if (r.createTime == null) r.createTime = now();
            for (Rec r : u.pointRecords) if (r.createTime == null) r.createTime = now();
            for (Order o : u.orders == null ? List.<Order>of() : u.orders) {
                List<Item> seedItems = o.items;
                String created = o.createTime;
                db.openOrder(o, u, o.type);
                if (created != null) o.createTime = o.updated = created;
                for (Item it : seedItems) {
                    Item full = o.type == 0 ? db.comboItem(it.goodsId) : db.item(db.goods(it.goodsId), it.goodsCount);
                    full.goodsCount = it.goodsCount;
                    o.items.add(full);
                    o.totalMoney += full.goodsMoney * full.goodsCount;
                }
                o.payMoney = o.totalMoney;
                if (o.status >= 2) o.payTime = o.createTime;
                if (o.status >= 5) o.deliveryTime = o.receiveTime = o.createTime;
                if (o.status == 6) o.rateTime = o.createTime;
                o.read = o.status != 1;
                db.orders.add(o);
            }
            for (BucketOrder b : u.bucketOrders == null ? List.<BucketOrder>of() : u.bucketOrders) {
                b.id = db.next();
                b.userId = u.id;
                if (b.createTime == null) b.createTime = now();
                db.bucketOrders.add(b);
            }
            u.orders = null;
            u.bucketOrders = null;
        }
        for (Facility f : db.facilities) {
            f.user = f.owner == null ? null : db.byPhone(f.owner);
            if (f.user != null && f.user.address != null) f.address = f.user.address.address;
        }
        return db;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    int next() {
        return ++seq;
    }

    // ---- users, tokens and SMS codes ----

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = password;
        u.inviteCode = "DT" + u.id;
        users.add(u);
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    void logoutEverywhere(User u) {
        tokens.values().removeIf(x -> x == u);
    }

    String sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw err("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[SMS] to " + phone + ": verification code " + code);
        return "验证码已发送";
    }

    void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw err("验证码错误");
    }

    void useCode(String phone, String code) {
        checkCode(phone, code);
        codes.remove(phone);
    }

    // ---- catalogue lookups ----

    String regionName(String id) {
        return id == null ? "" : regions.getOrDefault(id, "");
    }

    Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        throw err("商品不存在");
    }

    Combo comboOfItem(String itemId) {
        for (Combo c : combos) for (ComboItem i : c.items) if (i.id.equals(itemId)) return c;
        return null;
    }

    Item item(Goods g, int count) {
        Item it = new Item();
        it.goodsId = g.id;
        it.goodsName = g.name;
        it.goodsImg = g.mainImgs.isEmpty() ? "" : g.mainImgs.get(0);
        it.goodsMoney = g.salePrice;
        it.unit = g.unit;
        it.goodsCount = count;
        return it;
    }

    /** An order line for a device package item (order type 0). */
    Item comboItem(String itemId) {
        Combo c = comboOfItem(itemId);
        if (c == null) throw err("套餐不存在");
        ComboItem ci = c.items.stream().filter(i -> i.id.equals(itemId)).findFirst().get();
        Item it = new Item();
        it.goodsId = ci.id;
        it.goodsName = c.name + " " + ci.facilityPrice.name + (ci.goodsPrice == null ? "" : "+" + ci.goodsPrice.name);
        it.goodsImg = c.img;
        it.goodsMoney = ci.facilityPrice.price + (ci.goodsPrice == null ? 0 : ci.goodsPrice.price);
        it.unit = "套";
        it.type = 1;
        return it;
    }

    int ticketsOf(User u, String goodsId) {
        return u == null ? 0 : u.tickets.getOrDefault(goodsId, 0);
    }

    int ticketTotal(User u) {
        return u.tickets.values().stream().mapToInt(Integer::intValue).sum();
    }

    // ---- money, points and records ----

    static Rec rec(String name, int num, int type, String kind) {
        Rec r = new Rec();
        r.name = name;
        r.num = num;
        r.type = type;
        r.kind = kind;
        r.createTime = now();
        return r;
    }

    /** Adds (delta > 0) or deducts money from the wallet and writes a balance record. */
    void addBalance(User u, int delta, String name, String kind) {
        if (delta < 0 && u.balance < -delta) throw err("余额不足");
        u.balance += delta;
        u.bonus = Math.min(u.bonus, u.balance);
        u.balanceRecords.add(rec(name, Math.abs(delta), delta >= 0 ? 1 : 0, kind));
    }

    void addPoints(User u, int delta, String name) {
        if (delta == 0) return;
        u.points += delta;
        u.pointRecords.add(rec(name, Math.abs(delta), delta > 0 ? 1 : 0, null));
    }

    void addDeposit(User u, String name, int depositType, long money) {
        u.depositTotal += money;
        DepositRec d = new DepositRec();
        d.depositName = name;
        d.depositType = depositType;
        d.type = money >= 0 ? 1 : 0;
        d.depositMoney = Math.abs(money);
        d.time = now();
        u.depositRecords.add(d);
    }

    /** Payment info a third-party payment SDK would take; the order stays unpaid until it confirms. */
    String prepay(boolean wechat, String tradeNo, int amount) {
        if (wechat) {
            JsonObject o = new JsonObject();
            o.addProperty("appId", "stub-app");
            o.addProperty("partnerId", "stub-partner");
            o.addProperty("prepayId", "wx" + tradeNo);
            o.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign value is the fixed text "stub", and appId and partnerId are fixed too. A
            // real payment backend has to sign these fields for WeChat Pay or Alipay, so a real
            // payment SDK could not verify what this stub returns; the app can only parse it.
            o.addProperty("sign", "stub");
            return o.toString();
        }
        return "out_trade_no=" + tradeNo + "&total_amount=" + amount / 100 + "." + String.format("%02d", amount % 100) + "&sign=stub";
    }

    // ---- orders ----

    void openOrder(Order o, User u, int type) {
        o.id = next();
        o.orderId = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + o.id;
        o.userId = u.id;
        o.type = type;
        o.items = new ArrayList<>();
        o.createTime = o.updated = now();
        if (u.address != null) {
            o.userName = u.address.name;
            o.phone = u.address.phone;
            o.address = u.address.address;
        }
    }

    /** The user's order by its number or its id; unpaid orders past the time limit close first. */
    Order order(User u, String key) {
        for (Order o : orders) {
            if (o.userId == u.id && (o.orderId.equals(key) || String.valueOf(o.id).equals(key))) {
                expire(o, u);
                return o;
            }
        }
        throw err("订单不存在");
    }

    void expire(Order o, User u) {
        if (o.status == 1 && LocalDateTime.parse(o.createTime, TIME).plus(PAY_TIMEOUT).isBefore(LocalDateTime.now())) {
            close(o, u);
        }
    }

    /** Closes an unpaid order and gives back the water tickets and points it took. */
    void close(Order o, User u) {
        for (Item it : o.items) if (it.ticket > 0) u.tickets.merge(it.goodsId, it.ticket, Integer::sum);
        if (o.pointsUsed > 0) addPoints(u, o.pointsUsed, "订单取消退回");
        o.status = 0;
        touch(o);
    }

    void touch(Order o) {
        o.updated = now();
        o.read = false;
    }

    /** Pays an order from the wallet and moves it on to waiting for delivery. */
    void payFromWallet(User u, Order o) {
        if (o.payMoney > 0) addBalance(u, -o.payMoney, o.type == 0 ? "设备申领支付" : "商品订单支付", "pay");
        o.status = 2;
        o.payTime = now();
        touch(o);
        addPoints(u, o.payMoney / 100, "消费获得积分");
        if (o.type == 0 && o.devMoney > 0) addDeposit(u, o.items.get(0).goodsName + " 押金", 1, o.devMoney);
    }
}
