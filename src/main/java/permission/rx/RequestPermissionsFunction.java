/*
 * For each trigger, builds one observable per requested name and concatenates them in input order.
 * Below API 23, or when already granted, a name resolves at once to granted. A name revoked by
 * policy resolves to denied. Any other name waits on a PublishSubject stored in the fragment's map
 * b, shared with a pending request for the same name. Names that had no subject are sent to the
 * system in a single requestPermissions call.
 */
package permission.rx;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;


import io.reactivex.functions.Function;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public final class RequestPermissionsFunction implements Function<Object, Object> {

    public final PermissionRequester rxPermissions;
    public final String[] permissions;

    public RequestPermissionsFunction(PermissionRequester rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        PermissionRequester rx = rxPermissions;
        String[] permissions = this.permissions;
        List<Observable<Permission2>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < 23 || rx.fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(Observable.just(new Permission2(permission, true, false)));
            } else {
                if (Build.VERSION.SDK_INT >= 23 && rx.fragment.getActivity().getPackageManager().isPermissionRevokedByPolicy(permission, rx.fragment.getActivity().getPackageName())) {
                    list.add(Observable.just(new Permission2(permission, false, false)));
                } else {
                    HashMap<String, PublishSubject<Permission2>> logs = rx.fragment.b;
                    PublishSubject<Permission2> subject = logs.get(permission);
                    // A new subject is stored before the system request is made. An existing
                    // subject is reused, so a name already pending is not added to this call's
                    // request.
                    if (subject == null) {
                        unrequestedPermissions.add(permission);
                        subject = PublishSubject.create();
                        logs.put(permission, subject);
                    }
                    list.add(subject);
                }
            }
        }
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            TextUtils.join(", ", unrequestedPermissionsArray);
            rx.fragment.requestPermissions(unrequestedPermissionsArray, RxPermissionsFragment.PERMISSIONS_REQUEST_CODE);
        }
        // concat keeps results in input-name order. Combined with buffer(length) downstream, each
        // request yields one list of all its names.
        return Observable.concat(Observable.fromIterable(list));
    }
}
