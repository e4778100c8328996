// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Landmarks, reward themes and the AR view, from seed_places.txt: table "lbstag" (landmarks; kind "head" =
 * banner, "recommend" = recommended rows), "lbstag_came" (one row per visit of a landmark page), "theme" (reward
 * themes). Photos are rows of table "left": a photo lands on a landmark by its lbstag_bdnum (the landmark's bdnum) and
 * on a theme by its theme_id; the AR view shows photos by their latitude/longitude.
 */
public final class PlaceApi {
	private PlaceApi() {
	}

	/** The AR distance bands, in metres, for distance "1".."5". */
	static final double[] BANDS = { 0, 500, 1000, 10000, 100000, Double.MAX_VALUE };

	static void register(HalfServer s) {
		Store st = s.store();

		s.route("half_lbstag", r -> {
			List<Map<String, String>> head = new ArrayList<>();
			List<Map<String, String>> recommend = new ArrayList<>();
			List<Map<String, String>> lbs = new ArrayList<>();
			String city = r.p("city_id");
			for (Map<String, String> tag : st.table("lbstag")) {
				if (!city.isEmpty() && !city.equals("no_value") && !city.equals(tag.get("city_id"))) continue;
				if ("head".equals(tag.get("kind"))) head.add(tag);
				if ("recommend".equals(tag.get("kind"))) recommend.add(tag);
				else lbs.add(tag);
			}
			Paging<Map<String, String>> page = Paging.of(lbs, r.page());
			String viewer = r.p("userid");
			return Json.map("result", "1", "data", Json.map(
					"head", marks(st, r.page() == 1 ? head : new ArrayList<>(), viewer, ""),
					"recommend", marks(st, r.page() == 1 ? recommend : new ArrayList<>(), viewer, ""),
					"lbs", marks(st, page.list, viewer, ""),
					"isnext", page.isnext));
		});

		// by keyword (and city), nearest first when a position is sent
		s.route("half_lbstag_search", r -> {
			String word = r.p("search").trim();
			String city = r.p("city_name").replace("市", "").trim();
			double[] at = position(r.p("user_latitude"), r.p("user_longitude"));
			List<Map<String, String>> found = new ArrayList<>();
			for (Map<String, String> tag : st.table("lbstag")) {
				if (!tag.get("name").contains(word)) continue;
				if (!city.isEmpty() && !tag.get("city").replace("市", "").equals(city)) continue;
				found.add(tag);
			}
			if (at != null) {
				found.sort(Comparator.comparingDouble(tag -> metres(at, tag)));
			}
			Paging<Map<String, String>> page = Paging.of(found, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> tag : page.list) {
				list.add(mark(st, tag, r.p("userid"), at == null ? "" : distance(metres(at, tag))));
			}
			return Json.map("result", "1", "data", Json.map("list", list, "isnext", page.isnext));
		});

		// the landmark page: page 1 records the visit and sends the head
		s.route("half_lbstag_detail", r -> {
			Map<String, String> tag = st.find("lbstag", r.p("lbstag_id"));
			if (tag == null) return Json.map("result", "0", "msg", "no such landmark");
			String viewer = r.p("userid");
			if (r.page() == 1 && !viewer.isEmpty()) {
				st.insert("lbstag_came", "lbstag_id", tag.get("id"), "userID", viewer, "time", Store.now());
			}
			Paging<Map<String, String>> page = Paging.of(photos(st, "lbstag_bdnum", tag.get("bdnum"), viewer), r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> left : page.list) {
				list.add(st.leftPhoto(left, viewer));
			}
			Map<String, Object> head = mark(st, tag, viewer, "");
			List<String> visitors = visitors(st, tag.get("id"));
			List<Object> came = new ArrayList<>();
			for (String user : visitors.subList(0, Math.min(8, visitors.size()))) {
				came.add(Json.map("head", st.user(user).get("head"), "user_id", user));
			}
			head.put("came", came);
			head.put("came_num", String.valueOf(visitors.size()));
			return Json.map("result", "1", "data", Json.map("head", head, "list", list, "isnext", page.isnext));
		});

		// the visitors of a landmark, latest visit first
		s.route("half_lbstag_detail_came", r -> {
			Paging<String> page = Paging.of(visitors(st, r.p("lbstag_id")), r.page());
			List<Object> list = new ArrayList<>();
			for (String id : page.list) {
				Map<String, String> user = st.user(id);
				list.add(Json.map("search_userID", id, "search_userName", user.get("name"),
						"search_userSig", user.get("signature"), "search_userHD", user.get("head")));
			}
			return Json.map("result", "1", "data", Json.map("list", list, "isnext", page.isnext));
		});

		s.route("half_theme_list", r -> {
			Paging<Map<String, String>> page = Paging.of(st.table("theme"), r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> theme : page.list) {
				list.add(Json.map("theme_id", theme.get("id"), "name", theme.get("name"), "photo", theme.get("photo"),
						"photo_num", String.valueOf(photos(st, "theme_id", theme.get("id"), "").size()),
						"active_state", theme.get("active_state")));
			}
			return Json.map("result", "1", "data", Json.map("list", list, "isnext", page.isnext));
		});

		// POST: the theme and a page of its photos; GET with act=1: the theme's page alone
		s.route("half_theme_detail", r -> {
			Map<String, String> theme = st.find("theme", r.p("theme_id"));
			if (theme == null) return Json.map("result", "0", "msg", "no such theme");
			String viewer = r.p("user_id");
			List<Map<String, String>> all = photos(st, "theme_id", theme.get("id"), viewer);
			Map<String, Object> reply = Json.map("result", "1",
					"theme_id", theme.get("id"),
					"name", theme.get("name"),
					"activities_photo", theme.get("photo"),
					"activities_text", theme.get("activities_text"),
					"active_state", theme.get("active_state"),
					"is_photo", "1".equals(theme.get("active_state")) ? "1" : "0",
					"photo_num", String.valueOf(all.size()));
			if ("1".equals(r.p("act"))) {
				return "<html><head><meta charset=\"utf-8\"><title>" + FeedApi.html(theme.get("name")) + "</title></head><body><h2>"
						+ FeedApi.html(theme.get("name")) + "</h2><p>" + FeedApi.html(theme.get("activities_text")) + "</p><p>"
						+ FeedApi.html(theme.get("content")) + "</p></body></html>";
			}
			Paging<Map<String, String>> page = Paging.of(all, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> left : page.list) {
				list.add(st.leftPhoto(left, viewer));
			}
			reply.put("left_photo", list);
			reply.put("isnext", page.isnext);
			return reply;
		});

		// AR: the photos with a position inside the chosen distance band, nearest first
		s.route("half_fun_casual", r -> {
			double[] at = position(r.p("user_latitude"), r.p("user_longitude"));
			int band;
			try {
				band = Math.min(5, Math.max(1, Integer.parseInt(r.p("distance"))));
			} catch (NumberFormatException e) {
				band = 1;
			}
			if (at == null) return Json.map("result", "0", "msg", "no position");
			List<Map<String, String>> near = new ArrayList<>();
			for (Map<String, String> left : st.table("left")) {
				if (position(left.get("latitude"), left.get("longitude")) == null || !visible(st, left, r.p("userid"))) continue;
				double m = metres(at, left);
				if (m >= BANDS[band - 1] && m < BANDS[band]) near.add(left);
			}
			near.sort(Comparator.comparingDouble(left -> metres(at, left)));
			List<Object> list = new ArrayList<>();
			for (Map<String, String> left : near) {
				Map<String, String> owner = st.user(left.get("userID"));
				list.add(Json.map("left_photo_id", left.get("id"),
						"left_photo_user_head", owner.get("head"),
						"left_photo_user_name", owner.get("name"),
						"left_photo_address", left.get("address"),
						"left_photo_distance", distance(metres(at, left)),
						"left_photo_URL", left.get("url"),
						"left_photo_latitude", left.get("latitude"),
						"left_photo_longitude", left.get("longitude")));
			}
			return Json.map("result", "1", "data", Json.map("list", list));
		});
	}

	/** Landmarks as the app's BuildMarkData, each with up to six of its photos. */
	static List<Object> marks(Store st, List<Map<String, String>> tags, String viewer, String distance) {
		List<Object> out = new ArrayList<>();
		for (Map<String, String> tag : tags) {
			out.add(mark(st, tag, viewer, distance));
		}
		return out;
	}

	static Map<String, Object> mark(Store st, Map<String, String> tag, String viewer, String distance) {
		List<Map<String, String>> photos = photos(st, "lbstag_bdnum", tag.get("bdnum"), viewer);
		List<Object> list = new ArrayList<>();
		int votes = 0;
		for (Map<String, String> left : photos) {
			if (list.size() < 6) list.add(st.leftPhoto(left, viewer));
			votes += st.where("voteleft", "leftID", left.get("id")).size();
		}
		return Json.map("id", tag.get("id"), "bdnum", tag.get("bdnum"), "name", tag.get("name"),
				"icon", tag.get("icon"), "photo", tag.get("photo"), "content", tag.get("content"),
				"city", tag.get("city"), "area", tag.get("area"), "distance", distance,
				"photo_num", String.valueOf(photos.size()), "vote_num", String.valueOf(votes),
				"view_num", String.valueOf(st.where("lbstag_came", "lbstag_id", tag.get("id")).size()),
				"list", list);
	}

	/** The left photos whose column equals value, newest first, that viewer may see. */
	static List<Map<String, String>> photos(Store st, String column, String value, String viewer) {
		List<Map<String, String>> out = new ArrayList<>();
		if (value == null || value.isEmpty()) return out;
		for (Map<String, String> left : st.where("left", column, value)) {
			if (viewer.isEmpty() || visible(st, left, viewer)) out.add(left);
		}
		Collections.reverse(out);
		return out;
	}

	/** tosee_type "0"/"" all, "1" the owner's follows, "2" the one user tosee_userID; the owner always. */
	static boolean visible(Store st, Map<String, String> left, String viewer) {
		String type = left.get("tosee_type") == null ? "" : left.get("tosee_type");
		if (type.isEmpty() || type.equals("0") || viewer.equals(left.get("userID"))) return true;
		if (type.equals("1")) return st.has("follow", "from", left.get("userID"), "to", viewer);
		return type.equals("2") && viewer.equals(left.get("tosee_userID"));
	}

	/** The distinct visitors of a landmark, latest visit first. */
	static List<String> visitors(Store st, String tagId) {
		List<Map<String, String>> visits = st.where("lbstag_came", "lbstag_id", tagId);
		Set<String> users = new LinkedHashSet<>();
		for (int i = visits.size() - 1; i >= 0; i--) {
			users.add(visits.get(i).get("userID"));
		}
		return new ArrayList<>(users);
	}

	/** {latitude, longitude}, or null when either is missing or not a number. */
	static double[] position(String lat, String lng) {
		try {
			return new double[] { Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()) };
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Great-circle distance in metres from at to a row with latitude/longitude columns. */
	static double metres(double[] at, Map<String, String> row) {
		double[] to = position(row.get("latitude"), row.get("longitude"));
		if (to == null) return Double.MAX_VALUE;
		double dLat = Math.toRadians(to[0] - at[0]);
		double dLng = Math.toRadians(to[1] - at[1]);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(at[0]))
				* Math.cos(Math.toRadians(to[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** "350m" below a kilometre, else "1.2km". */
	static String distance(double m) {
		return m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000);
	}
}
