/*
 * Read access to a render target's video size and SAR, plus a switch to enable rendering.
 */
package app.player2;

public interface VideoRenderView {

    void setRenderEnabled(boolean render);

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();
}
