/*
 * Drives a tag management screen. It loads the tag list and sends add, delete and pin requests,
 * reporting outcomes through one-shot LiveData. Each operation posts its OpType to opResult on
 * success, or shows the server message as a toast on failure. Loading the list resets the refresh
 * layout to NO_MORE_DATA_RESET before the request, then posts REQUEST_SUCCESS or REQUEST_EMPTY
 * depending on the outcome.
 */
package com.renrobex.home.viewmodel.pickup;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.request.entity.pickup.TagListEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.Collections;
import java.util.List;

/**
 * 标签管理视图模型
 */

public class TagManageViewModel extends BaseViewModel<BaseRepository> {

    /**
     * All three outputs are SingleLiveData and are fed with postValue, so they can be set from the
     * request callback thread.
     */
    public final SingleLiveData<List<TagEntity>> tagList = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();

    public TagManageViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The name goes out through searchTags. Success is reported only as an ADD event; the local
     * tagList is not touched.
     */
    public void addTag(String name) {
        ApiRepository.searchTags(name).subscribe(new VMObserver<>(this, this::onAddResult));
    }

    /**
     * Reads only the success flag and message from the raw result, so any payload is ignored.
     */
    private void onAddResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    public void deleteTag(int id) {
        ApiRepository.getTagsById(id).subscribe(new VMObserver<>(this, this::onDeleteResult));
    }

    private void onDeleteResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.DELETE);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    /**
     * There is no paging: every load replaces the whole list, and the reset style is posted before
     * the request starts.
     */
    public void loadTags() {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        ApiRepository.getTagList().subscribe(new VMObserver<>(this, this::onListResult, this::onListError));
    }

    private void onEditResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.EDIT);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    /**
     * A null payload or list becomes an empty list, so observers never receive null. On failure
     * tagList is left as it was; only the toast and REQUEST_EMPTY are posted.
     */
    private void onListResult(HttpResult<TagListEntity> httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            List<TagEntity> list = httpResult.getData() == null || httpResult.getData().getList() == null ? Collections.emptyList() :
                    httpResult.getData().getList();
            tagList.postValue(list);
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
        } else {
            showToast(httpResult.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Network errors mark the list empty, then pass the throwable to RequestManager's shared error
     * channel.
     */
    private void onListError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    /**
     * Sends the pin flag for one tag; the result arrives as an EDIT event through onEditResult.
     */
    public void editTag(int id, boolean top) {
        ApiRepository.setTagTop(id, top).subscribe(new VMObserver<>(this, this::onEditResult));
    }

    public LiveData<List<TagEntity>> getTagList() {
        return tagList;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }
}
