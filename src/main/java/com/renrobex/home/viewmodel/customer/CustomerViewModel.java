/*
 * Base view model for customer screens. It loads groups, pages through a group's customers or a
 * name search, and sends batch delete, import and move requests through ApiRepository. Pages build
 * up in customerList and searchList, which are posted to customers and searchResults, and
 * refreshStyle reports the state of each load. loadCustomers and searchCustomers share the page
 * field, so a new listing or search needs reload set to false to start from page 1. Write
 * operations report success through opResult and AppEvent(33) on RxBus, and report failure through
 * a toast.
 */
package com.renrobex.home.viewmodel.customer;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSearchEntity;
import com.renrobex.base.request.entity.customer.CustomerSimpleEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<CustomerSearchEntity>> searchResults = new SingleLiveData<>();
    /**
     * This backing list holds every page loaded so far. The same instance is posted each time, so
     * observers receive the whole list, not just the latest page.
     */
    public final List<CustomerSearchEntity> searchList = new ArrayList<>();
    public final SingleLiveData<List<CustomerEntity>> customers = new SingleLiveData<>();
    public final List<CustomerEntity> customerList = new ArrayList<>();
    public final SingleLiveData<List<CustomerGroupEntity>> groups = new SingleLiveData<>();
    /**
     * The next page to request. It starts at 1 and goes back to 1 when a load or search runs with
     * reload set to false. It is increased only after a successful page that is not the last.
     */
    public int page = 1;
    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    public SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();

    public CustomerViewModel(BaseRepository repository) {
        super(repository);
    }

    public void deleteCustomers(List<Integer> customerIds) {
        // A null or empty id list returns before any request, so no opResult value and no event
        // are posted.
        if (customerIds == null || customerIds.isEmpty()) {
            return;
        }
        ApiRepository.deleteCustomers(customerIds).subscribe(new VMObserver<>(this, result -> handleDeleteCustomerResult(result)));
    }

    private void handleDeleteCustomerResult(HttpResult result) throws Exception {
        // 批量删除客户
        if (result.isSuccessfully()) {
            RxBus.getDefault().post(new AppEvent(33));
            opResult.postValue(Enums.OpType.DELETE);
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadGroups() {
        // Unlike the override in CustomerGroupedViewModel, this version passes no error callback
        // and does not change refreshStyle.
        ApiRepository.getCustomerGroups().subscribe(new VMObserver<>(this, result -> handleGroupListResult(result)));
    }

    private void handleGroupListResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            List<CustomerGroupEntity> datas = result.getData() == null ? Collections.emptyList() : ((HttpListResult<CustomerGroupEntity>) result.getData()).getList();
            groups.postValue(datas);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * With reload false, the load starts over: page becomes 1 and the handler clears customerList
     * before adding. With reload true, the current page is requested and appended. For example, a
     * first call with false returns a page that is not the last, so page becomes 2; a call with
     * true then fetches page 2 and adds it after page 1's items.
     */
    public void loadCustomers(int groupId, boolean reload) {
        if (!reload) {
            page = 1;
        }
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        ApiRepository.getCustomers(groupId, page).subscribe(new VMObserver<>(this, result -> handleCustomerListResult(reload, result),
                e -> handleCustomerListError(e)));
    }

    private void handleCustomerListResult(boolean reload, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (!reload) {
                customerList.clear();
            }
            List<CustomerEntity> datas = result.getData() == null ? Collections.emptyList() : ((HttpListResult<CustomerEntity>) result.getData()).getList();
            customerList.addAll(datas);
            customers.postValue(customerList);

            // no data is treated as the last page
            if (result.getData() == null || ((HttpListResult) result.getData()).isLastPage()) {
                // Null data and the last-page flag both end paging without increasing page. A
                // later call with reload true therefore requests the same page again.
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                page++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            // When a first page fails, the list is cleared and posted so earlier rows disappear.
            // When an appended page fails, the list and page stay as they were.
            if (!reload) {
                customerList.clear();
                customers.postValue(customerList);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * On an error from the request itself, the list is not touched: customerList, customers and
     * page all keep their values.
     */
    private void handleCustomerListError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    /**
     * This mirrors loadCustomers but shares page with it. Switching between listing and searching
     * needs reload set to false so the request starts again from page 1.
     */
    public void searchCustomers(String name, boolean reload) {
        if (!reload) {
            page = 1;
        }
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        ApiRepository.searchCustomers(name, page).subscribe(new VMObserver<>(this, result -> handleSearchResult(reload, result),
                e -> handleSearchError(e)));
    }

    /**
     * The clear-or-append rules and last-page rules match handleCustomerListResult, applied here
     * to searchList and searchResults.
     */
    private void handleSearchResult(boolean reload, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (!reload) {
                searchList.clear();
            }
            List<CustomerSearchEntity> datas = result.getData() == null ? Collections.emptyList() : ((HttpListResult<CustomerSearchEntity>) result.getData()).getList();
            searchList.addAll(datas);
            searchResults.postValue(searchList);

            // no data is treated as the last page
            if (result.getData() == null || ((HttpListResult) result.getData()).isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                page++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            if (!reload) {
                searchList.clear();
                searchResults.postValue(searchList);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    private void handleSearchError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    public void addCustomers(List<CustomerSimpleEntity> customers) {
        if (customers == null || customers.isEmpty()) {
            return;
        }
        // The whole list goes out in one uploadContacts request. Success posts AppEvent(33) and
        // then ADD.
        ApiRepository.uploadContacts(customers).subscribe(new VMObserver<>(this, result -> handleAddCustomerResult(result)));
    }

    private void handleAddCustomerResult(HttpResult result) throws Exception {
        // 新增客户
        if (result.isSuccessfully()) {
            RxBus.getDefault().post(new AppEvent(33));
            opResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    public void moveCustomersToGroup(int groupId, List<Integer> customerIds) {
        if (customerIds == null || customerIds.isEmpty()) {
            return;
        }
        // All ids are moved in one request. Success is reported as EDIT, the same value
        // handleEditGroupResult posts in CustomerGroupedViewModel.
        ApiRepository.moveCustomersToGroup(groupId, customerIds).subscribe(new VMObserver<>(this, result -> handleEditCustomerResult(result)));
    }

    private void handleEditCustomerResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            RxBus.getDefault().post(new AppEvent(33));
            opResult.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * CustomerGroupedViewModel overrides this to return its own groupList. Which LiveData a caller
     * gets therefore depends on the runtime class.
     */
    public LiveData<List<CustomerGroupEntity>> getGroups() {
        return groups;
    }

    public LiveData<List<CustomerEntity>> getCustomers() {
        return customers;
    }

    public LiveData<List<CustomerSearchEntity>> getSearchResults() {
        return searchResults;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }
}
