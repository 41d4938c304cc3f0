/*
 * Backs a screen that creates or edits an answer template and tracks whether it is a normal or
 * long SMS. The user role is read from StorageUtils once, and it picks which pair of
 * TemplateSmsType values is used: the KD pair for KDY and the WM pair for every other role.
 * addTemplate and editTemplate validate the inputs, convert template variables, call
 * HomeRepository, and report success through opResult as ADD or EDIT. smsType holds the current
 * SMS type for subscribers.
 */
package com.renrobex.home.viewmodel.template;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.utils.TemplateUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import io.reactivex.subjects.BehaviorSubject;

public class TemplateCreateEditViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor chooses the starting value of smsType.
     */
    public final Enums.UserRoleType userRole = StorageUtils.getUserRoleType();
    /**
     * A BehaviorSubject keeps its latest value, so isLongSmsSelected can read it and a new
     * subscriber receives the current type straight away.
     */
    public final BehaviorSubject<Enums.TemplateSmsType> smsType;

    public TemplateCreateEditViewModel(BaseRepository model) {
        super(model);
        if (Enums.UserRoleType.KDY == userRole) {
            smsType = BehaviorSubject.createDefault(Enums.TemplateSmsType.NORMAL_KD);
        } else {
            smsType = BehaviorSubject.createDefault(Enums.TemplateSmsType.NORMAL_WM);
        }
    }

    private void onAddResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onEditResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    public void addTemplate(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            showToast("请输入模板名称");
            return;
        }

        // The empty check runs on the converted text, so content that convertTemplateVars turns
        // into an empty string is also rejected before any request is sent.
        content = TemplateUtils.convertTemplateVars(content, false);
        if (TextUtils.isEmpty(content)) {
            showToast("请输入模板内容");
            return;
        }

        // Creating sends the role's value along with the title and content, while editing sends
        // the template id instead.
        HomeRepository.addAnswerTemplate(getUserRole().getValue(), title, content)
                .subscribe(new VMObserver<>(this, this::onAddResult));
    }

    public void editTemplate(int id, String title, String content) {
        if (TextUtils.isEmpty(title)) {
            showToast("请输入模板名称");
            return;
        }

        content = TemplateUtils.convertTemplateVars(content, false);
        if (TextUtils.isEmpty(content)) {
            showToast("请输入模板内容");
            return;
        }

        HomeRepository.updateTemplate(id, title, content)
                .subscribe(new VMObserver<>(this, this::onEditResult));
    }

    public boolean isLongSmsSelected() {
        return smsType.getValue() == getLongSmsType();
    }

    public void setLongSms(boolean isOpen) {
        smsType.onNext(isOpen ? getLongSmsType() : getNormalSmsType());
    }

    public Enums.TemplateSmsType getNormalSmsType() {
        return Enums.UserRoleType.KDY == userRole
                ? Enums.TemplateSmsType.NORMAL_KD
                : Enums.TemplateSmsType.NORMAL_WM;
    }

    public Enums.TemplateSmsType getLongSmsType() {
        return Enums.UserRoleType.KDY == userRole
                ? Enums.TemplateSmsType.LONG_SMS_KD
                : Enums.TemplateSmsType.LONG_SMS_WM;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }

    public BehaviorSubject<Enums.TemplateSmsType> getSmsType() {
        return smsType;
    }

    public Enums.UserRoleType getUserRole() {
        return userRole;
    }
}
