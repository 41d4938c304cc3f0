/*
 * Provides a per-install device UUID and the device OAID through a singleton created lazily with
 * the application context. The constructor loads the UUID from a private preferences file. On
 * first run it derives the UUID from ANDROID_ID, IMEI or a random value and saves it, so later
 * launches reuse it. requestOaid asks UMConfigure for the OAID asynchronously, and saveOaid stores
 * the result in memory and in the same file. Until that callback runs, getOaidOrEmpty returns an
 * empty string.
 */
package com.renrobex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;
import com.renrobex.base.AppHelper;
import com.pelvaren.architecture.base.common.BaseApplication;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidFactory {

    public static final String PREFS_NAME = "device_id.xml";

    public static final String KEY_DEVICE_ID = "device_id";

    public static final String KEY_OAID_ID = "oaid_id";

    /**
     * Static and volatile, so the double-checked lock in the constructor sees a value written by
     * another thread.
     */
    public static volatile UUID deviceUuid;

    public static volatile String oaidValue;

    /**
     * Weak reference to the context passed at construction; requestOaid returns early if it has
     * been cleared.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {

        public static final DeviceUuidFactory INSTANCE = new DeviceUuidFactory(BaseApplication.getInstance());
    }

    public static DeviceUuidFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DeviceUuidFactory(Context context) {
        contextRef = new WeakReference<>(context);

        if (deviceUuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    final String id = prefs.getString(KEY_DEVICE_ID, null);

                    // The stored string is parsed back, so once written the UUID stays the same
                    // across launches.
                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = DeviceIdHelper.getAndroidId(context);
                        // Use the Android ID unless it's broken, in which case fallback on deviceId,
                        // unless it's not available, then fallback on a random number which we store
                        // to a prefs file
                        if (!"9774d56d682e549c".equals(androidId)) {
                            // nameUUIDFromBytes builds a name-based UUID, so the same ANDROID_ID
                            // always maps to the same UUID.
                            deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                        } else {
                            final String deviceId = DeviceIdHelper.getImei(context);
                            // Without an IMEI a random UUID is used; it stays the same over time
                            // only because it is saved below.
                            deviceUuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
                        }
                        // Write the value out to the prefs file
                        prefs.edit().putString(KEY_DEVICE_ID, deviceUuid.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    /**
     * @return OAID，尚未获取到时返回空串
     */
    public String getOaidOrEmpty() {
        return oaidValue == null ? "" : oaidValue;
    }

    public static void saveOaid(Context context, String oaidValue) {
        // The static field is set before the file write, so getOaidOrEmpty sees the new value at
        // once.
        DeviceUuidFactory.oaidValue = oaidValue;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_OAID_ID, DeviceUuidFactory.oaidValue).commit();
        AppHelper.printCallStack();
    }

    public void requestOaid() {
        if (contextRef.get() == null) {
            return;
        }
        Context appContext = contextRef.get();

        UMConfigure.getOaid(appContext, oaid -> {
            saveOaid(appContext, oaid);
        });
    }
}
