/*
 * Drives three account flows from the launcher through the login screens against the test server
 * that the superclass starts once for the class. Each test uses its own phone number so that
 * accounts made by one test cannot meet another's on that shared server. Verification codes are
 * read back from the server through requestCode rather than received by SMS. Success is judged by
 * Main being started, the session's stored username and role, and the child screen finishing.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.assertLoggedInAs;
import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.launch;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.requestCode;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.login.ImproveInfoActivity;
import com.renrobex.main.view.login.RegisterActivity;
import com.renrobex.main.view.main.UpdatePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs main.4 to main.6: register, complete the account, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppDriver.WithStandIn {

    /** Taps the role row that holds the text. */
    private static void pickRole(Activity screen, String role) {
        // The role label sits inside a tappable row, so the label's parent gets the click; click
        // asserts that the row is shown and enabled.
        click((View) viewWithText(screen, role).getParent());
    }

    @Test
    public void registerFromLoginLogsTheNewAccountIn() throws Exception {
        // This number is not reused by the other tests in this class.
        String phone = "13900000001";
        Activity login = launch();
        click(viewWithText(login, "注册"));
        Activity register = next(RegisterActivity.class);
        // Types the phone, taps the get-code button, waits for the countdown text, then returns
        // the code the server recorded for that phone.
        String code = requestCode(server, register, phone);
        type(viewWithText(register, "请输入验证码"), code);
        type(viewWithText(register, "请设置登录密码(至少6位)"), "newpass1");
        pickRole(register, "我是快递员");
        // Ticks the agreement row before the register button is tapped.
        click(register.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(register, "注册"));
        assertLoggedInAs(phone);
        // Role 1 matches the first role row picked above.
        assertEquals(1, StorageUtils.getUserInfo().getRole());
        // A successful registration also finishes the register screen.
        assertTrue(register.isFinishing());
    }

    @Test
    public void firstCodeLoginOfANewPhoneAsksToCompleteTheAccount() throws Exception {
        String phone = "13900000002";
        Activity login = launch();
        click(viewWithText(login, "验证码登录"));
        String code = requestCode(server, login, phone);
        type(viewWithText(login, "请输入验证码"), code);
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        // A phone with no account is sent to the completion screen instead of Main.
        Activity improve = next(ImproveInfoActivity.class);
        type(viewWithText(improve, "请设置登录密码(至少6位)"), "mypass2");
        pickRole(improve, "我是外卖员");
        click(viewWithText(improve, "下一步"));
        assertLoggedInAs(phone);
        // Role 2 matches the second role row picked on the completion screen.
        assertEquals(2, StorageUtils.getUserInfo().getRole());
    }

    @Test
    public void forgottenPasswordIsResetThenUsedToLogIn() throws Exception {
        String phone = "13900000003";
        // The account is made directly through the server's endpoints, so only the reset flow goes
        // through the screens.
        AppDriver.createAccount(server, phone, "oldpass3");
        Activity login = launch();
        click(viewWithText(login, "忘记密码"));
        Activity reset = next(UpdatePwdActivity.class);
        // Used as an assertion: viewWithText fails if no shown view has this title.
        viewWithText(reset, "修改新密码");
        String code = requestCode(server, reset, phone);
        type(viewWithText(reset, "请输入验证码"), code);
        type(viewWithText(reset, "请输入新密码(至少6位)"), "newpass3");
        click(viewWithText(reset, "确定"));
        // Waits up to ten seconds for the toast before checking that the reset screen closed.
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());

        // The login screen from launch is still open behind the reset screen, so the new password
        // is typed into it.
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), "newpass3");
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        assertLoggedInAs(phone);
    }
}
