/*
 * Network callback for a request that returns a string and is tied to a fragment; on success it
 * defers entirely to the base handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class StringResultCallback extends BaseNetCallback<String> {

    public StringResultCallback(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
    }
}
