/*
 * Lists version directories of one mini that can be removed. It parses the JSON into a model and
 * builds a key from it. It then scans the directory resolved for that mini and returns children
 * that are not the two current version directories and whose used_last_time mark is empty or too
 * old. Any Throwable yields an empty list.
 */
package mini.cleanup;

import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.models.MiniInfoModel;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.utils.MiniFileUtils;
import com.torveria.duapp.modules.rn.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MiniCacheCleaner {

    @NotNull
    public static List<String> findStaleMiniDirs(@NotNull String miniJson) {
        try {
            MiniInfoModel miniInfoModel = new MiniInfoModel(miniJson);
            MiniKey key = MiniEnvironment.INSTANCE.buildMiniKeyFromBundleState(miniInfoModel);
            ArrayList<String> arrayList = new ArrayList<>();
            String miniId = key.getMiniId();
            File file = new File(MiniFileUtils.INSTANCE.resolveMiniPath(miniId, ""));
            if (!file.exists()) {
                return CollectionsKt.emptyList();
            }
            // Directories currently in use are never reported
            String[] elements = {new File(MiniFileUtils.INSTANCE.getBuzVersionDir(key)).getAbsolutePath(), new File(MiniFileUtils.INSTANCE.getVersionDir(key)).getAbsolutePath()};
            // listFiles returns null when the path is not a readable directory. The loop then
            // throws, and the catch returns an empty list.
            File[] children = file.listFiles();
            for (File dir : children) {
                // Both sides are absolute path strings, so a match needs identical spelling of the
                // same path.
                if (!ArraysKt.contains(elements, dir.getAbsolutePath())) {
                    String markPath = dir.getAbsolutePath() + File.separator + "used_last_time";
                    String used = FileUtils.readText(new File(markPath));
                    // An empty used_last_time text marks the directory as removable at once.
                    if (used.length() > 0) {
                        long now = System.currentTimeMillis();
                        // Non-numeric text makes parseLong throw, which discards the whole result,
                        // not just this entry. Example: lastUsed 1000 and now 604801001 differ by
                        // 604800001, which is just over the limit, so the directory is added.
                        long lastUsed = Long.parseLong(used);
                        // stale after 7 days without use
                        if (now - lastUsed > 604800000L) {
                            arrayList.add(dir.getAbsolutePath());
                        }
                    } else {
                        arrayList.add(dir.getAbsolutePath());
                    }
                }
            }
            return arrayList;
        } catch (Throwable e) {
            e.printStackTrace();
            return CollectionsKt.emptyList();
        }
    }

}
