/*
 * Orders of the stand-in backend (/api/order/create) for the three kinds of goods the app sells:
 * wallet recharge, scan-dial VIP and picture packages. Payment itself happens at WeChat Pay or
 * Alipay, which cannot be reached here; the app's payment stand-ins answer unpaid, so an order
 * stays unpaid until a test marks it paid with ApiServer.payLatestOrder, as the payment provider's
 * notice to the backend would. Paying delivers the goods through the Goods of their kind, which
 * the area of the API that sells them registers with addGoods.
 */
package standin;

import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {

    /** goods_type values (Enums.GoodsType ordinals). */
    static final int GOODS_RECHARGE = 1;
    static final int GOODS_VIP = 2;
    static final int GOODS_PICTURE = 3;
    /** pay_type values: 1 WeChat Pay, 2 Alipay. */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;

    /** A kind of goods: what one costs, and what paying for it gives the account. */
    interface Goods {
        /** The price of the package, or an ApiError when there is no such package. */
        BigDecimal price(User account, int goodsId);

        void deliver(User account, Order order);
    }

    /** An order of an account. */
    static final class Order {
        String orderNo;
        int accountId;
        int goodsType;
        int goodsId;
        int payType;
        BigDecimal payAmount;
        long createTime;
        boolean paid;
        long payTime;
    }

    private final ApiServer server;
    private final Map<Integer, Goods> goods = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextOrder = 1;

    OrderApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/order/create", true, this::create);
    }

    void addGoods(int goodsType, Goods kind) {
        goods.put(goodsType, kind);
    }

    /** The row of the goods id in a table of packages whose first column is the id. */
    static Object[] packageOf(Object[][] packages, int goodsId) {
        for (Object[] pack : packages) {
            if ((int) pack[0] == goodsId) {
                return pack;
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "套餐不存在");
    }

    /** The account's orders, oldest first. */
    List<Order> ordersOf(User account) {
        List<Order> own = new ArrayList<>();
        for (Order order : orders) {
            if (order.accountId == account.id) {
                own.add(order);
            }
        }
        return own;
    }

    private Object create(Request request) {
        User account = request.user.owner();
        int goodsType = request.getInt("goods_type");
        int payType = request.getInt("pay_type");
        Goods kind = goods.get(goodsType);
        if (kind == null) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：goods_type");
        }
        if (payType != PAY_WECHAT && payType != PAY_ALIPAY) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：pay_type");
        }
        Order order = new Order();
        order.goodsId = request.getInt("goods_id");
        order.payAmount = kind.price(account, order.goodsId);
        order.orderNo = String.format("%d%06d", System.currentTimeMillis(), nextOrder++);
        order.accountId = account.id;
        order.goodsType = goodsType;
        order.payType = payType;
        order.createTime = System.currentTimeMillis() / 1000;
        orders.add(order);

        JsonObject prepay = new JsonObject();
        if (payType == PAY_WECHAT) {
            prepay.addProperty("app_id", "wx-standin");
            prepay.addProperty("partner_id", "standin");
            prepay.addProperty("prepay_id", order.orderNo);
            prepay.addProperty("package_value", "Sign=WXPay");
            prepay.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
            prepay.addProperty("timestamp", String.valueOf(order.createTime));
            prepay.addProperty("sign", "standin");
        } else {
            prepay.addProperty("alipay_order_str", "out_trade_no=" + order.orderNo
                    + "&total_amount=" + order.payAmount.toPlainString());
        }
        JsonObject data = new JsonObject();
        data.add("prepay_data", prepay);
        return data;
    }

    /** Marks the account's latest unpaid order paid and delivers its goods. */
    Order payLatest(User account) {
        List<Order> own = ordersOf(account);
        for (int i = own.size() - 1; i >= 0; i--) {
            Order order = own.get(i);
            if (!order.paid) {
                order.paid = true;
                order.payTime = System.currentTimeMillis() / 1000;
                goods.get(order.goodsType).deliver(account, order);
                return order;
            }
        }
        throw new IllegalStateException("no unpaid order of " + account.username);
    }
}
