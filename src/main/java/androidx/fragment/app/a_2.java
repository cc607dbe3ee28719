package androidx.fragment.app;

import java.util.List;

import player.PlayerOption;

public final class a_2 {
    /** Adds a long-valued player option to the options a player is built with. */
    public static void b(int category, String name, long value, List<PlayerOption> options) {
        options.add(new PlayerOption(category, name, value));
    }
}
