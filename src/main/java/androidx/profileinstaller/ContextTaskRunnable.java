package androidx.profileinstaller;

import android.content.Context;
import android.widget.ImageView;

import com.torveria.duapp.modules.web.ui.BrowserActivity;

/**
 * 按类型执行与 Context 相关的任务
 */
public final class ContextTaskRunnable implements Runnable {
    public final int taskType;
    public final Context context;

    /**
     * Context comes first, then type. Type 0 runs the initializer path. Any other value takes the
     * browser path.
     */
    public ContextTaskRunnable(Context context,int i) {
        this.taskType = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The initializer's background-write lambda is private in the served profileinstaller:
                // its public equivalent writes the profile.
                ProfileInstaller.writeProfile(this.context);
                return;
            default:
                // Any non-zero type needs a BrowserActivity context, or the cast throws
                // ClassCastException.
                ImageView imageView = ((BrowserActivity) this.context).rightImage;
                if (imageView != null) {
                    // 8 is View.GONE. A null rightImage is skipped.
                    imageView.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
