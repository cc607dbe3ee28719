/*
 * Forwards a pick in the correction list to CorrectionViewEngine.updateSelection with the chosen
 * index and true. It passes the adapter's full current item list, so the engine works from the
 * adapter's contents at the time of the tap.
 */
package com.torveria.duapp.modules.mall_seller.correction;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

public final class CorrectionListPositionListener implements OnItemSelectedListener {
    public final CorrectionViewEngine viewEngine;
    public final NormalModuleAdapter adapter;

    public CorrectionListPositionListener(NormalModuleAdapter adapter, CorrectionViewEngine viewEngine) {
        this.viewEngine = viewEngine;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(int position) {
        viewEngine.updateSelection(this.adapter.itemList(), position, true);
    }
}
