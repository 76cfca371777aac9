package com.zenravik;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AppStart;

/** Plays the host's part before each test (stub server, PicassoProvider, frame pace). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startHost() throws Exception {
        AppStart.host();
    }

    /** Runs what a test's last taps posted for the next frames (ButterKnife re-enables clicks that way). */
    @After
    public void drainMainLooper() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lets frames and replies run until done holds, for at most fifteen seconds. */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 900 && !done.getAsBoolean(); i++) {
            AppStart.settle(16);
        }
        return done.getAsBoolean();
    }
}
