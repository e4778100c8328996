// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The hub and browsing, from seed_hub.txt: the home sections (half_theme: table "hub" with section
 * "banner" or "grid", then landmarks and reward themes of PlaceApi's tables), the hot / new / following feeds,
 * class feeds (table "class"; a photo is in a class by its class_id) with their explain page, and one photo's
 * detail. Feeds leave out the photos the viewer hid (table "hidden") and those its tosee_type keeps from the viewer.
 */
public final class FeedApi {
	private FeedApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();

		// the four home sections, addressed by position: banners, grid, landmarks, reward themes
		s.route("half_theme", r -> {
			String viewer = r.p("user_id");
			List<Map<String, String>> tags = new ArrayList<>();
			for (Map<String, String> tag : st.table("lbstag")) {
				if (tags.size() < 3 && (r.p("city_id").isEmpty() || r.p("city_id").equals(tag.get("city_id")))) tags.add(tag);
			}
			List<Object> rewards = new ArrayList<>();
			for (Map<String, String> theme : st.table("theme")) {
				rewards.add(Json.map("name", theme.get("name"), "photo", theme.get("photo"), "descrip", "",
						"api", "", "api_url", "", "is_content", theme.get("is_content"), "class_id", "", "theme_id", theme.get("id"),
						"photo_num", String.valueOf(PlaceApi.photos(st, "theme_id", theme.get("id"), viewer).size()),
						"active_state", theme.get("active_state")));
			}
			return Json.map("result", "1", "data", List.of(
					Json.map("list", st.where("hub", "section", "banner")),
					Json.map("list", st.where("hub", "section", "grid")),
					Json.map("list", PlaceApi.marks(st, tags, viewer, "")),
					Json.map("list", rewards)));
		});

		// hot: most liked first; new: newest first
		s.route("half_home", r -> {
			List<Map<String, String>> all = feed(st, r.p("userid"), "");
			all.sort(Comparator.comparingInt((Map<String, String> left) -> -likes(st, left)));
			return page(st, all, r);
		});
		s.route("half_half", r -> page(st, feed(st, r.p("userid"), ""), r));

		// the viewer's photos and those of the users the viewer follows: all, paired only, or left halves only
		s.route("half_home_friends", r -> friends(st, r, ""));
		s.route("half_home_friends_onlyright", r -> friends(st, r, "right"));
		s.route("half_home_friends_onlyleft", r -> friends(st, r, "left"));

		// a class's feed (POST, act=0) or its explain page (GET, act=1, HTML)
		s.route("half_home_class_detail_note", r -> {
			Map<String, String> c = st.find("class", r.p("class"));
			if (c == null) return Json.map("result", "0", "msg", "no such class");
			if ("1".equals(r.p("act"))) return explain(c);
			Map<String, Object> reply = page(st, feed(st, r.p("userid"), c.get("id")), r);
			reply.put("class_activities", c.get("activities"));
			reply.put("class_activities_photo", c.get("photo"));
			reply.put("class_activities_text", c.get("text"));
			reply.put("class_name", c.get("name"));
			reply.put("is_photo", c.get("is_photo"));
			return reply;
		});
		// the page a shared class links to
		s.openRoute("topic", r -> {
			Map<String, String> c = st.find("class", r.p("class"));
			return c == null ? Json.map("result", "0", "msg", "no such class") : explain(c);
		});

		// one left photo with all its right halves, the asked right half first
		s.route("half_home_onedetail", r -> {
			Map<String, String> left = st.find("left", r.p("leftID"));
			if (left == null || !PlaceApi.visible(st, left, r.p("userid"))) return Json.map("result", "0", "msg", "no such photo");
			Map<String, Object> photo = st.leftPhoto(left, r.p("userid"));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> rights = (List<Map<String, Object>>) photo.get("right_photo");
			rights.sort(Comparator.comparing((Map<String, Object> right) -> !r.p("rightID").equals(right.get("right_photo_id"))));
			return Json.map("result", "1", "left_photo", List.of(photo), "isnext", "0");
		});
	}

	/** The left photos the viewer may see (of one class when classId is not empty), newest first. */
	static List<Map<String, String>> feed(Store st, String viewer, String classId) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> left : st.table("left")) {
			if (!classId.isEmpty() && !classId.equals(left.get("class_id"))) continue;
			if (PlaceApi.visible(st, left, viewer) && !st.has("hidden", "userID", viewer, "leftID", left.get("id"))) out.add(left);
		}
		out.sort(Comparator.comparing((Map<String, String> left) -> String.valueOf(left.get("time"))).reversed());
		return out;
	}

	static Object friends(Store st, Request r, String only) {
		String viewer = r.p("userid");
		if (st.where("follow", "from", viewer).isEmpty()) return Json.map("result", "0", "msg", "no follows");
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> left : feed(st, viewer, "")) {
			boolean paired = st.has("right", "leftID", left.get("id"));
			if (!viewer.equals(left.get("userID")) && !st.has("follow", "from", viewer, "to", left.get("userID"))) continue;
			if (only.equals("right") && !paired || only.equals("left") && paired) continue;
			out.add(left);
		}
		return page(st, out, r);
	}

	/** Likes of a left photo and of its right halves. */
	static int likes(Store st, Map<String, String> left) {
		int n = st.where("voteleft", "leftID", left.get("id")).size();
		for (Map<String, String> right : st.where("right", "leftID", left.get("id"))) {
			n += st.where("voteright", "rightID", right.get("id")).size();
		}
		return n;
	}

	/** One page of photos as the app's reply: result, left_photo, isnext. */
	static Map<String, Object> page(Store st, List<Map<String, String>> lefts, Request r) {
		Paging<Map<String, String>> page = Paging.of(lefts, r.page());
		List<Object> list = new ArrayList<>();
		for (Map<String, String> left : page.list) {
			list.add(st.leftPhoto(left, r.p("userid")));
		}
		return Json.map("result", "1", "left_photo", list, "isnext", page.isnext);
	}

	/** A class's explain page, plain HTML. */
	static String explain(Map<String, String> c) {
		return "<html><head><meta charset=\"utf-8\"><title>" + html(c.get("name")) + "</title></head><body><h2>"
				+ html(c.get("name")) + "</h2><img src=\"" + html(c.get("photo")) + "\" width=\"100%\"><p>"
				+ html(c.get("content")) + "</p></body></html>";
	}

	static String html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
