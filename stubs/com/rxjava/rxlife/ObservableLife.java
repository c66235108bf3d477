package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for RxLife's {@code com.rxjava.rxlife.ObservableLife} (RxLife is not served). Its
 * subscribe observes on the Android main thread and disposes the subscription when the owner's
 * lifecycle reaches ON_DESTROY (at once if it is already destroyed). The lifecycle observer is
 * removed again when the stream ends.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        final Lifecycle lifecycle = owner.getLifecycle();
        final CompositeDisposable holder = new CompositeDisposable();
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                holder.dispose();
            }
        };
        lifecycle.addObserver(observer);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            holder.dispose();
        }
        holder.add(upstream.observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> lifecycle.removeObserver(observer))
                .subscribe(onNext, onError));
        return holder;
    }
}
