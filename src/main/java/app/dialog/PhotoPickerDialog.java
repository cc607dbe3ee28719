package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The photo picker's dialog: a bottom sheet across the screen in portrait, a centred panel with a
 * shadow background in landscape. DialogConfigChangeListener reapplies the layout on rotation.
 */
public class PhotoPickerDialog extends Dialog {
    /** The picker's panel. */
    public View contentView;
    /** Set by updateLayout: the panel is centred and takes the shadow background. */
    public boolean useShadowBackground;

    public PhotoPickerDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        setContentView(contentView);
        updateLayout();
    }

    /** Sizes and places the window for the current orientation. */
    public void updateLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        useShadowBackground = getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (useShadowBackground) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
