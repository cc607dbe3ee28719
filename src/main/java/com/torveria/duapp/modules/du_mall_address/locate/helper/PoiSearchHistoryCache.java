/*
 * Keeps a per-user, newest-first list of search strings in MMKV, loaded lazily into the cache pair
 * on first access. recordSearch loads through loadHistory, then moves or inserts the entry at the
 * front. It persists through getHistory, which trims the list in place to maxSize before Gson
 * serializes it.
 */
package com.torveria.duapp.modules.du_mall_address.locate.helper;

import app.router.ServiceLocator;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PoiSearchHistoryCache {

   @NotNull
   public final String historyKey = "address_poi_search_history_" + ServiceLocator.getAccountService().getUserId();

   public final int maxSize = 10;

   /** first: whether the history was already loaded from storage; second: the history entries. */
   @NotNull
   public Pair<Boolean, List<String>> cache = TuplesKt.to(Boolean.FALSE, new ArrayList<>());

   public final void recordSearch(@NotNull String history) {
      // Loading first matters: without it the cache would still be the empty initial list, and the
      // write would replace stored history with only the new entry.
      boolean exists = this.loadHistory().contains(history);
      if (exists) {
         List<String> entries = this.cache.getSecond();
         entries.remove(history);
         // Duplicates are moved, not repeated: recording "b" into ["a","b","c"] yields
         // ["b","a","c"].
         entries.add(0, history);
         MmkvUtils.put(GsonHelper.toJson(this.getHistory()), this.historyKey, null);
      } else {
         this.cache.getSecond().add(0, history);
         MmkvUtils.put(GsonHelper.toJson(this.getHistory()), this.historyKey, null);
      }

   }

   @NotNull
   public final List<String> loadHistory() {
      if (this.cache.getFirst()) {
         return this.cache.getSecond();
      } else {
         String json = (String) MmkvUtils.get("[]", this.historyKey, null);
         // The "[]" default gives a new user an empty list, and the parsed list replaces the
         // initial one.
         return (this.cache = TuplesKt.to(Boolean.TRUE, JSON.parseArray(json, String.class))).getSecond();
      }
   }

   public final List<String> getHistory() {
      List<String> history = this.cache.getSecond();
      int size = history.size();
      int limit = this.maxSize;
      // With 11 entries after an insert, take(10) keeps the newest ten, and the oldest is dropped
      // from both the cache and storage.
      if (size > limit) {
         List<String> ll = CollectionsKt.take(history, limit);
         history.clear();
         history.addAll(ll);
      }

      return history;
   }
}
