/*
 * Equality and hashing end up delegating to Object's identity-based versions, so two TaskItem
 * instances are equal only when they are the same object.
 */
package app.task;

import android.text.TextUtils;

public final class TaskItem {
    @Override
    public boolean equals(Object obj) {
        if (obj != null && TaskItem.class.isAssignableFrom(obj.getClass())) {
            TaskItem other = (TaskItem) obj;
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        return super.hashCode();
    }
}
