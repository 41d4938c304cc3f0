/*
 * Validates a storage-position form, builds a request map whose fields depend on the user role,
 * and then creates or updates the position. The outcome arrives as ADD or EDIT on opResult. It can
 * also fetch the most recently saved position into positionData for prefilling. A failed check
 * shows a toast and sends nothing.
 */
package com.renrobex.home.viewmodel.position;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.position.PositionLatestEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.map.bean.AddressBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 存放位置创建与编辑视图模型
 */

public class PositionCreateEditViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Enums.OpType> opResult = new SingleLiveData<>();
    public final SingleLiveData<PositionEntity> positionData = new SingleLiveData<>();

    public PositionCreateEditViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name, contact, business hours
     * (KDY only), region (all roles except WMY), then detailed address.
     */
    public void savePosition(@NonNull Enums.UserRoleType type, int id, String name, String contract, String start, String end,
                             AddressBean addressBean, String address) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入存放位置名称");
            return;
        }
        if (TextUtils.isEmpty(contract)) {
            showToast("请输入联系方式");
            return;
        }
        // KDY needs both times; one of them alone still fails.
        if (Enums.UserRoleType.KDY == type && (TextUtils.isEmpty(start) || TextUtils.isEmpty(end))) {
            showToast("请选择营业时间");
            return;
        }
        // This check guarantees addressBean is non-null for the region fields filled in below.
        if (Enums.UserRoleType.WMY != type && addressBean == null) {
            showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        // The contact value goes out under the key "contact".
        Map<String, Object> map = new HashMap<>();
        map.put("role", type.getValue());
        map.put("name", name);
        map.put("contact", contract);
        // WMY requests carry only role, name, contact and address, with no region fields.
        if (Enums.UserRoleType.WMY != type) {
            map.put("province", addressBean.getProvince());
            map.put("province_code", addressBean.getProvinceCode());
            map.put("city", addressBean.getCity());
            map.put("city_code", addressBean.getCityCode());
            map.put("area", addressBean.getDistrict());
            map.put("area_code", addressBean.getAdCode());
            map.put("town", addressBean.getTownship());
            map.put("town_code", addressBean.getTowncode());
        }
        if (Enums.UserRoleType.KDY == type) {
            // Times are joined with a dash, e.g. "08:00" and "20:00" give "08:00-20:00".
            map.put("biz_time", String.format("%s-%s", start, end));
        }
        map.put("address", address);
        // Any positive id updates that position and is sent both in the map and as a separate
        // argument. Zero or negative creates a new one via saveSendInfo.
        if (id > 0) { // 更新
            map.put("id", id);
            HomeRepository.updatePlace(id, map).subscribe(new VMObserver<>(this, this::onEditResult));
        } else { // 新增
            HomeRepository.saveSendInfo(map).subscribe(new VMObserver<>(this, this::onAddResult));
        }
    }

    private void onEditResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.EDIT);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    private void onAddResult(HttpResult httpResult) throws Exception {
        if (httpResult.isSuccessfully()) {
            opResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    public void loadLatestPlace() {
        HomeRepository.getLatestPosition().subscribe(new VMObserver<>(this, this::onLoadResult));
    }

    /**
     * Posts only when the request succeeded and data exists, although the place inside may still
     * be null. Failures are silent, with no toast.
     */
    private void onLoadResult(HttpResult<PositionLatestEntity> httpResult) throws Exception {
        if (httpResult.isSuccessfully() && httpResult.getData() != null) {
            positionData.postValue(httpResult.getData().getPlace());
        }
    }

    public LiveData<PositionEntity> getPositionData() {
        return positionData;
    }

    public LiveData<Enums.OpType> getOpResult() {
        return opResult;
    }
}
