// Stand-in for Mob SMSSDK (cn.smssdk.SMSSDK), old initSDK API. No SMS is sent: a code request makes a 4-digit code,
// logs it (android.util.Log and System.out) and keeps it in lastCode and per phone; a check (the app's, or a
// server's through verify) compares with it.
// Registered handlers are called synchronously. The country list comes from the stand-in data file
// (system property "smssdk.countries", else stubs/sms_countries.txt; lines: letter|name|code).
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

public class SMSSDK {

	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	/** The latest code made, and the code per phone number. */
	public static String lastCode;
	public static final HashMap<String, String> codes = new HashMap<String, String>();

	private static final ArrayList<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final Random random = new Random();

	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	/** Countries grouped by the letter of their pinyin initial; each entry is {name, code}. */
	public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
		String path = System.getProperty("smssdk.countries", "stubs/sms_countries.txt");
		LinkedHashMap<Character, ArrayList<String[]>> groups = new LinkedHashMap<Character, ArrayList<String[]>>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					String[] f = line.trim().split("\\|");
					if (f.length < 3 || line.startsWith("#")) {
						continue;
					}
					Character letter = f[0].charAt(0);
					if (!groups.containsKey(letter)) {
						groups.put(letter, new ArrayList<String[]>());
					}
					groups.get(letter).add(new String[] { f[1], f[2] });
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("SMSSDK", "no stand-in country list: " + path + " (" + e + ")");
		}
		return groups;
	}

	public static void getVerificationCode(String country, String phone) {
		String code = String.valueOf(1000 + random.nextInt(9000));
		synchronized (SMSSDK.class) {
			lastCode = code;
			codes.put(phone, code);
		}
		Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
		System.out.println("SMSSDK stand-in: verification code for +" + country + " " + phone + ": " + code);
		dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		if (verify(phone, code)) {
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.put("country", country);
			data.put("phone", phone);
			dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
		} else {
			dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("verification code does not match"));
		}
	}

	/** The SMS service's check, for the app and for a server: true, once, for the code last sent to this phone. */
	public static synchronized boolean verify(String phone, String code) {
		boolean ok = code != null && code.equals(codes.get(phone));
		if (ok) {
			codes.remove(phone);
		}
		return ok;
	}

	private static void dispatch(int event, int result, Object data) {
		ArrayList<EventHandler> copy;
		synchronized (SMSSDK.class) {
			copy = new ArrayList<EventHandler>(handlers);
		}
		for (EventHandler handler : copy) {
			handler.afterEvent(event, result, data);
		}
	}
}
