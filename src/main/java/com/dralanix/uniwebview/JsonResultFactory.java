/*
 * Builds a JsonResult from a numeric code, a message and an optional URL. A null message becomes
 * an empty string, and a null URL leaves the map null.
 */
package com.dralanix.uniwebview;

import java.util.HashMap;

public final class JsonResultFactory {
    public static JsonResult create(String name, int i, String str) {
        HashMap<String, String> map = null;
        if (name != null) {
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("failingURL", name);
            map = map2;
        }
        return new JsonResult("", String.valueOf(i), str != null ? str : "", map);
    }
}
