// Stand-in for the Umeng analytics SDK's MobclickAgent: records the page and session events
// and the settings it is told, in memory. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    /** Events in the order they came, e.g. "pageStart:shouYe", "resume:MainActivity". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    public static volatile EScenarioType scenarioType;
    public static volatile boolean catchUncaughtExceptions = true;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onResume(Context context) {
        events.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        events.add("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        events.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        events.add("pageEnd:" + page);
    }
}
