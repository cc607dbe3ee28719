/*
 * Carries an error code and message, plus an optional payload of type T that stays null unless the
 * three-argument constructor sets it.
 */
package api.model;

import androidx.annotation.Nullable;

public final class SimpleErrorMsg<T> {
    public final int code;
    public final String msg;
    @Nullable
    public T data;

    public SimpleErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SimpleErrorMsg(int code, String msg, Object data) {
        this.code = code;
        // The cast is unchecked, so any Object is accepted here and its type is only checked where
        // data is used as T.
        this.data = (T) data;
        this.msg = msg;
    }

    /** The error's message (Kotlin callers read it as message). */
    public final String getMessage() {
        return msg;
    }

    @Override
    public final String toString() {
        return "SimpleErrorMsg{code=" + this.code + ", msg='" + this.msg + "', data=" + this.data + '}';
    }
}
