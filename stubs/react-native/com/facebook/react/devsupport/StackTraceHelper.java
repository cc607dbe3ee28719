// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads JavaScript stack traces. */
public final class StackTraceHelper {
    private static final Pattern FRAME = Pattern.compile("^(?:(.*?)@)?(.*?):(\\d+):(\\d+)$");
    private static final Pattern FRAME_CHROME = Pattern.compile("^\\s*at (?:(.*?) \\()?(.*?):(\\d+):(\\d+)\\)?$");

    private StackTraceHelper() {
    }

    /** One frame a line: "method@file:line:column" or "at method (file:line:column)". */
    public static StackFrame[] convertJsStackTrace(String stack) {
        List<StackFrame> frames = new ArrayList<>();
        if (stack == null) {
            return new StackFrame[0];
        }
        for (String line : stack.split("\n")) {
            Matcher m = FRAME.matcher(line.trim());
            if (!m.find()) {
                m = FRAME_CHROME.matcher(line);
                if (!m.find()) {
                    frames.add(new Frame(null, line.trim(), -1, -1));
                    continue;
                }
            }
            frames.add(new Frame(m.group(2), m.group(1) == null ? "(unknown)" : m.group(1),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
        }
        return frames.toArray(new StackFrame[0]);
    }

    static final class Frame implements StackFrame {
        private final String file;
        private final String method;
        private final int line;
        private final int column;

        Frame(String file, String method, int line, int column) {
            this.file = file;
            this.method = method;
            this.line = line;
            this.column = column;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public int getLine() {
            return line;
        }

        @Override
        public int getColumn() {
            return column;
        }

        @Override
        public String getFileName() {
            return file == null ? "" : file.substring(file.lastIndexOf('/') + 1);
        }
    }
}
