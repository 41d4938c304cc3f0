/*
 * Loads the box list in a single request and fetches single drafts by id, each through a
 * VMObserver bound to this view model. loadList sets refreshStyle to NO_MORE_DATA_RESET first;
 * then handleListResult or handleListError sets the final style, and boxList receives the returned
 * list.
 */
package com.renrobex.home.viewmodel.box;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.box.BoxListEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.Collections;
import java.util.List;

public class WmBoxViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<BoxListEntity>> boxList = new SingleLiveData<>();

    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();

    public WmBoxViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The listener is called without a null check. On failure it receives false and null after the
     * server message is toasted.
     */
    private void handleDraftResult(RequestListener<DraftsBoxEntity> listener, HttpResult<DraftsBoxEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            listener.requestCallback(true, result.getData());
        } else {
            showToast(result.getMsg());
            listener.requestCallback(false, null);
        }
    }

    /**
     * There is no page counter: each success replaces boxList with the returned list, and a page
     * that is not the last only yields REQUEST_SUCCESS. A failed reply posts an empty list, so old
     * rows disappear, then posts REQUEST_EMPTY.
     */
    private void handleListResult(HttpResult<HttpListResult<BoxListEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            boxList.postValue(result.getData().getList());
            if (result.getData().isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            boxList.postValue(Collections.emptyList());
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Unlike a failed reply, a thrown error leaves boxList untouched. It only sets REQUEST_EMPTY
     * and then passes the throwable to RequestManager.
     */
    private void handleListError(Throwable throwable) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(throwable);
    }

    public void loadDraft(final int id, final RequestListener<DraftsBoxEntity> listener) {
        HomeRepository.getDraftsBoxById(id)
                .subscribe(new VMObserver<>(this, result -> handleDraftResult(listener, result)));
    }

    public void loadList() {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getBoxList()
                .subscribe(new VMObserver<>(this, result -> handleListResult(result), throwable -> handleListError(throwable)));
    }

    /**
     * The getters return the fields as LiveData, whose postValue is not public, so callers that
     * use them can only observe.
     */
    public LiveData<List<BoxListEntity>> getBoxList() {
        return boxList;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }
}
