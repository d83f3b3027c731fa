package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.context;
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
import com.evnetix.mobileclient.utils.WzgPreference;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private HotelServer server;

	@Before
	public void startServer() throws Exception {
		WzgDbHelper.instance = null;
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/** Logs in with the pre-filled operator, or with this password; returns the screen once it answered. */
	private LoginActivity logIn(String password) throws InterruptedException {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		if (password != null) {
			((EditText) login.findViewById(R.id.id_activity_login_psw)).setText(password);
		}
		login.findViewById(R.id.id_activity_login_login_button).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	@Test
	public void knownOperatorIsStoredWithTheHotelAndItsRoomTypes() throws Exception {
		long before = System.currentTimeMillis();
		LoginActivity login = logIn(null);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		WzgPreference preference = WzgPreference.getInstance(context());
		SharedPreferences stored = context().getSharedPreferences(WzgPreference.PREFERENCE_NAME, 0);
		assertTrue(preference.getLoginStatus());
		assertEquals("001", preference.getOperatorCode());
		assertEquals("001", stored.getString(WzgPreference.KEY_OPERATOR_PWD, null));
		assertEquals(9, preference.getOperRole());
		assertEquals(TestSupport.HOTEL_CODE, preference.getHotelCode());
		assertTrue(preference.getLoginTime() >= before);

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
		LoginActivity login = logIn("bad");
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.id_activity_login_progress_bg).getVisibility());
		assertFalse(login.isFinishing());
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());

		server.close();
		ShadowToast.reset();
		login = logIn(null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.id_activity_login_progress_bg).getVisibility());
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());
	}
}
