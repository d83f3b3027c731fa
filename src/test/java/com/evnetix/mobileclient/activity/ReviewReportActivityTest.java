/*
 * Runs the review-report screen against a local hotel server, logged in with role 9. Each step
 * picks a period or a figure, presses search, waits for a new chart view to replace the old one,
 * and then reads the rows of the list dialog. The dates are checked against today's date. The
 * numbers are checked against fixed values, or against the server's own reply where the figure
 * depends on the date the test runs.
 */
package com.evnetix.mobileclient.activity;

import static com.evnetix.mobileclient.TestSupport.text;
import static com.evnetix.mobileclient.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evnetix.hotelserver.HotelServer;
import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.TestSupport;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewReportActivityTest {

	/**
	 * This is taken once, when the test instance is built. For a date written like 2025-12-31,
	 * substring(0, 5) keeps "2025-" and substring(0, 8) keeps "2025-12-", which the month and day
	 * checks use as prefixes.
	 */
	private final String today = Utility.getCurrentDayString();
	private HotelServer server;
	private ReviewReportActivity review;

	@Before
	public void open() throws Exception {
		server = TestSupport.startServer();
		TestSupport.logIn(9);
		review = Robolectric.setupActivity(ReviewReportActivity.class);
		// The chart is not in the container when setupActivity returns, so nothing is read until
		// the container has a child.
		waitUntil(() -> chart() != null);
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	private View chart() {
		// The chart is the container's first child; getChildAt gives null while the container is
		// empty, which is what the wait in open checks for.
		return ((FrameLayout) review.findViewById(R.id.id_fragment_stay_in_container)).getChildAt(0);
	}

	private void search(int period) throws InterruptedException {
		// The old view is kept so that the wait below ends only when a different view object has
		// taken child 0. A search that redrew into the same view would never end the wait.
		View before = chart();
		// The period id (day, month or year button) is clicked before search, so the search runs
		// with that period selected.
		review.findViewById(period).performClick();
		review.findViewById(R.id.id_activity_report_search).performClick();
		waitUntil(() -> chart() != before);
	}

	/** The list dialog's rows, "date value", its heading first. */
	private List<String> rows() {
		review.findViewById(R.id.id_title_right).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_view_listview);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is inflated through the adapter with no recycled view, so every row is
			// read, including those a dialog would not show on screen.
			View row = adapter.getView(i, null, list);
			rows.add(text(row, R.id.id_item_layout_report_date) + " " + text(row, R.id.id_item_layout_report_value));
		}
		// Closing the dialog leaves the screen free for the next search and the next rows call.
		ShadowDialog.getLatestDialog().dismiss();
		return rows;
	}

	@Test
	public void chartsYearsMonthsOrDaysOfTheChosenFigure() throws Exception {
		List<String> years = rows();
		// The heading row names the figure: total revenue is the one chosen when the screen opens.
		// The first year row is dated by its last record, 2025-12-31.
		assertEquals("日期 总收入", years.get(0));
		assertEquals("2025-12-31 4950.0", years.get(1));
		assertTrue(years.get(years.size() - 1).startsWith(today + " "));

		search(R.id.id_activity_report_month);
		List<String> months = rows();
		assertTrue(months.size() > 1);
		for (String month : months.subList(1, months.size())) {
			// Every month row must fall in the current year.
			assertTrue(month, month.startsWith(today.substring(0, 5)));
		}
		assertTrue(months.get(months.size() - 1).startsWith(today + " "));

		search(R.id.id_activity_report_day);
		List<String> days = rows();
		for (String day : days.subList(1, days.size())) {
			assertTrue(day, day.startsWith(today.substring(0, 8)));
		}
		// Today's revenue is 430.0.
		assertEquals(today + " 430.0", days.get(days.size() - 1));

		review.findViewById(R.id.id_activity_report_type).performClick();
		// This picks the occupancy-rate row in the figure dialog; the type label must then read
		// 出租率 (occupancy rate).
		ShadowDialog.getLatestDialog().findViewById(R.id.id_view_report_lv_layout).performClick();
		assertEquals("出租率", text(review, R.id.id_activity_report_type));
		search(R.id.id_activity_report_day);
		days = rows();
		assertEquals("日期 出租率", days.get(0));
		assertEquals(today + " 22.22", days.get(days.size() - 1));
		search(R.id.id_activity_report_month);
		// The current month's occupancy sums that month's records and today's figures, so it
		// changes with the run date. The expected value is therefore asked of the server directly
		// with a yearstat request, not fixed.
		JSONArray byMonth = new JSONObject(server.answer(JsonFactory.getYearStatInfosParam(TestSupport.HOTEL_CODE, today)))
				.getJSONArray("statinfo");
		months = rows();
		// The double is joined as text, so for example 22.22 must appear as "22.22" in the row.
		assertEquals(today + " " + byMonth.getJSONObject(byMonth.length() - 1).getDouble("mlv"), months.get(months.size() - 1));
	}
}
