package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.PhotoDriver.tapRow;
import static com.renrobex.main.PhotoDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrobex.home.view.photo.PhotoStorageActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** Jobs home.22, home.23, home.24, home.27 and home.35: photo pickup, its tags and switches, meal pickup and buying photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    private static ApiServer server;
    private PhotoDriver app;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @org.junit.Before
    public void driver() {
        app = new PhotoDriver(server);
    }

    @After
    public void close() {
        app.closeAll();
    }

    @Test
    public void buyingPhotosLeavesTheOrderUnpaidUntilThePaymentNoticeDeliversThem() throws Exception {
        app.createAccount("13800000027", "photo27", 1, false);
        MainActivity main = app.logIn("13800000027", "photo27", 1);
        waitForText(main, "充值次数");
        tapRow(main, "充值次数");
        PhotoStorageActivity storage = app.open(PhotoStorageActivity.class);
        waitUntil("the packages show", () -> storage.adapter.getItemCount() == 3);
        waitForText(storage, "100次");
        tapRow(storage, "500次");
        assertTrue(storage.adapter.getDataList().get(1).isSelected());
        click(viewWithText(storage, "微信支付"));
        click(viewWithText(storage, "立即支付"));
        AppDriver.waitForToast("支付失败");
        assertEquals(0, app.photosLeft());
        assertTrue(!storage.isFinishing());

        server.payLatestOrder("13800000027");
        assertEquals(500, app.photosLeft());
    }
}
