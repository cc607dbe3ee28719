/*
 * Pairs an int code with an optional value; both are fixed at construction.
 */
package common.result;

import org.jetbrains.annotations.Nullable;

public final class CodedResult<D> {

    @Nullable
    public final D value;

    public final int code;

    public CodedResult(int code, @Nullable D value) {
        this.code = code;
        this.value = value;
    }
}
