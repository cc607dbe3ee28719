/*
 * Binds dialog_ali_same_persion_weak_vertication_l: a ConstraintLayout holding a CheckBox, an
 * IconFontTextView, a divider, five TextViews and two ShapeTextViews. inflate builds the tree, and
 * bind finds the ten child views by id and passes them in constructor order. The constructor
 * stores them and then fills eight alias fields, each giving one of those views a second name.
 * Callers may use either name, since both hold the same object.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogAliSamePersionWeakVerticationLBinding implements ViewBinding {

    /** The name its callers read for checkBox. */
    @NonNull
    public final CheckBox checkbox;

    /** The name its callers read for iconTextView. */
    @NonNull
    public final IconFontTextView ivClose;

    /** The name its callers read for secondTextView. */
    @NonNull
    public final TextView tvAgreementName;

    /** The name its callers read for firstShapeTextView. */
    @NonNull
    public final ShapeTextView tvCancel;

    /** The name its callers read for thirdTextView. */
    @NonNull
    public final TextView tvContent;

    /** The name its callers read for fourthTextView. */
    @NonNull
    public final TextView tvTitle;

    /** The name its callers read for fifthTextView. */
    @NonNull
    public final TextView tvWaring;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * checkBox here and checkbox above differ only in letter case and hold the same CheckBox, so a
     * rename has to keep both pointing at one view.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final IconFontTextView iconTextView;
    /**
     * dividerView and firstTextView are the only child views with no second name.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * firstShapeTextView is also published as tvCancel and secondShapeTextView as tvSure, so a
     * handler set through either name acts on the same view.
     */
    @NonNull
    public final ShapeTextView firstShapeTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ShapeTextView secondShapeTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;

    /** The same views under the ids their users read. */
    @NonNull
    public final ShapeTextView tvSure;

    /**
     * Eleven parameters, several sharing a type. The five TextViews can be swapped among
     * themselves without a compile error, as can the two ShapeTextViews, so arguments must follow
     * this exact order, as bind's do.
     */
    public DialogAliSamePersionWeakVerticationLBinding(@NonNull ConstraintLayout rootLayout,
                                                       @NonNull CheckBox checkBox,
                                                       @NonNull IconFontTextView iconTextView,
                                                       @NonNull View dividerView,
                                                       @NonNull TextView firstTextView,
                                                       @NonNull TextView secondTextView,
                                                       @NonNull ShapeTextView firstShapeTextView,
                                                       @NonNull TextView thirdTextView,
                                                       @NonNull ShapeTextView secondShapeTextView,
                                                       @NonNull TextView fourthTextView,
                                                       @NonNull TextView fifthTextView) {
        // Fields are stored in parameter order. Nothing here touches the views themselves, so
        // building the binding leaves their state unchanged.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.iconTextView = iconTextView;
        this.dividerView = dividerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstShapeTextView = firstShapeTextView;
        this.thirdTextView = thirdTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        // Each alias copies the reference just stored in its primary field, so every pair refers
        // to one view.
        this.tvSure = this.secondShapeTextView;
        this.checkbox = this.checkBox;
        this.ivClose = this.iconTextView;
        this.tvAgreementName = this.secondTextView;
        this.tvCancel = this.firstShapeTextView;
        this.tvContent = this.thirdTextView;
        this.tvTitle = this.fourthTextView;
        this.tvWaring = this.fifthTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAliSamePersionWeakVerticationLBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is added to parent at most once, by the branch below. That
        // branch needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_ali_same_persion_weak_vertication_l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds dialog_ali_same_persion_weak_vertication_l's views (ids are the field names). */
    @NonNull
    public static DialogAliSamePersionWeakVerticationLBinding bind(@NonNull View rootView) {
        // Every child is fetched with findViewById and cast to its declared type. An id not
        // present under rootView gives null for that field, and a view of the wrong type throws
        // ClassCastException before the constructor runs.
        return new DialogAliSamePersionWeakVerticationLBinding((ConstraintLayout) rootView, (CheckBox) rootView.findViewById(com.melnetec.seller.R.id.checkBox), (IconFontTextView) rootView.findViewById(com.melnetec.seller.R.id.iconTextView), (View) rootView.findViewById(com.melnetec.seller.R.id.dividerView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.firstTextView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.secondTextView), (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.firstShapeTextView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.thirdTextView), (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.secondShapeTextView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.fourthTextView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.fifthTextView));
    }
}
