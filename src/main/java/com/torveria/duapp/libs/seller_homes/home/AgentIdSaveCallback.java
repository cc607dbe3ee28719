package com.torveria.duapp.libs.seller_homes.home;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.DeviceUtils2;

/**
 * <b>类名称：</b>com.torveria.duapp.libs.seller_homes.home.AgentIdSaveCallback<br/>
 */
public final class AgentIdSaveCallback extends ToastErrorCallback {
    @Override
    public final void onSuccess(Object o) {
        // The value must be a String, or this cast throws ClassCastException.
        super.onSuccess((String) o);
        // Runs only after the base success handling; writes null for DW_SELLER_AGENTID.
        DeviceUtils2.put("", "DW_SELLER_AGENTID", (String) null);
    }
}
