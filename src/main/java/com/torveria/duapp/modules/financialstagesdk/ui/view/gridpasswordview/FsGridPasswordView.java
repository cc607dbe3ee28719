package com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

/**
 * The grid password input of the withdraw-password pages and the SMS sheet: six cells that show a
 * mask (or the digit, when the password is visible) for each typed digit. A hidden
 * ImeDelBugFixedEditText takes the keyboard's input; its backspace clears the last filled cell
 * (FsGridPasswordView$DelKeyEventListener). Every change reaches the listener's
 * onPasswordChanged, a full grid also onPasswordComplete.
 */
public class FsGridPasswordView extends LinearLayout {

    public interface PasswordInputListener {
        void onPasswordChanged();

        void onPasswordComplete(String password);
    }

    private static final int PASSWORD_LENGTH = 6;
    private static final String MASK = "\u25CF";

    public String[] passwordArr = new String[PASSWORD_LENGTH];
    public TextView[] viewArr = new TextView[PASSWORD_LENGTH];
    private ImeDelBugFixedEditText inputView;
    private PasswordInputListener listener;
    private boolean passwordVisible;

    public FsGridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public FsGridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FsGridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        inputView = new ImeDelBugFixedEditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setBackground(null);
        inputView.setCursorVisible(false);
        inputView.setAlpha(0f);
        inputView.setDelKeyEventListener(new FsGridPasswordView$DelKeyEventListener(this));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    return;
                }
                String typed = s.toString();
                // Each typed digit goes to the first empty cell; the input itself stays empty.
                s.clear();
                for (int c = 0; c < typed.length(); c++) {
                    for (int i = 0; i < PASSWORD_LENGTH; i++) {
                        if (passwordArr[i] == null) {
                            passwordArr[i] = String.valueOf(typed.charAt(c));
                            viewArr[i].setText(passwordVisible ? passwordArr[i] : MASK);
                            notifyTextChanged(FsGridPasswordView.this);
                            break;
                        }
                    }
                }
            }
        });
        addView(inputView, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            cell.setTextColor(0xFF14151A);
            viewArr[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInputFocus();
            }
        });
    }

    /** Tells the listener the current password; a full grid also completes it. */
    public static void notifyTextChanged(FsGridPasswordView view) {
        PasswordInputListener listener = view.listener;
        if (listener == null) {
            return;
        }
        String password = view.getPassWord();
        listener.onPasswordChanged();
        if (password.length() == PASSWORD_LENGTH) {
            listener.onPasswordComplete(password);
        }
    }

    public void setOnPasswordChangedListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        StringBuilder sb = new StringBuilder();
        for (String digit : passwordArr) {
            if (digit != null) {
                sb.append(digit);
            }
        }
        return sb.toString();
    }

    public void clearPassword() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            passwordArr[i] = null;
            viewArr[i].setText(null);
        }
    }

    /** Focuses the hidden input and opens the keyboard for it. */
    public void requestInputFocus() {
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (passwordArr[i] != null) {
                viewArr[i].setText(visible ? passwordArr[i] : MASK);
            }
        }
    }
}
