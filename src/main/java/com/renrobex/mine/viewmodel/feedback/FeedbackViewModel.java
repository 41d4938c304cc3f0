/*
 * Submits user feedback with an id, text and attachment list, and reports the outcome only through
 * the caller's RequestListener. A failure shows no toast; the listener gets false instead.
 */
package com.renrobex.mine.viewmodel.feedback;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.MineRepository;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

import java.util.List;

public class FeedbackViewModel extends BaseViewModel<BaseRepository> {

    public FeedbackViewModel(BaseRepository repository) {
        super(repository);
    }

    public void submitFeedback(int id, String content, List<String> attachments, RequestListener<String> listener) {
        MineRepository.submitFeedback(id, content, attachments).subscribe(new VMObserver<>(this, result -> handleFeedbackResult(listener, result)));
    }

    /**
     * Both outcomes pass null as the data, so the listener learns only success or failure; with a
     * null listener the result is dropped silently.
     */
    public static void handleFeedbackResult(RequestListener<String> listener, HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, null);
            }
        } else {
            if (listener != null) {
                listener.requestCallback(false, null);
            }
        }
    }

}
