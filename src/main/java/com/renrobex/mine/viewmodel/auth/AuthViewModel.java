/*
 * Requests an upload token from the server for the given token and exposes it as LiveData.
 * requestUploadToken sends the request. handleTokenResult posts the returned UploadTokenEntity
 * into uploadToken on success, or passes the server message to showToast on failure. Within this
 * class, uploadToken receives only successful results.
 */
package com.renrobex.mine.viewmodel.auth;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.verify.UploadTokenEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class AuthViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<UploadTokenEntity> uploadToken = new SingleLiveData<>();

    public AuthViewModel(BaseRepository repository) {
        super(repository);
    }

    public void requestUploadToken(String token) {
        ApiRepository.getUploadToken(token).subscribe(new VMObserver<>(this, result -> handleTokenResult(result)));
    }

    private void handleTokenResult(HttpResult<UploadTokenEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            UploadTokenEntity token = result.getData();
            uploadToken.postValue(token);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<UploadTokenEntity> getUploadToken() {
        return uploadToken;
    }

}
