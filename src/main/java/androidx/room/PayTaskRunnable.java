/*
 * Runnable dispatched on taskType: type 0 passes target to QueryInterceptorDatabase.b, and any
 * other type calls dismissLoading on a PayLoadingDialog.
 */
package androidx.room;

import com.torveria.duapp.modules.pay.dialog.PayLoadingDialog;

/**
 * 按类型执行的任务
 */
public final class PayTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public PayTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is special; every other value, negatives included, takes the dialog branch.
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) this.target);
                return;
            default:
                Object obj = this.target;
                int defaultValue = PayLoadingDialog.DEFAULT_VALUE;
                ((PayLoadingDialog) obj).dismissLoading();
                return;
        }
    }
}
