/*
 * Fits views to the system status bar height, read from the platform's "status_bar_height"
 * dimension. applyStatusBarHeight sets a view's height to it. makeStatusBarTranslucent clears the
 * status bar color, sets system UI visibility flags, ensures one transparent placeholder view of
 * that height in the content root, and adds the height to the given view's top margin once.
 */
package app.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnetec.seller.R;

public final class StatusBarUtils {
    public static void applyStatusBarHeight(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view not yet attached to a parent has no layout params and is left unchanged.
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = getStatusBarHeight(view.getContext());
        view.setLayoutParams(layoutParams);
    }

    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(identifier);
    }

    public static void makeStatusBarTranslucent(Activity activity, View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        activity.getWindow().setStatusBarColor(0);
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // An existing placeholder is found by id and reused, so repeated calls don't stack extra
        // views in the content root.
        View translucentView = viewGroup.findViewById(R.id.image_picker_translucent_view);
        if (translucentView != null) {
            if (translucentView.getVisibility() == 8) {
                translucentView.setVisibility(0);
            }
            translucentView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            View view2 = new View(activity);
            view2.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
            view2.setBackgroundColor(Color.argb(0, 0, 0, 0));
            view2.setId(R.id.image_picker_translucent_view);
            viewGroup.addView(view2);
        }
        // tag -123 marks that the status bar margin was already added
        Object tag = view.getTag(-123);
        // The tag guard keeps repeated calls from adding the status bar height to the top margin
        // more than once.
        if (tag != null && ((Boolean) tag).booleanValue()) {
            return;
        }
        // The view's layout params must be MarginLayoutParams or this cast throws.
        marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin + getStatusBarHeight(activity), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        view.setTag(-123, Boolean.TRUE);
    }
}
