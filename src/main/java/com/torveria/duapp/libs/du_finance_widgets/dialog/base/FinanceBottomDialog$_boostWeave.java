/*
 * Static hooks for FinanceBottomDialog that wrap the FinanceBaseBottomDialog hooks and time them
 * with System.currentTimeMillis. Create, view creation and start call the base hooks directly, so
 * the base setup runs unchanged; create then also restores the dialog's saved settings. Resume and
 * view-created go through FinanceBottomDialog's static helpers. Their super calls pass through
 * FinanceBaseBottomDialog's overrides, so the tracking there runs too. Timings reach
 * UIComponentDispatcher only when the runtime class is exactly FinanceBottomDialog.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

// Woven lifecycle hooks that report how long each callback took
class FinanceBottomDialog$_boostWeave {

    /**
     * The restore runs after the base hook, so super.onCreate and setStyle come first. The fields
     * are set before onCreateView and onStart read them through the getters.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FinanceBottomDialog dialog, Bundle savedInstanceState) {
        long timestamp = System.currentTimeMillis();
        int flag = FinanceBottomDialog.initialFlag;
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreate(dialog, savedInstanceState);
        // The bundle is null on first creation, so the field initialisers stay. The keys match
        // onSaveInstanceState, which writes all four. For example, a saved bottom_height of 800
        // becomes dialogHeight 800, and onStart then sizes the window to 800 px. A missing key
        // would read as 0, 0f or false.
        if (savedInstanceState != null) {
            dialog.layoutRes = savedInstanceState.getInt("bottom_layout_res");
            dialog.dialogHeight = savedInstanceState.getInt("bottom_height");
            dialog.dimAmount = savedInstanceState.getFloat("bottom_dim");
            dialog.cancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
        long endTimestamp = System.currentTimeMillis();
        // The base hook's own name check never matches a FinanceBottomDialog. So for this class
        // only this report is sent, and its span covers both the base work and the restore.
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, timestamp, endTimestamp);
        }
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FinanceBottomDialog dialog,
                                                         @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        long timestamp = System.currentTimeMillis();
        int flag = FinanceBottomDialog.initialFlag;
        // All view building is left to the base hook, so the binding-or-layout rule and the title
        // removal apply unchanged.
        View returnValue = FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onCreateView(dialog, inflater, container, bundle);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, timestamp, endTimestamp);
        }
        return returnValue;
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onStart(FinanceBottomDialog dialog) {
        long timestamp = System.currentTimeMillis();
        int flag = FinanceBottomDialog.initialFlag;
        // The base hook sizes the window by reading the getters that FinanceBottomDialog answers
        // from its fields.
        FinanceBaseBottomDialog$_boostWeave.FragmentMethodWeaver_onStart(dialog);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, timestamp, endTimestamp);
        }
    }

    public FinanceBottomDialog$_boostWeave() {
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onResume(FinanceBottomDialog dialog) {
        long timestamp = System.currentTimeMillis();
        // resumeInBottom calls super.onResume, which lands in FinanceBaseBottomDialog.onResume.
        // That hook runs DialogFragment.onResume, and then the resume is tracked.
        FinanceBottomDialog.resumeInBottom(dialog);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, timestamp, endTimestamp);
        }
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FinanceBottomDialog dialog, @Nullable View view, Bundle bundle) {
        long timestamp = System.currentTimeMillis();
        // The super call lands in FinanceBaseBottomDialog.onViewCreated, so
        // DialogFragment.onViewCreated runs and the view is passed to FragmentTrackHelper.
        FinanceBottomDialog.viewCreatedInBottom(dialog, view, bundle);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, timestamp, endTimestamp);
        }
    }
}
