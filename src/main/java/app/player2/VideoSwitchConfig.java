/*
 * Mutable static settings shared across the process. Auto switch and hardware decode default to
 * on, async init to off, and switchMode to 2. The logger uses a fixed tag.
 */
package app.player2;

import player.stats.TaggedLogger;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * 全局视频切换配置（静态字段）
 * ══════════════════════════════════════════════════════════════════════════════
 */
public final class VideoSwitchConfig {

    public static final TaggedLogger logger = new TaggedLogger("GlobalVideoSwitchConfig");

    public static boolean enableAutoSwitch = true;
    public static boolean enableHardwareDecode = true;
    public static boolean enableAsyncInit = false;
    public static int switchMode = 2;

    public VideoSwitchConfig() {
    }
}
