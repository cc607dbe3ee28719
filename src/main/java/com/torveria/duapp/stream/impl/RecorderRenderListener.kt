/*
 * Per-frame render callback for the recorder's video pipeline. onDrawFrame creates or rebuilds the
 * effect SDK once preview has started or after a size change. It then runs queued tasks, syncs the
 * sticker, filter and intensity, and converts the OES camera texture to 2D. The result is rendered
 * into a framebuffer-pool texture, which is returned, or the frame falls back to the default
 * handling. onEGLWindowCreate creates the OES filter and registers a background effect once.
 * onEGLContextDestroy frees the GL objects and clears effectSdk, so the next frame builds it
 * again.
 */
package com.torveria.duapp.stream.impl

import android.graphics.Point
import android.opengl.GLES20
import android.util.Pair
import com.bytedance.labcv.effectsdk.BytedEffectConstants
import com.torveria.duapp.stream.util.OesTextureFilter
import com.torveria.media.InputType
import com.torveria.media.editor.SimpleVideoRenderListener
import effect.EffectSdkWrapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RecorderRenderListener(
    private val recorder: DuRecorder
) : SimpleVideoRenderListener() {

    /**
     * Returns the texture id to draw; -1 when the OES filter does not exist yet.
     */
    override fun onDrawFrame(inTextureId: Int, width: Int, height: Int): Int {
        /** 预览开启时，初始化特效sdk，尺寸变化时重新初始化 */

        if (recorder.previewStarted) {
            if (recorder.effectSdk == null || recorder.sizeChanged) {
                // The flag is cleared before the rebuild, so a size change that arrives during the
                // rebuild is kept and handled on a later frame.
                recorder.sizeChanged = false

                // The old instance's GL resources are released before it is replaced so they are
                // not left allocated.
                recorder.effectSdk?.let {
                    it.renderManager.release()
                    it.framebufferPool.release()
                }
                recorder.effectSdk = EffectSdkWrapper()
                recorder.effectSdk?.initialize(recorder.context, null, null, recorder.mirror)
                // 恢复上次选择的贴纸和滤镜
                val sticker = recorder.stickerPath
                // An empty path is not applied, but it is still stored on the stream, so the
                // per-frame comparison sees no change and does not re-apply it.
                if (sticker.isNotEmpty()) {
                    recorder.effectSdk?.renderManager?.setSticker(sticker)
                }
                recorder.getStream().stickerPath = sticker
                val filter = recorder.filterPath
                if (filter.isNotEmpty()) {
                    recorder.effectSdk?.renderManager?.setFilter(filter)
                }
                recorder.getStream()?.filterPath = filter
            }
        }

        // Queued tasks wait until the effect SDK exists; tasks that a task enqueues while running
        // are drained by the same loop.
        if (recorder.previewEnabled && recorder.effectSdk != null) {
            synchronized(recorder.taskLock) {
                while (recorder.pendingTasks.isNotEmpty()) {
                    recorder.pendingTasks.poll()?.run()
                }
            }


            // The stream's paths record what is currently applied; on a mismatch the new path is
            // applied, even when it is empty.
            if (recorder.stickerPath != recorder.getStream().stickerPath) {
                recorder.effectSdk?.renderManager?.setSticker(recorder.stickerPath)
                recorder.getStream().stickerPath = recorder.stickerPath
            }
            if (recorder.filterPath != recorder.getStream().filterPath) {
                recorder.effectSdk?.renderManager?.setFilter(recorder.filterPath)
                recorder.getStream().filterPath = recorder.filterPath
            }

            /** 实时调整滤镜强度 */
            recorder.effectSdk?.renderManager?.updateIntensity(
                BytedEffectConstants.IntensityType.Filter.id,
                recorder.getStream().filterIntensity
            )

            // The OES filter is created in onEGLWindowCreate; until then every frame returns -1.
            val oesFilter = recorder.oesFilter ?: return -1
            // Converts the external camera texture into a 2D texture that processTexture can take
            // as input.
            val textureOES = oesFilter.process(inTextureId, width, height)

            val pair = recorder.effectSdk?.let {
                val renderManager = it.renderManager
                val pixelDataRotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0
                val inputTexture: Int = textureOES
                val pool = it.framebufferPool
                // 尺寸变化或尚未创建时重建帧缓冲
                val size = pool.size
                // Example: a pool sized 720x1280 receiving a 1080x1920 frame is released and
                // regenerated; with a matching size and existing arrays it is reused.
                val needsRecreate = size == null || size.x != width || size.y != height
                if (pool.framebuffers == null || pool.textures == null || needsRecreate) {
                    pool.release()
                    // Each of the count textures gets width x height RGBA storage with no initial
                    // data, linear filtering and clamped edges, and is attached as the color
                    // attachment of its framebuffer; the bindings are reset to 0 afterwards.
                    val count = pool.count
                    val framebuffers = IntArray(count)
                    pool.framebuffers = framebuffers
                    val textures = IntArray(count)
                    pool.textures = textures
                    GLES20.glGenFramebuffers(count, framebuffers, 0)
                    GLES20.glGenTextures(count, textures, 0)
                    for (index in 0 until count) {
                        val texture = textures[index]
                        val framebuffer = framebuffers[index]
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                        GLES20.glTexImage2D(
                            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
                        )
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
                        GLES20.glFramebufferTexture2D(
                            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                            GLES20.GL_TEXTURE_2D, texture, 0
                        )
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                    }
                    // The size is recorded only after allocation, so later frames of the same size
                    // skip this block.
                    pool.size = Point(width, height)
                }
                // Only the first pool texture serves as the effect output here.
                val outputTexture = checkNotNull(pool.textures)[0]
                it.outputTexture = outputTexture
                val result: Boolean = renderManager.processTexture(
                    inputTexture,
                    outputTexture,
                    width, height, pixelDataRotation,
                    System.nanoTime()
                )
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                // On failure the pair carries the converted input texture instead of the unwritten
                // output texture.
                if (!result) {
                    it.outputTexture = inputTexture
                }
                return@let Pair(it.outputTexture, result)
            }
            // Foot detection runs only after a successful effect pass; a null render manager
            // counts as state 0.
            if (pair != null && pair.second == true) {
                val footDetectState: Int = recorder.effectSdk?.renderManager?.getFootDetectState() ?: 0
                val ts = System.currentTimeMillis()
                run footDetect@{
                    // State 0 is recorded only when more than 3000 ms have passed since the last
                    // record; for example, with the last record at 10000, a frame at 12500 is
                    // skipped and one at 13001 is recorded. State 1 is recorded on every frame,
                    // and other states are not recorded.
                    if (footDetectState == 0) {
                        if (ts - recorder.lastFootDetectTimeMillis > 3000) {
                            recorder.lastFootDetectState = footDetectState
                            recorder.lastFootDetectTimeMillis = ts
                            return@footDetect
                        }
                    }
                    if (footDetectState == 1) {
                        val lastState = recorder.lastFootDetectState
                        if (lastState == null || lastState != footDetectState) {
                        }
                        recorder.lastFootDetectState = footDetectState
                        recorder.lastFootDetectTimeMillis = ts
                    }
                }
            }
            // On failure, super receives the original OES texture id, not the converted 2D one.
            return if (pair != null && pair.second == true) {
                // The effect output is already a 2D texture and is returned as is.
                pair.first as Int
            } else {
                super.onDrawFrame(inTextureId, width, height)
            }
        }

        // Reached when preview is disabled or no effect SDK exists; the raw input goes to the
        // default handling.
        return super.onDrawFrame(inTextureId, width, height)
    }

    override fun onEGLWindowCreate() {
        super.onEGLWindowCreate()

        // OES转换
        if (recorder.oesFilter == null) {
            recorder.oesFilter = OesTextureFilter()
        }

        // 背景
        if (recorder.backgroundEffectId == -1) {
            // Builds JSON describing one background effect; if videoRecord is null the id stays
            // -1, so a later window creation tries again.
            try {
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()
                val jsonObject0 = JSONObject()
                kotlin.run {
                    jsonObject0.put("type", "background")
                    jsonObject0.put("backgroundType", 0)
                    jsonObject0.put("renderFrameType", 1)
                    jsonObject0.put("zorder", 1)
                }
                jsonArray.put(jsonObject0)
                jsonObject.put("effect", jsonArray)
                kotlin.run {
                    recorder.backgroundEffectId = recorder.videoRecord?.addEffect(
                        jsonObject.toString(),
                        InputType.BUFFER
                    ) ?: -1
                }
            } catch (e: JSONException) {
                // A JSON failure leaves the id at -1, so registration is attempted again on the
                // next window creation.
                e.printStackTrace()
            }
        }
    }

    override fun onEGLContextDestroy() {
        super.onEGLContextDestroy()
        // These GL objects belong to the context being destroyed and must be freed now, while it
        // is still current.
        recorder.effectSdk?.let {
            it.renderManager.release()
            it.framebufferPool.release()
        }
        // Reading value creates the pool if it was never used, then releases it.
        recorder.rendererLazy.value.release()
        recorder.oesFilter?.let {
            // Only positive ids are deleted, and each id is reset to 0 so a repeated destroy does
            // not delete the same object twice.
            if (it.texture > 0) {
                GLES20.glDeleteTextures(1, intArrayOf(it.texture), 0)
            }
            it.texture = 0

            if (it.framebuffer > 0) {
                GLES20.glDeleteFramebuffers(1, intArrayOf(it.framebuffer), 0)
            }
            it.framebuffer = 0

            if (it.program > 0) {
                GLES20.glDeleteProgram(it.program)
            }
            it.program = 0
        }
        // Clearing this makes the next onDrawFrame, once preview has started, build a fresh effect
        // SDK in the new context.
        recorder.effectSdk = null
    }
}
