/*
 * Removes the entrance's current session when run. It reads the current field at run time, not at
 * construction, so it acts on whatever session is live then and does nothing if there is none.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

public final class EntranceRemoveTask implements Runnable {
    public final MallOrderCancelEntrance entrance;

    public EntranceRemoveTask(MallOrderCancelEntrance mallOrderCancelEntrance) {
        this.entrance = mallOrderCancelEntrance;
    }

    @Override
    public final void run() {
        MallOrderCancelEntrance mallOrderCancelEntrance = this.entrance;
        EntranceSession entranceSession = mallOrderCancelEntrance.current;
        if (entranceSession != null) {
            entranceSession.remove();
        }
    }
}
