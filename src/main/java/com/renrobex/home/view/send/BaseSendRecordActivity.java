/*
 * Shared base for screens that list send records in a RecyclerView. Rows can be checked for
 * multi-selection, can show optional sticky batch headers, and offer actions to call, view photos
 * or play a call recording. initView creates the image, media and dialog helpers; subclasses then
 * call setupRecyclerView and supply the footer binder through getBinder and the photo viewer
 * through showPhoto. bindItem fills each row and routes child clicks to onItemClick, which flips a
 * record's check flag, and refreshSelectState then recounts the adapter's list to update the
 * footer. Records are grouped by batch id: compare marks group boundaries and the sticky
 * decoration names groups by the same id.
 */
package com.renrobex.home.view.send;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.utils.SendUtils;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.manager.MediaPlayerManager;
import com.pelvaren.custom.recyclerview.multitype.MultiTypeWrap;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.ui.PlayerDialog;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.ViewBinder;

public abstract class BaseSendRecordActivity<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseActivity<V, VM> {
    /**
     * Set only when addStickyDecoration runs, so it stays null for lists built with showSticky
     * false.
     */
    public PowerfulStickyDecoration stickyDecoration;
    /**
     * Created in setupRecyclerView; bindItem asks it whether a position starts or ends its batch
     * group.
     */
    public MultiTypeWrap<SendRecordEntity> multiTypeWrap;
    public SimpleMultiTypeAdapter<SendRecordEntity> adapter;

    /**
     * These helpers and the result launcher are all created in initView.
     */
    public MediaPlayerManager mediaPlayerManager;
    public PlayerDialog playerDialog;
    public ImageDownloadManager imageDownloadManager;
    public ActivityResultLauncher<Intent> launch;

    /**
     * Orders two records by batch id and gives zero for the same batch; for example, batch 5
     * against batch 7 gives -2, so MultiTypeWrap treats them as different groups.
     */
    public static int compare(SendRecordEntity sendRecordEntity, SendRecordEntity t1) {
        return sendRecordEntity.getBatchId() - t1.getBatchId();
    }

    /**
     * Only the four child ids registered in bindItem reach this handler, and position is the one
     * captured when the row was bound.
     */
    private void onItemClick(SendRecordEntity entity, int position, ViewGroup parent, View itemView,
                             int childId) {
        if (R.id.cl_content == itemView.getId()) {
            entity.setCheck(!entity.isCheck());
            // Only this row is redrawn, and then the footer is recounted from the whole list.
            adapter.notifyItemChanged(position);
            refreshSelectState();
        } else if (R.id.iv_call == itemView.getId()) {
            //打电话
            AppHelper.callPhone(this, entity.getPhoneNo());
        } else if (R.id.iv_photo == itemView.getId()) {
            //查看照片
            showPhoto(entity, imageDownloadManager);
        } else if (R.id.ll_speech == itemView.getId()) {
            //播放录音
            playerDialog.play(entity.getCallRecordingUrl(), false);
        }
    }

    private void bindItem(ViewHolderHelper helper, SendRecordEntity entity, int position) {
        // The head and foot flags come from comparing this record with its neighbours in the
        // adapter's list.
        MultiTypeWrap.ItemViewType viewType = multiTypeWrap.getItemViewType(position, adapter.getDataList());
        // The batch header shows only on the first row of a group, and the divider is hidden on
        // its last row.
        helper.setVisibility(R.id.rl_head, viewType.isHead() ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.view_line, viewType.isFoot() ? View.GONE : View.VISIBLE);

        // The call icon shows only for NORMAL or VIRTUAL phone types; other types hide it.
        helper.setSelected(R.id.ll_select, entity.isCheck())
                .setText(R.id.tv_position, entity.getPlaceName())
                .setText(R.id.tv_user, String.format("操作人：%s", entity.getBatchUser()))
                .setText(R.id.tv_mobile, AppHelper.formatPhone(entity.getPhoneNo()))
                .setVisibility(R.id.iv_call, (Enums.PhoneType.NORMAL == entity.getPhoneType()
                        || Enums.PhoneType.VIRTUAL == entity.getPhoneType()) ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_send_no, entity.getPickupCode());

        // An empty or null waybill number hides the line; otherwise it shows the express name and
        // the number separated by a space.
        if (TextUtils.isEmpty(entity.getWaybillNo())) {
            helper.setVisibility(R.id.tv_waybill_no, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_waybill_no, View.VISIBLE)
                    .setText(R.id.tv_waybill_no, String.format("%s %s", entity.getExpressName(), entity.getWaybillNo()));
        }
        helper.setText(R.id.tv_content, entity.getContent());
        SendUtils.bindSendStatus(entity, helper.getTextView(R.id.tv_status));

        //照片
        if (entity.getImageList() == null || entity.getImageList().isEmpty()) {
            helper.setVisibility(R.id.iv_photo, View.GONE);
        } else {
            helper.setVisibility(R.id.iv_photo, View.VISIBLE);
        }
        //录音
        helper.setVisibility(R.id.iv_speech, TextUtils.isEmpty(entity.getCallRecordingUrl())
                ? View.GONE : View.VISIBLE);
        //通话时长
        if (entity.getCallBill() > 0) {
            // The call duration shows only when it is positive; a value of 35 is shown as "35秒".
            helper.setVisibility(R.id.tv_bill, View.VISIBLE)
                    .setText(R.id.tv_bill, String.format("%s秒", entity.getCallBill()));
        } else {
            helper.setVisibility(R.id.tv_bill, View.GONE);
        }
        //AI
        if (entity.getCallGuessType() > 0) {
            // The AI block shows for any positive guess type; type 1 is drawn in main black, and
            // every other positive type is drawn in red.
            helper.setVisibility(R.id.ll_ai, View.VISIBLE)
                    .setText(R.id.tv_ai_desc, entity.getCallGuessContent())
                    .setTextColor(R.id.tv_ai_desc, CompatUtils.getColor(this,
                            (entity.getCallGuessType() == 1 ? R.color.black_main : R.color.red_FB0303)));
        } else {
            helper.setVisibility(R.id.ll_ai, View.GONE);
        }

        // Widens the tap area of the small icons so they are easier to hit than their drawn size.
        CommonHelper.expandTouchArea(helper.getImageView(R.id.iv_call), 8);
        CommonHelper.expandTouchArea(helper.getImageView(R.id.iv_photo), 6);
        CommonHelper.expandTouchArea(helper.getLinearLayout(R.id.ll_speech), 6);

        helper.addOnClickListener(R.id.cl_content);
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.ll_speech);
        // The listener is set again on every bind, so a recycled holder always acts on the entity
        // and position it currently shows.
        helper.setOnItemChildClickListener((parent, itemView, childId)
                -> onItemClick(entity, position, parent, itemView, childId));
    }

    /**
     * Does nothing when the subclass has no footer binder. The footer uses the value
     * MultiSelectHelper returns rather than the argument. When checked, the count shown is the
     * adapter's item count, and every row is redrawn so its check mark matches.
     */
    public void setAllChecked(boolean checked) {
        ViewBinder binder = getBinder();
        if (null == binder) {
            return;
        }
        checked = MultiSelectHelper.setAllChecked(checked, adapter.getDataList());
        binder.setSelected(R.id.iv_check, checked);
        binder.setText(R.id.tv_total, checked ? String.format("已选(%s)", adapter.getItemCount() + "") : "全选");
        binder.setVisibility(R.id.tv_cancel, checked ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        binder.setEnabled(R.id.btn_submit, checked);
    }

    /**
     * Select-all is set only when every item is checked and the list is not empty; with 3 of 3
     * checked it is set and shows "已选(3)", while with 0 of 0 it is clear, shows "全选" and disables
     * submit.
     */
    public void refreshSelectState() {
        ViewBinder binder = getBinder();
        if (null == binder) {
            return;
        }
        int count = MultiSelectHelper.countChecked(adapter.getDataList());
        boolean selectAll = count == adapter.getItemCount() && count != 0;
        binder.setSelected(R.id.iv_check, selectAll);
        binder.setText(R.id.tv_total, count > 0 ? String.format("已选(%s)", count + "") : "全选");
        binder.setVisibility(R.id.tv_cancel, count == 0 ? View.GONE : View.VISIBLE);
        binder.setEnabled(R.id.btn_submit, count > 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Created before any row can be tapped, because showPhoto receives this instance from
        // onItemClick.
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");
        mediaPlayerManager = new MediaPlayerManager(getApplicationContext(), this);
        playerDialog = new PlayerDialog(this, mediaPlayerManager);
        // Registration happens during creation because an ActivityResult launcher must be
        // registered before the activity reaches the started state.
        launch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                BaseSendRecordActivity::onResult);
    }

    /**
     * Must run before any bind or selection method, because those read adapter and multiTypeWrap
     * without null checks.
     */
    public void setupRecyclerView(@NonNull RecyclerView recyclerView, boolean showSticky) {
        multiTypeWrap = new MultiTypeWrap<>(BaseSendRecordActivity::compare);
        SimpleItemViewBinder<SendRecordEntity> itemViewBinder = new SimpleItemViewBinder<>(
                R.layout.item_send_record_mobile_list, this::bindItem
        );
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SendRecordEntity.class, itemViewBinder);
        recyclerView.setAdapter(adapter);
        // With the animator removed, notifyItemChanged on a check toggle redraws the row in place
        // without the default change animation.
        recyclerView.setItemAnimator(null);
        if (showSticky) {
            addStickyDecoration(recyclerView);
        }
    }

    /**
     * Group names are batch ids as strings, so consecutive records from one batch share a header,
     * and positions past the list end get null.
     */
    public final void addStickyDecoration(@NonNull RecyclerView recyclerView) {
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (position < adapter.getItemCount()) {
                    return adapter.getDataList().get(position).getBatchId() + "";
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (position < adapter.getItemCount()) {
                    View view = getLayoutInflater().inflate(
                            R.layout.sticky_header_send_record,
                            null, false
                    );
                    ((TextView) view.findViewById(R.id.tv_date_time)).setText(
                            adapter.getDataList().get(position).getDate()
                    );
                    ((TextView) view.findViewById(R.id.tv_total)).setText(
                            String.format(
                                    "共 %s 条",
                                    adapter.getDataList().get(position).getBatchRecordNum()
                            )
                    );
                    return view;
                }
                return null;
            }
        }).setGroupBackground(0).setCacheEnable(false).build();
        recyclerView.addItemDecoration(stickyDecoration);
    }

    /**
     * Called from onItemClick when a row's photo icon is tapped.
     */
    public abstract void showPhoto(
            SendRecordEntity entity, ImageDownloadManager imageDownloadManager
    );

    /**
     * May return null, and then setAllChecked and refreshSelectState leave the footer untouched.
     */
    public abstract ViewBinder getBinder();

    public static void onResult(ActivityResult result) {
        result.getResultCode();
    }
}
