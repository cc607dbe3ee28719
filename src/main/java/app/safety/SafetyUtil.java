/*
 * Static liveness checks for Android components, each returning false for null and for any
 * exception raised while checking. isObjectSafe dispatches on runtime type to the specific checks,
 * and the fragment and view checks in turn rely on the Activity check. Branch order matters: a
 * ContextWrapper around an Activity is tested before a plain Activity, and SafetyCheckable is
 * consulted only after every Android type.
 */
package app.safety;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.List;

/**
 * 安全检查
 */
public final class SafetyUtil {

    /**
     * Activity是否存活
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean isActive = false;
        if (activity != null) {
            try {
                // Alive means neither destroyed nor finishing, so an Activity that has called
                // finish() already counts as dead.
                isActive = !activity.isDestroyed() && !activity.isFinishing();
            } catch (Exception ignored) {
                isActive = false;
            }
        }
        return isActive;
    }

    /**
     * Fragment是否存活
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        boolean isActive = false;
        if (fragment != null) {
            try {
                // The host Activity is checked first; a fragment with no Activity passes null,
                // which isActivityAlive reports as dead.
                isActive = isActivityAlive(fragment.getActivity()) && !fragment.isDetached() && !fragment.isRemoving();
            } catch (Exception ignored) {
                isActive = false;
            }
        }
        return isActive;
    }

    /**
     * 检测对象是否安全
     */
    public static <Reference> boolean isObjectSafe(Reference reference) {
        boolean isAlive = false;
        if (reference == null) {
            return false;
        }
        try {
            if (reference instanceof Application) {
                //不做特殊判断
                isAlive = ((Application) reference != null);
            } else if (reference instanceof ContextWrapper && ((ContextWrapper) reference).getBaseContext() instanceof Activity) {
                isAlive = isActivityAlive(((Activity) (((ContextWrapper) reference).getBaseContext())));
            } else if (reference instanceof Activity) {
                isAlive = isActivityAlive(((Activity) reference));
            } else if (reference instanceof Service) {
                isAlive = isServiceRunning(((Service) reference));
            } else if (reference instanceof android.app.Fragment) {
                isAlive = isFragmentAlive(((android.app.Fragment) reference));
            } else if (reference instanceof androidx.fragment.app.Fragment) {
                isAlive = isSupportFragmentAlive(((androidx.fragment.app.Fragment) reference));
            } else if (reference instanceof View) {
                isAlive = isViewAlive(((View) reference));
            } else if (reference instanceof SafetyCheckable) {
                // Lets custom types, including SafetyRef, supply their own check.
                isAlive = ((SafetyCheckable) reference) != null && ((SafetyCheckable) reference).isSafety();
            } else {
                // Unsupported types throw here and the catch below turns that into false, so
                // callers see false rather than the exception.
                throw new IllegalArgumentException("SafetyUtil.isSafety error,illegal reference:" + reference);
            }
        } catch (Exception ignored) {
            isAlive = false;
        }
        return isAlive;
    }

    /**
     * Service是否运行
     */
    public static boolean isServiceRunning(Service service) {
        boolean isRunning = false;
        if (service != null) {
            try {
                // Looks the service up by class name in the system's running-service list, with
                // Integer.MAX_VALUE asking for every entry; a match on class name alone means
                // another instance of the same class also counts.
                ActivityManager manager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);
                    if (list != null && !list.isEmpty()) {
                        for (ActivityManager.RunningServiceInfo info : list) {
                            if (service.getClass().getName().equals(info.service.getClassName())) {
                                isRunning = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                isRunning = false;
            }
        }
        return isRunning;
    }

    /**
     * SupportFragment是否存活
     */
    public static boolean isSupportFragmentAlive(androidx.fragment.app.Fragment fragment) {
        boolean isActive = false;
        if (fragment != null) {
            try {
                // Unlike the platform Fragment check, a support fragment also needs a created
                // view, so one before onCreateView or after its view is destroyed counts as dead.
                isActive = isActivityAlive(fragment.getActivity()) && !(fragment.getView() == null) && !fragment.isDetached() && !fragment.isRemoving();
            } catch (Exception ignored) {
                isActive = false;
            }
        }
        return isActive;
    }

    /**
     * View是否存活
     */
    public static boolean isViewAlive(View view) {
        boolean isActive = false;
        if (view != null) {
            try {
                // Starts from window attachment and then ANDs it with the liveness of the view's
                // context, so a detached view is dead even inside a live Activity.
                isActive = view.isAttachedToWindow();
                Context context = view.getContext();
                if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
                    isActive = isActivityAlive((Activity) (((ContextWrapper) context).getBaseContext())) && isActive;
                } else if (context instanceof Activity) {
                    isActive = isActivityAlive((Activity) (context)) && isActive;
                } else if (context instanceof Service) {
                    isActive = isServiceRunning((Service) (context)) && isActive;
                } else if (context instanceof Application) {
                    // An Application context discards the attachment result and reports alive.
                    isActive = true;
                } else {
                    // Other contexts, such as a wrapper whose base is not an Activity, count as
                    // dead.
                    isActive = false;
                }
            } catch (Exception ignored) {
                isActive = false;
            }
        }
        return isActive;
    }

}
