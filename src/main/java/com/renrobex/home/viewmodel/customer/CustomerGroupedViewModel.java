/*
 * Adds customer group management on top of CustomerViewModel. loadGroups is overridden to fill
 * groupList and report progress through refreshStyle, and getGroups returns groupList instead of
 * the inherited groups field. addGroup, deleteGroup and renameGroup each call ApiRepository. On
 * success each posts its OpType to opResult and posts AppEvent(34) on RxBus; on failure each shows
 * the server message.
 */
package com.renrobex.home.viewmodel.customer;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import java.util.Collections;
import java.util.List;

public class CustomerGroupedViewModel extends CustomerViewModel {
    /**
     * This is kept apart from the inherited groups field. Because getGroups is overridden,
     * observers that go through getGroups see this list.
     */
    public final SingleLiveData<List<CustomerGroupEntity>> groupList = new SingleLiveData<>();

    public CustomerGroupedViewModel(BaseRepository repository) {
        super(repository);
    }

    private void handleAddGroupResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.ADD);
            if (result.isSuccessfully()) {
                RxBus.getDefault().post(new AppEvent(34));
            }
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleDeleteGroupResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.DELETE);
            if (result.isSuccessfully()) {
                RxBus.getDefault().post(new AppEvent(34));
            }
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleEditGroupResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.EDIT);
            if (result.isSuccessfully()) {
                RxBus.getDefault().post(new AppEvent(34));
            }
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleGroupsResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // A null data payload counts as a success with no groups. The observer gets an empty
            // list rather than no update.
            List<CustomerGroupEntity> datas = result.getData() == null ? Collections.emptyList() : ((HttpListResult<CustomerGroupEntity>) result.getData()).getList();
            groupList.postValue(datas);
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
        } else {
            showToast(result.getMsg());
            // A failed reply replaces the NO_MORE_DATA_RESET state set by loadGroups with
            // REQUEST_EMPTY, and also shows the message.
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * This handles errors raised by the request itself, which never reach handleGroupsResult.
     * refreshStyle goes to REQUEST_EMPTY, and the throwable is handed to RequestManager rather
     * than shown as a toast here.
     */
    private void handleGroupsError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    @Override
    public void loadGroups() {
        // NO_MORE_DATA_RESET is posted before the request is sent. The result or error handler
        // then replaces it with REQUEST_SUCCESS or REQUEST_EMPTY.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        ApiRepository.getCustomerGroups().subscribe(new VMObserver<>(this, result -> handleGroupsResult(result),
                e -> handleGroupsError(e)));
    }

    public void addGroup(String groupName) {
        ApiRepository.addCustomerGroup(groupName).subscribe(new VMObserver<>(this, result -> handleAddGroupResult(result)));
    }

    public void deleteGroup(int groupId) {
        ApiRepository.deleteCustomerGroup(groupId).subscribe(new VMObserver<>(this, result -> handleDeleteGroupResult(result)));
    }

    public void renameGroup(int groupId, String groupName) {
        ApiRepository.renameCustomerGroup(groupId, groupName).subscribe(new VMObserver<>(this, result -> handleEditGroupResult(result)));
    }

    @Override
    public LiveData<List<CustomerGroupEntity>> getGroups() {
        return groupList;
    }
}
