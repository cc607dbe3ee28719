package androidx.camera.camera2.internal;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

/**
 * A permission-request helper under its short name: b(fragment, permissions) asks the system
 * for the permissions through the fragment, under the fragment's request code, so its result
 * callback receives the answers (RequestPermissionsFunction).
 */
public final class j3_2 {
    private j3_2() {
    }

    public static void b(RxPermissionsFragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, RxPermissionsFragment.PERMISSIONS_REQUEST_CODE);
    }
}
