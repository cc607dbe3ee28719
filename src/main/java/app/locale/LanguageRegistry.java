/*
 * Maps the names of languages, each written in its own script, to Locale values. The raw
 * LinkedHashMap is filled once when the class loads. It keeps insertion order, so iteration
 * returns entries in the order of the put calls below.
 */
package app.locale;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class LanguageRegistry {
    /**
     * The map is raw-typed, so code that reads it must cast values to Locale and keys to String;
     * it is public and static, so every caller shares the same instance.
     */
    public static final LinkedHashMap LOCALE_NAMES = new LinkedHashMap<>();

    static {
        new HashSet<>(Arrays.asList(new String[]{
                "zh",           // 中文
                "en",           // 英语
                "ru",           // 俄语
                "ko",           // 朝鲜语
                "ja",           // 日语
                "es",           // 西班牙语
                "fr",           // 法语
                "de",           // 德语
                "it",           // 意大利语
                "th",           // 泰语
                "ms"            // 马来语
        }));
        // Keys are the labels users see. The two Chinese entries use the SIMPLIFIED_CHINESE
        // (zh_CN) and TRADITIONAL_CHINESE (zh_TW) constants, which include a country.
        LOCALE_NAMES.put("简体中文", Locale.SIMPLIFIED_CHINESE);
        LOCALE_NAMES.put("English", Locale.ENGLISH);
        // Languages without a ready Locale constant are built from the bare language code, with no
        // country or variant.
        LOCALE_NAMES.put("Русский язык", new Locale("ru"));
        LOCALE_NAMES.put("한국어", Locale.KOREAN);
        LOCALE_NAMES.put("日本語", Locale.JAPANESE);
        LOCALE_NAMES.put("Español", new Locale("es"));
        LOCALE_NAMES.put("Deutsch", Locale.GERMAN);
        LOCALE_NAMES.put("Français", Locale.FRENCH);
        LOCALE_NAMES.put("Italiano", Locale.ITALIAN);
        LOCALE_NAMES.put("Bahasa Melayu", new Locale("ms"));  // 马来语
        LOCALE_NAMES.put("ไทย", new Locale("th"));  // 泰语
        LOCALE_NAMES.put("Tiếng Việt", new Locale("vi"));  // 越南语
        LOCALE_NAMES.put("Nederlands", new Locale("nl"));  // 荷兰语
        LOCALE_NAMES.put("繁體中文", Locale.TRADITIONAL_CHINESE);  // 繁体中文
    }
}
