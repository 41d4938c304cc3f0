/*
 * Asks the server to delete the current user and reports the outcome. On success, deactivate's
 * result handler posts DELETE into opType, which getOpType exposes as read-only LiveData for the
 * screen to act on. On failure it passes the server message to showToast and posts nothing, so an
 * observer of opType hears only of success.
 */
package com.renrobex.mine.viewmodel.account;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class AccountDeactivateViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public AccountDeactivateViewModel(BaseRepository repository) {
        super(repository);
    }

    public void deactivate() {
        MineRepository.deleteUser().subscribe(new VMObserver<>(this, result -> handleDeleteResult(result)));
    }

    private void handleDeleteResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

}
