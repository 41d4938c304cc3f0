package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.pelvaren.camera.widget.capture.CaptureButton;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.pickup.view.PickupFragment;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * What the photo job tests share: an account on the stand-in, a login from the launcher, the
 * Pickup tab, and the camera pictures and preview frames that the test itself makes.
 */
final class PhotoDriver extends ExternalResource {

    final ApiServer server;
    /** Activities the test opened, destroyed after it so their subscriptions end with them. */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    PhotoDriver(ApiServer server) {
        this.server = server;
    }

    @Override
    protected void after() {
        closeAll();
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
        return AppDriver.post(server, path, form, token);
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

    /**
     * Uploads a picture for the logged-in account as the app on another of its phones would: the
     * form of getUploadConfig, then the OSS post to the endpoint it names.
     */
    void uploadElsewhere(String form, int color) throws Exception {
        JsonObject config = post("/api/picture/getUploadConfig", form).getAsJsonObject("config");
        String boundary = "standin-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[][] fields = {{"key", config.get("path").getAsString() + config.get("name").getAsString()},
                {"policy", config.get("policy").getAsString()}, {"signature", config.get("signature").getAsString()}};
        for (String[] field : fields) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                    + field[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(jpeg(color));
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL(config.get("endpoint").getAsString()).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        http.getOutputStream().write(body.toByteArray());
        assertEquals(200, http.getResponseCode());
    }

    /** The records of the account, as /api/picture/list answers with the filters of the form. */
    JsonArray records(String form) throws Exception {
        return post("/api/picture/list", form + "&page_num=1&page_size=10").getAsJsonArray("list");
    }

    /**
     * Takes a picture on the app's capture screen: the shutter tap, the camera's JPEG, then
     * "完成"; hands its result to the screen that asked for it.
     */
    void shoot(CapturePreviewActivity capture, Activity caller, int color) throws Exception {
        Camera camera = cameraOf(capture.findViewById(com.pelvaren.library.R.id.view_preview));
        click(viewOfType(capture.getWindow().getDecorView(), CaptureButton.class));
        deliverPicture(camera, jpeg(color));
        waitUntil("the picture shows", () -> AppDriver.hasText(capture.getWindow().getDecorView(), "完成"));
        click(viewWithText(capture, "完成"));
        returnResult(capture, caller);
    }

    static View viewOfType(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Photos left to the logged-in account, as the server counts them. */
    int photosLeft() throws Exception {
        return post("/api/user/info", "").getAsJsonObject("user_info").get("picture").getAsInt();
    }

    /** Waits until the server counts the photos left (uploads end on the OSS stand-in's own time). */
    void waitForPhotosLeft(int left) throws InterruptedException {
        waitUntil(left + " photos are left", () -> {
            try {
                return photosLeft() == left;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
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

    /** The view of Main's Pickup tab, once it shows. */
    View pickupTab(MainActivity main) throws InterruptedException {
        waitUntil("the Pickup tab shows", () -> pickupFragment(main) != null);
        return pickupFragment(main).getView();
    }

    private static Fragment pickupFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickupFragment && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** Waits until the app starts the activity and opens it, keeping it for closeAll. */
    <T extends Activity> T open(Class<T> expected) throws Exception {
        AppDriver.waitForStart();
        Intent intent = AppDriver.nextIntent(expected);
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** Hands the result that the finished activity set back to the activity that started it for one. */
    void returnResult(Activity finished, Activity caller) {
        ShadowActivity shadow = shadowOf(finished);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row (the clickable view around the text) of a list that shows the text. */
    static void tapRow(Activity activity, String text) {
        click(AppDriver.clickableParent(viewWithText(activity, text)));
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
     * A camera whose shutter closes when the test says: takePicture keeps the JPEG callback until
     * deliverPicture hands it the test's picture (Robolectric's own camera answers at once with
     * no bytes).
     */
    @Implements(Camera.class)
    public static class ShutterCamera extends ShadowCamera {
        static Camera.PictureCallback pending;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            pending = jpeg;
        }
    }

    /** Hands the JPEG to the camera's pending picture callback, after focusing if it was asked to. */
    static void deliverPicture(Camera camera, byte[] jpeg) {
        if (ShutterCamera.pending == null && shadowOf(camera).hasRequestedAutoFocus()) {
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
        }
        Camera.PictureCallback callback = ShutterCamera.pending;
        ShutterCamera.pending = null;
        callback.onPictureTaken(jpeg, camera);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the app a back camera and the CAMERA permission, as a phone has; call before the
     * screen opens.
     */
    static void haveCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Makes the preview surface of the camera view ready, as the window system does once it is
     * shown, and returns the camera that the app opened on it.
     */
    static Camera cameraOf(View cameraView) throws InterruptedException {
        SurfaceView surface = surfaceIn(cameraView);
        ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) surface.getHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        }
        Object preview = ReflectionHelpers.getField(cameraView, "cameraPreview");
        Object base = ReflectionHelpers.getField(preview, "cameraBase");
        waitUntil("the camera opens", () -> ReflectionHelpers.getField(base, "camera") != null);
        return ReflectionHelpers.getField(base, "camera");
    }

    /**
     * A surface view whose holder has a valid surface once the view is shown, as a phone's window
     * system gives it; test classes that use the camera name it in their @Config shadows.
     */
    @Implements(SurfaceView.class)
    public static class ShownSurfaceView extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(false));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private static SurfaceView surfaceIn(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = surfaceIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Streams preview frames showing a barcode of the text to the camera's preview callback, as a
     * camera held over a waybill does, until the condition holds.
     */
    static void showBarcodeUntil(Camera camera, String text, String what, BooleanSupplier done) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = barcodeFrame(text, size.width, size.height);
        waitUntil(what, () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return done.getAsBoolean();
        });
    }

    /**
     * An NV21 landscape preview frame (width × height) with a Code 128 barcode of the text drawn
     * across its short side, so that it reads left to right on the portrait screen.
     */
    static byte[] barcodeFrame(String text, int width, int height) {
        BitMatrix matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, height * 8 / 10, width / 3);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int along = y - height / 10;
                int across = x - width / 3;
                boolean black = along >= 0 && across >= 0 && along < matrix.getWidth() && across < matrix.getHeight()
                        && matrix.get(along, across);
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

}
