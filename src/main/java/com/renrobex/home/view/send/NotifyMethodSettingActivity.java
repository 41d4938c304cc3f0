/*
 * Screen where the user picks a notification method and a signature for sending. initData reads
 * the role, phone type, current send type, local data type and signature from the intent, builds
 * the allowed send types for that role and phone type, sets the title and fills the adapter that
 * setupList creates. Tapping a row returns that type's int value and closes the screen. Tapping
 * the signature row opens the signature list with request code 341, and onActivityResult refreshes
 * the name shown. For draft data the signature lives in signEntity and is returned on back;
 * otherwise it is read from StorageUtils for the role.
 */
package com.renrobex.home.view.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.os.Parcelable;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.constant.Enums.PhoneType;
import com.renrobex.base.constant.Enums.SendType;
import com.renrobex.base.constant.Enums.UserRoleType;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityNotifyMethodSettingBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/notify/methodSetting")
public class NotifyMethodSettingActivity
        extends BaseActivity<ActivityNotifyMethodSettingBinding, NoneViewModel> {
    /**
     * Created in setupList; initData fills it, so setupList has to have run first.
     */
    public SimpleMultiTypeAdapter<Enums.SendType> multiTypeAdapter;
    /**
     * The role actually used: the limit role when one was passed, otherwise the stored role.
     */
    public UserRoleType userRoleType;
    /**
     * When present, overrides the stored role and is forwarded to the signature list.
     */
    @Nullable
    public UserRoleType userRoleTypeLimit;
    public PhoneType phoneType;
    /**
     * The currently chosen method; its row is highlighted, and null highlights no row.
     */
    @Nullable
    public SendType sendType;

    /**
     * Compared with the DRAFT value to decide whether the signature comes from signEntity or from
     * storage.
     */
    public int localDataType;
    public SignEntity signEntity;

    /**
     * Highlights the row equal to the current sendType. The extra description shows only for WMY
     * with a VIRTUAL phone on the SMS or CALL_SMS rows.
     */
    private void onItemBind(ViewHolderHelper helper, Enums.SendType entity, int position) {
        helper.setText(R.id.tv_title, entity.getName())
                .setSelected(R.id.rl_item, entity == sendType);

        if (UserRoleType.WMY == userRoleType &&
                PhoneType.VIRTUAL == phoneType &&
                (SendType.SMS == entity || SendType.CALL_SMS == entity)) {
            helper.setVisibility(R.id.tv_desc, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_desc, View.GONE);
        }

        helper.addOnClickListener(R.id.rl_item);
        helper.setOnItemChildClickListener((parent, itemView, childId) -> {
            if (R.id.rl_item == itemView.getId()) {
                // Returns the chosen type's int value under INTENT_KEY_SELECTED_ID and closes the
                // screen.
                finishWithResult("INTENT_KEY_SELECTED_ID", entity.getValue());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops repeat taps within 800 ms, and bindLifecycle ties each subscription
        // to the screen's lifecycle.
        RxView.clicks(binding.titleBar.backView)
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle())
            .subscribe(this::onBackClick);
        RxView.clicks(binding.clSign)
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle())
            .subscribe(this::onSignSelect);
    }

    /**
     * Goes through onBackPressed so that handleBackPressed decides what result, if any, is
     * returned.
     */
    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    /**
     * Passes the id of the current signature so the list can preselect it: the draft's own
     * signEntity for draft data, otherwise the stored one for the role. The key is left out when
     * there is none.
     */
    private void onSignSelect(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            if (null != signEntity) {
                bundle.putInt("INTENT_KEY_SIGN_ID", signEntity.getId());
            }
        } else {
            SignEntity signEntity1 = StorageUtils.getSignEntity(userRoleType);
            if (null != signEntity1) {
                bundle.putInt("INTENT_KEY_SIGN_ID", signEntity1.getId());
            }
        }
        if (null != userRoleTypeLimit) {
            bundle.putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", userRoleTypeLimit);
        }
        bundle.putInt("INTENT_KEY_LOCAL_DATA_TYPE", localDataType);
        // Request code 341 must match the check in onActivityResult, or the picked signature is
        // never shown.
        XbdRouter.build("/home/sign/list")
                .with(bundle)
                .navigationForResult(this, 341);
    }

    public final void setupList() {
        SimpleItemViewBinder<Enums.SendType> itemViewBinder =
                new SimpleItemViewBinder<>(R.layout.item_notify_method_setting_list,
                this::onItemBind);
        multiTypeAdapter = new SimpleMultiTypeAdapter<>();
        multiTypeAdapter.register(SendType.class, itemViewBinder);
        int separatorColor = CompatUtils.getColor(this, R.color.separate_gray_F1F1F1);
        float separatorHeight = getResources().getDimension(R.dimen.m_dp_1);
        // Draws a one-unit divider under every row except the last.
        DividerPaintDecoration decoration = new DividerPaintDecoration(
                separatorColor,
                separatorHeight,
                LinearLayout.VERTICAL,
                NotifyMethodSettingActivity::isNotLast);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(multiTypeAdapter);
    }

    /**
     * With allCount 4, positions 0 to 2 give true and position 3 gives false.
     */
    public static boolean isNotLast(int position, int allCount) {
        return position != allCount - 1;
    }

    /**
     * Leaves the current text unchanged when no signature is found.
     */
    public final void refreshSignName() {
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            if (null != signEntity) {
                binding.tvSign.setText(signEntity.getName());
            }
        } else {
            SignEntity signEntity = StorageUtils.getSignEntity(userRoleType);
            if (null != signEntity) {
                binding.tvSign.setText(signEntity.getName());
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        userRoleTypeLimit = CompatUtils.getSerializableExtra(
                getIntent(), "INTENT_KEY_LIMIT_ROLE_TYPE", UserRoleType.class, null);
        userRoleType = (null == userRoleTypeLimit) ? StorageUtils.getUserRoleType() : userRoleTypeLimit;

        // Phone type defaults to NORMAL and local data type to 0 when the intent lacks them.
        phoneType = CompatUtils.getSerializableExtra(
                getIntent(), "INTENT_KEY_MOBILE_TYPE", PhoneType.class, PhoneType.NORMAL);
        sendType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SEND_TYPE", SendType.class, null);
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);
        signEntity = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SIGN_DATA", SignEntity.class, null);
        List<SendType> list = new ArrayList<>();

        // KDY with a VIRTUAL phone offers only CALL, while WMY with a VIRTUAL phone offers CALL,
        // SMS and CALL_SMS; any other role leaves the list empty.
        if (UserRoleType.KDY == userRoleType) {
            switch (phoneType) {
                case NORMAL:
                    list.add(SendType.SMS);
                    list.add(SendType.CALL);
                    list.add(SendType.CALL_SMS);
                    list.add(SendType.CALL_FAIL_TO_SMS);
                    break;
                case VIRTUAL:
                    list.add(SendType.CALL);
                    break;
                case PRIVACY:
                    list.add(SendType.SMS);
                    break;
            }
        } else if (UserRoleType.WMY == userRoleType) {
            switch (phoneType) {
                case NORMAL:
                    list.add(SendType.SMS);
                    list.add(SendType.CALL);
                    list.add(SendType.CALL_SMS);
                    list.add(SendType.CALL_FAIL_TO_SMS);
                    break;
                case VIRTUAL:
                    list.add(SendType.CALL);
                    list.add(SendType.SMS);
                    list.add(SendType.CALL_SMS);
                    break;
                case PRIVACY:
                    list.add(SendType.SMS);
                    break;
            }
        }
        String title = "";
        switch (phoneType) {
            case NORMAL:
                title = "手机号通知设置";
                break;
            case VIRTUAL:
                title = "虚拟号通知设置";
                break;
            case PRIVACY:
                title = "隐私号通知设置";
                break;
        }
        // The role suffix is added to the title chosen by phone type; a role other than these two
        // replaces it with a generic title.
        if (UserRoleType.KDY == userRoleType) {
            binding.titleBar.titleView.setText(title + "(快递)");
        } else if (UserRoleType.WMY == userRoleType) {
            binding.titleBar.titleView.setText(title + "(外卖)");
        } else {
            binding.titleBar.titleView.setText("通知设置");
        }
        refreshSignName();
        multiTypeAdapter.replaceData(list);
    }

    @Override
    public void initView() {
        super.initView();
        setupList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 341 is handled. Draft data takes the returned
        // signature from the intent, while other data simply re-reads storage.
        if (RESULT_OK == resultCode) {
            if (requestCode == 341) {
                if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
                    if (null != data) {
                        signEntity = CompatUtils.getSerializableExtra(
                                data, "INTENT_KEY_SIGN_DATA", SignEntity.class, null);
                        refreshSignName();
                    }
                } else {
                    refreshSignName();
                }
            }
        }
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        // Only draft data with a signature returns a RESULT_OK result on back; every other case
        // closes without setting one.
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            if (null != signEntity) {
                finishWithData("INTENT_KEY_SIGN_DATA", signEntity);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_method_setting;
    }

    /**
     * Returns the chosen value under key with RESULT_OK and closes the screen.
     */
    public void finishWithResult(String key, int value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the chosen signature under key with RESULT_OK and closes the screen.
     */
    public void finishWithData(String key, SignEntity signEntity) {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, which needs SignEntity to be
        // Parcelable at runtime.
        intent.putExtra(key, (Parcelable) signEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
