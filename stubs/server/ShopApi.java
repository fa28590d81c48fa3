/*
 * Part of the stand-in of the app's backend server (see StubServer): goods and their types,
 * cart and warning (smart) cart, goods orders and their payment, water tickets, news, the home
 * page and invoices.
 */
package server;

import static server.StubServer.blank;
import static server.StubServer.err;
import static server.StubServer.m;
import static server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;

        // ---- goods ----
        s.get("APP/API/goodsType/nodeById/{id}", false, r -> {
            String id = r.p("id");
            Store.GoodsType t = db.goodsTypes.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
            if (t == null && !id.equals("0")) throw err("分类不存在");
            return typeNode(db, id, t == null ? "全部" : t.name, t == null ? "" : t.img);
        });
        s.post("APP/API/goods/search", false, r -> {
            String type = r.s("secondClassId");
            return m("list", db.goods.stream()
                    .filter(g -> blank(type) || type.equals("0") || g.typeId.equals(type) || type.equals(parentOf(db, g.typeId)))
                    .map(g -> goodsJson(db, r.user, g)).toList());
        });
        s.post("APP/API/goods/search/{page}", false, r -> {
            String name = r.s("name");
            String type = r.s("type");
            List<Map<String, Object>> all = db.goods.stream()
                    .filter(g -> blank(name) || g.name.toLowerCase().contains(name.trim().toLowerCase()))
                    .filter(g -> blank(type) || String.valueOf(g.type).equals(type))
                    .map(g -> goodsJson(db, r.user, g)).toList();
            return m("list", page(all, r.pi("page")));
        });
        s.get("APP/API/goods/showById/{id}", false, r -> {
            Store.Goods g = db.goods(r.p("id"));
            return m("id", g.id, "name", g.name, "description", g.description, "detail", g.detail, "mainImgs", g.mainImgs,
                    "salePrice", g.salePrice, "ticketNum", db.ticketsOf(r.user, g.id), "type", g.type, "unit", g.unit, "url", g.url);
        });

        // ---- cart and warning cart: goods id -> count ----
        s.get("APP/API/CarPay/show", true, r -> cartJson(db, r.user, r.user.cart));
        s.post("APP/API/CarPay/add/{gid}", true, r -> addTo(db, r.user.cart, r.p("gid"), 1));
        s.post("APP/API/CarPay/add/{gid}/{count}", true, r -> addTo(db, r.user.cart, r.p("gid"), r.pi("count")));
        s.post("APP/API/CarPay/minus/{gid}", true, r -> minus(r.user.cart, r.p("gid")));
        s.post("APP/API/CarPay/remove", true, r -> remove(r.user.cart, r.bodyStrings()));
        s.post("APP/API/SmartOrder/show", true, r -> cartJson(db, r.user, r.user.smart));
        s.post("APP/API/SmartOrder/add", true, r -> {
            List<String> ids = r.bodyStrings();
            if (ids.isEmpty()) throw err("请选择商品");
            for (String id : ids) addTo(db, r.user.smart, id, 1);
            return "添加成功";
        });
        s.post("APP/API/SmartOrder/minus/{gid}", true, r -> minus(r.user.smart, r.p("gid")));
        s.post("APP/API/SmartOrder/remove", true, r -> remove(r.user.smart, r.bodyStrings()));

        // ---- goods orders ----
        s.post("APP/API/ApplyEquipmentOrders/createNormalOrder", true, r -> createOrder(db, r));
        s.post("APP/API/ApplyEquipmentOrders/orderPay/{orderNumber}", true, r -> {
            Store.Order o = db.order(r.user, r.p("orderNumber"));
            if (o.status != 1) throw err(o.status == 0 ? "订单已关闭" : "订单已支付");
            if (o.payType != 2) return db.prepay(o.payType == 1, o.orderId, o.payMoney);
            db.payFromWallet(r.user, o);
            return "success";
        });
        s.get("APP/API/ApplyEquipmentOrders/cancelOrder/{orderId}", true, r -> {
            Store.Order o = db.order(r.user, r.p("orderId"));
            if (o.status != 1) throw err("只有待支付的订单可以取消");
            db.close(o, r.user);
            return "订单已取消";
        });
        s.get("APP/API/ApplyEquipmentOrders/againOneMoreOrder/{orderNumber}", true, r -> {
            Store.Order o = db.order(r.user, r.p("orderNumber"));
            if (o.type == 0) throw err("设备订单不能再来一单");
            for (Store.Item it : o.items) addTo(db, r.user.cart, it.goodsId, it.goodsCount);
            return "已加入购物车";
        });
        s.post("APP/API/ApplyEquipmentOrders/addComments", true, r -> {
            Store.Order o = db.order(r.user, r.s("orderId"));
            if (o.status != 5) throw err("该订单当前不能评价");
            o.comment = r.obj().deepCopy();
            o.status = 6;
            o.rateTime = Store.now();
            db.touch(o);
            return "评价成功";
        });
        s.get("APP/API/ApplyEquipmentOrders/list/{state}/{page}", true, r -> {
            int state = r.pi("state");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Order o : db.orders) {
                if (o.userId != r.user.id) continue;
                db.expire(o, r.user);
                if (state == -1 || o.status == state) {
                    all.add(0, m("id", o.id, "orderId", o.orderId, "status", o.status, "type", o.type, "orderRecordItems", o.items));
                }
            }
            return m("list", page(all, r.pi("page")));
        });
        s.get("APP/API/ApplyEquipmentOrders/show/{number}", true, r -> {
            Store.Order o = db.order(r.user, r.p("number"));
            return m("id", o.id, "orderId", o.orderId, "status", o.status, "type", o.type, "payType", o.payType,
                    "userName", o.userName, "phone", o.phone, "address", o.address, "buyerMessage", o.buyerMessage,
                    "createTime", o.createTime, "deliveryTime", o.deliveryTime, "receiveTime", o.receiveTime, "rateTime", o.rateTime,
                    "totalMoney", o.totalMoney, "deductMoney", o.deductMoney, "ticketNum", o.ticketNum, "payMoney", o.payMoney,
                    "orderRecordItems", o.items);
        });

        // ---- water tickets ----
        s.get("APP/API/ticket/list/{goodsId}", false, r -> m("list", db.tickets.stream()
                .filter(t -> t.goodsId.equals(r.p("goodsId")))
                .map(t -> m("id", t.id, "name", t.name, "goodsId", t.goodsId, "goodsName", db.goods(t.goodsId).name, "price", t.price, "num", t.num))
                .toList()));
        s.post("APP/API/ticket/pay", true, r -> {
            int id = r.i("ticketId", 0);
            Store.Ticket t = db.tickets.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> err("水票不存在"));
            Store.TicketBuy b = new Store.TicketBuy();
            b.id = db.next();
            b.userId = r.user.id;
            b.ticket = t;
            b.payType = r.i("payType", 0);
            b.createTime = Store.now();
            db.ticketBuys.add(b);
            if (b.payType != 2) return db.prepay(b.payType == 0, "T" + b.id, t.price);
            db.addBalance(r.user, -t.price, "购买水票", "pay");
            b.status = 1;
            r.user.tickets.merge(t.goodsId, t.num, Integer::sum);
            Store.TicketRec rec = new Store.TicketRec();
            rec.ticketName = t.name;
            rec.goodsName = db.goods(t.goodsId).name;
            rec.price = t.price;
            rec.createTime = b.createTime;
            r.user.ticketRecords.add(rec);
            db.addPoints(r.user, t.price / 100, "消费获得积分");
            return "success";
        });
        s.get("APP/API/userTicket/list", true, r -> m("list", r.user.tickets.entrySet().stream()
                .filter(e -> e.getValue() > 0)
                .map(e -> m("goodsId", e.getKey(), "ticketName", db.goods(e.getKey()).name + " 水票", "num", String.valueOf(e.getValue())))
                .toList()));
        s.post("APP/API/userTicket/searchRecord/{page}", true, r -> m("list", page(reversed(r.user.ticketRecords), r.pi("page"))));

        // ---- news ----
        s.get("APP/API/News/newstypelist", false, r -> m("list", db.newsTypes));
        s.get("APP/API/News/newslist/{type}/{page}", false, r -> {
            String type = r.p("type");
            return m("list", page(newsList(db, n -> type.equals("-1") ? n.recommend : n.typeId.equals(type)), r.pi("page")));
        });
        s.post("APP/API/News/search/{title}/{page}", false, r -> {
            String key = r.p("title").trim();
            return m("list", page(newsList(db, n -> n.title.contains(key)), r.pi("page")));
        });
        s.get("APP/API/News/show/{id}", false, r -> {
            Store.News n = db.news.stream().filter(x -> x.id.equals(r.p("id"))).findFirst().orElseThrow(() -> err("资讯不存在"));
            n.browseCount++;
            return m("id", n.id, "title", n.title, "content", n.content, "createTime", n.createTime, "browseCount", n.browseCount,
                    "img", n.img, "url", n.url, "commodity", n.goodsIds.isEmpty() ? 0 : 1,
                    "goodsItemVOList", n.goodsIds.stream().map(g -> goodsJson(db, r.user, db.goods(g))).toList());
        });
        s.get("APP/API/News/getBanner", false, r -> db.newsBanners);

        // ---- home page: public parts, plus the user's devices and figures when signed in ----
        s.get("APP/API/homePage/list", false, r -> m(
                "bannerItemVOList", db.homeBanners,
                "goodsTypeItemVOList", db.goodsTypes.stream().filter(t -> t.home).map(t -> m("id", t.id, "name", t.name, "img", t.img)).toList(),
                "newsItemVOList", newsList(db, n -> true).stream().limit(5).toList(),
                "homeFacilityInfoDetailVO", homeFigures(db, r.user)));

        // ---- invoices: paid goods orders (bill type 0) and water-ticket purchases (bill type 1) ----
        s.post("APP/API/bill/getCan", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Order o : db.orders) {
                if (o.userId != r.user.id || o.type != 1 || o.status < 2 || o.invoiced || o.payMoney == 0) continue;
                out.add(m("orderId", String.valueOf(o.id), "orderNum", o.orderId, "type", 0, "payMoney", o.payMoney,
                        "sum", o.items.stream().mapToInt(i -> i.goodsCount).sum(), "select", false,
                        "list", o.items.stream().map(i -> m("name", i.goodsName, "goodsImg", i.goodsImg, "goodsMoney", i.goodsMoney, "count", i.goodsCount)).toList()));
            }
            for (Store.TicketBuy b : db.ticketBuys) {
                if (b.userId != r.user.id || b.status != 1 || b.invoiced) continue;
                out.add(m("orderId", String.valueOf(b.id), "orderNum", "T" + b.id, "type", 1, "payMoney", b.ticket.price, "sum", 1,
                        "select", false, "ticketName", b.ticket.name, "goodsImg", db.goods(b.ticket.goodsId).mainImgs.get(0)));
            }
            return out;
        });
        s.post("APP/API/bill/apply", true, r -> {
            Store.Bill bill = StubServer.GSON.fromJson(r.obj(), Store.Bill.class);
            if (blank(bill.headUp) || blank(bill.email)) throw err("请填写发票抬头和邮箱");
            List<Object> picked = new ArrayList<>();
            long money = 0;
            for (String id : bill.orderIds == null ? new String[0] : bill.orderIds.split(",")) {
                Object found = null;
                for (Store.Order o : db.orders) {
                    if (o.userId == r.user.id && String.valueOf(o.id).equals(id.trim()) && o.type == 1 && o.status >= 2 && !o.invoiced) {
                        found = o;
                        money += o.payMoney;
                    }
                }
                for (Store.TicketBuy b : db.ticketBuys) {
                    if (b.userId == r.user.id && String.valueOf(b.id).equals(id.trim()) && b.status == 1 && !b.invoiced) {
                        found = b;
                        money += b.ticket.price;
                    }
                }
                if (found == null) throw err("订单不可开票: " + id);
                picked.add(found);
            }
            if (picked.isEmpty()) throw err("请选择需要开具发票的订单");
            if (bill.money != money) throw err("开票金额与订单金额不符");
            for (Object p : picked) {
                if (p instanceof Store.Order o) o.invoiced = true;
                else ((Store.TicketBuy) p).invoiced = true;
            }
            bill.billsId = db.next();
            bill.userId = r.user.id;
            bill.status = 0;
            bill.createTime = Store.now();
            db.bills.add(bill);
            return "提交成功";
        });
        s.post("APP/API/bill/history", true, r -> reversed(db.bills.stream().filter(b -> b.userId == r.user.id).toList()));
        s.get("APP/API/bill/detail/{billsId}", true, r -> db.bills.stream()
                .filter(b -> b.userId == r.user.id && String.valueOf(b.billsId).equals(r.p("billsId")))
                .findFirst().orElseThrow(() -> err("发票不存在")));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static String parentOf(Store db, String typeId) {
        return db.goodsTypes.stream().filter(t -> t.id.equals(typeId)).map(t -> t.parentId).findFirst().orElse(null);
    }

    private static Map<String, Object> typeNode(Store db, String id, String name, String img) {
        return m("id", id, "name", name, "img", img, "list", db.goodsTypes.stream()
                .filter(t -> t.parentId.equals(id)).map(t -> typeNode(db, t.id, t.name, t.img)).toList());
    }

    static Map<String, Object> goodsJson(Store db, Store.User u, Store.Goods g) {
        int tickets = db.ticketsOf(u, g.id);
        return m("id", g.id, "name", g.name, "mainImgs", g.mainImgs, "mainImg", g.mainImgs.isEmpty() ? "" : g.mainImgs.get(0),
                "salePrice", g.salePrice, "type", g.type, "unit", g.unit, "ticketNum", tickets, "ticket", tickets);
    }

    private static Map<String, Object> cartJson(Store db, Store.User u, Map<String, Integer> cart) {
        List<Map<String, Object>> list = new ArrayList<>();
        cart.forEach((id, count) -> {
            Store.Goods g = db.goods(id);
            list.add(m("id", g.id, "name", g.name, "mainImg", g.mainImgs.isEmpty() ? "" : g.mainImgs.get(0), "salePrice", g.salePrice,
                    "count", count, "ticket", db.ticketsOf(u, g.id), "type", g.type, "unit", g.unit));
        });
        return m("list", list);
    }

    private static String addTo(Store db, Map<String, Integer> cart, String goodsId, int count) {
        db.goods(goodsId);
        if (count <= 0) throw err("数量不正确");
        cart.merge(goodsId, count, Integer::sum);
        return "添加成功";
    }

    private static String minus(Map<String, Integer> cart, String goodsId) {
        Integer n = cart.get(goodsId);
        if (n == null) throw err("购物车中没有该商品");
        if (n <= 1) cart.remove(goodsId);
        else cart.put(goodsId, n - 1);
        return "修改成功";
    }

    private static String remove(Map<String, Integer> cart, List<String> ids) {
        if (ids.isEmpty()) throw err("请选择要删除的商品");
        ids.forEach(cart::remove);
        return "删除成功";
    }

    private static List<Map<String, Object>> newsList(Store db, Predicate<Store.News> filter) {
        return db.news.stream().filter(filter).sorted(Comparator.comparing((Store.News n) -> n.createTime).reversed())
                .map(n -> m("id", n.id, "title", n.title, "img", n.img, "updateTime", n.updateTime)).toList();
    }

    private static Map<String, Object> homeFigures(Store db, Store.User u) {
        if (u == null) {
            return m("balance", 0, "cashPledge", 0, "currentBucketOrder", "0", "ticketCount", "0",
                    "todayUseWaterCount", "0", "hisUseWaterCount", "0", "list", List.of());
        }
        List<Store.Facility> mine = db.facilities.stream().filter(f -> f.user == u).toList();
        int onTheWay = db.orders.stream().filter(o -> o.userId == u.id && o.status >= 2 && o.status <= 4)
                .flatMap(o -> o.items.stream()).filter(i -> i.type == 0 && db.goods(i.goodsId).type == 0).mapToInt(i -> i.goodsCount).sum();
        return m("balance", u.balance, "cashPledge", u.depositTotal, "currentBucketOrder", String.valueOf(onTheWay),
                "ticketCount", String.valueOf(db.ticketTotal(u)),
                // the devices count millilitres; the home page shows litres
                "todayUseWaterCount", String.valueOf(mine.stream().mapToInt(f -> f.todayUse).sum() / 1000.0),
                "hisUseWaterCount", String.valueOf(mine.stream().mapToInt(f -> f.hisUse).sum() / 1000.0),
                "list", mine.stream().map(f -> m("facilityId", f.fcode, "fcode", f.fcode, "note", f.note, "water", f.water,
                        "switch", f.sw, "productKey", f.productKey, "deviceSecret", f.deviceSecret, "version", f.version)).toList());
    }

    /** Creates a goods order from the confirm screen: water tickets and points are taken now, money at payment. */
    private static String createOrder(Store db, StubServer.Req r) {
        Store.User u = r.user;
        if (u.address == null) throw err("请先添加收货地址");
        if (!r.obj().has("list") || r.obj().getAsJsonArray("list").isEmpty()) throw err("请选择商品");
        Store.Order o = new Store.Order();
        db.openOrder(o, u, 1);
        o.payType = r.i("payType", 1);
        o.buyerMessage = r.s("buyerMessage");
        for (JsonElement e : r.obj().getAsJsonArray("list")) {
            JsonObject line = e.getAsJsonObject();
            Store.Goods g = db.goods(line.get("id").getAsString());
            int count = line.has("count") ? line.get("count").getAsInt() : 1;
            if (count <= 0) throw err("数量不正确");
            Store.Item it = db.item(g, count);
            if (g.type == 0 && line.has("ticket") && line.get("ticket").getAsInt() == 1) {
                it.ticket = Math.min(count, db.ticketsOf(u, g.id));
                o.ticketNum += it.ticket;
                o.ticketMoney += it.ticket * g.salePrice;
            }
            o.items.add(it);
            o.totalMoney += count * g.salePrice;
        }
        for (Store.Item it : o.items) if (it.ticket > 0) u.tickets.merge(it.goodsId, -it.ticket, Integer::sum);
        int due = o.totalMoney - o.ticketMoney;
        if (r.i("useIntegral", 0) == 1 && due > 0 && u.points > 0) {
            o.pointsUsed = Math.min(u.points, (due + db.pointRate - 1) / db.pointRate);
            o.deductMoney = Math.min(due, o.pointsUsed * db.pointRate);
            db.addPoints(u, -o.pointsUsed, "订单抵扣");
        }
        o.payMoney = due - o.deductMoney;
        int from = r.i("shopCar", 0);
        if (from == 1 || from == 2) for (Store.Item it : o.items) (from == 1 ? u.cart : u.smart).remove(it.goodsId);
        db.orders.add(o);
        return o.orderId;
    }
}
