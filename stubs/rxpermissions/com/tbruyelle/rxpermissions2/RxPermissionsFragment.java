// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2, not served by the
// registry): the fragment that permission.rx.PermissionRequester and the image picker add under the
// tag "RxPermissions". It asks the system for the permissions and hands each answer to the subject
// that the requester keeps for it in b. Called members only.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;
import permission.rx.Permission2;

public class RxPermissionsFragment extends Fragment {
    /** The request code of the system permission request. */
    public static final int PERMISSIONS_REQUEST_CODE = 42;

    /** The pending requests: one subject a permission, until the system answers it. */
    public final HashMap<String, PublishSubject<Permission2>> b = new HashMap<>();

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes, so the pending subjects survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission2> subject = b.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission2(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
