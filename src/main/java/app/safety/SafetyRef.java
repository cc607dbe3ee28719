/*
 * Holds a weak reference to an Android component and hands out a Context only while that component
 * is still reachable and alive. The liveness rules come from SafetyUtil, and isSafety delegates to
 * isObjectSafe, so a cleared reference reports false.
 */
package app.safety;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 基于弱引用封装一层安全检查逻辑
 */
public final class SafetyRef<T> extends WeakReference<T> implements SafetyCheckable {

    /**
     * The unchecked cast accepts any object; an unsupported type is only noticed when
     * getSafetyContext or isSafety inspects it.
     */
    public SafetyRef(Object o) {
        super((T) o);
    }

    /**
     * 获取安全的Context
     */
    public final Context getSafetyContext() {
        Context context = null;
        T t = get();
        if (t != null) {
            try {
                // A wrapper whose base context is a live Activity is unwrapped, so the Activity
                // itself is returned rather than the wrapper.
                if (t instanceof ContextWrapper && ((ContextWrapper) t).getBaseContext() instanceof Activity && SafetyUtil.isActivityAlive((Activity) ((ContextWrapper) t).getBaseContext())) {
                    context = ((ContextWrapper) t).getBaseContext();
                } else if (t instanceof Activity && SafetyUtil.isActivityAlive((Activity) t)) {
                    context = (Activity) t;
                } else if (t instanceof Service && SafetyUtil.isServiceRunning((Service) t)) {
                    context = (Service) t;
                } else if (t instanceof Fragment && SafetyUtil.isFragmentAlive((Fragment) t)) {
                    context = ((android.app.Fragment) t).getActivity();
                } else if (t instanceof androidx.fragment.app.Fragment && SafetyUtil.isSupportFragmentAlive((androidx.fragment.app.Fragment) t)) {
                    context = ((androidx.fragment.app.Fragment) t).getActivity();
                } else if (t instanceof View && SafetyUtil.isViewAlive((View) t)) {
                    context = ((View) t).getContext();
                } else {
                    // Dead components and unsupported types both reach this throw, and the catch
                    // below swallows it, so the caller gets null rather than an exception.
                    throw new IllegalArgumentException("SafetyUtil.getSafetyContext error,illegal reference:" + t);
                }
            } catch (Exception ignored) {
            }
        }
        return context;
    }

    @Override
    public final boolean isSafety() {
        return SafetyUtil.isObjectSafe(get());
    }
}
