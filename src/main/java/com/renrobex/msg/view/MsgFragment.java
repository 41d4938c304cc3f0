package com.renrobex.msg.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.msg.R;
import com.renrobex.msg.databinding.FragmentMsgBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;

/**
 * Message center tab: one page of messages per message type, switched by the tab bar.
 */
public class MsgFragment extends BaseFragment<FragmentMsgBinding, NoneViewModel> {

    /**
     * Tab titles, in the order of {@link #MESSAGE_TYPES}.
     */
    public static final String[] TAB_TITLES = {"公告", "审核", "提醒", "版本"};

    public static final Enums.MessageType[] MESSAGE_TYPES = {
            Enums.MessageType.ANNOUNCEMENT,
            Enums.MessageType.REVIEW,
            Enums.MessageType.REMINDER,
            Enums.MessageType.VERSION_UPDATE
    };

    /**
     * The arguments of the provider are not used.
     */
    public static MsgFragment newInstance(Object... args) {
        return new MsgFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView() {
        super.initView();
        // A main tab: the toolbar has a title and no way back.
        binding.toolbar.tvTitle.setText("消息");
        binding.toolbar.ivBack.setVisibility(View.GONE);

        final Fragment[] pages = new Fragment[MESSAGE_TYPES.length];
        // All pages stay alive, so switching tabs keeps each list where it was.
        binding.viewPager.setOffscreenPageLimit(MESSAGE_TYPES.length);
        TabBindHelper.bind(binding.tabLayout, binding.viewPager, requireActivity(), TAB_TITLES,
                new FragmentProvider() {
                    @NonNull
                    @Override
                    public Fragment getFragment(int position) {
                        if (pages[position] == null) {
                            pages[position] = MsgListFragment.newInstance(MESSAGE_TYPES[position]);
                        }
                        return pages[position];
                    }

                    @Override
                    public int getCount() {
                        return MESSAGE_TYPES.length;
                    }
                }, null);
    }
}
