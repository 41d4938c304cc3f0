/*
 * Shows the pickup home screen: today and week counts, a grid of function menu cells, and two
 * shortcut tiles whose wording switches between courier and meal pickup by the stored user role.
 * initView must build the adapter before refreshLabels fills it, because refreshLabels writes into
 * mAdapter. onResume asks the view model for index data through one of two fetch calls chosen by
 * role, and the observer registered in initData writes the results into the views. An AppEvent
 * with flag 65 on the bus reruns refreshLabels, so the wording and menu follow a role change while
 * the fragment lives.
 */
package com.renrobex.pickup.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.FunctionEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.pickup.PickUpIndexEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.PickupService;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.pickup.R;
import com.renrobex.pickup.databinding.FragmentPickupBinding;
import com.renrobex.pickup.databinding.ItemPickupFunctionMenuListBinding;
import com.renrobex.pickup.vm.PickupViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PickupFragment extends BaseFragment<FragmentPickupBinding, PickupViewModel> {

    /**
     * Holds the menu cells; it stays null until initAdapter runs, so refreshLabels must not be
     * called before initView.
     */
    public SimpleMultiTypeAdapter<FunctionEntity> mAdapter;

    public static PickupFragment newInstance(Object... args) {
        // Returns a new fragment with no arguments bundle, so its state comes from storage and the
        // view model.
        return new PickupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pickup;
    }

    /**
     * Opens the photo records filtered by the current role.
     */
    private void openPhotoRecord(Object o) throws Exception {
        // Role WMY opens the records with the meal type; every other role, the courier one
        // included, gets the pickup type.
        if (StorageUtils.getUserRoleType() == Enums.UserRoleType.WMY) {
            HomeService.openPhotoRecord(getContext(), Enums.PhotoRecodeType.PICK_MEAL);
        }else {
            HomeService.openPhotoRecord(getContext(), Enums.PhotoRecodeType.PICKUP);
        }

    }

    private void onRefreshEvent(AppEvent event) throws Exception {
        // Only flag 65 triggers a relabel; every other AppEvent is dropped here.
        if (event.getFlag() == 65) {
            refreshLabels();
        }
    }

    /**
     * Binds one menu cell. The click action is chosen by matching the title text, so the cases
     * below must use exactly the strings refreshLabels puts in the list; a title matching no case
     * makes the click do nothing.
     */
    private void bindMenuItem(ItemPickupFunctionMenuListBinding holder, FunctionEntity entity, int position) {
        holder.ivIcon.setBackgroundResource(entity.getIconId());
        holder.tvTitle.setText(entity.getTitle());
        holder.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                switch (entity.getTitle()) {
                    case "拍照记录":
                        HomeService.openPhotoRecord(getContext(), Enums.PhotoRecodeType.PHOTO);
                        break;
                    // Both statistics titles open the same screen, so the menu works under either
                    // role's wording.
                    case "取件统计":
                    case "取餐统计":
                        PickupService.openPickupStat(getContext());
                        break;
                    case "扫描拨号":
                        XbdRouter.build("/home/dial/scan").navigation(getActivity());
                        break;
                    case "充值次数":
                        XbdRouter.build("/home/photo/storage").navigation(getActivity());
                        break;
                }
            }
        });
    }

    private void showIndexStats(PickUpIndexEntity indexEntity) {
        // A null result leaves the previous counts on screen.
        if (indexEntity == null) return;
        binding.totalToday.setText("" + indexEntity.getTodayNum());
        binding.totalWeek.setText("" + indexEntity.getWeekNum());
        // The remaining count comes from the stored user info, not from the index response; with
        // no stored user the old text stays.
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        if (userInfo != null) {
            // For example, a getPicture value of 12 is shown as "12次".
            binding.remainTimes.setText(String.format("%s次", userInfo.getPicture()));
        }
    }

    /**
     * Updates the texts and the menu for the current role (courier or meal pickup).
     */
    public final void refreshLabels() {
        // The role is read once; each label and the statistics title take the courier wording only
        // for KDY and the meal wording for any other role.
        Enums.UserRoleType userRole = StorageUtils.getUserRoleType();
        binding.title.setText(userRole == Enums.UserRoleType.KDY ? "拍照取件" : "拍照取餐");
        binding.todayText.setText(userRole == Enums.UserRoleType.KDY ? "今日取件数" : "今日取餐数");
        binding.weekText.setText(userRole == Enums.UserRoleType.KDY ? "本周取件数" : "本周取餐数");
        binding.photoPickupText.setText(userRole == Enums.UserRoleType.KDY ? "拍照取件" : "拍照取餐");
        binding.pickupRecordText.setText(userRole == Enums.UserRoleType.KDY ? "取件记录" : "取餐记录");

        // A fresh list replaces the adapter contents on every call, so repeated refreshes never
        // duplicate cells; the order added here is the grid order.
        List<FunctionEntity> list = new ArrayList<>();
        list.add(new FunctionEntity("拍照记录", R.drawable.icon_home_photo_record));
        list.add(new FunctionEntity(userRole == Enums.UserRoleType.KDY ? "取件统计" : "取餐统计", R.drawable.icon_pickup_stat));
        list.add(new FunctionEntity("扫描拨号", R.drawable.icon_scan_dial));
        list.add(new FunctionEntity("充值次数", R.drawable.icon_recharge));
        mAdapter.replaceData(list);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        // The observer is tied to this fragment's lifecycle and fires whenever a fetch started in
        // onResume posts a result.
        getViewModel().getPickupIndex().observe(this, indexEntity -> {
            showIndexStats(indexEntity);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst keeps the first tap and ignores further taps for 800 ms, so a double tap
        // does not open two screens; the subscription ends when the fragment is destroyed.
        RxView.clicks(binding.photoPickupLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onPickupClick);
        RxView.clicks(binding.pickupRecordLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::openPhotoRecord);
        // Events are delivered on the main thread because onRefreshEvent updates views; supplying
        // an error handler keeps a stream error away from RxJava's default error handling.
        RxBus.getDefault().with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(this::onRefreshEvent, PickupFragment::onError);
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters: refreshLabels calls mAdapter.replaceData, so the adapter must exist
        // first.
        initAdapter();
        refreshLabels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the counts after returning from other screens; KDY
        // uses fetchIndexAlt and other roles use fetchIndex.
        if (StorageUtils.getUserRoleType() == Enums.UserRoleType.KDY) {
            getViewModel().fetchIndexAlt();
        } else {
            getViewModel().fetchIndex();
        }
    }

    public final void initAdapter() {
        mAdapter = new SimpleMultiTypeAdapter<>();
        SimpleDataBindingItemViewBinder<FunctionEntity, ItemPickupFunctionMenuListBinding> viewBinder =
                new SimpleDataBindingItemViewBinder<>(R.layout.item_pickup_function_menu_list, this::bindMenuItem);
        mAdapter.register(FunctionEntity.class, viewBinder);
        // Cell spacing is the m_dp_14 dimension in pixels, truncated to int; requireActivity
        // throws if the fragment is not attached.
        GridItemDecoration firstItemDecoration =
                new GridItemDecoration((int) requireActivity().getResources().getDimension(R.dimen.m_dp_14));
        binding.recyclerView.addItemDecoration(firstItemDecoration);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void onPickupClick(Object o) throws Exception {
        // The photo pickup tile opens the home main screen.
        HomeService.openHomeMain(getContext());
    }

    /**
     * Errors from the event bus are ignored.
     */
    public static void onError(final Throwable throwable) throws Exception {
    }
}
