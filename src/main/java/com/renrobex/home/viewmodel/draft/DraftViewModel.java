/*
 * Backs the draft box: refreshDrafts and loadDraftsPage fetch pages of drafts from two different
 * HomeRepository endpoints with the same paging logic, collect them in draftList and publish that
 * list through drafts, while refreshStyle tells the refresh layout which state to show. Both
 * loaders share the page counter and draftList, so calling one after the other continues paging
 * from wherever the other stopped. deleteDraft and loadPreSendCount are independent one-shot
 * requests whose results come back through opType, toasts and preSendCount.
 */
package com.renrobex.home.viewmodel.draft;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.draft.PreSendCountEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DraftViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<PreSendCountEntity> preSendCount = new SingleLiveData<>();
    public final SingleLiveData<List<DraftsBoxEntity>> drafts = new SingleLiveData<>();
    /**
     * Drafts collected across pages; this same mutable instance is posted to drafts every time, so
     * observers receive a live reference rather than a snapshot.
     */
    public final List<DraftsBoxEntity> draftList = new ArrayList<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * Next page to request, starting at 1; it advances only after a successful page that is not
     * the last.
     */
    public int page = 1;

    public DraftViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * When refresh is false the load restarts at page 1 and the result replaces draftList; when
     * true it appends the page held in page. Example: after pages 1 and 2 succeed without being
     * last, page is 3, so refreshDrafts(true) fetches page 3 and appends it.
     */
    public void refreshDrafts(boolean refresh) {
        if (!refresh) {
            page = 1;
        }

        // Clears any earlier no-more-data state before the request starts, so the layout can show
        // loading again.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getDraftsBoxList(page).subscribe(new VMObserver<>(DraftViewModel.this, r -> {
            if (r.isSuccessfully()) {
                if (!refresh) {
                    draftList.clear();
                }
                draftList.addAll(r.getData().getList());
                drafts.postValue(draftList);
                // On the last page the counter is left unchanged and the layout is told that no
                // further data exists.
                if (r.getData().isLastPage()) {
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
                } else {
                    page++;
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
                }
            } else {
                // A failed first-page load empties the shown list, while a failed append keeps
                // what was already loaded.
                if (!refresh) {
                    draftList.clear();
                    drafts.postValue(draftList);
                }
                showToast(r.getMsg());
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            }
        }, t -> {
            // Errors raised by the request itself, as opposed to an unsuccessful response, also
            // end in REQUEST_EMPTY and are passed to RequestManager's shared error handling.
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            RequestManager.getInstance().postError(t);
        }));
    }

    /**
     * Removes a draft through updatePreSendType with the given type and id. On success the screen
     * is told through opType DELETE, and an AppEvent with code 96 is broadcast on the default
     * RxBus so other subscribers can react. On failure only the server message is shown.
     */
    public void deleteDraft(int id, Enums.DraftType draftType) {
        HomeRepository.updatePreSendType(draftType, id).subscribe(new VMObserver<>(this, r -> {
            if (r.isSuccessfully()) {
                opType.postValue(Enums.OpType.DELETE);
                RxBus.getDefault().post(new AppEvent(96));
            } else {
                showToast(r.getMsg());
            }
        }));
    }

    /**
     * Fetches the pre-send counts and posts them to preSendCount; an unsuccessful response shows
     * the message and posts nothing.
     */
    public void loadPreSendCount() {
        HomeRepository.getPreSendCount().subscribe(new VMObserver<>(this, r -> {
            if (r.isSuccessfully()) {
                preSendCount.postValue(r.getData());
            } else {
                showToast(r.getMsg());
            }
        }));
    }

    /**
     * Same flow as refreshDrafts but against getDraftsBoxPage, sharing page and draftList with it.
     */
    public void loadDraftsPage(boolean refresh) {
        if (!refresh) {
            page = 1;
        }

        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        HomeRepository.getDraftsBoxPage(page).subscribe(new VMObserver<>(DraftViewModel.this, r -> {
            if (r.isSuccessfully()) {
                if (!refresh) {
                    draftList.clear();
                }
                draftList.addAll(r.getData().getList());
                drafts.postValue(draftList);
                if (r.getData().isLastPage()) {
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
                } else {
                    page++;
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
                }
            } else {
                if (!refresh) {
                    draftList.clear();
                    drafts.postValue(draftList);
                }
                showToast(r.getMsg());
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            }
        }, t -> {
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            RequestManager.getInstance().postError(t);
        }));
    }

    public LiveData<PreSendCountEntity> getPreSendCount() {
        return preSendCount;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<DraftsBoxEntity>> getDrafts() {
        return drafts;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

}
