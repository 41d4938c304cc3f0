/*
 * Drives a paged list of batch-send records along with its filter options and a delete action.
 * queryRecords asks HomeRepository for one page. handleListResult merges that page into
 * recordList, moves pageNo forward and posts both the list and a refresh-layout state. handleError
 * covers requests that fail outright. loadQueryOptions and deleteRecord are separate one-shot
 * requests whose handlers post to optionsLiveData and opTypeLiveData. Because queryRecords and
 * handleListResult share pageNo and recordList, a query with append false must come before any
 * appending query.
 */
package com.renrobex.home.viewmodel.send;

import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.send.SendRecordBatchEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 群发记录主界面
 */
public class SendRecordBatchViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Filter choices keyed by option type. Only "user" and "place" can appear, and a key is left
     * out when the server returned no list for it.
     */
    public final SingleLiveData<Map<String, List<QueryOptionEntity.OptionDto>>> optionsLiveData = new SingleLiveData<>();
    public final SingleLiveData<List<SendRecordBatchEntity>> recordsLiveData = new SingleLiveData<>();
    /**
     * Rows collected across pages. Every post to recordsLiveData sends this same list object, so
     * observers see it change in place as later pages arrive.
     */
    public final List<SendRecordBatchEntity> recordList = new ArrayList<>();

    public final SingleLiveData<Enums.OpType> opTypeLiveData = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyleLiveData = new SingleLiveData<>();
    /**
     * Next page to request, starting at 1. It goes back to 1 on a non-append query and grows only
     * after a page that is not the last. For example, page 1 not last makes it 2, so the next
     * append asks for page 2; after a last page it stays where it is.
     */
    public int pageNo = 1;

    public SendRecordBatchViewModel(BaseRepository model) {
        super(model);
    }

    public void loadQueryOptions() {
        List<String> types = new ArrayList<>();
        types.add("user");
        types.add("place");
        // The wanted option types travel as a JSON array string built by Gson, here
        // ["user","place"]. The reply is handled in handleQueryOptions.
        ApiRepository.getQueryOptions(AppHelper.getGson().toJson(types))
                .subscribe(new VMObserver<>(this, this::handleQueryOptions));
    }

    /**
     * 删除一条群发记录
     *
     * @param id id
     */
    public void deleteRecord(int id) {
        // The id is passed to HomeRepository.deletePlace. Success is reported only as a DELETE
        // value on opTypeLiveData; recordList is not touched here.
        HomeRepository.deletePlace(id)
                .subscribe(new VMObserver<>(this, this::handleDeleteResult));
    }

    /**
     * 查询群发记录
     *
     * @param params 筛选的参数
     * @param append 是否加载下一页
     */
    public void queryRecords(Map<String, Object> params, boolean append) {
        // A fresh query starts again from page 1, while an append uses whatever pageNo the last
        // successful page left behind.
        if (!append) pageNo = 1;
        // Clears the no-more-data state before the request so the refresh layout can load again.
        // handleListResult or handleError then posts the final state.
        refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getSendRecordBatches(pageNo, params)
                .subscribe(new VMObserver<>(this,
                        result -> handleListResult(append, result),
                        this::handleError)
                );
    }

    /**
     * Options are posted only on success. A failed reply posts nothing and shows no message.
     */
    private void handleQueryOptions(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // 处理选项
            Map<String, List<QueryOptionEntity.OptionDto>> options = new HashMap<>();
            if (((QueryOptionEntity) result.getData()).getUser() != null)
                options.put("user", ((QueryOptionEntity) result.getData()).getUser());
            if (((QueryOptionEntity) result.getData()).getPlace() != null)
                options.put("place", ((QueryOptionEntity) result.getData()).getPlace());
            optionsLiveData.postValue(options);
        }
    }

    private void handleDeleteResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opTypeLiveData.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * On success, a fresh query clears the list first and the page is then appended. The last-page
     * flag chooses NO_MORE_DATA, or REQUEST_SUCCESS with pageNo advanced. On a failed reply, a
     * fresh query empties the shown list, but an append keeps the rows already loaded.
     */
    private void handleListResult(boolean append, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (!append) recordList.clear();
            recordList.addAll(((HttpListResult) result.getData()).getList());
            recordsLiveData.postValue(recordList);
            if (((HttpListResult) result.getData()).isLastPage()) {
                refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                pageNo++;
                refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            if (!append) {
                recordList.clear();
                recordsLiveData.postValue(recordList);
            }
            showToast(result.getMsg());
            refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Handles errors raised by the request itself. pageNo and recordList stay as they were, the
     * layout gets REQUEST_EMPTY, and the throwable is handed to the shared RequestManager.
     */
    private void handleError(Throwable throwable) throws Exception {
        refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(throwable);
    }

    /**
     * Each getter returns its SingleLiveData field typed as plain LiveData for observers.
     */
    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyleLiveData;
    }

    public LiveData<List<SendRecordBatchEntity>> getRecords() {
        return recordsLiveData;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opTypeLiveData;
    }

    public LiveData<Map<String, List<QueryOptionEntity.OptionDto>>> getOptions() {
        return optionsLiveData;
    }
}
