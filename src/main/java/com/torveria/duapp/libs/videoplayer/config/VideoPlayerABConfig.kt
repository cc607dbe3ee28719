/*
 * Exposes the video player's experiment switches as integers. Each one is resolved once, on first
 * read, by a Kotlin lazy delegate that calls AbTestManager.getIntValue with a small number and a
 * string key. The lazy delegate then caches the int for the life of the object, so a later change
 * behind the key is not picked up. Most reads pass 1 (or 2 or 3) when EnvFlags.enabled is set and
 * -1 or 0 otherwise. Some properties are gated on videoHd, enablePreCDNCommunity,
 * enablePreCDNTrade or bandwidthScheduling: reading one of them resolves its gate first, and when
 * the gate fails it returns -1 without reading its own key.
 */
package com.torveria.duapp.libs.videoplayer.config

import android.os.Build
import app.debug.EnvFlags
import app.frame.FrameMonitor
import com.torveria.duapp.common.helper.AbTestManager

/**
 * AB开关封装
 */
object VideoPlayerABConfig {
    /**
     * 视频缓存是否使用pcdn
     */
    val pcdnPureP by lazy {
        // The first argument follows EnvFlags.enabled, 1 when set and -1 otherwise, which is the
        // pattern most properties below repeat.
        AbTestManager.getIntValue(
            /*fixme */ if (EnvFlags.enabled) 1 else -1,
            "android_video_cache_pure_p2p_v568_5"
        )
    }

    //是否启用异步日志
    val enableAsyncLog by lazy {
        // Passes a fixed -1 that does not follow EnvFlags.enabled.
        AbTestManager.getIntValue(-1, "v557_enable_async_log")
    }

    /**
     * 纯p2p的分流id，
     */
    val pureP2PGroupId by lazy {
        // With EnvFlags.enabled the number passed is 0 rather than 1, so 0 and -1 are the two
        // values this read can be handed.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 0 else -1,
            "v557_pure_p2p_group_id"
        )
    }

    /**
     * 是否启用httpdns
     */
    val enableHttpDns by lazy {
        // Passes 1 in every environment, so EnvFlags.enabled has no effect on this switch.
        AbTestManager.getIntValue(1, "v559_enable_httpdns_android")
    }


    /**
     * 是否启用弱网优化策略
     */
    val enableWeakNetOpt by lazy {
        // The EnvFlags branch passes 2, so this value is not limited to 1 and -1.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 2 else -1, "v562_weaknet_opt_android"
        )
    }

    val revertCheckBuffering by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v563_revert_check_buffering"
        )
    }

    /**
     * weakNetOpt and goodNetOpt read separate keys and are cached independently of each other and
     * of enableWeakNetOpt.
     */
    val weakNetOpt by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v564_weak_net_opt"
        )
    }

    val goodNetOpt by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v564_good_net_opt"
        )
    }

    val enableIdleStrategy by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v565_idle_strategy"
        )
    }

    /**
     * 是否启用surfaceview
     */
    val videoSurfaceView by lazy {
        //api 30以上才开surface view
        if (Build.VERSION.SDK_INT <= 29) {
            // On API 29 and below the lazy block exits with -1, so the key is never read and
            // nothing is written to FrameMonitor.reportTags; the cached -1 is returned on every
            // later read.
            return@lazy -1
        }
        // The also block runs only on API 30 and above, and only once because the result is
        // cached; a resolved value of 1 is stored as the string "1" under videoSurfaceView.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v570_video_surface_view"
        ).also {
            // 把实验值记录到上报标签中
            FrameMonitor.reportTags["videoSurfaceView"] = "$it"
        }
    }

    /**
     * 是否启用好网络pc优化
     */
    val enableGoodNetworkPcSwitch by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v566_good_network_pc_switch"
        )
    }

    val videoHd by lazy {
        // If VideoPlayerConfigCenterHelper.v568VideoHd is false the HD key is never read and
        // videoHd stays -1, which in turn forces every property below that tests videoHd == 1 to
        // -1.
        if (!VideoPlayerConfigCenterHelper.v568VideoHd) {
            return@lazy -1
        }
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "5755highdefinition_android"
        )
    }

    /**
     * 是否需要启用高清优化（需要在videoHd的情况下)
     */
    val enableHDOptimize by lazy {
        // Has no key of its own: 1 exactly when videoHd is 1, and -1 for any other videoHd value,
        // such as -1, 0 or 2.
        if (videoHd != 1) {
            return@lazy -1
        }
        1
    }

    /**
     * 高清场景p2p是否禁用
     */
    val hdDisableP2p by lazy {
        // Reading this resolves videoHd first; only videoHd == 1 leads to a query of the p2p key,
        // so videoHd -1 gives -1 with no lookup.
        if (videoHd == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v582_hd_disable_p2p_android"
            )
        } else {
            -1
        }
    }

    /**
     * 是否获取文件类型，用于0字节秒判的过滤
     */
    val httpCheckFileType by lazy {
        // The EnvFlags branch passes 2 here, so the value is not limited to 1 and -1.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 2 else -1, "v570_http_check_file_type_android"
        )
    }

    /**
     * 是否启用弱网降级
     */
    val enableWeakNetFallback by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v568_enable_weak_fallback"
        )
    }


    /**
     * Separate from otherPlayerPool, which reads its own key and is cached on its own.
     */
    val mallPlayerPool by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v575_mall_player_pool"
        )
    }

    /**
     * 是否使用动态切片大小
     */
    val enableCacheSliceSize by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v569_cal_slice_size_with_bitrate_android"
        )
    }

    /**
     * 是否拖动后开启网络监听优化
     */
    val enableSeekNetOpt by lazy {
        // The EnvFlags branch passes 3, the largest number any read in this object passes.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 3 else -1,
            "v569_enable_seek_net_opt"
        )
    }

    /**
     * 是否修复视频尺寸
     */
    val enableFixVideoSize by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v569_enable_fix_videosize"
        )
    }

    /**
     * 高清预加载大小
     */
    val hdPreloadSize by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v569_hd_preload_size_android"
        )
    }

    /**
     * PlayerMonitorUtils的ANR开关
     */
    val playerMonitorUtilsAnrSwitch by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v572_player_monitor_utils_anr_switch"
        )
    }


    /**
     * 其他列表播放复用
     */
    val otherPlayerPool by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v579_other_player_pool"
        )
    }

    /**
     * 是否启用dltask httpdns
     */
    val enableDltaskHttpdns by lazy {
        // Like enableHttpDns, passes 1 whether or not EnvFlags.enabled is set.
        AbTestManager.getIntValue(1, "v577_enable_dltask_httpdns_android")
    }

    /**
     * 是否优先使用ipv6
     */
    val videoCacheUseIpv6 by lazy {
        // Outside EnvFlags the number passed is 0 instead of -1, as with the traffic-stat,
        // dequeue-stat, DNS-mode and network-change-notify switches.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else 0,
            "v578_video_cache_use_ipv6_android"
        )
    }

    /**
     * netTrafficStatSwitchV579 and netTrafficStatSwitchV580 read different keys, so the two can
     * resolve to different values.
     */
    val netTrafficStatSwitchV579 by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else 0,
            "v579_network_traffic_stat_switch_android"
        )
    }

    val isImmediatelyCancelTask by lazy {
        // Gated on videoHd like hdDisableP2p: any videoHd other than 1 yields -1 without reading
        // this key.
        if (videoHd == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v5875_is_immediately_cancel_task_android"
            )
        } else {
            -1
        }
    }

    /**
     * 是否启用dequeue错误统计
     */
    val enableDequeueErrorStat by lazy {
        // Passes 1 with EnvFlags.enabled and 0 otherwise.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else 0,
            "v580_enable_dequeue_error_stat"
        )
    }



    /**
     * 网络流量统计开关
     */
    val netTrafficStatSwitchV580 by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else 0,
            "v580_network_traffic_stat_switch_android"
        )
    }

    val honorPlayerSize by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v582_honor_player_size"
        )
    }

    /**
     * 高清场景CDN切换AB
     */
    val fixSwitchCdn2 by lazy {
        // 高清视频
        if (videoHd == 1) {
            // Resolves videoHd first and reads the CDN key only when it is 1.
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v589_android_enable_fix_switch_cdn"
            )
        } else {
            -1
        }
    }


    /**
     * 是否启用高清空闲优化和高清弱网优化
     */
    val hdIdleAndWeaknetOptimize by lazy {
        // Not gated on videoHd, unlike the HD-related switches around it.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v584_android_hd_idle_and_weaknet_optimize"
        )
    }

    /**
     * DNS IPV4/IPV6优选策略
     */
    val dnsUseMode by lazy {
        // Passes 2 with EnvFlags.enabled and 0 otherwise, so the value is not limited to on/off.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 2 else 0,
            "v583_android_dns_use_mode"
        )
    }

    /**
     * 是否启动社区预链接能力
     */
    val enablePreCDNCommunity by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_en_preconnect_cdn_com_android"
        )
    }

    /**
     * 是否启动交易（商详）预链接能力
     */
    val enablePreCDNTrade by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_en_preconnect_cdn_trade_android"
        )
    }

    /**
     * 预连接个数
     */
    val preConnectNum by lazy {
        // Because of ||, enablePreCDNTrade is resolved only when enablePreCDNCommunity is not 1;
        // for example community -1 and trade 1 still reads the count key, while both not 1 gives
        // -1.
        if (enablePreCDNCommunity == 1 || enablePreCDNTrade == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 2 else -1, "v584_pre_connect_num3_android"
            )
        } else {
            -1
        }
    }

    val fixAndroidMediacodecHonor by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1, "v584_fix_android_mediacodec_honor"
        )
    }

    /**
     * 空闲优化
     */
    val hdIdleOptimize by lazy {
        // hdIdleOptimize and hdNoCacheOptimize read their keys directly, with no videoHd gate.
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v584_hd_idle_optimize_android"
        )
    }

    /**
     * 无数据下播放
     */
    val hdNoCacheOptimize by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v584_hd_no_cache_optimize_android"
        )
    }

    /**
     * 低延时模式
     */
    val enableLowLatencyMod by lazy {
        if (videoHd == 1) {
            // Read only when videoHd is 1; otherwise the cached result is -1.
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v584_enable_low_latency_mod"
            )
        } else {
            -1
        }
    }

    val closeConnBeforeDestruct by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v584_5_close_conn_before_destruct_android"
        )
    }

    val fixAudioTrackStatusExceptCrash by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v585_fix_audio_track_status_except_crash"
        )
    }


    val fixEglMakeCurrent by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_fix_egl_makecurrent"
        )
    }


    /**
     * Declared with an explicit Int type; differentialSuspend and proactiveResume below are
     * derived from it.
     */
    val bandwidthScheduling: Int by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_bandwidth_scheduling_android"
        )
    }
    /**
     * Derived without a key: 1 when bandwidthScheduling is above 0 or EnvFlags.enabled is set,
     * else -1; for example bandwidthScheduling 2 without EnvFlags gives 1, and bandwidthScheduling
     * -1 with EnvFlags also gives 1.
     */
    val differentialSuspend: Int by lazy { if (bandwidthScheduling > 0 || EnvFlags.enabled) 1 else -1 }
    /**
     * Same rule as differentialSuspend, computed separately, so the two always resolve to the same
     * value.
     */
    val proactiveResume: Int by lazy { if (bandwidthScheduling > 0 || EnvFlags.enabled) 1 else -1 }


    val fixMallPreloadIsZero by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v587_fix_mall_preload_is_zero"
        )
    }

    val fixMallPmHeaderNoSeek by lazy {
        // Gated only on enablePreCDNTrade; enablePreCDNCommunity has no effect here.
        if (enablePreCDNTrade == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v587_fix_mall_pm_header_no_seek"
            )
        } else {
            -1
        }
    }
    val fixHonorMediaCodecCrash by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v587_fix_honor_mediacodec_crash"
        )
    }


    val preconnectIdleOnEmpty by lazy {
        // Uses the same either-switch gate as preConnectNum, so it is -1 whenever neither
        // preconnect switch is 1.
        if (enablePreCDNCommunity == 1 || enablePreCDNTrade == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v587_preconnect_idle_on_empty_android"
            )
        } else {
            -1
        }
    }


    val preconnectPreferDifferentIp by lazy {
        // Same gate again; reading any of these three caches both preconnect switches as a side
        // effect when the first is not 1.
        if (enablePreCDNCommunity == 1 || enablePreCDNTrade == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v588_preconnect_prefer_different_ip_android"
            )
        } else {
            -1
        }
    }


    val changeDomainPlay512kRange by lazy {
        // Gated on enablePreCDNTrade alone, like fixMallPmHeaderNoSeek.
        if (enablePreCDNTrade == 1) {
            AbTestManager.getIntValue(
                /*fixme*/ if (EnvFlags.enabled) 1 else -1,
                "v587_change_domain_play_512k_range_android"
            )
        } else {
            -1
        }
    }


    val enableSocketGetPeerIp by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v587_enable_socket_get_peer_ip_android"
        )

    }

    /**
     * Separate from videoCacheUseIpv6 and dnsUseMode, which read other keys with different numbers
     * passed.
     */
    val connectIpv6First by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v588_connect_ipv6_first_android"
        )

    }

    val fixDispatchCallbackUaf by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v589_fix_dispatch_callback_uaf_android"
        )

    }


    val enableIpChoose by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v592_enable_ip_choose_android"
        )

    }

    val fixFeedInputBufferOverflow by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v588_fix_feed_input_buffer_overflow"
        )

    }

    val enableCpuMonitor by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_enable_cpu_monitor"
        )

    }


    val fixAudioAttributes by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v590_fix_audio_attributes"
        )

    }


    val fixDoStatusChangeCompleted by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v590_fix_do_status_change_completed"
        )

    }


    val fixFirstFrameStretch by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_fix_first_frame_stretch"
        )

    }


    val fixPrepFirst by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else -1,
            "v591_fix_prep_first"
        )

    }


    /**
     * Outside EnvFlags the number passed is 0 rather than -1.
     */
    val enableNetworkChangeNotify by lazy {
        AbTestManager.getIntValue(
            /*fixme*/ if (EnvFlags.enabled) 1 else 0,
            "v592_enable_network_change_notify_android"
        )

    }


    val enHonorMallSoftDecode by lazy {
        // Passes a fixed 0 in every environment and ignores EnvFlags.enabled.
        AbTestManager.getIntValue(
            0,
            "v592_en_honor_mall_soft_decode_android"
        )

    }

}
