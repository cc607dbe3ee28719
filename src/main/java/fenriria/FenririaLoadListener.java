package fenriria;

import android.content.Context;

import com.torveria.duapp.libs.fenriria.adapter.UiAdapter;
import com.torveria.duapp.libs.fenriria.listener.FenririaCompleteListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Passes a load's events on to the caller's listener. With showProgress, the UiAdapter's progress
 * bar shows the download's percentage in the caller's context while the load runs, and is hidden
 * when it ends. The context is held weakly, so a closed page is not kept.
 */
public final class FenririaLoadListener implements FenririaCompleteListener {
    public final FenririaCompleteListener listener;
    public final boolean showProgress;
    public final WeakReference<Context> contextRef;
    /** Whether the config was requested for this load (false when local entries were used). */
    public final boolean configRequested;

    public FenririaLoadListener(FenririaCompleteListener listener, boolean showProgress,
                                WeakReference<Context> contextRef, boolean configRequested) {
        this.listener = listener;
        this.showProgress = showProgress;
        this.contextRef = contextRef;
        this.configRequested = configRequested;
    }

    private void showProgress(String message) {
        UiAdapter adapter = FenririaState.uiAdapter;
        Context context = contextRef != null ? contextRef.get() : null;
        if (showProgress && adapter != null && context != null) {
            adapter.showProgressBar(context, message);
        }
    }

    private void hideProgress() {
        UiAdapter adapter = FenririaState.uiAdapter;
        Context context = contextRef != null ? contextRef.get() : null;
        if (showProgress && adapter != null && context != null) {
            adapter.hideProgressBar(context);
        }
    }

    @Override
    public void onStart() {
        showProgress("加载中... 请稍候");
        listener.onStart();
    }

    @Override
    public void onStartDownload() {
        showProgress("下载中... 0% 请稍候");
        listener.onStartDownload();
    }

    @Override
    public void onPendingDownload() {
        listener.onPendingDownload();
    }

    @Override
    public void onConfigError(String message) {
        hideProgress();
        listener.onConfigError(message);
    }

    @Override
    public void onProgress(int progress, long downloadSoFar, long totalLength) {
        showProgress("下载中... " + progress + "% 请稍候");
        listener.onProgress(progress, downloadSoFar, totalLength);
    }

    @Override
    public void onSuccess(List<FenririaEntry> result) {
        hideProgress();
        listener.onSuccess(result);
    }

    @Override
    public void onError(String tag, String msg, String configTag, String code) {
        hideProgress();
        listener.onError(tag, msg, configTag, code);
    }
}
