package com.renrobex.main.viewmodel.main;

import androidx.lifecycle.LiveData;

import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.api.MsgRepository;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.NewUserGiftEntity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.request.entity.msg.MsgUnReadEntity;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

/**
 * The main shell's startup sync: unread messages for the tab badge, the app config, the switches
 * and the template variables are loaded once the user is in; plus the new-user gift.
 */
public class MainViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<MsgUnReadEntity> unReadMsg = new SingleLiveData<>();

    public MainViewModel(BaseRepository repository) {
        super(repository);
    }

    public LiveData<MsgUnReadEntity> getUnReadMsg() {
        return unReadMsg;
    }

    public void requestUnReadMsg() {
        MsgRepository.getUnreadCount()
                .subscribe(new VMObserver<>(this, result -> handleUnReadMsg(result)));
    }

    private void handleUnReadMsg(HttpResult<MsgUnReadEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            unReadMsg.postValue(result.getData());
        }
    }

    /**
     * Stores the app config (tips, share, default signs, express list, contacts) for all screens.
     */
    public void requestConfig() {
        ApiRepository.getConfig()
                .subscribe(new VMObserver<>(this, result -> handleConfig(result)));
    }

    private static void handleConfig(HttpResult<ConfigEntity> result) throws Exception {
        if (result.isSuccessfully() && result.getData() != null) {
            StorageUtils.saveAppConfig(result.getData());
            // Home shows its welfare entry by the config's benefit switch.
            RxBus.getDefault().post(new AppEvent(82));
        }
    }

    /**
     * Stores the user's feature switches.
     */
    public void requestSwitch() {
        ApiRepository.getSwitches()
                .subscribe(new VMObserver<>(this, result -> handleSwitch(result)));
    }

    private static void handleSwitch(HttpResult<SwitchEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            StorageUtils.saveAppSwitch(result.getData());
        }
    }

    /**
     * Refreshes the stored list of template variables that the home screens (template editing,
     * sending) read from storage.
     */
    public void requestHomeList() {
        HomeRepository.getTemplateVars()
                .subscribe(new VMObserver<>(this, result -> handleTemplateVars(result)));
    }

    private static void handleTemplateVars(HttpResult<HttpListResult<TemplateVarEntity>> result) throws Exception {
        if (result.isSuccessfully() && result.getData() != null) {
            StorageUtils.saveTemplateVarList(result.getData().getList());
        }
    }

    /**
     * Asks whether the new-user gift can be taken. The listener gets true with the gift when it
     * can, false otherwise (also when the request failed).
     */
    public void requestNewUserGift(RequestListener<NewUserGiftEntity> listener) {
        ApiRepository.getNewUserGift()
                .subscribe(new VMObserver<>(this, result -> handleNewUserGift(listener, result)));
    }

    private static void handleNewUserGift(RequestListener<NewUserGiftEntity> listener,
                                          HttpResult<NewUserGiftEntity> result) throws Exception {
        NewUserGiftEntity gift = result.getData();
        boolean canTake = result.isSuccessfully() && gift != null && gift.isCanTake();
        listener.requestCallback(canTake, gift);
    }

    /**
     * Takes the new-user gift; once taken it is not offered again.
     */
    public void receiveNewUserGift() {
        ApiRepository.takeNewUserGift()
                .subscribe(new VMObserver<>(this, result -> handleReceiveGift(result)));
    }

    private void handleReceiveGift(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            StorageUtils.setTakeNewUserGift(true);
        } else {
            showToast(result.getMsg());
        }
    }
}
