/*
 * Loads photo storage packages and creates recharge orders. loadPackages fetches the available
 * packages, and createOrder creates an order for a chosen goods type, amount and quantity. Each
 * request publishes its result through its own LiveData. Unsuccessful responses only show the
 * server message and leave the previous value in place.
 */
package com.renrobex.home.viewmodel.photo;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.photo.PhotoPackageEntity;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class PhotoStorageViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<PhotoPackageEntity>> packages = new SingleLiveData<>();
    public final SingleLiveData<CreateOrderEntity> order = new SingleLiveData<>();

    public PhotoStorageViewModel(BaseRepository repository) {
        super(repository);
    }

    public void loadPackages() {
        HomeRepository.getPhotoPackages().subscribe(new VMObserver<>(this, r -> onPackagesResult(r)));
    }

    public void createOrder(Enums.GoodsType type, int amount, int quantity) {
        // The order is created through MineRepository rather than HomeRepository, and the created
        // order arrives through order.
        MineRepository.createRechargeOrder(type, amount, quantity).subscribe(new VMObserver<>(this, r -> onOrderResult(r)));
    }

    public LiveData<CreateOrderEntity> getOrder() {
        return order;
    }

    public LiveData<List<PhotoPackageEntity>> getPackages() {
        return packages;
    }

    /**
     * Treats the response data as an HttpListResult and posts only its list.
     */
    private void onPackagesResult(HttpResult r) throws Exception {
        if (r.isSuccessfully()) {
            packages.postValue(((HttpListResult) r.getData()).getList());
        } else {
            showToast(r.getMsg());
        }
    }

    /**
     * Posts the created order; a failure keeps any earlier order value.
     */
    private void onOrderResult(HttpResult r) throws Exception {
        if (r.isSuccessfully()) {
            order.postValue((CreateOrderEntity) r.getData());
        } else {
            showToast(r.getMsg());
        }
    }
}
