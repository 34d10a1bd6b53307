/*
 * Process-wide singleton that sorts the active network connection into one of the CONN_* levels
 * and keeps the latest result. setCurrentStatus reads ConnectivityManager and stores the level
 * through the synchronized setter. getStatus and getStatusName read it back. Until
 * setCurrentStatus or setStatus is first called, the status is 0, which is CONN_NONE.
 */
package com.dallario.fortuneclub.reciever.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkStatus {
    public static final int CONN_CHEAP = 4;
    public static final int CONN_HILEVEL = 3;
    public static final int CONN_LOWLEVEL = 2;
    public static final int CONN_NONE = 0;
    public static final int CONN_OTHER = 1;
    public static final int CONN_UNLIMIT = 5;
    private static NetworkStatus _inst = new NetworkStatus();
    /**
     * Last stored CONN_* value. Reads and writes go through the synchronized accessors.
     */
    private int m_nStatus;

    public static NetworkStatus getInstance() {
        return _inst;
    }

    /**
     * Returns false only when there is no ConnectivityManager. Otherwise it stores a CONN_* value
     * and returns true.
     */
    public boolean setCurrentStatus(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // No active network, or one that is not connected, counts as CONN_NONE. Wi-Fi maps to
        // CONN_UNLIMIT, WiMAX to CONN_HILEVEL, and mobile is mapped by subtype. Any other type,
        // such as Ethernet, maps to CONN_OTHER.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            setStatus(CONN_NONE);
            return true;
        } else if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
            setStatus(CONN_UNLIMIT);
            return true;
        } else if (ni.getType() == ConnectivityManager.TYPE_WIMAX) {
            setStatus(CONN_HILEVEL);
            return true;
        } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
            int nt = ni.getSubtype();
            // Unlisted subtypes, LTE among them, fall to CONN_OTHER.
            if (nt == TelephonyManager.NETWORK_TYPE_EDGE || nt == TelephonyManager.NETWORK_TYPE_GPRS
                    || nt == TelephonyManager.NETWORK_TYPE_CDMA) {
                setStatus(CONN_LOWLEVEL);
                return true;
            } else if (nt == TelephonyManager.NETWORK_TYPE_UMTS || nt == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || nt == TelephonyManager.NETWORK_TYPE_EVDO_A || nt == TelephonyManager.NETWORK_TYPE_1xRTT
                    || nt == TelephonyManager.NETWORK_TYPE_HSDPA || nt == TelephonyManager.NETWORK_TYPE_HSUPA
                    || nt == TelephonyManager.NETWORK_TYPE_HSPA || nt == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                setStatus(CONN_HILEVEL);
                return true;
            } else {
                setStatus(CONN_OTHER);
                return true;
            }
        } else {
            setStatus(CONN_OTHER);
            return true;
        }
    }

    public synchronized void setStatus(int nStatus) {
        this.m_nStatus = nStatus;
    }

    public synchronized int getStatus() {
        return this.m_nStatus;
    }

    /**
     * Maps the stored level to a label: CONN_LOWLEVEL gives 2G, CONN_HILEVEL gives 3G and
     * CONN_UNLIMIT gives WIFI. Every other value gives an empty string. A WiMAX connection is
     * stored as CONN_HILEVEL, so it is named 3G.
     */
    public String getStatusName() {
        int nNetworkStatus = getStatus();
        if (nNetworkStatus == CONN_LOWLEVEL) {
            return "2G";
        }
        if (nNetworkStatus == CONN_HILEVEL) {
            return "3G";
        }
        if (nNetworkStatus != CONN_UNLIMIT) {
            return "";
        }
        return "WIFI";
    }
}
