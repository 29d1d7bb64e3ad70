package com.gensee.fastsdk.core;

/**
 * Part of the plain stand-in for the Gensee live-class SDK (a remote live-class service that
 * cannot be had here): the options the app sets, which change nothing here.
 */
public class GSFastConfig {
    public void setShowHand(boolean showHand) {
    }

    public void setSkinType(int skinType) {
    }
}
