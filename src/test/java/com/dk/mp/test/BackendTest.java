package com.dk.mp.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dk.mp.server.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests that drive screens against the backend replacement, started once and reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
	protected static BackendServer server;

	@Before
	public void startBackend() throws Exception {
		if (server == null) {
			server = new BackendServer().start(BackendServer.PORT);
		} else {
			server.reset();
		}
	}

	/** Runs the main looper until the condition holds (the HTTP callbacks arrive there); fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
