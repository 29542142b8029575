package com.vallazo.dtdauto.motoscanphone;

import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

import static org.junit.Assert.assertTrue;

/** Runs the app through the host glue: the server replacement and the dongle stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The device id of the account stored in the server's data (never activated, so expired). */
    protected static final String DEVICE = "stub-device-1";
    protected Host host;

    @Before
    public void startHost() throws Exception {
        host = new Host();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** Starts the stored account's phone into MainActivity; daysLeft, when not null, is the expiry the test gives it. */
    protected MainActivity startMain(Integer daysLeft) {
        host.setDevice(DEVICE);
        if (daysLeft != null) host.beforeMain = () -> Config.infoCustomer.setTimeExpried(daysLeft);
        host.startSplash();
        assertTrue(host.texts(), host.activity instanceof MainActivity);
        return (MainActivity) host.activity;
    }
}
