/*
 * Stand-in for the hotel's back-end server, which can't be had here. It listens on 127.0.0.1,
 * reads one JSON request line a connection (as the app's JsonFactory writes it), answers with one
 * gzip-compressed JSON reply and closes. Its state comes from a data file (stubs/server/hotel.json)
 * at start; the set and modify requests change that state in memory.
 *
 * Start: mvn -q test-compile exec:java [-Dexec.args="PORT [DATA_FILE]"] (port 8866 by default).
 */
package com.evnetix.hotelserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

public class HotelServer implements Runnable {

	public static final int DEFAULT_PORT = 8866;
	public static final String DEFAULT_DATA = "stubs/server/hotel.json";

	private final ServerSocket mServerSocket;
	private final JSONObject mHotel;
	private final JSONArray mOperators;
	private final JSONArray mRoomTypes;
	private final JSONArray mRooms;
	private final JSONArray mGuests;
	private final JSONArray mDaily;

	public HotelServer(int port, File data) throws IOException, JSONException {
		JSONObject state = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		mHotel = state.getJSONObject("hotel");
		mOperators = state.getJSONArray("operators");
		mRoomTypes = state.getJSONArray("roomtypes");
		mRooms = state.getJSONArray("rooms");
		mGuests = state.getJSONArray("guests");
		mDaily = state.getJSONArray("daily");
		mServerSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return mServerSocket.getLocalPort();
	}

	/** Serves on a daemon thread until close. */
	public HotelServer start() {
		Thread thread = new Thread(this, "hotel-server");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public void close() throws IOException {
		mServerSocket.close();
	}

	@Override
	public void run() {
		while (!mServerSocket.isClosed()) {
			try (Socket socket = mServerSocket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				String request = in.readLine();
				if (request == null) {
					continue;
				}
				byte[] reply = compress(answer(request));
				OutputStream out = socket.getOutputStream();
				out.write(reply);
				out.flush();
			} catch (IOException e) {
				if (!mServerSocket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	/** The reply as it goes on the wire: gzip-compressed UTF-8. */
	public static byte[] compress(String reply) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
			gzip.write(reply.getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	/** The reply to one request, as the server would send it before compression. */
	public synchronized String answer(String request) {
		try {
			JSONObject req = new JSONObject(request);
			switch (req.optString("cmd")) {
			case "login":
				return login(req);
			case "rmtype":
				return ok().put("hotelrmtype", roomTypes()).toString();
			case "roominfo":
				return roomInfo(req.optString("code"));
			case "roomdetail":
				return roomDetail(req.optString("roomno"));
			case "gstinfo":
				return guestInfo(req.optString("roomno"));
			case "setstatus":
				return setStatus(req);
			case "modifyrmtype":
				return modifyRoomType(req);
			case "setprice":
				return setPrice(req);
			case "daystat":
				return dayStat(req.optString("procdate"));
			case "ttlstat":
				return statList("", 4, "y");
			case "yearstat":
				return statList(req.optString("procdate").substring(0, 4), 7, "m");
			case "monthstat":
				return statList(req.optString("procdate").substring(0, 7), 10, "d");
			default:
				return fail("unknown request");
			}
		} catch (JSONException | RuntimeException e) {
			return fail(String.valueOf(e.getMessage()));
		}
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("ret", "0");
	}

	private static String fail(String msg) {
		try {
			return new JSONObject().put("ret", "1").put("msg", msg).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	private String login(JSONObject req) throws JSONException {
		JSONObject oper = find(mOperators, "code", req.optString("opercode"));
		if (oper == null || !oper.optString("pwd").equals(req.optString("operpwd"))) {
			return fail("用户名或密码错误");
		}
		return ok().put("operrole", oper.getInt("role")).put("typenum", String.valueOf(mRoomTypes.length()))
				.put("hotelinfo", mHotel).put("hotelrmtype", roomTypes()).toString();
	}

	private JSONArray roomTypes() throws JSONException {
		JSONArray types = new JSONArray();
		for (int i = 0; i < mRoomTypes.length(); i++) {
			JSONObject type = new JSONObject(mRoomTypes.getJSONObject(i).toString());
			int count = 0;
			for (int r = 0; r < mRooms.length(); r++) {
				if (mRooms.getJSONObject(r).getString("type").equals(type.getString("code"))) {
					count++;
				}
			}
			types.put(type.put("roomcount", String.valueOf(count)));
		}
		return types;
	}

	private String roomInfo(String typeCode) throws JSONException {
		JSONObject type = find(mRoomTypes, "code", typeCode);
		if (type == null) {
			return fail("no room type " + typeCode);
		}
		JSONArray rooms = new JSONArray();
		for (int i = 0; i < mRooms.length(); i++) {
			JSONObject room = mRooms.getJSONObject(i);
			if (room.getString("type").equals(typeCode)) {
				JSONObject guest = find(mGuests, "roomno", room.getString("roomno"));
				rooms.put(new JSONObject().put("code", typeCode).put("cname", type.getString("cname"))
						.put("roomno", room.getString("roomno")).put("roomrate", room.getString("roomrate"))
						.put("viprate", room.getString("viprate")).put("hourrae", room.getInt("hourrate"))
						.put("diffhour", type.getInt("diffhour")).put("starthour", type.getInt("starthour"))
						.put("minus01", room.getDouble("minus01")).put("minus02", room.getDouble("minus02"))
						.put("minus03", room.getDouble("minus03")).put("status", room.getInt("status"))
						.put("leftdate", guest == null ? room.optString("limitdate") : guest.getString("leftdate")));
			}
		}
		return ok().put("roominfo", rooms).toString();
	}

	private String roomDetail(String roomno) throws JSONException {
		JSONObject room = find(mRooms, "roomno", roomno);
		if (room == null) {
			return fail("no room " + roomno);
		}
		JSONObject type = find(mRoomTypes, "code", room.getString("type"));
		return ok().put("code", type.getString("code")).put("cname", type.getString("cname"))
				.put("photoinfo", type.getString("photoinfo")).put("remark", room.getString("remark"))
				.put("roomrate", room.getString("roomrate")).put("viprate", room.getString("viprate"))
				.put("hourrate", room.getDouble("hourrate")).put("discrate", type.getDouble("discrate"))
				.put("diffhour", type.getDouble("diffhour")).put("starthour", type.getDouble("starthour"))
				.put("status", room.getInt("status")).toString();
	}

	private String guestInfo(String roomno) throws JSONException {
		JSONObject guest = find(mGuests, "roomno", roomno);
		JSONObject room = find(mRooms, "roomno", roomno);
		if (guest == null || room == null) {
			return fail("no guest in room " + roomno);
		}
		JSONObject reply = new JSONObject(guest.toString()).put("ret", "0")
				.put("rmtype", find(mRoomTypes, "code", room.getString("type")).getString("cname"))
				.put("roomrate", room.getString("roomrate"));
		return reply.toString();
	}

	private String setStatus(JSONObject req) throws JSONException {
		JSONObject room = find(mRooms, "roomno", req.optString("roomno"));
		if (room == null || !req.has("afterstatus")) {
			return fail("no room " + req.optString("roomno"));
		}
		room.put("status", req.getInt("afterstatus")).put("limitdate", req.optString("limitdate"));
		return ok().put("msg", "更新成功").toString();
	}

	private String modifyRoomType(JSONObject req) throws JSONException {
		JSONObject type = find(mRoomTypes, "code", req.optString("code"));
		if (type == null) {
			return fail("no room type " + req.optString("code"));
		}
		type.put("cname", req.getString("cname")).put("roomrate", req.getDouble("roomrate"))
				.put("hourrate", req.getDouble("hourrate")).put("diffhour", req.getDouble("diffhour"))
				.put("starthour", req.getDouble("starthour")).put("cashpledge", req.getDouble("cashpledge"));
		return ok().toString();
	}

	private String setPrice(JSONObject req) throws JSONException {
		JSONObject room = find(mRooms, "roomno", req.optString("roomno"));
		String price = req.optString("roomrate").trim();
		if (room == null) {
			return fail("no room " + req.optString("roomno"));
		}
		try {
			if (Double.parseDouble(price) <= 0) {
				return fail("price must be above 0");
			}
		} catch (NumberFormatException e) {
			return fail("not a price: " + price);
		}
		room.put("roomrate", price);
		return ok().toString();
	}

	/** One day's figures: rooms in all, occupied rooms, revenue and guests in house. */
	private static class Stat {
		String procdate;
		int ttlrm;
		int occupyrm;
		double avenue;
		int inhotel;

		void add(Stat day) {
			procdate = day.procdate;
			ttlrm += day.ttlrm;
			occupyrm += day.occupyrm;
			avenue += day.avenue;
			inhotel += day.inhotel;
		}

		/** The figures under one prefix (d, m or y) as the app's parsers read them. */
		JSONObject put(JSONObject json, String prefix) throws JSONException {
			return json.put(prefix + "lv", round(ttlrm == 0 ? 0 : 100.0 * occupyrm / ttlrm))
					.put(prefix + "perrate", round(occupyrm == 0 ? 0 : avenue / occupyrm))
					.put(prefix + "avenue", round(avenue)).put(prefix + "inhotel", inhotel)
					.put(prefix + "occupyrm", occupyrm).put(prefix.equals("d") ? "dtttlrm" : prefix + "ttlrm", ttlrm);
		}

		private static double round(double value) {
			return Math.round(value * 100) / 100.0;
		}
	}

	/** The daily records by date, today's computed from the rooms as they are now. */
	private TreeMap<String, Stat> days() throws JSONException {
		TreeMap<String, Stat> days = new TreeMap<String, Stat>();
		for (int i = 0; i < mDaily.length(); i++) {
			JSONObject record = mDaily.getJSONObject(i);
			Stat day = new Stat();
			day.procdate = record.getString("procdate");
			day.ttlrm = record.getInt("ttlrm");
			day.occupyrm = record.getInt("occupyrm");
			day.avenue = record.getDouble("avenue");
			day.inhotel = record.getInt("inhotel");
			days.put(day.procdate, day);
		}
		Stat today = new Stat();
		today.procdate = LocalDate.now().toString();
		today.ttlrm = mRooms.length();
		for (int i = 0; i < mRooms.length(); i++) {
			JSONObject room = mRooms.getJSONObject(i);
			int status = room.getInt("status");
			if (status == 2 || status == 3) {
				today.occupyrm++;
				today.avenue += Double.parseDouble(room.getString("roomrate"));
				if (find(mGuests, "roomno", room.getString("roomno")) != null) {
					today.inhotel++;
				}
			}
		}
		days.put(today.procdate, today);
		return days;
	}

	/** The day's figures, and the month's and year's up to that day. */
	private String dayStat(String procdate) throws JSONException {
		Stat day = new Stat();
		Stat month = new Stat();
		Stat year = new Stat();
		for (Stat stat : days().headMap(procdate, true).values()) {
			if (stat.procdate.startsWith(procdate.substring(0, 4))) {
				year.add(stat);
				if (stat.procdate.startsWith(procdate.substring(0, 7))) {
					month.add(stat);
					if (stat.procdate.equals(procdate)) {
						day.add(stat);
					}
				}
			}
		}
		JSONObject reply = ok().put("hcode", mHotel.getString("hcode")).put("procdate", procdate).put("statflag", "0");
		day.put(reply, "d");
		month.put(reply, "m");
		year.put(reply, "y");
		return reply.toString();
	}

	/**
	 * The records under the prefix, summed by their first keyLength characters of date (4: a year,
	 * 7: a month, 10: a day); each entry carries its figures under the field prefix and the date of
	 * its last record.
	 */
	private String statList(String prefix, int keyLength, String fieldPrefix) throws JSONException {
		TreeMap<String, Stat> groups = new TreeMap<String, Stat>();
		for (Map.Entry<String, Stat> day : days().entrySet()) {
			if (day.getKey().startsWith(prefix)) {
				String key = day.getKey().substring(0, keyLength);
				if (!groups.containsKey(key)) {
					groups.put(key, new Stat());
				}
				groups.get(key).add(day.getValue());
			}
		}
		JSONArray list = new JSONArray();
		for (Stat stat : groups.values()) {
			list.put(stat.put(new JSONObject().put("procdate", stat.procdate), fieldPrefix));
		}
		return ok().put("statinfo", list).toString();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		HotelServer server = new HotelServer(port, new File(args.length > 1 ? args[1] : DEFAULT_DATA));
		System.out.println("HotelServer listening on 127.0.0.1:" + server.getPort());
		server.run();
	}
}
