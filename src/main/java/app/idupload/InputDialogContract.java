package app.idupload;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.common.view.DuInputView;

/**
 * <p>描述：输入弹框 MVP</p>
 */
public interface InputDialogContract {

    interface ResultCallback {
        void onResult(int code, String message);

        void onDismiss(int i);
    }

    /**
     * 设置文本
     */
    void setText(String text);

    /**
     * 设置标题与提示
     */
    void setTitleAndMessage(String titleString, String tipsString);

    /**
     * 设置回调
     */
    void setCallback(ResultCallback callback);

    /**
     * 获取输入文本
     */
    String getText();

    /**
     * 默认提示
     */
    String getHint();

    DuInputView getInputView();

    /**
     * 获取Fragment
     */
    Fragment getFragment();

    /**
     * 收起键盘
     */
    void dismissKeyboard();

    /**
     * 发生错误
     */
    void showError(int code, String message);

    /**
     * Shows the error text under the upload (an empty text clears it).
     */
    void setErrorMessage(String message);

    /**
     * 通知回调
     */
    void notifyCallback(int code, String message);

    /**
     * 关闭弹框
     */
    void dismiss();

}
