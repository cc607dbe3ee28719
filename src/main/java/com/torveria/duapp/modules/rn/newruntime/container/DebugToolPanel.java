/*
 * Holds the state of a small debug panel and builds its views. The state is a runtime-info
 * provider, a develop-mode check, and the current dialog, storage dialog and floating button.
 * dpToPx scales sizes by the floating button's screen density, createEditorLayout builds a titled
 * single-line editor whose save button passes trimmed text to a callback, and DragTouchListener
 * lets a view be dragged while still reporting taps. The listener classes in this package read and
 * write the dialog and storageDialog fields, so fab must be set before sizes are computed to get
 * scaled values.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torveria.duapp.modules.rn.utils.MiniStorageDebugDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import raltavex.MiniRuntimeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 简单的 DebugTool
 */
public final class DebugToolPanel {
    /**
     * Supplies the runtime info whose miniId selects the storage shown by the storage debug
     * dialog; a null result means no dialog is opened.
     */
    @NotNull
    public final Function0<MiniRuntimeInfo> configProvider;
    /**
     * Consulted on each debug tool click; it must return a non-null Boolean.
     */
    @NotNull
    public final Function0<Boolean> developModeCheck;
    /**
     * Set to null by the dismiss listener once the dialog closes.
     */
    @Nullable
    public AppCompatDialog dialog;
    /**
     * Set when the storage dialog is opened; while it is showing, further storage clicks open no
     * second dialog.
     */
    @Nullable
    public MiniStorageDebugDialog storageDialog;
    /**
     * Its resources supply the density for dpToPx; while it is null, dpToPx returns dp unchanged.
     */
    @Nullable
    public ExtendedFloatingActionButton fab;

    public DebugToolPanel(
        @NotNull Function0<MiniRuntimeInfo> miniRuntimeInfo,
        @NotNull Function0<Boolean> developMode
    ) {
        this.configProvider = miniRuntimeInfo;
        this.developModeCheck = developMode;
    }

    /**
     * A null fab, resources object or display metrics falls back to density 1.0. The product is
     * truncated toward zero: at density 2.75, 12 dp gives 33 px and 1 dp gives 2 px.
     */
    public final int dpToPx(int dp) {
        float density;
        ExtendedFloatingActionButton fab = this.fab;
        if (fab == null) {
            density = 1.0F;
        } else {
            Resources resources = fab.getResources();
            if (resources == null) {
                density = 1.0F;
            } else {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics == null) {
                    density = 1.0F;
                } else {
                    density = metrics.density;
                }
            }
        }
        return (int)((float)dp * density);
    }

    /**
     * value must be non-null because its length is read to place the cursor after the last
     * character. onSave is called only when the save button is clicked, with the trimmed editor
     * text.
     */
    public final LinearLayout createEditorLayout(
        ContextThemeWrapper contextWrapper,
        String title,
        String value,
        String hint,
        Function1<? super String, Unit> onSave
    ) {
        // 创建容器
        LinearLayout container = new LinearLayout(contextWrapper);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius((float) dpToPx(4));
        background.setStroke(dpToPx(1), Color.parseColor("#E0E0E0"));
        container.setBackground(background);

        // 标题
        TextView titleView = new TextView(contextWrapper);
        titleView.setText(title);
        titleView.setTextSize(14f);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        container.addView(titleView);

        // 输入框
        EditText editText = new EditText(contextWrapper);
        editText.setText(value);
        editText.setSelection(value.length());
        editText.setHint(hint);
        editText.setTextSize(13f);
        editText.setSingleLine(true);
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a done key; only the save button
        // calls onSave.
        editText.setImeOptions(6);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        container.addView(editText, createLayoutParams(dpToPx(4)));

        // 保存按钮
        Button button = new Button(contextWrapper);
        button.setText("保存");
        button.setOnClickListener(new SaveInputClickListener(editText, onSave));
        // -2 is WRAP_CONTENT for both sizes, and 8388613 is Gravity.END, which aligns the button
        // to the end side of the vertical container.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.gravity = 8388613;
        container.addView(button, buttonParams);
        return container;
    }

    public static LinearLayout.LayoutParams createLayoutParams(int topMargin) {
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the child spans the
        // container's width below the given top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = topMargin;
        return params;
    }

    // 拖动工具类
    public static final class DragTouchListener implements View.OnTouchListener {
        /**
         * The platform's scaled touch slop in pixels. An up event within this distance of the down
         * point on both axes counts as a tap.
         */
        public final int touchSlop;
        /**
         * downRaw values keep the down position for the tap test, while lastRaw values follow each
         * move so that offsets are relative to the previous event.
         */
        public float downRawX;
        public float downRawY;
        public float lastRawX;
        public float lastRawY;

        public DragTouchListener(@NotNull Context context) {
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public final boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
            // Actions 0, 1 and 2 are MotionEvent DOWN, UP and MOVE; any other action, such as
            // cancel, matches no case. Returning true consumes every event, so the view's own
            // click detection does not run and a tap arrives through performClick instead.
            switch(motionEvent.getAction()) {
                case 0:
                    this.downRawX = motionEvent.getRawX();
                    this.downRawY = motionEvent.getRawY();
                    this.lastRawX = this.downRawX;
                    this.lastRawY = this.downRawY;
                    break;
                case 1:
                    // Example with slop 8: a down at (100, 200) and an up at (105, 203) move 5 and
                    // 3, both under 8, so this is a tap. An up at (100, 212) moves 12 on y and
                    // ends a drag without a click.
                    if (Math.abs(motionEvent.getRawX() - this.downRawX) < (float) this.touchSlop && Math.abs(motionEvent.getRawY() - this.downRawY) < (float) this.touchSlop) {
                        view.performClick();
                    }
                    break;
                case 2:
                    // The delta is truncated to whole pixels, so a move from x 100 to 130.6 shifts
                    // the view 30 px.
                    view.offsetLeftAndRight((int) (motionEvent.getRawX() - this.lastRawX));
                    view.offsetTopAndBottom((int) (motionEvent.getRawY() - this.lastRawY));
                    this.lastRawX = motionEvent.getRawX();
                    this.lastRawY = motionEvent.getRawY();
            }
            return true;
        }
    }
}
