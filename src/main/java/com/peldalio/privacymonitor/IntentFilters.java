/*
 * A serializable holder for an intent action, categories and data string, with contains testing
 * each field by prefix against another filter.
 */
package com.peldalio.privacymonitor;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.util2.Strings;

@Keep //不混淆
public class IntentFilters implements Serializable {

    private String action;
    private String categories;
    private String dataString;

    public IntentFilters() {
    }

    public IntentFilters(String action, String categories, String dataString) {
        // Nulls become "" here, but the no-argument constructor and the setters can still leave
        // the fields null.
        this.action = action == null ? "" : action;
        this.categories = categories == null ? "" : categories;
        this.dataString = dataString == null ? "" : dataString;
    }

    /**
     * A null filter gives false. Otherwise each of the three fields goes to Strings.startsWith,
     * with this object's value first and the argument's second, and any one failing check gives
     * false.
     */
    public boolean contains(IntentFilters filter) {
        if(filter == null)
            return false;
        if(    !Strings.startsWith(action, filter.action)
                || !Strings.startsWith(categories, filter.categories)
                || !Strings.startsWith(dataString, filter.dataString)
        ) {
            return false;
        }
        return true;
    }

    public String getAction() {
        return action;
    }

    public String getCategories() {
        return categories;
    }

    public String getDataString() {
        return dataString;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

}
