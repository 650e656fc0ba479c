// Stand-in for the Appboy (Braze) custom event properties,
// com.appboy.models.outgoing.AppboyProperties.
package com.appboy.models.outgoing;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyProperties {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * This takes only Date values, whereas the Braze class also accepts strings, numbers and
     * booleans.
     */
    public AppboyProperties addProperty(String key, Date value) {
        properties.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
