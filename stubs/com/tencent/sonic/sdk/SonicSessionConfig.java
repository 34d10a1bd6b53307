// Stand-in for Tencent Sonic's SonicSessionConfig: a session's settings. The app sets none.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
