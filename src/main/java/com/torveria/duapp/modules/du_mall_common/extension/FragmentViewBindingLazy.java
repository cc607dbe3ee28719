/*
 * Lazy holder for a fragment's view binding. The first getValue gets a LayoutInflater from the
 * fragment's activity, passes it to the supplied factory and caches the binding it returns. If
 * getting the inflater throws, the error is logged, and a toast naming the fragment class is shown
 * when EnvFlags is on. The application context then supplies the inflater instead, so a binding is
 * still produced.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.Utils;
import com.torveria.duapp.common.utils.ToastUtils;

import app.debug.EnvFlags;
import app.log2.AppLogger;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentViewBindingLazy<T extends ViewBinding> implements Lazy<T> {
    @NotNull
    public final Fragment fragment;
    @NotNull
    public final Function1<LayoutInflater, T> bindingFactory;
    @Nullable
    public T binding;

    public FragmentViewBindingLazy(@NotNull Fragment fragment, @NotNull Function1<? super LayoutInflater, ? extends T> function1) {
        this.fragment = fragment;
        this.bindingFactory = (Function1<LayoutInflater, T>) function1;
    }

    /**
     * True only after getValue has stored a binding. A factory that returns null leaves this
     * false, and the next getValue calls the factory again.
     */
    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.binding != null;
    }

    @Override // kotlin.Lazy
    public final T getValue() {
        Object obj;
        Fragment fragment = this.fragment;
        ViewBinding current = this.binding;
        if (current == null) {
            try {
                Result.Companion companion = Result.Companion;
                // obj holds either the inflater or a Result.Failure wrapping what was thrown, for
                // example when getActivity() returns null because the fragment is not attached.
                obj = LayoutInflater.from(fragment.getActivity());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                obj = ResultKt.createFailure(th);
            }
            Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
            if (error != null) {
                if (EnvFlags.enabled) {
                    ToastUtils.show(fragment.getClass().getSimpleName() + " 的 LayoutInflater 失败, 请检查 Fragment 是否正确初始化");
                }
                AppLogger.errorWithThrowable(ExceptionsKt.stackTraceToString(error), error);
                // Fall back to the application context when the fragment has no activity yet
                obj = LayoutInflater.from(Utils.getApp());
            }
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            current = this.bindingFactory.invoke(layoutInflater);
            this.binding = (T) current;
        }
        return (T) current;
    }
}
