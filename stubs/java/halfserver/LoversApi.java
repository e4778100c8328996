// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lovers: table "lovers" (id, left_userID = who applied, right_userID = who was asked, state "0" applied /
 * "1" paired, content = the couple's signature, photo = the couple page's background, view_num, time), votes for a
 * couple in "lovers_vote" (userID, loversID), and the couple's photos: rows of "left" whose lovers_id is the couple's id.
 * A user has at most one relation, applied or paired. A couple's love index = its votes + its photos.
 */
public final class LoversApi {
	private LoversApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();
		if (st.columns("lovers").isEmpty()) {
			st.define("lovers", "id", "left_userID", "right_userID", "state", "content", "photo", "view_num", "time");
		}
		if (st.columns("lovers_vote").isEmpty()) {
			st.define("lovers_vote", "userID", "loversID");
		}

		// the week's couple (highest love index) and the caller's own couple id ("0" when not paired)
		s.route("half_lovers", r -> {
			List<Map<String, String>> ranked = ranking(st);
			Map<String, String> mine = relation(st, r.p("userid"));
			String myId = mine != null && "1".equals(mine.get("state")) ? mine.get("id") : "0";
			Map<String, String> top = ranked.isEmpty() ? null : ranked.get(0);
			Map<String, String> left = st.user(top == null ? "" : top.get("left_userID"));
			Map<String, String> right = st.user(top == null ? "" : top.get("right_userID"));
			return Json.map("result", "1", "data", Json.map(
					"lovers_id", top == null ? "0" : top.get("id"), "my_lovers_id", myId,
					"left_userID", left.get("id"), "left_user_name", left.get("name"), "left_user_head", left.get("head"),
					"right_userID", right.get("id"), "right_user_name", right.get("name"),
					"right_user_head", right.get("head"),
					"love_index", top == null ? "0" : String.valueOf(loveIndex(st, top))));
		});

		// the billboard: the first three couples for the header, then the whole ranking page by page
		s.route("half_lovers_notice", r -> {
			List<Object> all = new ArrayList<>();
			for (Map<String, String> pair : ranking(st)) {
				all.add(Json.map("lovers_id", pair.get("id"), "lovers", st.user(pair.get("left_userID")).get("name") + " ❤ "
						+ st.user(pair.get("right_userID")).get("name"), "love_index", String.valueOf(loveIndex(st, pair))));
			}
			Paging<Object> page = Paging.of(all, r.page());
			return Json.map("result", "1", "data", Json.map("head", new ArrayList<>(all.subList(0, Math.min(3, all.size()))),
					"list", page.list, "isnext", page.isnext));
		});

		s.route("half_lovers_action", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return fail("用户不存在");
			if ("add".equals(r.p("act"))) {
				String other = r.p("apply_id");
				if (st.find("user", other) == null || other.equals(me)) return fail("不能向这个用户申请");
				if (relation(st, me) != null) return fail("你已经有情侣或申请了");
				if (relation(st, other) != null) return fail("对方已经有情侣或申请了");
				Map<String, String> pair = st.insert("lovers", "id", "", "left_userID", me, "right_userID", other,
						"state", "0", "content", "", "photo", "", "view_num", "0", "time", Store.now());
				return Json.map("result", "1", "msg", "申请已发送", "lovers_id", pair.get("id"));
			}
			Map<String, String> pair = st.find("lovers", r.p("lovers_id"));
			if (pair == null || !(me.equals(pair.get("left_userID")) || me.equals(pair.get("right_userID")))) {
				return fail("没有这个情侣关系");
			}
			boolean paired = "1".equals(pair.get("state"));
			switch (r.p("act")) {
			case "rm": // the applicant takes the request back, or the one asked refuses it
				if (paired) return fail("你们已经是情侣了");
				st.remove("lovers", "id", pair.get("id"));
				return Json.map("result", "1", "msg", me.equals(pair.get("left_userID")) ? "已取消申请" : "已拒绝申请");
			case "agree": // only the one asked can agree
				if (paired || !me.equals(pair.get("right_userID"))) return fail("不能同意这个申请");
				pair.put("state", "1");
				pair.put("time", Store.now());
				return Json.map("result", "1", "msg", "你们已经是情侣了");
			case "cancel": // either member dissolves the couple
				if (!paired) return fail("你们还不是情侣");
				st.remove("lovers", "id", pair.get("id"));
				st.remove("lovers_vote", "loversID", pair.get("id"));
				return Json.map("result", "1", "msg", "已解除情侣关系");
			default:
				return fail("act error");
			}
		});

		// pending requests of the caller (apply) and the users found by name or number (list)
		s.route("half_lovers_search_user", r -> {
			String me = r.p("userid");
			List<Object> apply = new ArrayList<>();
			Map<String, String> mine = relation(st, me);
			if (mine != null && "0".equals(mine.get("state"))) {
				boolean iApplied = me.equals(mine.get("left_userID"));
				Map<String, String> other = st.user(iApplied ? mine.get("right_userID") : mine.get("left_userID"));
				apply.add(Json.map("lovers_id", mine.get("id"), "head", other.get("head"), "name", other.get("name"),
						"account_num", other.get("id"), "lovers_state", "0", "apply_lovers_state", iApplied ? "2" : "3"));
			}
			String search = r.p("search").trim();
			List<Object> found = new ArrayList<>();
			for (Map<String, String> u : st.table("user")) {
				if (u.get("id").equals(me) || !(u.get("name").contains(search) || u.get("id").equals(search))) continue;
				found.add(Json.map("lovers_id", u.get("id"), "head", u.get("head"), "name", u.get("name"),
						"account_num", u.get("id"), "lovers_state", relation(st, u.get("id")) == null ? "0" : "1",
						"apply_lovers_state", ""));
			}
			Paging<Object> page = Paging.of(found, r.page());
			return Json.map("result", "1", "data", Json.map("apply", apply, "list", page.list, "isnext", page.isnext));
		});

		// the couple page: its header and its photos, newest first; a visit by someone else counts a view
		s.route("half_lovers_nest", r -> {
			Map<String, String> pair = st.find("lovers", r.p("lovers_id"));
			if (pair == null || !"1".equals(pair.get("state"))) return fail("没有这个情侣小窝");
			String viewer = r.p("userid");
			if (r.page() == 1 && !isMember(pair, viewer)) {
				pair.put("view_num", String.valueOf(num(pair.get("view_num")) + 1));
			}
			Map<String, String> left = st.user(pair.get("left_userID"));
			Map<String, String> right = st.user(pair.get("right_userID"));
			Map<String, Object> head = Json.map("id", pair.get("id"), "lovers_id", pair.get("id"),
					"left_userID", left.get("id"), "left_user_name", left.get("name"), "left_user_head", left.get("head"),
					"left_user_address", address(st, left.get("id")),
					"right_userID", right.get("id"), "right_user_name", right.get("name"),
					"right_user_head", right.get("head"), "right_user_address", address(st, right.get("id")),
					"content", pair.get("content"), "photo", pair.get("photo"), "view_num", pair.get("view_num"),
					"vote_num", String.valueOf(st.where("lovers_vote", "loversID", pair.get("id")).size()),
					"is_vote", st.has("lovers_vote", "userID", viewer, "loversID", pair.get("id")) ? "1" : "0");
			Paging<Map<String, String>> page = Paging.of(newestFirst(st.where("left", "lovers_id", pair.get("id"))), r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> left0 : page.list) {
				list.add(st.leftPhoto(left0, viewer));
			}
			return Json.map("result", "1", "data", Json.map("head", head, "list", list, "isnext", page.isnext));
		});

		// one vote per user and couple; the couple cannot vote for itself
		s.route("half_lovers_vote", r -> {
			String me = r.p("user_id");
			Map<String, String> pair = st.find("lovers", r.p("lovers_id"));
			if (pair == null || !"1".equals(pair.get("state")) || st.find("user", me) == null) return fail("没有这个情侣小窝");
			boolean voted = st.has("lovers_vote", "userID", me, "loversID", pair.get("id"));
			if ("add".equals(r.p("act"))) {
				if (voted || isMember(pair, me)) return fail("重复");
				st.insert("lovers_vote", "userID", me, "loversID", pair.get("id"));
			} else {
				if (!voted) return fail("还没有赞过");
				st.remove("lovers_vote", "userID", me, "loversID", pair.get("id"));
			}
			return Json.map("result", "1");
		});

		s.route("half_lovers_signature", r -> {
			Map<String, String> pair = st.find("lovers", r.p("lovers_id"));
			if (pair == null || !isMember(pair, r.p("user_id"))) return fail("只有情侣自己能修改");
			if (r.p("signature").trim().isEmpty()) return fail("签名不能为空");
			pair.put("content", r.p("signature").trim());
			return Json.map("result", "1");
		});

		s.route("half_lovers_background", r -> {
			Map<String, String> pair = st.find("lovers", r.p("lovers_id"));
			if (pair == null || !isMember(pair, r.p("user_id"))) return fail("只有情侣自己能修改");
			if (r.file("photo").isEmpty()) return fail("没有收到图片");
			pair.put("photo", r.file("photo"));
			return Json.map("result", "1");
		});
	}

	static Map<String, Object> fail(String msg) {
		return Json.map("result", "0", "msg", msg);
	}

	/** The user's relation (applied or paired, either side), or null. */
	static Map<String, String> relation(Store st, String user) {
		for (Map<String, String> pair : st.table("lovers")) {
			if (user.equals(pair.get("left_userID")) || user.equals(pair.get("right_userID"))) return pair;
		}
		return null;
	}

	static boolean isMember(Map<String, String> pair, String user) {
		return user.equals(pair.get("left_userID")) || user.equals(pair.get("right_userID"));
	}

	static int loveIndex(Store st, Map<String, String> pair) {
		return st.where("lovers_vote", "loversID", pair.get("id")).size() + st.where("left", "lovers_id", pair.get("id")).size();
	}

	/** The paired couples, highest love index first (older couple first on a tie). */
	static List<Map<String, String>> ranking(Store st) {
		List<Map<String, String>> ranked = new ArrayList<>(st.where("lovers", "state", "1"));
		ranked.sort(Comparator.comparingInt((Map<String, String> p) -> -loveIndex(st, p)));
		return ranked;
	}

	/** Where the user was last seen: the address of the user's newest photo, "" when none. */
	static String address(Store st, String user) {
		List<Map<String, String>> own = newestFirst(st.where("left", "userID", user));
		return own.isEmpty() || own.get(0).get("address") == null ? "" : own.get(0).get("address");
	}

	/** Left rows, newest first (by time, then by id). */
	static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
		List<Map<String, String>> sorted = new ArrayList<>(rows);
		sorted.sort(Comparator.comparing((Map<String, String> m) -> String.valueOf(m.get("time")))
				.thenComparingInt(m -> num(m.get("id"))).reversed());
		return sorted;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException | NullPointerException e) {
			return 0;
		}
	}
}
