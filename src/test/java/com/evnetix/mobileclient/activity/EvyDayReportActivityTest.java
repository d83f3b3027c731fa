/*
 * Runs the report screen against the hotel server's data and checks today's figures, the month and
 * year sums, and the button that opens the review screen.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvyDayReportActivityTest {

	@Test
	public void showsTodaysMonthsAndYearsFiguresAndOpensTheReview() throws Exception {
		// The server and the login come first so that the requests the screen sends on start reach
		// the server with a hotel code.
		HotelServer server = TestSupport.startServer();
		TestSupport.logIn(9);
		EvyDayReportActivity report = Robolectric.setupActivity(EvyDayReportActivity.class);
		// Day revenue is filled only after the reply is handled on the main looper.
		waitUntil(() -> text(report, R.id.id_activity_report_evy_day_avenue).length() > 0);
		// today: rooms 103 (190) and 201 (240) of nine are occupied, one guest each
		assertEquals("430.0", text(report, R.id.id_activity_report_evy_day_avenue));
		// Occupancy of 2 out of 9 rooms is 22.22, and revenue per occupied room is 430 / 2 =
		// 215.0.
		assertEquals("22.22", text(report, R.id.id_activity_report_evy_day_lv));
		assertEquals("215.0", text(report, R.id.id_activity_report_evy_day_perrate));
		assertEquals("2", text(report, R.id.id_activity_report_evy_day_inhotel));
		// Month and year sums depend on the whole data file, so they are compared with the
		// server's own daystat reply for today rather than with fixed numbers. String.valueOf
		// matches how the screen prints them.
		JSONObject sums = new JSONObject(
				server.answer(JsonFactory.getEvydayStatInfosParam(TestSupport.HOTEL_CODE, Utility.getCurrentDayString())));
		assertEquals(String.valueOf(sums.getDouble("mavenue")), text(report, R.id.id_activity_report_evy_month_avenue));
		assertEquals(String.valueOf(sums.getInt("minhotel")), text(report, R.id.id_activity_report_evy_month_inhotel));
		assertEquals(String.valueOf(sums.getDouble("mlv")), text(report, R.id.id_activity_report_evy_month_lv));
		assertEquals(String.valueOf(sums.getDouble("mperrate")), text(report, R.id.id_activity_report_evy_month_perrate));
		assertEquals(String.valueOf(sums.getDouble("yavenue")), text(report, R.id.id_activity_report_evy_year_avenue));
		assertEquals(String.valueOf(sums.getDouble("yperrate")), text(report, R.id.id_activity_report_evy_year_perrate));

		// The right title button opens the review screen.
		report.findViewById(R.id.id_title_right).performClick();
		assertEquals(ReviewReportActivity.class.getName(),
				shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		server.close();
	}
}
