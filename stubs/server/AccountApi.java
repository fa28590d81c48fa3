/*
 * Part of the stand-in of the app's backend server (see StubServer): sign-in, registration,
 * SMS codes, profile, address, messages, feedback, invitation, public texts and uploads.
 */
package server;

import static server.StubServer.blank;
import static server.StubServer.err;
import static server.StubServer.m;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;

        s.get("APP/Common/Login/customerInfo", false, r -> db.customerService);
        s.get("APP/Common/Login/showAdvert", false, r -> db.advert);
        s.get("APP/Common/Login/baseNews/{id}", false, r -> {
            String html = db.articles.get(r.p("id"));
            if (html == null) throw err("文章不存在");
            return html;
        });

        // ---- sign-in and registration ----
        s.post("APP/API/Login/login", false, r -> {
            String type = r.s("logonType");
            if (blank(type) || type.equals("0")) {
                Store.User u = db.byPhone(r.s("username"));
                if (u == null || !u.password.equals(r.s("password"))) throw err("账号或密码错误");
                return db.login(u);
            }
            String openId = r.s("otherToken");
            for (Store.User u : db.users) {
                if (!blank(openId) && openId.equals(type.equals("2") ? u.qq : u.wx)) return db.login(u);
            }
            throw err("该账号尚未绑定手机号");
        });
        s.post("APP/API/Login/register", false, r -> {
            String phone = r.s("phone"), password = r.s("password"), openId = r.s("otherToken");
            if (blank(phone) || blank(password)) throw err("请输入手机号和密码");
            db.checkCode(phone, r.s("checkCode"));
            Store.User u = db.byPhone(phone);
            String invite = r.s("inviteCode");
            if (u != null) {
                // binding a third-party sign-in to an existing account needs its password
                if (blank(openId)) throw err("该手机号已注册");
                if (!u.password.equals(password)) throw err("密码错误");
            } else if (!blank(invite) && db.users.stream().noneMatch(x -> invite.equals(x.inviteCode))) {
                throw err("邀请码无效");
            }
            // the code is used up only once every check has passed
            db.useCode(phone, r.s("checkCode"));
            if (u == null) {
                u = db.newUser(phone, password);
                u.nickName = blank(r.s("nickName")) ? "用户" + phone.substring(phone.length() - 4) : r.s("nickName");
                u.headImg = r.s("headImg");
                u.invitedBy = blank(invite) ? null : invite;
            }
            if (!blank(openId)) {
                if ("2".equals(r.s("loginType"))) u.qq = openId;
                else u.wx = openId;
            }
            return db.login(u);
        });
        s.get("APP/API/Login/register/{phone}", false, r -> {
            if (db.byPhone(r.p("phone")) != null) throw err("该手机号已注册");
            return db.sendCode(r.p("phone"));
        });
        s.get("APP/API/Login/forgetpwd/{phone}", false, r -> {
            if (db.byPhone(r.p("phone")) == null) throw err("该手机号未注册");
            return db.sendCode(r.p("phone"));
        });
        s.get("APP/API/Login/newPhone/{phone}", false, r -> db.sendCode(r.p("phone")));
        s.get("APP/API/Login/changePhone/{phone}", false, r -> {
            if (db.byPhone(r.p("phone")) != null) throw err("该手机号已被使用");
            return db.sendCode(r.p("phone"));
        });
        s.post("APP/API/Login/resetpwd", false, r -> {
            Store.User u = db.byPhone(r.s("phone"));
            if (u == null) throw err("该手机号未注册");
            if (blank(r.s("password"))) throw err("请输入新密码");
            db.useCode(u.phone, r.s("checkCode"));
            u.password = r.s("password");
            db.logoutEverywhere(u);
            return "密码已重置";
        });
        s.post("APP/API/Login/changePhone", true, r -> {
            String phone = r.s("newPhone");
            if (db.byPhone(phone) != null) throw err("该手机号已被使用");
            db.useCode(phone, r.s("checkCode"));
            r.user.phone = phone;
            return "修改成功";
        });
        s.post("APP/API/Login/get_invite", true, r -> m(
                "inviteCode", r.user.inviteCode,
                "inviteCount", db.users.stream().filter(x -> r.user.inviteCode.equals(x.invitedBy)).count(),
                "url", s.base + "files/share/invite.html?code=" + r.user.inviteCode));

        // ---- profile ----
        s.get("APP/API/my/info", true, r -> {
            Store.User u = r.user;
            return m("nickName", u.nickName, "headImg", u.headImg == null ? "" : u.headImg, "phone", u.phone,
                    "inviteCode", u.inviteCode, "companyName", u.companyName == null ? "" : u.companyName,
                    "address", u.address == null ? "" : u.address.address, "balance", u.balance,
                    "point", String.valueOf(u.points), "ticket", String.valueOf(db.ticketTotal(u)),
                    "deposit", String.valueOf(u.depositTotal));
        });
        s.get("APP/API/my/payInfo", true, r -> m("balance", r.user.balance, "point", r.user.points,
                "pointRate", db.pointRate, "pointConvertMoney", r.user.points * db.pointRate));
        s.post("APP/API/my/nickName/{nickName}", true, r -> {
            if (blank(r.p("nickName"))) throw err("请输入昵称");
            r.user.nickName = r.p("nickName").trim();
            return "修改成功";
        });
        s.post("APP/API/my/changeHeader", true, r -> {
            String header = r.form("header");
            if (blank(header)) throw err("请上传头像");
            r.user.headImg = header;
            return "修改成功";
        });
        s.post("APP/API/my/changePwd", true, r -> {
            if (!r.user.password.equals(r.s("oldPwd"))) throw err("原密码错误");
            if (blank(r.s("newPwd"))) throw err("请输入新密码");
            r.user.password = r.s("newPwd");
            db.logoutEverywhere(r.user);
            return "修改成功";
        });
        s.post("APP/API/my/feedback", true, r -> {
            if (blank(r.s("content"))) throw err("请填写反馈内容");
            JsonObject f = r.obj().deepCopy();
            f.addProperty("userId", r.user.id);
            f.addProperty("createTime", Store.now());
            db.feedback.add(f);
            return "提交成功";
        });

        // ---- address ----
        s.get("APP/API/Address/showAddress", true, r -> {
            Store.Address a = r.user.address;
            if (a == null) return m("id", "0", "name", "", "phone", "", "address", "");
            Store.Estate e = db.estates.stream().filter(x -> x.id.equals(a.estateId)).findFirst().orElse(null);
            return m("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "provinceId", a.provinceId,
                    "cityId", a.cityId, "regionId", a.regionId, "estateId", a.estateId,
                    "estateEntity", e == null ? null : m("id", e.id, "name", e.name));
        });
        s.post("APP/API/Address/addAddress", true, r -> {
            Store.Address a = StubServer.GSON.fromJson(r.obj(), Store.Address.class);
            if (blank(a.name) || blank(a.phone) || blank(a.address) || blank(a.regionId)) throw err("请填写完整的地址信息");
            if (!"0".equals(a.estateId) && db.estates.stream().noneMatch(x -> x.id.equals(a.estateId) && x.regionId.equals(a.regionId))) {
                throw err("小区不存在");
            }
            a.id = String.valueOf(db.next());
            r.user.address = a;
            return "保存成功";
        });
        s.get("APP/API/Address/estatelist/{rid}", false, r -> m("list",
                db.estates.stream().filter(e -> e.regionId.equals(r.p("rid"))).map(e -> m("id", e.id, "name", e.name)).toList()));

        // ---- messages ----
        s.post("APP/API/msg/get_sys_msg", true, r -> db.systemMessages.stream()
                .sorted(Comparator.comparing((Store.SysMsg x) -> x.createTime).reversed())
                .map(x -> m("id", x.id, "msg", x.msg, "createTime", x.createTime, "ifRead", r.user.readSys.contains(x.id) ? 1 : 0))
                .toList());
        s.post("APP/API/msg/get_order_msg", true, r -> orderMessages(db, r.user));
        s.post("APP/API/msg/change_sys", true, r -> {
            int id = Integer.parseInt(r.form("msgId"));
            if (db.systemMessages.stream().noneMatch(x -> x.id == id)) throw err("消息不存在");
            r.user.readSys.add(id);
            return "已读";
        });
        s.post("APP/API/msg/change_order", true, r -> {
            String id = r.form("msgId");
            for (Store.Order o : db.orders) if (o.userId == r.user.id && String.valueOf(o.id).equals(id)) o.read = true;
            for (Store.AfterSale a : db.afterSales) if (a.userId == r.user.id && String.valueOf(a.id).equals(id)) a.read = true;
            return "已读";
        });
        s.post("APP/API/my/getRedPoint", true, r -> m(
                "sys", db.systemMessages.stream().filter(x -> !r.user.readSys.contains(x.id)).count(),
                "orderSys", orderMessages(db, r.user).stream().filter(x -> x.get("ifRead").equals(0)).count()));

        // ---- upload: the bytes are kept and served back under files/ ----
        s.post("API/common/uploadImg", true, r -> {
            byte[] data = filePart(r);
            String ext = data.length > 3 && data[1] == 'P' && data[2] == 'N' ? ".png" : data.length > 3 && data[0] == 'G' ? ".gif" : ".jpg";
            String path = "files/upload/" + db.next() + ext;
            db.files.put(path, data);
            return s.base + path;
        });
    }

    /** One message per order and per after-sale request, showing its current state. */
    static List<Map<String, Object>> orderMessages(Store db, Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : db.orders) {
            if (o.userId != u.id) continue;
            db.expire(o, u);
            Store.Item first = o.items.get(0);
            out.add(m("id", o.id, "orderId", o.id, "type", o.type, "status", o.status, "ifRead", o.read ? 1 : 0,
                    "goodsName", first.goodsName + (o.items.size() > 1 ? " 等" + o.items.size() + "件商品" : ""),
                    "goodsImg", first.goodsImg, "time", o.updated));
        }
        for (Store.AfterSale a : db.afterSales) {
            if (a.userId != u.id) continue;
            Store.Facility f = DeviceApi.facility(db, a.fcode);
            String keyPrefix = a.type == 0 ? "ma" : "re";
            out.add(m("id", a.id, "orderId", a.id, "type", a.type == 0 ? 2 : 3, "status", a.state, "ifRead", a.read ? 1 : 0,
                    keyPrefix + "fname", f.fname, keyPrefix + "img", f.img, keyPrefix + "fstatus", a.state, "time", a.updated));
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("time")).reversed());
        return out;
    }

    /** The content of the first part of a multipart body (or the whole body if it is not multipart). */
    private static byte[] filePart(StubServer.Req r) {
        int boundaryAt = r.contentType.indexOf("boundary=");
        if (boundaryAt < 0) {
            if (r.body.length == 0) throw err("请选择文件");
            return r.body;
        }
        byte[] delim = ("--" + r.contentType.substring(boundaryAt + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(r.body, delim, 0);
        int headersEnd = start < 0 ? -1 : indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(r.body, ("\r\n" + new String(delim, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
        if (end < 0) throw err("上传内容无法解析");
        return Arrays.copyOfRange(r.body, headersEnd + 4, end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
