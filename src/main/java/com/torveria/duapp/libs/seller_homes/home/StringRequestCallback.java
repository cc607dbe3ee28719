package com.torveria.duapp.libs.seller_homes.home;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

/**
 * <b>类名称：</b>com.torveria.duapp.libs.seller_homes.home.StringRequestCallback<br/>
 */
public final class StringRequestCallback extends ToastErrorCallback<String> {

}
