package com.torveria.duapp.common.dialog.commondialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * Holds everything a CommonDialog needs to lay out and handle its default buttons. Builder copies
 * its Params into this object.
 */
public final class CommonDialogController {
    /**
     * Held weakly so the controller, and the click listener it owns, never keep the dialog alive.
     */
    public final WeakReference<CommonDialog2 >  dialogRef;
    /**
     * These defaults apply only to fields Builder does not copy. Builder always writes its own dim
     * of 0.5.
     */
    public float dimAmount=0.2f;
    public boolean cancelable;
    public boolean cancelableOnTouchOutside=true;
    public int gravity=Gravity.CENTER;
    public int windowAnimations;
    public int layoutRes;
    //以下是和CommonDialog相关的参数
    public CommonDialog2.CommonDialogButtonListener positiveListener,negativeListener;
    public String title;
    public String content;
    public boolean hasPositive,hasNegative;
    public String positiveText,negativeText;
    /**
     * A contentColor of 0 means "use the layout's color".
     */
    public int contentColor,maxLines=2,textGravity=Gravity.CENTER_HORIZONTAL;
    /** Most height of the built-in message in dp; 0 leaves it to maxLines. */
    public int contentMaxHeight;
    public int titleMarginTop = -1, messageTopMargin = -1;
    /** The window's offset in px from the edge its gravity names (0: none). */
    public int topMargin;
    /** Corner radius in px of the dialog's window (0: square corners). */
    public float radius;
    public int dialogWidth;
    public int dialogHeight;
    public View contentView;
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public final void onClick(View v) {
            // Clicks are routed by identity against the bound buttons. A click never dismisses the
            // dialog here, so the listener has to dismiss it.
            if (v == negativeButton) {
                if (dialogRef.get() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick(dialogRef.get());
                }
            } else if (v == positiveButton) {
                if (dialogRef.get() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(dialogRef.get());
                }
            }
            // The click is tracked exactly once on every path, including when the dialog is gone.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    public TextView positiveButton;
    public TextView negativeButton;
    public CommonDialogController(CommonDialog2 dialog){
        dialogRef=new WeakReference<>(dialog);
    }

    /**
     * Every field starts at zero, false or null. A layoutRes of 0 or less together with a null
     * contentView selects the built-in layout.
     */
    final public static class Params{
        public float dimAmount;
        public boolean cancelable;
        public boolean cancelableOnTouchOutside;
        public int gravity;
        public int windowAnimations;
        public int layoutRes;
        public View contentView;
        public FragmentManager fragmentManager;
        public Context context;
        public int width,height;
        //CommonView
        public String title,content;
        public String negativeText,positiveText;
        public boolean hasPositive, hasNegative;
        public CommonDialog2.CommonDialogButtonListener positiveListener, negativeListener;
        public int contentColor;
        public int textGravity,maxLines;
        /** Most height of the built-in message in dp; 0 leaves it to maxLines. */
        public int contentMaxHeight;
        /** Top margins of the built-in layout's title and message in dp; -1 keeps the layout's. */
        public int titleMarginTop = -1, messageTopMargin = -1;
        /** The window's offset in px from the edge its gravity names, e.g. below the status bar. */
        public int topMargin;
        /** Corner radius in px of the dialog's window (0: square corners). */
        public float radius;
    }
}
