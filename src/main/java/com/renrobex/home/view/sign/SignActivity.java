/*
 * Shows the sign list for one user role, lets the user pick an entry, and then closes with
 * RESULT_OK. initView resolves the role (from the intent extra, else the stored role), the id to
 * highlight and the local data type, and builds the row binder, a single sticky header and the
 * adapter. initData then observes the view model's signs, feeds each list into the adapter, and
 * asks for the signs of the resolved role. A row click either hands the entity back in the result
 * intent (draft mode) or saves it in StorageUtils under the role before closing.
 */
package com.renrobex.home.view.sign;

import android.view.View;
import android.widget.TextView;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySignBinding;
import com.renrobex.home.databinding.ItemSignListBinding;
import com.renrobex.home.viewmodel.sign.SignViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/sign/list")
public class SignActivity extends BaseActivity<ActivitySignBinding, SignViewModel> {
    /**
     * Resolved in initView and passed to loadSigns by initData, so initView has to run first or
     * the load receives null.
     */
    public Enums.UserRoleType roleType;

    /**
     * Id of the row to mark as selected; it stays -1 when the intent has no INTENT_KEY_SIGN_ID, so
     * then only an entity whose id is -1 would be marked.
     */
    public int signId = -1;
    /**
     * Compared with Enums.LocalDataType.DRAFT on each row click to choose between returning the
     * entity and storing it; it is 0 when the extra is absent.
     */
    public int localDataType;

    public SimpleMultiTypeAdapter<SignEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData() {
        super.initData();

        getViewModel().getSigns().observe(this, this::updateList);

        getViewModel().loadSigns(roleType);
    }

    @Override
    public void initView() {
        super.initView();
        // This is a local because it is reassigned below. The listeners in this method therefore
        // read the field through SignActivity.this.roleType, since a lambda or inner class cannot
        // capture a local that is not effectively final.
        Enums.UserRoleType roleType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.class, null);
        if (roleType == null) {
            roleType = StorageUtils.getUserRoleType();
        }
        this.roleType = roleType;

        // Any other role keeps whatever title the layout already has.
        if (Enums.UserRoleType.KDY == roleType) {
            binding.titleBar.titleView.setText("快递签名");
        } else if (Enums.UserRoleType.WMY == roleType) {
            binding.titleBar.titleView.setText("外卖签名");
        }

        signId = getIntent().getIntExtra("INTENT_KEY_SIGN_ID", -1);
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);

        SimpleDataBindingItemViewBinder binder = new SimpleDataBindingItemViewBinder<>(R.layout.item_sign_list, (ItemSignListBinding binding, SignEntity entity, int position) -> {

            // The row's layout reads its entity as signEntity, a name the shared binder does not set.
            binding.setSignEntity(entity);
            // Selection is recomputed on every bind, so the highlight stays with the entity whose
            // id equals signId as rows are recycled.
            binding.selectView.setSelected(entity.getId() == signId);
            binding.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                    // Draft mode returns the entity to the caller without persisting it. Every
                    // other mode stores it per role and returns RESULT_OK with no data, so the
                    // choice is kept only in StorageUtils.
                    if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
                        setResultAndFinish("INTENT_KEY_SIGN_DATA", entity);
                    } else {
                        StorageUtils.saveSignEntity(SignActivity.this.roleType, entity);
                        finishWithOk();
                    }
                }
            });
        });

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SignEntity.class, binder);

        // Only position 0 gets a group name and a view, so the list shows one header above the
        // first row. The header text comes from the role, not from the entity name.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (position == 0) {
                    // Reads the first item of the adapter, so this relies on the list not being
                    // empty when the decoration asks about position 0.
                    return String.valueOf(adapter.getDataList().get(position).getName());
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (position == 0) {
                    View v = getLayoutInflater().inflate(R.layout.sticky_header_sign, null, false);
                    TextView textView = v.findViewById(R.id.tv_title);
                    if (Enums.UserRoleType.KDY == SignActivity.this.roleType) textView.setText("快递签名");
                    else if (Enums.UserRoleType.WMY == SignActivity.this.roleType) textView.setText("外卖签名");
                    return v;
                }
                return null;
            }
        }).setGroupBackground(0).setGroupHeight((int) getResources().getDimension(R.dimen.m_dp_30)).setCacheEnable(false).build();
        binding.recyclerView.addItemDecoration(decoration);

        GridItemDecoration gridItemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_5));
        binding.recyclerView.addItemDecoration(gridItemDecoration);

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Each emission from the view model replaces the whole data set.
     */
    private void updateList(List<SignEntity> signEntities) {
        adapter.replaceData(signEntities);
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes the first click and drops further ones for 800 ms, so a double tap
        // calls finish only once.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::closeActivity);
    }

    private void closeActivity(Object o) throws Exception {
        finish();
    }

    /**
     * Returns the chosen signature under key with RESULT_OK and closes the screen.
     */
    public void setResultAndFinish(String key, SignEntity signEntity) {
        Intent intent = new Intent();
        // The cast requires SignEntity to be Parcelable; otherwise it throws ClassCastException
        // before any result is set.
        intent.putExtra(key, (Parcelable) signEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }
}
