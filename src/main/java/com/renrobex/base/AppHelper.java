/*
 * Shared static helpers for the app: showing request errors, Bluetooth printing, JSON storage in
 * MMKV, dialing and formatting phone numbers, formatting decimals and codes, pickers, keyboard and
 * list tweaks, and multipart request parts. Request errors flow from RequestManager's error
 * subject through subscribeErrors and handleError. handleError either deals with a
 * BusinessException by logging out or opening a dialog, or logs any other error in the background
 * and returns its text for a warning toast. Printing flows from printData into
 * connectBluetoothDevice for permissions, then connectDevice on the BTConnectManager singleton,
 * and ends in printBytes, which writes only on success. saveList, saveObject, getList and
 * getObject share the single Gson from SingletonHolder to store values as JSON strings under MMKV
 * keys. The only mutable state in the class is the static taskMode flag.
 */
package com.renrobex.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.bgunutils.GunManager;
import com.renrobex.base.callback.LogicCallback;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.constant.ErrorCodeEnum;
import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.ContactUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.base.widget.CustomerOptionPicker;
import com.renrobex.callhelper.ReadContactsPermissionCallback;
import com.renrobex.callhelper.PhoneTextPermissionCallback;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.architecture.utils.MmkvUtil;
import com.pelvaren.architecture.utils.RxLifecycleUtils;
import com.pelvaren.common.bluetooth.data.BtBaseDevice;
import com.pelvaren.common.bluetooth.utils.BluetoothUtils;
import com.pelvaren.common.permission.PermissionUtils;
import com.pelvaren.common.printer.connect.BTConnectManager;
import com.pelvaren.common.printer.listener.ConnectorListener;
import com.pelvaren.common.printer.types.PrinterType;
import com.pelvaren.custom.common.utils.IntentUtils;
import com.pelvaren.custom.common.utils.ScreenUtils;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.ExceptionUtils;
import com.pelvaren.http.exception.ApiException;
import com.pelvaren.http.exception.BusinessException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppHelper {

    /**
     * Process-wide flag written by setTaskMode and read by getTaskMode; since it is public and
     * static, any caller can also change it directly, and every caller shares the same value.
     */
    public static boolean taskMode;

    public static void setTaskMode(boolean _taskMode){
        taskMode = _taskMode;
    }


    /**
     * 设置输入框输入过滤器
     */
    public static void setInputFilter(final EditText editText, int limitLength, boolean isNumberKeyBoard) {
        if (editText == null) {
            return;
        }

        InputFilter[] inputFilters = new InputFilter[1];

        // A negative limitLength leaves the view's current filters untouched; otherwise every
        // existing filter is replaced by this single length filter, so filters added earlier, for
        // example by addFilter, are dropped.
        if (limitLength >= 0) {
            inputFilters[0] = new InputFilter.LengthFilter(limitLength);
            editText.setFilters(inputFilters);
        }
        // The accepted characters come from the input_number or input_send_no string resource, and
        // the input type switches between the numeric class and plain text without suggestions to
        // match.
        editText.setKeyListener(DigitsKeyListener.getInstance(isNumberKeyBoard ? editText.getContext().getResources().getString(R.string.input_number) : editText.getContext().getResources().getString(R.string.input_send_no)));
        editText.setInputType(isNumberKeyBoard ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * 添加输入框输入过滤器
     */
    public static void addFilter(final EditText editText) {
        if (editText == null) {
            return;
        }

        // Existing filters are copied first and the new one is appended last, so any length limit
        // set earlier stays in force.
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);

        newFilters[newFilters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            // 允许字母、数字和中文
            String regEx = "[a-zA-Z0-9\\u4e00-\\u9fa5]+";
            // The whole inserted chunk is rejected if any character falls outside ASCII letters,
            // digits and the CJK range, so pasting "ab c" inserts nothing because of the space. A
            // deletion arrives as an empty source, fails the match and gets "" back, which is the
            // same empty replacement, so deleting still works.
            if (!source.toString().matches(regEx)) {
                return "";
            }
            return null; // 不拦截
        };

        editText.setFilters(newFilters);
    }

    /**
     * 校验身份证
     */
    public static boolean isValidIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }

        // 18 位身份证号码的正则表达式
        String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";
        // Only the 18-character form can pass this pattern, so shorter ID formats return false
        // here before any date work.
        if (!Pattern.matches(regex, idCard)) {
            return false;
        }

        // 提取出生日期部分并校验是否合理
        String birthday = idCard.substring(6, 14);
        // The regex has already forced indexes 6 to 13 to be digits, read here as a yyyyMMdd birth
        // date; a ParseException still maps to false.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            Date birthDate = format.parse(birthday);
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH);
            int nowDay = now.get(Calendar.DAY_OF_MONTH);

            Calendar birthCalendar = new GregorianCalendar();
            birthCalendar.setTime(birthDate);
            int birthYear = birthCalendar.get(Calendar.YEAR);
            int birthMonth = birthCalendar.get(Calendar.MONTH);
            int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);

            // 计算年龄
            int age = nowYear - birthYear;
            // The age drops by one when this year's birthday has not come yet: born on day 15 of
            // month 6 and checked on day 14 of month 6 twenty-four years later, the age is 24 - 1
            // = 23. The accepted range is 18 up to 64 inclusive.
            if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDay < birthDay)) {
                age--;
            }

            // 判断年龄是否在 18 至 65 岁之间
            return age >= 18 && age < 65;
        } catch (ParseException e) {
            return false;
        }
    }

    public interface CommonLogicListener {
        void onComplete();
    }


    /**
     * 打印
     */
    public static void printBytes(byte[] printData, boolean result, String errorMsg) {
        // Called with the connection result from printData: on success the bytes go to the
        // BTConnectManager singleton built on the application context, and on failure a warning
        // toast is shown.
        if (result) {
            BTConnectManager.getInstance(BaseApplication.getAppContext()).write(printData);
        }
        else {
            ToasterHelper.showWarnToast("连接打印机失败");
        }
    }

    /**
     * 加载文件到图片
     *
     * @param context   上下文
     * @param imagePath 图片filePath
     */
    public static void loadImageInto(final Context context, final ImageView imageView, String imagePath) {
        // The fixed "xnhzs" argument is passed unchanged to AndroidImageUtils.loadImage, and the
        // callback shows the returned message as a black toast whether or not loading succeeded.
        AndroidImageUtils.loadImage(context, imageView, imagePath, "xnhzs", (isSuccess, message) -> {
            showSaveResult(isSuccess, message);
        });
    }

    /**
     * 读取通讯录
     */
    public static void readContacts(Context context, ReadContactsListener onContactsListener) {
        // Reads contacts at once without requesting READ_CONTACTS; requestContactsPermission is
        // the path that goes through the permission request first.
        loadContacts(context, onContactsListener);
    }

    public interface ReadContactsListener {
        void onContactsRead(List<String> mobileList);
    }

    // 跳转实名认证列表
    public static void openVerifyList(Activity context) {
        // This is the route handleBusinessException opens when an admin chooses to verify.
        XbdRouter.build("/mine/verify/list").navigation(context);
    }


    /**
     * 启动页面
     *
     * @param routeUrl 页面地址
     */
    public static void startActivity(String routeUrl, Context context) {
        // Same as startIntentActivity: IntentUtils turns the route into an Intent, which context
        // then starts.
        startIntentActivity(routeUrl, context);
    }

    /**
     * 模拟点击指定位置的item
     */
    public static void clickItemAt(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition returns null when that item is not currently laid out,
        // for example scrolled off screen, and then no click happens.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.performClick();
        }
    }

    /**
     * 在视图就绪后点击指定位置的item
     */
    public static void performClickAt(RecyclerView recyclerView, int position) {
        // Positions at or past the item count are dropped here, and the click itself is deferred
        // through UiUtils.post on the RecyclerView instead of running at once.
        if (recyclerView == null || recyclerView.getAdapter() == null || position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }

        UiUtils.post(recyclerView, () -> {
            clickItemAt(recyclerView, position);
        });
    }

    /**
     * 保存图片
     */
    public static void saveImageToGallery(Context context, String directory) {
        // A null result from AndroidImageUtils.saveImage counts as failure; any other value shows
        // the success toast.
        ToasterHelper.showBlackToast(AndroidImageUtils.saveImage(context, directory, "xnhzs") == null ? "图片保存失败" : "图片保存成功");
    }

    public static void lockEditText(EditText edt) {
        if (edt == null) {
            return;
        }

        // Below Android 9 (API 28), focus is removed first and setEnabled(false) is deferred with
        // post; from API 28 on, focus is cleared and the view is disabled at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // 禁用所有焦点
            edt.setFocusable(false);
            edt.setFocusableInTouchMode(false);
            edt.clearFocus();
            edt.post(() -> disableEditText(edt));
        } else {
            edt.clearFocus();
            edt.setEnabled(false);
        }
    }

    /**
     * edt must be non-null here; lockEditText checks this before posting the call.
     */
    public static void disableEditText(EditText edt) {
        edt.setEnabled(false);
    }

    /**
     * 保存list，list为null时删除对应的key
     */
    public static void saveList(final String key, final List<?> list, boolean isRemoveFlag) {
        // An empty key does nothing; a null list removes the key, while an empty list is stored as
        // the JSON text "[]".
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (list == null) {
            MmkvUtil.getInstance().remove(key);
        }
        else {
            String jsonStr = getGson().toJson(list);
            MmkvUtil.getInstance().putString(key, jsonStr);
        }
    }


    /**
     * Base64 转 Bitmap 并保存为文件
     */
    public static void saveBase64Image(String base64Image, String filePath) {
        if (TextUtils.isEmpty(base64Image) || TextUtils.isEmpty(filePath)) {
            return;
        }
        // Any image data-URI prefix is removed. The bytes are re-encoded as JPEG at quality 100
        // whatever their source format. If the data does not decode to a bitmap, no file is
        // written.
        base64Image = base64Image.replaceFirst("^data:image/[^;]*;base64,", "");
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            System.out.println("Failed to decode Base64 to Bitmap.");
        }
    }

    /**
     * 保存对象
     */
    public static void saveObject(final String key, final Object obj) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Gson turns a null obj into the text "null", which getObject later parses back to null.
        String jsonStr = getGson().toJson(obj);
        MmkvUtil.getInstance().putString(key, jsonStr);
    }

    /**
     * 获取list
     */
    public static <T> List<T> getList(final String key, Class<T> clazz) {
        if (TextUtils.isEmpty(key) || clazz == null) {
            return null;
        }

        // The value is the JSON string written by saveList, read back through the shared Gson.
        String result = MmkvUtil.getInstance().getString(key);
        List<T> list = null;

        try {
            // 当字符串为null时list会为null，捕获异常
            Type type = TypeToken.getParameterized(List.class, clazz).getType();
            // getParameterized builds List<clazz> at runtime, so elements come back as clazz
            // instances rather than generic maps. Malformed JSON is swallowed by the empty catch,
            // so null means missing or unreadable and callers must check for it.
            list = getGson().fromJson(result, type);
        }
        catch (Exception e) {
        }

        return list;
    }

    /**
     * 获取单个对象
     */
    public static <T> T getObject(final String key, final Class<T> clazz) {
        if (TextUtils.isEmpty(key) || clazz == null) {
            return null;
        }

        // Mirrors getList for one object: the stored JSON is parsed as clazz, and any parse
        // failure leaves the null default.
        String result = MmkvUtil.getInstance().getString(key);
        T obj = null;

        try {
            // 解析失败时返回null
            obj = getGson().fromJson(result, clazz);
        }
        catch (Exception e) {
        }

        return obj;
    }

    /**
     * 请求权限
     *
     * @param context             上下文
     * @param permissionArray     权限
     * @param onPermissionsListener 回调
     */
    public static void requestPermissions(@NonNull final Context context, @NonNull final String[] permissionArray, final XOnPermissionsCallBack onPermissionsListener) {
        PermissionUtils.requestPermissions(context, permissionArray, onPermissionsListener);
    }

    /**
     * 复制到剪切板
     *
     * @param context 上下文
     * @param str     需要复制的内容
     * @param msg     复制后的提示
     */
    public static void copyToClipboard(Context context, @NonNull String str, String msg) {
        // Uses the fixed clip label "label"; msg here is the toast text, shown only when it is
        // non-empty.
        copyToClipboardWithLabel(context, "label", str, msg);
    }

    /**
     * 复制到剪切板
     *
     * @param context  上下文
     * @param label    标签
     * @param msg      内容
     * @param tipToast Toast提示
     */
    public static void copyToClipboardWithLabel(Context context, @NonNull String label, @NonNull String msg, String tipToast) {
        if (context == null) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, msg);
        // The new clip replaces whatever is on the system clipboard; an empty or null tipToast
        // copies without any toast.
        clipboardManager.setPrimaryClip(clip);
        if (!TextUtils.isEmpty(tipToast)) {
            Toast.makeText(context, tipToast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 读取通讯录
     */
    public static void loadContacts(Context context, ReadContactsListener onContactsListener) {
        // ContactUtils.readContactEntries runs on the calling thread, and the list goes to the
        // listener if one is given; no permission check is made here.
        List<String> mobileList = ContactUtils.readContactEntries(context);
        if (onContactsListener != null) {
            onContactsListener.onContactsRead(mobileList);
        }
    }


    public static void printData(Context context, byte[] bytes, BtBaseDevice bleDevice) {
        // Empty data or a null device ends the call without feedback. Otherwise the flow is
        // connectBluetoothDevice, which may ask for Bluetooth permissions, then connectDevice, and
        // finally printBytes with the connection result.
        if (context == null || bytes == null || bytes.length == 0) {
            return;
        }
        if (bleDevice == null) {
            return;
        }

        connectBluetoothDevice(context, bleDevice, (isSuccess, message) -> {
            printBytes(bytes, isSuccess, message);
        });
    }

    public static void subscribeErrors(BaseActivity<?, ?> mActivity) {
        // Each error is turned into a message by handleError. Empty messages are dropped, which
        // covers business errors already handled by navigation or dialogs and errors without text.
        // Repeats pass through RxJavaHelper.throttleDuplicatesTransformer with 1000L, and the
        // subscription is tied to mActivity's lifecycle before each message becomes a warning
        // toast.
        RequestManager.getInstance().getErrorSubject()
                .map((Throwable e) -> handleError(mActivity, e))
                .filter((String err) -> isNotEmpty(err))
                .compose(RxJavaHelper.throttleDuplicatesTransformer(1000L))
                .as(RxLifecycleUtils.bindLifecycle(mActivity))
                .subscribe(ToasterHelper::showWarnToast);
    }

    /**
     * Returns the text to toast: "" for a BusinessException, which is handled in place, or else
     * the message of the throwable. The throws clause lets it serve as the map function in
     * subscribeErrors.
     */
    public static String handleError(BaseActivity<?, ?> mActivity, Throwable e) throws Exception {
        if (e instanceof BusinessException) {
            handleBusinessException(mActivity, (BusinessException) e);
            return "";
        }

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Writing the log runs on the background executor, so the caller only waits for the
            // message text. A null message is returned as "", which isNotEmpty rejects.
            AppExecutors.getInstance().runOnBackground(() -> logApiException(apiException));
            return apiException.getMsg() == null ? "" : apiException.getMsg();
        }
        else {
            // Other throwables have their stack trace logged on the background executor in the
            // same way.
            AppExecutors.getInstance().runOnBackground(() -> logThrowable(e));
            return e.getMessage() == null ? "" : e.getMessage();
        }
    }

    /**
     * 处理业务异常：未登录跳转登录页，未实名弹出提示
     */
    public static void handleBusinessException(Activity activity, BusinessException e) {
        // Only two codes act here. UN_LOGIN logs out and opens the login route with NEW_TASK and
        // CLEAR_TASK, which clears the existing back stack; UN_AUTH opens a dialog. Any other code
        // does nothing.
        if (e == null) {
            return;
        }

        if (ErrorCodeEnum.UN_LOGIN.getCode() == e.getCode()) {
            AppCommonLogic.logout();
            XbdRouter.build("/main/account/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activity);
            ToasterHelper.showWarnToast("用户未登录或登录已过期");
        }
        else if (ErrorCodeEnum.UN_AUTH.getCode() == e.getCode()) {
            // The dialog is shown on ActivityManager's current top activity, not on the activity
            // passed in. Admin accounts get a second button that opens the verify list, and others
            // get one acknowledge button; missing user info counts as non-admin.
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            boolean isAdmin = userInfo != null && userInfo.isAdminAccount();
            Activity topActivity = ActivityManager.getInstance().currentActivity();
            if (isAdmin) {
                com.renrobex.base.utils.DialogUtils.showContentDialog(topActivity, e.getMsg(), "稍后实名", "去实名",
                        com.renrobex.base.utils.DialogUtils.DialogStyle.WHITE_BLUE_LEFT,
                        () -> openVerifyList(topActivity), null);
            }
            else {
                com.renrobex.base.utils.DialogUtils.showContentDialog(topActivity, e.getMsg(), null, "我知道了",
                        com.renrobex.base.utils.DialogUtils.DialogStyle.WHITE_BLUE_LEFT, null, null);
            }
        }
    }

    public static void logApiException(ApiException apiException) {
        // Logs the exception's inner message, not the one shown to the user, as an EXCEPTION
        // entry.
        LogUtils.logMessage(apiException.getInnerMsg(), Enums.LogType.EXCEPTION);
    }

    public static void logThrowable(Throwable throwable) {
        LogUtils.logMessage(ExceptionUtils.getStackTraceString(throwable, false), Enums.LogType.EXCEPTION);
    }


    public static String formatBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return null;
        }
        // After RegexUtils strips the text to alphanumerics, more than 8 characters yields null. A
        // trailing hyphen is appended when absent, and RegexUtils.findHyphenatedPrefix gives the
        // result.
        barcode = RegexUtils.stripToAlphanumeric(barcode);
        if (barcode.length() > 8) {
            return null;
        }
        if (!barcode.endsWith("-")) {
            barcode = barcode + "-";
        }
        return RegexUtils.findHyphenatedPrefix(barcode);
    }


    /**
     * Declared to throw so it fits the filter predicate in subscribeErrors.
     */
    public static boolean isNotEmpty(String error) throws Exception {
        return !TextUtils.isEmpty(error);
    }

    /**
     * Prints every frame of the current thread's stack to standard output under a heading line.
     */
    public static void printCallStack() {
        // 获取当前线程的堆栈跟踪
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // 打印调用栈
        System.out.println("调用栈:");
        for (StackTraceElement element : stackTraceElements) {
            System.out.println(element);
        }
    }

    /**
     * 构建调用栈日志
     */
    public static void buildCallStackLog(@NonNull String logTag) {
        // Each frame goes on its own line, indented by four spaces, under a heading line.
        StringBuilder invokeLogs = new StringBuilder("调用栈:\n");
        //获取当前线程的堆栈信息并遍历
        for (StackTraceElement o : Thread.currentThread().getStackTrace()) {
            invokeLogs.append("    ").append(o.toString()).append("\n");
        }
    }

    /*
     * 拨打带分机号的电话
     */
    public static void callPhoneWithExtension(final Context context, final String mobile, String extension) {
        // Null context or empty mobile does nothing. With an extension, the dial string is mobile,
        // a comma, then the extension; spaces are removed and hyphens become commas, so "123
        // 456-7" with extension "89" becomes "123456,7,89".
        if (context == null || TextUtils.isEmpty(mobile))
            return;
        if (!TextUtils.isEmpty(extension)) {
            extension = mobile + "," + extension;
        }
        else {
            extension = mobile;
        }
        extension = extension.replace(" ", "");
        extension = extension.replace("-", ",");
        dialPhone(context, extension);
    }

    /**
     * 打电话
     */
    public static void callPhone(final Context context, final String input) {
        if (context == null || TextUtils.isEmpty(input)) {
            return;
        }

        // 清理掉非数字字符
        String formatted = input.replaceAll("\\D", "");

        // 检查是否为有效的手机号码
        if (formatted.length() == 11) {
            // Every non-digit was dropped first. Exactly 11 digits are dialed as they are. More
            // than 11 splits into the first 11 as the main number and the rest as the extension,
            // so 1234567890199 dials "12345678901,99". Fewer than 11 digits do nothing.
            dialPhone(context, formatted);
        }
        else if (formatted.length() > 11) {
            String mainNumber = formatted.substring(0, 11);
            String phoneExt = formatted.substring(11);
            callPhoneWithExtension(context, mainNumber, phoneExt);
        }
    }

    /**
     * 调用手机
     */
    public static void dialPhone(final Context context, final String path) {
        // Asks for CALL_PHONE on every call and hands the number and context to
        // PhoneTextPermissionCallback, which receives the outcome of the request.
        if (context != null && !TextUtils.isEmpty(path)) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            PermissionUtils.requestPermissions(context, permissions, new PhoneTextPermissionCallback(path, context));
        }
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        // 替换掉除数字和*以外的所有字符（包括空格、-等）
        String cleanPhone = phone.replaceAll("[^\\d*]", "");

        StringBuilder formatter = new StringBuilder();
        // Only digits and '*' are left after the cleanup. With at least 11 characters, the first
        // 11 are grouped 3-4-4 and anything beyond follows " 转 ", so "1234567890199" becomes
        // "123-4567-8901 转 99". Shorter input is returned cleaned but ungrouped, and null or empty
        // input gives null.
        if (cleanPhone.length() >= 11) {
            formatter.append(cleanPhone.substring(0, 3))
                    .append("-")
                    .append(cleanPhone.substring(3, 7))
                    .append("-")
                    .append(cleanPhone.substring(7, 11));
            if (cleanPhone.length() > 11) {
                formatter.append(" 转 ").append(cleanPhone.substring(11));
            }
        }
        else {
            formatter.append(cleanPhone);
        }
        return formatter.toString();
    }

    public static void setRefreshLayoutStyle(final SmartRefreshLayout refreshLayout, Enums.RefreshLayoutStyle refreshLayoutStatusT) {
        if (refreshLayout == null) {
            return;
        }

        // REQUEST_SUCCESS and REQUEST_EMPTY finish whichever of refresh or load-more is running,
        // passing true or false; when neither is running they change nothing.
        if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.REFRESHING) {
            refreshLayout.autoRefresh();
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.LOADING_MORE) {
            refreshLayout.autoLoadMore();
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.REQUEST_SUCCESS) {
            RefreshState state = refreshLayout.getState();
            if (state == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(true);
            }
            else if (state == RefreshState.Loading) {
                refreshLayout.finishLoadMore(true);
            }
        }
        // 请求失败也需要重置状态，否时状态还是Loading或Refreshing
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.REQUEST_EMPTY) {
            RefreshState state = refreshLayout.getState();
            if (state == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(false);
            }
            else if (state == RefreshState.Loading) {
                refreshLayout.finishLoadMore(false);
            }
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.NO_MORE_DATA) {
            // NO_MORE_DATA marks the list as exhausted until NO_MORE_DATA_RESET clears the flag.
            refreshLayout.setNoMoreData(true);
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET) {
            refreshLayout.setNoMoreData(false);
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.DISABLE_DOWN_REFRESH) {
            // Turning pull-to-refresh off first ends any running refresh or load-more as failed,
            // so the layout is not left stuck in a running state.
            RefreshState state = refreshLayout.getState();
            if (state == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(false);
            }
            else if (state == RefreshState.Loading) {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.setEnableRefresh(false);
        }
        else if (refreshLayoutStatusT == Enums.RefreshLayoutStyle.ENABLE_DOWN_REFRESH) {
            refreshLayout.setEnableRefresh(true);
        }
    }

    public static void toggleKeyboardDefault(@NonNull Activity activity, @Nullable EditText editText, boolean isShow) {
        toggleKeyboard(activity, editText, isShow, false);
    }

    public static void toggleKeyboard(@NonNull Activity activity, @Nullable EditText editText, boolean isShow, boolean useSystemKeyboard) {
        // A null editText always hides the keyboard, even when isShow is true. The system keyboard
        // path is used only for showing; hiding always goes through CommonHelper.toggleKeyboard.
        if (editText == null) {
            CommonHelper.hideKeyboard(activity);
        }
        else {
            if (isShow && useSystemKeyboard) {
                CommonHelper.toggleSystemKeyboard(activity, editText, isShow);
            }
            else {
                CommonHelper.toggleKeyboard(editText, isShow);
            }
        }
    }

    public static void toggleContextKeyboard(@NonNull Context context, @NonNull EditText editText, boolean isShow, boolean useSystemKeyboard) {
        // Makes the same choice as toggleKeyboard but takes a Context, and editText must be
        // non-null.
        if (isShow && useSystemKeyboard) {
            CommonHelper.toggleSystemKeyboard(context, editText, isShow);
        }
        else {
            CommonHelper.toggleKeyboard(editText, isShow);
        }
    }

    public static int getPrinterIcon(PrinterType printerType) {
        // Each of the six listed printer types maps to its own drawable; null or any unlisted type
        // yields 0, which is not a valid resource id.
        int tempIcon = 0;
        if (printerType == null) {
            return tempIcon;
        }

        switch (printerType) {
            case LUDAO_CPCL:
                tempIcon = R.drawable.printer_1;
                break;
            case JIABO_TSPL:
                tempIcon = R.drawable.printer_2;
                break;
            case HANYIN_CPCL:
                tempIcon = R.drawable.printer_3;
                break;
            case HANYIN_TSPL:
                tempIcon = R.drawable.printer_4;
                break;
            case QIRUI_TSPL:
                tempIcon = R.drawable.printer_5;
                break;
            case QIRUI_CPCL:
                tempIcon = R.drawable.printer_6;
                break;
        }
        return tempIcon;
    }


    /**
     * Holds the one Gson instance, which the JVM creates when this holder class is first used, so
     * getGson and getInstance return the same object everywhere. Gson instances can be shared
     * across threads.
     */
    public static class SingletonHolder {
        public static final Gson instance = new Gson();

        public static Gson getInstance() {
            return instance;
        }
    }

    /**
     * 获取Gson实例，使用单例模式避免频繁创建实例
     *
     * @return Gson实例
     */
    public static Gson getGson() {
        return SingletonHolder.getInstance();
    }


    /**
     * 调整软键盘弹出时布局的可见性
     *
     * @param mView             要调整布局的视图
     * @param isKeyboardShow           输入框是否获取了焦点
     * @param mKeyboardHeight   软键盘高度
     * @param mLayout           要调整布局的布局View
     * @param gravity           布局的重心 重心在上面：Gravity.TOP 重心在居中：Gravity.CENTER 重心在下面：Gravity.BOTTOM
     * @param addCaculateHeight 输入框已经计算完的高度，需要补充增加给键盘留有的距离：一般为padding高度
     */
    public static void adjustLayoutForKeyboard(
            View mView,
            boolean isKeyboardShow,
            int mKeyboardHeight,
            View mLayout,
            int gravity,
            int addCaculateHeight
    ) {
        // 软键盘第一次弹出或者点击第二输入框位置依然在软键盘的上面时，输入框在软键盘下方时  只要输入框获取了焦点就可以触发该方法
        if (mView != null && isKeyboardShow) {
            int[] editTextLocation = new int[2];
            mView.getLocationInWindow(editTextLocation);
            // The bottom is measured in window coordinates plus addCaculateHeight. BOTTOM adds the
            // current bottom padding and CENTER subtracts the current translation, so the value is
            // taken as if the layout had not been shifted, and repeat calls give the same offset.
            int editTextBottom = editTextLocation[1] + mView.getHeight() + addCaculateHeight;
            if (Gravity.BOTTOM == gravity) {
                editTextBottom = editTextBottom + mLayout.getPaddingBottom();
            }
            else if (Gravity.CENTER == gravity) {
                editTextBottom = (int) (editTextBottom - mLayout.getTranslationY());
            }
            // distance is how far that bottom reaches below the top of the keyboard. Example:
            // screen 2000 px and keyboard 800 px put the keyboard top at 1200; a view at 1100 with
            // height 150 and addCaculateHeight 20 ends at 1270, so distance is 70, giving bottom
            // padding 70 or translationY -70. A distance of 0 or less leaves the layout as it is.
            int distance = editTextBottom - (ScreenUtils.getScreenHeight(mView.getContext()) - mKeyboardHeight);
            if (distance > 0) {
                if (Gravity.BOTTOM == gravity) {
                    mLayout.setPadding(mLayout.getPaddingLeft(), mLayout.getPaddingTop(),
                            mLayout.getPaddingRight(), distance);
                }
                else if (Gravity.CENTER == gravity) {
                    mLayout.setTranslationY(-distance);
                }
            }
        }
        else {
            // Reached when mView is null or the keyboard is hidden: BOTTOM padding becomes the
            // full keyboard height if shown and 0 if not, and CENTER translation is reset. mLayout
            // must be non-null on every path.
            if (Gravity.BOTTOM == gravity) {
                mLayout.setPadding(mLayout.getPaddingLeft(), mLayout.getPaddingTop(),
                        mLayout.getPaddingRight(), isKeyboardShow ? mKeyboardHeight : 0);
            }
            else if (Gravity.CENTER == gravity) {
                mLayout.setTranslationY(0);
            }
        }
    }

    /**
     * 移动到指定位置
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // Unlike performClickAt, this also rejects negative positions; the scroll is deferred
        // through UiUtils.post on the same view.
        if (recyclerView == null || recyclerView.getAdapter() == null || position >= recyclerView.getAdapter().getItemCount() || position < 0) {
            return;
        }

        UiUtils.post(recyclerView, () -> {
            scrollTo(recyclerView, position);
        });
    }

    public static void scrollTo(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * True only when the list holds fewer items than the page size, for example 15 items with
     * itemSize 20; a null list gives false.
     */
    public static <T> boolean isPageNotFull(List<T> list, int itemSize) {
        return list != null && itemSize > list.size();
    }

    /**
     * 日期选择器
     */
    public static void showDatePicker(final Activity activity, String title, String date, int mode, OnDatePickedListener datePickListener) {
        DatePicker dialog = new DatePicker(activity);
        dialog.setTitle(title);
        dialog.setOnDatePickedListener(datePickListener);
        DateWheelLayout datePickers = dialog.getWheelLayout();

        datePickers.setDateMode(mode);
        datePickers.setDateLabel("年", "月", "日");
        int startYear = 2020;
        // The lower bound is day 1 of month 1 of startYear, and the upper bound comes from
        // DateEntity.yearOnFuture(0).
        datePickers.setRange(DateEntity.target(startYear, 1, 1), DateEntity.yearOnFuture(0));

        datePickers.setResetWhenLinkage(false);

        try {
            if (!TextUtils.isEmpty(date)) {
                // date is split on '-': three parts set year, month and day, and two parts use day
                // 1. A single part throws ArrayIndexOutOfBoundsException and a non-numeric part
                // throws NumberFormatException; both are caught, so the picker still opens, just
                // without a default.
                String[] dateSplit = date.split("-");
                if (dateSplit.length >= 3) {
                    datePickers.setDefaultValue(DateEntity.target(Integer.parseInt(dateSplit[0]),
                            Integer.parseInt(dateSplit[1]), Integer.parseInt(dateSplit[2])));
                }
                else {
                    datePickers.setDefaultValue(DateEntity.target(Integer.parseInt(dateSplit[0]),
                            Integer.parseInt(dateSplit[1]), 1));
                }
            }
        }
        catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * 展示时分秒等选择框
     */
    public static void showTimePicker(final Activity activity, final String title, final String time, OnTimePickedListener onTimePickedListener) {
        TimePicker dialog = new TimePicker(activity);
        dialog.setTitle(title);
        dialog.setOnTimePickedListener(onTimePickedListener);
        TimeWheelLayout timePickers = dialog.getWheelLayout();
        timePickers.setTimeMode(0);
        timePickers.setTimeFormatter(new UnitTimeFormatter());

        timePickers.setResetWhenLinkage(false);

        try {
            if (!TextUtils.isEmpty(time)) {
                // The default time is also split on '-', not ':': "8-30-15" gives 8:30:15 and
                // "8-30" gives 8:30:00. Parse failures are caught, and the picker opens without a
                // default.
                String[] timeSplit = time.split("-");
                if (timeSplit.length >= 3) {
                    timePickers.setDefaultValue(TimeEntity.target(Integer.parseInt(timeSplit[0]),
                            Integer.parseInt(timeSplit[1]), Integer.parseInt(timeSplit[2])));
                }
                else {
                    timePickers.setDefaultValue(TimeEntity.target(Integer.parseInt(timeSplit[0]),
                            Integer.parseInt(timeSplit[1]), 0));
                }
            }
        }
        catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * 创建选择列表
     */
    public static void showOptionPicker(
            final Activity activity,
            final String title,
            final String orgValue,
            List<String> optionList,
            OnOptionPickedListener onOptionPickedListener,
            CustomerOptionPicker.OnSelectValidateListener onSelectValidateListener) {
        CustomerOptionPicker righPicker = new CustomerOptionPicker(activity);
        righPicker.setTitle(title);
        righPicker.setData(optionList);
        righPicker.setOnOptionPickedListener(onOptionPickedListener);
        righPicker.setOnSelectValidateListener(onSelectValidateListener);
        // orgValue is passed as the picker's default value, and the validate listener goes to
        // CustomerOptionPicker along with the pick listener.
        righPicker.setDefaultValue(orgValue);
        righPicker.show();
    }

    public static boolean isLastPage(HttpListResult<?> httpListResult) {
        return httpListResult != null && httpListResult.isLastPage();
    }

    public static String getTrimmedText(final EditText editText) {
        // Returns null for a null view or null text, otherwise the text with surrounding
        // whitespace trimmed.
        if (editText == null || editText.getText() == null) {
            return null;
        }
        return editText.getText().toString().trim();
    }

    public static String getTextViewTrimmed(final TextView textView) {
        if (textView == null) {
            return null;
        }
        return textView.getText().toString().trim();
    }

    public static String formatDecimal(final BigDecimal bigDecimal) {
        // Null counts as zero. Trailing zeros are stripped, and toPlainString avoids exponent
        // form, so 1.500 gives "1.5" and 100 gives "100" rather than "1E+2".
        BigDecimal value = bigDecimal == null ? BigDecimal.ZERO : bigDecimal;
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 根据期望限制字符数，按照汉字进行宽度限制
     */
    public static void setTextWidthByChars(final TextView textView, final int limitCharSize) {
        if (textView == null) {
            return;
        }

        // 获取 TextView 的画笔
        Paint paint = textView.getPaint();

        // 获取 TextView 的 LayoutParams
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        // The width is the measured width of one CJK character in the view's current paint times
        // limitCharSize: 40 px per character with a limit of 5 gives 200 px. Zero or negative
        // limits restore WRAP_CONTENT. The view must already have layout params.
        if (limitCharSize > 0) {
            // 计算字符的宽度（按像素）
            float textWidth = paint.measureText("字") * limitCharSize;

            // 设置 TextView 的宽,字符宽度*字符数量
            layoutParams.width = (int) textWidth;
        }
        else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // 更新布局参数
        textView.setLayoutParams(layoutParams);
    }

    public static String formatDecimalMinScale(final BigDecimal bigDecimal, final int minScale) {
        BigDecimal value = bigDecimal == null ? BigDecimal.ZERO : bigDecimal;
        // Truncates toward zero to minScale places, then trims trailing zeros: 1.5 with minScale 4
        // becomes 1.5000, whose stripped scale is 1, so it is reset to max(2, 1) = 2 and returns
        // "1.50"; 1.23456 gives "1.2345". A whole 100 strips to a negative scale and returns
        // "100.00".
        value = value.setScale(minScale, RoundingMode.DOWN);
        int actualScale = value.stripTrailingZeros().scale();
        // The trim lowers the scale no further than 2, so minScale must be at least 2 for it to
        // apply. Only trailing zeros are removed, so no value is lost.
        if (actualScale < minScale && minScale >= 2) {
            value = value.setScale(Math.max(2, actualScale), RoundingMode.DOWN);
        }
        return value.toPlainString();
    }

    public static String formatDecimalDown(final BigDecimal bigDecimal, final int scale) {
        BigDecimal value = bigDecimal == null ? BigDecimal.ZERO : bigDecimal;
        // Truncates toward zero and never rounds up: 1.239 with scale 2 gives "1.23" and -1.239
        // gives "-1.23"; null counts as zero and gives "0.00".
        value = value.setScale(scale, RoundingMode.DOWN);
        return value.toPlainString();
    }

    /**
     * 拆分编码中前两个'-'分隔的部分
     */
    public static String[] splitCodeParts(String code) {
        String allCode = "";
        String avaCode = "";
        // defPart marks a missing part and becomes "" at the end, so a part whose text equals
        // defPart is also returned as "".
        String defPart = "无";

        if (code != null && !code.isEmpty()) {
            int firstDashIndex = -1;
            int secondDashIndex = -1;
            char[] chars = code.toCharArray();

            // 找到第一个和第二个'-'
            for (int i = 0, len = chars.length; i < len; i++) {
                if (chars[i] == '-') {
                    if (firstDashIndex == -1) {
                        firstDashIndex = i;
                    }
                    else {
                        secondDashIndex = i;
                        break; // 找到第二个'-'，退出循环
                    }
                }
            }

            // A leading hyphen at index 0 leaves the first part missing.
            if (firstDashIndex > 0) {
                allCode = code.substring(0, firstDashIndex); // 获取第一个'-'之前的部分
            }
            else {
                allCode = defPart;
            }

            // The second part needs at least one character between the two hyphens: "AB-CD-EF"
            // gives {"AB-", "CD-"}, while "AB--X" and "AB-CD" give an empty second part.
            if (firstDashIndex != -1 && secondDashIndex > firstDashIndex + 1) {
                // 如果有第二个'-'，获取第一个和第二个'-'之间的部分
                avaCode = code.substring(firstDashIndex + 1, secondDashIndex);
            }
            else {
                avaCode = defPart;
            }
        }
        else {
            allCode = defPart;
            avaCode = defPart;
        }

        // 给各个部分添加'-'字符（如果它们存在）
        allCode = defPart.equals(allCode) ? "" : allCode + "-";
        avaCode = defPart.equals(avaCode) ? "" : avaCode + "-";

        return new String[]{allCode, avaCode};
    }

    /**
     * 连接打印机
     *
     * @param btDevice 蓝牙
     */
    public static void connectDevice(@NonNull BtBaseDevice btDevice, @Nullable LogicCallback listener) {
        // 如果已经连接，直接执行
        boolean isConnected = BTConnectManager.getInstance(BaseApplication.getAppContext()).isConnected();

        // The check is on BTConnectManager as a whole, not on btDevice, so any open connection
        // reports success at once with a null message.
        if (isConnected) {
            if (listener != null) {
                listener.onResult(true, null);
            }
            return;
        }

        // 连接设备
        BTConnectManager.getInstance(BaseApplication.getAppContext()).connect(
                btDevice.getAddress(),
                btDevice.getName(),
                btDevice.getType(),
                new ConnectorListener() {
                    @Override
                    public void onConnectResult(boolean isSuccess, String message) {
                        // The listener receives the manager's connect result unchanged; with a
                        // null listener the result is ignored.
                        if (listener != null) {
                            listener.onResult(isSuccess, message);
                        }
                    }
                });

    }

    public static void connectPrinter(BtBaseDevice device, LogicCallback callback) {
        connectDevice(device, callback);
    }


    /**
     * 启动页面
     *
     * @param routeUrl 页面地址
     * @param context  上下文
     */
    public static void startIntentActivity(String routeUrl, Context context) {
        Intent intent = IntentUtils.createIntent(routeUrl);
        context.startActivity(intent);
    }

    public static void connectBluetoothDevice(@NonNull Context context, @NonNull BtBaseDevice device, @Nullable LogicCallback callback) {

        // With Bluetooth permissions already held, the device is connected at once. Otherwise
        // BluetoothUtils asks for them: a grant leads to connectPrinter, and a denial only shows a
        // warning toast without calling callback.
        if (BluetoothUtils.hasPermissions(context)) {
            connectDevice(device, callback);
            return;
        }

        PermissionUtils.OnPermissionsCallBack onPermissionsCallBack = new PermissionUtils.OnPermissionsCallBack() {
            @Override
            public void onDenied(@NonNull List<String> permissions, String message, boolean isNeverAsk) {
                ToasterHelper.showWarnToast(message);
            }

            @Override
            public void onGranted() {
                connectPrinter(device, callback);
            }
        };

        String[] permissions = BluetoothUtils.getPermissions(context);

        // This extra handler shows its message through showPermissionDenied, which ignores the
        // code.
        BluetoothUtils.requestPermissions(context, permissions, onPermissionsCallBack, (code, message) -> {
            showPermissionDenied(code, message);
        });
    }

    public static void showPermissionDenied(int code, String message) {
        ToasterHelper.showWarnToast(message);
    }

    public static void requestContactsPermission(final Context context, final ReadContactsListener readContactsListener) {
        // 定义要请求的权限数组
        String[] permissions = new String[]{
                Manifest.permission.READ_CONTACTS
        };
        // Asks for READ_CONTACTS and hands context and listener to ReadContactsPermissionCallback,
        // which handles the result.
        PermissionUtils.requestPermissions(
                context,
                permissions,
                new ReadContactsPermissionCallback(context, readContactsListener)
        );
    }

    public static void saveImageAsync(@NonNull final Context context, @NonNull final String url) {
        // Runs saveImageToGallery on the background executor, so the save does not block the
        // calling thread.
        AppExecutors.getInstance().runOnBackground(
                // 定义执行的任务
                () -> {
                    // 保存图片
                    saveImageToGallery(context, url);
                }
        );
    }

    public static void loadViewImage(final Context context, final View view, String fileName) {
        // Renders view into an image named fileName, using the same fixed tag as loadImageInto,
        // then toasts the returned message.
        AndroidImageUtils.saveViewImage(context, view, fileName, "xnhzs", (isSuccess, message) -> {
            showSaveResultView(isSuccess, message);
        });
    }

    /**
     * Shows only message; isSuccess does not change the toast.
     */
    public static void showSaveResult(boolean isSuccess, String message) {
        ToasterHelper.showBlackToast(message);
    }

    public static void showSaveResultView(boolean isSuccess, String message) {
        ToasterHelper.showBlackToast(message);
    }

    public static boolean isCommonGunReady() {
        return GunCommonHelper.isReady();
    }

    public static boolean isGunManagerReady() {
        return GunManager.isReady();
    }

    public static boolean getTaskMode() {
        return taskMode;
    }

    /**
     * 创建图片上传的Part
     */
    public static MultipartBody.Part createImagePart(@NonNull String path, @Nullable String fieldName, boolean randomFileName) {
        File file = new File(path);
        // The part is always typed image/jpeg whatever the file holds. Without a fieldName the
        // part has no form-data header; otherwise the file name is either random or taken from
        // path.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        if (TextUtils.isEmpty(fieldName)) {
            return MultipartBody.Part.create(body);
        }
        return MultipartBody.Part.createFormData(fieldName,
                randomFileName ? AndroidFileUtils.createRandomFileName() : AndroidFileUtils.getFileName(path), body);
    }

    /**
     * 创建空图片的Part
     */
    public static MultipartBody.Part createEmptyImagePart() {
        // A zero-byte part under the "images" field, named empty.png but typed image/jpeg.
        return MultipartBody.Part.createFormData("images", "empty.png", RequestBody.create(MediaType.parse("image/jpeg"), new byte[0]));
    }

    /**
     * 将参数转换为表单请求体
     */
    public static MultipartBody createMultipartBody(@NonNull Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value is sent as text through String.valueOf, so a null value becomes the
            // string "null"; the map's iteration order decides the order of the parts.
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    /**
     * Starts the recursive walk at depth 0.
     */
    public static void dumpViewTree(View view) {
        // 从根视图开始递归遍历
        dumpViewTreeDepth(view, 0);
    }

    public static void dumpViewTreeDepth(View view, int depth) {
        // 递归遍历每个视图及其子视图
        StringBuilder indent = new StringBuilder();
        // Each level adds two spaces before the view's simple class name and id, and the children
        // of a ViewGroup are visited in index order one level deeper.
        for (int i = 0; i < depth; i++) {
            // 根据深度增加缩进
            indent.append("  ");
        }
        indent.append(view.getClass().getSimpleName()).append(" (ID: ").append(view.getId()).append(")");

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                dumpViewTreeDepth(childView, depth + 1);
            }
        }
    }
}
