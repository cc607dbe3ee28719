/*
 * Widget allow filter that gates two store and topic pairs with one fixed flag: du-prd with the
 * abtest results topic, and du-dev with du-dev. Every other pair is allowed.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.widgetcollect.WidgetAllowFilter;

public final class SlsAllowFilter implements WidgetAllowFilter {
    public final boolean allowed;

    public SlsAllowFilter(boolean z) {
        this.allowed = z;
    }

    @Override // com.torveria.duapp.libs.widgetcollect.WidgetAllowFilter
    public final boolean allowed(String str, String str2) {
        if ("du-prd".equals(str) && "bigdata_abtest_upgrade_results_client".equals(str2)) {
            return this.allowed;
        }
        if ("du-dev".equals(str) && "du-dev".equals(str2)) {
            return this.allowed;
        }
        return true;
    }
}
