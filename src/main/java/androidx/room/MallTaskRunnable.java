/*
 * Runnable acting on target by taskType. Type 0 goes to QueryInterceptorDatabase.k, and type 1
 * sets up an HtmlCacheEnhancer's WebView through a static helper. Type 2 marks a
 * DepositStoreAgeDialog's text view as selected. Any other type asks a MallPriceAnimationView's
 * price view for a new layout pass.
 */
package androidx.room;

import com.torveria.duapp.hybrid.HtmlCacheEnhancer;
import com.torveria.duapp.modules.depositv2.module.manage.dialog.DepositStoreAgeDialog;
import com.torveria.duapp.modules.du_mall_common.widget.MallPriceAnimationView;

/**
 * 按类型执行的任务
 */
public final class MallTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public MallTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                Object obj = this.target;
                HtmlCacheEnhancer.initWebViewStatic((HtmlCacheEnhancer) obj);
                return;
            case 2:
                Object obj2 = this.target;
                ((DepositStoreAgeDialog) obj2).binding4.textView.setSelected(true);
                return;
            default:
                ((MallPriceAnimationView) this.target).priceView.requestLayout();
                return;
        }
    }
}
