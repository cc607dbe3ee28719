package com.torveria.duapp.hybrid.model.prerequest;

import androidx.annotation.Keep;

/**
 * A payload value taken at request time: propertyName is read, and put under rename when one is
 * given.
 */
@Keep
public class DynamicProperty {
    private String propertyName;
    private String rename;

    public String getPropertyName() {
        return propertyName;
    }

    public String getRename() {
        return rename;
    }
}
