package com.renrobex.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvaren.architecture.base.common.BaseAppActivity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVVM activity: the content is the data-binding layout of {@link #getLayoutId()}, the view model
 * is the class given as type argument VM, created with a {@link BaseRepository}. When
 * {@link #onBindVariableId()} names a layout variable, the view model is set on it. The view
 * model's toast and loading events are shown while the activity lives.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseAppActivity {

    /**
     * Creates every view model from its public constructor taking a BaseRepository.
     */
    static final ViewModelProvider.Factory VIEW_MODEL_FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                return modelClass.getConstructor(BaseRepository.class).newInstance(new BaseRepository());
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create " + modelClass.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + modelClass.getName(), e);
            }
        }
    };

    protected B binding;
    protected VM viewModel;

    private ProgressDialog loadingDialog;

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPressed(this);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the data-binding layout as content and creates the view model. Always returns true, as
     * the content is set here.
     */
    @Override
    public boolean initBinding(View contentView) {
        super.initBinding(contentView);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = new ViewModelProvider(this, VIEW_MODEL_FACTORY).get(BaseActivity.<VM>findViewModelClass(getClass()));
        if (binding != null) {
            binding.setLifecycleOwner(this);
            int variableId = onBindVariableId();
            if (variableId != 0) {
                binding.setVariable(variableId, viewModel);
            }
        }
        viewModel.getToastEvent().observe(this, ToasterHelper::showBlackToast);
        viewModel.getLoadingEvent().observe(this, this::updateLoading);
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

    /**
     * Called for the system back action. By default it goes back as without this class (the
     * activity finishes); override it to intercept back.
     */
    public void handleBackPressed(OnBackPressedCallback callback) {
        callback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        callback.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        updateLoading(false);
        super.onDestroy();
    }

    protected void updateLoading(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The first BaseViewModel subclass given as type argument in the superclass chain of clazz;
     * NoneViewModel when there is none.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> findViewModelClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<T>) argument;
                }
            }
        }
        return (Class<T>) NoneViewModel.class;
    }
}
