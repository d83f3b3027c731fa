/*
 * Runs the room-status board against a local hotel server. Tests tap room cells in the grid, pick
 * a row of the dialog that opens, and check the board (status text and cell colour) and the room
 * as the server holds it. Activities the board starts are not launched by Robolectric; the tests
 * build them from the intent the board started and wait for their fields to fill from the server.
 * Toasts are awaited by text and then cleared, so a later check can't match an earlier toast.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.roomOnServer;
import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.utils.Utility;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomStatusMgrActivityTest {

	private HotelServer server;
	private RoomStatusMgrActivity board;

	@Before
	public void openBoard() throws Exception {
		server = TestSupport.startServer();
		// Role 9 is shown as manager (see UserInfoActivityTest). The price tests depend on the
		// role, and employeePicksOneOfTheOfferedPrices logs in again with role 1.
		TestSupport.logIn(9);
		board = Robolectric.setupActivity(RoomStatusMgrActivity.class);
		// The grid is filled after setup returns, so tests wait for at least one room in the
		// adapter.
		waitUntil(() -> grid().getAdapter().getCount() > 0);
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	private GridView grid() {
		return (GridView) board.findViewById(R.id.id_layout_room_status_container_tree_right);
	}

	private View cell(String roomno) {
		// This runs the tasks posted to the main looper, so the grid's children match the latest
		// adapter data before they are searched.
		shadowOf(Looper.getMainLooper()).idle();
		// Only laid-out children are searched, not the adapter's items. A room that is not among
		// them gives an AssertionError.
		for (int i = 0; i < grid().getChildCount(); i++) {
			if (text(grid().getChildAt(i), R.id.id_industry_sub_name).equals(roomno)) {
				return grid().getChildAt(i);
			}
		}
		throw new AssertionError("no room " + roomno + " on the board");
	}

	private void assertCell(String roomno, String status, int color) {
		View cell = cell(roomno);
		assertEquals(status, text(cell, R.id.id_industry_sub_status));
		// The expected colour is resolved from resources and compared with the cell's background.
		// The cast fails if that background is not a plain ColorDrawable.
		assertEquals(board.getResources().getColor(color),
				((ColorDrawable) cell.findViewById(R.id.id_industry_sub_layout).getBackground()).getColor());
	}

	/** Taps the room and checks that its dialog offers just these rows. */
	private View tapRoom(String roomno, Integer... rows) {
		cell(roomno).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The list must match exactly and in order, so an extra, missing or reordered row fails
		// the check.
		assertEquals(Arrays.asList(rows), TestSupport.shownRows(dialog));
		return dialog;
	}

	private void waitForToast(String text) throws InterruptedException {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// The reset means the next waitForToast can't be satisfied by this toast.
		ShadowToast.reset();
	}

	@Test
	public void showsTypesAsTabsAndTheRoomsOfTheTappedType() throws Exception {
		LinearLayout tabs = (LinearLayout) board.findViewById(R.id.id_layout_room_status_header_container_body);
		// There is one tab per room type; the selected tab is red and the others are black. The
		// first tab is selected when the board opens.
		assertEquals(3, tabs.getChildCount());
		assertEquals("标准间", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals(Color.RED, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
		assertEquals(4, grid().getAdapter().getCount());
		assertCell("101", "空净房", R.color.green);
		assertCell("103", "占用净房", R.color.red);
		assertCell("104", "锁房", R.color.lightsteelblue);

		tabs.getChildAt(1).performClick();
		// Tapping the second tab reloads the grid with that type's rooms; the wait ends when its 3
		// rooms are in the adapter.
		waitUntil(() -> grid().getAdapter().getCount() == 3);
		assertEquals(Color.BLACK, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
		assertCell("201", "占用脏房", R.color.brown);
		assertCell("203", "维修房", R.color.springgreen);
	}

	@Test
	public void changesAStatusAtOnceOrWithAConfirmedLimitDate() throws Exception {
		// Room 101 starts empty and clean (空净房), so its dialog offers empty-dirty. Choosing it
		// changes the status at once.
		tapRoom("101", R.id.id_view_room_info_layout, R.id.id_view_room_empty_dirty_layout, R.id.id_view_room_locked_layout,
				R.id.id_view_room_maintenance_layout, R.id.id_view_room_price_setting_layout)
				.findViewById(R.id.id_view_room_empty_dirty_layout).performClick();
		waitForToast("更新成功");
		assertCell("101", "空脏房", R.color.gray);
		// The server now stores status 1, which the board shows as 空脏房 (empty dirty) in gray.
		assertEquals(1, roomOnServer(server, "01", "101").mStatus);

		View panel = board.findViewById(R.id.id_activity_room_status_modify_layout);
		// With 101 now dirty, the dialog offers empty-clean in place of empty-dirty.
		tapRoom("101", R.id.id_view_room_info_layout, R.id.id_view_room_empty_clean_layout, R.id.id_view_room_locked_layout,
				R.id.id_view_room_maintenance_layout, R.id.id_view_room_price_setting_layout)
				.findViewById(R.id.id_view_room_maintenance_layout).performClick();
		// Maintenance sends nothing yet; it opens the panel with today as the limit date, to be
		// changed and confirmed.
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("101", text(board, R.id.id_view_room_no));
		assertEquals(Utility.getCurrentDayString(), text(board, R.id.id_view_room_limitdate));
		board.findViewById(R.id.id_view_room_limitdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 0 is January and the field must read
		// 2030-01-05.
		picker.updateDate(2030, 0, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The date listener's text update is posted to the main looper and only runs here.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2030-01-05", text(board, R.id.id_view_room_limitdate));
		board.findViewById(R.id.id_view_room_comfirm).performClick();
		waitForToast("更新成功");
		assertEquals(View.GONE, panel.getVisibility());
		assertCell("101", "维修房", R.color.springgreen);
		assertEquals(9, roomOnServer(server, "01", "101").mStatus);
		// The limit date sent with the confirmed change comes back as the room's leftdate, since
		// the room has no guest.
		assertEquals("2030-01-05", roomOnServer(server, "01", "101").leftdate);

		tapRoom("102", R.id.id_view_room_info_layout, R.id.id_view_room_empty_clean_layout, R.id.id_view_room_locked_layout,
				R.id.id_view_room_maintenance_layout, R.id.id_view_room_price_setting_layout)
				.findViewById(R.id.id_view_room_maintenance_layout).performClick();
		// Cancel hides the panel without sending the change.
		board.findViewById(R.id.id_view_room_cancel).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// The sleep and the idle give any request time to come back. No toast, and an unchanged
		// status 1 for 102, show that none was sent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertCell("102", "空脏房", R.color.gray);
		assertEquals(1, roomOnServer(server, "01", "102").mStatus);
	}

	@Test
	public void roomInfoShowsTheRoomFromTheServer() throws Exception {
		tapRoom("101", R.id.id_view_room_info_layout, R.id.id_view_room_empty_dirty_layout, R.id.id_view_room_locked_layout,
				R.id.id_view_room_maintenance_layout, R.id.id_view_room_price_setting_layout)
				.findViewById(R.id.id_view_room_info_layout).performClick();
		// The board only records the intent; the room-info activity is built from it here and
		// waits for its fields to be filled from the server.
		RoomInfoActivity info = Robolectric.buildActivity(RoomInfoActivity.class,
				shadowOf(board).getNextStartedActivity()).setup().get();
		waitUntil(() -> text(info, R.id.id_view_rm_info_name_value).length() > 0);
		assertEquals("标准间", text(info, R.id.id_view_rm_info_name_value));
		assertEquals("200", text(info, R.id.id_view_rm_info_price_value));
		assertEquals("180", text(info, R.id.id_view_rm_info_members_price_values));
		// Room and member prices come as text ("200", "180"), but the server sends the hour rate
		// as a double, so it shows as "60.0".
		assertEquals("60.0", text(info, R.id.id_view_rm_info_hour_price_value));
		assertEquals("临街", text(info, R.id.id_view_rm_info_note_value));
	}

	@Test
	public void guestInfoShowsTheGuestOfAnOccupiedRoom() throws Exception {
		// Occupied room 103 offers room info, guest info and keep-dirty, and no price setting.
		tapRoom("103", R.id.id_view_room_info_layout, R.id.id_view_guest_info_layout, R.id.id_view_room_keep_dirty_layout)
				.findViewById(R.id.id_view_guest_info_layout).performClick();
		GstInfoActivity guest = Robolectric.buildActivity(GstInfoActivity.class,
				shadowOf(board).getNextStartedActivity()).setup().get();
		waitUntil(() -> text(guest, R.id.id_view_gstInfo_guest_name).length() > 0);
		assertEquals("张伟", text(guest, R.id.id_view_gstInfo_guest_name));
		assertEquals("110101199001011234", text(guest, R.id.id_view_gstInfo_guest_identity));
		assertEquals("103", text(guest, R.id.id_view_gstInfo_room_no));
		assertEquals("2026-12-14", text(guest, R.id.id_view_gstInfo_walkin_time));
		assertEquals("2026-12-18", text(guest, R.id.id_view_gstInfo_leave_time));
	}

	private RoomPriceSettingActivity openPriceSetting(String roomno) {
		cell(roomno).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.id_view_room_price_setting_layout).performClick();
		// The price activity is built from the intent the board started after the price-setting
		// row was tapped.
		return Robolectric.buildActivity(RoomPriceSettingActivity.class, shadowOf(board).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void managerTypesTheRoomPrice() throws Exception {
		RoomPriceSettingActivity price = openPriceSetting("101");
		// For the manager role the offered-price field minus01 is hidden and minus04 is visible,
		// so a price is typed in minus04.
		assertEquals(View.INVISIBLE, price.findViewById(R.id.minus01).getVisibility());
		assertEquals(View.VISIBLE, price.findViewById(R.id.minus04).getVisibility());
		((EditText) price.findViewById(R.id.minus04)).setText("188");
		price.findViewById(R.id.rent_poreservation).performClick();
		waitForToast("房价更新成功");
		assertTrue(price.isFinishing());
		// The rate is stored as the typed text "188".
		assertEquals("188", roomOnServer(server, "01", "101").roomrate);

		price = openPriceSetting("101");
		// Saving without typing a price gives the failure toast (房价更新失败). The activity still
		// finishes and the stored rate stays 188.
		price.findViewById(R.id.rent_poreservation).performClick();
		waitForToast("房价更新失败");
		assertTrue(price.isFinishing());
		assertEquals("188", roomOnServer(server, "01", "101").roomrate);
	}

	@Test
	public void employeePicksOneOfTheOfferedPrices() throws Exception {
		// Logging in again as role 1 replaces the manager login made in setup.
		TestSupport.logIn(1);
		RoomPriceSettingActivity price = openPriceSetting("102");
		// For this role the typed field is hidden and three offered prices are shown as doubles.
		assertEquals(View.INVISIBLE, price.findViewById(R.id.minus04).getVisibility());
		assertEquals("190.0", text(price, R.id.minus01));
		assertEquals("180.0", text(price, R.id.minus02));
		assertEquals("170.0", text(price, R.id.minus03));
		price.findViewById(R.id.minus02).performClick();
		price.findViewById(R.id.rent_poreservation).performClick();
		waitForToast("房价更新成功");
		// The picked price is stored with its decimal, "180.0", not "180".
		assertEquals("180.0", roomOnServer(server, "01", "102").roomrate);
	}
}
