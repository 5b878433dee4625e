// Stand-in for the Xiaomi push SDK (not served by any registry): a push message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the extras map, without the SDK message's content, title or description.
 */
public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
