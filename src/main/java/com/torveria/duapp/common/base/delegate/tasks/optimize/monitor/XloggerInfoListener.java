/*
 * Converts each consumed log info into a map with LogInfoMapper and passes it to XloggerMetadata,
 * which adds shared fields and sends the raw log.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;

import logger.LogInfoConsumer;
import logger.LogInfoMapper;

import org.jetbrains.annotations.NotNull;

public final class XloggerInfoListener implements LogInfoConsumer {
    @Override
    public final void consume(@NotNull DefaultLogInfo info) {
        XloggerMetadata.addMetadata(LogInfoMapper.toMap(info));
    }
}
