// Stand-in for Tencent Sonic's SonicConfig: the engine's settings. The app sets none, so the
// stand-in has none: no cache, every page comes from the network.
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
