/*
 * With BaseConfig emulation on and no server running, checks that the room status board, the room
 * type list and the daily report fill themselves from generated data.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.utils.BaseConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmulationTest {

	/**
	 * The flag is static and outlives the test, so it is switched back off afterwards for the
	 * tests that talk to a server.
	 */
	@After
	public void talkToTheServerAgain() {
		BaseConfig.enableEmulation = false;
	}

	@Test
	public void boardTypeListAndDailyReportAnswerWithNoServer() throws Exception {
		// The flag is set before the screens are created, because they ask for their data as they
		// start.
		BaseConfig.enableEmulation = true;
		RoomStatusMgrActivity board = Robolectric.setupActivity(RoomStatusMgrActivity.class);
		GridView grid = (GridView) board.findViewById(R.id.id_layout_room_status_container_tree_right);
		// The board has ten emulated rooms and ten type tabs; room 9 shows number 09 and a named
		// status, while room 7 shows its status as a number.
		waitUntil(() -> grid.getAdapter().getCount() == 10);
		LinearLayout tabs = (LinearLayout) board.findViewById(R.id.id_layout_room_status_header_container_body);
		assertEquals(10, tabs.getChildCount());
		assertEquals("房类0", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("09", text(grid.getAdapter().getView(9, null, grid), R.id.id_industry_sub_name));
		assertEquals("维修房", text(grid.getAdapter().getView(9, null, grid), R.id.id_industry_sub_status));
		assertEquals("状态:7", text(grid.getAdapter().getView(7, null, grid), R.id.id_industry_sub_status));

		HotelRmModifyActivity modify = Robolectric.setupActivity(HotelRmModifyActivity.class);
		ListView list = (ListView) modify.findViewById(R.id.id_activity_modify_listview);
		// There are eleven rows for ten types, and the last type, 房类9, sits at position 10.
		waitUntil(() -> list.getAdapter().getCount() == 11);
		assertEquals("房类9", text(list.getAdapter().getView(10, null, list), R.id.id_item_layout_room_modify_name));

		EvyDayReportActivity report = Robolectric.setupActivity(EvyDayReportActivity.class);
		waitUntil(() -> text(report, R.id.id_activity_report_evy_month_avenue).length() > 0);
		assertEquals("25623.0", text(report, R.id.id_activity_report_evy_month_avenue));
		assertEquals("690", text(report, R.id.id_activity_report_evy_year_inhotel));
	}
}
