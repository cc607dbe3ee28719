/*
 * Exposes the video player's remote configuration switches and numeric settings as read-only
 * properties of one singleton, all read from the "community_consume_config" group. Each property
 * is a lazy delegate, so the remote value is fetched on first access and then kept for the life of
 * the object; later remote changes are not picked up. Integer settings pass their fallback as the
 * first argument to getInt, while boolean ones pass it last to getBoolean. No property reads
 * another, so the order of access does not matter.
 */
package com.torveria.duapp.libs.videoplayer.config

import app.debug.EnvFlags
import com.torveria.duapp.common.helper.RemoteConfigHelper

object VideoPlayerConfigCenterHelper { // 远程配置项
    /**
     * Falls back to 100, unlike the 0 or 1 fallbacks of most integer settings below, and the
     * fetched value is used as-is with no range check here.
     */
    val v566DisableTrackCoreInfo by lazy { RemoteConfigHelper.getInt(100, "community_consume_config", "v566_disable_track_core_info") }

    val v571EnabletrackCacheUsageReport by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v571_enable_track_cache_usage_report", false) }

    /**
     * Like most boolean settings in this object, this one falls back to true, so it reads as on
     * unless the remote value turns it off.
     */
    val v572FixEglReleaseSurfaceError by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v572_fix_egl_release_surface_error", true) }
    /*v572_enable_reduce_lock_little_anr */
    val v572EnableReduceLockLittleAnr by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v572_enable_reduce_lock_little_anr", true) }
    /*
     *  v568_video_hd 设置播放的时候是用标清还是高清，默认高清
     * */
    val v568VideoHd by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v568_video_hd", true) }

    val v573CoreInfoOomCatchTrack by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v573_coreInfo_oom_catch_track", true) }
    /*v573_enable_multi_pos_get */
    val v573EnableMultiPosGet by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v573_enable_multi_pos_get") }

    /**
     * The fallback is chosen once, at first access: 1 when EnvFlags.enabled is set and 0
     * otherwise, so debug and release builds can differ even with no remote value.
     */
    val v575FixAudioWriteError by lazy { RemoteConfigHelper.getInt(if (EnvFlags.enabled) 1 else 0, "community_consume_config", "v573_fix_audio_write_error") }

    val v575FixSurfaceViewMultiDir by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v573_fix_surfaceview_Multi_dir") }

    val v576FixVRGLTextureViewRef by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v576_fix_vrgl_textureView_ref") }

    val v577FixVRGLRefreshSoFast by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v577_fix_vrgl_refresh_so_fast") }

    val v577IsCancelBufferSizeLimit by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v577_is_cancel_buffer_size_limit") }

    val v577FixVrRotationDirError by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v577_fix_vr_rotation_dir_error") }
    val v580FixSoundtouchToSonic by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v580_fix_soundtouch_to_sonic") }
    /**
     * Uses its own key, separate from v577FixVRGLRefreshSoFast, so the two switches can be set
     * independently.
     */
    val v580FixVRGLRefreshSoFast by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v580_fix_vrgl_refresh_so_fast") }

    val v580FixVRGLTextureViewCrashV580 by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v580_fix_vrgl_texture_view_crash") }
    val v581FixVrFirstVideoLeakError by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v581_fix_vr_first_video_leak_error") }
    /**
     * Falls back to 0, and so does v581SuspendForWaitingCachedMs two lines down.
     */
    val v581CodecErrorSwitchSoftTime by lazy { RemoteConfigHelper.getInt(0, "community_consume_config", "v581_codec_error_switch_soft_time") }
    /**
     * Falls back to 3, which is neither 0 nor 1, so treat it as a count or amount rather than an
     * on/off flag.
     */
    val v581ImmediatelyCancelTimeConfig by lazy { RemoteConfigHelper.getInt(3, "community_consume_config", "v581_immediately_cancel_time_config") }
    val v581SuspendForWaitingCachedMs by lazy { RemoteConfigHelper.getInt(0, "community_consume_config", "v581_suspend_for_waiting_cached_ms") }
    val v582EnableForceInitHttpdns by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v582_force_init_httpdns", true) }

    val v583FixAddStopBeforeSetSurface by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v583_fix_add_stop_before_set_surface") }

    val v584fixAndroidMallRunSlice by lazy { RemoteConfigHelper.getInt(1, "community_consume_config", "v583_fix_android_mall_run_slice") }

    val v588EnableTrackVideoLoadDedup by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v588_enable_track_video_load_dedup", true) }

    val v589NetworkHealthThreshold by lazy { RemoteConfigHelper.getInt(6, "community_consume_config", "v589_network_health_threshold") }

    /**
     * The light, medium and severe cache thresholds fall back to 2, 4 and 6, in rising order. Each
     * is read from its own key, and nothing here keeps remote values in that order.
     */
    val v589CacheThresholdLight by lazy { RemoteConfigHelper.getInt(2, "community_consume_config", "v589_cache_threshold_light") }

    val v589CacheThresholdMedium by lazy { RemoteConfigHelper.getInt(4, "community_consume_config", "v589_cache_threshold_medium") }

    val v589CacheThresholdSevere by lazy { RemoteConfigHelper.getInt(6, "community_consume_config", "v589_cache_threshold_severe") }

    /**
     * 当 attach 移除时反射解除依赖的接口出错时, 是否禁用 surface 复用功能
     */
    val disableWhenAttachReflectFail by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "disable_surface_attach_reflect_fail", false) }

    /**
     * 是否开启播放中 position 监听修复方案
     */
    val v590EnablePositionListenerFix by lazy { RemoteConfigHelper.getBoolean("community_consume_config", "v590_enable_position_listener_fix", false) }
}
