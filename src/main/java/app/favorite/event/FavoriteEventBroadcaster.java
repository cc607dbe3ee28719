/*
 * Publishes one favorite-change event twice. First it posts the event on the default in-process
 * EventDispatcher. Then it sends it as a broadcast limited to this app's own package, with the
 * sender's process id attached so that receivers can tell where it came from.
 */
package app.favorite.event;

import android.content.Context;
import android.content.Intent;

import com.torveria.duapp.common.event.FavoriteChangeEvent;

import events.EventDispatcher;

import org.jetbrains.annotations.NotNull;

public final class FavoriteEventBroadcaster {
   @NotNull
   public final Context context;

   public FavoriteEventBroadcaster(@NotNull Context context) {
      this.context = context;
   }

   public final void broadcast(@NotNull FavoriteChangeEvent event) {
      EventDispatcher.getDefault().post(event);
      Intent intent = new Intent("action_ipc_event_bus");
      Context context = this.context;
      intent.setPackage(context.getPackageName());
      intent.putExtra("ipc_progress_id", android.os.Process.myPid());
      intent.putExtra("event_bus_bundle", event);
      context.sendBroadcast(intent);
   }
}
