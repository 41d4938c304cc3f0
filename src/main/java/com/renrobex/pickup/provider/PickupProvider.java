/*
 * Exposes the pickup screen through a router-registered provider, so other modules get it as a
 * Fragment through the IPickupProvider interface instead of referring to PickupFragment.
 */
package com.renrobex.pickup.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.router.provider.IPickupProvider;
import com.renrobex.pickup.view.PickupFragment;

@Route(path = "/pickup/main/service")
public class PickupProvider implements IPickupProvider {

    @Override
    public Fragment createFragment(Object... args) {
        return PickupFragment.newInstance(args);
    }

    @Override
    public void init(Context context) {
    }
}
