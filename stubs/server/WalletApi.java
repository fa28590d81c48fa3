/*
 * Part of the stand-in of the app's backend server (see StubServer): wallet balance and
 * recharge, deposit, points, and bucket deposit orders. Amounts are in cents.
 */
package server;

import static server.StubServer.blank;
import static server.StubServer.err;
import static server.StubServer.m;
import static server.StubServer.page;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;

        // ---- balance ----
        s.post("APP/API/userBalance/balance", true, r -> {
            int locked = Math.min(r.user.bonus, r.user.balance);
            return m("total", r.user.balance, "withdrawal", r.user.balance - locked, "notWithDraw", locked);
        });
        s.get("APP/API/rechargePromotion/list", false, r -> db.rechargePromotions);
        s.post("APP/API/userBalance/recharge", true, r -> {
            // payType "0" WeChat, "1" Alipay: answered with payment info, the balance grows when the payment is confirmed
            int money;
            String promotionId = r.s("promotionId");
            if (!blank(r.s("customMoney"))) {
                money = r.i("customMoney", 0);
            } else {
                Store.Promotion p = db.rechargePromotions.list.stream().filter(x -> x.id.equals(promotionId)).findFirst()
                        .orElseThrow(() -> err("请输入或选择充值金额"));
                money = p.rechargeMoney;
            }
            if (money <= 0) throw err("充值金额不正确");
            String pay = r.s("payType");
            if (!"0".equals(pay) && !"1".equals(pay)) throw err("不支持的支付方式");
            return db.prepay("0".equals(pay), "R" + db.next(), money);
        });
        s.post("APP/API/userBalanceRecord/search/{page}", true, r -> {
            boolean rechargeOnly = "1".equals(r.s("type"));
            return m("list", page(records(r.user.balanceRecords, r.s("month"), x -> !rechargeOnly || "recharge".equals(x.kind)), r.pi("page")));
        });

        // ---- deposit ----
        s.post("APP/API/userDeposit/deposit", true, r -> depositJson(r.user));
        s.post("APP/API/userDeposit/doWithDraw", true, r -> {
            Store.User u = r.user;
            long amount = u.depositWithdrawal;
            if (amount <= 0) throw err("暂无可转入余额的押金");
            u.depositWithdrawal = 0;
            db.addDeposit(u, "押金转入余额", 1, -amount);
            db.addBalance(u, (int) amount, "押金转入余额", "deposit");
            u.depositTransfers.add(Store.rec("押金转入余额", (int) amount, 0, null));
            return depositJson(u);
        });
        s.post("APP/API/userDepositRecord/search/{page}", true, r ->
                m("list", page(records(r.user.depositTransfers, r.s("month"), x -> true), r.pi("page"))
                        .stream().map(x -> m("appName", x.name, "num", x.num, "createTime", x.createTime)).toList()));
        s.post("APP/API/userDeposit/getRecord", true, r -> m(
                "bucketCount", db.bucketOrders.stream().filter(b -> b.userId == r.user.id && b.status == 2).mapToInt(b -> b.num).sum(),
                "facilityCount", db.facilities.stream().filter(f -> f.user == r.user).count(),
                "detailVOList", ShopApi.reversed(r.user.depositRecords)));

        // ---- points ----
        s.post("APP/API/userPoint/point", true, r -> String.valueOf(r.user.points));
        s.post("APP/API/userPointRecord/search/{page}", true, r -> {
            String type = r.s("type");
            return m("list", page(records(r.user.pointRecords, r.s("month"), x -> blank(type) || String.valueOf(x.type).equals(type)), r.pi("page")));
        });
        s.post("APP/API/userPointRecord/searchMonthInOutData", true, r -> {
            List<Store.Rec> month = records(r.user.pointRecords, r.s("month"), x -> true);
            return m("in", String.valueOf(month.stream().filter(x -> x.type == 1).mapToInt(x -> x.num).sum()),
                    "out", String.valueOf(month.stream().filter(x -> x.type == 0).mapToInt(x -> x.num).sum()));
        });

        // ---- bucket deposit orders: status 1 unpaid, 2 paid ----
        s.post("APP/API/bucketOrder/search/{page}", true, r -> {
            int status = r.i("status", 0);
            return m("list", page(ShopApi.reversed(db.bucketOrders.stream()
                    .filter(b -> b.userId == r.user.id && (status == 0 || b.status == status)).toList()), r.pi("page")));
        });
        s.post("APP/API/bucketOrder/payBucket", true, r -> {
            int id = r.i("bucketOrderId", 0);
            Store.BucketOrder b = db.bucketOrders.stream().filter(x -> x.id == id && x.userId == r.user.id).findFirst()
                    .orElseThrow(() -> err("押金订单不存在"));
            if (b.status != 1) throw err("该订单已支付");
            int pay = r.i("payType", 2);
            if (pay != 2) return db.prepay(pay == 0, "B" + b.id, b.money);
            db.addBalance(r.user, -b.money, "水桶押金", "pay");
            db.addDeposit(r.user, "水桶押金", 0, b.money);
            b.status = 2;
            b.payTime = Store.now();
            return "success";
        });
    }

    private static Map<String, Object> depositJson(Store.User u) {
        return m("total", u.depositTotal, "withdrawal", u.depositWithdrawal, "notWithDraw", u.depositTotal - u.depositWithdrawal);
    }

    /** Newest first, limited to a month ("yyyy-MM") when one is given. */
    private static List<Store.Rec> records(List<Store.Rec> all, String month, Predicate<Store.Rec> filter) {
        return ShopApi.reversed(all.stream().filter(x -> blank(month) || x.createTime.startsWith(month.trim())).filter(filter).toList());
    }
}
