/*
 * Implements PlayerListener with every callback empty, so registering it reacts to no player
 * event. The static volatile ready flag is neither read nor set here; volatile makes a write from
 * one thread visible to readers on other threads.
 */
package app.webclient;

import java.util.HashMap;

import player.control.PlayerListener;

public class PrepareHook implements PlayerListener {

    public static volatile boolean ready;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStatusChanged(HashMap hashMap) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long curr, long duration) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
