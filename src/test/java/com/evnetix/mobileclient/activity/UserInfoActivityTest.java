/*
 * Checks that the user-info screen shows the role and the last login time kept in the preferences,
 * and that quitting clears the login status and finishes the screen. Logging in again with the
 * other role changes the label.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.context;
import static com.evnetix.mobileclient.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	@Test
	public void showsRoleAndLoginTimeAndLogsOut() {
		// This is a fixed instant in milliseconds. The expected text uses the same pattern in the
		// default time zone, so the check holds in any zone.
		long loginTime = 1785000000000L;
		TestSupport.logIn(9);
		WzgPreference.getInstance(context()).setLoginTime(loginTime);
		UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("您的身份是：管理者", text(info, R.id.id_activity_user_info_role));
		assertEquals("上次登录时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(loginTime),
				text(info, R.id.id_activity_user_info_login_time));

		info.findViewById(R.id.id_activity_user_info_quit).performClick();
		assertFalse(WzgPreference.getInstance(context()).getLoginStatus());
		assertTrue(info.isFinishing());

		// Role 1 must read 普通员工 (ordinary employee), where role 9 read 管理者 (manager).
		TestSupport.logIn(1);
		info = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("您的身份是：普通员工", text(info, R.id.id_activity_user_info_role));
	}
}
