/*
 * Logs in against the hotel server and checks what gets stored: the login state and operator in
 * preferences, and the hotel and its room types in the local database. It also covers a wrong
 * password, a server that is down, an accepted reply without hotel info, and replies that are long
 * or arrive in pieces.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.context;
import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;
import com.evnetix.mobileclient.db.WzgDbHelper;
import com.evnetix.mobileclient.db.WzgDbUtils;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.util.ArrayList;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private HotelServer server;

	@Before
	public void startServer() throws Exception {
		// The database helper is kept in a static field; clearing it makes this test open its
		// database anew instead of reusing an earlier one.
		WzgDbHelper.instance = null;
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/** Types operator 001 and this password and logs in; returns the screen once it answered. */
	private LoginActivity logIn(String password) throws InterruptedException {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.id_activity_login_user_name)).setText("001");
		((EditText) login.findViewById(R.id.id_activity_login_psw)).setText(password);
		login.findViewById(R.id.id_activity_login_login_button).performClick();
		// Any toast ends the wait, so a test that logs in twice resets the toasts in between.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	@Test
	public void knownOperatorIsStoredWithTheHotelAndItsRoomTypes() throws Exception {
		LoginActivity blank = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("", text(blank, R.id.id_activity_login_user_name));
		assertEquals("", text(blank, R.id.id_activity_login_psw));
		long before = System.currentTimeMillis();
		LoginActivity login = logIn("001");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		WzgPreference preference = WzgPreference.getInstance(context());
		SharedPreferences stored = context().getSharedPreferences(WzgPreference.PREFERENCE_NAME, 0);
		assertTrue(preference.getLoginStatus());
		assertEquals("001", preference.getOperatorCode());
		// The password has no getter, so it is read straight from the preferences file.
		assertEquals("001", stored.getString(WzgPreference.KEY_OPERATOR_PWD, null));
		assertEquals(9, preference.getOperRole());
		assertEquals(TestSupport.HOTEL_CODE, preference.getHotelCode());
		assertTrue(preference.getLoginTime() >= before);

		// Hotel info and room types arrive after the success toast, so the test waits for all
		// three types.
		waitUntil(() -> WzgDbUtils.getHotelRmTypeInfo(context()).size() == 3);
		assertEquals("测试酒店", WzgDbUtils.getHotelInfo(context()).mHName);
		assertEquals(30, WzgDbUtils.getHotelInfo(context()).mDifftime);
		ArrayList<HotelRmTypeEntity> types = WzgDbUtils.getHotelRmTypeInfo(context());
		assertEquals("大床房", types.get(1).mCname);
		assertEquals(240.0, types.get(1).mRoomRate, 0);
		assertEquals("/photo/king.png", types.get(1).mPhotoinfo);
	}

	@Test
	public void wrongPasswordOrServerDownFails() throws Exception {
		// A rejected password leaves the screen open, with the progress layer hidden and nobody
		// logged in.
		LoginActivity login = logIn("bad");
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.id_activity_login_progress_bg).getVisibility());
		assertFalse(login.isFinishing());
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());

		server.close();
		ShadowToast.reset();
		login = logIn("001");
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.id_activity_login_progress_bg).getVisibility());
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());

		// accepted, but with no hotel info
		TestSupport.serveOnce("{\"ret\":\"0\",\"operrole\":9}", 0);
		LoginActivity noHotel = Robolectric.setupActivity(LoginActivity.class);
		// The fields are left blank, but this server answers anyway, and the missing hotel info
		// ends in an alert dialog instead of a toast.
		noHotel.findViewById(R.id.id_activity_login_login_button).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(View.GONE, noHotel.findViewById(R.id.id_activity_login_progress_bg).getVisibility());
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());
	}

	@Test
	public void aLongReplyOrOneInPiecesArrivesWhole() throws Exception {
		HotelRmTypeEntity type = new HotelRmTypeEntity();
		type.mCode = "01";
		// A fixed seed gives the same 3000-letter name on every run, which makes the room type
		// reply large.
		type.mCname = new Random(1).ints(3000, 'a', 'z' + 1)
				.collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
		// The name is stored on the server by calling it directly, so the login reply that follows
		// carries the long name.
		server.answer(JsonFactory.getModifyRoomInfosParam(TestSupport.HOTEL_CODE, type));
		logIn("001");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> WzgDbUtils.getHotelRmTypeInfo(context()).size() == 3);
		assertEquals(type.mCname, WzgDbUtils.getHotelRmTypeInfo(context()).get(0).mCname);

		ShadowToast.reset();
		// This is the reply the server gives operator 002, sent as the first 10 bytes, a pause,
		// and then the rest; the client must wait for the whole stream.
		TestSupport.serveOnce(server.answer(JsonFactory.getLoginParam("002", "002")), 10);
		logIn("002");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Role 1 comes from the served reply, even though logIn types operator 001.
		assertEquals(1, WzgPreference.getInstance(context()).getOperRole());
	}
}
