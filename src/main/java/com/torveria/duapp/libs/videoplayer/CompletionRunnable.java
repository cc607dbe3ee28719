/*
 * Runnable that dispatches on kind to one of three targets. Kind 0 handles completion for a
 * DuVideoPlayer, kind 1 fires a ViewResumeEventHelper's pause callback, and any other kind runs a
 * fragment held by a FragmentContext. The target is stored as Object and cast inside run, so the
 * kind passed to the constructor must match the target's type or run throws ClassCastException.
 */
package com.torveria.duapp.libs.videoplayer;

import app.player2.VodPlayerController;

import com.torveria.duapp.modules.du_mall_common.utils.ViewResumeEventHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.control.PlayerListener;
import ui.fragment.FragmentContext;

public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CompletionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DuVideoPlayer duVideoPlayer = (DuVideoPlayer) this.target;
                duVideoPlayer.logger.logInfo("onCompletion: ");
                if (duVideoPlayer.playStartTime > 0) {
                    System.currentTimeMillis();
                }
                // playStartTime restarts at the completion moment. StateChangedRunnable also reads
                // and resets this field for the play, pause and stop states.
                duVideoPlayer.playStartTime = System.currentTimeMillis();
                VodPlayerController vodPlayerController = duVideoPlayer.player;
                if (vodPlayerController != null) {
                    vodPlayerController.isLooping();
                }
                // The texture listener is told before the video state listener, and each is
                // skipped when null.
                PlayerListener playerListener = duVideoPlayer.textureListener;
                if (playerListener != null) {
                    playerListener.onCompletion();
                }
                PlayerListener playerListener2 = duVideoPlayer.videoStateListener;
                if (playerListener2 != null) {
                    playerListener2.onCompletion();
                    break;
                }
                break;
            case 1:
                ViewResumeEventHelper viewResumeEventHelper = (ViewResumeEventHelper) this.target;
                // Both flags are cleared before the callback runs, so a callback that re-arms the
                // helper is not undone afterwards.
                viewResumeEventHelper.callbackArmed = false;
                viewResumeEventHelper.pauseScheduled = false;
                Function0<Unit> function0 = viewResumeEventHelper.getOnPauseCallback();
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                // BaseFragment declares no run(): the fragment is run as the Runnable it must be here
                // (no caller builds this kind; a fragment that is no Runnable throws, as the casts above do).
                ((Runnable) (Object) ((FragmentContext) this.target).fragment).run();
                break;
        }
    }
}
