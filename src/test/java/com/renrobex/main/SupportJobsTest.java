/*
 * Checks the Mine tab's support features: feedback, customer support, the web page viewer, the
 * agreement page, sharing and rating. Each test opens the Mine tab through the MineDriver rule
 * with its own phone, taps a row, and then checks what followed: the started activity or intent, a
 * dialog or toast, the clipboard, the feedback the server recorded, or a picture saved to the
 * gallery. Web screens are inspected through webViewOf, whose Robolectric shadow reports the last
 * loaded URL and the WebViewClient. Links that hand off to other apps are checked only by the
 * intent they start.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.nextIntent;
import static com.renrobex.main.AppDriver.tapRow;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForStart;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.router.service.MineService;
import com.renrobex.home.view.welfare.WelfareActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.R;
import com.renrobex.mine.view.feedback.CustomerSupportActivity;
import com.renrobex.mine.view.feedback.FeedbackActivity;
import com.renrobex.mine.view.mine.ScanVipProtocolActivity;
import com.renrobex.mine.view.mine.WebUrlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.FeedbackApi;

/**
 * Jobs mine.17, mine.18 and mine.20-mine.24: feedback, customer support, the web page viewer, the
 * agreement page, sharing the app, rating it and the info links of the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends AppDriver.WithStandIn {

    /**
     * JUnit applies this rule around each test; it is built with the inherited server.
     */
    @Rule
    public final MineDriver mine = new MineDriver(server);

    /** The system web view inside the screen's web view (X5 hands on to the system one here). */
    static WebView webViewOf(Activity activity, int id) {
        // An X5 web view is unwrapped through getView to the system view it wraps; any other view
        // type makes the cast below throw ClassCastException.
        View view = activity.findViewById(id);
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            view = ((com.tencent.smtt.sdk.WebView) view).getView();
        }
        return (WebView) view;
    }

    /** The URL that the Mine tab's row asks the web page viewer to open. */
    private static String urlOfRow(MainActivity main, String title) throws Exception {
        // Only the intent is inspected: the URL is read from its INTENT_KEY_URL extra without the
        // web page screen being built.
        tapRow(main, title);
        waitForStart();
        return nextIntent(WebUrlActivity.class).getStringExtra("INTENT_KEY_URL");
    }

    @Test
    public void feedbackIsSentWithItsTypeTextAndAPictureButNotEmpty() throws Exception {
        String phone = "13730000001";
        MainActivity main = mine.openMineTab(phone, "feed01");
        tapRow(main, "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // The submit button stays disabled while the content field is empty.
        assertFalse("empty content is refused", feedback.findViewById(R.id.tv_submit).isEnabled());

        Application app = RuntimeEnvironment.getApplication();
        // Granted before the tap, so the screen's permission check passes when the album choice is
        // made.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView images = feedback.findViewById(R.id.rv_image);
        // Clicking the first cell of the image list opens the choice dialog whose album entry is
        // clicked next.
        click(images.getChildAt(0));
        click(dialogViewWithText("从相册选择"));
        // The ACTION_PICK intent is answered with a real 40x30 JPEG written to the cache, fed back
        // as the result's file Uri.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "parcel.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter shows one picture of a maximum of eight.
        waitForText(feedback, "1 / 8");

        click(feedback.findViewById(R.id.tv_type_2));
        type(feedback.findViewById(R.id.et_content), "通知短信到达太慢");
        click(feedback.findViewById(R.id.tv_submit));
        waitUntil("the screen closes", feedback::isFinishing);
        assertEquals(1, FeedbackApi.feedbackOf(server, phone).size());
        // The recorded feedback must read "type 2: " plus the text, then a bracket with at least
        // one character, for the attached picture.
        assertTrue(FeedbackApi.feedbackOf(server, phone).get(0), FeedbackApi.feedbackOf(server, phone).get(0)
                .matches("type 2: 通知短信到达太慢 \\[.+\\]"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void customerSupportDialsCopiesTheWechatIdAndSavesTheQrCode() throws Exception {
        MainActivity main = mine.openMineTab("13730000002", "help02");
        tapRow(main, "联系客服");
        Activity support = next(CustomerSupportActivity.class);
        // CALL_PHONE is granted so the call button starts the dial intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(support.findViewById(R.id.btn_call_customer_service));
        waitForStart();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("tel:13000000000"), dial.getData());

        click(support.findViewById(R.id.btn_copy_wechat));
        ClipboardManager clipboard = (ClipboardManager) support.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the chat row hands WeChat (not installed here) the corp and the support page, which the stand-in serves
        click(support.findViewById(R.id.btn_wechat_service));
        // contactInfo is read from the screen's field; the support page URL is then fetched with
        // java.net.URL and must contain the support title.
        com.renrobex.base.request.entity.feedback.ContactInfoEntity contact = ((CustomerSupportActivity) support).contactInfo;
        assertFalse(contact.getCorpId().isEmpty());
        assertTrue(new String(new java.net.URL(contact.getCustomerServiceUrl()).openStream().readAllBytes(), "UTF-8").contains("联系客服"));

        // the QR code shown is saved to the gallery (the test holds the gallery's next picture)
        android.widget.ImageView qrCode = support.findViewById(R.id.iv_qr_code);
        // The QR image loads asynchronously, so the test waits for a drawable.
        waitUntil("the QR code loads", () -> qrCode.getDrawable() != null);
        // the screen draws its frames while the picture fades in
        qrCode.draw(new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Advancing the main looper by one second lets the fade-in finish before the picture is
        // saved.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        org.robolectric.shadows.ShadowContentResolver gallery = shadowOf(support.getContentResolver());
        // With the id counter at 0, the insert's URI ends in /1, the one whose output stream is
        // registered to capture the saved bytes.
        gallery.setNextDatabaseIdForInserts(0);
        gallery.registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        qrCode.performLongClick();
        waitForToast("图片保存成功");
        // The captured bytes are read with ImageIO and decoded with ZXing; the QR text must equal
        // the support page URL.
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(saved.toByteArray()));
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        assertEquals(contact.getCustomerServiceUrl(), new com.google.zxing.qrcode.QRCodeReader()
                .decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source))).getText());
    }

    @Test
    public void webPageOpensTheTutorialSharesAndGoesBack() throws Exception {
        MainActivity main = mine.openMineTab("13730000003", "web003");
        tapRow(main, "使用教程");
        Activity page = next(WebUrlActivity.class);
        viewWithText(page, "使用教程");
        WebView web = webViewOf(page, R.id.web_view);
        assertEquals("https://app.example/tutorial.html", shadowOf(web).getLastLoadedUrl());

        // The page's link is handed straight to the WebViewClient, as a tap in the page would do;
        // the goShare query carries a title, a description and a link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "kdxnh://goShare?title=%E9%82%80%E8%AF%B7&desc=%E4%B8%8B%E8%BD%BD&link=https%3A%2F%2Fapp.example%2Fd");
        click(dialogViewWithText("微信好友"));
        // WeChat is not installed, so sharing ends in the failure toast.
        waitForToast("分享失败");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kdxnh://goBack");
        // The goBack link finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void invitePageReturnsToTheWelfareScreen() throws Exception {
        MainActivity main = mine.openMineTab("13730000004", "web004");
        tapRow(main, "邀请好友");
        Activity page = next(WebUrlActivity.class);
        assertEquals("https://app.example/invite.html", shadowOf(webViewOf(page, R.id.web_view)).getLastLoadedUrl());
        // Leaving the invite page with back starts WelfareActivity and finishes the page.
        page.onBackPressed();
        waitForStart();
        nextIntent(WelfareActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void infoLinksOpenTheConfiguredPages() throws Exception {
        MainActivity main = mine.openMineTab("13730000005", "web005");
        // Each row is checked only by the URL its intent carries.
        assertEquals("https://app.example/introduction.html", urlOfRow(main, "软件优势及费用说明"));
        assertEquals("https://app.example/weixin.html", urlOfRow(main, "绑定微信公众号"));
        assertEquals("https://app-downloads.example/download/index.html", urlOfRow(main, "相关产品下载"));
    }

    @Test
    public void scanVipAgreementShowsItsPage() throws Exception {
        MainActivity main = mine.openMineTab("13730000006", "web006");
        // The agreement page is opened through MineService directly rather than through a row.
        MineService.openProtocolScanVip(main, "https://app.example/scan_vip.html", "扫码会员协议");
        Activity page = next(ScanVipProtocolActivity.class);
        viewWithText(page, "扫码会员协议");
        assertEquals("https://app.example/scan_vip.html", shadowOf(webViewOf(page, R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void recommendingTheAppSharesItAndRatingOpensTheMarket() throws Exception {
        MainActivity main = mine.openMineTab("13730000007", "web007");
        tapRow(main, "软件推荐");
        // The recommend row shows the share dialog; without WeChat the share fails with a toast.
        click(dialogViewWithText("微信好友"));
        waitForToast("分享失败");

        tapRow(main, "给个好评");
        waitForStart();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Rating opens an ACTION_VIEW market URI for the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), market.getData());
    }
}
