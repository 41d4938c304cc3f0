/*
 * Opens the ID-card verification page by its route, not from a list, and fills its three pictures
 * and two text fields. The two card sides come through a faked ACTION_PICK result, and the held
 * photo comes through the app's photo screen, which answers with paths in an extra. The test then
 * reads /api/user/getAuthInfo through MineDriver to check that the server stored the name, number
 * and three distinct JPEG paths under review. The MineDriver rule supplies the login, the Mine tab
 * and the token-carrying post.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.R;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;
import com.pelvaren.architecture.router.XbdRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job mine.15: the deprecated ID-card verification, reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityJobsTest extends AppDriver.WithStandIn {

    /**
     * server belongs to the base class, so it already exists when this field initialiser builds
     * the rule.
     */
    @Rule
    public final MineDriver mine = new MineDriver(server);

    /** Taps the picture and answers the gallery with a JPEG the test made. */
    private static void pickFromGallery(Activity page, int picture, String name) throws Exception {
        click(page.findViewById(picture));
        // Takes the intent the page started for a result, and checks that it is a gallery pick
        // before answering it.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with the picture's URI as the result data; VerifyJobsTest.photo
        // writes a real JPEG so the page can read it.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(VerifyJobsTest.photo(name)));
    }

    @Test
    public void idCardPicturesAndFieldsAreSentForReview() throws Exception {
        MainActivity main = mine.openMineTab("13740000015", "ident15");
        XbdRouter.build("/mine/verify/identity").navigation(main);
        VerifyIdentityActivity page = next(VerifyIdentityActivity.class);
        // Both permissions are granted up front, so the pages' permission requests do not block
        // the picture flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        pickFromGallery(page, R.id.iv_id_back, "portrait.jpg");
        pickFromGallery(page, R.id.iv_id_front, "emblem.jpg");
        // The two sides are processed after the results arrive, so the test polls until both path
        // fields are set.
        waitUntil("both sides are taken", () -> page.avatarPicPath != null && page.nationPicPath != null);

        // the held ID photo, from the app's photo screen as it answers
        click(page.findViewById(R.id.iv_id_holding));
        click(dialogViewWithText("从相册选择"));
        Intent shoot = shadowOf(page).getNextStartedActivityForResult().intent;
        String held = VerifyJobsTest.photo("held.jpg").getPath();
        // Unlike the gallery, the photo screen answers with file paths in the
        // INTENT_KEY_PHOTO_ARRAY extra, not with a URI.
        shadowOf(page).receiveResult(shoot, Activity.RESULT_OK, new Intent().putExtra("INTENT_KEY_PHOTO_ARRAY", new String[]{held}));
        waitUntil("the held photo is taken", () -> page.holdPicPath != null);

        // Before the submit, the account has no identity record, so real_name is JSON null.
        assertTrue(mine.post("/api/user/getAuthInfo", "").get("real_name").isJsonNull());
        type(viewWithText(page, "请输入身份证姓名"), "张三");
        type(viewWithText(page, "请输入身份证号码"), "110105199003071239");
        click(page.findViewById(R.id.tv_submit));
        // The page finishes only after a successful submission, which is why the server record can
        // be read right after.
        waitUntil("the page closes", page::isFinishing);

        JsonObject identity = mine.post("/api/user/getAuthInfo", "").getAsJsonObject("real_name");
        assertEquals("REVIEWING", identity.get("examine_status").getAsString());
        assertEquals("张三", identity.get("id_name").getAsString());
        assertEquals("110105199003071239", identity.get("id_num").getAsString());
        String portrait = identity.get("id_avatar_pic").getAsString();
        String emblem = identity.get("id_nation_pic").getAsString();
        assertTrue(portrait, portrait.endsWith(".jpg") && emblem.endsWith(".jpg"));
        // The two card sides must be stored as separate files, not as one picture sent twice.
        assertNotEquals(portrait, emblem);
        assertTrue(identity.get("hold_id_pic").getAsString().endsWith(".jpg"));
    }
}
