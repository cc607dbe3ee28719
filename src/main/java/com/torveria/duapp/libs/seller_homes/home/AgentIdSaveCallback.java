package com.torveria.duapp.libs.seller_homes.home;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.MmkvUtils;

/**
 * <b>类名称：</b>com.torveria.duapp.libs.seller_homes.home.AgentIdSaveCallback<br/>
 */
public final class AgentIdSaveCallback extends ToastErrorCallback {
    @Override
    public final void onSuccess(Object o) {
        // The value must be a String, or this cast throws ClassCastException.
        super.onSuccess((String) o);
        // Runs only after the base success handling; clears DW_SELLER_AGENTID (an empty string).
        MmkvUtils.put("", "DW_SELLER_AGENTID", (String) null);
    }
}
