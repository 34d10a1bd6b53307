// Stand-in for Tencent Sonic's SonicDiffDataCallback: receives a page's template diff data
// (null here: the stand-in keeps no cache, so there is no diff).
package com.tencent.sonic.sdk;

public interface SonicDiffDataCallback {

    void callback(String resultData);
}
