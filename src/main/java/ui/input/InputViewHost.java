package ui.input;

import android.view.View;

import androidx.annotation.IdRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 输入编辑器视图查找组件
 */
public interface InputViewHost {
    /**
     * 通过 ID 查找视图
     *
     * @param idRes ID
     * @return 视图实例, 可能为空
     */
    @Nullable
    View findViewById(@IdRes int idRes);

    /**
     * 获取输入动作接口实现
     *
     * @return 输入动作接口
     */
    @NotNull
    InputAction getInputActionImpl();

    /**
     * 获取重置动作接口实现
     *
     * @return 重置动作接口实现
     */
    @NotNull
    ResetAction getResetActionImpl();
}
