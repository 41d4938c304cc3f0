/*
 * Shows a detail page of send statistics: a flat grid of totals above a vertical list of groups,
 * where each group row holds its own nested three-column grid. initView reads the stat type from
 * the intent, sets the title and builds both adapters through initLists. initData then subscribes
 * onStatLoaded to the view model's send-stat data and calls loadStat, which passes the intent's
 * date filters along with the stat type. Each result replaces the grid with the top-level list and
 * the group list with either the user groups or the place groups, depending on statType. Because
 * onStatLoaded writes straight into the adapters, initLists must have run before any result
 * arrives.
 */
package com.renrobex.home.view.stat;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.stat.SendStatEntity;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendStatDetailBinding;
import com.renrobex.home.viewmodel.stat.SendStatViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.BaseMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/statDetail/send")
public class SendStatDetailActivity extends BaseActivity<ActivitySendStatDetailBinding, SendStatViewModel> {

    // 1: details by account, 2: details by address
    public int statType = 0;
    /**
     * Feeds the top grid with the top-level totals of each result.
     */
    public SimpleMultiTypeAdapter<SendStatEntity.StatDTO> statDtoAdapter;
    /**
     * Feeds the vertical list, whose rows each hold a nested grid.
     */
    public SimpleMultiTypeAdapter<SendStatEntity.StatInfo> statInfoAdapter;

    public final void initLists() {
        statDtoAdapter = new SimpleMultiTypeAdapter<>();
        statDtoAdapter.register(SendStatEntity.StatDTO.class, createDtoBinder());
        // This one decoration instance is also added to every nested grid in bindStatInfoHolder,
        // so the top grid and the nested grids get the same spacing.
        GridItemDecoration statDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_6), (int) getResources().getDimension(R.dimen.m_dp_10));
        binding.recyclerViewGrid.addItemDecoration(statDecoration);
        binding.recyclerViewGrid.setAdapter(statDtoAdapter);
        // With no item animator, each full data replacement redraws without change animations.
        binding.recyclerViewGrid.setItemAnimator(null);

        SimpleItemViewBinder<SendStatEntity.StatInfo> infoBinder = new SimpleItemViewBinder<>(R.layout.item_send_stat_detail_list, (helper, item, position) -> {
            bindStatInfoHolder(statDecoration, helper, item, position);
        });
        statInfoAdapter = new SimpleMultiTypeAdapter<>();
        statInfoAdapter.register(SendStatEntity.StatInfo.class, infoBinder);
        // Space below every item except the last one
        DividerSpaceDecoration decoration = new DividerSpaceDecoration((position, count, outRect) -> {
            // With 4 items, positions 0 to 2 get bottom spacing and position 3 gets none, so the
            // list ends flush.
            if (position != count - 1) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_14);
            }
        });
        binding.recyclerViewList.addItemDecoration(decoration);
        binding.recyclerViewList.setAdapter(statInfoAdapter);
        binding.recyclerViewList.setItemAnimator(null);
    }

    /**
     * The nested grid is set up only while its adapter is still null, which is once per recycled
     * holder. Later binds only swap data, so decorations are not stacked up again on each rebind.
     */
    private void bindStatInfoHolder(GridItemDecoration decoration, ViewHolderHelper holder, SendStatEntity.StatInfo item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_list);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.addItemDecoration(decoration);
            SimpleMultiTypeAdapter<SendStatEntity.StatDTO> adapter = new SimpleMultiTypeAdapter<>();
            adapter.register(SendStatEntity.StatDTO.class, createDtoBinder());
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView.getAdapter() instanceof SimpleMultiTypeAdapter) {
            ((SimpleMultiTypeAdapter<SendStatEntity.StatDTO>) recyclerView.getAdapter()).replaceData(item.getSendStatList());
        }
    }

    /**
     * Shared by the top grid and every nested grid through createDtoBinder; the count is turned
     * into text by concatenating it with an empty string.
     */
    public static void bindStatDtoHolder(ViewHolderHelper holder, SendStatEntity.StatDTO item, int position) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_total, item.getNum() + "");
    }

    /**
     * Only the extras actually present are put into the request, so a missing filter is left out
     * rather than sent as a default.
     */
    public void loadStat() {
        Map<String, Object> params = new HashMap<>();
        if (getIntent().hasExtra("date_type") == true) {
            params.put("date_type", getIntent().getIntExtra("date_type", 0));
        }
        if (getIntent().hasExtra("start_time") == true) {
            params.put("start_time", getIntent().getStringExtra("start_time"));
        }
        if (getIntent().hasExtra("end_time") == true) {
            params.put("end_time", getIntent().getStringExtra("end_time"));
        }

        getViewModel().loadSendStat(params, statType);
    }

    @Override
    public void initData() {
        super.initData();
        // Each emitted result goes to onStatLoaded; the subscription is made before loadStat
        // starts the request.
        getViewModel().getSendStat().observe(this, this::onStatLoaded);
        loadStat();
    }

    private void onStatLoaded(SendStatEntity data) {
        // A null result leaves both lists as they were. For a statType other than 1 or 2, only the
        // top grid is filled.
        if (data != null) {
            statDtoAdapter.replaceData(data.getSendStatList());
            if (statType == 1) {
                statInfoAdapter.replaceData(data.getUser().getList());
            } else if (statType == 2) {
                statInfoAdapter.replaceData(data.getPlace().getList());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further taps for 800 ms after a tap that is let through, and
        // bindLifecycle ties the subscription to this screen's lifecycle.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
    }

    private void onBackClick(Object vo) throws Exception {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to 0 when the extra is missing, which leaves the default title and keeps the
        // group list empty.
        statType = getIntent().getIntExtra("INTENT_KEY_STAT_TYPE", 0);
        if (statType == 1) {
            binding.titleBar.titleView.setText("按账号详情");
        } else if (statType == 2) {
            binding.titleBar.titleView.setText("按地址详情");
        }
        initLists();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_stat_detail;
    }

    /**
     * Returns a new binder on each call, so the top grid and each nested grid get separate binder
     * instances.
     */
    public final SimpleItemViewBinder<SendStatEntity.StatDTO> createDtoBinder() {
        return new SimpleItemViewBinder<>(R.layout.item_stat_grid_list,
                (holder, item, position) -> bindStatDtoHolder(holder, item, position));
    }
}
