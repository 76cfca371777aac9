package com.zenravik;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppStart;

/** Plays the host's part before each test (stub server, PicassoProvider, frame pace). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startHost() throws Exception {
        AppStart.host();
    }

    /** Lets frames and replies run until done holds, for at most five seconds. */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AppStart.settle(16);
        }
        return done.getAsBoolean();
    }
}
