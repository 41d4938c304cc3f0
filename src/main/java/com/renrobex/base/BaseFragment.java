package com.renrobex.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelvaren.architecture.base.common.BaseAppFragment;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;

/**
 * MVVM fragment, the counterpart of {@link BaseActivity}: the view is the data-binding layout of
 * {@link #getLayoutId()}, the view model is the class given as type argument VM, set on the layout
 * variable of {@link #onBindVariableId()} when there is one. The view model's toast and loading
 * events are shown while the fragment's view lives.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseAppFragment {

    protected B binding;
    protected VM viewModel;

    private ProgressDialog loadingDialog;

    /**
     * Inflates the data-binding layout; null (the layout has no binding) lets the base inflate it.
     */
    @Override
    public View createContentView(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        return binding == null ? null : binding.getRoot();
    }

    /**
     * Creates the view model and binds it to the layout.
     */
    @Override
    public boolean initBinding(View contentView) {
        super.initBinding(contentView);
        viewModel = new ViewModelProvider(this, BaseActivity.VIEW_MODEL_FACTORY).get(BaseActivity.<VM>findViewModelClass(getClass()));
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            int variableId = onBindVariableId();
            if (variableId != 0) {
                binding.setVariable(variableId, viewModel);
            }
        }
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), ToasterHelper::showBlackToast);
        viewModel.getLoadingEvent().observe(getViewLifecycleOwner(), this::updateLoading);
        return true;
    }

    /**
     * The BR id of the layout variable that receives the view model; 0 (the default) sets none.
     */
    public int onBindVariableId() {
        return 0;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the current activity, so a recreated view gets a new one.
        updateLoading(false);
        loadingDialog = null;
        super.onDestroyView();
    }

    private void updateLoading(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            if (getActivity() == null) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(getActivity());
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
