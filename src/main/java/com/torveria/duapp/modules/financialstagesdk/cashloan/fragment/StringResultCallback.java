/*
 * A network callback for string responses that adds nothing to the base callback. Success runs
 * only the base handling, which is tied to the given fragment through the base constructor, and
 * the response value is unused.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class StringResultCallback extends BaseNetCallback<String> {
    public StringResultCallback(Fragment fragment) {
        super(fragment);
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(String str) {
        super.onSuccess(str);
    }
}
