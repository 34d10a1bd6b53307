/*
 * Replaces Geocoder.getFromLocation for every Geocoder object: each one returns the first
 * maxResults entries of the shared static list, whatever coordinates are passed.
 */
package com.dallario.fortuneclub;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for the device's geocoder: every Geocoder the app makes answers with the
 * addresses a run sets here (Robolectric's own shadow keeps an answer per Geocoder object, which
 * a run cannot reach when the app makes its own).
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {
    public static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Math.min keeps the end index within the list, e.g. maxResults 5 with 2 addresses gives
        // both; the result is a view of the shared list, not a copy.
        return addresses.subList(0, Math.min(maxResults, addresses.size()));
    }
}
