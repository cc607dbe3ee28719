package com.torveria.duapp.common.view;

import com.torveria.duapp.common.bean.AtBean;

/**
 * Deleting right behind an @mention first selects the whole mention (the deletion is swallowed);
 * the next deletion removes it in one piece.
 */
public final class MentionDeleteGuard implements DeleteKeyInputConnection.KeyGuard {
    private final AtUserEditText view;

    public MentionDeleteGuard(AtUserEditText view) {
        this.view = view;
    }

    @Override
    public boolean onDelete() {
        int selStart = view.getSelectionStart();
        if (selStart != view.getSelectionEnd()) {
            return false;
        }
        int length = view.getText() == null ? 0 : view.getText().length();
        for (AtBean atBean : view.atBeans) {
            if (atBean.end + 1 > length) {
                break;
            }
            if (selStart == atBean.end + 1) {
                view.setSelection(atBean.start, atBean.end + 1);
                return true;
            }
        }
        return false;
    }
}
