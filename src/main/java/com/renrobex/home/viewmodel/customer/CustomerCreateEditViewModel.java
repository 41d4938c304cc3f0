/*
 * Backs a customer create and edit form. createCustomer and updateCustomer send the form fields
 * through ApiRepository and pass the reply to a result handler through VMObserver. On success the
 * handler posts ADD or EDIT to the inherited opResult and posts AppEvent(33) on RxBus. When the
 * server returns CUSTOMER_EXIST, a dialog's confirm action resends the same fields with
 * allowOverwrite set to true. Any other failure shows the server message as a toast. groupSubject
 * and customerSubject hold the chosen group and customer, and both start out holding an empty
 * RxNullable.
 */
package com.renrobex.home.viewmodel.customer;

import android.content.Context;

import com.renrobex.base.RxNullable;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.constant.ErrorCodeEnum;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.utils.DialogUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.custom.rxbus.RxBus;

import io.reactivex.subjects.BehaviorSubject;

public class CustomerCreateEditViewModel extends CustomerGroupedViewModel {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, and it starts with
     * RxNullable.empty(). A subscriber therefore gets a value at once, even before setGroup has
     * run.
     */
    public final BehaviorSubject<RxNullable<CustomerGroupEntity>> groupSubject = BehaviorSubject.createDefault(RxNullable.empty());
    public final BehaviorSubject<RxNullable<CustomerEntity>> customerSubject = BehaviorSubject.createDefault(RxNullable.empty());

    public CustomerCreateEditViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The form fields are kept only so the overwrite dialog can resend them unchanged. The branch
     * taken depends only on the result: success, CUSTOMER_EXIST (the confirm dialog), or any other
     * failure.
     */
    private void handleCreateResult(Context context, int groupId, String name, String phone, String address, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.ADD);
            if (result.isSuccessfully()) {
                RxBus.getDefault().post(new AppEvent(33));
            }
        } else if (result.getCode() == ErrorCodeEnum.CUSTOMER_EXIST.getCode()) {
            // 客户已存在, 提示是否覆盖
            DialogUtils.showContentDialog(context, result.getMsg(),
                    "取消", "确定覆盖", DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    () -> overwriteCreate(context, groupId, name, phone, address), null);
        } else {
            // For any failure code other than CUSTOMER_EXIST, the server message is shown and
            // opResult is not posted. Observers of opResult get no value for this attempt.
            showToast(result.getMsg());
        }
    }

    /**
     * This uses the same three-way branch as handleCreateResult. Here, though, the overwrite retry
     * also carries customerId, and success posts EDIT.
     */
    private void handleUpdateResult(Context context, int customerId, int groupId, String name, String phone, String address, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opResult.postValue(Enums.OpType.EDIT);
            if (result.isSuccessfully()) {
                RxBus.getDefault().post(new AppEvent(33));
            }
        } else if (result.getCode() == ErrorCodeEnum.CUSTOMER_EXIST.getCode()) {
            // The cancel action is null, so declining posts nothing and sends no request.
            // Confirming goes through overwriteUpdate.
            DialogUtils.showContentDialog(context, result.getMsg(), "取消", "确定覆盖",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    () -> overwriteUpdate(context, customerId, groupId, name, phone, address), null);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The caller chooses allowOverwrite, and within this class only overwriteCreate passes true.
     * For example, a call with false that gets CUSTOMER_EXIST leads, on confirm, to a second call
     * with the same fields and true.
     */
    public void createCustomer(Context context, int groupId, String name, String phone, String address, boolean allowOverwrite) {
        ApiRepository.addCustomer(groupId, name, phone, address, allowOverwrite).subscribe(new VMObserver<>(this, result -> handleCreateResult(context, groupId, name, phone, address, result)));
    }

    public void updateCustomer(Context context, int customerId, int groupId, String name, String phone, String address, boolean allowOverwrite) {
        ApiRepository.updateCustomer(customerId, groupId, name, phone, address, allowOverwrite).subscribe(new VMObserver<>(this, result -> handleUpdateResult(context, customerId, groupId, name, phone, address, result)));
    }

    /**
     * This is the retry path from the CUSTOMER_EXIST dialog. It goes back into createCustomer, so
     * the reply to the retry is handled again by handleCreateResult.
     */
    private void overwriteCreate(Context context, int groupId, String name, String phone, String address) {
        createCustomer(context, groupId, name, phone, address, true);
    }

    private void overwriteUpdate(Context context, int customerId, int groupId, String name, String phone, String address) {
        updateCustomer(context, customerId, groupId, name, phone, address, true);
    }

    public BehaviorSubject<RxNullable<CustomerEntity>> getCustomerSubject() {
        return customerSubject;
    }

    public BehaviorSubject<RxNullable<CustomerGroupEntity>> getGroupSubject() {
        return groupSubject;
    }

    /**
     * The group is wrapped with RxNullable.of and emitted, so current subscribers and any later
     * ones see it as the latest value.
     */
    public void setGroup(CustomerGroupEntity group) {
        groupSubject.onNext(RxNullable.of(group));
    }
}
