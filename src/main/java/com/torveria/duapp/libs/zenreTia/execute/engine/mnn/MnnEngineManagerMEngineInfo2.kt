/*
 * Holds one engine info record, built on first read and then reused.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn

import com.torveria.duapp.libs.zenreTia.model.EngineInfo

    /**
     * 不可变的引擎信息，用 by lazy 来管理
     */
    private val mEngineInfo: EngineInfo by lazy {
        EngineInfo(0, "2.9.6")
    }
