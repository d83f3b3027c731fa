/*
 * Checks which action rows the room-status dialog shows for each status code. One dialog is
 * reused: for each status it is given a room with only that status set, shown, and its visible
 * rows are read in order.
 */
package com.evnetix.mobileclient.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RmStatusModifyDialogTest {

	/**
	 * The dialog is built once per test instance on a blank room; each rowsFor call replaces that
	 * room.
	 */
	private final RmStatusModifyDialog dialog = new RmStatusModifyDialog(
			Robolectric.setupActivity(Activity.class), new HotelRmStatusInfoEntity());

	private List<Integer> rowsFor(int status) {
		HotelRmStatusInfoEntity room = new HotelRmStatusInfoEntity();
		room.mStatus = status;
		// Because the same dialog is shown again for each status, the rows read afterwards must
		// come from the latest setData, not from an earlier status.
		dialog.setData(room);
		dialog.show();
		return TestSupport.shownRows(dialog.getWindow().getDecorView());
	}

	@Test
	public void offersTheChangesThatTheStatusAllows() {
		assertEquals(Arrays.asList(R.id.id_view_room_info_layout, R.id.id_view_guest_info_layout,
				R.id.id_view_room_keep_clean_layout), rowsFor(3));
		assertEquals(Arrays.asList(R.id.id_view_room_info_layout, R.id.id_view_room_empty_clean_layout,
				R.id.id_view_room_empty_dirty_layout, R.id.id_view_room_maintenance_layout), rowsFor(4));
		assertEquals(Arrays.asList(R.id.id_view_room_info_layout, R.id.id_view_room_price_setting_layout), rowsFor(5));
		assertEquals(Arrays.asList(R.id.id_view_room_info_layout, R.id.id_view_room_empty_clean_layout,
				R.id.id_view_room_empty_dirty_layout, R.id.id_view_room_locked_layout,
				R.id.id_view_room_price_setting_layout), rowsFor(9));
		// Status 6 offers only the room-info row.
		assertEquals(Arrays.asList(R.id.id_view_room_info_layout), rowsFor(6));
	}
}
