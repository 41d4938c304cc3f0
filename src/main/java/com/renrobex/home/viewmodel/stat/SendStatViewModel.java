/*
 * Requests send statistics from HomeRepository for the given params and timeType and publishes the
 * entity through sendStat, which the view reads via getSendStat.
 */
package com.renrobex.home.viewmodel.stat;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.stat.SendStatEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.Map;

public class SendStatViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<SendStatEntity> sendStat = new SingleLiveData<>();

    public SendStatViewModel(BaseRepository model) {
        super(model);
    }

    /**
     * A successful result posts its data; a failed one posts nothing and shows the server message
     * as a toast instead.
     */
    private void onSendStatResult(HttpResult<SendStatEntity> result) throws Exception{
        if (result.isSuccessfully()) {
            sendStat.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * params and timeType are passed to the repository unchanged; this class does not check them.
     */
    public void loadSendStat(Map<String, Object> params, int timeType) {
        HomeRepository.getSendStat(params, timeType)
                .subscribe(new VMObserver<>(this, this::onSendStatResult));
    }

    public LiveData<SendStatEntity> getSendStat() {
        return sendStat;
    }
}
