package me.jessyan.autosize.internal;

/**
 * Stand-in for the AndroidAutoSize library's CustomAdapt: the interface only (nothing rescales,
 * layouts use plain dp).
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
