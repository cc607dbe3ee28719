/*
 * Runs an action chosen by an integer type against a stored target. Type 0 does nothing; any other
 * type casts the target to ImagePickerActivity, which throws ClassCastException for other targets,
 * and opens its image picker fragment.
 */
package com.camera.service.libs;

import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Nothing is run for the camera service.
                return;
            default:
                int unsetCode = ImagePickerActivity.UNSET_CODE;
                ((ImagePickerActivity) this.target).openImagePickerFragment();
                return;
        }
    }
}
