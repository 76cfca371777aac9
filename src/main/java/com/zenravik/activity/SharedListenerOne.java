package com.zenravik.activity;

import e.d.b.b_2;

public final class SharedListenerOne implements b_2.a {
    public static final SharedListenerOne INSTANCE = new SharedListenerOne();

    private SharedListenerOne() {
    }
}
