/*
 * Handles throwable-bearing log entries, but only those with priority 8. CodeLog entries first get
 * an error map, which is filled with common APM parameters. After that, a tag ending in "ign"
 * stops processing. Otherwise, when the environment flag is on, the entry is raised as an Error,
 * unless its tag ends in "keep". A message with no throwable is raised as well. Because the raise
 * is an Error, catch blocks written for Exception do not stop it.
 */
package com.torveria.duapp.common.base.delegate;

import android.text.TextUtils;

import app.debug.EnvFlags;
import app.log2.ThrowableLogWriter;

import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.libs.dulogger.model.LogInfo;

import java.util.HashMap;

import maps.MapBuilder2;

public final class BugLogHandler implements ThrowableLogWriter {

    @Override
    public void write(LogInfo logInfo, Throwable throwable) {
        if (logInfo.priority != 8) {
            return;
        }
        boolean isCodeLog = "CodeLog".equals(logInfo.log_type);
        if (isCodeLog) {
            String stack = logInfo.message;
            HashMap data = MapBuilder2.of("moduleId", "error", "stack", stack);
            // The section is the text before the first " : ". For "Home : boom" it is "Home". A
            // match at index 0, or no match at all, adds no section.
            int firstBracket = stack.indexOf(" : ");
            if (firstBracket > 0) {
                data.put("section", stack.substring(0, firstBracket));
            }
            ApmHelper.fillCommonParams(data);
        }
        String tag = logInfo.tag;
        //忽略后缀含有ign的日志
        if (tag != null && tag.endsWith("ign")) {
            return;
        }
        //tag后缀含有keep时不抛出异常
        boolean uploadBugly = tag != null && tag.endsWith("keep");
        // This runs after the tag checks, so an ignored tag never builds an exception.
        if (throwable == null && !TextUtils.isEmpty(logInfo.message)) {
            //由日志内容构造异常
            throwable = new BuglyCoustomException(logInfo.message);
        }
        if (EnvFlags.enabled && throwable != null && !uploadBugly) {
            if (throwable instanceof BuglyCoustomException) {
                throw (BuglyCoustomException) throwable;
            }
            // Other throwables are wrapped as the cause, so the Error keeps their original stack
            // trace.
            throw new BuglyCoustomException(throwable);
        }
    }

    @Override
    public boolean isLoggable(int priority) {
        return priority == 8;
    }

    public static class BuglyCoustomException extends Error {
        public BuglyCoustomException(String message) {
            super(message);
        }

        public BuglyCoustomException(Throwable cause) {
            super(cause);
        }
    }

}
