package com.zenravik.utils;

public class Globals {
    /**
     * The last confirmed search query. It is null until assigned and is lost when the process dies.
     */
    public static String searchQuery;
}
