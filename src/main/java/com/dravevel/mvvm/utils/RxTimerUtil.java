/*
 * Runs delayed, repeating and countdown callbacks with RxJava and delivers every emission on the
 * Android main thread. All three starters store their subscription in one Disposable field, which
 * cancel() disposes. An instance therefore tracks only the most recently started timer, and
 * starting another replaces the reference without stopping the earlier one.
 */
package com.dravevel.mvvm.utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxAndroid定时器工具类
 */
public class RxTimerUtil {


    private Disposable mDisposable;

    /**
     * Calls the action once, with the value 0, after the delay; onComplete then disposes the
     * subscription.
     */
    public void timer(long milliSeconds, final RxAction rxAction) {
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxAction != null) {
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /**
     * Emits 0, 1, 2 and so on, first after delay ms and then every milliSeconds ms. It never
     * completes on its own, so cancel() must be called to stop it.
     */
    public void interval(long delay, long milliSeconds, final RxAction rxAction) {
        Observable.interval(delay, milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxAction != null) {
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Counts down in seconds, and the delay is in seconds too. A call whose second argument is an
     * int picks this overload over the long one. With totalTime 3, the action receives 3, 2 and 1
     * one second apart and then onComplete runs; it never receives 0.
     */
    public void interval(long delay, int totalTime, final RxAction rxAction) {
        mDisposable = Flowable.intervalRange(0, totalTime, delay, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .doOnNext(aLong -> {//每次回调
                    if (rxAction != null) {
                        rxAction.action(totalTime - aLong);
                    }
                })
                .doOnComplete(() -> {//回调后
                    if (rxAction != null) {
                        rxAction.onComplete();
                    }
                })
                .subscribe();  //订阅
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * onComplete has an empty default, and only the countdown interval calls it.
     */
    public interface RxAction {
        void action(long number);

        default void onComplete() {

        }
    }


}
