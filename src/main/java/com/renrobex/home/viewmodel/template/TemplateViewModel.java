/*
 * Drives a paged template list with refresh and load-more, plus deleting and pinning templates.
 * requestTemplates resets or keeps currentPage and asks HomeRepository for that page. onListResult
 * then merges the page into templateList, posts it through templates and sets refreshStyle for the
 * refresh layout. currentPage and templateList are shared across requests, and currentPage only
 * advances when a page succeeds. Delete and pin results are reported through opResult.
 */
package com.renrobex.home.viewmodel.template;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.pelvaren.architecture.base.binding.command.BindingAction;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表ViewModel
 */
public class TemplateViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<TemplateEntity>> templates = new SingleLiveData<>();
    /**
     * Accumulates every loaded page; the same list instance is posted to templates each time
     * rather than a copy.
     */
    public final List<TemplateEntity> templateList = new ArrayList<>();
    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * Next page to request, starting at 1; it is reset to 1 on a refresh and only incremented
     * after a successful page that is not the last one.
     */
    public int currentPage = 1;

    public BindingCommand<?> emptyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public TemplateViewModel(BaseRepository model) {
        super(model);
    }

    private void onDeleteResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * For example, a refresh loads page 1, which is not the last, so the list is cleared, filled
     * with page 1, and currentPage becomes 2. The next load-more requests page 2 and appends it.
     * If that page is the last, currentPage stays 2 and NO_MORE_DATA is posted.
     */
    private void onListResult(boolean isLoadMore, HttpResult<HttpListResult<TemplateEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            if (!isLoadMore) {
                templateList.clear();
            }
            templateList.addAll(result.getData().getList());
            templates.postValue(templateList);

            if (result.getData().isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                currentPage++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            // A failed refresh empties the shown list, whereas a failed load-more keeps the pages
            // already loaded.
            if (!isLoadMore) {
                templateList.clear();
                templates.postValue(templateList);
            }
            showToast(result.getMsg());

            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Errors raised by the request itself also end with REQUEST_EMPTY before the error is handed
     * to RequestManager.
     */
    private void onListError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    private void onTopResult(boolean isTop, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            showToast(isTop ? "置顶成功" : "取消置顶成功");
            // Pinning and unpinning are both reported as EDIT, after a success toast for the
            // chosen action.
            opResult.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    public void deleteTemplate(int templateId) {
        HomeRepository.deleteTemplate(templateId)
                .subscribe(new VMObserver<>(this, this::onDeleteResult));
    }

    public void requestTemplates(@NonNull Enums.UserRoleType userRoleType,
                                 @NonNull Enums.TemplateType templateType,
                                 boolean isLoadMore) {
        if (!isLoadMore) {
            currentPage = 1;
        }

        // Posted before every request, ahead of the style that onListResult or onListError sets
        // when it finishes.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);

        HomeRepository.getTemplateList(userRoleType.getValue(), templateType, null, currentPage)
                .subscribe(new VMObserver<>(this,
                        result -> onListResult(isLoadMore, result), e -> onListError(e)));
    }

    public void setTopTemplate(int templateId, boolean isTop) {
        HomeRepository.setTemplateTop(templateId, isTop)
                .subscribe(new VMObserver<>(this, result -> onTopResult(isTop, result)));
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<TemplateEntity>> getTemplates() {
        return templates;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }
}
