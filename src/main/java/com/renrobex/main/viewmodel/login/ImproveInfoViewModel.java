/*
 * Collects a display name, a role and an optional invite code to complete an account, and sends
 * them through ApiRepository.improveAccount. The name callback and the two role commands each
 * recompute submittable, which needs a valid name and a chosen role. submit re-checks the inputs
 * itself before sending the request. A successful response is posted to improveResult, and a
 * failed one is shown as a toast with the server message.
 */
package com.renrobex.main.viewmodel.login;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.login.ImproveEntity;
import com.pelvaren.architecture.base.binding.command.BindingAction;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class ImproveInfoViewModel extends BaseViewModel<BaseRepository> {

    /**
     * Stays null until one of the role commands runs, and both updateSubmittable and submit treat
     * null as no role chosen.
     */
    public final SingleLiveData<Enums.UserRoleType> roleType = new SingleLiveData<>();
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> inviteCode = new ObservableField<>("");
    public final ObservableBoolean submittable = new ObservableBoolean();
    // 操作动作类型
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();
    public final SingleLiveData<ImproveEntity> improveResult = new SingleLiveData<>();
    /**
     * Set only by the name callback: true for a name of six or more characters, so "abcde" gives
     * false and "abcdef" gives true.
     */
    public boolean inputValid;

    public BindingCommand<?> kdyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The role is stored before updateSubmittable runs because that method reads roleType
            // back.
            roleType.setValue(Enums.UserRoleType.KDY);
            updateSubmittable();
        }
    });

    public BindingCommand<?> wmyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            roleType.setValue(Enums.UserRoleType.WMY);
            updateSubmittable();
        }
    });

    public BindingCommand<?> submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submit();
        }
    });


    public ImproveInfoViewModel(BaseRepository repository) {
        super(repository);
        // Only name registers this callback, so the sender check passes on each notification, and
        // updateSubmittable then reads the fresh inputValid.
        name.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == name) {
                    // 输入框变化
                    String nameStr = name.get();
                    inputValid = !TextUtils.isEmpty(nameStr) && nameStr.length() >= 6;
                }
                updateSubmittable();
            }
        });
    }

    public final void updateSubmittable() {
        submittable.set(inputValid && roleType.getValue() != null);
    }


    public LiveData<ImproveEntity> getImproveResult() {
        return improveResult;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

    /**
     * Success casts the payload to ImproveEntity and posts it; any other outcome shows the server
     * message as a toast.
     */
    private void handleImproveResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            improveResult.postValue((ImproveEntity) result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    public void submit() {
        // Only emptiness is checked here, not the six-character rule behind inputValid, so a
        // five-character name passes this step.
        if (TextUtils.isEmpty(name.get())) {
            showToast("请完善输入信息");
            return;
        }

        if (roleType.getValue() == null) {
            showToast("请选择角色");
            return;
        }

        // The role is sent as its getValue() code, and inviteCode goes out unchanged, as an empty
        // string when left blank.
        ApiRepository.improveAccount(name.get(),
                roleType.getValue().getValue(),
                inviteCode.get())
                .subscribe(new VMObserver<>(this, result -> handleImproveResult(result)));
    }
}
