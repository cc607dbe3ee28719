/*
 * Holds a volatile static listener that defaults to a no-op, so callers can invoke onUpdate
 * without a null check.
 */
package app.netconfig;

/** 配置监听器持有者 */
public final class ConfigListenerHolder {

    public interface ConfigListener {
        void onUpdate();
    }

    public static  volatile ConfigListener listener = new ConfigListener() {
        @Override
        public void onUpdate() {}
    };
}
