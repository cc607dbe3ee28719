/*
 * Gray callback type whose concat prefixes text with a number; a null number gives the text "null"
 * in front.
 */
package configutil;

import com.torveria.duapp.libs.configcenter.job.GrayModuleManager;

public final class ConfigFormatter implements GrayModuleManager.GrayCallback {
    public static String concat(Integer num, String str) {
        return num + str;
    }
}
