/*
 * Forwards EventBus events, on the main thread, into the engines cached in
 * HawkApplication.engineCache. A favorite change goes to every engine's business channel. An app
 * event with a non-empty app key goes only to that engine's named channel. An app event with an
 * empty key goes to every engine when marked global and is dropped otherwise. Engines without a
 * module manager, and missing channels, are skipped.
 */
package ixlebex;

import com.torveria.duapp.common.event.FavoriteChangeEvent;
import com.torveria.duapp.hawk.modules.ModuleManager;
import com.torveria.duapp.hawk.runtime.HawkApplication;
import com.torveria.duapp.hawk.runtime.HawkHost;
import com.torveria.duapp.hawk.runtime.HawkHostImpl;
import com.torveria.duapp.libs.du_hawk.channels.BusinessChannel;
import com.torveria.duapp.libs.du_hawk.model.DuHawkAppEvent;

import java.util.Map;

import app.channel.AbstractReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class HawkEventDispatcher {
  /**
   * Created once when the class loads; this object carries the Subscribe methods.
   */
  @NotNull public static final EventSubscriber instance;

  static {
    instance = new EventSubscriber();
  }

  public static final class EventSubscriber {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavChangeEvent(@NotNull FavoriteChangeEvent event) {
      for (Map.Entry<String, HawkHostImpl> entry : HawkApplication.engineCache.entrySet()) {
        HawkHostImpl engine = entry.getValue();
        ModuleManager moduleManager = engine.getModuleManager();
        if (moduleManager == null) continue;
        // The cast requires the business channel to be a BusinessChannel; any other type throws
        // ClassCastException.
        BusinessChannel reporter = (BusinessChannel) moduleManager.getChannel("business");
        if (reporter != null) {
          reporter.onFavEvent(event);
        }
      }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHawkAppEvent(@NotNull DuHawkAppEvent event) {
      // A non-empty key wins even when the event is also marked global.
      if (event.getAppKey().length() > 0) {
        HawkHost engine = (HawkHost) HawkApplication.engineCache.get(event.getAppKey());
        if (engine != null) {
          ModuleManager moduleManager = engine.getModuleManager();
          if (moduleManager != null) {
            AbstractReporter reporter = moduleManager.getChannel(event.getChannelName());
            if (reporter != null) {
              reporter.putBuildInfo(event.getMethodName(), event.getEventData());
            }
          }
        }
      } else if (event.isGlobal()) {
        for (Map.Entry<String, HawkHostImpl> entry : HawkApplication.engineCache.entrySet()) {
          HawkHostImpl engine = entry.getValue();
          ModuleManager moduleManager = engine.getModuleManager();
          if (moduleManager == null) continue;

          AbstractReporter reporter = moduleManager.getChannel(event.getChannelName());
          if (reporter != null) {
            reporter.putBuildInfo(event.getMethodName(), event.getEventData());
          }
        }
      }

    }
  }
}
