package com.renrobex.base;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaHelper {
    /**
     * Differs from ioToMainNoError only by the onErrorResumeNext step, whose lambda ignores the error argument e.
     */
    public static <T> Observable<T> ioToMainSafe(Observable<T> source) {
        return source
                .onErrorResumeNext((Throwable e) -> Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as ioToMainSafe except that Schedulers.computation() is used instead of Schedulers.io().
     */
    public static <T> Observable<T> computationToMainSafe(Observable<T> source) {
        return source
                .onErrorResumeNext((Throwable e) -> Observable.empty())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 不使用safe错误处理方式
     */
    public static <T> Observable<T> ioToMainNoError(Observable<T> source) {
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param windowMilliSeconds 时间窗口,相同的产生值，会要求它在这个窗口值内不能再出现
     * @param <T>                指定返回类型
     * @return 符合条件的流结果
     */
    public static <T> Observable<T> throttleDuplicates(Observable<T> source, long windowMilliSeconds) {
        // The predicate is true only when both value() results are equal and the time() difference is
        // strictly below the window. With a window of 500, time() values 1000 and 1400 give 400 <
        // 500, so true; 1000 and 1500 give false.
        return source.timestamp()
                .distinctUntilChanged((lastT, nextT) -> {
                    //连续的两个事件必须在相同窗口以内
                    return nextT.value().equals(lastT.value()) && nextT.time() - lastT.time() < windowMilliSeconds;
                })
                .map(timed -> timed.value());
    }


    /**
     * Same pipeline as throttleDuplicates, packaged as a transformer for compose.
     */
    public static <T> ObservableTransformer<T, T> throttleDuplicatesTransformer(long windowMilliSeconds) {
        return source -> source.timestamp()
                .distinctUntilChanged((lastT, nextT) -> {
                    //连续的两个事件必须在相同窗口以内
                    return nextT.value().equals(lastT.value()) && nextT.time() - lastT.time() < windowMilliSeconds;
                })
                .map(timed -> timed.value());
    }
}
