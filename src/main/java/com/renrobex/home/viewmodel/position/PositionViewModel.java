/*
 * Loads a paged list of positions for a role into a local cache, filters it by a keyword, and
 * publishes the result; it also deletes positions. positionCache accumulates pages, and every
 * successful load re-applies the last keyword, so the filter survives reloads. refreshStyle is
 * reset to NO_MORE_DATA_RESET before each request and set to REQUEST_SUCCESS or REQUEST_EMPTY
 * afterwards. pageIndex is public and is only set back to 1 here.
 */
package com.renrobex.home.viewmodel.position;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 位置管理视图模型
 */

public class PositionViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<List<PositionEntity>> positionList = new SingleLiveData<>();
    /**
     * Holds every loaded page unfiltered. When no keyword is set, this same list is what gets
     * posted.
     */
    public final List<PositionEntity> positionCache = new ArrayList<>();
    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * The last filter text, re-applied after each load; while null or empty, the whole cache is
     * published.
     */
    public String keyword;
    public int pageIndex = 1;

    public PositionViewModel(BaseRepository repository) {
        super(repository);
    }

    public void deletePosition(int id) {
        HomeRepository.deletePlace(id).subscribe(new VMObserver<>(this, this::onDeleteResult));
    }

    private void onDeleteResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.DELETE);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    /**
     * A refresh restarts from page 1, while loadMore requests whatever pageIndex currently holds.
     */
    public void loadPositions(@NonNull Enums.UserRoleType type, boolean loadMore) {
        if (!loadMore) {
            pageIndex = 1;
        }
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getPositionList(type.getValue(), pageIndex)
                .subscribe(new VMObserver<>(this, r -> onLoadResult(loadMore, r), this::onLoadError));
    }

    /**
     * A refresh clears the cache before appending, whereas loadMore appends to it. The cast
     * assumes the payload is an HttpListResult of PositionEntity.
     */
    private void onLoadResult(boolean loadMore, HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            if (!loadMore) {
                positionCache.clear();
            }
            positionCache.addAll(((HttpListResult<PositionEntity>) httpResult.getData()).getList());
            filterByKeyword(keyword);
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
        } else {
            // Failure on a refresh empties the list shown, while failure on loadMore keeps the
            // pages already loaded.
            if (!loadMore) {
                positionCache.clear();
                positionList.postValue(positionCache);
            }
            showToast(httpResult.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Network errors mark the layout empty and forward the throwable to RequestManager; the cache
     * is left unchanged.
     */
    private void onLoadError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    /**
     * Matching is a case-sensitive substring test on the name: "A" matches "Area 1" but not
     * "area". The keyword is stored even when empty, and a non-empty filter posts a new list.
     */
    public void filterByKeyword(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            positionList.postValue(positionCache);
        } else {
            List<PositionEntity> positions = new ArrayList<>();
            for (PositionEntity entity : positionCache) {
                if (entity.getName().contains(keyword)) {
                    positions.add(entity);
                }
            }
            positionList.postValue(positions);
        }
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<PositionEntity>> getPositionList() {
        return positionList;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }
}
