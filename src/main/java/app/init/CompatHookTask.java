/*
 * Startup advice that applies two reflection-based workarounds depending on the Android version.
 * In the main process below API 28 it neutralises the finalizer watchdog daemon once. On API 24 to
 * 28 it registers an ActivityLifecycleTracker and replaces the system IActivityManager singleton
 * with a dynamic proxy that wraps the original. Reflection failures are printed or logged, and
 * startup continues either way.
 */
package app.init;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.activity.fix.ActivityLifecycleTracker;
import app.activity.fix.ActivityManagerProxy;
import app.activity.fix.FixFlags;
import app.log2.AppLogger;

public final class CompatHookTask extends AroundClosure {

   @Override
   public final Object run(Object[] args) {
      Object[] state = this.state;
      OptimizedApplication application = (OptimizedApplication)state[0];
      Context context = (Context)state[1];
      String processName = (String)state[2];
      JoinPoint joinPoint = (JoinPoint)state[3];
      boolean webLaterInitAllowed = OptimizedApplication.webLaterInitAllowed;
      // The main process is the one whose name equals the package name. FixFlags.ready is set
      // before the reflection runs, so later calls skip this block even if the reflection fails.
      if (application.context.getPackageName().equals(processName) && Build.VERSION.SDK_INT < 28 && !FixFlags.ready) {
         FixFlags.ready = true;

         // Disable the finalizer watchdog daemon
         try {
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instanceField = daemonClass.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object daemon = instanceField.get(null);

            // The first attempt clears the daemon's thread field, declared on its superclass. If
            // that throws, it falls back to invoking the superclass's stop() method, and errors
            // from either attempt are only printed.
            try {
               Field threadField = daemonClass.getSuperclass().getDeclaredField("thread");
               threadField.setAccessible(true);
               threadField.set(daemon, null);
            } catch (Throwable e) {
               e.printStackTrace();

               try {
                  Method stopMethod = daemonClass.getSuperclass().getDeclaredMethod("stop");
                  stopMethod.setAccessible(true);
                  stopMethod.invoke(daemon);
               } catch (Throwable stopError) {
                  stopError.printStackTrace();
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      int sdkInt = Build.VERSION.SDK_INT;
      // The check matches exactly API levels 24 through 28. Every other level skips both the
      // tracker and the proxy.
      if (28 == sdkInt || 24 == sdkInt || 25 == sdkInt || 27 == sdkInt || 26 == sdkInt) {
         application.context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

         // Replace the IActivityManager singleton instance with a proxy
         try {
            Field singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            singletonField.setAccessible(true);
            Object singleton = singletonField.get(null);
            // mInstance is read from the singleton's superclass. The current manager object is
            // handed to ActivityManagerProxy, which becomes the invocation handler of the new
            // IActivityManager proxy stored back in its place.
            Field instanceField = singleton.getClass().getSuperclass().getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            Object activityManager = instanceField.get(singleton);
            Class<?> managerClass = Class.forName("android.app.IActivityManager");
            Class<?>[] interfaces = new Class<?>[]{managerClass};
            instanceField.set(singleton, Proxy.newProxyInstance(managerClass.getClassLoader(), interfaces, new ActivityManagerProxy(activityManager)));
         } catch (Exception e) {
            AppLogger.tag("HookActivityManager").d("", e);
         }
      }

      return null;
   }

   public CompatHookTask(Object[] state) {
      super(state);
   }
}
