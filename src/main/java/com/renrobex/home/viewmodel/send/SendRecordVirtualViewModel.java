/*
 * Pages send records for the virtual-number view, filtered by group, status, call tag and extra
 * parameters, and loads four groups of filter options. queryRecords calls
 * HomeRepository.getSendRecordsWithCallTag with the current pageNo. handleListResult updates
 * recordList and pageNo and posts the list with a refresh-layout state, and handleError ends a
 * request that failed outright. clearRecords resets the view, and loadQueryOptions fills
 * optionsLiveData through handleQueryOptions. A query with append false must begin each search,
 * because pageNo and recordList carry over between calls.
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
import com.renrobex.base.request.entity.send.SendRecordEntity;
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
 * 虚拟号群发记录
 */
public class SendRecordVirtualViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Option lists keyed by "user", "place", "call_tag" and "call_bill". A key is present only
     * when the server returned a list for it.
     */
    public final SingleLiveData<Map<String, List<QueryOptionEntity.OptionDto>>> optionsLiveData = new SingleLiveData<>();
    public final SingleLiveData<List<SendRecordEntity>> recordsLiveData = new SingleLiveData<>();
    /**
     * Rows gathered over all loaded pages. Every post to recordsLiveData hands out this same list
     * object.
     */
    public final List<SendRecordEntity> recordList = new ArrayList<>();

    public final SingleLiveData<Enums.OpType> opTypeLiveData = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyleLiveData = new SingleLiveData<>();
    /**
     * Page to request next. It is set to 1 by a non-append query and raised only when the loaded
     * page was not the last. For example, loading page 1 with more to come leaves it at 2.
     */
    public int pageNo = 1;

    public SendRecordVirtualViewModel(BaseRepository model) {
        super(model);
    }

    /**
     * 清空记录
     */
    public void clearRecords() {
        // 初始化刷新样式
        refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
        // 清空记录
        recordList.clear();
        // Empties the shown list and marks no more data without resetting pageNo, so the next
        // query should pass append false.
        recordsLiveData.postValue(recordList);
    }

    public void loadQueryOptions() {
        List<String> types = new ArrayList<>();
        types.add("user");
        types.add("place");
        types.add("call_tag");
        types.add("call_bill");
        // The four type names go to the server as one JSON array string produced by Gson.
        ApiRepository.getQueryOptions(AppHelper.getGson().toJson(types))
                .subscribe(new VMObserver<>(this, this::handleQueryOptions));
    }

    /**
     * 查询群发记录
     *
     * @param groupId 群发ID
     * @param status  状态，见枚举
     * @param callTag 标签ID
     * @param params  筛选的参数
     * @param append  是否加载下一页
     */
    public void queryRecords(int groupId, Enums.SendStatus status, int callTag, Map<String, Object> params, boolean append) {
        if (!append) pageNo = 1;
        refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        // callTag is sent alongside groupId, status and the filter map, with the page number
        // current at call time.
        HomeRepository.getSendRecordsWithCallTag(groupId, status, callTag, params, pageNo)
                .subscribe(new VMObserver<>(this,
                        result -> handleListResult(append, result),
                        this::handleError)
                );
    }

    /**
     * Each of the four lists is added only if non-null, so observers must handle a missing key.
     * Nothing is posted when the request fails.
     */
    private void handleQueryOptions(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // 处理选项
            Map<String, List<QueryOptionEntity.OptionDto>> options = new HashMap<>();
            if (((QueryOptionEntity) result.getData()).getUser() != null)
                options.put("user", ((QueryOptionEntity) result.getData()).getUser());
            if (((QueryOptionEntity) result.getData()).getPlace() != null)
                options.put("place", ((QueryOptionEntity) result.getData()).getPlace());
            if (((QueryOptionEntity) result.getData()).getCallTag() != null)
                options.put("call_tag", ((QueryOptionEntity) result.getData()).getCallTag());
            if (((QueryOptionEntity) result.getData()).getCallBill() != null)
                options.put("call_bill", ((QueryOptionEntity) result.getData()).getCallBill());
            optionsLiveData.postValue(options);
        }
    }

    /**
     * On success the last-page flag decides between NO_MORE_DATA and advancing pageNo with
     * REQUEST_SUCCESS. On a failed reply, a fresh query shows an empty list while an append keeps
     * earlier rows; the server message is toasted and REQUEST_EMPTY posted.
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
     * Errors from the request leave rows and pageNo unchanged. Only REQUEST_EMPTY is posted before
     * RequestManager receives the throwable.
     */
    private void handleError(Throwable throwable) throws Exception {
        refreshStyleLiveData.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(throwable);
    }

    /**
     * The getters hand out the backing SingleLiveData fields as read-typed LiveData.
     */
    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyleLiveData;
    }

    public LiveData<List<SendRecordEntity>> getRecords() {
        return recordsLiveData;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opTypeLiveData;
    }

    public LiveData<Map<String, List<QueryOptionEntity.OptionDto>>> getOptions() {
        return optionsLiveData;
    }
}
