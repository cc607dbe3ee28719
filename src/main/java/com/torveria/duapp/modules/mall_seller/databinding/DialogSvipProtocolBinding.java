package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of dialog_svip_protocol.xml; SVIPProtocolDialog builds it from the views it looks up. */
public final class DialogSvipProtocolBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView btRefuse;
    @androidx.annotation.NonNull
    public final android.widget.TextView btSure;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public DialogSvipProtocolBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView btRefuse, @androidx.annotation.NonNull android.widget.TextView btSure, @androidx.annotation.NonNull android.widget.TextView tvContent, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btRefuse = btRefuse;
        this.btSure = btSure;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
