/*
 * Switches the seller grade info toolbar between two looks when the runnable runs, and does
 * nothing if the activity is no longer alive. With isDarkMode true the toolbar gets a white
 * background, and its navigation icon, title text and toolbar title turn black. With false the
 * toolbar becomes transparent and those turn white. StatusBarUtils.setStatusBarDarkMode is called
 * with the flag matching the chosen branch.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerGradeInfoBinding;

import app.display.StatusBarUtils;

public final class GradeInfoStatusBarRunnable implements Runnable {

    public final SellerGradeInfoActivity activity;
    /**
     * Chooses which of the two toolbar looks run applies; fixed at construction.
     */
    public final boolean isDarkMode;

    public GradeInfoStatusBarRunnable(SellerGradeInfoActivity sellerGradeInfoActivity, boolean z) {
        this.activity = sellerGradeInfoActivity;
        this.isDarkMode = z;
    }

    @Override
    public final void run() {
        SellerGradeInfoActivity sellerGradeInfoActivity = this.activity;
        // All styling is skipped unless isActivityAlive returns true for the activity, so a late
        // run leaves its views alone.
        if (ViewAliveKt.isActivityAlive(sellerGradeInfoActivity)) {
            boolean z = this.isDarkMode;
            // Shared local that both branches fill with the binding for their last toolbar call.
            ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding = null;
            if (z) {
                ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding2 = sellerGradeInfoActivity.binding;
                if (activitySellerGradeInfoBinding2 == null) {
                    activitySellerGradeInfoBinding2 = null;
                }
                // As an ARGB int, -1 is opaque white, so the toolbar gets a solid white
                // background.
                activitySellerGradeInfoBinding2.toolbar.setBackgroundColor(-1);
                ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding3 = sellerGradeInfoActivity.binding;
                if (activitySellerGradeInfoBinding3 == null) {
                    activitySellerGradeInfoBinding3 = null;
                }
                Drawable navigationIcon = activitySellerGradeInfoBinding3.toolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    // -16777216 is 0xFF000000, opaque black; the tint is only applied when the
                    // toolbar has a navigation icon.
                    DrawableCompat.setTint(navigationIcon, -16777216);
                }
                // The second argument is true here and false in the other branch; the third is
                // true in both.
                StatusBarUtils.setStatusBarDarkMode(sellerGradeInfoActivity.getWindow(), true, true);
                ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding4 = sellerGradeInfoActivity.binding;
                if (activitySellerGradeInfoBinding4 == null) {
                    activitySellerGradeInfoBinding4 = null;
                }
                // Both the separate titleText view and the toolbar's own title are recoloured, so
                // either title source matches the toolbar.
                activitySellerGradeInfoBinding4.titleText.setTextColor(-16777216);
                ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding5 = sellerGradeInfoActivity.binding;
                if (activitySellerGradeInfoBinding5 != null) {
                    activitySellerGradeInfoBinding = activitySellerGradeInfoBinding5;
                }
                activitySellerGradeInfoBinding.toolbar.setTitleTextColor(-16777216);
                // Returning here keeps the transparent styling below from overwriting the white
                // toolbar.
                return;
            }
            ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding6 = sellerGradeInfoActivity.binding;
            if (activitySellerGradeInfoBinding6 == null) {
                activitySellerGradeInfoBinding6 = null;
            }
            // Colour 0 is fully transparent, so whatever lies behind the toolbar shows through.
            activitySellerGradeInfoBinding6.toolbar.setBackgroundColor(0);
            ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding7 = sellerGradeInfoActivity.binding;
            if (activitySellerGradeInfoBinding7 == null) {
                activitySellerGradeInfoBinding7 = null;
            }
            Drawable navigationIcon2 = activitySellerGradeInfoBinding7.toolbar.getNavigationIcon();
            if (navigationIcon2 != null) {
                // The navigation icon is tinted opaque white to stand out on the transparent
                // toolbar.
                DrawableCompat.setTint(navigationIcon2, -1);
            }
            StatusBarUtils.setStatusBarDarkMode(sellerGradeInfoActivity.getWindow(), false, true);
            ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding8 = sellerGradeInfoActivity.binding;
            if (activitySellerGradeInfoBinding8 == null) {
                activitySellerGradeInfoBinding8 = null;
            }
            // Both title sources turn opaque white to match the icon.
            activitySellerGradeInfoBinding8.titleText.setTextColor(-1);
            ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding9 = sellerGradeInfoActivity.binding;
            if (activitySellerGradeInfoBinding9 != null) {
                activitySellerGradeInfoBinding = activitySellerGradeInfoBinding9;
            }
            activitySellerGradeInfoBinding.toolbar.setTitleTextColor(-1);
        }
    }
}
