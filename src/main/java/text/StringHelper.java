package text;

/**
 * Joins two numbers behind their labels: format(500, 2000, "max: ", ", chars: ") gives
 * "max: 500, chars: 2000".
 */
public final class StringHelper {
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
