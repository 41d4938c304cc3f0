/*
 * View model that loads the pickup index from either of two repository endpoints and publishes it
 * through pickupIndex. Each fetch method subscribes a VMObserver whose callback posts the entity
 * on success or shows the server message as a toast. Because both fill the same LiveData,
 * observers see whichever response was posted last.
 */
package com.renrobex.pickup.vm;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.PickupRepository;
import com.renrobex.base.request.entity.pickup.PickUpIndexEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class PickupViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<PickUpIndexEntity> pickupIndex = new SingleLiveData<>();

    public PickupViewModel(BaseRepository baseRepository) {
        super(baseRepository);
    }

    /**
     * postValue lets the result be delivered from a thread other than the main thread. The data is
     * cast to PickUpIndexEntity.
     */
    private void onFetchIndexResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            pickupIndex.postValue((PickUpIndexEntity) httpResult.getData());
        } else {
            showToast(httpResult.getMsg());
        }
    }

    private void onFetchIndexAltResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            pickupIndex.postValue((PickUpIndexEntity) httpResult.getData());
        } else {
            showToast(httpResult.getMsg());
        }
    }

    public void fetchIndex() {
        // getPickMealIndex feeds onFetchIndexResult. fetchIndexAlt uses getPickupIndex with a
        // handler that does the same thing.
        PickupRepository.getPickMealIndex().subscribe(new VMObserver<>(this, this::onFetchIndexResult));
    }

    public void fetchIndexAlt() {
        PickupRepository.getPickupIndex().subscribe(new VMObserver<>(this, this::onFetchIndexAltResult));
    }

    /**
     * Exposes the field with the read-only LiveData type.
     */
    public LiveData<PickUpIndexEntity> getPickupIndex() {
        return pickupIndex;
    }
}
