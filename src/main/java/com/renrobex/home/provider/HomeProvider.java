/*
 * Registers a router service that builds the home fragment, and createFragment forwards its
 * arguments unchanged to HomeFragment.newInstance.
 */
package com.renrobex.home.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.router.provider.IHomeProvider;
import com.renrobex.home.view.home.HomeFragment;

@Route(path = "/home/main/service")
public class HomeProvider implements IHomeProvider {

    @Override
    public Fragment createFragment(Object... args) {
        return HomeFragment.newInstance(args);
    }

    /**
     * Nothing is set up on init.
     */
    @Override
    public void init(Context context) {

    }
}
