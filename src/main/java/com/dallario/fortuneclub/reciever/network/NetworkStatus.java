package com.dallario.fortuneclub.reciever.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Process-wide singleton holding the last computed CONN_* class. Get and set are synchronized.
 */
public class NetworkStatus {
    public static final int CONN_CHEAP = 4;
    public static final int CONN_HILEVEL = 3;
    public static final int CONN_LOWLEVEL = 2;
    public static final int CONN_NONE = 0;
    public static final int CONN_OTHER = 1;
    public static final int CONN_UNLIMIT = 5;
    private static NetworkStatus _inst = new NetworkStatus();
    private int m_nStatus;

    public static NetworkStatus getInstance() {
        return _inst;
    }

    /**
     * Returns false only when there is no ConnectivityManager. Otherwise it stores a CONN_* value
     * and returns true. Types: 1 is WIFI, 6 is WIMAX, 0 is MOBILE.
     */
    public boolean setCurrentStatus(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            setStatus(0);
            return true;
        } else if (ni.getType() == 1) {
            setStatus(5);
            return true;
        } else if (ni.getType() == 6) {
            setStatus(3);
            return true;
        } else if (ni.getType() == 0) {
            int nt = ni.getSubtype();
            // Subtypes 1, 2 and 4 (GPRS, EDGE, CDMA) count as low level. Unlisted subtypes, LTE
            // among them, fall to CONN_OTHER.
            if (nt == 2 || nt == 1 || nt == 4) {
                setStatus(2);
                return true;
            } else if (nt == 3 || nt == 5 || nt == 6 || nt == 7 || nt == 8 || nt == 9 || nt == 10 || nt == 12) {
                setStatus(3);
                return true;
            } else {
                setStatus(1);
                return true;
            }
        } else {
            setStatus(1);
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
     * Only CONN_LOWLEVEL, CONN_HILEVEL and CONN_UNLIMIT have names. Every other status maps to an
     * empty string.
     */
    public String getStatusName() {
        int nNetworkStatus = getStatus();
        if (nNetworkStatus == 2) {
            return "2G";
        }
        if (nNetworkStatus == 3) {
            return "3G";
        }
        if (nNetworkStatus != 5) {
            return "";
        }
        return "WIFI";
    }
}
