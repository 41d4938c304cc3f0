/*
 * Stand-in for the privacy-waybill lookup of the app's backend (/api/send/getPrivateInfo). The
 * backend knows the parcels that the express companies hand it: each waybill with its receiver's
 * phone and whether the receiver's phone is protected (a privacy waybill prints only a masked
 * number). Here the parcels are given by the test hook addParcel.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class PrivacyApi {

    private static final Map<ApiServer, PrivacyApi> OF_SERVER = new WeakHashMap<>();

    private final ApiServer server;
    /** The receiver of each known parcel, by waybill number. */
    private final Map<String, Parcel> parcels = new HashMap<>();

    PrivacyApi(ApiServer server) {
        this.server = server;
        synchronized (OF_SERVER) {
            OF_SERVER.put(server, this);
        }
    }

    /** The privacy area of a running stand-in server. */
    public static PrivacyApi of(ApiServer server) {
        synchronized (OF_SERVER) {
            return OF_SERVER.get(server);
        }
    }

    void addRoutes() {
        server.route("/api/send/getPrivateInfo", true, this::privateInfo);
    }

    /**
     * Test hook: a parcel that the express company reported, with its receiver's phone, protected
     * or not.
     */
    public void addParcel(String waybillNo, String receiverPhone, boolean protectedPhone) {
        synchronized (server) {
            parcels.put(waybillNo, new Parcel(receiverPhone, protectedPhone));
        }
    }

    /**
     * is_private: the waybill is a known parcel whose receiver's phone is protected; phone_no is
     * then the masked number printed on it (first three and last four digits). Any other waybill
     * is not private and has no number.
     */
    Object privateInfo(ApiServer.Request request) {
        Parcel parcel = parcels.get(request.require("waybill_no"));
        JsonObject data = new JsonObject();
        boolean isPrivate = parcel != null && parcel.protectedPhone;
        data.addProperty("is_private", isPrivate);
        data.addProperty("phone_no", isPrivate ? parcel.phone.substring(0, 3) + "****" + parcel.phone.substring(7) : null);
        return data;
    }

    private static final class Parcel {
        final String phone;
        final boolean protectedPhone;

        Parcel(String phone, boolean protectedPhone) {
            this.phone = phone;
            this.protectedPhone = protectedPhone;
        }
    }
}
