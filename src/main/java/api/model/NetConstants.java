/*
 * Shared mutable registry map, plus debugEnabled, copied once from AppConfig2 at class load.
 */
package api.model;

import java.util.HashMap;

import config.AppConfig2;

public final class NetConstants {
	public static final HashMap registry = new HashMap<>();

	public static final boolean debugEnabled = AppConfig2.debugEnabled;
}
