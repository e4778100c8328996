// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The params of one app request: query string, form-urlencoded body or multipart/form-data body (UTF-8).
 * Multipart file parts are saved by the server; file(name) gives the saved file's URL.
 */
public class Request {
	private final Map<String, String> params = new LinkedHashMap<>();
	private final Map<String, String> files = new LinkedHashMap<>();

	/** The param, or "" when it was not sent. */
	public String p(String key) {
		return p(key, "");
	}

	public String p(String key, String def) {
		String v = params.get(key);
		return v == null ? def : v;
	}

	/** The page asked for ("page" or "p"), 1 when missing or not a number. */
	public int page() {
		try {
			return Math.max(1, Integer.parseInt(p("page", p("p", "1")).trim()));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/** The URL of the uploaded file sent as this multipart field (e.g. "photo"), or "" when none was sent. */
	public String file(String key) {
		String url = files.get(key);
		return url == null ? "" : url;
	}

	static Request read(HttpExchange ex, HalfServer server) throws IOException {
		Request r = new Request();
		r.form(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			r.multipart(body, attr(type, "boundary"), server);
		} else {
			r.form(new String(body, StandardCharsets.UTF_8));
		}
		return r;
	}

	private void form(String text) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	// Parts look like: --boundary CRLF headers CRLF CRLF data CRLF --boundary ... --boundary--
	private void multipart(byte[] body, String boundary, HalfServer server) throws IOException {
		if (boundary == null) return;
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2;
			int next = indexOf(body, delim, start);
			int headEnd = indexOf(body, blank, start);
			if (next < 0 || headEnd < 0 || headEnd > next) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
			String name = attr(head, "name");
			String filename = attr(head, "filename");
			if (name != null && filename != null) {
				if (data.length > 0) files.put(name, server.saveUpload(filename, data));
			} else if (name != null) {
				params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	// Reads name="value" (or name=value) from a header such as Content-Disposition or Content-Type.
	private static String attr(String header, String name) {
		Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=(\"([^\"]*)\"|[^;\\s]*)", Pattern.CASE_INSENSITIVE)
				.matcher(header);
		if (!m.find()) return null;
		return m.group(2) != null ? m.group(2) : m.group(1);
	}

	private static int indexOf(byte[] data, byte[] find, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
			for (int j = 0; j < find.length; j++) {
				if (data[i + j] != find[j]) continue outer;
			}
			return i;
		}
		return -1;
	}
}
