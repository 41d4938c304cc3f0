/*
 * Submits a JSON payload through HomeRepository and reports the outcome. importCustomers starts
 * the request and handleImportResult receives the response. On success it posts ADD on opType; on
 * failure it shows the server message as a toast. Screens observe the result through getOpType.
 */
package com.renrobex.mine.viewmodel.mine;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class CustomerImportViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public CustomerImportViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Only a successful result changes opType. A failure leaves opType untouched, so observers get
     * no value and the user sees only the toast.
     */
    private void handleImportResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    public void importCustomers(String json) {
        HomeRepository.submitData(json).subscribe(new VMObserver<>(this, baseResponse -> handleImportResult(baseResponse)));
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }
}
