/*
 * Loads the reply thread for one user and sends new replies to that user. Each request is
 * subscribed through a VMObserver bound to this view model, and its handler posts the outcome to a
 * SingleLiveData that the view reads through a LiveData getter. A failed response only toasts the
 * server message and leaves the posted values as they were.
 */
package com.renrobex.home.viewmodel.reply;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.reply.UserReplyDetailEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class UserReplyChatViewModel extends BaseViewModel<BaseRepository> {
    /**
     * 回复详情
     */
    public final SingleLiveData<List<UserReplyDetailEntity>> replyDetails = new SingleLiveData<>();
    /**
     * 操作类型
     */
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public UserReplyChatViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * 回复详情
     */
    private void handleDetailList(HttpResult<HttpListResult<UserReplyDetailEntity>> result) throws Exception {
        // On success the server's list is posted as it is. Nothing here merges it with details
        // posted earlier.
        if (result.isSuccessfully()) {
            replyDetails.postValue(result.getData().getList());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 回复
     */
    private void handleAddResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            // Only the ADD operation is signalled. The detail list is not reloaded here, so
            // observers of getOpType must request it again if they want the new reply shown.
            opType.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 查询列表
     */
    public void loadReplyDetails(int id) {
        HomeRepository.getUserReplyDetails(id).subscribe(new VMObserver<>(this,
                this::handleDetailList));
    }

    /**
     * 添加回复
     */
    public void addReply(int userId, String content) {
        // Null or empty content returns before any request, with no toast, so nothing is sent and
        // opType is not posted.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        HomeRepository.replyUser(userId, content).subscribe(new VMObserver<>(this,
                this::handleAddResult));
    }

    /**
     * 回复详情
     */
    public LiveData<List<UserReplyDetailEntity>> getReplyDetails() {
        return replyDetails;
    }

    /**
     * 操作类型
     */
    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }
}
