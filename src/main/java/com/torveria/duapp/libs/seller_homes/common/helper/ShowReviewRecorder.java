/*
 * Appends the current time to a per-user list of timestamps stored in MMKV under a key built from
 * the user id. The stored list is read, parsed, extended and written back sorted.
 */
package com.torveria.duapp.libs.seller_homes.common.helper;

import app.router.ServiceLocator;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShowReviewRecorder {
    public static void recordShowReviewTime() {
        Object userInfo = ServiceLocator.getAccountService().getUserInfo();
        String userId = userInfo instanceof UsersModel ? ((UsersModel) userInfo).userId : null;
        if (userId == null) {
            userId = "";
        }
        // Recording is skipped when there is no user id, including when the account service
        // returns something other than a UsersModel.
        if (userId.length() == 0) {
            return;
        }

        long now = System.currentTimeMillis();

        String key = "freq_uid_show_review_".concat(userId);

        // Stored value is a comma-separated list of timestamps
        String stored = (String) MmkvUtils.get("", key, null);
        List<Long> parsed;
        if (stored != null && stored.length() != 0) {
            List<Long> values = new ArrayList<>();
            parsed = values;
            // Entries that do not parse as a long are dropped, so "100, x,200" yields [100, 200].
            for (String part : StringsKt.split(stored, new String[]{","}, false, 0)) {
                Long value = StringsKt.toLongOrNull(StringsKt.trim(part).toString());
                if (value != null) {
                    values.add(value);
                }
            }
        } else {
            parsed = CollectionsKt.emptyList();
        }
        List<Long> cur = CollectionsKt.toMutableList((Collection<Long>) parsed);
        cur.add(now);
        // Writes the list back in ascending order, comma-joined; a limit of -1 means no entries
        // are truncated.
        MmkvUtils.put(CollectionsKt.joinToString(CollectionsKt.sorted(cur), ",", "", "", -1, "...", null), key, null);
    }
}
