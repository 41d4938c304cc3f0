package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.renrobex.main.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiServer;

/**
 * Sets up what the record and statistics tests look at as another device of the account would,
 * through the stand-in's own endpoints: a photo of a pickup and two batches sent; then logs in
 * from the launcher.
 */
final class RecordDriver {

    static final String PASSWORD = "rec777";
    /** A waybill of 中通快递 by the config's regex. */
    static final String ZTO_WAYBILL = "7350000000001";

    /** Main of the running test, destroyed by closeMain() so its bus subscriptions end with it. */
    private static ActivityController<MainActivity> main;

    private RecordDriver() {
    }

    /**
     * A new account that took its gift of photos, uploaded one pickup photo and sent two batches:
     * two phone numbers by SMS (batch 1) and, with the photo, a virtual number by call and a
     * phone number by SMS (batch 2).
     */
    static void accountWithTwoBatches(ApiServer server, String phone) throws Exception {
        AppDriver.createAccount(server, phone, PASSWORD);
        server.creditWallet(phone, "10");
        String token = giftTaken(server, phone);
        JsonObject photo = uploadPhoto(server, token, 4, ZTO_WAYBILL);
        int template = AppDriver.post(server, "/api/temp/list", "role=1&temp_type=3", token)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        send(server, token, template, "[{\"phone_no\":\"13800001111\",\"phone_type\":1,\"waybill_no\":\"" + ZTO_WAYBILL
                + "\",\"pickup_code\":\"A-101\"},{\"phone_no\":\"13800002222\",\"phone_type\":1,\"pickup_code\":\"A-102\"}]");
        send(server, token, template, "[{\"phone_no\":\"13800003333-123\",\"phone_type\":2,\"pickup_code\":\"B-201\",\"image_list\":["
                + photo + "]},{\"phone_no\":\"13800004444\",\"phone_type\":1,\"pickup_code\":\"B-202\"}]");
    }

    /** A new takeaway account that took its gift of photos and photographed a meal pickup. */
    static void takeawayWithAMealPhoto(ApiServer server, String phone) throws Exception {
        AppDriver.createAccount(server, phone, PASSWORD, 2);
        uploadPhoto(server, giftTaken(server, phone), 6, "");
    }

    /** Logs the account in as another device; takes its gift of photos; returns the token. */
    private static String giftTaken(ApiServer server, String phone) throws Exception {
        String token = AppDriver.post(server, "/api/auth/passwordLogin", "username=" + phone + "&password=" + PASSWORD + "&user_type=1", null)
                .get("token").getAsString();
        AppDriver.post(server, "/api/picture/takeNewUserGift", "", token);
        return token;
    }

    private static void send(ApiServer server, String token, int template, String sendList) throws Exception {
        AppDriver.post(server, "/api/send/batchSend", "role=1&sign_id=3&normal_send_type=2&virtual_send_type=1&sms_temp_id=" + template
                + "&call_temp_id=" + template + "&send_list=" + java.net.URLEncoder.encode(sendList, "UTF-8"), token);
    }

    /** Uploads a photo of the source as the app does (policy, then the OSS post); returns its image item. */
    static JsonObject uploadPhoto(ApiServer server, String token, int source, String waybillNo) throws Exception {
        JsonObject config = AppDriver.post(server, "/api/picture/getUploadConfig", "image_source=" + source + "&waybill_no=" + waybillNo, token)
                .getAsJsonObject("config");
        String boundary = "----record" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[][] fields = {{"key", config.get("path").getAsString() + config.get("name").getAsString()},
                {"policy", config.get("policy").getAsString()}, {"signature", config.get("signature").getAsString()},
                {"file", "jpeg bytes"}};
        for (String[] field : fields) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL(config.get("endpoint").getAsString()).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        http.getOutputStream().write(body.toByteArray());
        assertEquals(200, http.getResponseCode());
        JsonObject image = new JsonObject();
        image.addProperty("name", config.get("name").getAsString());
        image.addProperty("path", config.get("path").getAsString());
        image.addProperty("source", source);
        image.addProperty("url", config.get("url").getAsString());
        return image;
    }

    /** Logs the account in from the launcher; returns Main's controller. */
    static ActivityController<MainActivity> logIn(String phone) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, PASSWORD)).setup().visible();
        return main;
    }

    /** Makes the account of two batches (accountWithTwoBatches) and logs it in; returns Main. */
    static MainActivity logInWithTwoBatches(ApiServer server, String phone) throws Exception {
        accountWithTwoBatches(server, phone);
        return logIn(phone).get();
    }

    /** Closes Main of the test, as leaving the app does, and forgets the app's database. */
    static void closeMain() {
        AppDriver.close(main);
        main = null;
        forgetDatabase();
    }

    /**
     * Robolectric makes an Application and its files for each test, but the app's database stays
     * in a static field; the next test opens its own, as on a new install.
     */
    static void forgetDatabase() {
        com.renrobex.base.db.AppDatabase.instance = null;
    }

    /** Taps the items of the texts in the filter panel, then 确定. */
    static void filter(razerdp.basepopup.BasePopupWindow panel, String... texts) {
        for (String text : texts) {
            click(AppDriver.shownWithText(panel.getContentView(), text));
        }
        click(AppDriver.shownWithText(panel.getContentView(), "确定"));
    }

    /** The phone numbers of the records as a comma list. */
    static String phones(java.util.List<com.renrobex.base.request.entity.send.SendRecordEntity> records) {
        StringBuilder phones = new StringBuilder();
        for (com.renrobex.base.request.entity.send.SendRecordEntity record : records) {
            phones.append(phones.length() == 0 ? "" : ",").append(record.getPhoneNo());
        }
        return phones.toString();
    }
}
