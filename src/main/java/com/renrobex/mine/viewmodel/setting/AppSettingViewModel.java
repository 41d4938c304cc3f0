/*
 * Sends one request through MineRepository.logout and reports the outcome to the screen. On
 * success it posts true to saveResult for observers. On failure it shows the server message as a
 * toast and posts nothing.
 */
package com.renrobex.mine.viewmodel.setting;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class AppSettingViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Boolean> saveResult = new SingleLiveData<>();

    public AppSettingViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Runs as the VMObserver callback, so on failure saveResult keeps whatever value it held
     * before.
     */
    private void onSaveResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            saveResult.postValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    public void save() {
        MineRepository.logout().subscribe(new VMObserver<>(this, this::onSaveResult));
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

}
