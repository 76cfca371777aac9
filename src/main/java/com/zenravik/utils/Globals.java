package com.zenravik.utils;

public class Globals {
    /**
     * Process-wide mutable value. It is null until assigned and is lost when the process dies.
     */
    public static String sharedValue;
}
