// Stand-in for the QuickSDK channel SDK's extras (not rebuilt): the stand-in channel is type 0.
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /**
     * Fixed 0 here; QuickSDK gives the channel's type.
     */
    public int getChannelType() {
        return 0;
    }
}
