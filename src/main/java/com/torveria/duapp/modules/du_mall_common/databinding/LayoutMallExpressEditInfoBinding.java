package com.torveria.duapp.modules.du_mall_common.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.ClearEditText;

/**
 * The views of layout_mall_express_edit_info that MallExpressEditView looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class LayoutMallExpressEditInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ClearEditText expressNoEt;
    @NonNull
    public final TextView expressType;
    @NonNull
    public final TextView tvExpress;
    @NonNull
    public final TextView tvExpressTitle;
    @NonNull
    public final TextView tvExpressWarn;

    public LayoutMallExpressEditInfoBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText expressNoEt, @NonNull TextView expressType, @NonNull TextView tvExpress, @NonNull TextView tvExpressTitle, @NonNull TextView tvExpressWarn) {
        this.rootView = rootView;
        this.expressNoEt = expressNoEt;
        this.expressType = expressType;
        this.tvExpress = tvExpress;
        this.tvExpressTitle = tvExpressTitle;
        this.tvExpressWarn = tvExpressWarn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
