package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource mediation SDK's error; the stand-in SDK never fails, so nothing
 * creates one.
 */
public class IronSourceError {

    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
