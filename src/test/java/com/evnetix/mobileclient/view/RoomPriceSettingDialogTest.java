/*
 * Gives the price dialog a hand-written server reply and checks that it offers the room rate less
 * each discount.
 */
package com.evnetix.mobileclient.view;

import static com.evnetix.mobileclient.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomPriceSettingDialogTest {

	@Test
	public void offersTheLoadedRoomsRateLessEachDiscount() {
		RoomPriceSettingDialog dialog = new RoomPriceSettingDialog(Robolectric.setupActivity(Activity.class));
		dialog.show();
		BaseEntity result = new BaseEntity();
		result.mJsonData = "{\"roomno\":\"101\",\"roomrate\":\"200\",\"minus01\":10,\"minus02\":20,\"minus03\":30}";
		// The reply is passed in directly, with no server. A rate of 200 less 10 gives "190.0",
		// and 200 less 30 gives "170.0".
		dialog.onDataFinish(result);
		assertEquals("190.0", text(dialog.getWindow().getDecorView(), R.id.minus01));
		assertEquals("170.0", text(dialog.getWindow().getDecorView(), R.id.minus03));
	}
}
