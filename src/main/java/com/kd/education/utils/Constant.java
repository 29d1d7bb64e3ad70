/*
 * Shared constants: a timing value, plus a settings store name and a night-mode key.
 */
package com.kd.education.utils;

public class Constant {
    public static final long EXIT_TIME = 2000;
    public static final String CONFIG_SETTINGS = "settings";
    public static final String KEY_NIGHT_MODE = "night_mode";
}
