package com.evnetix.mobileclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Shared steps: the login state as LoginActivity stores it, the hotel server stand-in on a free
 * port, and waiting for a reply on the main looper.
 */
public class TestSupport {

	public static final String HOTEL_CODE = "13800000000";

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static void logIn(int role) {
		WzgPreference preference = WzgPreference.getInstance(context());
		preference.setLoginStatus(true);
		preference.setOperRole(role);
		preference.setHotelCode(HOTEL_CODE);
		preference.setOperatorCode(role == 9 ? "001" : "002");
	}

	/** Starts the server stand-in and points the app at it. */
	public static HotelServer startServer() throws Exception {
		HotelServer server = new HotelServer(0, new File(HotelServer.DEFAULT_DATA)).start();
		WzgPreference.getInstance(context()).setServerIp("127.0.0.1");
		WzgPreference.getInstance(context()).setServerPort(String.valueOf(server.getPort()));
		return server;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
