/*
 * Runnable that chooses among five actions on target by taskType. Types 0 and 1 pass it to static
 * helpers of QueryInterceptorDatabase and HtmlCacheEnhancer. Type 2 refreshes a HomeActivity's
 * reception tab badge and then consumes CustomerServiceNavigator. Type 3 invokes a Function0. Any
 * other type updates a PhotoDialogFragment's description.
 */
package androidx.room;

import android.os.Handler;

import com.torveria.duapp.hybrid.HtmlCacheEnhancer;
import com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;
import com.torveria.duapp.photoviewer.PhotoDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * 按类型执行的回调任务
 */
public final class HomeTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public HomeTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                Object obj = this.target;
                HtmlCacheEnhancer.loadConfigIfMissing((HtmlCacheEnhancer) obj);
                return;
            case 2:
                String str = HomeActivity.TAG;
                ((HomeActivity) this.target).updateReceptionTabBadge();
                // consume runs only after the badge update has returned.
                CustomerServiceNavigator.INSTANCE.consume();
                return;
            case 3:
                Object obj2 = this.target;
                ((Function0) obj2).invoke();
                return;
            default:
                Object obj3 = this.target;
                PhotoDialogFragment photoDialogFragment = (PhotoDialogFragment) obj3;
                // The description follows the fragment's currentPage at the moment this runs, not
                // at the moment the task was created.
                photoDialogFragment.updateDescription(photoDialogFragment.currentPage);
                return;
        }
    }
}
