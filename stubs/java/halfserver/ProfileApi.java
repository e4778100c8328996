// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Profiles and the social graph: the profile page (UserCenterData), a user's photos, follows and fans,
 * recommended users, user search, profile edits, the album (at most 8 photos), cover, footprints, visitors and
 * feedback. Tables (seed_profile.txt): "profile" (a user's cover and whether footprints show; absent = none, shown),
 * "albums", "came" (one row per visit of a profile by another user), "feedback"; follows are table "follow".
 */
public final class ProfileApi {
	private ProfileApi() {
	}

	static final int MAX_ALBUMS = 8;
	/** The visitors the profile page shows in its grid. */
	static final int CAME_GRID = 16;

	static void register(HalfServer s) {
		Store st = s.store();

		s.route("half_user_account_v3", r -> {
			String id = r.p("followid");
			String viewer = r.p("userid");
			Map<String, String> user = st.find("user", id);
			if (user == null) return Json.map("result", "0", "msg", "no such user");
			if (!viewer.isEmpty() && !viewer.equals(id)) {
				st.insert("came", "userID", id, "visitorID", viewer, "time", Store.now());
			}
			int votes = 0;
			String distance = "";
			for (Map<String, String> left : st.where("left", "userID", id)) {
				votes += st.where("voteleft", "leftID", left.get("id")).size();
				double[] at = PlaceApi.position(r.p("user_latitude"), r.p("user_longitude"));
				if (at != null && PlaceApi.position(left.get("latitude"), left.get("longitude")) != null) {
					distance = PlaceApi.distance(PlaceApi.metres(at, left));
				}
			}
			for (Map<String, String> right : st.where("right", "userID", id)) {
				votes += st.where("voteright", "rightID", right.get("id")).size();
			}
			Map<String, String> profile = profile(st, id);
			List<Object> albums = new ArrayList<>();
			for (Map<String, String> album : st.where("albums", "userID", id)) {
				albums.add(Json.map("id", album.get("id"), "photo", album.get("photo")));
			}
			List<String> visitors = visitors(st, id);
			List<Object> came = new ArrayList<>();
			for (String visitor : visitors.subList(0, Math.min(CAME_GRID, visitors.size()))) {
				came.add(Json.map("head", st.user(visitor).get("head"), "user_id", visitor));
			}
			List<Object> tags = new ArrayList<>();
			for (Map<String, String> tag : st.table("lbstag")) {
				String bdnum = tag.get("bdnum");
				if (bdnum != null && !bdnum.isEmpty() && st.has("left", "userID", id, "lbstag_bdnum", bdnum)) {
					tags.add(Json.map("name", tag.get("name")));
				}
			}
			Map<String, Object> account = Json.map("account_id", id, "account_name", user.get("name"),
					"account_head", user.get("head"), "account_bg", profile.get("bg"), "account_sex", user.get("sex"),
					"account_distance", distance, "account_num", id, "account_allvote", String.valueOf(votes),
					"account_fans_count", String.valueOf(st.where("follow", "to", id).size()),
					"account_attention_count", String.valueOf(st.where("follow", "from", id).size()),
					"account_relations", st.has("follow", "from", viewer, "to", id) ? "1" : "0",
					"is_new_fans", st.has("message", "toUser", id, "type", "6", "read", "0") ? "1" : "0",
					"account_signature", user.get("signature"));
			return Json.map("result", "1", "data", Json.map(
					"head", Json.map("account", account, "albums", albums),
					"info", Json.map(
							"signature", Json.map("title", "个性签名", "content", user.get("signature")),
							"lovers", lovers(st, id),
							"came", Json.map("title", "谁来看过", "came_num", String.valueOf(visitors.size()),
									"list", came)),
					"lbstag", Json.map("is_show", profile.get("lbstag_show"), "list", tags)));
		});

		// a user's own left photos (half_my_left: the owner; half_user_left: seen by myid)
		s.route("half_my_left", r -> photoPage(st, st.where("left", "userID", r.p("userid")), r.p("userid"), r.page()));
		s.route("half_user_left", r -> photoPage(st, st.where("left", "userID", r.p("userid")), r.p("myid"), r.page()));

		// the left photos the user added a right half to ("拼图")
		s.route("half_my_right", r -> {
			List<Map<String, String>> lefts = new ArrayList<>();
			for (Map<String, String> left : st.table("left")) {
				if (st.has("right", "leftID", left.get("id"), "userID", r.p("userid"))) lefts.add(left);
			}
			return photoPage(st, lefts, r.p("myid"), r.page());
		});

		// the left photos the user collected ("收藏")
		s.route("half_collection_list", r -> {
			List<Map<String, String>> lefts = new ArrayList<>();
			for (Map<String, String> c : st.where("collection", "userID", r.p("userid"))) {
				Map<String, String> left = st.find("left", c.get("leftID"));
				if (left != null) lefts.add(left);
			}
			return photoPage(st, lefts, r.p("myid").isEmpty() ? r.p("userid") : r.p("myid"), r.page());
		});

		s.route("half_favorites", r -> {
			String me = r.p("userid");
			String to = r.p("attenID");
			if (me.isEmpty() || me.equals(to) || st.find("user", to) == null) return Json.map("result", "0", "msg", "关注失败");
			if (!st.has("follow", "from", me, "to", to)) {
				st.insert("follow", "from", me, "to", to);
				MessageApi.notice(st, to, me, "6", "", "", "");
			}
			return Json.map("result", "1");
		});

		s.route("half_favorites_del", r -> {
			st.remove("follow", "from", r.p("userid"), "to", r.p("attenID"));
			return Json.map("result", "1");
		});

		// fans (follower) and follows of userid; search_relations: does userid follow that user
		Handler fans = r -> users(st, follows(st, "to", r.p("userid"), "from"), r.p("userid"), r.page());
		Handler follows = r -> users(st, follows(st, "from", r.p("userid"), "to"), r.p("userid"), r.page());
		s.route("half_follower", fans);
		s.route("half_follower_user", fans);
		s.route("half_follow", follows);
		s.route("half_follow_user", follows);

		s.route("half_searchuser_list", r -> {
			String word = r.p("search").trim();
			List<String> ids = new ArrayList<>();
			for (Map<String, String> user : st.table("user")) {
				if (user.get("name").contains(word) || user.get("id").equals(word)) ids.add(user.get("id"));
			}
			return users(st, ids, "", r.page());
		});

		// users the viewer does not follow yet, with their latest photos
		s.route("half_recommend", r -> {
			String me = r.p("userID");
			List<Map<String, String>> users = new ArrayList<>();
			for (Map<String, String> user : st.table("user")) {
				if (!user.get("id").equals(me) && !st.has("follow", "from", me, "to", user.get("id"))) users.add(user);
			}
			Paging<Map<String, String>> page = Paging.of(users, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> user : page.list) {
				List<Map<String, String>> lefts = newestFirst(st.where("left", "userID", user.get("id")));
				List<Object> photos = new ArrayList<>();
				for (Map<String, String> left : lefts.subList(0, Math.min(3, lefts.size()))) {
					List<Map<String, String>> rights = st.where("right", "leftID", left.get("id"));
					photos.add(Json.map("left_photo_id", left.get("id"), "left_photo_shape", left.get("shape"),
							"left_photo", left.get("url"),
							"right_photo", rights.isEmpty() ? "" : rights.get(0).get("url"),
							"right_photo_id", rights.isEmpty() ? "" : rights.get(0).get("id")));
				}
				list.add(Json.map("recommend_userID", user.get("id"), "recommend_userName", user.get("name"),
						"recommend_userHD", user.get("head"),
						"recommend_address", lefts.isEmpty() ? "" : lefts.get(0).get("address"),
						"recommend_user_follow", "0", "recommend_photo", photos));
			}
			return Json.map("result", "1", "recommend_list", list, "isnext", page.isnext);
		});

		// the invite picture: the user's latest left photo that has a right half
		s.route("half_home_share", r -> {
			List<Map<String, String>> lefts = new ArrayList<>();
			for (Map<String, String> left : st.where("left", "userID", r.p("userid"))) {
				if (st.has("right", "leftID", left.get("id"))) lefts.add(left);
			}
			return photoPage(st, lefts, r.p("userid"), r.page());
		});

		s.route("half_up_userdata_android", r -> {
			Map<String, String> user = st.find("user", r.p("id"));
			if (user == null || r.p("name").trim().isEmpty()) return Json.map("result", "0", "msg", "昵称不能为空");
			user.put("name", r.p("name").trim());
			user.put("sex", r.p("sex"));
			user.put("signature", r.p("signature"));
			if (!r.file("photo").isEmpty()) user.put("head", r.file("photo"));
			return Json.map("result", "1");
		});

		s.route("half_user_albums", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return Json.map("result", "0", "msg", "no such user");
			if (r.p("act").equals("rm")) {
				return Json.map("result", st.remove("albums", "id", r.p("albums_id"), "userID", me) > 0 ? "1" : "0");
			}
			if (r.file("photo").isEmpty()) return Json.map("result", "0", "msg", "no photo");
			Map<String, String> album;
			if (r.p("act").equals("update")) {
				List<Map<String, String>> found = st.where("albums", "id", r.p("albums_id"), "userID", me);
				if (found.isEmpty()) return Json.map("result", "0", "msg", "no such album");
				album = found.get(0);
				album.put("photo", r.file("photo"));
			} else if (r.p("act").equals("add")) {
				if (st.where("albums", "userID", me).size() >= MAX_ALBUMS) return Json.map("result", "0", "msg", "最多8张");
				album = st.insert("albums", "userID", me, "photo", r.file("photo"));
			} else {
				return Json.map("result", "0", "msg", "act error");
			}
			return Json.map("result", "1", "data", Json.map("albums_id", album.get("id"), "imgurl", album.get("photo")));
		});

		s.route("half_user_background", r -> {
			if (st.find("user", r.p("user_id")) == null || r.file("photo").isEmpty()) return Json.map("result", "0");
			profile(st, r.p("user_id")).put("bg", r.file("photo"));
			return Json.map("result", "1");
		});

		s.route("half_user_lbstag", r -> {
			String act = r.p("act");
			if (st.find("user", r.p("user_id")) == null || !(act.equals("hide") || act.equals("show"))) {
				return Json.map("result", "0");
			}
			profile(st, r.p("user_id")).put("lbstag_show", act.equals("show") ? "1" : "0");
			return Json.map("result", "1");
		});

		// who visited follow_id's profile, latest visit first
		s.route("half_user_account_came", r -> {
			Paging<String> page = Paging.of(visitors(st, r.p("follow_id")), r.page());
			List<Object> list = new ArrayList<>();
			for (String id : page.list) {
				Map<String, String> user = st.user(id);
				list.add(Json.map("user_id", id, "head", user.get("head"), "name", user.get("name"),
						"signature", user.get("signature")));
			}
			return Json.map("result", "1", "data", Json.map("list", list, "isnext", page.isnext));
		});

		s.route("half_feedback", r -> {
			if (r.p("content").trim().isEmpty()) return Json.map("result", "0", "msg", "反馈内容不能为空");
			st.insert("feedback", "userID", r.p("user_id"), "name", r.p("user_name"), "content", r.p("content").trim(),
					"time", Store.now());
			return Json.map("result", "1");
		});
	}

	/** The user's "profile" row, made with the defaults (no cover, footprints shown) when absent. */
	static Map<String, String> profile(Store st, String id) {
		List<Map<String, String>> rows = st.where("profile", "userID", id);
		return rows.isEmpty() ? st.insert("profile", "userID", id, "bg", "", "lbstag_show", "1") : rows.get(0);
	}

	/**
	 * The lovers part of the profile from LoversApi's table "lovers": "1" paired, "2" id applied, "3" id was asked,
	 * "0" none. The left user is id, the right user the other side.
	 */
	static Map<String, Object> lovers(Store st, String id) {
		Map<String, String> pair = LoversApi.relation(st, id);
		Map<String, Object> out = Json.map("lovers_state", "0", "lovers_id", "",
				"lovers_profile", "最美情侣：邀请你的另一半一起上榜",
				"left_user_name", st.user(id).get("name"), "left_user_head", st.user(id).get("head"));
		if (pair == null) return out;
		String other = id.equals(pair.get("left_userID")) ? pair.get("right_userID") : pair.get("left_userID");
		boolean paired = "1".equals(pair.get("state"));
		out.put("lovers_state", paired ? "1" : id.equals(pair.get("left_userID")) ? "2" : "3");
		out.put("lovers_id", pair.get("id"));
		out.put("right_user_id", other);
		out.put("right_user_name", st.user(other).get("name"));
		out.put("right_user_head", st.user(other).get("head"));
		out.put("rank", paired ? String.valueOf(LoversApi.ranking(st).indexOf(pair) + 1) : "");
		out.put("love_index", String.valueOf(LoversApi.loveIndex(st, pair)));
		out.put("view_num", pair.get("view_num"));
		return out;
	}

	/** The distinct visitors of a profile, latest visit first. */
	static List<String> visitors(Store st, String id) {
		List<Map<String, String>> visits = st.where("came", "userID", id);
		Set<String> users = new LinkedHashSet<>();
		for (int i = visits.size() - 1; i >= 0; i--) {
			users.add(visits.get(i).get("visitorID"));
		}
		return new ArrayList<>(users);
	}

	/** The users on the other side of the follows whose column "by" is id, latest follow first. */
	static List<String> follows(Store st, String by, String id, String other) {
		List<String> ids = new ArrayList<>();
		for (Map<String, String> f : st.where("follow", by, id)) {
			ids.add(f.get(other));
		}
		Collections.reverse(ids);
		return ids;
	}

	/** A page of users as SearchData; search_relations "1" when viewer follows that user. */
	static Map<String, Object> users(Store st, List<String> ids, String viewer, int page) {
		Paging<String> p = Paging.of(ids, page);
		List<Object> list = new ArrayList<>();
		for (String id : p.list) {
			Map<String, String> user = st.user(id);
			list.add(Json.map("search_userID", id, "search_userName", user.get("name"),
					"search_userSig", user.get("signature"), "search_userHD", user.get("head"),
					"search_relations", st.has("follow", "from", viewer, "to", id) ? "1" : "0"));
		}
		return Json.map("result", "1", "search_list", list, "isnext", p.isnext);
	}

	static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
		List<Map<String, String>> out = new ArrayList<>(rows);
		Collections.reverse(out);
		return out;
	}

	/** A page of left photos (newest first) that viewer may see, as LeftPhoto. */
	static Map<String, Object> photoPage(Store st, List<Map<String, String>> lefts, String viewer, int page) {
		List<Map<String, String>> seen = new ArrayList<>();
		for (Map<String, String> left : newestFirst(lefts)) {
			if (PlaceApi.visible(st, left, viewer)) seen.add(left);
		}
		Paging<Map<String, String>> p = Paging.of(seen, page);
		List<Object> list = new ArrayList<>();
		for (Map<String, String> left : p.list) {
			list.add(st.leftPhoto(left, viewer));
		}
		return Json.map("result", "1", "left_photo", list, "isnext", p.isnext);
	}
}
