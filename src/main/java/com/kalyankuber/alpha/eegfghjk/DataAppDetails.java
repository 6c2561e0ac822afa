/*
 * Reply body that holds the app settings as a map from string keys to string values, alongside the
 * common status fields.
 */
package com.kalyankuber.alpha.eegfghjk;

import java.util.Map;

/** The app details: each entry is stored under its own key in the "appName" preferences. */
public class DataAppDetails extends DataMain {
    private Map<String, String> data;

    public Map<String, String> getData() { return data; }
}
