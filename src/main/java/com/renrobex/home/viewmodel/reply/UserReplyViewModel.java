/*
 * Runs a paged list of user replies with pull-to-refresh and load-more, and loads the user options
 * used to filter it. loadReplies and handleReplyPage share two pieces of state: currentPage, which
 * chooses the page to request, and replyList, which accumulates items across pages. Every load
 * posts NO_MORE_DATA_RESET to refreshStyle first. Then the success, failure or error path posts
 * one more style so the refresh layout can settle. The same replyList instance is posted to
 * replies each time.
 */
package com.renrobex.home.viewmodel.reply;

import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.reply.UserReplyEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserReplyViewModel extends BaseViewModel<BaseRepository> {
    /**
     * 刷新风格
     */
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * 用户
     */
    public final SingleLiveData<List<QueryOptionEntity.OptionDto>> userOptions = new SingleLiveData<>();
    /**
     * 回复列表
     */
    public final SingleLiveData<List<UserReplyEntity>> replies = new SingleLiveData<>();
    /**
     * 回复列表缓存
     */
    public final List<UserReplyEntity> replyList = new ArrayList<>();
    /**
     * 页码
     */
    public int currentPage = 1;

    public UserReplyViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * 用户选项
     */
    private void handleUserOptions(HttpResult<QueryOptionEntity> result) throws Exception {
        // A failed request, or a missing user list, posts nothing and shows no toast.
        if (result.isSuccessfully() && result.getData().getUser() != null) {
            userOptions.postValue(result.getData().getUser());
        }
    }

    /**
     * 回复列表
     */
    private void handleReplyPage(boolean loadMore, HttpResult<HttpListResult<UserReplyEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            // A refresh replaces the cached items and a load-more appends to them. For example, a
            // refresh that returns 20 items followed by a load-more that returns 20 leaves 40
            // items in replyList.
            if (!loadMore) {
                replyList.clear();
            }
            replyList.addAll(result.getData().getList());
            // The mutable cache itself is posted, not a copy, so observers hold the same list that
            // later pages will change.
            replies.postValue(replyList);
            if (result.getData().isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                // The page number moves forward only while more pages remain. After page 1 comes
                // back as not the last page, the next load-more asks for page 2; after a last
                // page, currentPage stays where it was.
                ++currentPage;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            // On a failed load-more the items already shown stay in place. Only a failed refresh
            // empties the list.
            if (!loadMore) {
                replyList.clear();
                replies.postValue(replyList);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * A transport error ends the refresh state as REQUEST_EMPTY and then passes the throwable to
     * RequestManager. It does not touch replyList or currentPage.
     */
    private void handleError(Throwable throwable) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(throwable);
    }

    /**
     * 用户列表options
     */
    public void loadUserOptions() {
        // The requested option keys are sent as a JSON array, so this single key is serialised by
        // Gson as ["user"].
        List<String> keys = new ArrayList<>();
        keys.add("user");
        ApiRepository.getQueryOptions(AppHelper.getGson().toJson(keys)).subscribe(new VMObserver<>(this,
                this::handleUserOptions));
    }

    /**
     * 回复列表
     */
    public void loadReplies(Map<String, Object> map, boolean loadMore) {
        // A refresh always restarts from page 1, whatever page load-more had reached.
        if (!loadMore) {
            currentPage = 1;
        }
        // This is posted before the request, so the layout's no-more-data state is reset while the
        // request runs.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);

        // The caller's filters are copied into a new map, so the caller's map is not changed; a
        // null map means the request has no filters.
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            params.putAll(map);
        }

        HomeRepository.getUserReplies(params, currentPage).subscribe(new VMObserver<>(this,
                result -> handleReplyPage(loadMore, result),
                throwable -> handleError(throwable)));
    }

    public LiveData<List<UserReplyEntity>> getReplies() {
        return replies;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<QueryOptionEntity.OptionDto>> getUserOptions() {
        return userOptions;
    }
}
