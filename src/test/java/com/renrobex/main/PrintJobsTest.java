/*
 * A single Robolectric test covers the Bluetooth label printer: it bonds a fake printer, logs in
 * through the login screen, turns on print-after-scan, connects the printer and runs test prints
 * of a shelf label and a numbered batch. It then checks that a privacy SMS query prints its
 * waybill label while the setting is on and sends nothing once it is off. Printed bytes are read
 * from the output sink of the socket shadow, reached through the BTConnectManager singleton's
 * private field. The database is cleared before the test and the main activity closed after it.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvaren.common.printer.connect.BTConnectManager;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.view.home.SwitchSettingActivity;
import com.renrobex.home.view.printer.PrintSettingActivity;
import com.renrobex.home.view.printer.SelectPrinterActivity;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.PrivacyApi;

/**
 * Job home.36: the Bluetooth label printer set up from privacy SMS, its test print, and the labels
 * that privacy SMS prints for its records.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest extends AppDriver.WithStandIn {

    /**
     * Set once login finishes and closed after the test.
     */
    private ActivityController<MainActivity> main;

    /** A fresh install: the app's database holds nothing an earlier test left in it. */
    @Before
    public void freshDatabase() {
        // The later check counts exactly two privacy records, so rows left by an earlier test
        // would break it.
        AppDatabase.getInstance().clearAllTables();
    }

    @After
    public void closeMain() {
        AppDriver.close(main);
    }

    /** A bonded label printer of the test's own, with Bluetooth on and its permissions held. */
    private static void bondPrinter(String address, String name) {
        // The permissions, enabled adapter and bonded classic device are what the select screen
        // lists the printer from; this must run before the app starts.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(address);
        shadowOf(printer).setName(name);
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
    }

    /** The socket the app opened to the printer. */
    private static BluetoothSocket printerSocket() throws Exception {
        // Private field of the singleton; it stays null until a connection is opened, which the
        // test print waits for.
        Field field = BTConnectManager.class.getDeclaredField("socket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(BTConnectManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Reads what the app has written to the printer's socket until it holds the text. */
    private static String readPrinted(BluetoothSocket socket, String expected) throws Exception {
        // Bytes read from the sink are consumed, so each call sees only what was written since the
        // previous read.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        waitUntil("the printer receives " + expected, () -> {
            try {
                while (sink.available() > 0) {
                    printed.write(sink.read());
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // ISO-8859-1 maps each byte to one character, so binary printer commands decode
            // without error and ASCII label text can still be matched.
            return printed.toString(StandardCharsets.ISO_8859_1).contains(expected);
        });
        // Returns everything read during this call, which may go past the expected text.
        return printed.toString(StandardCharsets.ISO_8859_1);
    }

    /** Taps the first shown view with the text in the popup shown last. */
    private static void clickInPopup(String text) {
        // The text sits in a child that is not clickable, so the loop climbs to the first
        // clickable ancestor.
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View item = findText(root, text);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        click(item);
    }

    private static View findText(View view, String text) {
        // Depth-first, the first TextView with equal text wins; null if none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void home36_printerSetUpTestPrintAndLabels() throws Exception {
        // Bonded before the app launches, so it is in place when the select screen lists devices.
        bondPrinter("00:11:22:AA:BB:CC", "QR-386A");
        AppDriver.createAccount(server, "13800000361", "secret7");
        Activity login = AppDriver.launch();
        type(viewWithText(login, "请输入手机号"), "13800000361");
        type(viewWithText(login, "请输入密码"), "secret7");
        // Accepting the protocol is needed before login goes ahead.
        click(login.findViewById(com.renrobex.main.R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        AppDriver.waitForStart();
        // Main is built from the intent login started, and setup runs it through to resumed.
        main = Robolectric.buildActivity(MainActivity.class, AppDriver.nextIntent(MainActivity.class)).setup();
        PrivacyApi.of(server).addParcel("SF5550001111", "13712345678", true);

        PrivacySmsActivity page = PrivacySmsJobsTest.openPrivacySms(main.get());
        // The print row stays hidden while no printer is set up.
        assertEquals(View.GONE, page.findViewById(R.id.ll_print).getVisibility());

        // Settings: print after each scan, then the printer setting.
        click(page.findViewById(R.id.iv_setting));
        SwitchSettingActivity settings = AppDriver.next(SwitchSettingActivity.class);
        AppDriver.clickItem(viewWithText(settings, "扫码打印"));
        // The toggle's effect is read through isScanPrintOpenAlt; isScanPrintOpen is checked
        // later, after saving.
        assertTrue(StorageUtils.isScanPrintOpenAlt());
        AppDriver.clickItem(viewWithText(settings, "打印设置"));
        PrintSettingActivity printSetting = AppDriver.next(PrintSettingActivity.class);

        // Printing on; the bonded printer is listed, and tapping it connects and stores it.
        click(printSetting.findViewById(R.id.printer_switch_layout));
        click(printSetting.findViewById(R.id.select_printer_layout));
        SelectPrinterActivity select = AppDriver.next(SelectPrinterActivity.class);
        AppDriver.clickItem(viewWithText(select, "QR-386A"));
        // The select screen finishes once connected; its OK result is then forwarded by hand,
        // since Robolectric does not deliver it.
        waitUntil("the printer is connected", select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(printSetting).receiveResult(new Intent(printSetting, SelectPrinterActivity.class), Activity.RESULT_OK, null);
        assertEquals("QR-386A", ((TextView) printSetting.findViewById(R.id.tv_printer_name)).getText().toString());
        assertEquals("已连接", ((TextView) printSetting.findViewById(R.id.tv_connect_state)).getText().toString());

        // A test print: the shelf label goes to the printer's socket.
        click(printSetting.findViewById(R.id.print_method_layout));
        clickInPopup("打印货架号");
        click(printSetting.findViewById(R.id.tv_confirm));
        // The socket appears only when the test print connects, so it is polled for rather than
        // read at once.
        waitUntil("the test print connects", () -> {
            try {
                return printerSocket() != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The shelf label bytes are read off the sink here, so the batch read below starts clean.
        readPrinted(printerSocket(), "xbdhj&#1-1-");

        // 批量打印 from 7, three copies: three labels numbered 7, 8 and 9.
        Thread.sleep(850);
        click(printSetting.findViewById(R.id.print_method_layout));
        clickInPopup("批量打印");
        type(printSetting.findViewById(R.id.start_number_input), "7");
        type(printSetting.findViewById(R.id.print_count_input), "3");
        click(viewWithText(printSetting, "确认打印"));
        // Each TEXT command carries one label number; start 7 with count 3 must give exactly
        // 1-1-7, 1-1-8 and 1-1-9, in that order.
        Matcher labels = Pattern.compile("TEXT 24 0 \\d+ \\d+ (1-1-\\d+)\r\n").matcher(readPrinted(printerSocket(), "1-1-9"));
        List<String> numbers = new ArrayList<>();
        while (labels.find()) {
            numbers.add(labels.group(1));
        }
        assertEquals(Arrays.asList("1-1-7", "1-1-8", "1-1-9"), numbers);

        // Back to pickup-code labels, saved with printing on (after the buttons' 800 ms throttle).
        Thread.sleep(850);
        click(printSetting.findViewById(R.id.print_method_layout));
        clickInPopup("打印取件码");
        click(printSetting.findViewById(R.id.tv_confirm));
        // Confirming closes the page and stores the print setting with print-after-scan on.
        assertTrue(printSetting.isFinishing());
        assertTrue(StorageUtils.isScanPrintOpen());
        assertTrue(StorageUtils.getPrintSetting() != null);
        settings.finish();

        // A privacy record now prints its label with its waybill barcode.
        page.finish();
        // Reopened so the page picks up the saved print setting.
        page = PrivacySmsJobsTest.openPrivacySms(main.get());
        PrivacySmsJobsTest.typeWaybill(page, "SF5550001111");
        click(viewWithText(page, "查询"));
        // Kept so the same socket can be checked after the setting is turned off.
        BluetoothSocket socket = printerSocket();
        readPrinted(socket, "SF5550001111");

        // With print-after-scan turned off, a record prints nothing, though the printer stays connected.
        PrivacySmsJobsTest.leaveUnfollowed();
        click(page.findViewById(R.id.iv_setting));
        settings = AppDriver.next(SwitchSettingActivity.class);
        // A second tap on the same item turns print-after-scan off.
        AppDriver.clickItem(viewWithText(settings, "扫码打印"));
        settings.finish();
        page.getOnBackPressedDispatcher().onBackPressed();
        PrivacyApi.of(server).addParcel("SF5550002222", "13712340000", true);
        page = PrivacySmsJobsTest.openPrivacySms(main.get());
        // Waits for any pending writes, then discards them, so the zero check below counts only
        // output from this query.
        Thread.sleep(300);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        sink.skip(sink.available());
        PrivacySmsJobsTest.typeWaybill(page, "SF5550002222");
        click(viewWithText(page, "查询"));
        // Two records: the first query's and this one, the database having been cleared at the
        // start.
        waitUntil("the record is kept", () -> PrivacySmsJobsTest.privacyRecords().size() == 2);
        Thread.sleep(300);
        // No bytes arrived for this record.
        assertEquals(0, sink.available());
        assertTrue(socket.isConnected());
    }
}
