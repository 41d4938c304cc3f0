/*
 * Loads the list of sub-accounts and deletes one by account name, exposing the results as
 * LiveData. loadAccounts posts the list from the response into accountList, and deleteAccount
 * posts DELETE into opType. A delete does not reload the list itself, so a screen that needs the
 * updated list calls loadAccounts again after it sees DELETE. Either failure passes the server
 * message to showToast and posts nothing.
 */
package com.renrobex.mine.viewmodel.account;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class SubAccountListViewModel extends BaseViewModel<BaseRepository> {

    public SingleLiveData<List<SubAccountEntity>> accountList = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public SubAccountListViewModel(BaseRepository repository) {
        super(repository);
    }

    public void loadAccounts() {
        // The arguments true and 0 are fixed, so every call sends the same request; no paging
        // state is kept here.
        MineRepository.getSubAccounts(true, 0).subscribe(new VMObserver<>(this, result -> handleListResult(result)));
    }

    public void deleteAccount(String account) {
        MineRepository.removeSubAccount(account).subscribe(new VMObserver<>(this, result -> handleDeleteResult(result)));
    }


    private void handleListResult(HttpResult<HttpListResult<SubAccountEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            HttpListResult<SubAccountEntity> accountData = result.getData();
            // Only getList() is posted, so observers never see the rest of the HttpListResult.
            accountList.postValue(accountData.getList());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleDeleteResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }


    public LiveData<List<SubAccountEntity>> getAccountList() {
        return accountList;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

}
