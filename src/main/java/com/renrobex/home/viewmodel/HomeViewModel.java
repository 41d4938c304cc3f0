/*
 * Drives the home screen: each public request method subscribes to a repository call through a
 * VMObserver bound to this view model, and a private handler turns the HttpResult into LiveData
 * posts, RxBus AppEvents, local storage writes or a toast of the server message. Drafts are paged:
 * draftList collects the pages, pageIndex tracks the next page to fetch, and refreshStyle tells
 * the list's refresh layout which state to show. Customer sync repeats page after page, and the
 * timestamp stored after each page is the cursor for the next request. The LiveData getters return
 * the same objects as the public fields, typed as plain LiveData.
 */
package com.renrobex.home.viewmodel;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.CustomerUtils;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.api.MsgRepository;
import com.renrobex.base.request.entity.customer.CustomerInfoEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.login.UserDataEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.msg.MsgUnReadEntity;
import com.renrobex.base.request.entity.stat.IndexSendStatEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<IndexSendStatEntity> indexSendStat = new SingleLiveData<>();

    public final SingleLiveData<UserInfoEntity> userInfo = new SingleLiveData<>();

    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    /**
     * draftListLiveData always receives the same draftList instance, so observers see every page
     * collected so far; loadDrafts and handleDraftList grow or clear that list.
     */
    public final SingleLiveData<List<DraftsBoxEntity>> draftListLiveData = new SingleLiveData<>();
    public final List<DraftsBoxEntity> draftList = new ArrayList<>();

    /**
     * One-based number of the next drafts page to request; it is reset to 1 on refresh and only
     * moves forward after a page that is not the last.
     */
    public int pageIndex = 1;

    public HomeViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Stores one page of the customer book under the uid read when the request started, so a
     * change of the stored uid during a sync does not move the rows. The timestamp is saved before
     * syncCustomers is called again because that call reads it back as its cursor. While hasMore
     * stays true this repeats page by page, and only the final page posts AppEvent 18. A
     * successful reply with no data stops the chain without posting the event.
     */
    private void handleCustomerInfo(final int uid, HttpResult<CustomerInfoEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            final CustomerInfoEntity info = result.getData();
            if (info != null) {
                if (info.getList() != null) {
                    for (CustomerInfoEntity.CustomerData data : info.getList()) {
                        CustomerUtils.saveCustomer(uid, data);
                    }
                }

                if (info.getGroupList() != null) {
                    for (CustomerInfoEntity.CustomerGroupData groupData : info.getGroupList()) {
                        CustomerUtils.saveCustomerGroup(uid, groupData);
                    }
                }

                StorageUtils.saveCustomerInfoTime(info.getTimestamp());

                if (info.isHasMore()) {
                    syncCustomers();
                } else {
                    RxBus.getDefault().post(new AppEvent(18));
                }
            }
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * On refresh (loadMore false) the old rows are dropped before the new page is appended.
     * Example: with pageIndex 1, a page that is not the last leaves pageIndex at 2, so the next
     * loadMore fetches page 2; a last page leaves pageIndex unchanged and posts NO_MORE_DATA. A
     * failed load-more keeps the rows already shown, while a failed refresh empties them.
     */
    private void handleDraftList(boolean loadMore, HttpResult<HttpListResult<DraftsBoxEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            if (!loadMore) {
                draftList.clear();
            }
            draftList.addAll(result.getData().getList());
            draftListLiveData.postValue(draftList);
            if (result.getData().isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                pageIndex++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            if (!loadMore) {
                draftList.clear();
                draftListLiveData.postValue(draftList);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Thrown errors come here instead of reaching handleDraftList. The list state switches to
     * REQUEST_EMPTY and the throwable is handed to RequestManager.
     */
    private void handleListError(Throwable throwable) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(throwable);
    }

    /**
     * Only a success posts OpType.DELETE on opType; a failed delete just shows the server message.
     */
    private void handleDeleteResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Static, so it touches no view model state. A success with no data counts as 0 and is still
     * posted as AppEvent 48, while a failure is dropped without a toast.
     */
    public static void handleUnreadCount(HttpResult<MsgUnReadEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            int count = result.getData() == null ? 0 : result.getData().getTotal();
            RxBus.getDefault().post(new AppEvent(48, count));
        }
    }

    private void handleSendStat(HttpResult<IndexSendStatEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            indexSendStat.postValue(result.getData());
        }
    }

    /**
     * The user info is synced and stored first. When reset is true, flag 1 is then set on the
     * object that is posted to userInfo, and AppEvent 65 follows. A success without data, or any
     * failure, posts nothing.
     */
    private void handleUserInfo(boolean reset, HttpResult<UserDataEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            if (result.getData() == null) return;
            UserInfoEntity userInfo = result.getData().getUserInfo();
            UserInfoUtils.syncUserInfo(userInfo);
            StorageUtils.saveUserInfo(userInfo);
            if (reset) {
                userInfo.setFlag(1);
            }
            this.userInfo.postValue(userInfo);

            RxBus.getDefault().post(new AppEvent(65));
        }
    }

    public void requestUnreadCount() {
        MsgRepository.getUnreadCount().subscribe(new VMObserver<>(this, result -> HomeViewModel.handleUnreadCount(result)));
    }

    public void requestSendStat() {
        HomeRepository.getIndexSendStat().subscribe(new VMObserver<>(this, result -> handleSendStat(result)));
    }

    public void requestUserInfo(boolean reset) {
        ApiRepository.getUserData().subscribe(new VMObserver<>(this, result -> handleUserInfo(reset, result)));
    }

    public void syncCustomers() {
        final int uid = StorageUtils.getCustomerUid();
        // The customer book is the account's, kept under its customer uid, where its readers look;
        // without a positive one no sync is started.
        if (uid <= 0) return;

        // The stored sync timestamp is the cursor for this request. LoadingMode.NONE is passed
        // here, while the other requests in this class use the VMObserver constructor without a
        // mode.
        HomeRepository.getCustomerInfo(StorageUtils.getCustomerInfoTime())
                .subscribe(new VMObserver<>(this, VMObserver.LoadingMode.NONE, result -> handleCustomerInfo(uid, result)));
    }

    /**
     * NO_MORE_DATA_RESET is posted before each request, replacing any earlier NO_MORE_DATA state
     * on refreshStyle. This is the only request in this class with an error callback, which goes
     * to handleListError.
     */
    public void loadDrafts(boolean loadMore) {
        if (!loadMore) pageIndex = 1;
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getDraftsBoxList(pageIndex)
                .subscribe(new VMObserver<>(this, result -> handleDraftList(loadMore, result), throwable -> handleListError(throwable)));
    }

    /**
     * A draft is removed by calling updatePreSendType with DraftType.DRAFT and the draft id; the
     * outcome goes to handleDeleteResult.
     */
    public void deleteDraft(int id) {
        HomeRepository.updatePreSendType(Enums.DraftType.DRAFT, id)
                .subscribe(new VMObserver<>(this, result -> handleDeleteResult(result)));
    }

    /**
     * The getters return the public SingleLiveData fields typed as LiveData, whose postValue is
     * not public, so callers that use them can only observe.
     */
    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<DraftsBoxEntity>> getDraftListLiveData() {
        return draftListLiveData;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

    public LiveData<IndexSendStatEntity> getIndexSendStat() {
        return indexSendStat;
    }

    public LiveData<UserInfoEntity> getUserInfoLiveData() {
        return userInfo;
    }
}
