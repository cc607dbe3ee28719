/*
 * Binds a ConstraintLayout-rooted input row with seven child views: two plain View lines, a
 * ClearEditText, an IconFontTextView and three TextViews. Each child is stored under two field
 * names, or three for the ClearEditText, so code using either naming scheme reaches the same view.
 * inflate is the only factory. It inflates the layout, finds the children by id, and throws with
 * the resource name of the first one it cannot find.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.tcc.R;

public final class LayoutTccDuInputViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ClearEditText inputEdit;
    @NonNull
    public final IconFontTextView clearIcon;
    @NonNull
    public final View underline;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    /** The names CustomInputView reads: the same views as the fields above. */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View topDividerLine;
    @NonNull
    public final ClearEditText etContent;
    /**
     * A third name for inputEdit, alongside etContent.
     */
    @NonNull
    public final ClearEditText editText;
    @NonNull
    public final IconFontTextView rightIcon;
    @NonNull
    public final View bottomDividerLine;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvErrorHint;

    /**
     * Takes only the primary names and fills every alias from the same argument; for example,
     * etContent, editText and inputEdit always hold one object.
     */
    public LayoutTccDuInputViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ClearEditText inputEdit,
            @NonNull IconFontTextView clearIcon,
            @NonNull View underline,
            @NonNull TextView labelText,
            @NonNull TextView hintText,
            @NonNull TextView errorText
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.underline = underline;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.tvTitle = labelText;
        this.topDividerLine = divider;
        this.etContent = inputEdit;
        this.editText = inputEdit;
        this.rightIcon = clearIcon;
        this.bottomDividerLine = underline;
        this.tvContent = hintText;
        this.tvErrorHint = errorText;
    }

    /**
     * Inflates layout_tcc_du_input_view into parent (attached when attachToParent) and binds its
     * views; a missing view fails with its resource name.
     */
    @NonNull
    public static LayoutTccDuInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tcc_du_input_view, parent, false);
        // Adds to parent only when parent is also non-null, so a null parent with attachToParent
        // true returns a detached row.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The ids use the alias names, in the constructor's order after rootLayout: topDividerLine
        // becomes divider, etContent inputEdit, rightIcon clearIcon and bottomDividerLine
        // underline, then tvTitle, tvContent and tvErrorHint become labelText, hintText and
        // errorText.
        int[] ids = {R.id.topDividerLine, R.id.etContent, R.id.rightIcon, R.id.bottomDividerLine, R.id.tvTitle, R.id.tvContent, R.id.tvErrorHint};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById on root also matches root itself if it carries the id, before searching
            // its descendants.
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // views[0] and views[3] go in without a cast because the divider and underline parameters
        // are plain View; the root cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        return new LayoutTccDuInputViewBinding((ConstraintLayout) root, views[0], (ClearEditText) views[1], (IconFontTextView) views[2], views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
