/*
 * Loads two independent pieces of data for a photo statistics screen and exposes each as
 * observable data. loadUserOptions asks ApiRepository for query options of the "user" kind and
 * posts them as a map through userOptions. loadPhotoStat forwards caller-built params to
 * HomeRepository and posts the entity through photoStat. The two calls share no state and may be
 * made in either order.
 */
package com.renrobex.home.viewmodel.stat;

import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.stat.PhotoStatEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoStatViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Map<String, List<QueryOptionEntity.OptionDto>>> userOptions = new SingleLiveData<>();
    public final SingleLiveData<PhotoStatEntity> photoStat = new SingleLiveData<>();

    public PhotoStatViewModel(BaseRepository model) {
        super(model);
    }

    /**
     * On success the map holds a "user" entry only when the server returned a non-null user list,
     * so otherwise an empty map is posted; a failed result posts nothing and, unlike the
     * photo-stat path, shows no toast.
     */
    private void onOptionsResult(HttpResult<QueryOptionEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            Map<String, List<QueryOptionEntity.OptionDto>> map = new HashMap<>();
            if (result.getData().getUser() != null) {
                map.put("user", result.getData().getUser());
            }
            userOptions.postValue(map);
        }
    }

    private void onPhotoStatResult(HttpResult<PhotoStatEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            photoStat.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadUserOptions() {
        // The option kinds are sent as a JSON array string, so this single entry becomes ["user"].
        List<String> list = new ArrayList<>();
        list.add("user");
        String options = AppHelper.getGson().toJson(list);
        ApiRepository.getQueryOptions(options)
                .subscribe(new VMObserver<>(this, this::onOptionsResult));
    }

    public void loadPhotoStat(Map<String, Object> params) {
        HomeRepository.getPhotoStat(params)
                .subscribe(new VMObserver<>(this, this::onPhotoStatResult));
    }

    public LiveData<PhotoStatEntity> getPhotoStat() {
        return photoStat;
    }

    public LiveData<Map<String, List<QueryOptionEntity.OptionDto>>> getUserOptions() {
        return userOptions;
    }
}
