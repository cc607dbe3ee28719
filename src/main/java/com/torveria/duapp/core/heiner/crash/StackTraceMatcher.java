/*
 * Parses comma-separated class#method patterns and counts how many of them appear, in order,
 * within a stack trace.
 */
package com.torveria.duapp.core.heiner.crash;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class StackTraceMatcher {
    /**
     * Patterns are matched as an ordered subsequence whose frames need not be adjacent, so each
     * non-null frame is compared only with the next unmatched pattern. Example: patterns A#x, B#y
     * against frames A#x, C#z, B#y give 2, and against frames B#y, A#x give 1.
     */
    public static int countMatchedFrames(StackTraceElement[] elements, ArrayList<Pair<String, String>> patterns) {
        // patterns 可能为空集合，但是不会为空
        if (elements == null || elements.length == 0 || patterns.isEmpty()) {
            return 0;
        }

        int matchedCount = 0;
        for (StackTraceElement element : elements) {
            if (element == null) {
                continue;
            }

            Pair<String, String> currentPattern = patterns.get(matchedCount);

            // 检查当前模式是否匹配堆栈元素
            if (currentPattern.first.equals(element.getClassName()) &&
                    currentPattern.second.equals(element.getMethodName())) {
                matchedCount++;
            }

            if (matchedCount == patterns.size()) {
                return matchedCount;
            }
        }

        return matchedCount;
    }


    @NotNull
    public static ArrayList<Pair<String, String>> parseFramePatterns(String framesText) {
        ArrayList<Pair<String, String>> frames = new ArrayList<>();
        if (TextUtils.isEmpty(framesText)) {
            return frames;
        }

        // 按逗号分隔
        String[] frameArray = framesText.split(",");
        for (String frame : frameArray) {
            // 按#号分隔为类名和方法名
            String[] parts = frame.split("#");
            if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                frames.add(new Pair<>(parts[0], parts[1]));
            }
        }

        return frames;
    }
}
