/*
 * Inflates a view into the given FrameLayout and sets the text of its new_web_indicator TextView.
 * It gives its new_web_close button a click listener built from the root and the inflated view.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AgreementClickListener;

import org.jetbrains.annotations.NotNull;

public final class WebIndicatorHelper {
    public static void addWebIndicator(@NotNull FrameLayout root) {

        // attachToRoot is false, so inflate returns the new view itself for addView; root still
        // supplies its layout params.
        View child2 = LayoutInflater.from(root.getContext()).inflate(
                2131494149,
                root,
                false
        );
        root.addView(child2);
        TextView indicatorText = (TextView) child2.findViewById(R.id.new_web_indicator);
        indicatorText.setText(2131757962);
        Button closeBtn = (Button) child2.findViewById(R.id.new_web_close);

        closeBtn.setOnClickListener(new AgreementClickListener(1, root, child2));
    }
}
