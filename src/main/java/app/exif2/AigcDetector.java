/*
 * Classifies image metadata and file paths using fixed tables. The rule lists describe
 * AI-generation or beauty/edit markers in a JSON metadata object, and matchesRules reports a hit
 * if any single rule matches. A lowercase keyword list flags editing-software strings, and a path
 * table maps folder fragments to a source label. Each table is built lazily on first use under the
 * class lock, then kept as an unmodifiable list that later calls reuse.
 */
package app.exif2;

import com.torveria.media.exif.UcMatchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AigcDetector {

    /**
     * Null until getAigcRules first runs; after that it holds the shared unmodifiable rule list.
     */
    public static List<AigcRule> aigcRules;
    public static final List<AigcRule> emptyRules = Collections.emptyList();
    public static List<AigcRule> beautyRules;
    public static List<String> softwareNames;
    public static List<StringPair> folderRules;

    /**
     * Builds the list once under the class lock, so concurrent first calls cannot create two
     * lists. A top-level aigc_info key, an exact top-level editType, a data.editType containing
     * the text case-insensitively, or AIGC.Label equal to "1" each count as an AI marker.
     */
    public static synchronized List<AigcRule> getAigcRules() {
        if (aigcRules == null) {
            List<AigcRule> rules = new ArrayList<>();

            rules.add(new AigcRule(null, "aigc_info", UcMatchType.EXISTS, ""));

            rules.add(new AigcRule(null, "editType", UcMatchType.EQUALS, "ai_image"));
            rules.add(new AigcRule("data", "editType", UcMatchType.CONTAINS, "ai_image"));

            rules.add(new AigcRule("AIGC", "Label", UcMatchType.EQUALS, "1"));

            aigcRules = Collections.unmodifiableList(rules);
        }
        return aigcRules;
    }

    /**
     * Every keyword is lowercase because containsSoftwareName lowercases only the input string,
     * not the names it compares against.
     */
    public static synchronized List<String> getSoftwareNames() {
        if (softwareNames == null) {
            softwareNames = Collections.unmodifiableList(Arrays.asList(
                    "meitu", "xingtu", "醒图", "美图", "photoshop", "lightroom",
                    "snapseed", "picsart", "vsco", "facetune", "pixelmator", "adobe"));
        }
        return softwareNames;
    }

    /**
     * Any of the five top-level info keys, a non-empty data.capability_key array, data.product
     * equal to "retouch", or data.source_type starting with "douyin_beauty" counts as a
     * beauty/edit marker.
     */
    public static synchronized List<AigcRule> getBeautyRules() {
        if (beautyRules == null) {
            List<AigcRule> rules = new ArrayList<>();

            rules.add(new AigcRule(null, "BeautyInfo", UcMatchType.EXISTS, ""));
            rules.add(new AigcRule(null, "FilterInfo", UcMatchType.EXISTS, ""));
            rules.add(new AigcRule(null, "MakeupInfo", UcMatchType.EXISTS, ""));
            rules.add(new AigcRule(null, "ARInfo", UcMatchType.EXISTS, ""));
            rules.add(new AigcRule(null, "HandlerInfo", UcMatchType.EXISTS, ""));

            rules.add(new AigcRule("data", "capability_key", UcMatchType.ARRAY_NOT_EMPTY, ""));

            rules.add(new AigcRule("data", "product", UcMatchType.EQUALS, "retouch"));
            rules.add(new AigcRule("data", "source_type", UcMatchType.STARTS_WITH, "douyin_beauty"));

            beautyRules = Collections.unmodifiableList(rules);
        }
        return beautyRules;
    }

    public static boolean isNonEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Only the text after the last '/' or '#' is compared, ignoring case. For example,
     * "a/b#TrainedAlgorithmicMedia" yields the fragment "TrainedAlgorithmicMedia", which matches
     * and returns true.
     */
    public static boolean isTrainedAlgorithmicMedia(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        int lastSlash = Math.max(value.lastIndexOf('/'), value.lastIndexOf('#'));
        String fragment = (lastSlash >= 0) ? value.substring(lastSlash + 1) : value;
        return "trainedAlgorithmicMedia".equalsIgnoreCase(fragment)
                || "compositeWithTrainedAlgorithmicMedia".equalsIgnoreCase(fragment);
    }

    /**
     * Rules are ORed: the first matching rule returns true, and a null list, or a list with no
     * match, returns false. For example, {"data":{"editType":"AI_Image_v2"}} fails the top-level
     * EQUALS rule because root has no editType. It then hits the data CONTAINS rule, since
     * "ai_image_v2" contains "ai_image".
     */
    public static boolean matchesRules(JSONObject root, List<AigcRule> rules) {
        if (rules == null) {
            return false;
        }
        for (AigcRule rule : rules) {
            if (rule.fieldName == null) {
                continue;
            }
            JSONObject node = root;
            if (rule.parentName != null) {
                // If the parent key is missing or not an object, node becomes null and the rule is
                // skipped rather than failing the whole check.
                node = root.optJSONObject(rule.parentName);
            }
            if (node == null) {
                continue;
            }
            switch (rule.matchType) {
                case EXISTS:
                    if (node.has(rule.fieldName)) {
                        return true;
                    }
                    break;
                case EQUALS:
                    // The comparison is case-sensitive, and a missing field reads as "", so only
                    // an expected value of "" would match an absent field.
                    if (rule.expectedValue.equals(node.optString(rule.fieldName, ""))) {
                        return true;
                    }
                    break;
                case STARTS_WITH:
                    if (node.optString(rule.fieldName, "").startsWith(rule.expectedValue)) {
                        return true;
                    }
                    break;
                case CONTAINS:
                    // Both sides are lowercased, so this is the only string test here that ignores
                    // case.
                    if (node.optString(rule.fieldName, "").toLowerCase().contains(rule.expectedValue.toLowerCase())) {
                        return true;
                    }
                    break;
                case ARRAY_NOT_EMPTY:
                    JSONArray arr = node.optJSONArray(rule.fieldName);
                    if (arr != null && arr.length() > 0) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * A null names list falls back to the default keywords. For example, "Adobe Photoshop"
     * lowercases to "adobe photoshop", which contains "photoshop", so the method returns true.
     * Null or empty input returns false.
     */
    public static boolean containsSoftwareName(String softwareStr, List<String> names) {
        if (softwareStr == null || softwareStr.isEmpty()) {
            return false;
        }
        if (names == null) {
            names = getSoftwareNames();
        }
        String lower = softwareStr.toLowerCase();
        for (String name : names) {
            if (name != null && lower.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static String getFolderSource(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        List<StringPair> rules;
        // Uses the same class lock as the synchronized getters, so the table is created only once.
        // The list is read into a local variable and iterated after the lock is released.
        synchronized (AigcDetector.class) {
            if (folderRules == null) {
                List<StringPair> r = new ArrayList<>();
                r.add(new StringPair("/Pictures/QQ", "QQ"));
                r.add(new StringPair("/Pictures/WeiXin", "WeiXin"));
                r.add(new StringPair("/Pictures/Screenshots", "Screenshots"));
                r.add(new StringPair("/Pictures/tb_", "tb"));
                r.add(new StringPair("/DCIM/Screenshots/", "Screenshots"));
                r.add(new StringPair("/DCIM/Pindd/", "Pindd"));
                r.add(new StringPair("/Download/", "Download"));
                folderRules = Collections.unmodifiableList(r);
            }
            rules = folderRules;
        }
        // Rules are checked in list order and the first substring hit wins. For example,
        // ".../0/Pictures/WeiXin/a.jpg" returns "WeiXin". A path matching none of the rules
        // returns "".
        for (StringPair rule : rules) {
            if (rule.first != null && path.contains(rule.first)) {
                return rule.second != null ? rule.second : "";
            }
        }
        return "";
    }
}
