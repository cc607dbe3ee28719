/*
 * Handles the response of a component submit request for the identity page, using the
 * loading-dialog behaviour of its base callback and handing a non-null result back to the
 * fragment.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class ComponentResultCallback extends DialogLoadingCallback<ComponentSubmitModel> {

    public final IdentityAuthFragment fragment;

    public ComponentResultCallback(FragmentActivity activity,
                                   IdentityAuthFragment fragment) {
        super(activity, false);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ComponentSubmitModel data) {
        // The base handler runs first, and a null body is then ignored, so the fragment only
        // receives a real model.
        super.onSuccess(data);
        if (data != null) {
            fragment.onComponentSubmitted(data);
        }
    }

}
