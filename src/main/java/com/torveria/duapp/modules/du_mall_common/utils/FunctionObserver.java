/*
 * A LiveData Observer that forwards every changed value to the stored function. The type field
 * selects a switch branch, but both branches make the same call, so any type value behaves the
 * same way.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    //相当于switch-case里的case值
    public final int type;
    // 成员变量
    public final Function1 function;
    
    public FunctionObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {
        switch (type) {
            case 0: {
                function.invoke(data);
            }
            break;
            default: {
                function.invoke(data);
            }
            break;
        }
    }
}
