package com.renrobex.base;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaHelper {
    /**
     * Differs from ioToMainNoError only by the l4 step, whose lambda ignores the error argument e.
     */
    public static <T> Observable<T> ioToMainSafe(Observable<T> source) {
        return source
                .l4(e -> Observable.j2())
                .J5(Schedulers.d())
                .g4(AndroidSchedulers.c());
    }

    /**
     * Same as ioToMainSafe except that Schedulers.g() is used instead of Schedulers.d().
     */
    public static <T> Observable<T> computationToMainSafe(Observable<T> source) {
        return source
                .l4(e -> Observable.j2())
                .J5(Schedulers.g())
                .g4(AndroidSchedulers.c());
    }


    /**
     * 不使用safe错误处理方式
     */
    public static <T> Observable<T> ioToMainNoError(Observable<T> source) {
        return source
                .J5(Schedulers.d())
                .g4(AndroidSchedulers.c());
    }

    /**
     * @param windowMilliSeconds 时间窗口,相同的产生值，会要求它在这个窗口值内不能再出现
     * @param <T>                指定返回类型
     * @return 符合条件的流结果
     */
    public static <T> Observable<T> throttleDuplicates(Observable<T> source, long windowMilliSeconds) {
        // The predicate is true only when both d() results are equal and the a() difference is
        // strictly below the window. With a window of 500, a() values 1000 and 1400 give 400 <
        // 500, so true; 1000 and 1500 give false.
        return source.O6()
                .R1((lastT, nextT) -> {
                    //连续的两个事件必须在相同窗口以内
                    return nextT.d().equals(lastT.d()) && nextT.a() - lastT.a() < windowMilliSeconds;
                })
                .F3(timed -> timed.d());
    }


    /**
     * Same pipeline as throttleDuplicates, packaged as a transformer for compose.
     */
    public static <T> ObservableTransformer<T, T> throttleDuplicatesTransformer(long windowMilliSeconds) {
        return source -> source.O6()
                .R1((lastT, nextT) -> {
                    //连续的两个事件必须在相同窗口以内
                    return nextT.d().equals(lastT.d()) && nextT.a() - lastT.a() < windowMilliSeconds;
                })
                .F3(timed -> timed.d());
    }
}
