/*
 * Wraps two photo requests, deleting a photo and fetching the manual upload configuration for an
 * op, and reports each outcome to a listener supplied by the caller instead of through LiveData.
 * The static helpers map an HttpResult's success flag onto the listener's callback and skip the
 * callback when the listener is null.
 */
package com.renrobex.home.viewmodel.photo;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

public class ManualPhotoViewModel extends BaseViewModel<BaseRepository> {
    public ManualPhotoViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Deletes the photo with photoId; the listener gets only success flags, never the response
     * body.
     */
    public void requestBooleanResult(String photoId, RequestListener<Boolean> listener) {
        ApiRepository.deletePhoto(photoId).subscribe(new VMObserver<>(this,
                httpResult -> onBooleanResult(listener, httpResult)));
    }

    public void requestUploadConfig(String op, RequestListener<HttpResult<UploadConfigEntity>> listener) {
        ApiRepository.getManualPhotoUploadConfig(op).subscribe(new VMObserver<>(this,
                httpResult -> onResultCallback(listener, httpResult)));
    }

    /**
     * Passes the success flag as both arguments, giving (true, true) or (false, false); the server
     * message is dropped.
     */
    public static void onBooleanResult(RequestListener listener,
                                       HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, true);
            }
        } else {
            if (listener != null) {
                listener.requestCallback(false, false);
            }
        }
    }

    /**
     * Forwards the whole HttpResult together with its success flag, so on failure the listener can
     * still read the message and data.
     */
    public static void onResultCallback(RequestListener listener,
                                        HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, result);
            }
        } else {
            if (listener != null) {
                listener.requestCallback(false, result);
            }
        }
    }
}
