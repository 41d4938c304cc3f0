/*
 * Logs into Main through the JobFlow rule, opens the customer manager, and drives the group,
 * customer, search and import screens against the test server. When a child screen finishes,
 * returnResult hands its result to the screen that opened it. Tests then wait both for the list
 * text and for the app's Room copy, read through AppDatabase and CustomerUtils, because the copy
 * catches up on its own. Row labels carry the member count in full-width brackets, such as "VIP
 * （0）". The contacts test replaces the device's contacts with the in-memory PhoneBook provider
 * holding twelve rows.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.tapText;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.JobFlow.returnResult;
import static com.renrobex.main.JobFlow.tapInDialog;
import static com.renrobex.main.JobFlow.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.view.customer.CustomerGroupCreateEditActivity;
import com.renrobex.home.view.customer.CustomerManagerActivity;
import com.renrobex.main.view.main.MainActivity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.home.databinding.ActivityCustomerGroupedBinding;
import com.renrobex.home.databinding.ActivityCustomerManagerBinding;
import com.renrobex.home.utils.CustomerUtils;
import com.renrobex.home.view.customer.CustomerCreateEditActivity;
import com.renrobex.home.view.customer.CustomerGroupedActivity;
import com.renrobex.home.view.customer.CustomerSearchActivity;
import com.renrobex.mine.view.mine.CustomerImportActivity;
import com.pelvaren.architecture.router.XbdRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs home.32, home.33 and mine.19: customer groups, customers and the import of numbers, from
 * Main's 客户管理 entry (the import by its route) against the stand-in, with the app's Room copy
 * of the book kept in step by its sync.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest extends AppDriver.WithStandIn {

    /**
     * As a JUnit rule, it is applied around each test method.
     */
    @Rule
    public final JobFlow flow = new JobFlow();

    /**
     * Waiting for the contacts row with count 0 confirms that the manager's group list has loaded
     * for the new account.
     */
    private CustomerManagerActivity openManager(String phone) throws Exception {
        MainActivity main = flow.loginToMain(server, phone);
        tapText(main, "客户管理");
        CustomerManagerActivity manager = flow.open(CustomerManagerActivity.class);
        waitForText(manager, "通讯录 （0）");
        return manager;
    }

    /** The view with the id in the list row that shows the text. */
    private static View inRow(Activity activity, String text, int id) {
        View view = viewWithText(activity, text);
        // Climbs from the label to the first ancestor that contains the id, normally the list row.
        // It assumes that some ancestor has the id.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static List<String> storedGroups() {
        List<String> names = new ArrayList<>();
        // The synchronous query is scoped to the logged-in user's id, so it returns only this
        // account's groups.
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
        // The result is set when the screen finishes, so the test waits for that before passing it
        // back.
        waitUntil("the group screen closes", create::isFinishing);
        returnResult(manager, create);
        waitForText(manager, "VIP （0）");
        // The Room copy may update after the list, so the test waits for it separately.
        waitUntil("Room holds the new group", () -> storedGroups().contains("VIP"));

        click(inRow(manager, "VIP （0）", com.renrobex.home.R.id.tv_edit));
        CustomerGroupCreateEditActivity edit = flow.open(CustomerGroupCreateEditActivity.class);
        viewWithText(edit, "编辑分组");
        // The edit screen's name field is pre-filled with the old name, which is how it is found
        // here.
        type(viewWithText(edit, "VIP"), "大客户");
        click(viewWithText(edit, "确定编辑"));
        waitUntil("the group screen closes", edit::isFinishing);
        returnResult(manager, edit);
        waitForText(manager, "大客户 （0）");
        waitUntil("Room holds the new name", () -> storedGroups().contains("大客户") && !storedGroups().contains("VIP"));

        click(inRow(manager, "大客户 （0）", com.renrobex.home.R.id.tv_delete));
        waitForDialog("是否确认删除分组？");
        tapInDialog("确认");
        // Deleting removes the renamed row; the same view tree must then show no trace of the
        // original name either.
        waitUntil("the group is gone", () -> !hasText(manager.getWindow().getDecorView(), "大客户 （0）"));
        assertFalse(hasText(manager.getWindow().getDecorView(), "VIP （0）"));
        // The list still shows its 黑名单 group with a count of zero.
        viewWithText(manager, "黑名单 （0）");
    }

    /** Grants a permission, as the user would when the app asks for it. */
    private static void grant(String permission) {
        // Granting on the shadow application makes the app's permission checks pass without a
        // system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** On the create or edit screen: picks the group in the group dialog, then types the fields. */
    private static void fillCustomer(Activity screen, String group, String name, String phone) throws Exception {
        // The group field is reached by its hint; tapText clicks the nearest tappable ancestor,
        // which opens the group dialog.
        tapText(screen, "请选择分组");
        waitForDialog(group);
        tapInDialog(group);
        type(viewWithText(screen, "请输入客户姓名"), name);
        type(viewWithText(screen, "请输入手机号"), phone);
    }

    /** Fills and submits the create screen that the manager's 添加客户 button opens; returns it. */
    private CustomerCreateEditActivity addCustomer(CustomerManagerActivity manager, String group, String name,
                                                   String phone) throws Exception {
        tapText(manager, "添加客户");
        CustomerCreateEditActivity create = flow.open(CustomerCreateEditActivity.class);
        viewWithText(create, "新增客户");
        fillCustomer(create, group, name, phone);
        // The same text is both the title and the submit button; viewWithText prefers the tappable
        // match, so this hits the button.
        click(viewWithText(create, "新增客户"));
        return create;
    }

    private CustomerGroupedActivity openGroup(CustomerManagerActivity manager, String row) throws Exception {
        tapText(manager, row);
        return flow.open(CustomerGroupedActivity.class);
    }

    @Test
    public void home33_customerIsAddedCalledAndEdited() throws Exception {
        CustomerManagerActivity manager = openManager("13600000331");
        CustomerCreateEditActivity create = addCustomer(manager, "白名单", "张三", "13912345678");
        waitUntil("the customer screen closes", create::isFinishing);
        returnResult(manager, create);
        waitForText(manager, "白名单 （1）");
        // The Room copy that the virtual-call and privacy-SMS screens match numbers against.
        waitUntil("Room holds the customer", () -> CustomerUtils.getCustomerByMobile("13912345678") != null);
        // The Room record carries the name and group chosen on the create screen.
        assertEquals("张三", CustomerUtils.getCustomerByMobile("13912345678").getNickName());
        assertEquals("白名单", CustomerUtils.getCustomerByMobile("13912345678").getGroupName());

        CustomerGroupedActivity group = openGroup(manager, "白名单 （1）");
        waitForText(group, "张三");
        grant(Manifest.permission.CALL_PHONE);
        click(inRow(group, "张三", com.renrobex.home.R.id.iv_call));
        // Robolectric records the call intent instead of dialling; getNextStartedActivity also
        // removes it from the queue.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getData().toString());

        tapText(group, "张三");
        CustomerCreateEditActivity edit = flow.open(CustomerCreateEditActivity.class);
        viewWithText(edit, "编辑客户");
        // The name field is pre-filled with the current name, so it is found by that text.
        type(viewWithText(edit, "张三"), "张三丰");
        click(viewWithText(edit, "确定编辑"));
        waitUntil("the customer screen closes", edit::isFinishing);
        returnResult(group, edit);
        waitForText(group, "张三丰");
        waitUntil("Room holds the new name", () -> "张三丰".equals(CustomerUtils.getCustomerByMobile("13912345678").getNickName()));
    }

    @Test
    public void home33_aPhoneAlreadyInTheBookAsksToReplaceIt() throws Exception {
        CustomerManagerActivity manager = openManager("13600000332");
        CustomerCreateEditActivity first = addCustomer(manager, "白名单", "李四", "13912340000");
        waitUntil("the customer screen closes", first::isFinishing);
        returnResult(manager, first);
        waitForText(manager, "白名单 （1）");

        // The 900 ms sleep is longer than the 800 ms in which the button takes only one tap.
        Thread.sleep(900); // the button takes one tap in 800 ms
        CustomerCreateEditActivity second = addCustomer(manager, "黑名单", "李四四", "13912340000");
        waitForDialog("客户管理手机号已存在，是否覆盖");
        // While the replace dialog shows, the create screen stays open.
        assertFalse(second.isFinishing());
        tapInDialog("确定覆盖");
        waitUntil("the customer screen closes", second::isFinishing);
        returnResult(manager, second);
        waitForText(manager, "黑名单 （1）");
        // Replacing moves the one customer, so 黑名单 counts 1 and 白名单 drops to 0.
        viewWithText(manager, "白名单 （0）");
        waitUntil("Room holds the replaced customer", () -> "黑名单".equals(CustomerUtils.getCustomerByMobile("13912340000").getGroupName()));
        assertEquals("李四四", CustomerUtils.getCustomerByMobile("13912340000").getNickName());
    }

    /** The phone book of the device: a provider of the contacts authority that answers its rows. */
    public static final class PhoneBook extends ContentProvider {
        /**
         * Static, so the test fills it before the provider is created and the provider reads it on
         * each query. The test clears it at its start.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection. MatrixCursor.addRow throws when a row's
            // length differs from the column count, so the two-value rows here assume a two-column
            // query.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Shown views with the text in every window (the app's popups show in windows of their own). */
    private static void tapInWindows(String text) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                CustomerJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        // Copies the root views of every window and searches them newest first, so a popup on top
        // is found before the screen under it.
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = AppDriver.shownWithText(roots.get(i), text);
            if (view != null) {
                // Climbs to the first tappable ancestor of the matching text.
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                click(view);
                return;
            }
        }
        // Reached only when no window shows the text.
        throw new AssertionError("no window shows " + text);
    }

    @Test
    public void home33_contactsAreUploadedPagedMovedAndDeleted() throws Exception {
        PhoneBook.ROWS.clear();
        for (int i = 1; i <= 12; i++) {
            // %02d pads the index: i = 1 gives "139-0000-0001" and i = 12 gives "139-0000-0012".
            // Later lookups use the same digits without dashes, such as "13900000012".
            PhoneBook.ROWS.add(new String[] {"联系人" + i, String.format("139-0000-00%02d", i)});
        }
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
        // PhoneBook.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        CustomerManagerActivity manager = openManager("13600000333");
        CustomerGroupedActivity contacts = openGroup(manager, "通讯录 （0）");
        waitForText(contacts, "暂无通讯录数据，请上传");
        tapText(contacts, "导入客户");
        waitForText(contacts, "联系人12");
        ActivityCustomerGroupedBinding views = ReflectionHelpers.getField(contacts, "binding");
        RecyclerView.Adapter<?> rows = views.recyclerView.getAdapter();
        // Only the first page of 10 of the 12 uploaded contacts is shown.
        assertEquals(10, rows.getItemCount());
        // The user pulls the list's end up: the layout hands that to its load-more listener.
        ReflectionHelpers.<OnLoadMoreListener>getField(views.refreshLayout, "mLoadMoreListener").onLoadMore(views.refreshLayout);
        // The second page adds the remaining 2, giving 12.
        waitUntil("the second page shows", () -> rows.getItemCount() == 12);

        click(viewWithText(contacts, "设置"));
        // The batch options show in a popup window, so they are searched across all windows.
        tapInWindows("批量分组");
        tapText(contacts, "联系人12");
        tapText(contacts, "联系人11");
        click(viewWithText(contacts, "批量分组"));
        tapInWindows("白名单");
        // Two moved contacts leave the contacts list: 12 − 2 = 10.
        waitUntil("the moved customers leave the list", () -> rows.getItemCount() == 10);
        waitUntil("Room holds the move", () -> "白名单".equals(CustomerUtils.getCustomerByMobile("13900000012").getGroupName()));

        // The settings button accepts only one tap per 800 ms and was tapped above.
        Thread.sleep(900); // the settings button takes one tap in 800 ms
        click(viewWithText(contacts, "设置"));
        tapInWindows("批量删除");
        tapText(contacts, "联系人10");
        Thread.sleep(900); // the batch button takes one tap in 800 ms
        click(viewWithText(contacts, "批量删除"));
        waitForDialog("删除后不可恢复数据，确认删除所选成员？");
        tapInDialog("确认");
        // One deleted contact leaves 10 − 1 = 9 rows.
        waitUntil("the deleted customer leaves the list", () -> rows.getItemCount() == 9);
        waitUntil("Room drops the deleted customer", () -> CustomerUtils.getCustomerByMobile("13900000010") == null);
    }

    @Test
    public void home33_customersAreFoundBySearch() throws Exception {
        CustomerManagerActivity manager = openManager("13600000334");
        CustomerCreateEditActivity create = addCustomer(manager, "白名单", "王五", "13912349999");
        waitUntil("the customer screen closes", create::isFinishing);
        returnResult(manager, create);
        ActivityCustomerManagerBinding views = ReflectionHelpers.getField(manager, "binding");
        // Tapping the search bar's click view opens the search screen.
        click(views.searchBar.searchClickView);
        CustomerSearchActivity search = flow.open(CustomerSearchActivity.class);
        // Searching for the last four digits is expected to find the customer by part of the
        // number.
        type(viewWithText(search, "请输入搜索内容"), "9999");
        click(viewWithText(search, "搜索"));
        waitForText(search, "王五");
        viewWithText(search, "13912349999");
    }

    @Test
    public void mine19_numbersAreImportedByTheRoute() throws Exception {
        MainActivity main = flow.loginToMain(server, "13600000191");
        XbdRouter.build("/mine/customer/import").navigation(main);
        CustomerImportActivity screen = flow.open(CustomerImportActivity.class);
        // The input mixes a full-width comma, a space and a newline between entries, and includes
        // the five-digit entry 12345.
        type(viewWithText(screen, "请输入要导入的号码"), "13911110001，13911110002 12345\n13911110003");
        click(viewWithText(screen, "导入"));
        waitUntil("the import screen closes", screen::isFinishing);
        waitUntil("Room holds the imported numbers", () -> CustomerUtils.getCustomerByMobile("13911110003") != null);
        // Imported numbers are stored in the 通讯录 group.
        assertEquals("通讯录", CustomerUtils.getCustomerByMobile("13911110001").getGroupName());
        assertNotNull(CustomerUtils.getCustomerByMobile("13911110002"));
        // The five-digit entry is expected to be absent from the Room copy after the import.
        assertTrue(CustomerUtils.queryCustomers("12345", false).isEmpty());
    }
}
