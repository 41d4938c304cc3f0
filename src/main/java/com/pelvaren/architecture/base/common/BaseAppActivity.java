/*
 * Base activity that, on creation, either lets initBinding supply the content or sets the layout
 * from getLayoutId, injects ARouter fields, then runs initView, initListener and initData in that
 * order, and registers itself with ActivityManager until onDestroy. It intercepts ACTION_DOWN
 * touches so that a tap outside a focused EditText hides the soft keyboard and clears focus, and
 * can turn that tap into a click. A flag exposed through isAllowCommit is true from onCreate or
 * onResume until onSaveInstanceState. Helper methods build AutoDispose converters tied to this
 * activity's lifecycle.
 */
package com.pelvaren.architecture.base.common;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.renrobex.callhelper.BaseViewLifecycleHelper;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.utils.RxLifecycleUtils;
import com.pelvaren.architecture.utils.ViewUtils;

public abstract class BaseAppActivity extends AppCompatActivity implements IActivity, IBaseView {
    /**
     * Also set true in onCreate, so it already reads true before the first onResume.
     */
    private boolean mAllowCommit;

    private boolean handleTouchDown(MotionEvent ev) {
        // One-element array used as an out-parameter: ViewUtils.findTouchedView returns the
        // touched view and writes a second result into flag[0].
        boolean[] flag = new boolean[1];
        View view = ViewUtils.findTouchedView(this, ev.getX(), ev.getY(), flag);
        // When findTouchedView sets the flag, the keyboard logic is skipped and the touch is
        // dispatched as usual.
        if (flag[0]) {
            return super.dispatchTouchEvent(ev);
        }

        // The tap becomes a click only when the keyboard was actually hidden, a view was found and
        // the subclass opts in. Returning true then consumes the down event, so the view hierarchy
        // never receives it.
        if (hideInputIfNeed(ev, view) && null != view && isViewTriggerClickWhenHideKeyboard(view)) {
            view.performClick();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hook that returns false by default. Subclasses return true for views that should still get a
     * click when the tap on them only closed the keyboard.
     */
    public boolean isViewTriggerClickWhenHideKeyboard(View v) {
        return false;
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Subclasses that override clearFocusOnTouchOutside to return false get plain dispatch for
        // every event.
        if (!clearFocusOnTouchOutside()) {
            return super.dispatchTouchEvent(ev);
        }
        // Only ACTION_DOWN is examined, and move and up events pass straight through, so the
        // keyboard decision is made once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return handleTouchDown(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean clearFocusOnTouchOutside() {
        return true;
    }

    public boolean hideInputIfNeed(MotionEvent ev, View dispatchTouchView) {
        View currentFocusView = getCurrentFocus();
        // Nothing happens unless an EditText holds focus and the touch falls outside it. A touch
        // inside the focused field returns false.
        if (currentFocusView instanceof EditText) {

            if (!ViewUtils.isTouchInView(ev.getX(), ev.getY(), currentFocusView)) {
                // A touch on another EditText keeps the keyboard open and leaves focus handling to
                // the framework.
                if (dispatchTouchView instanceof EditText) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // If the input method service is unavailable, nothing is hidden or cleared, yet
                // true is still returned.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
                    currentFocusView.clearFocus();
                    onClearFocus();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Empty hook, called from hideInputIfNeed right after the keyboard is hidden and the EditText
     * loses focus.
     */
    public void onClearFocus() {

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
        mAllowCommit = true;
        // A layout id of 0 skips content setup, ARouter injection and all three init hooks. The
        // activity is still registered with ActivityManager.
        int layoutResId = getLayoutId();
        if (layoutResId != 0) {
            // initBinding receives null here. When it returns true the content counts as already
            // set, so setContentView is skipped.
            if (!initBinding(null)) {
                setContentView(layoutResId);
            }
            // Injection runs after the content is in place and before initView, so injected fields
            // are ready for the init hooks.
            ARouter.getInstance().inject(this);
            initView();
            initListener();
            initData();
        }

        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Up button acts as back. The result of super is still returned, so this
            // branch does not report the item as handled.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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

    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        // The converter disposes the subscription when the given event arrives. For example,
        // ON_PAUSE ends a stream started in onResume.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }

    public <T> AutoDisposeConverter<T> bindLifecycleToDestroy() {
        // Same as bindLifecycle(Lifecycle.Event.ON_DESTROY).
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @MainThread
    @Override
    public boolean initBinding(View contentView) {
        // Defers to BaseViewLifecycleHelper. A true result tells onCreate that the content view is
        // already set.
        return BaseViewLifecycleHelper.onInterceptTouch(this, contentView);
    }

    @CallSuper
    @MainThread
    @Override
    public void initData() {
        // Each init hook below passes this activity to a different BaseViewLifecycleHelper method,
        // so overrides keep that call through super.
        BaseViewLifecycleHelper.onAttachView(this);
    }

    @CallSuper
    @MainThread
    @Override
    public void initListener() {
        BaseViewLifecycleHelper.onDetachView(this);
    }

    @CallSuper
    @MainThread
    @Override
    public void initView() {
        BaseViewLifecycleHelper.onDestroyView(this);
    }
}
