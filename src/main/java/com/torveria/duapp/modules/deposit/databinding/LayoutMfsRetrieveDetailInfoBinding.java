package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_detail_info.xml; MFSRetrieveDetailInfoView builds it from the views it looks up. */
public final class LayoutMfsRetrieveDetailInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView copyNo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMfsRetrieveDetailInfoBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView copyNo, @androidx.annotation.NonNull android.widget.TextView tvNo, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.copyNo = copyNo;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
