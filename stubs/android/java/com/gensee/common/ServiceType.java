package com.gensee.common;

/**
 * Part of the plain stand-in for the Gensee live-class SDK (a remote live-class service that
 * cannot be had here): only the service type this app uses.
 */
public enum ServiceType {
    TRAINING
}
