/*
 * Checks the home screen. It closes itself from November on, and its menu sends a user who is not
 * logged in to the login screen. Once a user is logged in, it admits operators by role, and
 * pressing back twice exits.
 */
package com.evnetix.mobileclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evnetix.mobileclient.activity.EvyDayReportActivity;
import com.evnetix.mobileclient.activity.HotelRmModifyActivity;
import com.evnetix.mobileclient.activity.LoginActivity;
import com.evnetix.mobileclient.activity.OtherActivity;
import com.evnetix.mobileclient.activity.RoomStatusMgrActivity;
import com.evnetix.mobileclient.activity.UserInfoActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * JUnit makes a new test instance for each test, so every test gets its own freshly started
	 * home screen.
	 */
	private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	/**
	 * This is true from November on; in those months the screen is expected to finish as soon as
	 * it starts.
	 */
	private final boolean expired = Calendar.getInstance().get(Calendar.MONTH) >= Calendar.NOVEMBER;

	@Test
	public void opensOnlyFromJanuaryToOctober() {
		assertEquals(expired, home.isFinishing());
		assertEquals(home.getString(R.string.home_room_status),
				((TextView) home.findViewById(R.id.id_activity_home_room_status)).getText().toString());
	}

	private String open(int id) {
		home.findViewById(id).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each call sees only the screen
		// that the latest click opened, or null when the click opened none.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void menuOpensLoginUntilLoggedInThenGatesByRole() {
		for (int id : new int[] { R.id.id_activity_home_room_status, R.id.id_activity_home_report,
				R.id.id_activity_home_modify, R.id.id_activity_home_login }) {
			assertEquals(LoginActivity.class.getName(), open(id));
		}
		assertEquals(OtherActivity.class.getName(), open(R.id.id_activity_home_other));

		// Role 9 reaches every entry, and the login entry now opens the user info screen instead.
		TestSupport.logIn(9);
		assertEquals(UserInfoActivity.class.getName(), open(R.id.id_activity_home_login));
		assertEquals(RoomStatusMgrActivity.class.getName(), open(R.id.id_activity_home_room_status));
		assertEquals(EvyDayReportActivity.class.getName(), open(R.id.id_activity_home_report));
		assertEquals(HotelRmModifyActivity.class.getName(), open(R.id.id_activity_home_modify));

		// Role 1 may open the room status board, but the report and modify entries start nothing
		// and show the admin-rights toast.
		TestSupport.logIn(1);
		assertEquals(RoomStatusMgrActivity.class.getName(), open(R.id.id_activity_home_room_status));
		for (int id : new int[] { R.id.id_activity_home_report, R.id.id_activity_home_modify }) {
			// Resetting first makes sure the toast being checked comes from this click and not the
			// previous one.
			ShadowToast.reset();
			assertNull(open(id));
			assertEquals("该功能需要管理员权限", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void secondBackWithinTwoSecondsExits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press is consumed and only shows the warning toast; whether the screen is
		// finishing stays as it was after start.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
		assertEquals(expired, home.isFinishing());
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		// There is still only one toast, because the second press finishes the screen without
		// warning again.
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(home.isFinishing());
	}
}
