package ui.input;

import android.view.MotionEvent;

import com.torveria.media.record.DispatchRunnable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 输入重置动作接口
 */
public interface ResetAction {
    /**
     * 设置重置按钮是否显示
     *
     * @param show true 显示, false 隐藏
     */
    void setResetVisible(boolean show);

    /**
     * 处理触摸事件
     *
     * @param event    触摸事件
     * @param stripIme 附加开关
     * @return 是否已处理
     */
    boolean dispatchResetTouch(@Nullable MotionEvent event, boolean stripIme);

    /**
     * Takes the touch-down event, which may be null, as in dispatchResetTouch.
     */
    void onTouchDown(@Nullable MotionEvent event);

    /**
     * 设置录制回调
     *
     * @param listener 回调实例
     */
    void setRecordListener(@NotNull DispatchRunnable listener);

}
