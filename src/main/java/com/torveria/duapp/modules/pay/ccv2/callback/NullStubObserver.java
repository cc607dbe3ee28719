/*
 * A LiveData observer that treats each delivered value as a ProgressDialogEvent; a value of
 * another type fails the cast with ClassCastException.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.Observer;

import events.ProgressDialogEvent;

public final class NullStubObserver implements Observer {

    @Override
    public void onChanged(Object o) {
        ProgressDialogEvent event = (ProgressDialogEvent) o;
        // 始终抛出 NullPointerException
        event.getClass();
        throw null;
    }
}
