package app.webclient;

import java.util.HashMap;

import player.control.PlayerListener;

/**
 * Empty listener methods; only the static flag carries state.
 */
public class PrepareHook implements PlayerListener {

    /**
     * Volatile so a write on one thread is seen by reads on others.
     */
    public static volatile boolean ready;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStatusChanged(HashMap hashMap) {

    }
}
