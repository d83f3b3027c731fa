/*
 * Opens the room type list as an administrator and edits the first type through its dialog. It
 * then checks both the list row and the type as the server stores it, and finally shows the
 * failure toast once the server is gone.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;
import com.evnetix.mobileclient.parser.RoomTypeParse;
import com.evnetix.mobileclient.utils.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotelRmModifyActivityTest {

	@Test
	public void editsARoomTypeInItsDialog() throws Exception {
		HotelServer server = TestSupport.startServer();
		TestSupport.logIn(9);
		HotelRmModifyActivity modify = Robolectric.setupActivity(HotelRmModifyActivity.class);
		ListView list = (ListView) modify.findViewById(R.id.id_activity_modify_listview);
		// There are four rows for the server's three types; row 1 holds the first type, which is
		// item 0 on the server.
		waitUntil(() -> list.getAdapter().getCount() == 4);
		// One more idle lets the list lay out its child views, which getChildAt needs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("标准间", text(list.getChildAt(1), R.id.id_item_layout_room_modify_name));
		assertEquals("200.0", text(list.getChildAt(1), R.id.id_item_layout_room_modify_roomrate));

		list.getChildAt(1).findViewById(R.id.id_item_layout_room_modify_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("01", text(dialog.getWindow().getDecorView(), R.id.id_view_room_code_text));
		assertEquals("60.0", text(dialog.getWindow().getDecorView(), R.id.id_view_room_hourrate_text));
		// The dialog opens filled in from the row's type, with the start-hour choice set to yes.
		assertTrue(((RadioButton) dialog.findViewById(R.id.id_view_room_starthour_text_yes)).isChecked());
		((EditText) dialog.findViewById(R.id.id_view_room_roomrate_text)).setText("");
		// An empty room rate is refused, and the dialog stays open.
		dialog.findViewById(R.id.id_view_room_modify_confirm).performClick();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.id_view_room_name_text)).setText("标准间A");
		((EditText) dialog.findViewById(R.id.id_view_room_roomrate_text)).setText("210");
		((RadioButton) dialog.findViewById(R.id.id_view_room_starthour_text_no)).setChecked(true);
		dialog.findViewById(R.id.id_view_room_modify_confirm).performClick();
		// The condition idles the looper itself so that the list rebinds its rows before the name
		// is read.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return text(list.getChildAt(1), R.id.id_item_layout_room_modify_name).equals("标准间A");
		});
		assertEquals("210.0", text(list.getChildAt(1), R.id.id_item_layout_room_modify_roomrate));
		// The server's own room-type reply shows that the change was stored: the new name, rate
		// 210, and start hour 0 for no.
		HotelRmTypeEntity onServer = new RoomTypeParse()
				.jsonParse(server.answer(JsonFactory.getRoomTypeInfosParam(TestSupport.HOTEL_CODE))).get(0);
		assertEquals("标准间A", onServer.mCname);
		assertEquals(210.0, onServer.mRoomRate, 0);
		assertEquals(0.0, onServer.starthour, 0);

		// With the server closed, confirming another type without changes must end in the failure
		// toast.
		server.close();
		list.getChildAt(2).findViewById(R.id.id_item_layout_room_modify_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.id_view_room_modify_confirm).performClick();
		waitUntil(() -> "修改房间信息失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
