package com.renrobex.base.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.renrobex.base.RxJavaHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * RxJava2 响应式订阅工具类。
 *
 * <h3>功能概览</h3>
 * <ul>
 *   <li>遵循 Android 生命周期自动解绑（基于 AutoDispose，ON_DESTROY 时解绑）</li>
 *   <li>封装常见事件源订阅：Observable、BehaviorSubject、PublishSubject、点击事件、文本变化</li>
 *   <li>统一经由 RxJavaHelper 转换事件流</li>
 *   <li>异常回调为空实现，错误被忽略</li>
 * </ul>
 *
 * <h3>使用示例（Kotlin）</h3>
 * <pre>{@code
 * RxUtils.subscribeObservable(this, observable) { data ->
 *     // 处理回调
 * }
 *
 * RxUtils.subscribeBehavior(this, behaviorSubject) { data ->
 *     // 处理回调
 * }
 *
 * RxUtils.subscribeClicks(this, view) {
 *     // 点击回调（800ms 时间窗）
 * }
 *
 * RxUtils.subscribeTextChanges(this, editText) { value ->
 *     // 文本变化
 * }
 * }</pre>
 */
public class RxUtils {

    /**
     * 订阅普通 Observable。
     *
     * @param owner     生命周期持有者（如 Activity、Fragment、LifecycleOwner）
     * @param observable RxJava2 的 Observable 对象
     * @param onNext    正常消息回调
     * @param <T>       消息类型
     */
    public static <T> void subscribeObservable(final LifecycleOwner owner, final Observable<T> observable, Consumer<T> onNext) {
        // The owner and ON_DESTROY go to the AutoDispose scope provider, tying this chain to that
        // owner's destroy event. The second consumer is the empty onObservableError, so failures
        // are not logged.
        observable.compose(RxJavaHelper::ioToMainSafe).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY))).subscribe(onNext, RxUtils::onObservableError);
    }

    /**
     * 订阅 BehaviorSubject。
     *
     * @param <T> 消息类型
     */
    public static <T> void subscribeBehavior(final LifecycleOwner owner, final BehaviorSubject<T> behaviorSubject, Consumer<T> onNext) {
        // This is the same chain as subscribeObservable. A BehaviorSubject replays its latest
        // value to a new subscriber, so onNext may run right after this call.
        behaviorSubject.compose(RxJavaHelper::ioToMainSafe).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY))).subscribe(onNext, RxUtils::onBehaviorError);
    }

    /**
     * 订阅 PublishSubject。
     *
     * @param <T> 消息类型
     */
    public static <T> void subscribePublish(final LifecycleOwner owner, final PublishSubject<T> publishSubject, Consumer<T> onNext) {
        // A PublishSubject does not replay, so values emitted before this call are never delivered
        // here.
        publishSubject.compose(RxJavaHelper::ioToMainSafe).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY))).subscribe(onNext, RxUtils::onPublishError);
    }

    /**
     * 订阅点击事件。
     * <p>点击事件按 800 毫秒时间窗处理，避免频繁触发。</p>
     *
     * @param owner 生命周期持有者
     * @param view  目标视图
     */
    public static void subscribeClicks(final LifecycleOwner owner, @NonNull final View view, Consumer<Object> onNext) {
        // 800 MILLISECONDS sets the click time window. Unlike the Observable and Subject variants,
        // no RxJavaHelper step is applied.
        RxView.clicks(view).throttleFirst(800, TimeUnit.MILLISECONDS).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY))).subscribe(o -> {
                    try {
                        onNext.accept(o);
                    } catch (Exception e) {
                        onClickError(e);
                    }
                }, RxUtils::onClickError);
    }

    /**
     * 订阅文本变化事件。
     *
     * @param owner 生命周期持有者
     * @param textView 目标 TextView
     */
    public static void subscribeTextChanges(final LifecycleOwner owner,
                                            @NonNull final TextView textView, Consumer<CharSequence> onNext) {
        // Text changes are not routed through RxJavaHelper and have no time window.
        RxTextView.textChanges(textView).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY))).subscribe(onNext, RxUtils::onTextError);
    }

    /**
     * Observable 异常回调（空实现）。
     */
    public static void onObservableError(Throwable throwable) throws Exception {
	}

    /**
     * BehaviorSubject 异常回调（空实现）。
     */
    public static void onBehaviorError(Throwable throwable) throws Exception {
	}

    /**
     * PublishSubject 异常回调（空实现）。
     */
    public static void onPublishError(Throwable throwable) throws Exception {
	}

    /**
     * 点击事件异常回调（空实现）。
     */
    public static void onClickError(Throwable throwable) throws Exception {
	}

    /**
     * 文本变化异常回调（空实现）。
     */
    public static void onTextError(Throwable throwable) throws Exception {
	}
}
