package app.config2;

/**
 * The config center's store: when one is set (ConfigCenterConfig.storage), the config center keeps
 * its values in MMKV, shared by the app's processes, instead of the private SharedPreferences.
 */
public interface StatsListener {
}
