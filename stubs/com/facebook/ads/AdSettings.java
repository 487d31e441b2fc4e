package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service's settings, which can't be had here: it keeps the test device
 * hashes it is given and serves no ads.
 */
public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /**
     * Only stored; unlike the real SDK, nothing ever reads it.
     */
    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
