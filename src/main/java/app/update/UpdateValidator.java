/*
 * Decides whether a parsed update passes, and may throw instead.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

public abstract class UpdateValidator {

    public abstract boolean validate(Update update) throws Exception;
}
