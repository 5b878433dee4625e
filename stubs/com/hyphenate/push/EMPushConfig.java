// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): which vendor push
// channels the chat SDK should use. No vendor channel is available here (see the push stand-ins).
package com.hyphenate.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EMPushConfig {
    private final Set<String> enabledPushTypes;

    private EMPushConfig(Set<String> enabledPushTypes) {
        this.enabledPushTypes = Collections.unmodifiableSet(enabledPushTypes);
    }

    public static class Builder {
        private final Set<String> types = new LinkedHashSet<>();

        /**
         * Ids, keys and the Context are ignored and only the channel name is kept, while the SDK
         * keeps the keys to register with each vendor.
         */
        public Builder(Context context) {
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            types.add("MEIZUPUSH");
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            types.add("OPPOPUSH");
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            types.add("MIPUSH");
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            if (enable) {
                types.add("VIVOPUSH");
            }
            return this;
        }

        public Builder enableHWPush() {
            types.add("HMSPUSH");
            return this;
        }

        public Builder enableHonorPush() {
            types.add("HONORPUSH");
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(new LinkedHashSet<>(types));
        }
    }
}
