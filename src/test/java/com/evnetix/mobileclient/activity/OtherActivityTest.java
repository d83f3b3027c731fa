/*
 * Walks through the other-settings screen: it opens the about screen, shows the default server
 * address, and saves a new one. The next login is then sent to the saved address.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.context;
import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

	@Test
	public void opensAboutAndStoresTheServerThatTheNextRequestGoesTo() throws Exception {
		OtherActivity other = Robolectric.setupActivity(OtherActivity.class);
		other.findViewById(R.id.id_view_server_about).performClick();
		Intent about = shadowOf(other).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// Building the about screen from the captured intent checks that it starts without error.
		Robolectric.buildActivity(AboutActivity.class, about).setup();

		other.findViewById(R.id.id_view_server_setting).performClick();
		ServerConfigSettingActivity settings = Robolectric.buildActivity(ServerConfigSettingActivity.class,
				shadowOf(other).getNextStartedActivity()).setup().get();
		// Nothing is stored yet, so the settings screen shows the defaults.
		assertEquals(WzgPreference.DEFAULT_SERVER_IP, text(settings, R.id.id_view_server_ip_value));
		assertEquals(WzgPreference.DEFAULT_SERVER_PORT, text(settings, R.id.id_view_server_port_value));

		// Port 0 lets the server pick a free port, which is then typed into the form.
		HotelServer server = new HotelServer(0, new File(HotelServer.DEFAULT_DATA)).start();
		((EditText) settings.findViewById(R.id.id_view_server_ip_value)).setText("localhost");
		((EditText) settings.findViewById(R.id.id_view_server_port_value)).setText(String.valueOf(server.getPort()));
		// Saving closes the screen and stores the host name as typed, here localhost rather than a
		// numeric address.
		settings.findViewById(R.id.id_view_server_config_save).performClick();
		assertTrue(settings.isFinishing());
		assertEquals("localhost", WzgPreference.getInstance(context()).getServerIp());
		assertEquals(String.valueOf(server.getPort()), WzgPreference.getInstance(context()).getServerPort());

		// There is no startServer call here, so a successful login proves the request went to the
		// saved localhost and port.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.id_activity_login_user_name)).setText("001");
		((EditText) login.findViewById(R.id.id_activity_login_psw)).setText("001");
		login.findViewById(R.id.id_activity_login_login_button).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		server.close();
	}
}
