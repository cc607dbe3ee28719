package fenriria;

import com.torveria.duapp.libs.duhook.dexmaker.DexMakerUtils;

import java.util.ArrayList;

/**
 * Once the config is ready, queues the preload of every entry the config marks for preload (the
 * id list stored under "FenririaPreload_" + appId).
 */
public final class PreloadLoadCallback implements FenririaConfigLoader.LoadCallback {

    @Override
    public void onSuccess() {
        ArrayList<String> ids = FenririaConfigLoader.restoreRawIds("FenririaPreload_" + FenririaState.appId);
        if (ids != null && !ids.isEmpty()) {
            DexMakerUtils.preload(FenririaBootstrap.restoreEntries(ids.toArray(new String[0])));
        }
    }
}
