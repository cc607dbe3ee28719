// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the base of both pickers: a bottom dialog holding the picker's custom layout above its row of
// wheels. e() shows it and a() dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

import picker.CustomLayoutListener;

public class a_2 {
    public final Context context;
    public final LinearLayout contentContainer;
    public final LinearLayout wheelRow;
    public final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;

    public a_2(Context context, int layoutRes, CustomLayoutListener layoutListener) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (layoutListener != null) {
                layoutListener.customLayout(custom);
            }
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds one more wheel to the row; the wheels share the row's width evenly. */
    protected WheelView addWheel(int textSize, int textColor, boolean cyclic) {
        WheelView wheel = new WheelView(context);
        if (textSize > 0) {
            wheel.setTextSize(textSize);
        }
        if (textColor != 0) {
            wheel.setTextColor(textColor);
        }
        wheel.setCyclic(cyclic);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void e() {
        show();
    }

    public final void a() {
        dismiss();
    }
}
