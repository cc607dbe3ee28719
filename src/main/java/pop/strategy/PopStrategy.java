/*
 * Base for per-host pop-up strategies: subclasses check the runtime type of the shared host,
 * answer canShow from that type's visibility or lifecycle state, and in show hook a listener that
 * reports dismissal to the callback.
 */
package pop.strategy;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

import org.jetbrains.annotations.NotNull;

/**
 * 按宿主类型判断弹窗能否显示并监听其关闭
 */
public abstract class PopStrategy {

    /**
     * 宿主，按其实际类型（Activity/DialogFragment/Dialog/PopupWindow/View）处理
     */
    @NotNull
    public final PopStrategyProvider host;

    /**
     * 注册关闭的监听者
     */
    abstract public void show(@NotNull PopDismissHelper callback);

    /**
     * 检查宿主是否还在存在
     */
    abstract public boolean canShow(@NotNull PopHolder hookHolder);

    public PopStrategy(@NotNull PopStrategyProvider host) {
        this.host = host;
    }
}
