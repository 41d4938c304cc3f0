/*
 * Shows the account's login devices in two lists, safe and other, filled from the view model's
 * LiveData. Both RecyclerViews share one item binder and one divider decoration, and each has its
 * own adapter. initView builds the lists before initData observes and triggers the load, so
 * onDevicesLoaded always has adapters to fill.
 */
package com.renrobex.mine.view.mine;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.login.LoginDeviceEntity;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityDeviceManagerBinding;
import com.renrobex.mine.viewmodel.mine.DeviceManagerViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/personInfo/deviceManager")
public class DeviceManagerActivity extends BaseActivity<ActivityDeviceManagerBinding, DeviceManagerViewModel> {
    /**
     * The two adapters hold separate data and are replaced as whole lists on each load.
     */
    public SimpleMultiTypeAdapter<LoginDeviceEntity.LoginDeviceData> safeDeviceAdapter;
    public SimpleMultiTypeAdapter<LoginDeviceEntity.LoginDeviceData> otherDeviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public void initData() {
        super.initData();

        // Registers the observer before the load is requested.
        getViewModel().getDevice().observe(this, this::onDevicesLoaded);

        getViewModel().loadDevices();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.includeToolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
    }

    @Override
    public void initView() {
        super.initView();

        binding.includeToolbar.tvTitle.setText("登陆设备管理");

        setupRecyclerViews();
    }

    public final void setupRecyclerViews() {
        // Both adapters register this one binder, so safe and other devices render with the same
        // layout.
        SimpleItemViewBinder<LoginDeviceEntity.LoginDeviceData> deviceViewBinder = new SimpleItemViewBinder<>(
                R.layout.item_device_manager_list, DeviceManagerActivity::bindDeviceItem);

        safeDeviceAdapter = new SimpleMultiTypeAdapter<>();
        safeDeviceAdapter.register(LoginDeviceEntity.LoginDeviceData.class, deviceViewBinder);
        int dividerColor = CompatUtils.getColor(this, R.color.bg_default_F1F4F8);
        float dividerHeight = getResources().getDimension(com.renrobex.base.R.dimen.m_dp_1);
        // Takes the divider colour and the m_dp_1 height. The predicate suppresses the divider
        // after each list's last item.
        DividerPaintDecoration divider = new DividerPaintDecoration(dividerColor,
                dividerHeight, 1, DeviceManagerActivity::isNotLastItem);
        binding.rvSafeDevice.addItemDecoration(divider);
        binding.rvSafeDevice.setAdapter(safeDeviceAdapter);

        otherDeviceAdapter = new SimpleMultiTypeAdapter<>();
        otherDeviceAdapter.register(LoginDeviceEntity.LoginDeviceData.class, deviceViewBinder);
        // The same decoration instance is added to both lists.
        binding.rvOtherDevice.addItemDecoration(divider);
        binding.rvOtherDevice.setAdapter(otherDeviceAdapter);
    }

    public static void bindDeviceItem(ViewHolderHelper viewHolder, LoginDeviceEntity.LoginDeviceData data, int position) {
        // Shows device name and system version in one field, separated by a comma.
        viewHolder.setText(R.id.tv_model, String.format("%s,%s", data.getDeviceName(), data.getSystemVersion()))
                .setText(R.id.tv_version, data.getAppVersion())
                .setText(R.id.tv_time, data.getLoginTime())
        ;
    }

    public static boolean isNotLastItem(int index, int total) {
        // With total 3, indices 0 and 1 return true and index 2 returns false.
        return index != total - 1;
    }

    private void onDevicesLoaded(LoginDeviceEntity loginDeviceEntity) {
        // A null result hides both section titles and leaves the lists unchanged. The else branch
        // replaces the data but does not change title visibility.
        if (null == loginDeviceEntity) {
            // 隐藏标题
            binding.tvSafeTitle.setVisibility(View.GONE);
            binding.tvOtherTitle.setVisibility(View.GONE);
        } else {
            safeDeviceAdapter.replaceData(loginDeviceEntity.getSafeDevices());
            otherDeviceAdapter.replaceData(loginDeviceEntity.getOtherDevices());
        }
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }
}
