package fenriria;

import com.torveria.duapp.libs.duhook.dexmaker.DexMakerUtils;

/**
 * Once the config is ready, queues the preload of the given ids' entries.
 */
public final class PreloadImagesCallback implements FenririaConfigLoader.LoadCallback {
    public final String[] ids;

    public PreloadImagesCallback(String[] ids) {
        this.ids = ids;
    }

    @Override
    public void onSuccess() {
        DexMakerUtils.preload(FenririaBootstrap.restoreEntries(ids));
    }
}
