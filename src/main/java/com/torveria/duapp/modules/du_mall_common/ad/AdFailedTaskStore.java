/*
 * Keeps failed ad tasks in one shared in-memory list that is persisted as JSON in MMKV under
 * ad_protect_task_list_json in the du_ad_protect_task store. getFailedTasks fills the list from
 * storage when it is empty; callers then change the list in place and call saveFailedTasks to
 * write it back.
 */
package com.torveria.duapp.modules.du_mall_common.ad;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.ad.model.AdFailedTaskModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AdFailedTaskStore {

    @NotNull
    public static final ArrayList<AdFailedTaskModel> failedTasks = new ArrayList<>();

    /**
     * Loads the persisted tasks into memory on first access.
     */
    @NotNull
    public static ArrayList<AdFailedTaskModel> getFailedTasks() {
        final ArrayList<AdFailedTaskModel> arrayList = failedTasks;
        // The reload runs whenever the list is empty, not only on the first call. If callers empty
        // the list and call again without saving, the stored tasks are read back in.
        if (arrayList.isEmpty()) {
            final List parseList = GsonHelper.parseList(AdFailedTaskModel.class,
                    (String) MmkvUtils.get("[]", "ad_protect_task_list_json", "du_ad_protect_task"));
            // A null parse result counts as an empty list, and null entries are dropped before
            // adding.
            arrayList.addAll((Collection) CollectionsKt.filterNotNull((Iterable) (parseList == null ? CollectionsKt.emptyList()
                    : parseList)));
        }
        return arrayList;
    }

    public static void saveFailedTasks() {
        // Serializes the field directly rather than through getFailedTasks, so if nothing was
        // loaded first, an empty list is what gets written.
        MmkvUtils.put(GsonHelper.toJson(AdFailedTaskStore.failedTasks), "ad_protect_task_list_json", "du_ad_protect_task");
    }
}
