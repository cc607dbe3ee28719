/*
 * Lets window content extend under the navigation bar and draws a bottom placeholder view in the
 * decor view in place of the system bar background. The placeholder's height follows a
 * MutableLiveData stored as a tag on the decor. NavigationBarHierarchyListener hands that live
 * data to a layout listener on the system navigation bar background, which it also hides. Errors
 * are rethrown in debug builds and logged otherwise.
 */
package com.torveria.duapp.common.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.melnetec.seller.R;

import org.jetbrains.annotations.Nullable;

import app.debug.EnvFlags;
import app.log2.AppLogger;

public final class ImmersiveWindowUtil {
    public static void applyImmersiveNavigationBar(@Nullable Window window) {
        // Returns without changes when DeviceIdentity reports isClassLoaderAvailable, or when no
        // window is given.
        if (DeviceIdentity.getInstance().isClassLoaderAvailable() || window == null) {
            return;
        }
        try {
            View decorView = window.getDecorView();
            // The decor view must be a ViewGroup; if it is not, the ClassCastException lands in
            // the outer catch.
            ViewGroup decor = (ViewGroup) decorView;
            View rootView = decor.getChildAt(0);
            if (rootView != null) {
                rootView.addOnLayoutChangeListener(new ImmersiveNavigationBarListener(rootView, decor));
            }
            View contentView = decor.findViewById(android.R.id.content);
            if (contentView != null) {
                // Left, right and bottom padding are cleared and the top is kept, so content
                // reaches the bottom edge.
                contentView.setPadding(0, contentView.getPaddingTop(), 0, 0);
            }
            final MutableLiveData navigationLiveData = new MutableLiveData();
            // Starting at 0 means the placeholder is created with zero height until a real height
            // is posted.
            navigationLiveData.setValue(0);
            // A repeat call replaces this tag with a new live data, but the observer and hierarchy
            // listener are attached only when the placeholder is first created, so they keep the
            // first instance.
            decor.setTag(R.id.large_screen_navigation_height_live_data, navigationLiveData);
            // A bottom-anchored placeholder view replaces the system navigation bar background.
            if (decor.findViewById(R.id.large_screen_navigation_bar_view) == null) {
                View navigationBarView = new View(decor.getContext());
                navigationBarView.setId(R.id.large_screen_navigation_bar_view);
                Integer num = (Integer) navigationLiveData.getValue();
                // -1 is MATCH_PARENT width, and gravity 80 below is Gravity.BOTTOM, so the
                // placeholder spans the bottom edge.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, num != null ? num.intValue() : 0);
                layoutParams.gravity = 80;
                navigationBarView.setLayoutParams(layoutParams);
                decor.addView(navigationBarView);
                // Each posted height resizes the placeholder.
                navigationLiveData.observeForever(height -> {
                    ViewGroup.LayoutParams params = navigationBarView.getLayoutParams();
                    // A null value collapses the placeholder to height 0.
                    params.height = height instanceof Integer ? (Integer) height : 0;
                    navigationBarView.setLayoutParams(params);
                });
                // This replaces any hierarchy listener already set on the decor.
                decor.setOnHierarchyChangeListener(new NavigationBarHierarchyListener(navigationLiveData));
            }
            try {
                View navigationBarBgView = window.getDecorView().findViewById(R.id.large_screen_navigation_bar_view);
                // API 23 and lower get a fixed non-zero background color; newer versions get 0,
                // which is fully transparent.
                if (Build.VERSION.SDK_INT <= 23) {
                    if (navigationBarBgView != null) {
                        navigationBarBgView.setBackgroundColor(2130706432);
                    }
                } else if (navigationBarBgView != null) {
                    navigationBarBgView.setBackgroundColor(0);
                }
            } catch (Exception e) {
                // A separate catch, so in release builds a color failure is logged while the
                // layout changes made above stay in place.
                e.printStackTrace();
                if (EnvFlags.DEBUG) {
                    throw e;
                }
                AppLogger.errorWithThrowable("setNavigationBarColor err", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (EnvFlags.DEBUG) {
                throw e;
            }
            AppLogger.errorWithThrowable("immersiveNavigationBar err", e);
        }
    }
}
