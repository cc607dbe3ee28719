/*
 * Gesture handling for PictureFragment's image view, fed by GestureTouchListener. A long press on
 * a ready image opens a bottom sheet with a single save item wired to SaveImageItemListener, and a
 * confirmed single tap closes the hosting activity. The dialog is stored in the fragment, so later
 * long presses reuse it.
 */
package com.torveria.duapp.common.ui.gallery;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.BottomListDialog;

public final class PictureGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final void onLongPress(MotionEvent e) {
        PictureFragment fragment = this.fragment;
        // A long press does nothing until the image view is ready.
        if (fragment.imageView.isReady()) {
            // The dialog is built on the first long press and kept in the fragment; later presses
            // only call show.
            if (fragment.saveImageDialog == null) {
                fragment.saveImageDialog = new BottomListDialog(fragment.getActivity());
                // Position 0, labelled "save image", is the only item; SaveImageItemListener does
                // not check the position.
                fragment.saveImageDialog.addItem(0, "保存图片");
                fragment.saveImageDialog.showCancelButton();
                fragment.saveImageDialog.listener = new SaveImageItemListener(fragment);
            }

            fragment.saveImageDialog.show();
        }

    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Fragment fragment = this.fragment;
        // A null or finishing activity is left alone, so taps made while it is closing do not call
        // finish again.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Activity activity = fragment.getActivity();
            // ActivityAop.onPreFinish receives the activity and a class and method name before
            // finish is called.
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.common.ui.gallery.PictureFragment$1",
                    "onSingleTapConfirmed");
            activity.finish();
        }
        // Returns true whether or not an activity was closed, so the tap always counts as handled.
        return true;
    }

    public PictureGestureListener(PictureFragment fragment) {
        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
