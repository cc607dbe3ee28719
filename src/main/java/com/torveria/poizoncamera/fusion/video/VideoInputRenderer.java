/*
 * Draws each incoming camera or video frame into one offscreen texture held here, sized from the
 * render view's measured width and a height derived from its aspect ratio. onInit builds two
 * renderers: an OES converter with reverse enabled, for external camera textures, and a plain 2D
 * shader pass for ordinary textures. onInputReady picks one of them per frame by the fromOes flag,
 * and it drops the frame unless active and ready are both set and the manager has not been
 * released. onRelease clears the sync listener, resets both flags and frees the texture and both
 * renderers. The expected order is attach, onInit, then frames and updates, then onRelease, all
 * with a current GL context.
 */
package com.torveria.poizoncamera.fusion.video;

import android.opengl.GLES20;

import com.torveria.poizoncamera.CameraRenderViewV2;
import com.torveria.poizoncamera.fusion.input.InputReceiver;
import com.torveria.poizoncamera.fusion.render.CameraOESConvertRender;
import com.torveria.poizoncamera.fusion.render.SimpleRenderer;
import com.torveria.poizoncamera.fusion.texture.Texture;
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager;

import app.webview.download.GLContext;

import app.sync.SyncState;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class VideoInputRenderer implements InputReceiver, CameraRenderManager.ManagerAware {

    /**
     * Frames are drawn only while this is true; onRelease uses it to decide whether listener
     * cleanup is needed, and resets it to false.
     */
    public final AtomicBoolean active;

    public final CameraRenderViewV2 renderView;

    public SyncState outputListener;

    /**
     * Created lazily on the first accepted frame and reused afterwards, so it keeps the size of
     * that first frame even if the view is later resized.
     */
    public Texture outputTexture;



    /**
     * Stays null until attach is called; every released check tests for null first, so frames can
     * still render without a manager.
     */
    public CameraRenderManager renderManager;

    public CameraOESConvertRender oesConverter;

    public SimpleRenderer simpleRenderer;

    /**
     * A second gate next to active; while false, onInputReady returns before any texture or GL
     * work.
     */
    public boolean ready;

    public VideoInputRenderer(@NotNull CameraRenderViewV2 renderView) {
        this.renderView = renderView;
        this.active  =new AtomicBoolean(false);
    }

    @Override
    public final void attach(@NotNull CameraRenderManager manager) {
        this.renderManager = manager;
    }


    @Override
    public final void onInit(@NotNull GLContext glContext, @NotNull Map<String, Object> configs) {
        oesConverter = new CameraOESConvertRender();
        // The OES path gets its orientation from this reverse setting, while the 2D path below
        // uses setFlip per frame instead.
        oesConverter.setReverse(true);
        oesConverter.init();

        // The vertex shader passes position and texture coordinate straight through, and the
        // fragment shader copies the sampled u_texture colour, so this pass is a plain copy into
        // the output.
        simpleRenderer = new SimpleRenderer("precision mediump float;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinate;\nvarying vec2 v_textureCoordinate;\nvoid main() {\n    v_textureCoordinate = a_textureCoordinate;\n    gl_Position = a_position;\n}",
                "precision mediump float;\nvarying vec2 v_textureCoordinate;\nuniform sampler2D u_texture;\nvoid main() {\n    gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n}");
        simpleRenderer.init();
    }

    @Override
    public final void onInputReady(@NotNull Texture texture, @NotNull Map<String, Object> configs, boolean fromOes) {
        // The height defaults to the measured height; with a nonzero ratio it becomes width /
        // ratio rounded, e.g. width 1080 and ratio 0.75 give 1080 / 0.75 + 0.5 = 1440.5, truncated
        // to 1440.
        int tHeight = renderView.getMeasuredHeight();

        if (renderView.getRatio() != 0f) {
            tHeight = (int) (renderView.getMeasuredWidth() / renderView.getRatio() + 0.5F);
        }

         int tWidth = renderView.getMeasuredWidth();

        // The released flag is checked again before texture creation and before drawing, so a
        // release that lands between these steps stops the frame before it touches freed
        // resources.
        if (renderManager!= null && renderManager.released!=null&&renderManager.released.get()) {
            return;
        }
        if (!active.get()) {
            return;
        }

        if (renderManager!= null && renderManager.released!=null&&renderManager.released.get()) {
            return;
        }

        if (!ready) {
            return;
        }

        if (outputTexture == null) {
            outputTexture = new Texture(tWidth, tHeight);
            outputTexture.init();
        }

        if (renderManager!= null && renderManager.released!=null&&renderManager.released.get()) {
           return;
        }

        // External OES camera textures need the converter's sampler; any other texture goes
        // through the 2D copy pass.
        if (fromOes) {
            oesConverter.setDisplaySize(tWidth, tHeight);
            oesConverter.setOutput(outputTexture);
            oesConverter.setInput(texture);
            oesConverter.render();
        } else {
            simpleRenderer.setFlip(false, true);
            simpleRenderer.setOutput(outputTexture);
            simpleRenderer.setInput(texture);
            simpleRenderer.render();
        }

        // Pushes the queued draw commands to the GPU before the texture is handed on to a
        // listener.
        GLES20.glFlush();

        SyncState listener = outputListener;
        if (listener != null) {
            outputTexture.getTexture();
        }
    }

    /**
     * Both renderers exist only after onInit, so this must not be called before it.
     */
    @Override
    public final void update(@NotNull Map<String, Object> configs) {
        oesConverter.update(configs);
        simpleRenderer.update(configs);
    }

    @Override
    public final void onRelease() {
        // Listener cleanup and the flag resets happen only when the renderer was active; the GL
        // resources below are freed in either case.
        if (active.get()) {
            // 停止并释放同步监听器
            SyncState listener = outputListener;
            if (listener != null) {
                listener.clear();
            }

            listener = outputListener;
            if (listener != null) {
                if (listener.dirty) {
                    listener.clear();
                }
            }

            active.set(false);
            outputListener = null;
            ready = false;
        }

        // 释放纹理
        if (outputTexture != null) {
            // The renderers are null-checked because onInit may never have run; input is unbound
            // before release on both of them.
            outputTexture.release();
        }

        if (oesConverter != null) {
            oesConverter.unBindInput();
            oesConverter.release();
        }

        if (simpleRenderer != null) {
            simpleRenderer.unBindInput();
            simpleRenderer.release();
        }
    }
}
