/*
 * Update validator that passes only when the update carries a non-empty MD5 string; null or empty
 * fails.
 */
package com.torveria.duapp.common.helper.update;

import android.text.TextUtils;

import app.update.UpdateValidator;
import com.torveria.duapp.libs.update.model.Update;

public final class Md5CheckPredicate extends UpdateValidator {

    @Override
    public boolean validate(Update update) throws Exception {
        return !TextUtils.isEmpty(update.getMd5());
    }

}
