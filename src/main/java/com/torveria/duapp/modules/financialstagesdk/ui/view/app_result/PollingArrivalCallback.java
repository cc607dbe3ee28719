/*
 * Navigation callback that, once the route it was attached to has arrived, finishes the activity
 * hosting an ApplyResultPollingViewNew. It walks the view's context through ContextWrapper base
 * contexts to find an AppCompatActivity and notifies ActivityAop before finishing. It throws
 * IllegalStateException if no such activity is found.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import org.jetbrains.annotations.Nullable;

public final class PollingArrivalCallback extends NavCallback {
    public PollingArrivalCallback(ApplyResultPollingViewNew pollingView) {
        this.pollingView = pollingView;
    }
    
    public final ApplyResultPollingViewNew pollingView;
    
    @Override
    public final void onArrival(@Nullable Postcard postcard) {
        Context context = pollingView.getContext();
        Activity activity = null;
        
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            // A view's context may be a wrapper around the activity; the loop unwraps base
            // contexts until it reaches an AppCompatActivity or a context that is not a wrapper,
            // in which case activity stays null.
            while (context instanceof ContextWrapper) {
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        
        if (activity == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultPollingViewNew", "finishPage");
        activity.finish();
    }
}
