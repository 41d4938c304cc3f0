/*
 * Drives a printer settings screen: the user picks a Bluetooth printer, a printer model, a paper
 * size, label options and a print method, sees a sample label, and then saves or prints. initView
 * reads the intent extras and the stored PrintSettingBean into the fields, initData sets the
 * printer switch from the stored scan-print flag, and initListener connects each view's clicks to
 * a handler. The fields printerType, paperType, printMethod, printModel, selectedDevice and
 * batchEntities hold the state that the handlers share. confirmPrint branches on printMethod.
 * Scan-print saves and closes the screen, batch printing connects and then writes one label per
 * entity on a background thread, and shelf printing sends a single barcode label.
 */
package com.renrobex.home.view.printer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.print.PrintSettingBean;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.PrintSettingPermissionCallback;
import com.renrobex.callhelper.PrintSettingConnectorListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPrintSettingBinding;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.bluetooth.data.BtBaseDevice;
import com.pelvaren.common.bluetooth.utils.BluetoothUtils;
import com.pelvaren.common.printer.PrintHelper;
import com.pelvaren.common.printer.PrinterSupportModel;
import com.pelvaren.common.printer.connect.BTConnectManager;
import com.pelvaren.common.printer.preview.PrintModel;
import com.pelvaren.common.printer.preview.PrintPreviewType;
import com.pelvaren.common.printer.types.BarCodeType;
import com.pelvaren.common.printer.types.PrintPaperType;
import com.pelvaren.common.printer.types.PrinterType;
import com.pelvaren.common.printer.types.ShelfType;
import com.pelvaren.common.printer.utils.PrinterUtil;
import com.pelvaren.custom.common.utils.ImageUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered under this route path, so the router can open the screen by path instead of by class.
 */
@Route(path = "/home/print/setting")
public class PrintSettingActivity extends BaseActivity<ActivityPrintSettingBinding, NoneViewModel> {

    /**
     * The adapter shows these same list objects, so each item's selected flag controls its
     * highlight, and every model click rewrites the flags.
     */
    public List<PrinterSupportModel.SupportedModel> supportedModels;
    public SimpleMultiTypeAdapter<PrinterSupportModel.SupportedModel> modelAdapter;
    /**
     * Defaults used only when no PrintSettingBean is stored; initView replaces them with stored
     * values when one exists.
     */
    public PrinterType printerType = PrinterType.LUDAO_CPCL;
    public PrintPreviewType previewType = PrintPreviewType.SimpleCommon;
    public PrintPaperType paperType = PrintPaperType.P60x40mm;
    /**
     * Stays SCAN_PRINT unless sourceType is 2 or the user picks another method in the popup.
     */
    public PrintMethod printMethod = PrintMethod.SCAN_PRINT;
    /**
     * The device comes from PrinterUtil in refreshPrinter. When it is null, batch and shelf
     * printing stop with an error toast; scan-print does not check it.
     */
    public BtBaseDevice selectedDevice;
    /**
     * A value of 2 turns the screen into fixed batch printing, 1 only changes the title, and any
     * other value, including the default 0, gives the plain settings title.
     */
    public int sourceType;
    public PrintModel printModel;
    /**
     * With sourceType 2 this list comes from the intent. For a number-range batch,
     * onBatchPrintStarted rebuilds it. printBatchEntities reads it on a background thread.
     */
    public List<DataCollectionDbEntity> batchEntities;
    /**
     * Shelf prefix used in the preview text, the saved image file name, the shelf barcode content
     * and every generated batch entity.
     */
    public String shelfNo;
    /**
     * When true, the page closes with RESULT_OK after a batch has been written.
     */
    public boolean finishAfterBatch = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    public void initView() {
        super.initView();

        sourceType = getIntent().getIntExtra("INTENT_KEY_ID_VALUE", 0);
        finishAfterBatch = getIntent().getBooleanExtra("INTENT_KEY_PRINT_FINISH_AFTER_BATCH", false);
        // With sourceType 2 the switch and the method picker are hidden and the settings panel is
        // always shown, so the only confirm path left is BATCH_PRINT.
        if (sourceType == 1) {
            binding.titleBar.titleView.setText("打印机");
        } else if (sourceType == 2) {
            binding.titleBar.titleView.setText("批次打印");
            binding.printerSwitchLayout.setVisibility(View.GONE);
            binding.printerSettingLayout.setVisibility(View.VISIBLE);
            binding.printMethodLayout.setVisibility(View.GONE);
            binding.tvConfirm.setText("确认打印");
            printMethod = PrintMethod.BATCH_PRINT;
            // The extra defaults to null when absent; confirmPrint then returns without printing
            // or showing any message.
            batchEntities = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_PRINT_BATCH_DATA_LIST", ArrayList.class, null);
        } else {
            binding.titleBar.titleView.setText("设置打印机");
        }

        // Passing true drops any current connection and reconnects to the stored device if
        // Bluetooth is on, so every opening of the screen restarts the link.
        refreshPrinter(true);

        // The list is loaded before the stored settings; the loop further down marks the selected
        // model once printerType is known.
        supportedModels = PrinterSupportModel.getInstance().getSupportedModels();
        initModelList();

        // Sample label used by the preview. Real prints clone it and overwrite the shelf, number
        // and barcode fields, so "12345" is never printed as a label number.
        shelfNo = "1-1-";
        printModel = new PrintModel();
        printModel.setShelfNo(shelfNo);
        printModel.setNumber("12345");
        printModel.setPrintTime(true);

        // When settings are stored, the option views get the same flags as printModel.
        // saveSettings later reads the flags back from the views, not from the model.
        PrintSettingBean printSettingBean = StorageUtils.getPrintSetting();
        if (printSettingBean != null) {
            printerType = printSettingBean.getPrinterType();
            previewType = printSettingBean.getPreviewType();
            paperType = printSettingBean.getPaperType();
            printModel.setPrintNickName(printSettingBean.isPrintNickName());
            printModel.setPrintExpressNo(printSettingBean.isPrintExpressNo());
            printModel.setBoldNumber(printSettingBean.isBoldNumber());
            binding.expressNoOption.setSelected(printSettingBean.isPrintExpressNo());
            binding.nickNameOption.setSelected(printSettingBean.isPrintNickName());
            binding.boldNumberOption.setSelected(printSettingBean.isBoldNumber());
        }

        // Exactly one item ends up selected only if the stored printerType is in the list;
        // otherwise no model is highlighted.
        for (PrinterSupportModel.SupportedModel supportedModel : supportedModels) {
            supportedModel.setSelected(supportedModel.getPrinterType() == printerType);
        }

        binding.tvPrintMethod.setText(printMethod.getTitle());
        binding.tvPaperType.setText(paperType.getDescription());
        binding.tvPrinterModel.setText(printerType.getDisplayName());

        binding.printPreview.setPrintPreviewType(previewType);
        // Null check because the chosen preview type may not provide this text view.
        if (null != binding.printPreview.getExpressNameTextView()) {
            binding.printPreview.getExpressNameTextView().setVisibility(View.GONE);
        }

        binding.printPreview.setPrintModel(printModel);
        binding.tvShelfNo.setText(shelfNo);
        binding.tvShelfPreviewNo.setText(shelfNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts RESULT_FIRST_USER as well as RESULT_OK. Request code 513 must match
        // openPrinterSelect. Passing false only reads the connection state and does not reconnect.
        if (Activity.RESULT_OK == resultCode || Activity.RESULT_FIRST_USER == resultCode) {
            if (requestCode == 513) {
                refreshPrinter(false);
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // In batch mode the settings panel was already forced visible, so the stored scan-print
        // flag is ignored there.
        if (sourceType != 2) {
            if (StorageUtils.isScanPrintOpen()) {
                binding.printerSwitch.setChecked(true);
                binding.printerSettingLayout.setVisibility(View.VISIBLE);
            } else {
                binding.printerSwitch.setChecked(false);
                binding.printerSettingLayout.setVisibility(View.GONE);
            }
        }
        // First fill of the adapter; this relies on initModelList having run in initView.
        modelAdapter.replaceData(supportedModels);

    }

    @Override
    public void initListener() {
        super.initListener();
        // 0x320 is 800 ms, so repeated taps inside that window are dropped. The switch, model list
        // and option toggles are not throttled, so every tap on them flips state.
        RxView.clicks(binding.titleBar.backView).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::finishActivity);
        RxView.clicks(binding.printerSwitchLayout).as(bindLifecycle()).subscribe(this::toggleNoticePanel);
        RxView.clicks(binding.printMethodLayout).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showPrintMethodPopup);
        RxView.clicks(binding.paperTypeLayout).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showPaperTypePopup);
        RxView.clicks(binding.printerModelLayout).as(bindLifecycle()).subscribe(this::toggleModelList);
        RxView.clicks(binding.selectPrinterLayout).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openPrinterSelect);
        // No-op subscriptions make the overlay and bottom bar clickable, so taps on them are taken
        // there and do not reach the views underneath.
        RxView.clicks(binding.overlayLayout).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(PrintSettingActivity::ignoreClick);
        RxView.clicks(binding.bottomLayout).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(PrintSettingActivity::ignoreEvent);
        RxView.clicks(binding.expressNoOption).as(bindLifecycle()).subscribe(this::togglePrintExpressNo);
        RxView.clicks(binding.nickNameOption).as(bindLifecycle()).subscribe(this::togglePrintNickName);
        RxView.clicks(binding.boldNumberOption).as(bindLifecycle()).subscribe(this::toggleBoldNumber);
        RxView.clicks(binding.tvSaveImage).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onSaveImageClick);
        RxView.clicks(binding.tvConfirm).throttleFirst(0x320, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onConfirmClick);
    }


    /**
     * Registers a single binder for SupportedModel items and spaces the grid by m_dp_10; initView
     * calls this before initData uses modelAdapter.
     */
    public final void initModelList() {
        SimpleItemViewBinder<PrinterSupportModel.SupportedModel> binder = new SimpleItemViewBinder<>(R.layout.item_printer_model_list, (helper, item, position) -> bindModelItem(helper, item, position));
        modelAdapter = new SimpleMultiTypeAdapter<>();
        modelAdapter.register(PrinterSupportModel.SupportedModel.class, binder);

        GridItemDecoration itemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_10));
        binding.rvPrinterModel.addItemDecoration(itemDecoration);

        binding.rvPrinterModel.setAdapter(modelAdapter);
    }

    /**
     * Each bind decodes the model icon at m_dp_120 square, so every notifyItemChanged decodes it
     * again. The click lambda captures the position at bind time.
     */
    private void bindModelItem(ViewHolderHelper helper, PrinterSupportModel.SupportedModel item, int position) {
        helper.setText(R.id.tv_title, item.getPrinterType().getDisplayName());
        int iconRes = AppHelper.getPrinterIcon(item.getPrinterType());
        Bitmap icon = ImageUtils.decodeBitmap(this, iconRes,
                (int) getResources().getDimension(R.dimen.m_dp_120),
                (int) getResources().getDimension(R.dimen.m_dp_120));

        helper.setImageBitmap(R.id.iv_icon, icon);

        @IdRes int clItem = R.id.cl_item;
        helper.setSelected(clItem, item.isSelected());
        helper.addOnClickListener(clItem);
        helper.setOnItemChildClickListener((group, view, viewType) -> onModelItemClick(position, item, group, view, viewType));
    }

    /**
     * Keeps the switch and the panel in step by flipping both together. The stored scan-print flag
     * changes only when confirm runs in SCAN_PRINT.
     */
    private void toggleNoticePanel(Object event) throws Exception {
        if (binding.printerSettingLayout.getVisibility() == View.VISIBLE) {
            binding.printerSettingLayout.setVisibility(View.GONE);
            binding.printerSwitch.setChecked(false);
        } else {
            binding.printerSettingLayout.setVisibility(View.VISIBLE);
            binding.printerSwitch.setChecked(true);
        }
    }

    /**
     * Single selection in a few steps. Every flag is cleared, the last previously selected index
     * is remembered, and that row is refreshed if it differs from the clicked one. The clicked row
     * is then set and refreshed. Example: if index 2 was selected and 0 is clicked, rows 2 and 0
     * are redrawn. printerType is persisted only by saveSettings.
     */
    private void onModelItemClick(int position, PrinterSupportModel.SupportedModel item, ViewGroup group, View view, int viewType) {
        if (R.id.cl_item == view.getId()) {
            int oldNickNameRPosition = -1;
            for (int i = 0; i < supportedModels.size(); i++) {
                if (supportedModels.get(i).isSelected()) {
                    oldNickNameRPosition = i;
                }
                supportedModels.get(i).setSelected(false);
            }
            if (oldNickNameRPosition >= 0 && oldNickNameRPosition != position) {
                modelAdapter.notifyItemChanged(oldNickNameRPosition);
            }
            supportedModels.get(position).setSelected(true);
            modelAdapter.notifyItemChanged(position);

            printerType = item.getPrinterType();
            binding.tvPrinterModel.setText(item.getPrinterType().getDisplayName());
            binding.printerModelListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each option toggle flips the view's selected state, copies it into printModel and sets the
     * model on the preview again so the preview redraws.
     */
    private void togglePrintExpressNo(Object event) throws Exception {
        binding.expressNoOption.setSelected(!binding.expressNoOption.isSelected());
        if (printModel != null) {
            printModel.setPrintExpressNo(binding.expressNoOption.isSelected());
            binding.printPreview.setPrintModel(printModel);
        }
    }

    private void togglePrintNickName(Object event) throws Exception {
        binding.nickNameOption.setSelected(!binding.nickNameOption.isSelected());
        if (printModel != null) {
            printModel.setPrintNickName(binding.nickNameOption.isSelected());
            binding.printPreview.setPrintModel(printModel);
        }
    }

    private void toggleBoldNumber(Object event) throws Exception {
        binding.boldNumberOption.setSelected(!binding.boldNumberOption.isSelected());
        if (printModel != null) {
            printModel.setBoldNumber(binding.boldNumberOption.isSelected());
            binding.printPreview.setPrintModel(printModel);
        }
    }

    /**
     * Under scoped storage no permission is needed. Otherwise, if WRITE_EXTERNAL_STORAGE is
     * missing, the request goes out with a callback object that holds this activity.
     */
    private void onSaveImageClick(Object event) throws Exception {
        if (AndroidImageUtils.isScopedStorage()) {
            shareShelfImage();
        } else {
            String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (AppUtils.hasPermissions(this, permissionArray)) {
                shareShelfImage();
            } else {
                AppHelper.requestPermissions(this, permissionArray, new PrintSettingPermissionCallback(this));
            }
        }
    }

    /**
     * The chosen text is shown first; switchPrintMethod then matches on that same text.
     */
    private void onPrintMethodSelected(String selected, int positionIgnore) {
        binding.tvPrintMethod.setText(selected);
        switchPrintMethod(selected);
    }

    /**
     * These entries are the same strings as the PrintMethod titles and the cases in
     * switchPrintMethod, so all three must change together. The current text is passed to show()
     * together with the anchor view.
     */
    private void showPrintMethodPopup(Object event) throws Exception {
        List<String> printMethods = new ArrayList<>();
        printMethods.add("打印取件码");
        printMethods.add("批量打印");
        printMethods.add("打印货架号");
        SelectFuncListPopupWindow printMethodPopup = new SelectFuncListPopupWindow(this, printMethods);
        printMethodPopup.setOnItemSelectListener((selected, position) -> onPrintMethodSelected(selected, position));
        String currentPrintMethod = binding.tvPrintMethod.getText().toString();
        printMethodPopup.show(currentPrintMethod, binding.tvPrintMethod);
    }

    /**
     * Position 0 maps to 40x30 and any other position to 60x40, which matches the order built in
     * showPaperTypePopup.
     */
    private void onPaperTypeSelected(String selected, int position) {
        binding.tvPaperType.setText(selected);
        if (position == 0) {
            paperType = PrintPaperType.P40x30mm;
        } else {
            paperType = PrintPaperType.P60x40mm;
        }
    }

    private void showPaperTypePopup(Object event) throws Exception {
        List<String> papers = new ArrayList<>();
        papers.add(PrintPaperType.P40x30mm.getDescription());
        papers.add(PrintPaperType.P60x40mm.getDescription());
        SelectFuncListPopupWindow paperTypePopup = new SelectFuncListPopupWindow(this, papers);
        paperTypePopup.setOnItemSelectListener((selected, position) -> onPaperTypeSelected(selected, position));
        String currentPaperTypeStr = binding.tvPaperType.getText().toString();
        paperTypePopup.show(currentPaperTypeStr, binding.tvPaperType);
    }

    /**
     * Refills the adapter with the same list before showing it, so the current selection flags are
     * drawn.
     */
    private void toggleModelList(Object event) throws Exception {
        if (binding.printerModelListLayout.getVisibility() == View.VISIBLE) {
            binding.printerModelListLayout.setVisibility(View.GONE);
        } else {
            modelAdapter.replaceData(supportedModels);
            binding.printerModelListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request code 513 must match the check in onActivityResult.
     */
    private void openPrinterSelect(Object event) throws Exception {
        XbdRouter.build("/home/printer/select").navigationForResult(this, 513);
    }

    private void finishActivity(Object event) throws Exception {
        finish();
    }

    /**
     * Reloads the stored printer name and device on every call. With forceConnect, no status text
     * is set when a connection attempt starts; the result goes to a PrintSettingConnectorListener
     * that is given this activity.
     */
    public final void refreshPrinter(boolean forceConnect) {
        binding.tvPrinterName.setText(PrinterUtil.getPrinterName(this));
        selectedDevice = PrinterUtil.getPrinterDevice(this);
        binding.tvConnectState.setVisibility(View.VISIBLE);
        if (forceConnect) {
            // No connection is tried when no device is stored or Bluetooth is off.
            if (null == selectedDevice || !BluetoothUtils.isBluetoothEnabled(this)) {
                binding.tvConnectState.setText("未连接");
            } else {
                // Disconnecting first makes the connect call start from a closed link rather than
                // reuse an existing one.
                BTConnectManager.getInstance(BaseApplication.getInstance()).disconnect();
                BTConnectManager.getInstance(BaseApplication.getInstance()).connect(selectedDevice.getAddress(), selectedDevice.getName(), selectedDevice.getType(), new PrintSettingConnectorListener(PrintSettingActivity.this));
            }
        } else {
            // Without forceConnect the text only reflects the manager's current isConnected state.
            if (null != selectedDevice) {
                binding.tvConnectState.setText(BTConnectManager.getInstance(BaseApplication.getInstance()).isConnected() ? "已连接" : "未连接");
            } else {
                binding.tvConnectState.setText("未连接");
            }
        }
    }

    private void onConfirmClick(Object event) throws Exception {
        confirmPrint();
    }

    /**
     * Empty handler that consumes bottom-bar clicks.
     */
    public static void ignoreEvent(Object event) throws Exception {
        // do nothing
    }

    /**
     * Empty handler that consumes overlay clicks.
     */
    public static void ignoreClick(Object event) throws Exception {
        // do nothing
    }

    /**
     * Static bridges that let code outside the class reach the private updateConnectionStatus and
     * the shelf image export.
     */
    public static void invokeUpdateConnectionStatus(PrintSettingActivity activity, boolean connected, String message) {
        activity.updateConnectionStatus(connected, message);
    }

    public static void invokeShareShelfImage(PrintSettingActivity activity) {
        activity.shareShelfImage();
    }

    /**
     * The file name is built from the shelf prefix, and the shelf image layout view is handed to
     * AppHelper.loadViewImage.
     */
    public final void shareShelfImage() {
        String fileName = "货架号：" + shelfNo + ".jpg";
        AppHelper.loadViewImage(this, binding.shelfImageLayout, fileName);
    }

    /**
     * Posts the update to the UI thread, so callers on any thread may use it; message is not
     * shown.
     */
    private void updateConnectionStatus(boolean connected, String message) {
        runOnUiThread(() -> binding.tvConnectState.setText(connected ? "已连接" : "未连接"));
    }

    /**
     * Loads the stored bean first so fields not set here keep their values. Relies on printModel
     * being non-null, which initView guarantees.
     */
    public final void saveSettings() {
        PrintSettingBean printSettingBean = StorageUtils.getPrintSetting();
        if (printSettingBean == null) {
            printSettingBean = new PrintSettingBean();
        }
        printSettingBean.setPaperType(paperType);
        printSettingBean.setPrinterType(printerType);
        printSettingBean.setPreviewType(previewType);
        printSettingBean.setPrintTime(printModel.isPrintTime());
        printSettingBean.setPrintExpressNo(binding.expressNoOption.isSelected());
        printSettingBean.setPrintNickName(binding.nickNameOption.isSelected());
        printSettingBean.setBoldNumber(binding.boldNumberOption.isSelected());
        StorageUtils.savePrintSetting(printSettingBean);
    }

    /**
     * Dispatches on printMethod. Each branch checks its preconditions in order and returns after
     * the first failure, so later checks and the save are skipped.
     */
    public final void confirmPrint() {
        switch (printMethod) {
            case BATCH_PRINT: {
                if (sourceType == 2) {
                    // An empty or missing entity list returns without a message.
                    if (batchEntities == null || batchEntities.isEmpty()) {
                        return;
                    }
                    if (null == selectedDevice) {
                        ToasterHelper.showErrorToast("请选择打印机");
                        return;
                    }
                    saveSettings();
                    AppHelper.connectBluetoothDevice(this, selectedDevice, (connected, msg) -> onBatchConnectResult(connected, msg));
                } else {
                    // The number-range batch needs the switch on, a device, a start number and a
                    // positive count, checked in that order.
                    if (!binding.printerSwitch.isChecked()) {
                        ToasterHelper.showWarnToast("请开启打印机功能");
                        return;
                    }
                    if (null == selectedDevice) {
                        ToasterHelper.showErrorToast("请选择打印机");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.startNumberInput.getText())) {
                        ToasterHelper.showErrorToast("请填写起始编号");
                        return;
                    }
                    String qtyStr = binding.printCountInput.getText().toString();
                    if (TextUtils.isEmpty(qtyStr)) {
                        ToasterHelper.showErrorToast("请填写打印数量");
                        return;
                    }
                    // A parse failure leaves qty at 0, so text that is not a number, or a value
                    // beyond the int range, gets the same toast as 0 or negative counts.
                    int qty = 0;
                    try {
                        qty = Integer.parseInt(qtyStr);
                    } catch (Exception ignored) {
                    }
                    if (qty <= 0) {
                        ToasterHelper.showErrorToast("请填写正确的打印数量");
                        return;
                    }
                    // Effectively final copy so the lambda can capture the count.
                    final int copyCount = qty;
                    saveSettings();
                    AppHelper.connectBluetoothDevice(this, selectedDevice, (connected, msg) -> onSingleConnectResult(copyCount, connected, msg));
                }
            }
            break;
            case SCAN_PRINT: {
                // Scan-print stores the switch state and the settings and closes. Turning the
                // switch off also drops the Bluetooth connection.
                StorageUtils.setScanPrintOpen(binding.printerSwitch.isChecked());

                if (!binding.printerSwitch.isChecked()) {
                    BTConnectManager.getInstance(BaseApplication.getInstance()).disconnect();
                }
                saveSettings();
                finishPage();
            }
            break;
            case SHELF_PRINT: {
                if (!binding.printerSwitch.isChecked()) {
                    ToasterHelper.showWarnToast("请开启打印机功能");
                    return;
                }
                if (null == selectedDevice) {
                    ToasterHelper.showErrorToast("请选择打印机");
                    return;
                }

                // The barcode content is the shelf prefix with a fixed leading marker, the same
                // value loadShelfPreview draws. This path sends one label directly, without the
                // connect step used by batches, and does not save the settings.
                ShelfType.Shelf shelf = new ShelfType.Shelf(shelfNo, "xbdhj&#" + shelfNo);
                byte[] data = PrintHelper.buildShelfPrintData(shelf, BarCodeType.BARCODE, printerType, paperType);
                AppHelper.printData(this, data, selectedDevice);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The message text is not used; a failed connection only shows a toast.
     */
    private void onBatchConnectResult(boolean connected, String msg) {
        if (connected) {
            startPrintTask();
        } else {
            ToasterHelper.showErrorToast("连接打印机失败");
        }
    }

    /**
     * The count captured in confirmPrint is passed on only after a successful connection.
     */
    private void onSingleConnectResult(int copyCount, boolean connected, String msg) {
        if (connected) {
            onBatchPrintStarted(copyCount);
        } else {
            ToasterHelper.showErrorToast("连接打印机失败");
        }
    }

    /**
     * Prints copyCount labels of printModel, numbered on from the start number, through the batch
     * task: each copy is a batch entity with the screen's shelf number and its own number.
     */
    public final void onBatchPrintStarted(int copyCount) {
        // Example: start 100 and copyCount 3 give entities numbered 100, 101 and 102, all with
        // shelfNo. No waybill number is set, so those labels carry whatever getWaybillNo returns
        // for a new entity.
        long startNumber = Long.parseLong(binding.startNumberInput.getText().toString());
        batchEntities = new ArrayList<>();
        for (int i = 0; i < copyCount; i++) {
            DataCollectionDbEntity entity = new DataCollectionDbEntity();
            entity.setShelfNo(shelfNo);
            entity.setNumber(String.valueOf(startNumber + i));
            batchEntities.add(entity);
        }
        startPrintTask();
    }

    /**
     * The loading indicator is shown on the calling thread, and the write loop runs on a
     * background executor.
     */
    public final void startPrintTask() {
        getViewModel().showLoading();

        AppExecutors.getInstance().runOnBackground(() -> {
            printBatchEntities();
        });
    }

    /**
     * Each entity is printed from a clone of printModel, so the preview model stays unchanged. A
     * failure while building or writing one label is logged and the loop goes on. There is a 200
     * ms pause between writes.
     */
    private void printBatchEntities() {
        for (DataCollectionDbEntity entity : batchEntities) {
            try {
                PrintModel model = (PrintModel) printModel.clone();
                model.setShelfNo(entity.getShelfNo());
                model.setNumber(entity.getNumber());
                model.setBarCodeValue(entity.getWaybillNo());
                byte[] data = PrintHelper.buildPrintData(model, printerType, paperType);
                BTConnectManager.getInstance(BaseApplication.getInstance()).write(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
        }
        // Runs after the last entity. With finishAfterBatch set, the page then closes with
        // RESULT_OK.
        getViewModel().dismissLoading();
        if (finishAfterBatch) {
            finishPage();
        }
    }

    /**
     * Draws the shelf barcode at m_dp_300 by m_dp_120, using the same content string that the
     * shelf print sends.
     */
    public final void loadShelfPreview() {
        int width = (int) getResources().getDimension(R.dimen.m_dp_300);
        int height = (int) getResources().getDimension(R.dimen.m_dp_120);
        com.pelvaren.common.printer.utils.ImageUtils.createBarcode("xbdhj&#" + shelfNo, width, height, binding.shelfBarcodeImage);
    }

    /**
     * Empty or unknown text leaves the method and the layout unchanged.
     */
    public final void switchPrintMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }

        switch (method) {
            // Scan-print hides the print content and shows only the express option. The nickname
            // option is invisible, but its selected state is still copied into the model.
            case "打印取件码": {
                binding.tvConfirm.setText("保存");
                binding.printContentLayout.setVisibility(View.GONE);
                binding.labelOptionLayout.setVisibility(View.VISIBLE);
                binding.shelfPreviewLayout.setVisibility(View.GONE);

                binding.expressNoOption.setVisibility(View.VISIBLE);
                binding.nickNameOption.setVisibility(View.INVISIBLE);

                if (printModel != null) {
                    printModel.setPrintExpressNo(binding.expressNoOption.isSelected());
                    printModel.setPrintNickName(binding.nickNameOption.isSelected());
                    binding.printPreview.setPrintModel(printModel);
                }
                printMethod = PrintMethod.SCAN_PRINT;
            }
            break;
            // Batch hides both options and forces their model flags off. The views keep their
            // selected state, so saveSettings still stores the earlier choices.
            case "批量打印": {
                binding.tvConfirm.setText("确认打印");
                binding.printContentLayout.setVisibility(View.VISIBLE);
                binding.batchNumberLayout.setVisibility(View.VISIBLE);
                binding.labelOptionLayout.setVisibility(View.VISIBLE);
                binding.shelfPreviewLayout.setVisibility(View.GONE);

                binding.expressNoOption.setVisibility(View.INVISIBLE);
                binding.nickNameOption.setVisibility(View.INVISIBLE);
                if (printModel != null) {
                    printModel.setPrintExpressNo(false);
                    printModel.setPrintNickName(false);
                    binding.printPreview.setPrintModel(printModel);
                }
                printMethod = PrintMethod.BATCH_PRINT;
            }
            break;
            // Shelf mode leaves printModel untouched and builds the barcode preview.
            case "打印货架号":
                binding.tvConfirm.setText("确认打印");
                binding.printContentLayout.setVisibility(View.VISIBLE);
                binding.batchNumberLayout.setVisibility(View.GONE);
                binding.labelOptionLayout.setVisibility(View.GONE);
                binding.shelfPreviewLayout.setVisibility(View.VISIBLE);
                printMethod = PrintMethod.SHELF_PRINT;

                loadShelfPreview();
                break;
            default:
                break;
        }
    }

    /**
     * The titles are the exact texts shown in the popup and matched by switchPrintMethod; initView
     * shows getTitle for the starting method.
     */
    public enum PrintMethod {
        SCAN_PRINT(0, "打印取件码"),
        BATCH_PRINT(1, "批量打印"),
        SHELF_PRINT(2, "打印货架号");

        private final int value;
        private final String title;

        PrintMethod(int value, String title) {
            this.value = value;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void finishPage() {
        // Reports RESULT_OK to the caller before closing, whether the close follows a save or a
        // finished batch.
        setResult(RESULT_OK);
        finish();
    }
}
