package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's configuration: with no ad server, the app id and name have no effect.
 */
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
