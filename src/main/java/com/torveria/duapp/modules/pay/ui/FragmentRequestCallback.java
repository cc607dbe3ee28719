/*
 * Request callback tied to a fragment that takes a String reply and adds nothing beyond
 * ToastErrorCallback's own handling.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class FragmentRequestCallback extends ToastErrorCallback<String> {
    public FragmentRequestCallback(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
    }
}
