/*
 * Scan-to-dial VIP of the stand-in backend: the VIP packages (/api/vip/scanPackage), the
 * account's VIP state and free uses of the day (/api/vip/scanInfo), and spending one free use
 * (/api/vip/saveScanUseFreeTimes). A package is bought through an order of goods_type 2
 * (OrderApi); paying it adds the package's days to the account's VIP.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class ScanDialApi {

    /** Free uses a day for an account without VIP. */
    static final int FREE_TIMES_DAILY = 20;
    private static final long DAY_SECONDS = 24 * 3600L;

    /** A VIP package: id, name, description, price and the days it gives. */
    private static final Object[][] PACKAGES = {
            {1, "月卡", "30天内不限次数扫描拨号", "9.90", 30},
            {2, "季卡", "90天内不限次数扫描拨号", "25.00", 90},
            {3, "年卡", "365天内不限次数扫描拨号", "88.00", 365},
    };

    /** The VIP and the free uses of one account. */
    private static final class Vip {
        /** Whether a package was ever bought. */
        boolean bought;
        /** When the VIP ends, in seconds. */
        long endTime;
        LocalDate day;
        int usedToday;
    }

    private final ApiServer server;
    private final Map<Integer, Vip> vips = new HashMap<>();

    ScanDialApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/vip/scanPackage", true, request -> packages());
        server.route("/api/vip/scanInfo", true, request -> info(request.user.owner()));
        server.route("/api/vip/saveScanUseFreeTimes", true, this::useFreeTime);
        server.orders.addGoods(OrderApi.GOODS_VIP, new OrderApi.Goods() {
            @Override
            public BigDecimal price(User account, int goodsId) {
                return new BigDecimal((String) OrderApi.packageOf(PACKAGES, goodsId)[3]);
            }

            @Override
            public void deliver(User account, OrderApi.Order order) {
                Vip vip = vipOf(account);
                long now = System.currentTimeMillis() / 1000;
                vip.bought = true;
                vip.endTime = Math.max(vip.endTime, now) + (int) OrderApi.packageOf(PACKAGES, order.goodsId)[4] * DAY_SECONDS;
            }
        });
    }

    private Object packages() {
        JsonArray list = new JsonArray();
        for (Object[] pack : PACKAGES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (int) pack[0]);
            item.addProperty("name", (String) pack[1]);
            item.addProperty("desc", (String) pack[2]);
            item.addProperty("price", new BigDecimal((String) pack[3]));
            list.add(item);
        }
        return ApiServer.listData(list);
    }

    /** The account's VIP, its count of used free times reset at the start of each day. */
    private Vip vipOf(User account) {
        Vip vip = vips.computeIfAbsent(account.id, id -> new Vip());
        LocalDate today = LocalDate.now(ApiServer.ZONE);
        if (!today.equals(vip.day)) {
            vip.day = today;
            vip.usedToday = 0;
        }
        return vip;
    }

    private static boolean valid(Vip vip) {
        return vip.endTime > System.currentTimeMillis() / 1000;
    }

    /** ScanDialVipEntity: info is null until a package is bought. */
    private Object info(User account) {
        Vip vip = vipOf(account);
        JsonObject data = new JsonObject();
        data.addProperty("buy", vip.bought ? 1 : 0);
        data.addProperty("free_times_daily", FREE_TIMES_DAILY);
        data.addProperty("rest_free_times", FREE_TIMES_DAILY - vip.usedToday);
        if (vip.bought) {
            JsonObject info = new JsonObject();
            info.addProperty("current_time", System.currentTimeMillis() / 1000);
            info.addProperty("is_expired", valid(vip) ? 0 : 1);
            info.addProperty("is_forever", 0);
            info.addProperty("vip_end_time", vip.endTime);
            data.add("info", info);
        } else {
            data.add("info", null);
        }
        return data;
    }

    /** ScanDialSaveFreeEntity after one more free use; a VIP spends none. */
    private Object useFreeTime(Request request) {
        Vip vip = vipOf(request.user.owner());
        if (!valid(vip)) {
            if (vip.usedToday >= FREE_TIMES_DAILY) {
                throw new ApiError(ApiServer.PARA_ERROR, "今日免费扫描次数已用完，请充值会员");
            }
            vip.usedToday++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("free_times_daily", FREE_TIMES_DAILY);
        data.addProperty("rest_free_times", FREE_TIMES_DAILY - vip.usedToday);
        return data;
    }
}
