package com.pelvaren.architecture.router.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's router service that builds the module's main fragment.
 */
public interface IFragmentProvider extends IProvider {

    /**
     * @param args passed unchanged to the fragment
     */
    Fragment createFragment(Object... args);
}
