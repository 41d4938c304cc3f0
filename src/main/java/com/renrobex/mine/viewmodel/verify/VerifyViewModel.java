/*
 * Holds the state of an identity verification screen: it loads existing verification info, submits
 * ID-card, express-company or takeaway verification through ApiRepository, and keeps the currently
 * chosen express company. Each request's VMObserver callback posts to verifyInfo or opType on
 * success and otherwise shows the server message as a toast. The chosen company lives in a
 * BehaviorSubject rather than LiveData, so getCurrentExpress can read it synchronously.
 */
package com.renrobex.mine.viewmodel.verify;

import androidx.lifecycle.LiveData;

import com.renrobex.base.RxNullable;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import io.reactivex.subjects.BehaviorSubject;

public class VerifyViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<VerifyInfoEntity> verifyInfo = new SingleLiveData<>();

    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    /**
     * Created with RxNullable.empty(), so getValue returns a wrapper rather than null until
     * setExpress is first called. Each setExpress replaces the held value and is pushed to current
     * subscribers.
     */
    public final BehaviorSubject<RxNullable<ExpressEntity>> expressSubject = BehaviorSubject.createDefault(RxNullable.empty());

    public VerifyViewModel(BaseRepository repository) {
        super(repository);
    }

    private void onVerifyInfoResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            verifyInfo.postValue(((VerifyInfoEntity) result.getData()));
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * onAddResult, onEditResult and onAutoResult all post the same ADD_EDIT_AUTO value, so an
     * observer of opType cannot tell which submission succeeded.
     */
    private void onAddResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD_EDIT_AUTO);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onEditResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD_EDIT_AUTO);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onAutoResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.ADD_EDIT_AUTO);
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadVerifyInfo() {
        ApiRepository.getVerifyInfo().subscribe(new VMObserver<>(this, this::onVerifyInfoResult));
    }

    public void addVerify(String name, String idNumber, String frontPhoto, String backPhoto, String handPhoto) {
        // submitIdCardAuth takes idNumber before name, which is the reverse of this method's
        // parameter order.
        ApiRepository.submitIdCardAuth(idNumber, name, frontPhoto, backPhoto, handPhoto).subscribe(new VMObserver<>(this, this::onAddResult));
    }

    /**
     * Sends companyId together with the photo URL. It does not read expressSubject, so callers
     * must pass the id themselves.
     */
    public void editVerify(int companyId, String photoUrl) {
        ApiRepository.submitExpressAuth(companyId, photoUrl).subscribe(new VMObserver<>(this, this::onEditResult));
    }

    public void autoVerify(String photoUrl) {
        ApiRepository.submitTakeawayAuth(photoUrl).subscribe(new VMObserver<>(this, this::onAutoResult));
    }

    public LiveData<VerifyInfoEntity> getVerifyInfo() {
        return verifyInfo;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

    public RxNullable<ExpressEntity> getCurrentExpress() {
        return expressSubject.getValue();
    }

    public void setExpress(ExpressEntity express) {
        expressSubject.onNext(RxNullable.of(express));
    }
}
