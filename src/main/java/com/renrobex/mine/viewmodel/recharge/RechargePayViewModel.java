/*
 * Creates recharge orders and pages through one month's recharge records. queryRecords builds a
 * year-month string and requests the current page. handleRecords either replaces or extends the
 * shared records list, republishes it along with the total, and advances page unless the response
 * reports the last page. refreshStyle tells the list's refresh layout which state to show. The
 * error callback sets refreshStyle to REQUEST_EMPTY when a request fails with a throwable.
 */
package com.renrobex.mine.viewmodel.recharge;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.recharge.RechargeRecordEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.List;

public class RechargePayViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<CreateOrderEntity> createOrder = new SingleLiveData<>();
    public final SingleLiveData<RechargeRecordEntity.RechargeTotalData> total = new SingleLiveData<>();
    public final SingleLiveData<List<RechargeRecordEntity.RechargeRecordItem>> recordsData = new SingleLiveData<>();
    /**
     * This single list instance is what recordsData posts on every update, so observers hold a
     * reference that later clears and appends change in place.
     */
    public final List<RechargeRecordEntity.RechargeRecordItem> records = new ArrayList<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * Next page to request, starting at 1. A fresh query resets it, and it is incremented only
     * after a successful page that is not the last.
     */
    public int page = 1;

    public RechargePayViewModel(BaseRepository repository) {
        super(repository);
    }

    private void handleCreateOrder(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            createOrder.postValue((CreateOrderEntity) result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * more tells a load-more apart from a fresh query. Example: a fresh query sends page 1, clears
     * records and appends its items. If isLastPage(10) is false, page becomes 2, so the next
     * load-more asks for page 2 and appends to the list. On failure, a fresh query empties the
     * shown list, while a failed load-more keeps what is already loaded.
     */
    private void handleRecords(boolean more, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (!more) records.clear();
            records.addAll(((RechargeRecordEntity) result.getData()).getList());
            recordsData.postValue(records);
            total.postValue(((RechargeRecordEntity) result.getData()).getCount());
            if (((RechargeRecordEntity) result.getData()).isLastPage(10)) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                page++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            if (!more) {
                records.clear();
                recordsData.postValue(records);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    /**
     * Passed to VMObserver as the error callback. It sets refreshStyle to REQUEST_EMPTY and
     * forwards the throwable to the RequestManager singleton.
     */
    private void handleError(Throwable e) throws Exception {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    public void requestCreateOrder(Enums.GoodsType goodsType, int id, int payType) {
        MineRepository.createRechargeOrder(goodsType, id, payType).subscribe(new VMObserver<>(this, result -> handleCreateOrder(result)));
    }

    @SuppressLint("DefaultLocale")
    public void queryRecords(int year, int month, boolean more) {
        // A zero year or month means no period has been chosen. The query is refused with a toast,
        // and page is left unchanged.
        if (year == 0 || month == 0) {
            showToast("请先选择查询时间");
            return;
        }
        if (!more) {
            page = 1;
        }
        // Posted before every request, fresh or load-more, so the layout is reset before the
        // response posts its own style.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        // %02d pads the month, so month 3 becomes "03" and the string reads year-03. SuppressLint
        // silences lint's warning about String.format without an explicit Locale.
        String date = String.format("%d-%02d", year, month);
        MineRepository.getRechargeRecords(date, page).subscribe(new VMObserver<>(this, result -> handleRecords(more, result), throwable -> handleError(throwable)));
    }

    // region: Getter

    public LiveData<CreateOrderEntity> getCreateOrder() {
        return createOrder;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<List<RechargeRecordEntity.RechargeRecordItem>> getRecordsData() {
        return recordsData;
    }

    public LiveData<RechargeRecordEntity.RechargeTotalData> getTotal() {
        return total;
    }

    // endregion
}
