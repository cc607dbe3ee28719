/*
 * Holds one instance of each push intent parser in a shared, mutable static list, filled once at
 * class initialization. The adds set the list order, so Xiaomi's parser sits at index 0.
 */
package app.push.parse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ParserRegistry {
    @NotNull
    public static final ArrayList PARSERS;
    static {
        ArrayList parsers = new ArrayList<>();
        PARSERS = parsers;
        parsers.add(new XiaomiIntentParser());
        parsers.add(new HonorIntentParser());
        parsers.add(new HuaweiIntentParser());
        parsers.add(new MeizuIntentParser());
        parsers.add(new OppoIntentParser());
        parsers.add(new VivoIntentParser());
        parsers.add(new NotificationDataIntentParser());
    }
}
