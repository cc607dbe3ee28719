/*
 * One trigger request bound to a lifecycle owner and a page. It holds the request's load job, its
 * chosen handler and its result model. The constructor builds a ReleaseOnDestroyObserver for
 * itself but does not register it. The release method removes the request from QsnHelper2.tasks,
 * unregisters that observer, can cancel the load, and destroys the handler.
 */
package app.seller.trigger;

import app.qsn.track.QsnTrackParams;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.libs.seller_homes.qsn.QsnHelper2;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel;

import java.util.Map;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TriggerRequest {
   public final long createdAt;
   @Nullable
   public Deferred<? extends TriggerState> loadJob;
   @NotNull
   public final ReleaseOnDestroyObserver lifecycleObserver;
   @Nullable
   public TriggerHandler<?> mHandler;
   @Nullable
   public QsnTriggerResultModel mResultModel;
   @NotNull
   public final LifecycleOwner owner;
   @NotNull
   public final QsnTrackParams params;
   public final int pageId;
   public final int sceneType;

   public TriggerRequest(@NotNull LifecycleOwner owner, int pageId, @NotNull QsnTrackParams params) {
      this.owner = owner;
      this.pageId = pageId;
      this.params = params;
      // sceneType is taken from params.sceneType.
      this.sceneType = params.sceneType;
      // elapsedRealtime counts from boot, including deep sleep, so createdAt does not change when
      // the wall clock is reset.
      this.createdAt = SystemClock.elapsedRealtime();
      this.lifecycleObserver = new ReleaseOnDestroyObserver(this);
   }

   @NotNull
   public final String describe() {
      Map extras = this.params.params;
      // For pageId 3 and sceneType 1 this gives "{pageId:3,sceneType:1,extra:" followed by the
      // map's toString and "}".
      return "{pageId:" + this.pageId + ",sceneType:" + this.sceneType + ",extra:" + extras + "}";
   }

   public final void release(boolean cancelLoad) {
      QsnHelper2.tasks.remove(this);
      this.owner.getLifecycle().removeObserver(this.lifecycleObserver);
      if (cancelLoad) {
         Job job = this.loadJob;
         if (job != null) {
            job.cancel(null);
         }

         this.loadJob = null;
      }

      // The handler is destroyed whether or not the load was cancelled. Setting it to null
      // afterwards means a second release does not call onDestroy again.
      TriggerHandler<?> handler = this.mHandler;
      if (handler != null) {
         handler.onDestroy();
      }

      this.mHandler = null;
   }
}
