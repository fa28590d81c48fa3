/*
 * Part of the stand-in of the app's backend server (see StubServer): water dispensers
 * (facilities) and their packages (combos), applying for one, binding, notes, moving,
 * repair and recycle requests (after-sale orders).
 */
package server;

import static server.StubServer.blank;
import static server.StubServer.err;
import static server.StubServer.m;
import static server.StubServer.page;

import com.google.gson.JsonObject;

import java.util.List;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;

        // ---- packages and applying for a device ----
        s.get("APP/API/Facility/list/{areacode}/{page}", false, r -> m("list", page(db.combos.stream()
                .filter(c -> c.areas.stream().anyMatch(a -> sameArea(a, r.p("areacode"))))
                .map(c -> m("cid", c.id, "name", c.name, "img", c.img, "deposit", c.deposit)).toList(), r.pi("page"))));
        s.get("APP/API/combo/showById/{id}", false, r -> {
            Store.Combo c = db.combos.stream().filter(x -> x.id.equals(r.p("id"))).findFirst().orElseThrow(() -> err("套餐不存在"));
            return m("id", c.id, "name", c.name, "description", c.description, "detail", c.detail, "mainImgs", c.mainImgs, "items", c.items);
        });
        s.get("APP/API/combo/showByFId/{id}", false, r -> {
            Store.Combo c = db.comboOfItem(r.p("id"));
            if (c == null) throw err("套餐不存在");
            return m("id", c.id);
        });
        s.get("APP/API/ApplyEquipmentOrders/getAllEnterpriseList", false, r -> m("list", db.enterprises));
        s.post("APP/API/ApplyEquipmentOrders/getApplyEquipmentInfo", true, r -> r.user.lastApply);
        s.post("APP/API/ApplyEquipmentOrders/create", true, r -> {
            Store.User u = r.user;
            if (u.address == null) throw err("请先添加收货地址");
            int count = r.i("count", 1);
            if (count <= 0) throw err("数量不正确");
            if (blank(r.s("peopleNumber"))) throw err("请输入人数");
            boolean company = "0".equals(r.s("type"));
            if (company && (blank(r.s("enterpriseName")) || blank(r.s("enterpriseType")))) throw err("请填写企业信息");
            Store.Item it = db.comboItem(r.s("comboId"));
            it.goodsCount = count;
            Store.ComboItem ci = db.comboOfItem(it.goodsId).items.stream().filter(x -> x.id.equals(it.goodsId)).findFirst().get();
            Store.Order o = new Store.Order();
            db.openOrder(o, u, 0);
            o.payType = r.i("payType", 1);
            o.buyerMessage = r.s("buyerMessage");
            o.items.add(it);
            o.totalMoney = o.payMoney = it.goodsMoney * count;
            o.devMoney = ci.facilityPrice.price * count;
            db.orders.add(o);

            JsonObject last = new JsonObject();
            last.addProperty("type", company ? 0 : 1);
            last.addProperty("buyerMessage", o.buyerMessage);
            last.addProperty("companyPeople", r.i("peopleNumber", 0));
            if (company) {
                String typeId = r.s("enterpriseType");
                last.addProperty("companyName", r.s("enterpriseName"));
                last.addProperty("companyTypeId", typeId);
                db.enterprises.forEach(e -> {
                    if (e.getAsJsonObject().get("id").getAsString().equals(typeId)) {
                        last.add("companyType", e.getAsJsonObject().get("enterpriseName"));
                    }
                });
                u.companyName = r.s("enterpriseName");
            }
            u.lastApply = last;
            return o.orderId;
        });

        // ---- devices: state "0"/"2" free, "1" bound to someone else, "3" out of service, "4" bound to me ----
        s.get("APP/API/Facility/facilityinfo/{fcode}", true, r -> {
            Store.Facility f = facility(db, r.p("fcode").trim());
            String state = f.user == r.user ? "4" : f.user != null ? "1" : String.valueOf(f.state);
            return m("id", f.fcode, "fcode", f.fcode, "fname", f.fname, "img", f.img, "note", f.note == null ? "" : f.note,
                    "state", state, "address", f.user == r.user && f.address != null ? f.address : "");
        });
        s.post("APP/API/Facility/bindFacility", true, r -> {
            Store.Facility f = facility(db, r.s("fcode"));
            if (f.user != null || (f.state != 0 && f.state != 2)) throw err("该设备已被绑定或不可用");
            if (r.user.address == null) throw err("请先设置您的地址");
            f.user = r.user;
            f.state = 1;
            f.fstate = 1;
            f.note = blank(r.s("note")) ? f.fname : r.s("note");
            f.bindTime = Store.now();
            f.address = r.user.address.address;
            return "绑定成功";
        });
        // a dispenser's own report of its on/off state (sent by the dispenser link, not the app)
        s.post("APP/Device/report/{productKey}/{fcode}/{state}", false, r -> {
            Store.Facility f = facility(db, r.p("fcode"));
            if (!f.productKey.equals(r.p("productKey"))) throw err("设备不存在");
            f.sw = r.pi("state");
            return "ok";
        });
        s.post("APP/API/Facility/bindFacilityList/{page}", true, r -> m("list", page(db.facilities.stream()
                .filter(f -> f.user == r.user)
                .map(f -> m("id", f.fcode, "deviceId", f.fcode, "name", f.fname, "img", f.img, "note", f.note, "bindTime", f.bindTime,
                        "fstate", f.fstate, "state", String.valueOf(f.sw), "water", f.water)).toList(), r.pi("page"))));
        s.post("APP/API/Facility/changeNote", true, r -> {
            Store.Facility f = mine(db, r.user, r.s("fcode"));
            if (blank(r.s("note"))) throw err("请输入备注内容");
            f.note = r.s("note");
            return "修改成功";
        });
        s.post("APP/API/Facility/moveFacility", true, r -> {
            // the request names no device: every device of the user in normal state moves to the new address
            if (blank(r.s("address")) || blank(r.s("regionId"))) throw err("请填写新地址");
            List<Store.Facility> devices = db.facilities.stream().filter(f -> f.user == r.user && f.fstate == 1).toList();
            if (devices.isEmpty()) throw err("暂无可移机的设备");
            // built as the app builds a saved address: region names, estate name ("0" is 其他小区), detail
            String estate = db.estates.stream().filter(e -> e.id.equals(r.s("estateId")) && e.regionId.equals(r.s("regionId")))
                    .map(e -> e.name).findFirst().orElse("");
            String address = db.regionName(r.s("provinceId")) + db.regionName(r.s("cityId")) + db.regionName(r.s("regionId"))
                    + estate + r.s("address");
            for (Store.Facility f : devices) {
                f.fstate = 2;
                f.address = address;
            }
            return "移机申请已提交";
        });
        s.post("APP/API/Facility/facilityMaintenance", true, r -> {
            if (blank(r.s("buyerMessage"))) throw err("请输入问题描述");
            Store.AfterSale a = afterSale(db, r.user, r.s("fcode"), 0, 4);
            a.content = r.s("buyerMessage");
            a.imgs = r.strings("images");
            return "提交成功";
        });
        s.post("APP/API/Facility/recycleFacility", true, r -> {
            Store.AfterSale a = afterSale(db, r.user, r.s("deviceId"), 1, 3);
            if (!blank(r.s("orderNumber"))) a.content = "订单号: " + r.s("orderNumber");
            return "提交成功";
        });

        // ---- after-sale orders: type 0 repair, 1 recycle; state 0 applying, 1 processing, 2 done ----
        s.get("APP/API/AfterSale/list/{state}/{page}", true, r -> {
            int state = r.pi("state");
            return m("list", page(ShopApi.reversed(db.afterSales.stream().filter(a -> a.userId == r.user.id && a.state == state)
                    .map(a -> {
                        Store.Facility f = facility(db, a.fcode);
                        return m("id", String.valueOf(a.id), "type", a.type, "deviceId", f.fcode, "name", f.fname, "img", f.img,
                                "note", f.note, "bindTime", a.createTime);
                    }).toList()), r.pi("page")));
        });
        s.get("APP/API/AfterSale/show/{id}", true, r -> {
            Store.AfterSale a = db.afterSales.stream().filter(x -> x.userId == r.user.id && String.valueOf(x.id).equals(r.p("id")))
                    .findFirst().orElseThrow(() -> err("售后订单不存在"));
            Store.Facility f = facility(db, a.fcode);
            return m("orderId", a.orderId, "createTime", a.createTime, "finishTime", a.finishTime == null ? "" : a.finishTime,
                    "content", a.content == null ? "" : a.content, "imgs", a.imgs, "name", a.name, "phone", a.phone, "address", a.address,
                    "afterSaleOrderItemVO", m("deviceId", f.fcode, "name", f.fname, "img", f.img, "note", f.note));
        });
    }

    static Store.Facility facility(Store db, String fcode) {
        for (Store.Facility f : db.facilities) if (f.fcode.equalsIgnoreCase(String.valueOf(fcode))) return f;
        throw err("设备不存在");
    }

    private static Store.Facility mine(Store db, Store.User u, String fcode) {
        Store.Facility f = facility(db, fcode);
        if (f.user != u) throw err("该设备不属于您");
        return f;
    }

    /** Opens a repair or recycle request for one of the user's devices; the device shows it (fstate). */
    private static Store.AfterSale afterSale(Store db, Store.User u, String fcode, int type, int fstate) {
        Store.Facility f = mine(db, u, fcode);
        if (f.fstate != 1) throw err("该设备已有申请在处理中");
        Store.AfterSale a = new Store.AfterSale();
        a.id = db.next();
        a.orderId = "AS" + a.id;
        a.userId = u.id;
        a.type = type;
        a.fcode = f.fcode;
        a.createTime = a.updated = Store.now();
        if (u.address != null) {
            a.name = u.address.name;
            a.phone = u.address.phone;
        }
        a.address = f.address;
        f.fstate = fstate;
        db.afterSales.add(a);
        return a;
    }

    /** Area codes match when one lies inside the other (440300 holds 440305; 440000 holds both). */
    private static boolean sameArea(String a, String b) {
        String x = a.replaceAll("(00)+$", ""), y = String.valueOf(b).replaceAll("(00)+$", "");
        return !x.isEmpty() && !y.isEmpty() && (x.startsWith(y) || y.startsWith(x));
    }
}
