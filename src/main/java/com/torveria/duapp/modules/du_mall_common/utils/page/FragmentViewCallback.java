/*
 * Page callback bound to a fragment that reports the fragment's lifecycle as its own; on request
 * it also follows each view lifecycle, so every newly created view triggers onViewCreated through
 * CallbackObserver and FragmentLifecycleObserver.
 */
package com.torveria.duapp.modules.du_mall_common.utils.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class FragmentViewCallback extends PageViewCallback implements LifecycleOwner {

    @NonNull
    public final Fragment fragment;

    public FragmentViewCallback(@NonNull Fragment fragment, boolean isDealWithViewLifecycle) {
        this.fragment = fragment;
        // 绑定fragment生命周期到本地监听器
        observe(getLifecycle());

        // The fragment is the LiveData owner, so this observation ends when the fragment is
        // destroyed.
        if (isDealWithViewLifecycle) {
            // 绑定view生命周期到本地监听器
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, new CallbackObserver(this, 0));
        }
    }

    @Override
    @NonNull
    public final Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }
}
