package com.renrobex.msg.viewmodel;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MsgRepository;
import com.renrobex.base.request.entity.msg.MsgEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the messages of one type (/api/message/list) and marks single messages read
 * (/api/message/read).
 */
public class MsgViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<List<MsgEntity>> messagesData = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    public final SingleLiveData<MsgEntity> readMessage = new SingleLiveData<>();
    /**
     * Every message loaded so far; each page is appended, a fresh load starts over.
     */
    public final List<MsgEntity> messages = new ArrayList<>();
    /**
     * The next page to request; it advances only after a full page.
     */
    public int page = 1;

    public MsgViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * more false loads the first page again and replaces the list; true appends the next page.
     */
    public void loadMessages(Enums.MessageType messageType, boolean more) {
        if (!more) {
            page = 1;
        }
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        MsgRepository.getMessageList(messageType, page).subscribe(new VMObserver<>(this,
                VMObserver.LoadingMode.NONE, result -> handleMessages(more, result), this::handleError));
    }

    /**
     * Marks the message read on the server; on success it is marked read here too and posted, and
     * the server's unread count goes to Main's badge (AppEvent 48).
     */
    public void readMessage(MsgEntity message) {
        MsgRepository.readMessage(message.getId()).subscribe(new VMObserver<>(this,
                VMObserver.LoadingMode.NONE, result -> handleRead(message, result)));
    }

    private void handleMessages(boolean more, HttpResult<HttpListResult<MsgEntity>> result) {
        if (result.isSuccessfully()) {
            if (!more) {
                messages.clear();
            }
            HttpListResult<MsgEntity> data = result.getData();
            if (data != null && data.getList() != null) {
                messages.addAll(data.getList());
            }
            messagesData.postValue(messages);
            if (data == null || data.isLastPage()) {
                refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
            } else {
                page++;
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
            }
        } else {
            // A failed first load empties the list; a failed next page keeps what is shown.
            if (!more) {
                messages.clear();
                messagesData.postValue(messages);
            }
            showToast(result.getMsg());
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        }
    }

    private void handleRead(MsgEntity message, HttpResult<?> result) {
        if (result.isSuccessfully()) {
            message.setRead(true);
            readMessage.postValue(message);
            MsgRepository.getUnreadCount().subscribe(new VMObserver<>(this, VMObserver.LoadingMode.NONE, unread -> {
                if (unread.isSuccessfully()) {
                    RxBus.getDefault().post(new AppEvent(48, unread.getData() == null ? 0 : unread.getData().getTotal()));
                }
            }));
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * A failed request ends the refresh, then goes to the shared RequestManager like any other.
     */
    private void handleError(Throwable e) {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
        RequestManager.getInstance().postError(e);
    }

    public LiveData<List<MsgEntity>> getMessages() {
        return messagesData;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<MsgEntity> getReadMessage() {
        return readMessage;
    }
}
