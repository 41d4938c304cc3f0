/*
 * Fetches the account's login-device data from MineRepository and exposes it to the screen.
 * loadDevices starts the request, and handleDeviceResult either posts the returned entity to
 * device or shows the server message as a toast. Observers read the entity through getDevice.
 */
package com.renrobex.mine.viewmodel.mine;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.login.LoginDeviceEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class DeviceManagerViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<LoginDeviceEntity> device = new SingleLiveData<>();

    public DeviceManagerViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The response payload is cast straight to LoginDeviceEntity, so getLoginDevices must carry
     * that type as its data or the cast throws ClassCastException.
     */
    private void handleDeviceResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            device.postValue((LoginDeviceEntity) result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadDevices() {
        MineRepository.getLoginDevices().subscribe(new VMObserver<>(this, baseResponse -> handleDeviceResult(baseResponse)));
    }

    public LiveData<LoginDeviceEntity> getDevice() {
        return device;
    }
}
