/*
 * Drives the employee (sub-account) screens reached from the Mine tab against the test server,
 * checking each step both on screen and through the server's list endpoint. One test creates an
 * employee with send records hidden, widens its sharing, resets its password and proves the reset
 * with a login, then deletes it. The other test adds an employee on the server and renames it by
 * routing straight to the update screen. Each test logs in with its own phone number. MineDriver,
 * a rule built on the inherited server, supplies the logged-in Mine tab and the posts made with
 * the account's login.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.MineDriver.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.view.account.SubAccountCreateEditActivity;
import com.renrobex.mine.view.account.SubAccountListActivity;
import com.renrobex.mine.view.account.SubAccountUpdateActivity;

import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job mine.13: the account's employees (sub-accounts) managed from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest extends AppDriver.WithStandIn {

    /**
     * The rule is built from the inherited server field, so its posts reach the same server
     * instance the base class holds.
     */
    @Rule
    public final MineDriver mine = new MineDriver(server);

    /** The employee as the stand-in lists it to the account. */
    private JsonObject listedEmployee() throws Exception {
        // Reads the first entry of the reply's "list" array. Each caller has exactly one employee
        // at that point, so index 0 is that employee. On an empty array Gson's get(0) throws
        // instead of returning null.
        return mine.post("/api/subUser/list", "").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void employeeIsAddedGivenPermissionsANewPasswordAndDeleted() throws Exception {
        String phone = "13720000001";
        MainActivity main = mine.openMineTab(phone, "admin1");
        AppDriver.tapRow(main, "员工管理");
        Activity list = next(SubAccountListActivity.class);

        click(viewWithText(list, "添加子账号"));
        Activity create = next(SubAccountCreateEditActivity.class);
        type(viewWithText(create, "请输入子账号"), "li");
        type(viewWithText(create, "请输入昵称(选填)"), "小李");
        type(viewWithText(create, "请输入密码(至少6位)"), "worker1");
        // Tapping this row switches on hiding the main account's send records, which the server
        // later reports as is_share_send 0.
        AppDriver.tapRow(create, "隐藏发送记录(子账号看不到主账号的发送记录)");
        click(viewWithText(create, "创建子账号"));
        // The create screen has finished with a result, and it is delivered to the list here. The
        // list's new row is awaited only after this.
        returnResult(list, create);
        waitForText(list, "子账号：li");
        viewWithText(list, "注册手机号：" + phone);
        viewWithText(list, "昵称：小李");
        JsonObject employee = listedEmployee();
        // is_share_send is 0 because the hide-records row was tapped. is_share_temp stays 1
        // because no other row was touched.
        assertEquals(0, employee.get("is_share_send").getAsInt());
        assertEquals(1, employee.get("is_share_temp").getAsInt());

        click(viewWithText(list, "权限"));
        Activity permissions = next(SubAccountCreateEditActivity.class);
        // The permissions screen opens with the hide-records row already selected, matching the
        // stored is_share_send 0.
        assertTrue(permissions.findViewById(com.renrobex.mine.R.id.rl_share_not_send).isSelected());
        AppDriver.tapRow(permissions, "全部可见");
        click(viewWithText(permissions, "确认修改"));
        returnResult(list, permissions);
        // The change reaches the server asynchronously, so the list endpoint is polled. The post's
        // checked exception is rethrown as an AssertionError because the lambda cannot throw it.
        waitUntil("the employee shares all", () -> {
            try {
                return listedEmployee().get("is_share_send").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        click(viewWithText(list, "重置密码"));
        Activity reset = next(SubAccountUpdateActivity.class);
        viewWithText(reset, "li@" + phone);
        type(viewWithText(reset, "请输入新密码(至少6位)"), "worker2");
        click(viewWithText(reset, "确认修改"));
        // This screen's result is not handed back; the test only waits for it to finish.
        waitUntil("the password screen closes", reset::isFinishing);
        // Logs in as name@phone with user_type 2 and the new password, checking the reset on the
        // server's side.
        mine.post("/api/auth/passwordLogin", "username=li@" + phone + "&password=worker2&user_type=2");

        click(viewWithText(list, "删除"));
        click(dialogViewWithText("确认"));
        // Waits until no view in the list's window shows the employee's row, then confirms from
        // the server's count that none remain.
        waitUntil("the employee is gone", () -> !hasText(list.getWindow().getDecorView(), "子账号：li"));
        assertEquals(0, mine.post("/api/subUser/list", "").get("count").getAsInt());
    }

    /** The nickname screen, whose icon the list keeps hidden, reached by its route. */
    @Test
    public void employeeIsRenamedOnTheNicknameScreen() throws Exception {
        String phone = "13720000002";
        MainActivity main = mine.openMineTab(phone, "admin2");
        // The employee is added on the server directly, so the list already shows it on first
        // load.
        server.addEmployee(phone, "wang", "worker3");
        AppDriver.tapRow(main, "员工管理");
        Activity list = next(SubAccountListActivity.class);
        waitForText(list, "昵称：wang");
        // The route is built by hand in nickname mode, carrying the employee read back from the
        // server and converted to SubAccountEntity by Gson. 385 is the request code the result
        // comes back under.
        XbdRouter.build("/mine/subAccount/update").with(new XbdBundle()
                .putSerializable("INTENT_KEY_UPDATE_CONTENT_MODE", Enums.UpdateContentMode.NICKNAME)
                .putSerializable("INTENT_KEY_SUB_ACCOUNT_DATA", new Gson().fromJson(listedEmployee(), SubAccountEntity.class)))
                .navigationForResult(list, 385);
        Activity rename = next(SubAccountUpdateActivity.class);
        // The name field is found by its current text, the old nickname, and overtyped with the
        // new one.
        type(viewWithText(rename, "wang"), "老王");
        click(viewWithText(rename, "确认修改"));
        returnResult(list, rename);
        waitForText(list, "昵称：老王");
    }
}
