/*
 * Drives the login and sub-account login screens through AppDriver helpers. Each test creates an
 * account on the shared server, launches the login screen, types into fields found by their hint
 * text and clicks controls. It then checks the stored session through assertLoggedInAs and
 * StorageUtils. Each test uses its own phone number.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.assertLoggedInAs;
import static com.renrobex.main.AppDriver.assertNothingStartsWithin;
import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.launch;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.login.LoginActivity;
import com.renrobex.main.view.login.SubAccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs main.2 and main.3: logging in from the Login screen against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppDriver.WithStandIn {

    /** Switches Login to code mode and asks for a code; returns the sent code. */
    private static String requestCode(Activity login, String phone) throws Exception {
        // The mode switch has to happen before AppDriver.requestCode runs on the same screen. The
        // value returned is the code the server sent, which the caller types back in.
        click(viewWithText(login, "验证码登录"));
        return AppDriver.requestCode(server, login, phone);
    }

    @Test
    public void codeLoginStoresSessionAndOpensMain() throws Exception {
        String phone = "13800000001";
        AppDriver.createAccount(server, phone, "secret1");
        Activity login = launch();
        String code = requestCode(login, phone);
        type(viewWithText(login, "请输入验证码"), code);
        // The protocol box is ticked before Login so the agreement dialog is not involved; the
        // agreement test below covers the unticked path.
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        assertLoggedInAs(phone);
        // After a successful login the login screen also finishes itself, so login.isFinishing()
        // must be true.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRemembersThePassword() throws Exception {
        String phone = "13800000002";
        AppDriver.createAccount(server, phone, "secret2");
        Activity login = launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), "secret2");
        // Ticking remember password is what lets a fresh LoginActivity, built below, show the
        // phone and the password again.
        click(viewWithText(login, "记住密码"));
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        assertLoggedInAs(phone);

        // The second instance is built directly rather than through launch(), so it can only show
        // what the first login stored. The two viewWithText calls serve only to find those texts.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        viewWithText(again, phone);
        viewWithText(again, "secret2");
    }

    @Test
    public void loginAsksForTheAgreementAndSendsNothingWithoutIt() throws Exception {
        String phone = "13800000003";
        AppDriver.createAccount(server, phone, "secret3");
        Activity login = launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), "secret3");
        // With the protocol unticked, Login opens a dialog. Refusing it must start no activity
        // within 1000 ms and must leave the user logged out.
        click(viewWithText(login, "登录"));
        click(dialogViewWithText("拒绝"));
        assertNothingStartsWithin(1000);
        assertFalse(StorageUtils.isLoggedIn());

        // The second attempt takes the accept button, which both logs in and stores the agreement
        // flag.
        click(viewWithText(login, "登录"));
        click(dialogViewWithText("同意并登录"));
        assertLoggedInAs(phone);
        assertTrue(StorageUtils.isLoginAgreeTerms());
    }

    @Test
    public void emptyPhoneIsRefusedOnTheScreen() throws Exception {
        Activity login = launch();
        click(viewWithText(login, "验证码登录"));
        // With no phone typed, Login is disabled and asking for a code only shows the phone-format
        // toast.
        assertFalse(viewWithText(login, "登录").isEnabled());
        click(viewWithText(login, "获取验证码"));
        waitForToast("请输入正确的手机号");
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        String phone = "13800000004";
        AppDriver.createAccount(server, phone, "secret4");
        Activity login = launch();
        String code = requestCode(login, phone);
        // Picks a code that is sure to differ from the one sent: if the server sent 000000 the
        // test types 111111, and otherwise it types 000000.
        type(viewWithText(login, "请输入验证码"), code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        waitForToast("验证码错误");
        // After the server's error toast, the failed login must start nothing within 200 ms.
        assertNothingStartsWithin(200);
    }

    @Test
    public void employeeLogsInWithTheAccountPhone() throws Exception {
        String phone = "13800000005";
        AppDriver.createAccount(server, phone, "secret5");
        // Registers the sub-account name and password under the main account's phone.
        server.addEmployee(phone, "zhang", "worker5");
        Activity login = launch();
        click(login.findViewById(R.id.cl_sub_login));
        Activity sub = AppDriver.next(SubAccountLoginActivity.class);
        type(viewWithText(sub, "请输入子账号"), "zhang");
        type(viewWithText(sub, "请输入密码"), "worker5");
        type(viewWithText(sub, "请输入主账号手机号"), phone);
        click(viewWithText(sub, "记住密码"));
        click(viewWithText(sub, "登录"));
        // The session name joins the sub-account name, "@" and the main phone, as in "zhang@" +
        // phone, and the account type is stored as SUB_ACCOUNT.
        assertLoggedInAs("zhang@" + phone);
        assertEquals(Enums.AccountType.SUB_ACCOUNT, StorageUtils.getUserInfo().getType());

        // A fresh sub-account screen must show all three remembered values: name, main phone and
        // password.
        Activity again = Robolectric.buildActivity(SubAccountLoginActivity.class).setup().visible().get();
        viewWithText(again, "zhang");
        viewWithText(again, phone);
        viewWithText(again, "worker5");
    }
}
