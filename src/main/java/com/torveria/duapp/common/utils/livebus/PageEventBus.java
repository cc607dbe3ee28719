/*
 * Keeps one PageEventSender per ViewModelStoreOwner by storing it as a ViewModel.
 * getInstanceFromContext narrows a Context to an activity. getInstanceFromOwner then asks
 * ViewModelProvider with FACTORY, which returns the instance already in that owner's store or
 * builds a new one.
 */
package com.torveria.duapp.common.utils.livebus;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.livebus.PageEventSender;

public class PageEventBus extends PageEventSender {

    public static PageEventBus getInstanceFromOwner(@NonNull ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, FACTORY).get(PageEventBus.class);
    }

    @NonNull
    public static PageEventBus getInstanceFromContext(@NonNull Context context) {
        // Any ComponentActivity passes this check, FragmentActivity included. Other contexts, such
        // as an application context, throw.
        if (context instanceof ComponentActivity) {
            return getInstanceFromOwner((ComponentActivity) context);
        }
        throw new IllegalArgumentException("context must be FragmentActivity, please check it");
    }

    /**
     * modelClass is ignored and a PageEventBus is always built, so this factory suits only
     * requests for PageEventBus.class.
     */
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PageEventBus();
        }
    };

}
