/*
 * Holds the state of one trigger run for a page: the lifecycle owner, the page and scene
 * identifiers, the pending result job and the active handler. dispose removes the session from
 * QsnHelper.tasks and removes its destroy observer from the owner's lifecycle. When asked to
 * release resources, it also cancels the job. Every call destroys and clears the current handler.
 */
package app.qsn.track;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.qsn_common.QsnHelper;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TriggerHandler 的执行作用域，负责取消以及资源的回收
 */
public final class TriggerSession {

    public final @NotNull LifecycleOwner lifecycleOwner;
    public final int pageId;
    public final @NotNull QsnTrackParams sceneInfo;
    public final int sceneType;
    public @Nullable Deferred<? extends TriggerResult> job;
    public @Nullable TriggerHandler<?> currentHandler;
    public @Nullable QsnTriggerResultModel lastResult;
    public final @NotNull LifecycleDestroyObserver lifecycleObserver;
    /**
     * The start time comes from the monotonic elapsed-realtime clock at construction, so durations
     * measured against it are unaffected by wall-clock changes.
     */
    public final long startTime = SystemClock.elapsedRealtime();

    public TriggerSession(
            @NotNull LifecycleOwner scope,
            int pageId,
            @NotNull QsnTrackParams sceneInfo
    ) {
        this.lifecycleOwner = scope;
        this.pageId = pageId;
        this.sceneInfo = sceneInfo;
        this.sceneType = sceneInfo.sceneType;
        this.lifecycleObserver = new LifecycleDestroyObserver(this);
    }

    public final void dispose(boolean releaseResource) {
        QsnHelper.tasks.remove(this);
        lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
        // When releaseResource is false, the pending job keeps running and its reference is kept;
        // only the registrations and the handler are dropped.
        if (releaseResource) {
            Job job = this.job;
            if (job != null) {
                job.cancel(null);
            }
            this.job = null;
        }
        // A second dispose finds currentHandler null and skips onDestroy, because the field is
        // cleared below.
        TriggerHandler<?> handler = this.currentHandler;
        if (handler != null) {
            handler.onDestroy();
        }
        this.currentHandler = null;
    }

    public final @NotNull String describe() {
        // For example, pageId 3 and sceneType 2 give {pageId:3,sceneType:2,extra:…}, where params
        // is rendered through string concatenation.
        return "{pageId:" + pageId + ",sceneType:" + sceneType + ",extra:" + sceneInfo.params + "}";
    }
}
