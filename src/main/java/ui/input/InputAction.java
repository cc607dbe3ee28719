package ui.input;

import android.widget.EditText;

import app.panel.PanelSwitchClickListener;
import app.panel.PanelSwitchFocusListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 输入动作接口
 */
public interface InputAction {
    /**
     * 获取可编辑的输入框控件
     *
     * @return 输入框控件
     */
    @NotNull
    EditText getEditText();

    /**
     * 获取可编辑的输入框控件
     *
     * @return 输入框控件, 可能为空
     */
    @Nullable
    EditText findEditText();

    /**
     * 清空输入框内容
     */
    void clearInput();

    /**
     * 检查输入框是否启用
     *
     * @return true 已启用, false 禁用
     */
    boolean isInputEnabled();

    /**
     * 设置输入框是否启用
     *
     * @param enable true 启用, false 禁用
     */
    void setInputEnabled(boolean enable);

    /**
     * 请求获取输入焦点
     */
    void requestInputFocus();

    /**
     * 设置焦点变化监听
     *
     * @param listener 监听实例
     */
    void setFocusChangeListener(@NotNull PanelSwitchFocusListener listener);

    /**
     * 设置点击监听
     *
     * @param listener 监听实例
     */
    void setClickListener(@NotNull PanelSwitchClickListener listener);


    /** The view that takes the typed text (the edit text or its wrapper). */
    @Nullable
    android.view.View getInputView();

    /** Shows (true) or hides the soft keyboard for the input. */
    void requestKeyboard(boolean show);
}
