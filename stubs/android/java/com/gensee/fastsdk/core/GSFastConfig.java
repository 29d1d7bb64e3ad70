package com.gensee.fastsdk.core;

/**
 * Part of the plain stand-in for the Gensee live-class SDK (a remote live-class service that
 * cannot be had here): the options the app sets, kept but not used.
 */
public class GSFastConfig {
    private boolean showHand;
    private int skinType;

    public void setShowHand(boolean showHand) {
        this.showHand = showHand;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
