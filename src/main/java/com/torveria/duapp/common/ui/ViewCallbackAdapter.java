/*
 * One adapter implements four unrelated callbacks over a single untyped target. Each callback
 * casts target to the type it needs, so an instance works only for the callback that matches the
 * object it was built with. The inflater factory needs a BaseActivity, the keyboard listener a
 * RemarkFloatLayerDialog, the switch listener a BatchBidServiceItemViewV3, and accept a Function1.
 * Any other combination throws ClassCastException.
 */
package com.torveria.duapp.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterFactory;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.dutoolbar.DuToolbar;
import com.torveria.duapp.modules.du_mall_common.databinding.DialogRemarkFloatLayerBinding;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.remark_float.RemarkFloatLayerDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidServiceItemViewV3;

import common.function.ThrowingConsumer;
import app.keyboard3.OnKeyboardChangedListener;

import kotlin.jvm.functions.Function1;

public final class ViewCallbackAdapter implements LayoutInflaterFactory, ThrowingConsumer, ShSwitchView.OnSwitchChangedListener, OnKeyboardChangedListener {
    public final Object target;

    public ViewCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.core.view.LayoutInflaterFactory
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        boolean z = BaseActivity.isPreNougat;
        AppCompatActivity activity = (BaseActivity) this.target;
        // getClass() fails with NullPointerException right away when target is null, before any
        // view is created.
        activity.getClass();
        // the AppCompat toolbar is replaced by the app's own toolbar
        return "androidx.appcompat.widget.Toolbar".equals(str) ? new DuToolbar(context, attributeSet)
                : activity.getDelegate().createView(view, str, context, attributeSet);
    }

    @Override // app.keyboard3.OnKeyboardChangedListener
    public void onKeyboardChanged(int i, boolean z) {
        // The binding is read from the dialog on every keyboard event.
        DialogRemarkFloatLayerBinding binding = ((RemarkFloatLayerDialog) this.target).binding;
        LinearLayout layout = binding.submitView;
        // If the binding has no submit bar, the keyboard change is ignored.
        if (layout != null) {
            // The fourth margin argument follows the keyboard: it is i while the keyboard is shown
            // and 0 once it hides. For example, z true with i 600 sets 600, and z false sets 0
            // whatever i is.
            ViewExtensionsKt.setMarginsOf(layout, null, null, null, !z ? 0 : i, null, null, null);
        }
    }

    @Override // com.torveria.duapp.common.widget.ShSwitchView.OnSwitchChangedListener
    public void onSwitchChanged(boolean z) {
        ((BatchBidServiceItemViewV3) this.target).getViewModel().setAutoBidSwitch(z);
    }

    /**
     * accept discards the function's return value, so the consumer gives nothing back to its
     * caller.
     */
    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        // Here target must be a Function1, and it receives the token result.
        ((Function1) this.target).invoke(obj);
    }
}
