package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdSettings, an ad service that is not rebuilt here: the
 * served SDK lacks setDataProcessingOptions. It takes the options and keeps nothing.
 */
public class AdSettings {
    /**
     * Unlike the Audience Network SDK, which applies these options to later ad requests, this
     * drops them.
     */
    public static void setDataProcessingOptions(String[] dataProcessingOptions) {
    }
}
