/*
 * Shows a loading dialog tagged with dialogTag when the request starts, and dismisses it after a
 * business error or a success. The dialog is found again by tag through the activity's fragment
 * manager rather than kept as a reference. Each step runs only while the holder is safe and its
 * context is a FragmentActivity.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.utils.LoadingDialogHelper;

import api.model.SimpleErrorMsg;

public class DialogFragmentCallback<T> extends BaseNetCallback<T> {


    public DialogFragmentCallback(Context context) {
        super(context);
    }

    /**
     * These public fields must be set before onStart runs, because the same dialogTag is used both
     * to show the dialog and later to find it.
     */
    public boolean cancelable;
    public String message;
    public String dialogTag;
    @Override
    public void onBzError(SimpleErrorMsg<T> error) {
        super.onBzError(error);
        if (holder.isSafety() && holder.getSafetyContext() instanceof FragmentActivity){
            // If the tag lookup finds nothing, or finds something that is not a DialogFragment,
            // the screen is left unchanged.
            Fragment fragment = ((FragmentActivity) holder.getSafetyContext()).getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (fragment instanceof DialogFragment){
                ((DialogFragment) fragment).dismiss();
            }
        }
    }

    @CallSuper
    @Override
    public final void onStart() {
        // Runs the base onStart first, so isNetError is cleared before the dialog appears.
        super.onStart();

        if (holder.isSafety() && holder.getSafetyContext() instanceof FragmentActivity) {
            LoadingDialogHelper.showLoadingDialog((FragmentActivity) holder.getSafetyContext(), cancelable, message, dialogTag);
        }
    }

    @Override
    public void onSuccess(T data) {
        super.onSuccess(data);
        if (holder.isSafety() && holder.getSafetyContext() instanceof FragmentActivity){
            Fragment fragment = ((FragmentActivity) holder.getSafetyContext()).getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (fragment instanceof DialogFragment){
                ((DialogFragment) fragment).dismiss();
            }
        }
    }
}
