package com.pelvaren.custom.recyclerview.multitype.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Creates the view shown in place of the list when an adapter has no data.
 */
public interface EmptyBinder {

    @NonNull
    View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}
