// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's in-memory data: named tables of rows (Map column -> string value), seeded from seed.txt.
 * Seed format, one record a line ('#' lines and blank lines are skipped, values may not contain '|'):
 *   @table|col1|col2|...   declares a table's columns
 *   table|v1|v2|...        adds a row to it; "{url}" in a value becomes the server's url()
 * A table with an "id" column gets ids 1, 2, 3 ... on insert. Handlers run one at a time (the server
 * synchronizes on the store), so other threads (tests) should synchronize on it too.
 */
public class Store {
	private final Map<String, List<String>> columns = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
	private final Map<String, Integer> lastId = new HashMap<>();

	/** Reads seed.txt, then every seed_*.txt beside it (one per area of the app), in name order. */
	Store(Path seed, String url) throws IOException {
		List<Path> seeds = new ArrayList<>();
		seeds.add(seed);
		try (java.util.stream.Stream<Path> more = Files.list(seed.toAbsolutePath().getParent())) {
			more.filter(p -> p.getFileName().toString().matches("seed_.*\\.txt")).sorted().forEach(seeds::add);
		}
		for (Path file : seeds) {
			load(file, url);
		}
	}

	private void load(Path seed, String url) throws IOException {
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			String[] cells = line.replace("{url}", url).split("\\|", -1);
			if (cells[0].startsWith("@")) {
				define(cells[0].substring(1), Arrays.copyOfRange(cells, 1, cells.length));
			} else {
				List<String> cols = columns(cells[0]);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < cols.size(); i++) {
					row.put(cols.get(i), i + 1 < cells.length ? cells[i + 1] : "");
				}
				insert(cells[0], row);
			}
		}
	}

	/** Declares a table's columns (used by "@table" seed lines; endpoints may call it for tables with no seed). */
	public void define(String table, String... cols) {
		columns.put(table, new ArrayList<>(Arrays.asList(cols)));
		table(table);
	}

	public List<String> columns(String table) {
		List<String> cols = columns.get(table);
		return cols == null ? new ArrayList<>() : cols;
	}

	/** The live rows of a table, in insertion order (created empty when unknown). */
	public List<Map<String, String>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Adds a row given as column, value, column, value ...; see insert(String, Map). */
	public Map<String, String> insert(String table, String... kv) {
		Map<String, String> row = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			row.put(kv[i], kv[i + 1]);
		}
		return insert(table, row);
	}

	/** Adds a row: declared columns not given become "", a missing "id" gets the next number. Returns the row. */
	public Map<String, String> insert(String table, Map<String, String> values) {
		Map<String, String> row = new LinkedHashMap<>();
		for (String col : columns(table)) {
			row.put(col, "");
		}
		row.putAll(values);
		if (row.containsKey("id")) {
			int last = lastId.getOrDefault(table, 0);
			if (row.get("id").isEmpty()) {
				row.put("id", String.valueOf(++last));
			} else if (row.get("id").matches("\\d+")) {
				last = Math.max(last, Integer.parseInt(row.get("id")));
			}
			lastId.put(table, last);
		}
		table(table).add(row);
		return row;
	}

	/** The row whose "id" is id, or null. */
	public Map<String, String> find(String table, String id) {
		for (Map<String, String> row : table(table)) {
			if (id.equals(row.get("id"))) return row;
		}
		return null;
	}

	/** The rows whose columns equal the given column, value, column, value ... */
	public List<Map<String, String>> where(String table, String... kv) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> row : table(table)) {
			if (matches(row, kv)) found.add(row);
		}
		return found;
	}

	public boolean has(String table, String... kv) {
		return !where(table, kv).isEmpty();
	}

	/** Removes the matching rows; returns how many were removed. */
	public int remove(String table, String... kv) {
		List<Map<String, String>> rows = table(table);
		int before = rows.size();
		rows.removeIf(row -> matches(row, kv));
		return before - rows.size();
	}

	private static boolean matches(Map<String, String> row, String... kv) {
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (!kv[i + 1].equals(row.get(kv[i]))) return false;
		}
		return true;
	}

	/** The user row, or an empty row (all values "") when there is no such user. */
	public Map<String, String> user(String id) {
		Map<String, String> row = find("user", id);
		if (row != null) return row;
		Map<String, String> empty = new LinkedHashMap<>();
		for (String col : columns("user")) {
			empty.put(col, "");
		}
		return empty;
	}

	/** The current time as the app's text "yyyy-MM-dd HH:mm:ss". */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A "left" row as the app's LeftPhoto, as seen by user viewer (likes and collection flags are the viewer's). */
	public Map<String, Object> leftPhoto(Map<String, String> left, String viewer) {
		String id = left.get("id");
		Map<String, String> owner = user(left.get("userID"));
		List<Map<String, String>> discuss = where("discuss", "relationid", id);
		List<Object> comments = new ArrayList<>();
		for (Map<String, String> d : discuss.subList(Math.max(0, discuss.size() - 3), discuss.size())) {
			comments.add(Json.map("left_comment_userid", d.get("userID"),
					"left_comment_username", user(d.get("userID")).get("name"),
					"left_comment_text", d.get("content")));
		}
		List<Object> rights = new ArrayList<>();
		for (Map<String, String> right : where("right", "leftID", id)) {
			rights.add(rightPhoto(right, viewer));
		}
		return Json.map("left_photo_id", id,
				"left_photo_userID", left.get("userID"),
				"left_photo_user_name", owner.get("name"),
				"left_photo_user_head", owner.get("head"),
				"left_photo_URL", left.get("url"),
				"left_photo_shape", left.get("shape"),
				"left_photo_address", left.get("address"),
				"left_photo_time2", left.get("time"),
				"left_photo_notes", left.get("notes"),
				"left_photo_vote_result", has("voteleft", "userID", viewer, "leftID", id) ? "1" : "0",
				"left_vote_cout", String.valueOf(FeedApi.likes(this, left)),
				"left_comment_count", String.valueOf(discuss.size()),
				"left_comment", comments,
				"left_photo_collection", has("collection", "userID", viewer, "leftID", id) ? "1" : "0",
				"right_photo", rights);
	}

	/** A "right" row as the app's RightPhoto, as seen by user viewer. */
	public Map<String, Object> rightPhoto(Map<String, String> right, String viewer) {
		Map<String, String> owner = user(right.get("userID"));
		return Json.map("right_photo_id", right.get("id"),
				"right_photo_userID", right.get("userID"),
				"right_photo_user_name", owner.get("name"),
				"right_photo_user_head", owner.get("head"),
				"right_photo_URL", right.get("url"),
				"right_photo_time2", right.get("time"),
				"right_photo_address", right.get("address"),
				"right_photo_notes", right.get("notes"),
				"right_photo_vote_result", has("voteright", "userID", viewer, "rightID", right.get("id")) ? "1" : "0");
	}
}
