/*
 * Lets the user pick a Bluetooth printer from bonded devices or from a classic Bluetooth scan,
 * connects to it and saves it as the printer before closing with RESULT_OK. initView registers the
 * enable-Bluetooth launcher, builds the two lists and creates the BluetoothClassic helper, which
 * then either loads bonded devices or asks for Bluetooth to be switched on. The helper is
 * registered in onStart and unregistered in onStop, scanning is toggled by tapping the status
 * text, and discovery callbacks refill the discovered list and scroll the page down. Tapping a
 * device in either list stops scanning, asks for connect permission and hands the connection to
 * the shared BTConnectManager.
 */
package com.renrobex.home.view.printer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPrinterSelectBinding;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.common.bluetooth.classic.BluetoothClassic;
import com.pelvaren.common.bluetooth.data.BtDevice;
import com.pelvaren.common.bluetooth.listener.DiscoveryListener;
import com.pelvaren.common.bluetooth.utils.BluetoothUtils;
import com.pelvaren.common.permission.PermissionUtils;
import com.pelvaren.common.printer.connect.BTConnectManager;
import com.pelvaren.common.printer.utils.PrinterUtil;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：选择打印机。
 */
@Route(path = "/home/printer/select")
public class SelectPrinterActivity extends BaseActivity<ActivityPrinterSelectBinding, NoneViewModel> {
    /**
     * Bonded devices; cleared and refilled only when a bonded-device query succeeds with a
     * non-null list.
     */
    public final List<BtDevice> pairedList = new ArrayList<>();
    /**
     * Created in initBluetooth, which initView calls, so it must exist before onStart registers it
     * and onStop or onDestroy use it.
     */
    public BluetoothClassic bluetoothClassic;
    // 配对后的结果列表
    public SimpleMultiTypeAdapter<BtDevice> pairedAdapter;
    /**
     * Devices found in the current scan; emptied when a new scan starts, and a device already in
     * the list is not added again.
     */
    public final List<BtDevice> discoveredList = new ArrayList<>();
    // 扫描到的结果列表
    public SimpleMultiTypeAdapter<BtDevice> discoveredAdapter;
    // 请求结果
    public ActivityResultLauncher<Intent> enableBluetoothLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_printer_select;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 返回按钮
        RxView.clicks(binding.includeToolbar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(object -> SelectPrinterActivity.this.onBackClick(object));
        // The status text doubles as the scan toggle, and the discovery callbacks switch its
        // label.
        RxView.clicks(binding.tvStatus)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(object -> SelectPrinterActivity.this.onBluetoothSwitchClick(object));
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.titleView.setText("选择打印机");
        // Shows the name of the printer saved earlier through PrinterUtil.
        binding.tvPrinter.setText(PrinterUtil.getPrinterName(this));
        // Registered before initBluetooth because that method may hand this launcher to the enable
        // request at once; AndroidX also requires registration before the activity reaches
        // STARTED.
        enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> SelectPrinterActivity.this.onBluetoothResult(result));
        initAdapters();
        initBluetooth();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the helper's registration follows the visible
        // lifetime of the screen.
        bluetoothClassic.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        bluetoothClassic.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any scan still running when the screen is destroyed.
        bluetoothClassic.stopScan();
    }

    public final void initAdapters() {
        SimpleItemViewBinder<BtDevice> pairedItemViewBinder = new SimpleItemViewBinder<>(R.layout.item_bluetooth_device_list, (helper, item, position) -> bindPairedItem(helper, item, position));
        pairedAdapter = new SimpleMultiTypeAdapter<>();
        pairedAdapter.register(BtDevice.class, pairedItemViewBinder);
        // One decoration, shared by both lists, adds an m_dp_6 gap under every item except each
        // list's last; with 3 items, positions 0 and 1 get the gap.
        DividerSpaceDecoration decor = new DividerSpaceDecoration((position, itemCount, outRect) -> {
            if (position != itemCount - 1) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_6);
            }
        });
        binding.rvPaired.addItemDecoration(decor);
        binding.rvPaired.setAdapter(pairedAdapter);


        SimpleItemViewBinder<BtDevice> discoveredItemViewBinder = new SimpleItemViewBinder<>(R.layout.item_bluetooth_device_list, (helper, item, position) -> bindDiscoveredItem(helper, item, position));
        discoveredAdapter = new SimpleMultiTypeAdapter<>();
        discoveredAdapter.register(BtDevice.class, discoveredItemViewBinder);

        binding.rvDiscovered.addItemDecoration(decor);
        binding.rvDiscovered.setAdapter(discoveredAdapter);
    }

    /**
     * Unsupported hardware only shows a toast, disabled Bluetooth goes through the enable launcher
     * and onBluetoothResult, and enabled Bluetooth loads bonded devices straight away; the
     * discovery listener is attached afterwards in all three cases.
     */
    public final void initBluetooth() {
        bluetoothClassic = new BluetoothClassic(this);
        if (!bluetoothClassic.isSupported()) {
            ToasterHelper.showErrorToast("当前设备不支持蓝牙");
        } else if (!bluetoothClassic.isEnabled()) {
            BluetoothUtils.requestEnable(this, enableBluetoothLauncher, SelectPrinterActivity::showResultToast);
        } else {
            startDiscovery();
        }
        bluetoothClassic.setDiscoveryListener(new DiscoveryListener() {

            @Override
            public void onDiscoveryStarted() {
                // A new scan starts from an empty discovered list, so devices from an earlier scan
                // disappear.
                discoveredList.clear();
                discoveredAdapter.replaceData(discoveredList);
                binding.tvStatus.setText("蓝牙设备搜索中...");
            }

            @Override
            public void onDiscoveryFinished() {
                // Restores the label that invites the user to scan again.
                binding.tvStatus.setText("开始搜索设备");
                // Posted so the scroll runs after the content has been laid out again.
                binding.svContent.post(this::scrollPairedList);
            }

            @Override
            public void onDeviceFound(@NonNull BtDevice device, int rssi) {
                // Repeated reports of the same device are dropped by BtDevice equality; each newly
                // added device also scrolls the page to the bottom.
                if (!discoveredList.contains(device)) {
                    discoveredList.add(device);
                    discoveredAdapter.replaceData(discoveredList);
                    binding.svContent.post(this::scrollDiscoveredList);
                }
            }

            @Override
            public void onDiscoveryError(int code, String message) {
                ToasterHelper.showErrorToast(message);
            }

            private void scrollPairedList() {
                binding.svContent.fullScroll(View.FOCUS_DOWN);
            }

            private void scrollDiscoveredList() {
                binding.svContent.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Loads only the bonded devices into the first list; scanning for new devices is started from
     * the status toggle.
     */
    public final void startDiscovery() {
        bluetoothClassic.getBondedDevices((success, list, errMsg) -> SelectPrinterActivity.this.onPairedDevicesLoaded(success, list, errMsg));
    }

    private void onPairedDevicesLoaded(boolean succeed, List<BtDevice> list, String errorMsg) {
        if (succeed) {
            // A successful query that returns null leaves the previous bonded list on screen.
            if (null != list) {
                pairedList.clear();
                pairedList.addAll(list);
                pairedAdapter.replaceData(pairedList);
            }
        } else {
            ToasterHelper.showErrorToast(errorMsg);
        }
    }

    /**
     * Only the content is shown; the title and the notify flag are ignored.
     */
    private static void showResultToast(String title, String content, @SuppressWarnings("unused") boolean needToNotify) {
        ToasterHelper.showErrorToast(content);
    }

    /**
     * 描述：点击事件处理
     */
    private void onPairedItemClick(BtDevice item, @SuppressWarnings("unused") ViewGroup view, View v, @SuppressWarnings("unused") int position) {
        if (R.id.cl_item == v.getId()) {
            connectDevice(item);
        }
    }

    private void onDiscoveredItemClick(BtDevice item, @SuppressWarnings("unused") ViewGroup view, View v, @SuppressWarnings("unused") int position) {
        if (R.id.cl_item == v.getId()) {
            connectDevice(item);
        }
    }

    /**
     * Scanning is stopped first because classic Bluetooth discovery slows connection attempts. The
     * connect call runs only after connect permission is granted; a denial toasts the permission
     * description, and other errors go to onConnectError.
     */
    public final void connectDevice(@NonNull BtDevice item) {
        bluetoothClassic.stopScan();
        BluetoothUtils.requestConnectPermission(this, bluetoothClassic.getAdapter(), new PermissionUtils.OnPermissionsCallBack() {
            @Override
            public void onDenied(@NonNull List<String> deniedList, String permissionDesc, @SuppressWarnings("unused") boolean doNotAsk) {
                ToasterHelper.showErrorToast(permissionDesc);
            }

            @Override
            public void onGranted() {
                // The connection listener is given this activity and the chosen device.
                BTConnectManager.getInstance(BaseApplication.getInstance())
                        .connect(item.getAddress(), item.getName(), item.getType(),
                                new PrinterConnectListener(SelectPrinterActivity.this, item));
            }
        }, SelectPrinterActivity::onConnectError);
    }

    /**
     * Handles the connection outcome for item: on success its name, address and type are saved as
     * the printer and the screen closes with RESULT_OK; on failure the error is toasted and the
     * user can pick again.
     */
    public void onConnectResult(BtDevice item, boolean succeed, String errMsg) {
        if (succeed) {
            PrinterUtil.savePrinter(SelectPrinterActivity.this, item.getName(), item.getAddress(), item.getType());
            finishWithResultOk();
        } else {
            ToasterHelper.showErrorToast(errMsg);
        }
    }

    private void onBluetoothSwitchClick(@SuppressWarnings("unused") Object obj) throws Exception {
        // A running scan is stopped; otherwise a new scan starts and any start error is toasted.
        if (bluetoothClassic.isScanning()) {
            bluetoothClassic.stopScan();
        } else {
            bluetoothClassic.startScan(SelectPrinterActivity::onBluetoothError);
        }
    }

    private static void onConnectError(@SuppressWarnings("unused") int code, String errMsg) {
        ToasterHelper.showErrorToast(errMsg);
    }

    private static void onBluetoothError(@SuppressWarnings("unused") int code, String errMsg) {
        ToasterHelper.showErrorToast(errMsg);
    }

    private void onBluetoothResult(@NonNull ActivityResult result) {
        // Bluetooth is now on, so the bonded list can be loaded; a refusal only shows a toast and
        // nothing is loaded.
        if (Activity.RESULT_OK == result.getResultCode()) {
            startDiscovery();
        } else {
            ToasterHelper.showErrorToast("蓝牙没有开启");
        }
    }

    private void bindPairedItem(ViewHolderHelper helper, BtDevice item, int position) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
        // Only the first row carries the list header and spacer; other rows hide them explicitly
        // because recycled views may still show them.
        if (position == 0) {
            helper.setVisibility(R.id.ll_title, View.VISIBLE);
            helper.setVisibility(R.id.space, View.VISIBLE);
            helper.setText(R.id.tv_title, "已配对设备");
        } else {
            helper.setVisibility(R.id.ll_title, View.GONE);
            helper.setVisibility(R.id.space, View.GONE);
        }
        new StringBuilder().append(item.getName()).append(">>>").append(item.getType());
        helper.addOnClickListener(R.id.cl_item);
        // Set on every bind so a tap resolves to the device currently shown in this row.
        helper.setOnItemChildClickListener((view, v, p) -> onPairedItemClick(item, view, v, p));
    }

    private void bindDiscoveredItem(ViewHolderHelper helper, BtDevice item, int position) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
        // Same header rule as bindPairedItem, with the discovered-devices title instead.
        if (position == 0) {
            helper.setVisibility(R.id.ll_title, View.VISIBLE);
            helper.setVisibility(R.id.space, View.VISIBLE);
            helper.setText(R.id.tv_title, "搜索到的设备");
        } else {
            helper.setVisibility(R.id.ll_title, View.GONE);
            helper.setVisibility(R.id.space, View.GONE);
        }
        new StringBuilder().append(item.getName()).append(">>>").append(item.getType());
        helper.addOnClickListener(R.id.cl_item);
        helper.setOnItemChildClickListener((view, v, p) -> onDiscoveredItemClick(item, view, v, p));
    }

    private void onBackClick(@SuppressWarnings("unused") Object obj) throws Exception {
        finish();
    }

    /**
     * Closes the screen with RESULT_OK after a printer was chosen.
     */
    public void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }
}
