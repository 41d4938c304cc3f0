/*
 * Fetches the app's switch settings into local storage and sends single switch changes to the
 * server, each request going through a VMObserver bound to this view model.
 */
package com.renrobex.home.viewmodel;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

public class SwitchSettingViewModel extends BaseViewModel<BaseRepository> {
    public SwitchSettingViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Static and touches only storage: a success stores the returned SwitchEntity through
     * StorageUtils, and a failure is ignored without a toast.
     */
    public static void saveSwitchConfig(HttpResult<SwitchEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            StorageUtils.saveAppSwitch(result.getData());
        }
    }

    /**
     * On success the listener, if one was given, receives true and the status that was requested,
     * not a value taken from the reply. On failure the listener is not called and the server
     * message is toasted.
     */
    private void notifyListener(RequestListener<Integer> listener, int data, HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, data);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadSwitchConfig() {
        ApiRepository.getSwitches()
                .subscribe(new VMObserver<>(this, result -> saveSwitchConfig(result)));
    }

    /**
     * The lambda captures status so it can be passed back to the listener once the update
     * succeeds.
     */
    public void updateSwitch(String name, int status, RequestListener<Integer> listener) {
        ApiRepository.updateSetting(name, status)
                .subscribe(new VMObserver<>(this, result -> notifyListener(listener, status, result)));
    }
}
