/*
 * Drives a home screen that shows a grid of function menu entries, a paged list of draft records,
 * today's send counts and the account balances. Taps route to other screens by path. The view
 * model feeds the screen through LiveData: stats, user info, drafts, refresh style and operation
 * type each go to their own handler, and onResume asks for all of them again. The fragment also
 * keeps state that its handlers share: the menu list, the latest stats read by the menu binder,
 * the guide overlay and a one-shot event flag. setupAdapters must run before initData, because
 * initData fills functionAdapter.
 */
package com.renrobex.home.view.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.FunctionEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.stat.IndexSendStatEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.PageUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.FragmentHomeBinding;
import com.renrobex.home.databinding.ItemDraftListBinding;
import com.renrobex.home.databinding.ItemFunctionMenuListBinding;
import com.renrobex.home.utils.TemplateUtils;
import com.renrobex.home.viewmodel.HomeViewModel;
import com.pelvaren.architecture.base.entity.BannerEntity;
import com.pelvaren.architecture.glide.GlideApp;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.widget.easyguide.EasyGuide;
import com.pelvaren.custom.widget.easyguide.support.OnStateChangedListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Menu grid adapter whose rows are drawn by bindFunctionItem. initData and updateUserInfo
     * replace its data, and updateSendStat redraws it so the unread-reply badge follows the latest
     * stats.
     */
    public SimpleMultiTypeAdapter<FunctionEntity> functionAdapter;
    /**
     * Draft list adapter, filled only by onDraftsChanged from the view model's draft LiveData.
     */
    public SimpleMultiTypeAdapter<DraftsBoxEntity> draftAdapter;
    /**
     * Latest stats passed to updateSendStat. It is null until the first emission, and
     * bindFunctionItem then shows no unread badge.
     */
    public IndexSendStatEntity sendStat;
    /**
     * Registered in initView and used by startVerifyList. Launching before registration would fail
     * on null.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Base menu list built in initData. updateUserInfo searches it for the food-box entry and
     * removes that entry from this list in place for couriers, but adds it only to a copy for
     * delivery riders.
     */
    public List<FunctionEntity> functionMenus;
    /**
     * Makes sure AppEvent 66 is posted at most once per fragment instance, however many user-info
     * updates arrive with flag 1.
     */
    public boolean verifyEventSent;
    /**
     * The guide overlay now or last shown. Kept so that a new guide can dismiss the old one and so
     * that the confirm button can close it.
     */
    public EasyGuide easyGuide;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The params are ignored, so every call returns a plain fragment with no arguments.
     */
    public static HomeFragment newInstance(Object... params) {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from a launched screen, so stats, user info,
        // unread count and the first draft page are fetched again each time.
        refreshData();
    }

    /**
     * 检查是否已实名：登录信息里没有身份证号或姓名时视为未实名，未实名时弹窗提醒去实名
     *
     * @param forced 是否必须实名
     * @return true-可以继续操作
     */
    public final boolean checkRealNameAuth(boolean forced) {
        // 非简易模式下的强制检查直接放行
        if (forced && !isSimpleMode()) {
            // In this class isSimpleMode always returns false, so every forced call returns true
            // here. The dialog path below is reached for forced calls only when a subclass
            // overrides isSimpleMode to return true.
            return true;
        }

        UserInfoEntity m = StorageUtils.getUserInfo();
        // The reminder is needed when user info exists and the ID number or ID name is empty, and
        // the call is either forced or comes from an admin account not yet auto-reminded. Example:
        // a non-forced call for an admin with an empty ID number and the flag unset sets the flag,
        // shows the dialog and returns false. The next non-forced call sees the flag, skips the
        // dialog and returns true.
        if (null != m
                && (TextUtils.isEmpty(m.getIdNum()) || TextUtils.isEmpty(m.getIdName()))
                && (forced || (m.isAdminAccount() && !StorageUtils.isNotReminderVerifyDialog()))) {
            if (!forced) {
                // 只在自动弹窗时做标记
                StorageUtils.setNotReminderVerifyDialog(true);
            }
            // startVerifyList is passed as the dialog's action callback and the other callback is
            // null. Either way the method returns without waiting for the user's choice.
            DialogUtils.showContentDialog(getContext(), "为更好的保护你的账号安全，请实名认证信息后使用软件。",
                    "稍后实名", "去实名",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    this::startVerifyList, null);

            // The caller must stop its own action on false. Verification, if started, happens on
            // another screen.
            return false;
        }
        return true;
    }

    /**
     * Builds the verification list route into an Intent. A null intent means the route could not
     * be built, and then nothing is launched.
     */
    private void startVerifyList() {
        Intent intent = ArouterUtils.buildIntent(getActivity(), "/mine/verify/list");
        if (null == intent) {
            return;
        }
        activityResultLauncher.launch(intent);
    }

    /**
     * The result is not read here. Returning resumes the fragment, and onResume reloads user info,
     * which carries the ID fields checked above.
     */
    private static void onActivityResult(ActivityResult result) {

    }

    /**
     * Issues four independent view-model requests. loadData(false) restarts the draft list from
     * its first page.
     */
    public final void refreshData() {
        getViewModel().requestSendStat();
        getViewModel().requestUserInfo(true);
        getViewModel().requestUnreadCount();
        loadData(false);
    }

    /**
     * A single switch that drives several things: the task mode set in initView, which buttons and
     * menu entries initData shows, and the forced-check shortcut in checkRealNameAuth.
     */
    public boolean isSimpleMode() {
        return false;
    }

    /**
     * Reloads drafts from the first page after a delete so the removed row disappears. Other
     * operation types are ignored.
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            loadData(false);
        }
    }

    /**
     * Pull-to-refresh reloads the draft list from the first page.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    /**
     * Loading more passes true, so the view model is asked for the next draft page instead of a
     * restart.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Results do not return here; they arrive through getDraftListLiveData in onDraftsChanged.
     */
    public void loadData(boolean loadMore) {
        getViewModel().loadDrafts(loadMore);
    }

    /**
     * The view model picks the refresh layout's style, for example after a load finishes, and
     * AppHelper applies it.
     */
    private void onRefreshStyleChanged(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onWelfareClick(Object o) throws Exception {
        XbdRouter.build("/home/welfare/main").navigation(getActivity());
    }

    private void onConfigClick(Object o) throws Exception {
        // The invite link comes from config. An empty link makes the click do nothing.
        String url = ConfigUtils.getUrlB();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        MineService.openWebViewWithFlagFromContext(getContext(), url, null, false, true, 1);
    }

    private void onNoticeDismiss(Object o) throws Exception {
        // The hide flag is persisted so updateMenuVisibility keeps the banner hidden on later
        // calls.
        StorageUtils.setHideIndexInvite(true);
        binding.layoutInvite.setVisibility(View.GONE);
    }

    private void onVirtualCallClick(Object o) throws Exception {
        // A forced check: on false the user saw the verification dialog and no screen opens.
        if (!checkRealNameAuth(true)) {
            return;
        }

        XbdRouter.build("/home/virtualCall/main").navigation(getActivity());
    }

    private void onPageClick(Object o) throws Exception {
        // Same forced real-name gate before the privacy SMS page opens.
        if (!checkRealNameAuth(true)) {
            return;
        }
        PageUtils.openPrivacySmsPage(getActivity(), null, 0);
    }

    private void onMineClick(Object o) throws Exception {
        MineService.openCustomerSupport(getActivity());
    }

    private void onDialScanClick(Object o) throws Exception {
        XbdRouter.build("/home/dial/scan").navigation(getActivity());
    }

    private void onManualPhotoClick(Object o) throws Exception {
        XbdRouter.build("/home/photo/manual").navigation(getActivity());
    }

    private void onHomeServiceClick(Object o) throws Exception {
        HomeService.openHomeMain(getContext());
    }

    private void onStorageClick(Object o) throws Exception {
        XbdRouter.build("/home/photo/storage").navigation(getActivity());
    }

    private void onMineRecordClick(Object o) throws Exception {
        MineService.openRecharge(getActivity(), 0, null);
    }

    /**
     * 未看过存放位置引导时，定位到存放位置菜单
     */
    public final void showStorageHint() {
        // Index 3 is the storage-position entry in the list initData builds (0 manual photo, 1
        // draft timing, 2 template, 3 storage position), so reordering that list moves this hint
        // to another entry.
        if (!StorageUtils.hasShowGuide()) {
            AppHelper.clickItemAt(binding.rvFunction, 3);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this happens during view setup and not at click time.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), HomeFragment::onActivityResult);

        setupAdapters();
        updateMenuVisibility();
        // Passes the simple-mode switch to AppHelper as the task mode.
        AppHelper.setTaskMode(isSimpleMode());
    }

    /**
     * 福利中心入口与邀请横幅的显示控制
     */
    public final void updateMenuVisibility() {
        // The welfare button and the invite banner show only when the benefit config is on. The
        // banner also respects the persisted hide flag. When the config is off, only the button is
        // hidden and the banner keeps its current visibility.
        if (ConfigUtils.isBenefitEnabled()) {
            binding.btnWelfare.setVisibility(View.VISIBLE);
            binding.layoutInvite.setVisibility(StorageUtils.isHiddenIndexInvite() ? View.GONE : View.VISIBLE);
        } else {
            binding.btnWelfare.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setupAdapters() {
        // Each menu row is inflated from its own layout and filled by bindFunctionItem.
        SimpleDataBindingItemViewBinder<FunctionEntity, ItemFunctionMenuListBinding> functionItemViewBinder
                = new SimpleDataBindingItemViewBinder<>(R.layout.item_function_menu_list, this::bindFunctionItem);
        functionAdapter = new SimpleMultiTypeAdapter<>();
        functionAdapter.register(FunctionEntity.class, functionItemViewBinder);
        binding.rvFunction.setAdapter(functionAdapter);

        SimpleDataBindingItemViewBinder<DraftsBoxEntity, ItemDraftListBinding> draftItemViewBinder
                = new SimpleDataBindingItemViewBinder<>(R.layout.item_draft_list, this::bindDraftItem);
        draftAdapter = new SimpleMultiTypeAdapter<>();
        draftAdapter.register(DraftsBoxEntity.class, draftItemViewBinder);

        // A transparent 14dp divider acts as spacing. The predicate skips the divider after the
        // last item: with 3 drafts, gaps follow items 0 and 1 only.
        int color = CompatUtils.getColor(getActivity(), R.color.transparent);
        float height = getResources().getDimension(R.dimen.m_dp_14);
        DividerPaintDecoration dividerPaintDecoration = new DividerPaintDecoration(color, height, RecyclerView.VERTICAL,
                (i, itemCount) -> i != itemCount - 1);
        binding.rvDraft.addItemDecoration(dividerPaintDecoration);
        binding.rvDraft.setAdapter(draftAdapter);
    }

    /**
     * Shows the banner with three fixed image entries, a circle indicator and a click listener
     * that does nothing. Images rotate every 3500 ms with rounded corners of radius 30.
     */
    public final void initBanner() {
        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.addBannerLifecycleObserver(getActivity())
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(1)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                    }
                });

        List<BannerEntity> banners = new ArrayList<>();
        BannerEntity first = new BannerEntity();
        first.setImageUrl("https://cdn.example/uploads1/images/2023/05/16/1684980876MLOfjZiIpXZw7.png");
        banners.add(first);
        BannerEntity second = new BannerEntity();
        second.setImageUrl("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg");
        banners.add(second);
        BannerEntity third = new BannerEntity();
        third.setImageUrl("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg");
        banners.add(third);

        binding.banner.setAdapter(new BannerImageAdapter<BannerEntity>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                // The placeholder drawable loads as a thumbnail request alongside the real image
                // and shows until the real image is ready.
                GlideApp.with(holder.itemView)
                        .load(data.imageUrl)
                        .thumbnail(GlideApp.with(holder.itemView).load(R.drawable.bg_banner_placeholder))
                        .into(holder.imageView);
            }
        });
        binding.banner.setLoopTime(3500L)
                .setBannerRound(30.0F)
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorSelectedColorRes(R.color.blue_main);
    }

    /**
     * Behaviour is keyed on the display title strings, so they must match the ones used in
     * initData. The tip shows only on the virtual-number record entry. The count badge shows only
     * on the user-reply entry when stats exist and the unread count is positive, for example 5
     * unread gives "5".
     */
    private void bindFunctionItem(ItemFunctionMenuListBinding binding, FunctionEntity data, int position) {
        binding.ivIcon.setBackgroundResource(data.getIconId());
        binding.tvTitle.setText(data.getTitle());
        binding.tvTip.setVisibility("虚拟号记录".equals(data.getTitle()) ? View.VISIBLE : View.GONE);
        if ("用户回复".equals(data.getTitle())
                && null != this.sendStat
                && sendStat.getUnreadSmsReplyNum() > 0) {
            binding.tvNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText("" + sendStat.getUnreadSmsReplyNum());
        } else {
            binding.tvNum.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures this row's entity. Reused views
        // therefore never act on a stale item.
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                onFunctionClick(data, view);
            }
        });
    }

    /**
     * Dispatches on the exact title text. A title that matches no case does nothing. The food-box
     * entry, which exists only for delivery riders, passes the forced real-name gate first.
     */
    public final void onFunctionClick(FunctionEntity data, View view) {
        switch (data.getTitle()) {
            case "拍照记录":
                HomeService.openPhotoRecord(getContext(), Enums.PhotoRecodeType.PHOTO);
                break;
            case "拍照统计":
                XbdRouter.build("/home/stat/photo").navigation(getActivity());
                break;
            case "手动拍照":
                XbdRouter.build("/home/photo/manual").navigation(getActivity());
                break;
            case "客户管理":
                XbdRouter.build("/home/customer/manager").navigation(getActivity());
                break;
            case "外卖箱子":
                if (!checkRealNameAuth(true)) {
                    return;
                }
                XbdRouter.build("/home/wm/box").navigation(getActivity());
                break;
            case "模板管理":
                XbdRouter.build("/home/template/manager").navigation(getActivity());
                break;
            case "存放位置":
                // 未看过存放位置引导时先显示引导
                if (!StorageUtils.hasShowGuide()) {
                    // The clicked row view is cast to ViewGroup, so the menu item layout's root
                    // must be a ViewGroup.
                    showGuideWithDelay((ViewGroup) view, 3);
                    return;
                }

                XbdRouter.build("/home/position/main").navigation(getActivity());
                break;
            case "用户回复":
                XbdRouter.build("/home/reply/main").navigation(getActivity());
                break;
            case "虚拟号记录":
                XbdRouter.build("/home/sendRecord/virtual").navigation(getActivity());
                break;
            case "手机号记录":
                XbdRouter.build("/home/sendRecord/mobile").navigation(getActivity());
                break;
            case "批次记录":
                XbdRouter.build("/home/sendRecord/batch").navigation(getActivity());
                break;
            case "查件":
                XbdRouter.build("/home/sendRecord/query").navigation(getActivity());
                break;
            case "发送统计":
                XbdRouter.build("/home/stat/send").navigation(getActivity());
                break;
            case "草稿定时":
                XbdRouter.build("/home/draft/list").navigation(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Any visible guide is closed first so overlays do not stack. Below API 23 the guide waits 500
     * ms and looks the row up again by adapter position instead of using the passed view.
     */
    public final void showGuideWithDelay(ViewGroup v, int position) {
        if (null != easyGuide && easyGuide.isShowing()) {
            easyGuide.dismiss();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.rvFunction.postDelayed(() -> {
                showGuideAt(position);
            }, 500);
        } else {
            showGuide(v);
        }
    }

    private void showGuideAt(int position) {
        // The holder is null when that position is not laid out or is off screen, and then no
        // guide is shown.
        RecyclerView.ViewHolder holder = binding.rvFunction.findViewHolderForAdapterPosition(position);
        if (null != holder) {
            showGuide((ViewGroup) holder.itemView);
        }
    }

    /**
     * 展示引导提示
     *
     * @param v 基准控件
     */
    public final void showGuide(ViewGroup v) {
        // Gets the row's on-screen position; ints[1] is its top edge in pixels.
        int[] ints = new int[2];
        v.getLocationOnScreen(ints);

        // Builds the overlay content first so that it can be attached at an offset from the
        // highlighted row.
        View view = createGuideView();

        // 引导图向上偏移
        easyGuide = new EasyGuide.Builder(getActivity())
                .addHighLightArea(v, 1)
                .addView(view, 0, (int) (ints[1] - getResources().getDimension(R.dimen.m_dp_200)),
                        new RelativeLayout.LayoutParams(-1, -2))
                .dismissAnyWhere(false)
                .build();
        // The builder above places the guide at x 0 and y equal to the row's top minus 200dp, with
        // full width and wrapped height. Example: a row top at 900 px with 200dp equal to 600 px
        // puts the image at 300 px. Tapping outside does not close the guide, so only the confirm
        // button dismisses it.
        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onHighLightClick(View view) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
            }
        });

        // Shows the overlay built and stored above.
        easyGuide.show();
    }

    /**
     * 创建引导控件视图
     *
     * @return 返回引导控件视图
     */
    public final View createGuideView() {
        // Inflated with no parent, because the guide builder attaches the view itself using the
        // layout params it was given.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.easy_guide_view, null);
        AppCompatImageView ivGuide = view.findViewById(R.id.iv_guide);
        // 快递员与外卖员图片内容不同
        if (Enums.UserRoleType.KDY == StorageUtils.getUserRoleType()) {
            ivGuide.setImageResource(R.drawable.bg_guide_kd);
        } else {
            ivGuide.setImageResource(R.drawable.bg_guide_wm);
        }

        AppCompatImageView ivConfirm = view.findViewById(R.id.iv_confirm);
        // The confirm image is the only way to close the guide and record that it was seen.
        ivConfirm.setOnClickListener(this::onGuideConfirm);
        return view;
    }

    /**
     * Sets the seen flag only when a guide exists. After that, the storage entry navigates
     * directly and showStorageHint does nothing.
     */
    private void onGuideConfirm(View view) {
        if (null != easyGuide) {
            easyGuide.dismiss();
            StorageUtils.setHasShowGuide(true);
        }
    }

    private void bindDraftItem(ItemDraftListBinding binding, DraftsBoxEntity entity, int position) {
        // Only the first row shows the list header, so the header appears once at the top.
        binding.llHead.setVisibility(0 == position ? View.VISIBLE : View.GONE);

        // A positive place ID means a storage place is attached; zero or negative hides the label.
        if (entity.getPlaceId() > 0) {
            binding.tvPosition.setVisibility(View.VISIBLE);
            binding.tvPosition.setText(entity.getPlaceName());
        } else {
            binding.tvPosition.setVisibility(View.GONE);
        }

        // The SMS tag hides only when both the SMS and the third-party template IDs are 0. Either
        // one being set shows it.
        if (0 == entity.getSmsTempId() && 0 == entity.getThirdTempId()) {
            binding.tvSendTypeSms.setVisibility(View.GONE);
        } else {
            binding.tvSendTypeSms.setVisibility(View.VISIBLE);
        }

        if (0 != entity.getCallTempId()) {
            binding.tvSendTypeCall.setVisibility(View.VISIBLE);
        } else {
            binding.tvSendTypeCall.setVisibility(View.GONE);
        }
        // Shows the total count followed by the unit text, for example 12 gives "12 条".
        binding.tvTotal.setText(String.format("%d 条", entity.getTotalNum()));
        binding.tvContent.setText(TemplateUtils.toDisplaySpanned(entity.getContent()));

        // Remind time is stored in seconds, and 0 means no reminder. Other values are multiplied
        // by 1000 to get the milliseconds that formatMillis expects.
        if (0L == entity.getRemindTime()) {
            binding.tvReminderTime.setText("提醒时间：无");
        } else {
            String time = TimeUtils.formatMillis(entity.getRemindTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss");
            binding.tvReminderTime.setText(String.format("提醒时间：%s", time));
        }

        // A single listener serves the whole row, and the clicked view's ID picks the action.
        // Delete asks for confirmation first. The edit and send branches open the same draft route
        // with the same EDIT bundle.
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                if (R.id.iv_delete == view.getId()) {
                    DialogUtils.showContentDialog(getContext(), "您确定要删除这条记录吗?", "取消",
                            "确认", DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                            ()-> deleteDraft(entity), null);
                } else if (R.id.tv_edit == view.getId()) {
                    XbdBundle bundle = new XbdBundle()
                            .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT)
                            .putSerializable("INTENT_KEY_DRAFT_DATA", entity);
                    XbdRouter.build("/home/notify/draft").with(bundle).navigation();
                } else if (R.id.tv_send == view.getId()) {
                    XbdBundle bundle = new XbdBundle()
                            .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT)
                            .putSerializable("INTENT_KEY_DRAFT_DATA", entity);
                    XbdRouter.build("/home/notify/draft").with(bundle).navigation();
                }
            }

            // Only asks the view model to delete by ID. The list reloads when the view model posts
            // DELETE to getOpType, which reaches onOpTypeChanged.
            private void deleteDraft(DraftsBoxEntity entity) {
                getViewModel().deleteDraft(entity.getId());
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();

        // Simple mode swaps the virtual-call button for the manual-photo button.
        if (isSimpleMode()) {
            binding.btnVirtualCall.setVisibility(View.GONE);
            binding.btnManualPhoto.setVisibility(View.VISIBLE);
        }

        // The order matters: showStorageHint targets index 3, and updateUserInfo inserts the
        // food-box entry before the last item. Non-simple mode gives 13 entries and simple mode
        // gives 12.
        List<FunctionEntity> menus = new ArrayList<>();
        menus.add(new FunctionEntity("手动拍照", R.drawable.icon_home_take_photo));
        menus.add(new FunctionEntity("草稿定时", R.drawable.icon_home_draft));
        menus.add(new FunctionEntity("模板管理", R.drawable.icon_home_template));
        menus.add(new FunctionEntity("存放位置", R.drawable.icon_home_storage_position));
        if (!isSimpleMode()) {
            menus.add(new FunctionEntity("虚拟号记录", R.drawable.icon_home_virtual_record));
        }
        menus.add(new FunctionEntity("手机号记录", R.drawable.icon_home_phone_record));
        menus.add(new FunctionEntity("批次记录", R.drawable.icon_home_batch_record));
        menus.add(new FunctionEntity("查件", R.drawable.icon_home_query));
        menus.add(new FunctionEntity("拍照记录", R.drawable.icon_home_photo_record));
        menus.add(new FunctionEntity("拍照统计", R.drawable.icon_home_photo_stat));
        menus.add(new FunctionEntity("发送统计", R.drawable.icon_home_send_stat));
        menus.add(new FunctionEntity("客户管理", R.drawable.icon_home_customer));
        menus.add(new FunctionEntity("用户回复", R.drawable.icon_home_user_reply));
        // Kept as the base list that updateUserInfo reads on each user-info emission.
        this.functionMenus = menus;
        functionAdapter.replaceData(menus);

        // Observers are tied to this fragment's lifecycle. Stats drive the counters and the badge,
        // and user info drives the balances and the role-based menu.
        getViewModel().getIndexSendStat().observe(this, this::updateSendStat);
        getViewModel().getUserInfoLiveData().observe(this, this::updateUserInfo);

        // Both pull-to-refresh and load-more feed loadData, with opposite page flags.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Refresh style, operation type and draft data all come from the view model, so loading,
        // deleting and paging finish through these observers.
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyleChanged);
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
        getViewModel().getDraftListLiveData().observe(this, this::onDraftsChanged);

        // 检查存放位置引导
        showStorageHint();
    }

    /**
     * Replaces the whole adapter list with the view model's current draft list.
     */
    private void onDraftsChanged(List<DraftsBoxEntity> data) {
        draftAdapter.replaceData(data);
    }

    /**
     * Updates the photo and money balances. Flag 1 posts AppEvent 66 only once per instance,
     * guarded by verifyEventSent, while customer sync runs on every such update.
     */
    private void updateUserInfo(UserInfoEntity m) {
        binding.tvPhotoBalance.setText(getString(R.string.home_photo_balance, "" + m.getPicture()));
        binding.tvBalance.setText(getString(R.string.home_balance, AppHelper.formatDecimal(m.getAmount())));

        if (1 == m.getFlag()) {
            if (!verifyEventSent) {
                verifyEventSent = true;
                RxBus.getDefault().post(new AppEvent(66));
            }

            getViewModel().syncCustomers();
        }

        Enums.UserRoleType userRoleType = StorageUtils.getUserRoleType();
        // 更新拍照按钮文字
        binding.tvTakePhoto.setText(Enums.UserRoleType.KDY == userRoleType ? "拍照取件" : "拍照取餐");

        // 外卖员添加外卖箱子菜单，快递员去掉该功能
        int index = -1;
        // Finds the food-box entry in the base list; index stays -1 when it is absent.
        for (int i = 0; i < functionMenus.size(); i++) {
            if ("外卖箱子".equals(functionMenus.get(i).getTitle())) {
                index = i;
                break;
            }
        }

        // For delivery riders the entry is inserted into a copy just before the last item.
        // Example: with 13 entries it goes to index 12 and the user-reply entry moves to 13. Each
        // emission rebuilds the copy from functionMenus, so the entry appears once.
        if (Enums.UserRoleType.WMY == userRoleType) {
            if (index < 0) {
                FunctionEntity entity = new FunctionEntity("外卖箱子", R.drawable.icon_home_wm_box);
                List<FunctionEntity> data = new ArrayList<>(functionMenus);
                if (!data.isEmpty()) {
                    data.add(data.size() - 1, entity);
                } else {
                    data.add(entity);
                }
                functionAdapter.replaceData(data);
            }
        } else if (Enums.UserRoleType.KDY == userRoleType) {
            if (index >= 0) {
                functionMenus.remove(index);
            }
            functionAdapter.replaceData(functionMenus);
        }
    }

    private void updateSendStat(IndexSendStatEntity data) {
        // A null stat shows "0" in each counter. A non-null stat is read through getToday() for
        // each count.
        binding.tvSendNum.setText(null == data ? "0" : "" + data.getToday().getSendNum());
        binding.tvFailNum.setText(null == data ? "0" : "" + data.getToday().getFailNum());
        binding.tvShootNum.setText(null == data ? "0" : "" + data.getToday().getShootNum());
        sendStat = data;
        // Redraws all menu rows because bindFunctionItem reads sendStat for the unread badge.
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Each RxView button accepts only the first click in any 800 ms window, and its subscription
     * ends when the fragment is destroyed. The welfare button and the banner go through
     * RxUtils.subscribeClicks instead.
     */
    @Override
    public void initListener() {
        super.initListener();

        RxUtils.subscribeClicks(this, binding.btnWelfare, this::onWelfareClick);

        RxView.clicks(binding.btnMine)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onMineClick);

        RxView.clicks(binding.btnDialScan)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onDialScanClick);

        // 虚拟取件
        RxView.clicks(binding.btnVirtualCall)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onVirtualCallClick);

        // 手动拍照
        RxView.clicks(binding.btnManualPhoto)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onManualPhotoClick);

        RxView.clicks(binding.btnPage)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onPageClick);

        RxView.clicks(binding.btnHomeMain)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onHomeServiceClick);

        RxView.clicks(binding.btnPhotoStorage)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onStorageClick);

        RxView.clicks(binding.btnRecord)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onMineRecordClick);

        // 邀请横幅：点击打开配置的链接，关闭按钮隐藏横幅
        RxUtils.subscribeClicks(this, binding.layoutInvite, this::onConfigClick);
        RxUtils.subscribeClicks(this, binding.ivInviteClose, this::onNoticeDismiss);

        // Listens for AppEvent on the app-wide bus, with delivery on the main thread because the
        // handlers touch views. The subscription ends at destroy, and errors go to onError.
        RxBus.getDefault().with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(this::onAppEvent, HomeFragment::onError);
    }

    /**
     * Errors from the bus stream are consumed here and do nothing further.
     */
    private static void onError(Throwable throwable) throws Exception {
    }

    private void onAppEvent(AppEvent event) throws Exception {
        // Flags not listed below are ignored. Flag 64 requests user info with false, where
        // refreshData passes true.
        switch (event.getFlag()) {
            case 64: // 重新获取用户信息
                getViewModel().requestUserInfo(false);
                break;
            case 33: // 同步客户
            case 34: // 同步客户
            case 67: // 同步客户
                getViewModel().syncCustomers();
                break;
            case 82: // 更新福利中心与邀请横幅显示
                updateMenuVisibility();
                break;
        }
    }
}
