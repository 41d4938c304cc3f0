/*
 * Loads usage bills for a date range and bill details for a single date through MineRepository,
 * checking the dates before each request. Each query's VMObserver callback unpacks the HttpResult
 * and posts to one of three SingleLiveData fields, which screens read through the LiveData
 * getters. A failure only shows the server message as a toast. queryBills feeds billRecords and
 * totalData, and queryBillDetails feeds billDetails.
 */
package com.renrobex.mine.viewmodel.usage;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.usage.UsageBillDetailEntity;
import com.renrobex.base.request.entity.usage.UsageBillListEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class UsageViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<UsageBillListEntity.UsageTotalData> totalData = new SingleLiveData<>();

    public final SingleLiveData<List<UsageBillListEntity.UsageBillRecordItem>> billRecords = new SingleLiveData<>();

    public final SingleLiveData<List<UsageBillDetailEntity>> billDetails = new SingleLiveData<>();

    public UsageViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The list and the count come from the same UsageBillListEntity. The list is posted on every
     * success, but a null count is skipped, so totalData keeps the total from the previous query.
     */
    private void onBillListResult(HttpResult t) throws Exception {
        if (t.isSuccessfully()) {
            billRecords.postValue(((UsageBillListEntity) t.getData()).getList());
            if (((UsageBillListEntity) t.getData()).getCount() != null) {
                totalData.postValue(((UsageBillListEntity) t.getData()).getCount());
            }
        } else {
            showToast(t.getMsg());
        }
    }

    private void onBillDetailResult(HttpResult t) throws Exception {
        if (t.isSuccessfully()) {
            // The data is cast unchecked to HttpListResult, so its element type is not verified at
            // this point.
            billDetails.postValue(((HttpListResult<UsageBillDetailEntity>) t.getData()).getList());
        } else {
            showToast(t.getMsg());
        }
    }

    /**
     * A null or empty date shows a toast and returns before any request is sent. The two dates are
     * not compared with each other.
     */
    public void queryBills(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate)) {
            showToast("开始日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("结束日期不能为空");
            return;
        }
        MineRepository.getUsageBills(startDate, endDate).subscribe(new VMObserver<>(this, this::onBillListResult));
    }

    public void queryBillDetails(String date) {
        if (TextUtils.isEmpty(date)) {
            showToast("日期不能为空");
            return;
        }
        MineRepository.getUsageBillDetails(date).subscribe(new VMObserver<>(this, this::onBillDetailResult));
    }

    public LiveData<UsageBillListEntity.UsageTotalData> getTotalData() {
        return totalData;
    }

    public LiveData<List<UsageBillListEntity.UsageBillRecordItem>> getBillRecords() {
        return billRecords;
    }

    public LiveData<List<UsageBillDetailEntity>> getBillDetails() {
        return billDetails;
    }
}
