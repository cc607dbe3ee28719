package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.bigkoo.pickerview.lib.WheelView;

/**
 * MallPicker's sheet (layout_mall_picker): the three wheels in optionsPicker and the cancel,
 * submit and title texts. MallPicker looks the views up itself and builds this binding.
 */
public final class LayoutMallPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView options1;
    @NonNull
    public final WheelView options2;
    @NonNull
    public final WheelView options3;
    @NonNull
    public final LinearLayout optionsPicker;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    public LayoutMallPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1, @NonNull WheelView options2,
            @NonNull WheelView options3, @NonNull LinearLayout optionsPicker, @NonNull TextView tvCancel,
            @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionsPicker = optionsPicker;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
