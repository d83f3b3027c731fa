package com.evnetix.mobileclient.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the screens get when the server's reply is missing or not JSON: the lists come back empty
 * (the screens then show their failure toast), the single results null.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	@Test
	public void noReplyOrABrokenOneGivesEmptyListsAndNoResult() {
		for (String reply : new String[] { null, "<html>", "{\"ret\":\"1\"}" }) {
			assertTrue(new RoomTypeParse().jsonParse(reply).isEmpty());
			assertTrue(new RoomInfoParse().jsonParse(reply).isEmpty());
			assertTrue(new TTLStatInfosParser().jsonParse(reply).isEmpty());
			assertNull(new LoginParse().jsonParse(reply).mHotelInfoEntity);
		}
		for (String reply : new String[] { null, "<html>" }) {
			assertNull(new ResultParse().jsonParse(reply));
			assertNull(new GstInfoParse().jsonParse(reply));
			assertNull(new RoomDetailInfoParse().jsonParse(reply));
		}
		assertEquals(1, new ResultParse().jsonParse("{\"ret\":\"1\",\"msg\":\"x\"}").mResCode);
	}
}
