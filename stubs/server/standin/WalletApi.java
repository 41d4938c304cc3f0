/*
 * The wallet of the stand-in backend: recharge packages (/api/recharge/package), the recharge
 * orders of a month (/api/recharge/record) and the consumption bill (/api/consumeDetail/list and
 * /day). A recharge is an order of goods_type 1 (OrderApi); paying it credits the package's pay
 * and gift amounts. Every charge the backend takes from a wallet, and every refund it gives back,
 * goes through charge(), which changes the balance and keeps the change in the account's charges
 * for the bill.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class WalletApi {

    /** Consumption biz_type values that give money back (UsageUtils): the rest are charges. */
    private static final int[] REFUND_TYPES = {5, 7, 11, 13, 15};

    /** A change to a wallet: a charge (amount taken) or a refund (amount given back). */
    static final class Charge {
        long time;
        /** biz_type: 4 call, 6 virtual call, 10/12/14 SMS kinds, 20 photo meal pickup; +1 refunds. */
        int bizType;
        BigDecimal amount;

        boolean isRefund() {
            for (int type : REFUND_TYPES) {
                if (type == bizType) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A recharge package: what is paid, and what is given on top. */
    private static final class Package {
        final int id;
        final BigDecimal pay;
        final BigDecimal gift;
        final String mark;

        Package(int id, String pay, String gift, String mark) {
            this.id = id;
            this.pay = new BigDecimal(pay);
            this.gift = new BigDecimal(gift);
            this.mark = mark;
        }
    }

    private static final Package[] PACKAGES = {
            new Package(1, "50.00", "0.00", null),
            new Package(2, "100.00", "10.00", "推荐"),
            new Package(3, "200.00", "30.00", null),
            new Package(4, "500.00", "100.00", "超值"),
    };

    private final ApiServer server;

    WalletApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/recharge/package", true, request -> packages());
        server.route("/api/recharge/record", true, this::records);
        server.route("/api/consumeDetail/list", true, this::bills);
        server.route("/api/consumeDetail/day", true, this::billOfDay);
        server.orders.addGoods(OrderApi.GOODS_RECHARGE, new OrderApi.Goods() {
            @Override
            public BigDecimal price(User account, int goodsId) {
                return find(goodsId).pay;
            }

            @Override
            public void deliver(User account, OrderApi.Order order) {
                Package bought = find(order.goodsId);
                account.amount = account.amount.add(bought.pay).add(bought.gift);
            }
        });
    }

    /**
     * Takes a charge from the wallet of the user's account, or gives a refund back, by biz_type,
     * and keeps it for the bill. The send and picture endpoints call this for what they charge.
     */
    static void charge(User user, int bizType, BigDecimal amount) {
        Charge charge = new Charge();
        charge.time = System.currentTimeMillis();
        charge.bizType = bizType;
        charge.amount = amount;
        User account = user.owner();
        account.charges.add(charge);
        account.amount = charge.isRefund() ? account.amount.add(amount) : account.amount.subtract(amount);
    }

    /**
     * Test hook of the stand-in: charges the wallet of the account of the phone as a send of the
     * biz_type would, for the tests of the bill while no send endpoint charges.
     */
    public static void chargeFor(ApiServer server, String accountPhone, int bizType, String amount) {
        synchronized (server) {
            charge(server.accountOf(accountPhone), bizType, new BigDecimal(amount));
        }
    }

    private static Package find(int goodsId) {
        for (Package item : PACKAGES) {
            if (item.id == goodsId) {
                return item;
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "充值套餐不存在");
    }

    private Object packages() {
        JsonArray list = new JsonArray();
        for (Package item : PACKAGES) {
            JsonObject entity = new JsonObject();
            entity.addProperty("id", item.id);
            entity.addProperty("name", "充" + item.pay.intValue() + "元");
            entity.addProperty("desc", "到账" + item.pay.add(item.gift).toPlainString() + "元");
            entity.addProperty("pay_amount", item.pay);
            entity.addProperty("gift_amount", item.gift);
            entity.addProperty("is_custom", 0);
            entity.addProperty("special_type", item.mark == null ? 0 : 1);
            entity.addProperty("special_value", item.mark);
            entity.addProperty("unit_price_desc", "短信低至0.045元/条");
            list.add(entity);
        }
        return ApiServer.listData(list);
    }

    /** The account's recharge orders created in the month ("yyyy-MM"), newest first, and totals. */
    private Object records(Request request) {
        YearMonth month;
        try {
            month = YearMonth.parse(request.require("month"));
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：month");
        }
        BigDecimal totalPay = BigDecimal.ZERO;
        BigDecimal totalGift = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        List<OrderApi.Order> own = server.orders.ordersOf(request.user.owner());
        for (int i = own.size() - 1; i >= 0; i--) {
            OrderApi.Order order = own.get(i);
            LocalDate day = Instant.ofEpochSecond(order.createTime).atZone(ApiServer.ZONE).toLocalDate();
            if (order.goodsType != OrderApi.GOODS_RECHARGE || !YearMonth.from(day).equals(month)) {
                continue;
            }
            Package bought = find(order.goodsId);
            if (order.paid) {
                totalPay = totalPay.add(bought.pay);
                totalGift = totalGift.add(bought.gift);
            }
            JsonObject item = new JsonObject();
            item.addProperty("create_time", order.createTime * 1000);
            item.addProperty("pay_amount_desc", "¥" + bought.pay.toPlainString());
            item.addProperty("get_amount_desc", "到账" + bought.pay.add(bought.gift).toPlainString() + "元");
            item.addProperty("status", order.paid ? 1 : 0);
            items.add(item);
        }
        JsonObject data = ApiServer.page(request, items);
        JsonObject count = new JsonObject();
        count.addProperty("total_pay_amount", totalPay);
        count.addProperty("total_gift_amount", totalGift);
        data.add("count", count);
        return data;
    }

    /** The account's charges by day from start_date to end_date ("yyyy-MM-dd"), newest day first. */
    private Object bills(Request request) {
        LocalDate start = date(request, "start_date");
        LocalDate end = date(request, "end_date");
        Map<LocalDate, BigDecimal[]> days = new TreeMap<>((a, b) -> b.compareTo(a));
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (Charge charge : request.user.owner().charges) {
            LocalDate day = dayOf(charge);
            if (day.isBefore(start) || day.isAfter(end)) {
                continue;
            }
            BigDecimal[] sums = days.computeIfAbsent(day, d -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            int slot = charge.isRefund() ? 1 : 0;
            sums[slot] = sums[slot].add(charge.amount);
            total[slot] = total[slot].add(charge.amount);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, BigDecimal[]> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.getKey().toString());
            item.addProperty("charge", day.getValue()[0]);
            item.addProperty("refund", day.getValue()[1]);
            item.addProperty("net_charge", day.getValue()[0].subtract(day.getValue()[1]));
            list.add(item);
        }
        JsonObject count = new JsonObject();
        count.addProperty("total_charge", total[0]);
        count.addProperty("total_refund", total[1]);
        count.addProperty("total_net_charge", total[0].subtract(total[1]));
        JsonObject data = new JsonObject();
        data.add("count", count);
        data.add("list", list);
        return data;
    }

    /** The account's charges and refunds of one day, newest first. */
    private Object billOfDay(Request request) {
        LocalDate day = date(request, "date");
        List<Charge> own = request.user.owner().charges;
        JsonArray list = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) {
            Charge charge = own.get(i);
            if (dayOf(charge).equals(day)) {
                JsonObject item = new JsonObject();
                item.addProperty("biz_type", charge.bizType);
                item.addProperty("change_amount", charge.amount);
                list.add(item);
            }
        }
        return ApiServer.listData(list);
    }

    private static LocalDate dayOf(Charge charge) {
        return Instant.ofEpochMilli(charge.time).atZone(ApiServer.ZONE).toLocalDate();
    }

    private static LocalDate date(Request request, String name) {
        try {
            return LocalDate.parse(request.require(name));
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：" + name);
        }
    }
}
