package app.view;

import android.util.Log;
import android.view.View;

import com.torveria.duapp.libs.bpm.BM;

import fenbetor.FenbeTorCommand;
import fenbetor.FileCollector;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind 0 re-lays out a View at its current bounds; any other kind runs a file collection upload
 * and reports failures.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View target = (View) this.target;
                // 1073741824 is MeasureSpec.EXACTLY, so the view is remeasured at exactly its
                // current size.
                target.measure(
                        View.MeasureSpec.makeMeasureSpec(target.getWidth(), 1073741824),
                        View.MeasureSpec.makeMeasureSpec(target.getHeight(), 1073741824)
                );
                target.layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
                break;
            }
            default: {
                // The target must be a FenbeTorCommand here; the cast sits outside the try, so
                // a wrong type escapes run.
                FenbeTorCommand command = (FenbeTorCommand) this.target;
                try {
                    FileCollector.collectAndUpload(command);
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.getStackTraceString(e);
                    // Failures are reported with the command text as detail, then the task ends.
                    Map<String, String> logDetail = new HashMap<>();
                    logDetail.put("detail", command.toString());
                    BM.app().d("app_file_collect_error", e, logDetail, false);
                    return;
                }
            }
        }
    }

    public ViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
