package com.evnetix.mobileclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.parser.RoomInfoParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps: the login state as LoginActivity stores it, the hotel server stand-in on a free
 * port, waiting for a reply on the main looper, and reading views.
 */
public class TestSupport {

	private static final int[] STATUS_DIALOG_ROWS = { R.id.id_view_room_info_layout, R.id.id_view_guest_info_layout,
			R.id.id_view_room_empty_clean_layout, R.id.id_view_room_empty_dirty_layout, R.id.id_view_room_locked_layout,
			R.id.id_view_room_maintenance_layout, R.id.id_view_room_keep_dirty_layout,
			R.id.id_view_room_keep_clean_layout, R.id.id_view_room_price_setting_layout };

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

	/**
	 * Points the app at a server of one connection that answers with this reply, gzip-compressed,
	 * in two pieces: the first split bytes, then after a pause the rest.
	 */
	public static void serveOnce(String reply, int split) throws Exception {
		byte[] bytes = HotelServer.compress(reply);
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try (ServerSocket listening = server; Socket socket = listening.accept()) {
				new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
				OutputStream out = socket.getOutputStream();
				out.write(bytes, 0, split);
				out.flush();
				Thread.sleep(300);
				out.write(bytes, split, bytes.length - split);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		WzgPreference.getInstance(context()).setServerPort(String.valueOf(server.getLocalPort()));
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

	/** The room as the server stand-in's next room list reply shows it. */
	public static HotelRmStatusInfoEntity roomOnServer(HotelServer server, String type, String roomno) {
		for (HotelRmStatusInfoEntity room : new RoomInfoParse().jsonParse(server.answer(JsonFactory.getRoomInfoParam(HOTEL_CODE, type)))) {
			if (room.roomno.equals(roomno)) {
				return room;
			}
		}
		throw new AssertionError("no room " + roomno);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The rows that the room status dialog shows, in its order. */
	public static List<Integer> shownRows(View dialog) {
		List<Integer> shown = new ArrayList<Integer>();
		for (int row : STATUS_DIALOG_ROWS) {
			if (dialog.findViewById(row).getVisibility() == View.VISIBLE) {
				shown.add(row);
			}
		}
		return shown;
	}
}
