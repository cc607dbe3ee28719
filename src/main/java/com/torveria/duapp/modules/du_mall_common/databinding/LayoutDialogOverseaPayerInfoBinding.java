package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/** The views of layout_dialog_oversea_payer_info, which OverseaPayerInfoDialog finds and binds itself. */
public final class LayoutDialogOverseaPayerInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final IconFontTextView ivClose;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleIdCard;
    @NonNull
    public final TextView tvTitleName;

    public LayoutDialogOverseaPayerInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull View firstDivider,
            @NonNull IconFontTextView ivClose, @NonNull View secondDivider, @NonNull TextView tvError,
            @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTitleIdCard,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.firstDivider = firstDivider;
        this.ivClose = ivClose;
        this.secondDivider = secondDivider;
        this.tvError = tvError;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTitleIdCard = tvTitleIdCard;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
