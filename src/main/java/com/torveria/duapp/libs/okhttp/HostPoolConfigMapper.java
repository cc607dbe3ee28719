/*
 * Converts per-host pool settings into a map from host to OkHttp HostConnectionConfig and a list
 * of AutoConnectConfig entries, adding one of each per input entry. The list follows the input
 * map's iteration order, and an empty input gives an empty map and an empty list. Both outputs are
 * returned together as a Pair.
 */
package com.torveria.duapp.libs.okhttp;

import okhttp.autoconnect.AutoConnectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

import okhttp3.HostConnectionConfig;

import org.jetbrains.annotations.NotNull;

public final class HostPoolConfigMapper {
   @NotNull
   public static final Pair<HashMap<String, HostConnectionConfig>, ArrayList<AutoConnectConfig>> toHostConnectionConfigs(@NotNull Map<String, OkHostPoolConfig> hostPoolConfigs) {
      HashMap<String, HostConnectionConfig> results = new HashMap<>();
      ArrayList<AutoConnectConfig> autoConnectConfigs = new ArrayList<>();
      Iterator<Entry<String, OkHostPoolConfig>> iterator = hostPoolConfigs.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry<String, OkHostPoolConfig> e = iterator.next();
         String host = e.getKey();
         OkHostPoolConfig config = e.getValue();
         // Each count is raised to at least 1, so a maxStreamPerConnection of 0 becomes 1; the
         // keep-alive value is passed through unchanged as seconds.
         results.put(host, new HostConnectionConfig(RangesKt.coerceAtLeast(config.getMaxStreamPerConnection(), 1), RangesKt.coerceAtLeast(config.getConcurrentConnection(), 1), RangesKt.coerceAtLeast(config.getConcurrentConnects(), 1), config.getKeepAliveDurationInServer(), TimeUnit.SECONDS));
         String path = config.getPath();
         // Clamped to 1..32, so 40 becomes 32 and 0 becomes 1.
         int maxStream = RangesKt.coerceIn(config.getTcpKeepMax(), 1, 32);
         // Clamped against concurrentConnection, itself raised to at least 1 so this
         // range stays valid. For example, 5 with 3 connections becomes 3.
         int minTcpIdle = RangesKt.coerceIn(config.getTcpIdleMin(), 1, RangesKt.coerceAtLeast(config.getConcurrentConnection(), 1));
         AutoConnectConfig autoConnectConfig = new AutoConnectConfig();
         autoConnectConfig.host = host;
         autoConnectConfig.path = path;
         autoConnectConfig.maxStream = maxStream;
         autoConnectConfig.keepIdle = minTcpIdle;
         autoConnectConfigs.add(autoConnectConfig);
      }

      return new Pair<>(results, autoConnectConfigs);
   }
}
