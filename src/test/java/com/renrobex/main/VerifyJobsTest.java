/*
 * Covers the Mine tab's verification list: a courier's company and waybill, a takeaway rider's
 * photo, and the ID-number check on the name page. A further test walks the H5 face check from the
 * ticketed web page to the result page and the approval message. Each flow opens child pages with
 * next(). Each flow hands a finished page's result back with returnResult and polls the list's
 * status text until the server state shows. The server state is then read through MineDriver.post.
 * photo is also used by VerifyIdentityJobsTest to make real JPEG files.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.tapRow;
import static com.renrobex.main.AppDriver.textOf;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.MineDriver.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.R;
import com.renrobex.mine.view.auth.AuthInputActivity;
import com.renrobex.mine.view.auth.AuthResultActivity;
import com.renrobex.mine.view.auth.WebAuthActivity;
import com.renrobex.mine.view.verify.VerifyListActivity;
import com.renrobex.mine.view.verify.VerifyRoleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs mine.14-mine.16: role verification, the ID-card submission and the H5 face check. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest extends AppDriver.WithStandIn {

    @Rule
    public final MineDriver mine = new MineDriver(server);

    /** A JPEG the test made, as a picture from the gallery or camera. */
    static Uri photo(String name) throws Exception {
        // Writes into the app's cache directory, so a later call with the same name overwrites the
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x30 bitmap, JPEG-compressed at quality 90, is enough for the pages to
            // treat it as a picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private VerifyListActivity openVerifyList(MainActivity main) throws Exception {
        tapRow(main, "实名认证");
        VerifyListActivity list = next(VerifyListActivity.class);
        // verifyInfo is set once the list's states arrive from the server; until then the status
        // texts are not final.
        waitUntil("the states load", () -> list.verifyInfo != null);
        return list;
    }

    /** Opens the name and ID number page from the list's identity item. */
    private static AuthInputActivity openAuthInput(VerifyListActivity list) throws Exception {
        click(list.findViewById(R.id.cl_identity));
        AuthInputActivity input = next(AuthInputActivity.class);
        // The identity item first shows a notice, and then the protocol must be accepted before
        // the name and number can be submitted.
        click(dialogViewWithText("我已知晓"));
        click(input.findViewById(R.id.ll_accept_protocol));
        return input;
    }

    @Test
    public void courierVerificationSendsTheCompanyAndWaybillForReview() throws Exception {
        MainActivity main = mine.openMineTab("13740000001", "veri01");
        VerifyListActivity list = openVerifyList(main);
        assertEquals("未实名", textOf(list, R.id.tv_status_role));
        click(list.findViewById(R.id.cl_role));
        Activity role = next(VerifyRoleActivity.class);
        viewWithText(role, "快递员认证");
        click(role.findViewById(R.id.rl_express));
        // Clicks the parent of the option's text, the row that holds the choice; the list's label
        // is the company name without its "1：" prefix.
        click((android.view.View) dialogViewWithText("1：中通快递").getParent());
        assertEquals("中通快递", textOf(role, R.id.tv_express));
        type(viewWithText(role, "请输入快递单号"), "7281234567890");
        click(role.findViewById(R.id.tv_submit));
        // Hands the role page's result back to the list so that it reloads its states.
        returnResult(list, role);
        waitUntil("the role shows under review", () -> "审核中".equals(textOf(list, R.id.tv_status_role)));
        JsonObject express = mine.post("/api/user/getAuthInfo", "").getAsJsonObject("express");
        assertEquals("7281234567890", express.get("express_waybill_no").getAsString());
    }

    @Test
    public void takeawayVerificationSendsThePhotoForReview() throws Exception {
        // Role 2 makes a takeaway account, so the role page asks for a photo instead of a company
        // and waybill.
        MainActivity main = mine.openMineTab("13740000002", "veri02", 2);
        VerifyListActivity list = openVerifyList(main);
        click(list.findViewById(R.id.cl_role));
        Activity role = next(VerifyRoleActivity.class);
        viewWithText(role, "外卖员认证");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(role.findViewById(R.id.iv_role));
        click(dialogViewWithText("从相册选择"));
        Intent pick = shadowOf(role).getNextStartedActivityForResult().intent;
        // Choosing from the gallery opens the camera library's preview screen, which answers with
        // paths in INTENT_KEY_PHOTO_ARRAY.
        assertEquals(CapturePreviewActivity.class.getName(), pick.getComponent().getClassName());
        String path = photo("takeaway.jpg").getPath();
        shadowOf(role).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("INTENT_KEY_PHOTO_ARRAY", new String[]{path}));
        // The photo is uploaded after the result, and uploadedImageUrl is set only once that
        // upload returns.
        waitUntil("the photo is taken", () -> ((VerifyRoleActivity) role).uploadedImageUrl != null);
        click(role.findViewById(R.id.tv_submit));
        returnResult(list, role);
        waitUntil("the role shows under review", () -> "审核中".equals(textOf(list, R.id.tv_status_role)));
        JsonObject takeaway = mine.post("/api/user/getAuthInfo", "").getAsJsonObject("takeaway");
        assertTrue(takeaway.get("takeaway_auth_pic").getAsString().endsWith(".jpg"));
    }

    @Test
    public void malformedIdNumberIsRefused() throws Exception {
        MainActivity main = mine.openMineTab("13740000003", "veri03");
        AuthInputActivity input = openAuthInput(openVerifyList(main));
        type(viewWithText(input, "请输入身份证姓名"), "张三");
        // 17 digits, one short of 18, draws the toast that repeats the field's hint.
        type(viewWithText(input, "请输入18位身份证号码"), "11010519900307123");
        click(input.findViewById(R.id.tv_submit));
        waitForToast("请输入18位身份证号码");
        Thread.sleep(900);
        // This number has 18 digits, but its date part reads 1990-13-07, with no month 13. It
        // draws a notice dialog, and no page starts.
        type(input.findViewById(R.id.et_card_number), "110105199013071239");
        click(input.findViewById(R.id.tv_submit));
        dialogViewWithText("我知道了");
        AppDriver.assertNothingStartsWithin(300);
    }

    @Test
    public void faceCheckPageApprovesTheRealNameAndItsTokenIsTakenBack() throws Exception {
        MainActivity main = mine.openMineTab("13740000004", "veri04");
        VerifyListActivity list = openVerifyList(main);
        AuthInputActivity input = openAuthInput(list);
        type(viewWithText(input, "请输入身份证姓名"), "张三");
        type(viewWithText(input, "请输入18位身份证号码"), "110105199003071239");
        click(input.findViewById(R.id.tv_submit));
        WebAuthActivity page = next(WebAuthActivity.class);
        WebView web = SupportJobsTest.webViewOf(page, R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The web page is the server's H5 check, opened with a ticket in the query.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/auth?ticket="));

        // What the person does in the page: sends the name and number, and the page leaves.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write("id_name=%E5%BC%A0%E4%B8%89&id_num=110105199003071239".getBytes(StandardCharsets.UTF_8));
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher back = Pattern.compile("auth://goBack\\?byted_token=(\\w+)").matcher(html);
        assertTrue(html, back.find());
        // Passes that link to the WebView's client, as if the page had navigated to it, which is
        // what opens the result page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group());

        // The page's leaving opens the result page, which uploads the token and shows the result.
        Activity result = next(AuthResultActivity.class);
        waitForText(result, "实名认证成功");
        click(viewWithText(result, "完成"));
        assertTrue(result.isFinishing());
        // Hands the results back down the chain, from the web page to the input page and from the
        // input page to the list, so the list reloads its states.
        returnResult(input, page);
        returnResult(list, input);
        waitUntil("the identity shows approved", () -> "审核通过".equals(textOf(list, R.id.tv_status_identity)));
        AppDriver.openMessages(main, 1);
        // The approval also arrives as a message on the Message tab's second page.
        waitForText(main, "实名认证通过");
    }
}
