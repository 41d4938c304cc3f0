package com.renrobex.msg.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.router.provider.IMsgProvider;
import com.renrobex.msg.view.MsgFragment;

/**
 * Router service of the message module: builds the message tab of the main screen.
 */
@Route(path = "/msg/main/service")
public class MsgProvider implements IMsgProvider {

    @Override
    public Fragment createFragment(Object... args) {
        return MsgFragment.newInstance(args);
    }

    @Override
    public void init(Context context) {
    }
}
