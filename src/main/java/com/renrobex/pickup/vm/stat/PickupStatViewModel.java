/*
 * View model for pickup statistics. It loads the "user" and "express" filter option lists and the
 * statistics themselves, and posts each into its own SingleLiveData. fetchOptions requests both
 * option groups in one call, and onOptionsResult repackages the response into a map keyed by group
 * name. fetchStat chooses the meal-pickup or the general pickup endpoint from the image source.
 * Both paths post into pickupStat, or show the server message as a toast.
 */
package com.renrobex.pickup.vm.stat;

import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.PickupRepository;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.pickup.PickUpStatEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickupStatViewModel extends BaseViewModel<BaseRepository> {
    /**
     * The only keys are "user" and "express", and each is present only when the response held that
     * list.
     */
    public final SingleLiveData<Map<String, List<QueryOptionEntity.OptionDto>>> statOptions = new SingleLiveData<>();
    public final SingleLiveData<PickUpStatEntity> pickupStat = new SingleLiveData<>();

    public PickupStatViewModel(BaseRepository baseRepository) {
        super(baseRepository);
    }

    private void onOptionsResult(HttpResult httpResult) throws Exception {
        // On failure nothing is posted and no toast is shown, unlike the statistics handlers.
        if (httpResult.isSuccessfully()) {
            // A null list leaves its key out rather than mapping to an empty list, and if both
            // lists are null an empty map is still posted. For example, user=[a,b] with
            // express=null gives {user=[a,b]}.
            Map<String, List<QueryOptionEntity.OptionDto>> map = new HashMap<>();
            if (((QueryOptionEntity) httpResult.getData()).getUser() != null)
                map.put("user", ((QueryOptionEntity) httpResult.getData()).getUser());
            if (((QueryOptionEntity) httpResult.getData()).getExpress() != null)
                map.put("express", ((QueryOptionEntity) httpResult.getData()).getExpress());
            statOptions.postValue(map);
        }
    }

    private void onStatResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            pickupStat.postValue((PickUpStatEntity) httpResult.getData());
        } else {
            showToast(httpResult.getMsg());
        }
    }

    private void onStatResultAlt(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            pickupStat.postValue((PickUpStatEntity) httpResult.getData());
        } else {
            showToast(httpResult.getMsg());
        }
    }

    public void fetchOptions() {
        List<String> list = new ArrayList<>();
        list.add("user");
        list.add("express");

        // Gson serializes the list as a JSON array string, so the request carries
        // ["user","express"].
        ApiRepository.getQueryOptions(AppHelper.getGson().toJson(list)).subscribe(new VMObserver<>(this, this::onOptionsResult));
    }

    public void fetchStat(Enums.StatMode statMode, Map<String, Object> map, Enums.ImageSource imageSource) {
        // Only PHOTO_PICK_MEAL selects getPickMealStat. Any other value, including null, goes to
        // getPickupStat. statMode and map are passed through unchanged.
        if (imageSource == Enums.ImageSource.PHOTO_PICK_MEAL) {
            PickupRepository.getPickMealStat(statMode, map).subscribe(new VMObserver<>(this, this::onStatResult));
        } else {
            PickupRepository.getPickupStat(statMode, map).subscribe(new VMObserver<>(this, this::onStatResultAlt));
        }
    }

    public LiveData<PickUpStatEntity> getPickupStat() {
        return pickupStat;
    }

    /**
     * Both getters expose their fields with the read-only LiveData type.
     */
    public LiveData<Map<String, List<QueryOptionEntity.OptionDto>>> getStatOptions() {
        return statOptions;
    }
}
