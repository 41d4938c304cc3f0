/*
 * Exposed through ARouter at a route path; init does nothing, and createFragment passes its
 * arguments unchanged to MineFragment.newInstance, giving a new fragment on each call.
 */
package com.renrobex.mine.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.router.provider.IMineProvider;
import com.renrobex.mine.view.mine.MineFragment;

@Route(path = "/mine/main/service")
public class MIneProvider implements IMineProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment createFragment(Object... args) {
        return MineFragment.newInstance(args);
    }
}
