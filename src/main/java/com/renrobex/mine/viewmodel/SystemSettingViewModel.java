/*
 * Fetches the app's switch configuration and stores it locally, and sends single setting updates
 * to the server. loadSwitchConfig feeds its result into saveSwitchEntity, which writes the data
 * through StorageUtils only on success. submitRequest reports back through a RequestListener. A
 * failed load is dropped with no message, while a failed setting update shows the server message.
 */
package com.renrobex.mine.viewmodel;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

public class SystemSettingViewModel extends BaseViewModel<BaseRepository> {

    public SystemSettingViewModel(BaseRepository repository) {
        super(repository);
    }

    public void loadSwitchConfig() {
        ApiRepository.getSwitches().subscribe(new VMObserver<>(this, result -> saveSwitchEntity(result)));
    }

    /**
     * Static and free of instance state, so any caller holding an HttpResult<SwitchEntity> can
     * store it the same way; on failure nothing is written.
     */
    public static void saveSwitchEntity(HttpResult<SwitchEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            StorageUtils.saveAppSwitch(result.getData());
        }
    }

    public void submitRequest(String type, int value, RequestListener<Integer> listener) {
        ApiRepository.updateSetting(type, value).subscribe(new VMObserver<>(this, result -> onRequestResult(listener, value, result)));
    }

    /**
     * The listener gets the same value that was sent, not anything from the response; on failure
     * it is never called, so the caller sees only the toast.
     */
    private void onRequestResult(RequestListener<Integer> listener, int value, HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, value);
            }
        } else {
            showToast(result.getMsg());
        }
    }

}
