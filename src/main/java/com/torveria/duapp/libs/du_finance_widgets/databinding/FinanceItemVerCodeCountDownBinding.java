/*
 * Binds a code-entry row that has a code EditText, a hint TextView and a countdown TextView under
 * a ConstraintLayout root. inflate builds the layout and passes it to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first one it cannot find. Several
 * public fields alias the same view, so a change made through one alias shows through every other.
 */
package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.libs.du_finance_widgets.R;

public final class FinanceItemVerCodeCountDownBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView countDownView;

    /** The code field and the countdown under the names their callers use (the same views). */
    @NonNull
    public final EditText etVerCode;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView countdownView;
    /** The countdown is also the send button once it ends (ResendAnimatorListener). */
    @NonNull
    public final TextView tvSend;

    public FinanceItemVerCodeCountDownBinding(@NonNull ConstraintLayout root, @NonNull EditText codeInput, @NonNull TextView hintView, @NonNull TextView countDownView) {
        this.root = root;
        this.codeInput = codeInput;
        this.hintView = hintView;
        this.countDownView = countDownView;
        this.etVerCode = codeInput;
        this.tvCountDown = countDownView;
        this.countdownView = countDownView;
        this.tvSend = countDownView;
    }

    @NonNull
    public static FinanceItemVerCodeCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent set to false, and the view is added to parent
        // afterwards. When attachToParent is true, parent must not be null, because addView is
        // called on it.
        View view = inflater.inflate(R.layout.finance_item_ver_code_count_down, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FinanceItemVerCodeCountDownBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If etVerCode is found but tvVerCodeHint is not, the
        // exception names tvVerCodeHint.
        int id = R.id.etVerCode;
        EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
        if (etVerCode != null) {
            id = R.id.tvVerCodeHint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint != null) {
                id = R.id.tvCountDown;
                TextView countDown = ViewBindings.findChildViewById(rootView, id);
                if (countDown != null) {
                    // rootView is cast to ConstraintLayout, so a layout whose root is another type
                    // fails here with a ClassCastException even when all three children exist.
                    return new FinanceItemVerCodeCountDownBinding((ConstraintLayout) rootView, etVerCode, hint, countDown);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
