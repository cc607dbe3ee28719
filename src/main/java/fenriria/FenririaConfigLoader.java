package fenriria;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;
import com.torveria.duapp.modules.du_mall_common.helper.typewriter.TypewriterTask;

import java.util.ArrayList;

import app.reflect.ThreadDispatcher;

/**
 * Loads this app's Fenriria config (the list of entries) and keeps it in the SpAdapter: one JSON
 * entry a key, plus the raw and preload id lists. A flag under configName() marks the stored config
 * as fetched, so later loads skip the request until the flag is reset.
 */
public final class FenririaConfigLoader {

    /** Told on the main thread once the config is ready, fetched or not. */
    public interface LoadCallback {
        void onSuccess();
    }

    private FenririaConfigLoader() {
    }

    /** Key of the fetched flag of this app's config. */
    public static String configName() {
        return "FenririaConfig_" + FenririaState.appId;
    }

    /** Fetches and stores the config off the main thread unless it was fetched, then calls back. */
    public static void loadConfig(LoadCallback callback) {
        ThreadDispatcher.runAsync(new TypewriterTask(callback, 1));
    }

    /** The id list stored under key (a JSON array of strings), or null when none is stored. */
    public static ArrayList<String> restoreRawIds(String key) {
        SpAdapter adapter = FenririaState.spAdapter;
        String json = adapter != null ? adapter.get(key, "") : "";
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
