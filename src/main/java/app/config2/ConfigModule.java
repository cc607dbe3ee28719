/*
 * Contract for a named config entry that applies its string value.
 */
package app.config2;

import org.json.JSONException;

public interface ConfigModule {

    String getName();

    void applyValue(String value) throws JSONException;

}
