/*
 * Reports the network type as the shared WidgetGlobal.networkState string. appendList writes
 * prefix, separator, the list's toString and suffix, then returns the builder's whole content; for
 * example, ("a", "=", ";", empty builder, [1, 2]) gives "a=[1, 2];".
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.util.List;

public final class NetworkTypeProvider implements NetworkUtils.NetworkTypeChecker {
    public static String appendList(String prefix, String separator, String suffix, StringBuilder builder, List list) {
        builder.append(prefix);
        builder.append(separator);
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public String checkNetworkType() {
        return WidgetGlobal.networkState;
    }
}
