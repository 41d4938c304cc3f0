/*
 * Backs the sub-account form. Bound fields for account name and password drive canSubmit, and four
 * server calls create an account, rename it, reset its password, or change its status, role and
 * permission. The constructor attaches one shared callback to both fields, so a change to either
 * one recomputes canSubmit through onFieldChanged and updateCanSubmit. Each call's success posts
 * ADD or EDIT into opType, and each failure passes the server message to showToast.
 */
package com.renrobex.mine.viewmodel.account;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class SubAccountViewModel extends BaseViewModel<BaseRepository> {

    public final ObservableField<String> accountName = new ObservableField<>("");

    public final ObservableField<String> password = new ObservableField<>("");

    /**
     * Starts false and stays false until one of the two fields changes, because the constructor
     * never computes it.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean();

    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public SubAccountViewModel(BaseRepository repository) {
        super(repository);

        // One callback serves both fields, since the check reads both current values whichever
        // field changed.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onFieldChanged(SubAccountViewModel.this);
            }
        };
        accountName.addOnPropertyChangedCallback(callback);
        password.addOnPropertyChangedCallback(callback);
    }

    public void createAccount(String nickname, int role, int status, int permissionMask) {
        // Account name and password come from the bound fields, not from parameters, so the form
        // must be filled before this call; canSubmit is not checked here, so empty values are sent
        // as they are.
        MineRepository.addSubAccount(accountName.get(), nickname, password.get(), role, status, permissionMask).subscribe(new VMObserver<>(this, result -> handleAddResult(result)));
    }


    public void updateAccount(String account, String name) {
        MineRepository.updateSubAccountNickname(account, name).subscribe(new VMObserver<>(this, result -> handleEditResult(result)));
    }

    public void changeAccount(String account, String pwd) {
        MineRepository.resetSubAccountPassword(account, pwd).subscribe(new VMObserver<>(this, result -> handleModifyResult(result)));
    }


    public void createAccountWithRole(String account, int status, int role, int permission) {
        // Sends status, role and permission for the given account to updateSubAccountPermissions;
        // success posts ADD, the same as createAccount.
        MineRepository.updateSubAccountPermissions(account, status, role, permission).subscribe(new VMObserver<>(this, result -> handleCreateResult(result)));
    }

    private void handleCreateResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleModifyResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleEditResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleAddResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    public static void onFieldChanged(SubAccountViewModel viewModel) {
        viewModel.updateCanSubmit();
    }

    public final void updateCanSubmit() {
        // TextUtils.isEmpty treats both null and "" as empty, so name "a" with password "" gives
        // false, and only two non-empty values give true.
        boolean enabled = !TextUtils.isEmpty(accountName.get()) && !TextUtils.isEmpty(password.get());
        canSubmit.set(enabled);
    }


    /**
     * Forces canSubmit to true whatever the fields hold; the next edit to either field recomputes
     * it and can set it back to false.
     */
    public void enableSubmit() {
        canSubmit.set(true);
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

}
