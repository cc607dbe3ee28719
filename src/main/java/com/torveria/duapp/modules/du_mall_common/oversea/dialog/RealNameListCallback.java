/*
 * Network callback that fills the real-name selection dialog with payers. Both the error path and
 * the success path let the base class run first, then stop if the dialog fragment is no longer
 * alive so no views are touched after it is gone. A null list shows the error view and an empty
 * list shows the custom empty view. A non-empty list gets a selected entry, is copied into the
 * dialog's payers list and is handed to the adapter.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel;

import api.model.SimpleErrorMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class RealNameListCallback extends ToastErrorCallback<List<OverseaPayerModel>> {
    public final OverseaSelectRealNameDialog dialog;

    public RealNameListCallback(OverseaSelectRealNameDialog overseaSelectRealNameDialog) {
        super(overseaSelectRealNameDialog);
        this.dialog = overseaSelectRealNameDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<List<OverseaPayerModel>> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        if (!ViewAliveKt.isFragmentAlive(this.dialog)) {
            return;
        }
        // The error view is shown only while the fragment is alive.
        this.dialog.showErrorView();
    }

    @Override
    public final void onSuccess(List<OverseaPayerModel> list) {
        super.onSuccess(list);
        OverseaSelectRealNameDialog overseaSelectRealNameDialog = this.dialog;
        if (!ViewAliveKt.isFragmentAlive(overseaSelectRealNameDialog)) {
            return;
        }
        // Null and empty are handled differently: null is treated as an error, while an empty list
        // is a valid result shown as the empty view.
        if (list == null) {
            overseaSelectRealNameDialog.showErrorView();
        } else if (!list.isEmpty()) {
            // The placeholder switches to its target view before the list content is set.
            overseaSelectRealNameDialog.binding.placeHolder.showTargetView();
            // select the previously chosen payer, falling back to the first one
            Iterator it = list.iterator();
            Object found;
            Object selected = null;
            // Finds the first payer whose id equals getPayerId(); a payer with a null id never
            // matches. Example: ids [5, 9] with payer id 9 stops on the second payer, while payer
            // id 3 matches none and leaves found null.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                Long id = ((OverseaPayerModel) found).getId();
                if (id != null && id.longValue() == overseaSelectRealNameDialog.getPayerId()) {
                    break;
                }
            }
            OverseaPayerModel foundModel = (OverseaPayerModel) found;
            if (foundModel != null) {
                foundModel.setSelected(true);
                // Unit only records that a match was found, so the fallback below is skipped.
                selected = Unit.INSTANCE;
            }
            if (selected == null) {
                // Fallback when nothing matched: with ids [5, 9] and payer id 3, the payer with id
                // 5 is selected.
                OverseaPayerModel overseaPayerModel = (OverseaPayerModel) CollectionsKt.firstOrNull(list);
                if (overseaPayerModel != null) {
                    overseaPayerModel.setSelected(true);
                }
            }
            ArrayList arrayList = overseaSelectRealNameDialog.getPayers();
            // The list returned by getPayers is cleared and refilled rather than replaced, then
            // passed to the adapter.
            arrayList.clear();
            arrayList.addAll((Collection) list);
            overseaSelectRealNameDialog.getAdapter().setItems(arrayList);
        } else {
            // Reached only for a non-null, empty list.
            overseaSelectRealNameDialog.showCustomEmptyView();
        }
    }
}
