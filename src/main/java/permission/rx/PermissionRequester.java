/*
 * Entry point for runtime permission requests. It binds to one headless RxPermissionsFragment per
 * activity, found or added under the tag "RxPermissions". request() then turns permission names
 * into an Observable of whether all of them were granted, using PermissionTransformer.
 */
package permission.rx;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

/**
 * 权限申请的调用入口
 */
public final class PermissionRequester {

    /**
     * Dummy item that starts the request chain; PermissionTransformer also emits it as its own
     * trigger.
     */
    public static final Object placeholder = new Object();

    public final RxPermissionsFragment fragment;

    /**
     * 提供Activity的构造方法，
     * @param activity the Activity to request permissions from.
     */
    public PermissionRequester(@NonNull Activity activity) {
        RxPermissionsFragment current = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        if (null == current) {
            current = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(current, "RxPermissions").commitAllowingStateLoss();
            // Runs the add synchronously so the fragment is attached before any request uses it. A
            // later requester for the same activity finds this fragment by tag.
            fragmentManager.executePendingTransactions();
        }
        fragment = current;
    }

    /**
     *
     * @param permissions permissions to request
     */
    public final Observable<Boolean> request(final String... permissions) {
        return Observable.just(placeholder).compose(new PermissionTransformer(this, permissions));
    }



}
