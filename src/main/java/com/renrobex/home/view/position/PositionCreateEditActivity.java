/*
 * Form for adding or editing an address, shaped by the stored user role: for KDY users the
 * business-hours and region rows are shown and filled, and for other roles they are hidden.
 * initView reads the role and builds the address picker. initData then reads the operation type
 * and either fills the form from the position passed in (EDIT) or asks the view model for the
 * latest place (ADD), and it observes the view model's results. Because initData reads userRole,
 * initView must run first for the title and role checks to see the stored role. Submit passes the
 * trimmed fields to savePosition, and an ADD or EDIT result closes the screen with RESULT_OK.
 */
package com.renrobex.home.view.position;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectBusinessTimeDialog;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPositionCreateEditBinding;
import com.renrobex.home.viewmodel.position.PositionCreateEditViewModel;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.map.bean.AddressBean;
import com.pelvaren.map.citypicker.AddressPickerDialog;
import com.pelvaren.map.citypicker.OnAddressSelectedListener;

import java.util.concurrent.TimeUnit;

/**
 * 创建/编辑地址
 */
@Route(path = "/home/position/createOrEdit")
public class PositionCreateEditActivity extends BaseActivity<ActivityPositionCreateEditBinding, PositionCreateEditViewModel> {

    /**
     * Set in initView from storage, and null before that.
     */
    public Enums.UserRoleType userRole;
    /**
     * Comes from the intent and defaults to ADD.
     */
    public Enums.OpType opType;
    /**
     * Set only for EDIT; submitPosition reads its id.
     */
    public PositionEntity editingPosition;
    public AddressPickerDialog addressPicker;
    /**
     * Holds the region chosen in the picker or copied from a loaded position, and stays null until
     * one of those happens.
     */
    public AddressBean selectedAddress;
    /**
     * startTime and endTime are filled only for the KDY role; for other roles they stay null when
     * submitted.
     */
    public String startTime;
    public String endTime;

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_position_create_edit;
    }

    @Override
    public void initData() {
        super.initData();

        // A missing or unreadable extra falls back to ADD.
        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.ADD);

        switch (opType) {
            case EDIT:
                // A KDY role gets the 快递 suffix; any other role, including null, gets 外卖.
                String title = String.format("修改地址(%s)", Enums.UserRoleType.KDY == userRole ? "快递" : "外卖");
                binding.includeToolbar.titleView.setText(title);

                // If the position extra is missing, showPosition(null) skips the fields but still
                // sets the default hours.
                editingPosition = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
                showPosition(editingPosition);
                break;
            case ADD:
            default:
                title = String.format("添加地址(%s)", Enums.UserRoleType.KDY == userRole ? "快递" : "外卖");
                binding.includeToolbar.titleView.setText(title);
                // The recent place comes back through getPositionData and is applied by fillForm.
                getViewModel().loadLatestPlace();
                break;
        }

        getViewModel().getPositionData().observe(this, this::fillForm);
        getViewModel().getOpResult().observe(this, this::onOpTypeChanged);
    }

    @SuppressLint("SetTextI18n")
    public final void showPosition(PositionEntity p) {
        if (p != null) {
            // The rejection reason row is shown only for REJECTED positions.
            if (Enums.ExamineStatus.REJECTED == p.getExamineStatus()) {
                binding.llReason.setVisibility(View.VISIBLE);
                binding.tvReason.setText("审核失败原因：" + p.getExamineResult());
            } else {
                binding.llReason.setVisibility(View.GONE);
            }

            binding.etName.setText(p.getName());
            binding.etContact.setText(p.getContact());
            binding.etDetailAddress.setText(p.getAddress());

            // The region is kept and displayed only for roles other than WMY.
            if (Enums.UserRoleType.WMY != userRole) {
                selectedAddress = p.copyToAddressBean();
                showAddressText(selectedAddress);
            }
        }
        initBusinessTime(p);
    }

    /**
     * Unlike showPosition, this prefills only contact, hours and region, and leaves name and
     * detail address as they are; a null value is ignored.
     */
    private void fillForm(PositionEntity p) {
        if (p == null) {
            return;
        }
        binding.etContact.setText(p.getContact());
        initBusinessTime(p);
        if (Enums.UserRoleType.WMY != userRole) {
            selectedAddress = p.copyToAddressBean();
            showAddressText(selectedAddress);
        }
    }

    public final void showAddressText(AddressBean addressBean) {
        if (addressBean == null) {
            return;
        }

        String province = addressBean.getProvince();
        String city = addressBean.getCity();
        String area = addressBean.getDistrict();

        String addrDesc;
        // The township is appended only when present: province A, city B, district C and township
        // D give "A-B-C-D", and with no township the result is "A-B-C".
        if (TextUtils.isEmpty(addressBean.getTownship())) {
            addrDesc = String.format("%s-%s-%s", province, city, area);
        } else {
            String street = addressBean.getTownship();
            addrDesc = String.format("%s-%s-%s-%s", province, city, area, street);
        }

        binding.tvAddress.setText(addrDesc);
    }

    /**
     * Only the KDY role is handled. A bizTime of "08:30-20:00" splits into 08:30 and 20:00; a
     * null, empty or dash-free value falls back to 09:00-21:00.
     */
    public final void initBusinessTime(PositionEntity p) {
        if (Enums.UserRoleType.KDY == userRole) {
            if (p != null && !TextUtils.isEmpty(p.getBizTime()) && p.getBizTime().contains("-")) {
                String[] split = p.getBizTime().split("-");
                startTime = split[0];
                endTime = split[1];
            } else {
                startTime = "09:00";
                endTime = "21:00";
            }
            binding.tvBusinessTime.setText(String.format("%s-%s", startTime, endTime));
        }
    }

    /**
     * Only ADD or EDIT results close the page; any other value keeps it open.
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        if (Enums.OpType.EDIT == opType || Enums.OpType.ADD == opType) {
            finishPage();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst lets only the first click in each 800 ms window through, so rapid taps do
        // not open dialogs or submit more than once.
        RxView.clicks(binding.includeToolbar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::closePage);

        // Live counters show the name length out of 12 and the detail address length out of 20.
        RxTextView.textChanges(binding.etName)
                .as(bindLifecycle())
                .subscribe(this::onContactChangedName);

        RxView.clicks(binding.tvBusinessTime)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showBusinessTimePicker);
        RxView.clicks(binding.tvAddress)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showAddressPicker);

        RxTextView.textChanges(binding.etDetailAddress)
                .as(bindLifecycle())
                .subscribe(this::updateRemarkCounter);

        RxView.clicks(binding.btnSubmit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::submitPosition);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        super.initView();

        userRole = StorageUtils.getUserRoleType();
        // KDY shows the hours and region rows; other roles hide them and get a hint about SMS use
        // instead.
        if (Enums.UserRoleType.KDY == userRole) {
            binding.llBusinessTime.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.VISIBLE);
        } else {
            binding.llBusinessTime.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.GONE);
            binding.tvDetailAddressDesc.setText("提示：详细地址用于发送短信通知，发送时自动替换模板内容里面【取餐地址】，用户收到短信显示详细地址信息。");
        }

        addressPicker = new AddressPickerDialog(this);
        addressPicker.setLevel(4);
        // The picked address replaces selectedAddress, so a later submit and the next opening of
        // the picker both use it.
        addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressBean addressBean) {
                selectedAddress = addressBean;
                showAddressText(addressBean);
            }
        });
    }

    private void closePage(Object o) throws Exception {
        finish();
    }

    private void onContactChangedName(CharSequence charSequence) throws Exception {
        binding.tvTotalName.setText(String.format("%d/%d", charSequence.length(), 12));
    }

    private void updateRemarkCounter(CharSequence charSequence) throws Exception {
        binding.tvTotalAddress.setText(String.format("%d/%d", charSequence.length(), 20));
    }

    private void showBusinessTimePicker(Object o) throws Exception {
        new SelectBusinessTimeDialog(this)
                .showWithTimes(startTime, endTime, (start, end) -> setBusinessTime(start, end));
    }

    private void setBusinessTime(String start, String end) {
        startTime = start;
        endTime = end;
        binding.tvBusinessTime.setText(String.format("%s-%s", startTime, endTime));
    }

    private void showAddressPicker(Object o) throws Exception {
        // When an address was already chosen or loaded, the picker opens with it preselected.
        if (null == selectedAddress) {
            addressPicker.show();
        } else {
            addressPicker.setSelectedAddress(selectedAddress);
            addressPicker.show();
        }
    }

    private void submitPosition(Object o) throws Exception {
        String name = AppHelper.getTrimmedText(binding.etName);
        String contact = AppHelper.getTrimmedText(binding.etContact);
        String detailAddr = AppHelper.getTrimmedText(binding.etDetailAddress);

        switch (opType) {
            case EDIT:
                // EDIT sends the existing id and ADD sends 0; for roles other than KDY, the times
                // and selectedAddress may be null.
                getViewModel().savePosition(userRole, editingPosition.getId(), name, contact, startTime, endTime, selectedAddress, detailAddr);
                break;
            case ADD:
                getViewModel().savePosition(userRole, 0, name, contact, startTime, endTime, selectedAddress, detailAddr);
                break;
            // DELETE makes no request from this form.
            case DELETE:
            default:
                break;
        }
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void finishPage() {
        setResult(RESULT_OK);
        finish();
    }
}
