/*
 * Receives the country-code list for CountryCodeSelector. It stores the list on the selector, adds
 * one display name per entry and marks the selector loaded.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.model.user.CountryCodeModel;

import api.model.SimpleErrorMsg;

import java.util.List;

/**
 * @功能 区号callback
 */
public final class CountryCodeCallback extends ToastErrorCallback {
    public final CountryCodeSelector host;
    /**
     * Switches both the failure toast and the opening of the picker after a successful load.
     */
    public final boolean showError;

    public CountryCodeCallback(CountryCodeSelector selector, Context context, boolean shouldError) {
        super(context);
        this.host = selector;
        this.showError = shouldError;
    }

    @Override
    public final void onFailed(SimpleErrorMsg errMsg) {
        if (this.showError) {
            String msg = errMsg.msg;
            ToastUtils.showToast(msg);
        }

    }

    @Override
    public final void onSuccess(Object data) {

        // The payload is treated as a List of CountryCodeModel, and that same list becomes
        // selector.countryCodes.
        List dataList = (List)data;
        super.onSuccess(dataList);
        CountryCodeSelector selector = this.host;
        selector.countryCodes = (List) dataList;

        if (dataList != null && !dataList.isEmpty()) {
            for (CountryCodeModel ccModel : selector.countryCodes) {
                // The display text is the name, a space, a plus sign and the code; for example,
                // name "China" with code "86" gives "China +86". Names are appended to the
                // existing list without clearing it.
                String name = ccModel.name + " +" + ccModel.code;
                selector.countryCodeNames.add(name);
            }
        }

        // loaded is set even when the list is null or empty.
        selector.loaded = true;
        if (this.showError) {
            selector.showPicker();
        }

    }


}
