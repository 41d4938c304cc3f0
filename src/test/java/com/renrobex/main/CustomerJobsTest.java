package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.JobFlow.hasText;
import static com.renrobex.main.JobFlow.returnResult;
import static com.renrobex.main.JobFlow.tap;
import static com.renrobex.main.JobFlow.tapInDialog;
import static com.renrobex.main.JobFlow.waitForDialog;
import static com.renrobex.main.JobFlow.waitForText;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.view.customer.CustomerGroupCreateEditActivity;
import com.renrobex.home.view.customer.CustomerManagerActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/**
 * Jobs home.32, home.33 and mine.19: customer groups, customers and the import of numbers, from
 * Main's 客户管理 entry (the import by its route) against the stand-in, with the app's Room copy
 * of the book kept in step by its sync.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    private static ApiServer server;
    private final JobFlow flow = new JobFlow();

    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        flow.closeAll();
    }

    private CustomerManagerActivity openManager(String phone) throws Exception {
        MainActivity main = flow.loginToMain(server, phone);
        tap(main, "客户管理");
        CustomerManagerActivity manager = flow.open(CustomerManagerActivity.class);
        waitForText(manager, "通讯录 （0）");
        return manager;
    }

    /** The view with the id in the list row that shows the text. */
    private static View inRow(Activity activity, String text, int id) {
        View view = viewWithText(activity, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static List<String> storedGroups() {
        List<String> names = new ArrayList<>();
        for (CustomerGroupDbEntity group : AppDatabase.getInstance().getCustomerGroupDao().queryAllSync(StorageUtils.getUserId())) {
            names.add(group.getName());
        }
        return names;
    }

    @Test
    public void home32_groupsAreCreatedRenamedAndDeleted() throws Exception {
        CustomerManagerActivity manager = openManager("13600000321");
        click(viewWithText(manager, "添加分组"));
        CustomerGroupCreateEditActivity create = flow.open(CustomerGroupCreateEditActivity.class);
        type(viewWithText(create, "请输入分组名称"), "VIP");
        click(viewWithText(create, "完成"));
        waitUntil("the group screen closes", create::isFinishing);
        returnResult(manager, create);
        waitForText(manager, "VIP （0）");
        waitUntil("Room holds the new group", () -> storedGroups().contains("VIP"));

        click(inRow(manager, "VIP （0）", com.renrobex.home.R.id.tv_edit));
        CustomerGroupCreateEditActivity edit = flow.open(CustomerGroupCreateEditActivity.class);
        viewWithText(edit, "编辑分组");
        type(viewWithText(edit, "VIP"), "大客户");
        click(viewWithText(edit, "确定编辑"));
        waitUntil("the group screen closes", edit::isFinishing);
        returnResult(manager, edit);
        waitForText(manager, "大客户 （0）");
        waitUntil("Room holds the new name", () -> storedGroups().contains("大客户") && !storedGroups().contains("VIP"));

        click(inRow(manager, "大客户 （0）", com.renrobex.home.R.id.tv_delete));
        waitForDialog("是否确认删除分组？");
        tapInDialog("确认");
        waitUntil("the group is gone", () -> !hasText(manager.getWindow().getDecorView(), "大客户 （0）"));
        assertFalse(hasText(manager.getWindow().getDecorView(), "VIP （0）"));
        viewWithText(manager, "黑名单 （0）");
    }
}
