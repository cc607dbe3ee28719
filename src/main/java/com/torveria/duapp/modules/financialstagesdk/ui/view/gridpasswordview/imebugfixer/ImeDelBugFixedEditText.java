/*
 * An EditText whose input connection turns IME backspace into deletions in an FsGridPasswordView.
 * onCreateInputConnection wraps the framework connection in DelInputConnection. That wrapper
 * rewrites a one-character backward delete from the IME as DEL key down and up events.
 * sendKeyEvent intercepts the DEL down event when a listener is set and clears the last filled
 * grid cell. Without a listener, every event passes through unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView$DelKeyEventListener;

public class ImeDelBugFixedEditText extends AppCompatEditText {
    /**
     * Set through setDelKeyEventListener; while it is null, DEL presses reach the wrapped
     * connection as normal key events.
     */
    public OnDelKeyListener delKeyEventListener;
    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to the IME is wrapped, so both delete paths below end in
        // sendKeyEvent.
        return new DelInputConnection(super.onCreateInputConnection(outAttrs));
    }

    public final class DelInputConnection extends InputConnectionWrapper {
        public DelInputConnection(InputConnection target) {
            // Passing true marks the wrapper mutable, so InputConnectionWrapper allows its target
            // to be swapped later with setTarget.
            super(target, true);
        }

        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 向前删除一个字符时需要手动下发 del 事件
            if (beforeLength == 1 && afterLength == 0) {
                // The up event is sent only if the down event returned true, because of the
                // short-circuit &&; the result is true only when both are accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Any other span, such as (2, 0) or (0, 1), goes to the wrapped connection untouched.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * 回退按钮 就是KEYCODE_DEL 截获它，然后删除布局上的密码框
         */
        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // The outer field is read on each key press, so a listener set after the
                // connection was created still takes effect.
                OnDelKeyListener listener = ImeDelBugFixedEditText.this.delKeyEventListener;
                if (listener != null) {
                    // The listener must be the grid view's own DelKeyEventListener; any other
                    // OnDelKeyListener fails this cast with a ClassCastException.
                    FsGridPasswordView passwordView = ((FsGridPasswordView$DelKeyEventListener) listener).this$0;
                    // 从后往前清除最后一个已输入的密码
                    for (int i = passwordView.passwordArr.length - 1; i >= 0; i--) {
                        String[] passwordArr = passwordView.passwordArr;
                        // Empty cells after the last filled one have their text cleared on the way
                        // down. For example, [a, b, null, null] clears cells 3 and 2, then nulls
                        // cell 1, notifies, and stops.
                        if (passwordArr[i] != null) {
                            passwordArr[i] = null;
                            passwordView.viewArr[i].setText(null);
                            FsGridPasswordView.notifyTextChanged(passwordView);
                            break;
                        }
                        passwordView.viewArr[i].setText(null);
                    }
                    // The DEL down event is consumed here, so the EditText's own text never sees
                    // it.
                    return true;
                }

            }
            // Key-up events and other keys fall through, as does DEL down when no listener is set.
            return super.sendKeyEvent(event);
        }
    }

    public void setDelKeyEventListener(OnDelKeyListener listener) {
        this.delKeyEventListener = listener;
    }

    /**
     * A marker interface with no methods; sendKeyEvent can only use its FsGridPasswordView
     * implementation.
     */
    public interface OnDelKeyListener {
    }
}
