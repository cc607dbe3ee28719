/*
 * Immutable bus event carrying a Boolean that may be null. The no-argument and int constructors
 * both end at FALSE, so only the Boolean constructor can set null or TRUE.
 */
package model.flag;

import app.livebus.LiveEvent2;

import org.jetbrains.annotations.Nullable;

/**
 * 支持null值的可空布尔标记事件
 */
public final class NullableBooleanFlag implements LiveEvent2 {

    @Nullable
    public final Boolean value;

    public NullableBooleanFlag(){
        this(0);
    }

    public NullableBooleanFlag(int flags){
        this(Boolean.FALSE);
    }

    public NullableBooleanFlag(@Nullable Boolean value){
        this.value = value;
    }

}
