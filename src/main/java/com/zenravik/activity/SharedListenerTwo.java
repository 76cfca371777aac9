package com.zenravik.activity;

import e.d.b.b_2;

public final class SharedListenerTwo implements b_2.a {
    public static final SharedListenerTwo INSTANCE = new SharedListenerTwo();

    private SharedListenerTwo() {
    }
}
