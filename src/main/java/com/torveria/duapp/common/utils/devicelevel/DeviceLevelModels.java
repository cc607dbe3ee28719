/*
 * Holds four fixed sets of device model strings, one per performance tier: low, medium, high and
 * top. The sets are static, built once when the class loads, and Kotlin setOf returns them as
 * read-only sets. No code here classifies a device. A caller matching a model with contains needs
 * the exact string, including case, spaces and suffixes.
 */
package com.torveria.duapp.common.utils.devicelevel;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceLevelModels {

    /**
     * Low tier. Related strings are listed separately, with and without a suffix letter, because a
     * set matches only exact strings.
     */
    @NotNull
    public static final Set<String> lowLevelModels = SetsKt.setOf(
            "LND-AL40",
            "Redmi 7A",
            "Redmi 8A",
            "TRT-AL00A",
            "TRT-AL00",
            "vivo Y66",
            "vivo Y66L",
            "LDN-AL00",
            "AUM-AL20",
            "LDN-TL20",
            "ATU-TL10",
            "LDN-AL20",
            "ATU-AL10",
            "AUM-AL00",
            "TRT-TL10A",
            "SLA-AL00",
            "SLA-TL10",
            "MI 2SC",
            "DLI-AL10",
            "LDN-AL10",
            "LDN-TL00",
            "DLI-TL20",
            "AUM-TL20",
            "vivo Y55L",
            "vivo V3Max A",
            "vivo V3Max",
            "vivo V3",
            "SM-A9100",
            "SM-C9000",
            "vivo Y55A",
            "A103SH",
            "Watch_M95Y",
            "Watch_M6U",
            "vivo Y51",
            "TRT-TL10",
            "vivo Y53L",
            "SM-J3300",
            "vivo Y51A",
            "Redmi S2",
            "SM-N9100",
            "SM-N9002",
            "vivo Y53",
            "SM-A5000"
    );

    /**
     * Medium tier. Some entries differ from low-tier ones only in a trailing part, for example
     * LND-AL30 here and LND-AL40 there.
     */
    @NotNull
    public static final Set<String> mediumLevelModels = SetsKt.setOf(
            "ANY-AN00",
            "2201116SC",
            "FIO-BD00",
            "LGN-AN00",
            "VP005",
            "LFT-AN00",
            "vivo Y55",
            "V2054A",
            "V2111A",
            "V2106A",
            "TYH611M",
            "LND-AL30",
            "VP003",
            "VNE-AN40",
            "VNE-AN00",
            "Nokia G50",
            "Glory G1",
            "HNR560T",
            "XT2137-2"
    );

    /**
     * High tier, the smallest of the four sets, with five entries.
     */
    @NotNull
    public static final Set<String> highLevelModels = SetsKt.setOf(
            "DT1901A",
            "Lenovo L70081",
            "NTH-AN00",
            "MRK-BD00",
            "NAM-AL00"
    );

    /**
     * Top tier. Prefixed and suffixed forms of one model each get their own entry.
     */
    @NotNull
    public static final Set<String> topLevelModels = SetsKt.setOf(
            "SM-S9080",
            "SM-G9980",
            "SM-G9960",
            "SM-G9910",
            "ZTE A2022H",
            "ZTE A2022P",
            "ZTE A2022",
            "NX666J",
            "MEIZU 18 Pro",
            "SM-F7110",
            "MEIZU 18",
            "VTL-202101"
    );
}
