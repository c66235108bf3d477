package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for RxLife's {@code com.rxjava.rxlife.RxLife} (RxLife is not served), over RxJava 3,
 * RxAndroid and AndroidX Lifecycle. {@code observable.to(RxLife.toMain(owner))} gives an
 * {@link ObservableLife} whose callbacks run on the Android main thread and whose subscription is
 * disposed when the owner's lifecycle reaches ON_DESTROY.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
