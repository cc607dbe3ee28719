/*
 * Holds rendering and decoding switches in public mutable fields, which
 * VodPlayerController.setOptionModel installs on the VodPlayer. The object has no locking of its
 * own; writes made through setOptionModel happen under vodPlayer.playerLock.
 */
package app.player2;

public final class VideoOptionModel
{
    public boolean isOpenGLRender;
    /**
     * 背景模糊
     */
    public boolean isBackgroundBlur;

    /**
     * Starts false, but setOptionModel sets it to true on any model it installs, so a model passed
     * through that call reports true.
     */
    public boolean isFixV558SurfaceRelease = false;

    public VideoOptionModel()
    {
    }

    // Overload whose argument is ignored.
    public VideoOptionModel(int unused)
    {
    }

    public boolean isVideoOptionEnabled;

    /** Soft (software) decoding: VodPlayer switches it on after a decode error and reads it when it sets its options. */
    public boolean softDecode;

    @Override
    public String toString()
    {
        // Only isOpenGLRender, isBackgroundBlur and isFixV558SurfaceRelease come from fields.
        // Every other value in this text is fixed, and isVideoOptionEnabled and softDecode are not
        // printed at all.
        final StringBuilder sb = new StringBuilder("DuVideoOptionModel{mEnableOpenSl=false, mEnableBluetoothMode=false, "
                + "mUsingNdkMediaCodec=false, mEnableVideoFirstOpenOptimization=true, mEnableBufferControlOption=0, "
                + "mEnableDisprobeProfile=0, mEnableFirstFrameOptimization=0, mEnableAudioPlayOptimization=1, "
                + "mEnableAjustAvReadFrame=0, mEnableCatchMediaCodecException=1, mIgnoreResumePrevPlayerDownload=0, "
                + "mEnableLogCallback=0, mEnableCatchOOMError=1, isIgnoreInvisibleBuffering=false, "
                + "isBufferingLogicAdjust=true, isCatchMediaCodecStopError=true, isEnableLaunchWaitBuffering=false, "
                + "launchWaitBufferDuration=0, isEnableAudioFirstFrameOptimization=true, "
                + "isEnableFFmpegRenderUseOpengl=false, isEnableStreamOpenFailedOptimization=false, isOpenGLRender=");
        sb.append(isOpenGLRender);
        sb.append(", isBackgroundBlur=").append(isBackgroundBlur);
        sb.append(", isEnableLoopPlayOptimization=false, isEnableAllNativeLog=false, isEnableCatchFFPCrash=false, "
                + "isFixV558SurfaceRelease=").append(isFixV558SurfaceRelease);
        sb.append('}');
        return sb.toString();
    }
}
