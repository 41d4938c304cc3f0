/*
 * Loads and updates welfare data such as account, daily benefit, sign-in, new-user usage and
 * tasks, rewards and exchange records. Each public method sends one WelfareRepository request and
 * routes the result to a private handler. On success the handler posts the data to the matching
 * SingleLiveData; on failure it shows the server message. Claim, exchange and sign-in post an
 * OpType with a success toast instead of data. Claim and sign-in both post ADD and exchange posts
 * EDIT, so observers cannot tell claim from sign-in by that value alone. postValue lets results
 * arrive off the main thread.
 */
package com.renrobex.home.viewmodel.welfare;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.WelfareRepository;
import com.renrobex.base.request.entity.welfare.WelfareAccountEntity;
import com.renrobex.base.request.entity.welfare.WelfareDailyEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewTaskEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewUsageEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardExRecordEntity;
import com.renrobex.base.request.entity.welfare.WelfareSignInfoEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.renrobex.base.request.entity.welfare.WelfareUpdateResultEntity;

import java.util.List;

public class WelfareViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<WelfareAccountEntity> accountData = new SingleLiveData<>();

    public final SingleLiveData<WelfareSignInfoEntity> signInfoData = new SingleLiveData<>();

    public final SingleLiveData<WelfareDailyEntity> dailyData = new SingleLiveData<>();

    /**
     * Holds only the list part of the paged reward result; the other fields of HttpListResult are
     * dropped.
     */
    public final SingleLiveData<List<WelfareRewardEntity>> rewardListData = new SingleLiveData<>();

    /**
     * Holds only the list from the exchange-record result.
     */
    public final SingleLiveData<List<WelfareRewardExRecordEntity>> rewardExRecordData = new SingleLiveData<>();

    public final SingleLiveData<WelfareNewUsageEntity> newUsageData = new SingleLiveData<>();

    public final SingleLiveData<WelfareNewTaskEntity> newTaskData = new SingleLiveData<>();

    /**
     * Set only by the action handlers: ADD after claim or sign-in, EDIT after exchange.
     */
    public final SingleLiveData<Enums.OpType> opTypeData = new SingleLiveData<>();

    public WelfareViewModel(BaseRepository repository) {
        super(repository);
    }

    private void handleAccount(HttpResult<WelfareAccountEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            accountData.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleDaily(HttpResult<WelfareDailyEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            dailyData.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleSignInfo(HttpResult<WelfareSignInfoEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            signInfoData.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Success posts ADD, the same value handleSign posts.
     */
    private void handleClaim(HttpResult<WelfareUpdateResultEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            opTypeData.postValue(Enums.OpType.ADD);
            showToast("领取成功");
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleNewUsage(HttpResult<WelfareNewUsageEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            newUsageData.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleNewTask(HttpResult<WelfareNewTaskEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            newTaskData.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * EDIT is posted only from this handler.
     */
    private void handleExchange(HttpResult<WelfareUpdateResultEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            opTypeData.postValue(Enums.OpType.EDIT);
            showToast("兑换成功");
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Unwraps getData().getList() before posting.
     */
    private void handleRewardExRecords(HttpResult<HttpListResult<WelfareRewardExRecordEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            rewardExRecordData.postValue(result.getData().getList());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleRewards(HttpResult<HttpListResult<WelfareRewardEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            rewardListData.postValue(result.getData().getList());
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleSign(HttpResult<WelfareUpdateResultEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            opTypeData.postValue(Enums.OpType.ADD);
            showToast("签到成功");
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Each call sends a new request, and calls made in quick succession are not merged.
     */
    public void loadAccount() {
        WelfareRepository.getAccount().subscribe(new VMObserver<>(this, this::handleAccount));
    }

    public void loadDaily() {
        WelfareRepository.getDailyBenefit().subscribe(new VMObserver<>(this, this::handleDaily));
    }

    public void loadSignInfo() {
        WelfareRepository.getSignInInfo().subscribe(new VMObserver<>(this, this::handleSignInfo));
    }

    /**
     * 领取福利
     */
    public void claimReward(int id) {
        // The reward id is sent as is, and success posts no new account or usage data.
        WelfareRepository.receiveUsageGift(id).subscribe(new VMObserver<>(this, this::handleClaim));
    }

    public void loadNewUsage() {
        WelfareRepository.getNewUsage().subscribe(new VMObserver<>(this, this::handleNewUsage));
    }

    public void loadNewTask() {
        WelfareRepository.getNewUserTasks().subscribe(new VMObserver<>(this, this::handleNewTask));
    }

    /**
     * The id is sent to exchangeAward, and success posts only EDIT plus a toast.
     */
    public void exchangeReward(int id) {
        WelfareRepository.exchangeAward(id).subscribe(new VMObserver<>(this, this::handleExchange));
    }

    public void loadRewardRecords() {
        WelfareRepository.getExchangeRecords().subscribe(new VMObserver<>(this, this::handleRewardExRecords));
    }

    public void loadRewards() {
        WelfareRepository.getAwardList().subscribe(new VMObserver<>(this, this::handleRewards));
    }

    /**
     * 签到
     */
    public void signIn() {
        WelfareRepository.signIn().subscribe(new VMObserver<>(this, this::handleSign));
    }

    /**
     * The getters return the same fields typed as LiveData, so views can observe them but cannot
     * post.
     */
    public LiveData<WelfareAccountEntity> getAccountData() {
        return accountData;
    }

    public LiveData<WelfareDailyEntity> getDailyData() {
        return dailyData;
    }

    public LiveData<WelfareSignInfoEntity> getSignInfoData() {
        return signInfoData;
    }

    public LiveData<Enums.OpType> getOpTypeData() {
        return opTypeData;
    }

    public LiveData<List<WelfareRewardEntity>> getRewardListData() {
        return rewardListData;
    }

    public LiveData<List<WelfareRewardExRecordEntity>> getRewardExRecordData() {
        return rewardExRecordData;
    }

    public LiveData<WelfareNewUsageEntity> getNewUsageData() {
        return newUsageData;
    }

    public LiveData<WelfareNewTaskEntity> getNewTaskData() {
        return newTaskData;
    }
}
