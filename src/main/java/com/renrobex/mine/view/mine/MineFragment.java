/*
 * Builds the profile tab: a header with the stored user's avatar, nickname, account and wallet
 * figures, a top grid of shortcuts that depend on the account and on configured URLs, and a longer
 * list of fixed functions. initView creates both adapters and fills the header and top grid from
 * StorageUtils. initData fills the list and subscribes to the view model, and initListener wires
 * the header clicks. Every menu item, from either list, ends in handleFunctionClick, which
 * switches on the item title. On resume and on an OK activity result the view model reloads the
 * user, and its update observer then redraws the header from storage.
 */
package com.renrobex.mine.view.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.FunctionEntity;
import com.renrobex.base.request.entity.config.ShareEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.BR;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.FragmentMineBinding;
import com.renrobex.mine.databinding.ItemMineFunctionListBinding;
import com.renrobex.mine.viewmodel.mine.MineViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.umeng.Platform;
import com.pelvaren.umeng.UmengShare;
import com.pelvaren.umeng.ui.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    /**
     * Adapter for the top shortcut grid in rvSecond; it is created in setupAdapters and refilled
     * by populateTopMenu.
     */
    public SimpleMultiTypeAdapter<FunctionEntity> topAdapter;
    /**
     * Adapter for the function list in rvFirst; initData fills it once.
     */
    public SimpleMultiTypeAdapter<FunctionEntity> listAdapter;
    /**
     * Launcher registered in initView whose results go to onResultReceived.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * BR.viewModel is the layout variable that is given this fragment's MineViewModel.
     */
    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // The titles added here must match the case labels in handleFunctionClick exactly, because
        // clicks are dispatched by comparing title strings; a title with no matching case does
        // nothing when clicked.
        List<FunctionEntity> functionEntities = new ArrayList<>();
        functionEntities.add(new FunctionEntity("系统设置", R.drawable.icon_setting_black2));
        functionEntities.add(new FunctionEntity("给个好评", R.drawable.icon_praise));
        functionEntities.add(new FunctionEntity("软件推荐", R.drawable.icon_recommend));
        functionEntities.add(new FunctionEntity("意见反馈", R.drawable.icon_feedback_black));
        functionEntities.add(new FunctionEntity("联系客服", R.drawable.icon_customer_support_black));
        functionEntities.add(new FunctionEntity("绑定微信公众号", R.drawable.icon_wx_black));

        // The "软件优势及费用说明" entry is left out while AppHelper.getTaskMode() is true, so the list has
        // seven entries in that mode and eight otherwise.
        if (!AppHelper.getTaskMode()) {
            functionEntities.add(new FunctionEntity("软件优势及费用说明", R.drawable.icon_introduction));
        }

        functionEntities.add(new FunctionEntity("相关产品下载", R.drawable.icon_relative));

        // listAdapter is only created in setupAdapters, which runs from initView, so initView must
        // already have run when this line is reached, or this line throws a NullPointerException.
        listAdapter.replaceData(functionEntities);

        // Each time getUpdateSuccess emits, the header is redrawn from StorageUtils; the emitted
        // Boolean is ignored.
        getViewModel().getUpdateSuccess().observe(this, this::onUserChanged);
        // Only OpType.NONE is acted on, by restarting the main route; every other value is ignored
        // here.
        getViewModel().getOpType().observe(this, this::handleOpType);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each header view gets its own click handler through RxUtils, bound to this fragment.
        RxUtils.subscribeClicks(this, binding.llSwitch, this::showSwitchRoleDialog);
        RxUtils.subscribeClicks(this, binding.ivSetting, this::openAppSettings);
        RxUtils.subscribeClicks(this, binding.clHead, this::openProfileInfo);
        RxUtils.subscribeClicks(this, binding.llWallet, this::openRecharge);
        RxUtils.subscribeClicks(this, binding.llPhoto, this::openPhotoStorage);
    }

    @Override
    public void initView() {
        super.initView();

        setupAdapters();
        // registerForActivityResult must be called before the fragment reaches the STARTED state,
        // which is why the launcher is set up here during view setup and not in a click handler.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onResultReceived
        );
        showRoleLabel();
        populateTopMenu();
        updateUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        String userMobile = StorageUtils.getUserMobile();
        // The phone line is written only when a mobile number is stored; with an empty value,
        // tvAccount keeps its earlier text.
        if (!TextUtils.isEmpty(StorageUtils.getUserMobile())) {
            binding.tvAccount.setText(String.format("手机号：%s", userMobile));
        }

        // Reloading on every resume lets changes made in screens opened from this tab show up when
        // the user comes back.
        refreshData();
    }

    public final void setupAdapters() {
        SimpleItemViewBinder<FunctionEntity> simpleItemViewBinder =
                new SimpleItemViewBinder<>(R.layout.item_mine_function_menu_top_list, this::bindTopItem);
        topAdapter = new SimpleMultiTypeAdapter<>();
        topAdapter.register(FunctionEntity.class, simpleItemViewBinder);
        binding.rvSecond.setAdapter(topAdapter);

        listAdapter = new SimpleMultiTypeAdapter<>();
        SimpleDataBindingItemViewBinder<FunctionEntity, ItemMineFunctionListBinding> simpleItemViewBinder2 =
                new SimpleDataBindingItemViewBinder<>(R.layout.item_mine_function_list, this::bindListItem);
        listAdapter.register(FunctionEntity.class, simpleItemViewBinder2);
        // The divider is one pixel row of the m_dp_1 dimension in the given gray, and
        // isNotLastItem decides for each position whether it is drawn.
        DividerPaintDecoration dividerPaintDecoration = new DividerPaintDecoration(
                CompatUtils.getColor(getContext(), R.color.gray_99D8D8D8),
                getResources().getDimension(R.dimen.m_dp_1), 1, MineFragment::isNotLastItem
        );
        binding.rvFirst.addItemDecoration(dividerPaintDecoration);
        binding.rvFirst.setAdapter(listAdapter);
    }

    /**
     * The entity is captured in the child click listener, so a tap on ll_item opens the function
     * of the item bound in this call; the position parameters are not used.
     */
    private void bindTopItem(ViewHolderHelper viewHolderHelper, FunctionEntity functionEntity, int i) {
        viewHolderHelper.setImageResource(R.id.iv_icon, functionEntity.getIconId())
                .setText(R.id.tv_title, functionEntity.getTitle());
        viewHolderHelper.addOnClickListener(R.id.ll_item);
        viewHolderHelper.setOnItemChildClickListener(((viewGroup, view, i2) -> handleFunctionClick(functionEntity)));
    }

    private void bindListItem(ItemMineFunctionListBinding itemMineFunctionListBinding, FunctionEntity functionEntity, int i) {
        // Only the icon is set in code here, as a background resource; the click listener goes
        // through the binding's clickListener variable.
        itemMineFunctionListBinding.icon.setBackgroundResource(functionEntity.getIconId());
        itemMineFunctionListBinding.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder baseBindViewHolder) {
                handleFunctionClick(functionEntity);
            }
        });
    }

    private void handleOpType(Enums.OpType opType) {
        if (Enums.OpType.NONE == opType) {
            // The two flags clear the current task and start a new one, so the back stack, with
            // this fragment's activity in it, is dropped when the main route opens.
            XbdRouter.build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(getContext());
        }
    }

    private void onUserChanged(Boolean aBoolean) {
        updateUserInfo();
    }

    private void showSwitchRoleDialog(Object object) throws Exception {
        Enums.UserRoleType userRoleType = StorageUtils.getUserRoleType();
        // Any role other than KDY, null included, counts as the non-KDY mode. For example, with
        // KDY stored the dialog names "快递员" as current and "外卖" as the target, and with WMY stored
        // it is the other way round.
        String message = String.format("当前是%s模式，是否切换为%s模式",
                Enums.UserRoleType.KDY == userRoleType ? "快递员" : "外卖"
                , Enums.UserRoleType.KDY == userRoleType ? "外卖" : "快递员"
        );
        // Only the confirm button triggers switchUserRole; cancel passes a null action. The role
        // read before the dialog opened is passed along, not read again on confirm.
        DialogUtils.showContentDialog(getContext(), message, "取消",
                "确认", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> switchUserRole(userRoleType), null
        );
    }

    private void switchUserRole(Enums.UserRoleType userRoleType) {
        // The switch flips the role: KDY goes to WMY, and anything else goes to KDY. The target's
        // numeric value is then sent to the view model, whose op type result is handled in
        // handleOpType.
        Enums.UserRoleType switchType = Enums.UserRoleType.KDY == userRoleType
                ? Enums.UserRoleType.WMY
                : Enums.UserRoleType.KDY;
        getViewModel().requestOpType(switchType.getValue());
    }

    private void openProfileInfo(Object object) throws Exception {
        // This route is opened for a result with request code 1 through the host activity.
        XbdRouter.build("/mine/setting/profileInfo").navigationForResult(getActivity(), 1);
    }

    private void openAppSettings(Object object) throws Exception {
        XbdRouter.build("/mine/setting/app").navigation(getActivity());
    }

    private void openRecharge(Object object) throws Exception {
        XbdRouter.build("/mine/recharge/main").navigation(getActivity());
    }

    private void openPhotoStorage(Object object) throws Exception {
        XbdRouter.build("/home/photo/storage").navigation(getActivity());
    }

    /**
     * The arguments are ignored; every call returns a fresh fragment with no arguments set.
     */
    public static MineFragment newInstance(Object... args) {
        return new MineFragment();
    }

    public final void showRoleLabel() {
        Enums.UserRoleType userRoleType = StorageUtils.getUserRoleType();
        // Roles other than KDY and WMY leave tvRole unchanged.
        if (Enums.UserRoleType.KDY == userRoleType)
            binding.tvRole.setText("快递员");
        else if (Enums.UserRoleType.WMY == userRoleType)
            binding.tvRole.setText("外卖员");
    }

    public final void handleFunctionClick(FunctionEntity functionEntity) {
        if (null == functionEntity)
            return;

        // The switch on a String compares with equals, so a null title throws a
        // NullPointerException here, and titles that match no case do nothing.
        switch (functionEntity.getTitle()) {
            // Both titles open the same sub-account list route.
            case "员工管理":
            case "子账号管理":
                XbdRouter.build("/mine/subAccount/list")
                        .navigation(getActivity());
                break;
            case "实名认证":
                XbdRouter.build("/mine/verify/list")
                        .navigation(getActivity());
                break;
            case "邀请好友":
                String linkB = ConfigUtils.getUrlB();
                // With no configured URL B, the method returns before opening anything;
                // populateTopMenu also hides this entry in that case.
                if (TextUtils.isEmpty(linkB))
                    return;
                MineService.openWebViewWithFlagFromContext(getContext(), linkB, null, false, true, 1);
                break;
            case "使用教程":
                String linkC = ConfigUtils.getUrlC();
                if (!TextUtils.isEmpty(linkC)) {
                    MineService.openWebPageFullScreen(getContext(), linkC, "使用教程", false, false);
                }
                break;
            case "系统设置":
                XbdRouter.build("/mine/setting/system")
                        .navigation(getActivity());
                break;
            case "给个好评":
                AppUtils.openAppMarket(getActivity());
                break;
            case "软件推荐":
                // The share dialog is filled with the configured link, title and description, and
                // the launcher icon as its image; each of the three outcomes only shows a toast.
                ShareEntity shareEntity = ConfigUtils.getShareEntity();

                ShareDialog.Builder builder = new ShareDialog.Builder(getActivity(), ShareDialog.ShareStyle.WECHAT);

                ShareDialog shareDialog = builder.setShareData(
                                shareEntity.getLink(),
                                shareEntity.getTitle(),
                                shareEntity.getDesc(),
                                null, R.mipmap.ic_launcher
                        )

                        .setListener(new UmengShare.OnShareListener() {
                            @Override
                            public void onSucceed(Platform platform) {
                                ToasterHelper.showBlackToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, Throwable error) {
                                ToasterHelper.showBlackToast("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform) {
                                ToasterHelper.showBlackToast("分享取消");
                            }
                        }).create();
                shareDialog.show();
                break;
            case "意见反馈":
                XbdRouter.build("/mine/feedback/main")
                        .navigation(getActivity());
                break;
            case "联系客服":
                XbdRouter.build("/mine/feedback/customerSupport")
                        .navigation(getActivity());
                break;
            case "绑定微信公众号":
                String linkD = ConfigUtils.getUrlD();
                if (!TextUtils.isEmpty(linkD)) {
                    MineService.openWebPageFullScreen(getContext(), linkD, null, false, true);
                }
                break;
            case "软件优势及费用说明":
                String linkA = ConfigUtils.getUrlA();
                if (!TextUtils.isEmpty(linkA)) {
                    MineService.openWebPageFullScreen(getContext(), linkA, null, false, true);
                }
                break;
            case "客户导入":
                XbdRouter.build("/mine/customer/import")
                        .navigation(getActivity());
                break;
            case "相关产品下载":
                // This is the only entry that opens a fixed address, not one read from
                // ConfigUtils, so it needs no empty check.
                MineService.openWebPageFullScreen(getContext(), "https://app-downloads.example/download/index.html",
                        "相关产品下载", false, false);
                break;
        }
    }

    private void onResultReceived(ActivityResult result) {
        int resultCode = result.getResultCode();
        // Only RESULT_OK triggers a reload; cancelled or other results leave the header as it is.
        if (Activity.RESULT_OK == resultCode) {
            refreshData();
        }
    }

    public final void populateTopMenu() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        // With no stored user the top grid keeps its current data, which stays empty on first
        // display.
        if (null == userInfo)
            return;

        final List<FunctionEntity> topMenu = new ArrayList<>();

        // Admin accounts get two extra shortcuts, added before the URL-driven ones. For example,
        // an admin with URL B set but URL C empty sees three items: employee management, real-name
        // verification and invite friends.
        if (userInfo.isAdminAccount()) {
            topMenu.add(new FunctionEntity("员工管理", R.drawable.icon_mine_employee));
            topMenu.add(new FunctionEntity("实名认证", R.drawable.icon_mine_verify));
        }

        if (!TextUtils.isEmpty(ConfigUtils.getUrlB())) {
            topMenu.add(new FunctionEntity("邀请好友", R.drawable.icon_mine_invite));
        }

        if (!TextUtils.isEmpty(ConfigUtils.getUrlC())) {
            topMenu.add(new FunctionEntity("使用教程", R.drawable.icon_mine_tutorial));
        }

        // replaceData swaps the whole list, so calling this again rebuilds the grid and does not
        // append to it.
        topAdapter.replaceData(topMenu);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateUserInfo() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        if (userInfo != null) {
            GlideUtils.loadImageForFragment(this, binding.ivAvatar, userInfo.getAvatar(), R.drawable.icon_mine_avatar);
            // The label compares getType with AccountType.ADMIN, while populateTopMenu uses
            // isAdminAccount; the two checks are kept separately.
            if (Enums.AccountType.ADMIN == userInfo.getType()) {
                binding.tvAccountType.setText("主账号");
            } else {
                binding.tvAccountType.setText("子账号");
            }
            binding.tvNickName.setText(userInfo.getNickname());
            // This overwrites tvAccount, so the phone text set in onResume gives way to the
            // username whenever this method runs after it.
            binding.tvAccount.setText(String.format("账号：%s", userInfo.getUsername()));
            // The amount is formatted by AppHelper.formatDecimalMinScale with 3 as its scale
            // argument before it is shown.
            String formattedAmount = AppHelper.formatDecimalMinScale(userInfo.getAmount(), 3);
            binding.tvWallet.setText(formattedAmount);
            binding.tvPhoto.setText(String.format("%s", userInfo.getPicture()));
        }
    }

    public final void refreshData() {
        // The reload is asynchronous through the view model; the header changes only when
        // getUpdateSuccess emits and onUserChanged runs.
        getViewModel().loadUserInfo();
    }

    // Dividers go between items only, none after the last one.
    public static boolean isNotLastItem(int position, int itemCount) {
        // For example, with 8 items positions 0 to 6 return true and get a divider, and position 7
        // returns false.
        return position != (itemCount - 1);
    }
}
