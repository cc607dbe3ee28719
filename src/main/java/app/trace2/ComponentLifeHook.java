/*
 * Times how long the main thread takes to handle component-related handler messages and passes
 * each result to a listener. ComponentMessageListener stamps the uptime in beforeMessage. For a
 * fixed set of message codes, afterMessage then pulls a component name out of msg.obj by
 * reflection and hands a ComponentEvent to reporter, cast to AppArchConfigListener.
 * reportLaunchActivity handles one further code on API 28 and later by inspecting the first entry
 * of the message's activity callback list. If reporter is unset, the call fails and is only
 * logged.
 */
package app.trace2;

import android.os.Build;
import android.os.Message;
import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.helper.ReflectUtils;
import com.torveria.duapp.libs.duapm2.task.AppArchConfigListener;

import app.monitor.MessageHooks;
import app.log2.AppLogger;

import java.lang.reflect.Field;
import java.util.List;

public final class ComponentLifeHook {

    public static boolean enabled;
    public static ComponentMessageListener handler;
    /**
     * Declared as ComponentEventListener but invoked through an AppArchConfigListener cast, so the
     * assigned object must implement that type or every report fails with a ClassCastException
     * that afterMessage logs.
     */
    public static ComponentEventListener reporter;

    public static final class ComponentMessageListener implements MessageHooks.MessageListener {
        /**
         * Uptime in milliseconds at the last beforeMessage; zero means no message has been started
         * yet, and it is not reset after use.
         */
        public long startUptime;

        @Override
        public void beforeMessage(Message msg) {
            startUptime = SystemClock.uptimeMillis();
            int what = msg.what;
        }

        @Override
        public void afterMessage(Message msg) {
            try {
                // Guards against an afterMessage with no prior beforeMessage, which would
                // otherwise report the whole uptime as elapsed time.
                if (startUptime == 0)
                    return;

                switch (msg.what) {
                    case 100: {
                        // Reads the class name through the intent, mComponent and mClass fields of
                        // msg.obj; a null result is reported as an empty string rather than
                        // skipped.
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("intent").getFieldValue("mComponent").getFieldValue("mClass").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component ;
                        reportInfo.code = msg.what ;
                        // Elapsed time is the handling duration: a message started at uptime 1000
                        // and finished at 1250 gives 250.
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime ;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                    case 113: {
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("intent").getFieldValue("mComponent").getFieldValue("mClass").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component ;
                        reportInfo.code = msg.what ;
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime ;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                    case 114: {
                        // This code carries its name under info.name rather than inside an intent.
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("info").getFieldValue("name").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component ;
                        reportInfo.code = msg.what ;
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime ;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                    case 121: {
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("intent").getFieldValue("mComponent").getFieldValue("mClass").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component ;
                        reportInfo.code = msg.what ;
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime ;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                    case 122: {
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("intent").getFieldValue("mComponent").getFieldValue("mClass").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component ;
                        reportInfo.code = msg.what ;
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime ;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                    case 145: {
                        // Here the name is read straight from the name field of msg.obj.
                        Object value = ReflectUtils.wrap(msg.obj).getFieldValue("name").object;
                        String component = value != null ? value.toString() : "";
                        ComponentEvent reportInfo = new ComponentEvent();
                        reportInfo.component = component;
                        reportInfo.code = msg.what;
                        reportInfo.elapsedMillis = SystemClock.uptimeMillis() - startUptime;
                        ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
                        break;
                    }
                }
                // Checked outside the switch and only on API 28 or later, where
                // reportLaunchActivity looks for the intent in the message's callback list instead
                // of directly in msg.obj.
                if (Build.VERSION.SDK_INT >= 28 && msg.what == 159) {
                    reportLaunchActivity(msg, startUptime);
                }
            } catch (Exception e) {
                // Any reflection or reporting failure is logged and swallowed, so no exception
                // leaves afterMessage.
                AppLogger.withTag("ComponentLifeHook").error("unexpected exception ", e);
            }
        }
    }

    /**
     * Throws on reflection failure, leaving logging to afterMessage's catch. Only the first
     * callback is examined. Its class is matched by canonical name, so there is no compile-time
     * reference to the framework class; an empty list or a non-matching first entry reports
     * nothing.
     */
    public static void reportLaunchActivity(Message msg, long start) throws Exception {
        Field mActivityCallbacks = msg.obj.getClass().getDeclaredField("mActivityCallbacks");
        mActivityCallbacks.setAccessible(true);
        List callbacks = (List) mActivityCallbacks.get(msg.obj);
        if (callbacks.size() > 0) {
            ComponentEvent reportInfo = new ComponentEvent();
            String launchActivityItemClassName = "android.app.servertransaction.LaunchActivityItem";
            String mIntent = "mIntent";
            String mComponent = "mComponent";
            String mClass = "mClass";
            if (callbacks.get(0).getClass().getCanonicalName().equals(launchActivityItemClassName)) {
                // Unlike the switch cases, there is no null check here: a null mClass throws and
                // the event is dropped.
                String component = ReflectUtils.wrap(callbacks.get(0)).getFieldValue(mIntent)
                        .getFieldValue(mComponent).getFieldValue(mClass).object.toString();
                reportInfo.component = component;
                reportInfo.code = msg.what;
                reportInfo.elapsedMillis = SystemClock.uptimeMillis() - start;
                ((AppArchConfigListener) reporter).onComponentEvent(reportInfo);
            }
        }
    }
}
