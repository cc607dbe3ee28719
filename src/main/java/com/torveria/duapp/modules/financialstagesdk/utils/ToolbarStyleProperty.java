/*
 * Kotlin observable Boolean property, starting at false, that restyles an activity's toolbar and
 * status bar. Every assignment sets the toolbar title color from the new value. Only a change of
 * value also switches the status bar's dark mode and tints the navigation icon, using one color
 * resource for true and another for false. The toolbar is looked up by R.id.toolbar on the first
 * assignment that finds it and is cached in tool.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.melnetec.seller.R;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Switches the status bar and toolbar colors between light and dark styles. */
public final class ToolbarStyleProperty extends ObservableProperty<Boolean> {
    @NotNull
    public final Activity activity;

    public final int toolbarId = R.id.toolbar;

    @Nullable
    public Toolbar tool;

    public ToolbarStyleProperty(Activity activity) {
        super(Boolean.FALSE);
        this.activity = activity;
    }

    @Override
    public final boolean beforeChange(KProperty<?> kProperty, Boolean obj, Boolean obj2) {
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        if (RomUtils.getRomType() == 1 || Build.VERSION.SDK_INT >= 23) {
            if (booleanValue2 && !booleanValue) {
                StatusBarUtils.setStatusBarDarkMode(this.activity.getWindow(), true);
            } else if (booleanValue && !booleanValue2) {
                StatusBarUtils.setStatusBarDarkMode(this.activity.getWindow(), false);
            }
        }
        if (this.tool == null) {
            this.tool = (Toolbar) this.activity.findViewById(this.toolbarId);
        }
        // As colors, MEASURED_STATE_MASK is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF, opaque
        // white.
        int i = booleanValue2 ? ViewCompat.MEASURED_STATE_MASK : -1;
        Toolbar toolbar = this.tool;
        if (toolbar != null) {
            toolbar.setTitleTextColor(i);
        }
        Drawable drawable = null;
        if (booleanValue2 && !booleanValue) {
            Toolbar toolbar2 = this.tool;
            // mutate() gives this icon its own drawable state, so the tint does not reach other
            // users of the same drawable.
            if (!(toolbar2 == null || (drawable = toolbar2.getNavigationIcon()) == null || (drawable = drawable.mutate()) == null)) {
                drawable.setTint(ContextCompat.getColor(toolbar2.getContext(), 2131100217));
            }
        } else if (booleanValue && !booleanValue2) {
            Toolbar toolbar3 = this.tool;
            if (!(toolbar3 == null || (drawable = toolbar3.getNavigationIcon()) == null || (drawable = drawable.mutate()) == null)) {
                drawable.setTint(ContextCompat.getColor(toolbar3.getContext(), 2131100482));
            }
        } else {
            // Returning false tells ObservableProperty to keep the old value. Here the old and new
            // values are equal, so only the title color was reapplied.
            return false;
        }
        return true;
    }
}
