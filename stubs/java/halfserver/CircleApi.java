// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Circles: table "topic" (id, name, descrip, photo = background, owner_id, list_mode "1" list / "2" grid,
 * view_num, time); a circle's photos are the rows of "left" whose topic_id is the circle's id. "My circles" are the
 * ones a user made or posted in. Only the owner edits, deletes or changes the background of a circle.
 */
public final class CircleApi {
	private CircleApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();
		if (st.columns("topic").isEmpty()) {
			st.define("topic", "id", "name", "descrip", "photo", "owner_id", "list_mode", "view_num", "time");
		}

		// the circles home: most viewed circles with a cover for the pager, most photos, then newest
		s.route("half_topic", r -> {
			List<Map<String, String>> head = new ArrayList<>();
			for (Map<String, String> t : byViews(st)) {
				if (!t.get("photo").isEmpty() && head.size() < 5) head.add(t);
			}
			List<Map<String, String>> recommend = new ArrayList<>(st.table("topic"));
			recommend.sort(Comparator.comparingInt((Map<String, String> t) -> -photos(st, t).size()));
			List<Map<String, String>> latest = new ArrayList<>(st.table("topic"));
			Collections.reverse(latest);
			return Json.map("result", "1", "data", Json.map("head", rows(st, head),
					"recommend", rows(st, recommend.subList(0, Math.min(5, recommend.size()))),
					"latest", rows(st, latest.subList(0, Math.min(10, latest.size())))));
		});

		// all circles (user_id "0") or the user's circles, newest first, whose name holds the search text
		s.route("half_topic_list", r -> {
			String user = r.p("user_id");
			List<Map<String, String>> found = new ArrayList<>();
			for (Map<String, String> t : st.table("topic")) {
				boolean mine = user.equals(t.get("owner_id"))
						|| st.has("left", "topic_id", t.get("id"), "userID", user);
				if (("0".equals(user) || mine) && t.get("name").contains(r.p("search").trim())) found.add(t);
			}
			Collections.reverse(found);
			Paging<Map<String, String>> page = Paging.of(found, r.page());
			return Json.map("result", "1", "data", Json.map("list", rows(st, page.list), "isnext", page.isnext));
		});

		s.route("half_topic_action", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return LoversApi.fail("用户不存在");
			String name = r.p("name").trim();
			String descrip = r.p("description").trim();
			if ("add".equals(r.p("act"))) {
				String bad = check(name, descrip);
				if (bad != null) return LoversApi.fail(bad);
				Map<String, String> t = st.insert("topic", "id", "", "name", name, "descrip", descrip, "photo", "",
						"owner_id", me, "list_mode", "1", "view_num", "0", "time", Store.now());
				return Json.map("result", "1", "data", Json.map("name", name, "topic_id", t.get("id")));
			}
			Map<String, String> t = st.find("topic", r.p("topic_id"));
			if (t == null || !me.equals(t.get("owner_id"))) return LoversApi.fail("只有圈主能修改圈子");
			switch (r.p("act")) {
			case "update":
				String bad = check(name, descrip);
				if (bad != null) return LoversApi.fail(bad);
				t.put("name", name);
				t.put("descrip", descrip);
				return Json.map("result", "1");
			case "rm":
				st.remove("topic", "id", t.get("id"));
				return Json.map("result", "1");
			default:
				return LoversApi.fail("act error");
			}
		});

		// one circle: its header and its photos ("hot": most liked first, otherwise newest first)
		s.route("half_topic_detail", r -> {
			Map<String, String> t = st.find("topic", r.p("topic_id"));
			if (t == null) return LoversApi.fail("圈子不存在");
			if (r.page() == 1) t.put("view_num", String.valueOf(LoversApi.num(t.get("view_num")) + 1));
			List<Map<String, String>> all = LoversApi.newestFirst(photos(st, t));
			if ("hot".equals(r.p("list_order"))) {
				all.sort(Comparator.comparingInt((Map<String, String> m) -> -st.where("voteleft", "leftID", m.get("id")).size()));
			}
			Paging<Map<String, String>> page = Paging.of(all, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> left : page.list) {
				list.add(st.leftPhoto(left, r.p("user_id")));
			}
			return Json.map("result", "1", "data", Json.map("head", row(st, t), "list", list, "isnext", page.isnext,
					"list_mode", r.p("list_mode", t.get("list_mode"))));
		});

		s.route("half_topic_background", r -> {
			Map<String, String> t = st.find("topic", r.p("topic_id"));
			if (t == null || !r.p("user_id").equals(t.get("owner_id"))) return LoversApi.fail("只有圈主能修改圈子");
			if (r.file("photo").isEmpty()) return LoversApi.fail("没有收到图片");
			t.put("photo", r.file("photo"));
			return Json.map("result", "1");
		});
	}

	/** The app's own limits of the create screen: both given, name up to 10 and description up to 50 characters. */
	static String check(String name, String descrip) {
		if (name.isEmpty() || descrip.isEmpty()) return "名称和说明不能为空";
		if (name.length() > 10) return "相册名10个字以内";
		if (descrip.length() > 50) return "相册内容50个字以内";
		return null;
	}

	static List<Map<String, String>> photos(Store st, Map<String, String> t) {
		return st.where("left", "topic_id", t.get("id"));
	}

	static List<Map<String, String>> byViews(Store st) {
		List<Map<String, String>> all = new ArrayList<>(st.table("topic"));
		all.sort(Comparator.comparingInt((Map<String, String> t) -> -LoversApi.num(t.get("view_num"))));
		return all;
	}

	/** A topic row as the app's LadyBroData. */
	static Map<String, Object> row(Store st, Map<String, String> t) {
		Map<String, String> owner = st.user(t.get("owner_id"));
		return Json.map("topic_id", t.get("id"), "name", t.get("name"), "photo", t.get("photo"),
				"photo_num", String.valueOf(photos(st, t).size()), "view_num", t.get("view_num"),
				"descrip", t.get("descrip"), "list_mode", t.get("list_mode"),
				"owner_id", t.get("owner_id"), "owner_name", owner.get("name"), "owner_head", owner.get("head"));
	}

	static List<Object> rows(Store st, List<Map<String, String>> topics) {
		List<Object> list = new ArrayList<>();
		for (Map<String, String> t : topics) {
			list.add(row(st, t));
		}
		return list;
	}
}
