/*
 * Drives the photo record list. loadFilterOptions fetches four groups of filter options keyed by
 * name, loadPhotos fetches pages of ten records using the caller's filter params, and
 * loadMoreIfNeeded decides from the scroll position whether the next page is due. Pages collect in
 * photoList, which is posted to photos each time along with the total count and the refresh layout
 * state. page is the shared cursor: a fresh load resets it to 1 and every successful page advances
 * it. resetPhotos empties the list locally without making a request.
 */
package com.renrobex.home.viewmodel.photo;

import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.pelvaren.architecture.base.mvvm.RequestManager;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoRecordViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<Map<String, List<QueryOptionEntity.OptionDto>>> filterOptions = new SingleLiveData<>();
    public final SingleLiveData<List<PhotoRecordEntity.PhotoDto>> photos = new SingleLiveData<>();
    public final List<PhotoRecordEntity.PhotoDto> photoList = new ArrayList<>();
    public final SingleLiveData<Integer> count = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();
    public final SingleLiveData<Enums.RefreshLayoutStyle> refreshStyle = new SingleLiveData<>();
    /**
     * Next page to request; because loadPhotos increments it after every success, (page - 1) * 10
     * equals the number of records requested so far.
     */
    public int page = 1;

    public PhotoRecordViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Clears the list and reports no more data without contacting the server.
     */
    public void resetPhotos() {
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
        photoList.clear();
        photos.postValue(photoList);
    }

    public void loadFilterOptions() {
        // These group names are also the keys of the map built in onFilterOptionsResult, so the
        // two places must stay in step.
        List<String> optionList = new ArrayList<>();
        optionList.add("user");
        optionList.add("express");
        optionList.add("shoot_pickup_tag");
        optionList.add("delivery_brand");
        // The names are sent as a JSON array string produced by the shared Gson instance.
        ApiRepository.getQueryOptions(AppHelper.getGson().toJson(optionList))
                .subscribe(new VMObserver<>(this, r -> onFilterOptionsResult(r)));
    }

    public void loadMoreIfNeeded(int lastVisibleIndex, int loadCount, Map<String, Object> params) {
        // Loads only when the last visible index ends a block of ten and at least as many records
        // have arrived as have been requested. Example: with page 3 the threshold is (3 - 1) * 10
        // = 20, so index 19 with loadCount 20 loads page 3, while index 15, or a loadCount of 18,
        // does nothing.
        if (lastVisibleIndex % 10 == 9 && loadCount >= (page - 1) * 10) {
            loadPhotos(params, true);
        }
    }

    public void loadPhotos(Map<String, Object> params, boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }

        // Resets any earlier no-more-data state before the request starts.
        refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA_RESET);
        ApiRepository.getPhotoRecords(params, page).subscribe(new VMObserver<>(PhotoRecordViewModel.this, r -> {
            if (r.isSuccessfully()) {
                if (!loadMore) {
                    photoList.clear();
                }

                // count carries the server's total, which is independent of how many records are
                // loaded.
                count.postValue(r.getData().getCount());
                photoList.addAll(r.getData().getList());
                photos.postValue(photoList);
                // Pages hold ten records. page advances in both branches, so the load-more
                // threshold keeps matching the number of records requested.
                if (r.getData().isLastPage(10)) {
                    page++;
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.NO_MORE_DATA);
                } else {
                    page++;
                    refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_SUCCESS);
                }
            } else {
                // Only a fresh load clears the visible list on failure; a failed load-more keeps
                // the records already loaded.
                if (!loadMore) {
                    photoList.clear();
                    photos.postValue(photoList);
                }

                showToast(r.getMsg());
                refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            }
        }, t -> {
            // Errors raised by the request end in REQUEST_EMPTY and go to RequestManager's shared
            // error handling.
            refreshStyle.postValue(Enums.RefreshLayoutStyle.REQUEST_EMPTY);
            RequestManager.getInstance().postError(t);
        }));
    }

    /**
     * Builds a map holding only the groups the server returned, leaving absent groups out rather
     * than mapping them to null; nothing is posted on failure.
     */
    private void onFilterOptionsResult(HttpResult r) throws Exception {
        if (r.isSuccessfully()) {
            Map<String, List<QueryOptionEntity.OptionDto>> data = new HashMap<>();
            if (((QueryOptionEntity) r.getData()).getUser() != null) {
                data.put("user", ((QueryOptionEntity) r.getData()).getUser());
            }
            if (((QueryOptionEntity) r.getData()).getExpress() != null) {
                data.put("express", ((QueryOptionEntity) r.getData()).getExpress());
            }
            if (((QueryOptionEntity) r.getData()).getShootPickupTag() != null) {
                data.put("shoot_pickup_tag", ((QueryOptionEntity) r.getData()).getShootPickupTag());
            }
            if (((QueryOptionEntity) r.getData()).getDeliveryBrand() != null) {
                data.put("delivery_brand", ((QueryOptionEntity) r.getData()).getDeliveryBrand());
            }

            filterOptions.postValue(data);
        }
    }

    public LiveData<Map<String, List<QueryOptionEntity.OptionDto>>> getFilterOptions() {
        return filterOptions;
    }

    public LiveData<List<PhotoRecordEntity.PhotoDto>> getPhotos() {
        return photos;
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    public LiveData<Enums.RefreshLayoutStyle> getRefreshStyle() {
        return refreshStyle;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }
}
