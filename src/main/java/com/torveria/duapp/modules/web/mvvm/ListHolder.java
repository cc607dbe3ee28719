/*
 * Keeps a list of observer functions, adding each one when it is registered and binding it to the
 * owner's lifecycle through a LiveEventObserver.
 */
package com.torveria.duapp.modules.web.mvvm;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ListHolder<T> {

    /**
     * Holds the registered observer functions themselves; the same observer added twice appears
     * twice.
     */
    @NotNull
    public final ArrayList items = new ArrayList();

    /**
     * Adds observer to the items until owner is destroyed (LiveEventObserver removes it then).
     */
    @SuppressWarnings("unchecked")
    public final void observe(@NotNull LifecycleOwner owner, @NotNull Function1<? super T, Unit> observer) {
        items.add(observer);
        owner.getLifecycle().addObserver(new LiveEventObserver((ListHolder) this, (Function1) observer));
    }
}
