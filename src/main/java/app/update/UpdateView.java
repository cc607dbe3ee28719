/*
 * Display for update information that is bound to an update and shown on demand.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

public interface UpdateView {
    void show();

    void bindUpdate(Update update);
}
