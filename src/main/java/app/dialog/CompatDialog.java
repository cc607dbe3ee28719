/*
 * A bottom-anchored dialog that wraps the inherited content view in a rounded ShapeFrameLayout,
 * then in a CompatScreenContainerView that handles back presses and taps through the two listener
 * classes. onCreate sets up the window, builds the rounded root and passes it to the overridden
 * setContentView, which adds the outer layers and then calls applyStyle. While the dialog is
 * attached, DialogScreenConfigListener reruns configureWindow, the container's screen adjustment
 * and applyStyle after each configuration change. The cancelable flag is shared with both
 * listeners, which dismiss the dialog only while it is true.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.torveria.duapp.R;
import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.utils.compatscreen.CompatScreenContainerView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import androidx.core.content.ContextCompat;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;

import app.display.ScreenUtils;
import com.torveria.duapp.common.utils.StatusBarUtil;
import app.textcolor.TextColorAttrs;
import app.textcolor.ViewBackgroundHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompatDialog extends BottomListDialog {
    /**
     * Rounded root built in onCreate; it is null before then, and applyStyle leaves the background
     * alone while it is null.
     */
    @Nullable
    public ShapeFrameLayout rootLayout;
    /**
     * Outer container created in setContentView; the config listener skips its screen adjustment
     * while this is null.
     */
    @Nullable
    public CompatScreenContainerView screenContainer;
    /**
     * Width handed to configureWindow; -1 is MATCH_PARENT, so the window spans the full screen
     * width.
     */
    public final int windowWidth;
    /**
     * Copy of the last setCancelable value, read by the back-press and click listeners before they
     * dismiss.
     */
    public boolean cancelable;
    /**
     * One instance per dialog, so the same object is registered on attach and unregistered on
     * detach.
     */
    @NotNull
    public final DialogScreenConfigListener configListener;

    public CompatDialog(@NotNull Context context) {
        super(context, R.style.BasicDialog);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        new ArrayList<>();
        initViews();
        this.windowWidth = -1;
        this.cancelable = true;
        this.configListener = new DialogScreenConfigListener(this);
    }

    public final void applyStyle() {
        // Bottom padding equals the navigation bar height of the hosting activity, so the content
        // sits above the bar, while setClipToPadding(false) in onCreate still lets children draw
        // into that padding.
        this.contentView.setPadding(this.contentView.getPaddingLeft(), this.contentView.getPaddingTop(), this.contentView.getPaddingRight(), StatusBarUtil.getNavigationBarHeight(ViewExtensionsKt.findActivity(getContext())));
        // Only the top corners get the 12 dp radius; the bottom corners are zeroed because the
        // panel sits flush against the bottom of the window.
        float radius = ScreenUtils.dpToPx(12);
        if (this.rootLayout != null) {
            ViewBackgroundHelper shapeViewHelper = this.rootLayout.getShapeViewHelper();
            if (shapeViewHelper != null) {
                TextColorAttrs attributes = shapeViewHelper.attributes;
                attributes.topLeftRadius = radius;
                attributes.topRightRadius = radius;
                attributes.bottomLeftRadius = 0.0f;
                attributes.bottomRightRadius = 0.0f;
                attributes.useGradient = true;
                // The color is set after the corner attributes, and applyBackground runs last so
                // it sees all the updated values.
                shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_fff));
                shapeViewHelper.applyBackground();
            }
        }
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Lets the window extend into the display cutout.
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // Bottom gravity plus a MATCH_PARENT height (-1) fills the screen, and the inner
            // layout gravities keep the content pinned to its bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogBottomWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = this.windowWidth;
            attributes.height = -1;
            // The attributes are written back so the new width and height take effect; this method
            // runs again after each configuration change.
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed in onDetachedFromWindow, so configuration callbacks
        // arrive only while the dialog is attached.
        getContext().registerComponentCallbacks(this.configListener);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        FrameLayout.LayoutParams layoutParams;
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before any content is
            // set, which is why it comes before setContentView below.
            window.requestFeature(1);
        }
        configureWindow();
        ShapeFrameLayout shapeFrameLayout = new ShapeFrameLayout(getContext());
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        shapeFrameLayout.setLayoutParams(layoutParams);
        // Stored before setContentView so the applyStyle call at the end of that method can style
        // this layout.
        this.rootLayout = shapeFrameLayout;
        ViewGroup viewGroup = null;
        viewGroup = this.contentView instanceof ViewGroup ? (ViewGroup) this.contentView : null;
        if (viewGroup != null) {
            // Lets children draw into the bottom padding that applyStyle adds.
            viewGroup.setClipToPadding(false);
        }
        LinearLayout linearLayout = this.contentView instanceof LinearLayout ? (LinearLayout) this.contentView : null;
        if (linearLayout != null) {
            // Orientation 1 is VERTICAL.
            linearLayout.setOrientation(1);
        }
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // The content is the only child, bottom-aligned inside the rounded layout.
        shapeFrameLayout.addView(this.contentView, layoutParams);
        // Goes through the override below, which wraps this root in the full-size frame and the
        // screen container.
        setContentView(shapeFrameLayout);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow so the context stops calling back into
        // a detached dialog.
        getContext().unregisterComponentCallbacks(this.configListener);
    }

    @Override
    public final void setCancelable(boolean z) {
        super.setCancelable(z);
        this.cancelable = z;
    }

    @Override
    public final void setContentView(@NotNull View view) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        // The outer frame fills the whole container, while the passed view is bottom-aligned
        // inside it with its height wrapped.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(view, layoutParams);
        CompatScreenContainerView compatScreenContainerView = new CompatScreenContainerView(getContext(), frameLayout);
        compatScreenContainerView.setContainerBg(ContextCompat.getColor(getContext(), R.color.altro_color_ffffff));
        compatScreenContainerView.setDialog(true);
        compatScreenContainerView.setContentWindow(getWindow());
        compatScreenContainerView.setImmersiveNavigationView(this.contentView);
        // Back presses and clicks on the container both end in dismiss, but only while cancelable
        // is true.
        compatScreenContainerView.setBackPressListener(new DialogBackPressListener(this));
        compatScreenContainerView.setOnClickListener(new DialogCloseClickListener(this));
        compatScreenContainerView.initLayout();
        // Kept so DialogScreenConfigListener can call adjustLayoutForScreen after a later
        // configuration change.
        this.screenContainer = compatScreenContainerView;
        super.setContentView(compatScreenContainerView);
        // Styling runs once the container is in place, on every setContentView call.
        applyStyle();
    }
}
