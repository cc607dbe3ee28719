package app.player2;

import android.view.Surface;

import java.util.ArrayList;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * Handler 数据模型
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * startTime 由 markStartTime 标记；PlayerHandler 处理消息时据此计算耗时，
 * 超过 500ms 递增 msgTimeoutCount。
 */
public final class PlayerMessage {
    public long seekPosition;
    public boolean isAccurateSeek;
    /**
     * -1 selects the plain URL path in PlayerHandler. The default 0 takes the preload path.
     */
    public int preloadSize;
    /**
     * -1 marks an unset time. Without markStartTime, the age equals the clock plus one and always
     * counts as a timeout.
     */
    public long startTime = -1;

    public Surface surface;
    public ArrayList<String> urls;

    /** 标记当前消息开始时间 */
    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }
}
