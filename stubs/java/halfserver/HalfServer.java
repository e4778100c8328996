// Part of the stand-in server written for this project.
// HalfServer stands in for the app's own HTTP JSON backend, which cannot be had: the app calls
// Utils.get_url_root(ctx) + ApiSite.<name> (e.g. url() + "half_home.php") with POST form or multipart params
// and reads JSON replies ("result":"1", paging by page/isnext, keys exactly the model field names).
// Endpoints live in per-area classes (StartApi, ...) that register their routes in the constructor below;
// data lives in an in-memory Store seeded from stubs/data/seed.txt, settings in stubs/data/server.properties.
package halfserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class HalfServer {
	public static final String DEFAULT_SEED = "stubs/data/seed.txt";

	private final HttpServer http;
	private final Map<String, Handler> routes = new HashMap<>();
	private final Set<String> open = new HashSet<>();
	private final Properties settings = new Properties();
	private final Path files;
	private final Store store;
	private int uploads;

	/** Starts on 127.0.0.1:port (0 = any free port) with the seed data at DEFAULT_SEED. */
	public static HalfServer start(int port) {
		return start(port, DEFAULT_SEED);
	}

	/** Starts with the given seed.txt; server.properties is read from the same directory. */
	public static HalfServer start(int port, String seedPath) {
		try {
			return new HalfServer(port, Paths.get(seedPath));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private HalfServer(int port, Path seed) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		try (Reader in = Files.newBufferedReader(seed.resolveSibling("server.properties"), StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		files = Files.createTempDirectory("halfserver");
		Files.copy(seed.resolveSibling("half.apk"), files.resolve("half.apk"));// what update_url downloads
		store = new Store(seed, url());
		StartApi.register(this);
		// each area of the app registers its endpoints here, one line each
		FeedApi.register(this);
		AccountApi.register(this);
		ProfileApi.register(this);
		PlaceApi.register(this);
		ActionApi.register(this);
		MessageApi.register(this);
		LoversApi.register(this);
		CircleApi.register(this);
		CreateApi.register(this);
		SecretApi.register(this);
		http.createContext("/", this::serve);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The app's url_root: endpoints are at url() + "half_xxx.php", uploads at url() + "files/NAME". */
	public String url() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public Store store() {
		return store;
	}

	/** A value from server.properties ("" when absent), with "{url}" replaced by url(); system property "halfserver.KEY" takes precedence. */
	public String setting(String key) {
		return System.getProperty("halfserver." + key, settings.getProperty(key, "")).replace("{url}", url());
	}

	/** Registers an endpoint by name without ".php"; requests must carry the right pass_key. */
	public void route(String name, Handler h) {
		routes.put(name, h);
	}

	/** Registers an endpoint the app calls without pass_key (update, half_sharetext, pick). */
	public void openRoute(String name, Handler h) {
		routes.put(name, h);
		open.add(name);
	}

	public void stop() {
		http.stop(0);
		File[] saved = files.toFile().listFiles();
		if (saved != null) {
			for (File f : saved) f.delete();
		}
		files.toFile().delete();
	}

	/** Saves an uploaded file and returns its URL. */
	synchronized String saveUpload(String filename, byte[] data) throws IOException {
		String name = (++uploads) + "_" + new File(filename).getName().replaceAll("[^A-Za-z0-9._-]", "_");
		Files.write(files.resolve(name), data);
		return url() + "files/" + name;
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring(1);
			if (name.startsWith("files/")) {
				Path f = files.resolve(new File(name.substring(6)).getName());
				if (Files.isRegularFile(f)) {
					send(ex, 200, URLConnection.guessContentTypeFromName(f.toString()), Files.readAllBytes(f));
				} else {
					send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			String key = name.endsWith(".php") ? name.substring(0, name.length() - 4) : name;
			Handler h = routes.get(key);
			if (h == null) {
				send(ex, 404, "text/plain", ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Request r = Request.read(ex, this);
			Object reply;
			if (!open.contains(key) && !setting("pass_key").equals(r.p("pass_key"))) {
				reply = Json.map("result", "0", "msg", "pass_key error");
			} else {
				synchronized (store) {
					reply = h.handle(r);
				}
			}
			if (reply instanceof String) { // a web page the app shows in a WebView
				send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the server until killed: java halfserver.HalfServer [port (default 8765)] [seed.txt path]. */
	public static void main(String[] args) throws InterruptedException {
		HalfServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println(server.url());
		Thread.currentThread().join();
	}
}
