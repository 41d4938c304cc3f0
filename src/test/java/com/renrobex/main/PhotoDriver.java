package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/**
 * What the photo job tests share: an account on the stand-in, a login from the launcher, the
 * Pickup tab, and the camera pictures and preview frames that the test itself makes.
 */
final class PhotoDriver {

    final ApiServer server;
    /** Activities the test opened, destroyed after it so their subscriptions end with them. */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    PhotoDriver(ApiServer server) {
        this.server = server;
    }

    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Posts a form to the stand-in with the token given; returns the reply's data. */
    JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        if (token != null) {
            http.setRequestProperty("xbd-token", token);
        }
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject envelope = JsonParser.parseString(reply).getAsJsonObject();
        assertEquals(reply, 200, envelope.get("code").getAsInt());
        return envelope.get("data").isJsonNull() ? null : envelope.getAsJsonObject("data");
    }

    /** Posts with the app's stored token. */
    JsonObject post(String path, String form) throws Exception {
        return post(path, form, StorageUtils.getUserToken());
    }

    /** Registers an account (role 1 courier, 2 takeaway) and, when asked, takes its 10 gift photos. */
    void createAccount(String phone, String password, int role, boolean gift) throws Exception {
        post("/api/auth/sendCode", "phone_no=" + phone + "&code_type=2", null);
        post("/api/auth/register", "username=" + phone + "&password=" + password
                + "&code=" + server.lastCodeSentTo(phone) + "&role=" + role, null);
        if (gift) {
            String token = post("/api/auth/passwordLogin", "username=" + phone + "&password=" + password
                    + "&user_type=1", null).get("token").getAsString();
            post("/api/picture/takeNewUserGift", "", token);
        }
    }

    /** Photos left to the logged-in account, as the server counts them. */
    int photosLeft() throws Exception {
        return post("/api/user/info", "").getAsJsonObject("user_info").get("picture").getAsInt();
    }

    /** Logs in with the password from the launcher and opens Main on its tab. */
    MainActivity logIn(String phone, String password, int tab) throws Exception {
        Activity login = AppDriver.launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), password);
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        MainActivity main = open(MainActivity.class);
        click(((CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getTabItem(tab));
        return main;
    }

    /** Waits until the app starts the activity and opens it, keeping it for closeAll. */
    <T extends Activity> T open(Class<T> expected) throws Exception {
        AppDriver.waitForStart();
        Intent intent = AppDriver.nextIntent(expected);
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(Activity activity, String text) {
        click((View) viewWithText(activity, text).getParent());
    }

    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" shows", () -> hasText(activity.getWindow().getDecorView(), text));
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A JPEG photo of one solid colour, as a camera would hand it over. */
    static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Hands the JPEG to the picture callback that the app gave the camera with takePicture, as the
     * camera does once the shutter closes.
     */
    static void deliverPicture(Camera camera, byte[] jpeg) {
        Camera.PictureCallback callback = ReflectionHelpers.getField(camera, "mJpegCallback");
        if (ReflectionHelpers.getField(camera, "mAutoFocusCallback") != null && callback == null) {
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
            callback = ReflectionHelpers.getField(camera, "mJpegCallback");
        }
        callback.onPictureTaken(jpeg, camera);
    }

    /** An NV21 preview frame (width × height) showing a Code 128 barcode of the text. */
    static byte[] barcodeFrame(String text, int width, int height) throws Exception {
        BitMatrix matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, width - 40, height / 2);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - 20;
                int my = y - height / 4;
                boolean black = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

}
