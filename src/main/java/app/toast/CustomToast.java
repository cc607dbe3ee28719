/*
 * Toast whose text setters write into an optional message view and do nothing until it is set; the
 * nested builder carries token, gravity, margin, anchor, text, tag and priority for an owner
 * toast.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

@SuppressLint({"InflateParams"})
public class CustomToast extends Toast {
    public final Context context;
    public ImageView iconView;
    public TextView messageView;
    public TextView detailView;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void setText(int i) {
        // Resource ids are resolved through the stored context.
        if (this.messageView != null) {
            this.messageView.setText(this.context.getText(i));
        }
    }

    @Override
    public final void setText(CharSequence charSequence) {
        if (this.messageView != null) {
            this.messageView.setText(charSequence);
        }
    }

    public static final class ToastBuilder {
        public final int token;
        public final CustomToast owner;
        public int margin;
        public int gravity = 17;
        public boolean cancelable;
        /**
         * Held weakly, so a pending builder does not keep the anchor view alive.
         */
        public WeakReference<View> anchorView;
        public CharSequence text = "";
        public String tag = "";
        public int priority = -1;

        public ToastBuilder(CustomToast owner, int token) {
            Context context = owner.context;
            this.owner = owner;
            this.token = token;
        }
    }
}
