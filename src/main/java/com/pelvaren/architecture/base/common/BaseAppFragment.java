/*
 * Base fragment that builds its root view either from createContentView or by inflating
 * getLayoutId, and detaches that view from any previous parent before returning it to the
 * framework. Once the view exists, onViewCreated runs initBinding, initView, initListener and
 * initData in that order. mContext comes from the host activity in onCreate, where ARouter
 * injection also happens, and onDestroyView clears both mContext and mRootView. A flag exposed
 * through isAllowCommit and AutoDispose converter helpers tie work to the fragment's lifecycle.
 */
package com.pelvaren.architecture.base.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.renrobex.callhelper.BaseViewLifecycleHelper;
import com.pelvaren.architecture.utils.RxLifecycleUtils;

public abstract class BaseAppFragment extends Fragment implements IActivity, IBaseView {
    /**
     * Holds the simple class name of the runtime subclass, not BaseAppFragment, because getClass()
     * is evaluated per instance.
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public View mRootView;
    /**
     * Also set true in onCreate, before any onResume.
     */
    private boolean mAllowCommit;

    /**
     * @deprecated {@link #bindLifecycle(Lifecycle.Event)}
     */
    @Deprecated
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    /**
     * {@link #onResume} 执行后返回true,{@link #onSaveInstanceState} 执行后返回false
     */
    public boolean isAllowCommit() {
        return mAllowCommit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as the context. It is null again after onDestroyView.
        mContext = getActivity();
        mAllowCommit = true;
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null view from createContentView is used first. Otherwise getLayoutId is inflated
        // without attaching to the container, because the framework adds the returned view itself.
        View view = createContentView(inflater.getContext());
        if (null == view) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            mRootView = view;
        }
        // A view can have only one parent, so a returned view that is still attached elsewhere is
        // detached first. Adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Both references are dropped before super, so the fragment holds no link to the destroyed
        // view hierarchy.
        mRootView = null;
        mContext = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAllowCommit = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mAllowCommit = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The boolean from initBinding is ignored here, because the view has already been created.
        initBinding(view);
        initView();
        initListener();
        initData();
    }

    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }

    public <T> AutoDisposeConverter<T> bindLifecycleToDestroy() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @UiThread
    public View createContentView(@NonNull Context context) {
        // The default null makes onCreateView inflate getLayoutId instead.
        return null;
    }

    @Override
    @MainThread
    public boolean initBinding(View contentView) {
        // Passes the fragment and its created root view to BaseViewLifecycleHelper.
        return BaseViewLifecycleHelper.onInterceptTouch(this, contentView);
    }

    @Override
    public void initData() {
        // Overrides that do not call super skip this BaseViewLifecycleHelper call. The same holds
        // for initListener and initView.
        BaseViewLifecycleHelper.onAttachView(this);
    }

    @Override
    public void initListener() {
        BaseViewLifecycleHelper.onDetachView(this);
    }

    @Override
    public void initView() {
        BaseViewLifecycleHelper.onDestroyView(this);
    }
}
