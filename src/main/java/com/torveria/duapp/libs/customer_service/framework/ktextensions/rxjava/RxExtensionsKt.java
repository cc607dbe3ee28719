/*
 * Helper that files a disposable under a CompositeDisposableHelper's shared CompositeDisposable.
 */
package com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RxExtensionsKt {
    /**
     * 将{@link Disposable}加入{@link CompositeDisposableHelper}维护的{@link CompositeDisposable}；
     * {@code compositeDisposableHelper}为空时加入新建的{@link CompositeDisposableHelper}
     *
     * @param compositeDisposableHelper 该类中维护了一个{@link CompositeDisposable}
     */
    @NotNull
    public static final void addToComposite(@NotNull Disposable disposable, @Nullable CompositeDisposableHelper compositeDisposableHelper) {
        // With a helper given, the disposable joins that helper's composite, so disposing or
        // clearing that composite later also disposes this one, as in RxJava.
        if (compositeDisposableHelper != null) {
            compositeDisposableHelper.getMCompositeDisposable().add(disposable);
        } else {
            new CompositeDisposableHelper().getMCompositeDisposable().add(disposable);
        }
    }
}
