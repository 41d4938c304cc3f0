package com.pelvaren.architecture.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Supplies the fragments of a paged or tabbed container by position.
 */
public interface FragmentProvider {

    @NonNull
    Fragment getFragment(int position);

    int getCount();
}
