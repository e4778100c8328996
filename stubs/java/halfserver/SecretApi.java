// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Anonymous 7-day pairing. Tables (seed_secret.txt): beau_join (who is in the game: anonymous name, head,
 * last position), beau_apply (from_user_id asks to_user_id; beau_id set once agreed), beau (a pairing of user_a and
 * user_b, state "1" on / "0" dissolved, its week starting at time), beau_task (its seven day slots, id =
 * beau_task_process_id), beau_photo (a partner's photo in a slot), beau_score (a partner's rating), beau_report.
 * A pairing is over when dissolved or when its seven days have passed; then each partner may rate the other once.
 * A user's scores are the averages of the ratings received, fulfill the number of task photos uploaded. A user runs
 * one pairing at a time, plus one more for every seven task photos uploaded (beau_time, at most 2).
 */
public final class SecretApi {
	private static final long DAY = 24L * 3600 * 1000;

	private SecretApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();

		// the caller's own header, partners (running, or over and not yet rated) and the others in the game
		s.route("half_beau_home", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return LoversApi.fail("用户不存在");
			Map<String, String> mine = join(st, me);
			if (PlaceApi.position(r.p("latitude"), r.p("longitude")) != null) {
				mine.put("latitude", r.p("latitude").trim());
				mine.put("longitude", r.p("longitude").trim());
			}
			Map<String, Object> head = Json.map("head", mine.get("head"), "join_name", mine.get("join_name"),
					"sex", st.user(me).get("sex"),
					"new_apply", String.valueOf(st.where("beau_apply", "to_user_id", me, "beau_id", "").size()));
			head.putAll(scores(st, me));
			head.put("beau_time", String.valueOf(extraSlots(st, me)));
			List<Object> beau = new ArrayList<>();
			for (Map<String, String> pair : pairsOf(st, me)) {
				String score = isScore(st, pair, me);
				if (beau.size() < 3 && !"2".equals(score)) {
					Map<String, String> other = join(st, partner(pair, me));
					beau.add(Json.map("beau_id", pair.get("id"), "user_id", other.get("user_id"), "head", other.get("head"),
							"name", other.get("join_name"), "distance", distance(mine, other),
							"sex", st.user(other.get("user_id")).get("sex"), "is_score", score));
				}
			}
			List<Map<String, String>> others = new ArrayList<>();
			for (Map<String, String> j : st.table("beau_join")) {
				String sex = st.user(j.get("user_id")).get("sex");
				if (j.get("user_id").equals(me) || ("1".equals(r.p("sex")) && !"1".equals(sex))
						|| ("2".equals(r.p("sex")) && !"0".equals(sex))) continue;
				others.add(j);
			}
			others.sort(order(st, mine, r.p("orderby")));
			Paging<Map<String, String>> page = Paging.of(others, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> j : page.list) {
				String id = j.get("user_id");
				List<Map<String, String>> applied = st.where("beau_apply", "from_user_id", me, "to_user_id", id, "beau_id", "");
				Map<String, Object> row = Json.map("user_id", id, "head", j.get("head"), "join_name", j.get("join_name"),
						"sex", st.user(id).get("sex"), "signature", st.user(id).get("signature"),
						"distance", distance(mine, j), "time", j.get("time"),
						"beau_apply_id", applied.isEmpty() ? "" : applied.get(0).get("id"));
				row.putAll(scores(st, id));
				list.add(row);
			}
			return Json.map("result", "1", "data", Json.map("head", head, "beau", beau, "list", list, "isnext", page.isnext));
		});

		s.route("half_beau_apply_action", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return LoversApi.fail("用户不存在");
			if ("add".equals(r.p("act"))) {
				String other = r.p("to_user_id");
				if (other.equals(me) || st.where("beau_join", "user_id", other).isEmpty()) return LoversApi.fail("对方不在游戏中");
				if (st.has("beau_apply", "from_user_id", me, "to_user_id", other, "beau_id", "")
						|| st.has("beau_apply", "from_user_id", other, "to_user_id", me, "beau_id", "")) {
					return LoversApi.fail("已经申请过了");
				}
				for (Map<String, String> pair : pairsOf(st, me)) {
					if (running(pair) && partner(pair, me).equals(other)) return LoversApi.fail("你们已经在一起了");
				}
				if (!freeSlot(st, me)) return LoversApi.fail("你的配对已满");
				join(st, me);
				Map<String, String> apply = st.insert("beau_apply", "id", "", "from_user_id", me, "to_user_id", other,
						"beau_id", "", "time", Store.now());
				return Json.map("result", "1", "data", apply.get("id"));
			}
			Map<String, String> apply = st.find("beau_apply", r.p("beau_apply_id"));
			if (apply == null || !apply.get("beau_id").isEmpty()
					|| !(me.equals(apply.get("from_user_id")) || me.equals(apply.get("to_user_id")))) {
				return LoversApi.fail("没有这个申请");
			}
			switch (r.p("act")) {
			case "rm": // the applicant takes it back, or the one asked refuses it
				st.remove("beau_apply", "id", apply.get("id"));
				return Json.map("result", "1");
			case "agree": // only the one asked agrees; the pairing starts its week now with seven day slots
				if (!me.equals(apply.get("to_user_id"))) return LoversApi.fail("不能接受这个申请");
				if (!freeSlot(st, me) || !freeSlot(st, apply.get("from_user_id"))) return LoversApi.fail("配对已满");
				Map<String, String> pair = st.insert("beau", "id", "", "user_a", apply.get("from_user_id"), "user_b", me,
						"state", "1", "time", Store.now());
				for (Map<String, String> t : st.table("beau_task_text")) {
					st.insert("beau_task", "id", "", "beau_id", pair.get("id"), "day", t.get("id"), "shape", t.get("shape"),
							"task", t.get("task"));
				}
				apply.put("beau_id", pair.get("id"));
				return Json.map("result", "1");
			default:
				return LoversApi.fail("act error");
			}
		});

		// applications to me / from me (pending), or my pairings (success), newest first
		s.route("half_beau_apply", r -> {
			String me = r.p("user_id");
			Map<String, String> mine = join(st, me);
			List<Object> all = new ArrayList<>();
			if ("success".equals(r.p("act"))) {
				for (Map<String, String> pair : pairsOf(st, me)) {
					Map<String, String> other = join(st, partner(pair, me));
					List<Map<String, String>> apply = st.where("beau_apply", "beau_id", pair.get("id"));
					Map<String, Object> row = Json.map("beau_apply_id", apply.isEmpty() ? "" : apply.get(0).get("id"),
							"beau_id", pair.get("id"), "head", other.get("head"), "name", other.get("join_name"),
							"distance", distance(mine, other), "time", pair.get("time"));
					row.putAll(scores(st, other.get("user_id")));
					all.add(row);
				}
			} else {
				boolean toMe = "to_me".equals(r.p("act"));
				List<Map<String, String>> applies = st.where("beau_apply", toMe ? "to_user_id" : "from_user_id", me, "beau_id", "");
				for (int i = applies.size() - 1; i >= 0; i--) {
					Map<String, String> apply = applies.get(i);
					Map<String, String> from = join(st, apply.get("from_user_id"));
					Map<String, String> to = join(st, apply.get("to_user_id"));
					Map<String, String> other = toMe ? from : to;
					Map<String, Object> row = Json.map("beau_apply_id", apply.get("id"), "beau_id", "",
							"from_head", from.get("head"), "from_name", from.get("join_name"),
							"to_head", to.get("head"), "to_name", to.get("join_name"),
							"head", other.get("head"), "name", other.get("join_name"),
							"distance", distance(mine, other), "time", apply.get("time"));
					row.putAll(scores(st, other.get("user_id")));
					all.add(row);
				}
			}
			Paging<Object> page = Paging.of(all, r.page());
			return Json.map("result", "1", "data", Json.map("list", page.list, "isnext", page.isnext));
		});

		// a pairing as one partner sees it: the other (anonymous) and the day slots opened so far
		s.route("half_beau_photo_task", r -> {
			String me = r.p("user_id");
			Map<String, String> pair = st.find("beau", r.p("beau_id"));
			if (pair == null || !isMember(pair, me)) return LoversApi.fail("没有这个配对");
			Map<String, String> other = join(st, partner(pair, me));
			Map<String, String> user = st.user(other.get("user_id"));
			int done = 0;
			List<Object> list = new ArrayList<>();
			for (Map<String, String> task : st.where("beau_task", "beau_id", pair.get("id"))) {
				List<Object> photos = new ArrayList<>();
				List<Map<String, String>> rows = st.where("beau_photo", "beau_task_process_id", task.get("id"));
				for (Map<String, String> p : rows) {
					photos.add(Json.map("shape", p.get("shape"), "img_url", p.get("img_url"), "user_id", p.get("user_id")));
				}
				if (rows.size() == 2) done++;
				if (LoversApi.num(task.get("day")) <= openDays(pair)) {
					list.add(Json.map("shape", task.get("shape"), "task", task.get("task"),
							"beau_task_process_id", task.get("id"), "photo", photos));
				}
			}
			Map<String, Object> head = Json.map("user_id", user.get("id"), "head", other.get("head"), "sex", user.get("sex"),
					"name", other.get("join_name"), "real_name", user.get("name"), "distance", distance(join(st, me), other));
			head.putAll(scores(st, user.get("id")));
			head.put("is_chat", done >= 3 ? "1" : "0");
			head.put("is_ucenter", done >= 6 ? "1" : "0");
			head.put("is_score", isScore(st, pair, me));
			head.put("beau_state", running(pair) ? "1" : "0");
			return Json.map("result", "1", "data", Json.map("head", head, "list", list));
		});

		// a partner's photo for an opened day slot; the first photo of a slot takes the left (or upper) half
		s.route("half_beau_photo_upload", r -> {
			String me = r.p("user_id");
			Map<String, String> task = st.find("beau_task", r.p("beau_task_process_id"));
			Map<String, String> pair = task == null ? null : st.find("beau", task.get("beau_id"));
			if (pair == null || !isMember(pair, me)) return LoversApi.fail("没有这个任务");
			if (!running(pair) || LoversApi.num(task.get("day")) > openDays(pair)) return LoversApi.fail("任务不在进行中");
			if (r.file("photo").isEmpty()) return LoversApi.fail("没有收到图片");
			boolean across = "0".equals(task.get("shape")) || "2".equals(task.get("shape"));
			List<Map<String, String>> rows = st.where("beau_photo", "beau_task_process_id", task.get("id"));
			List<Map<String, String>> own = st.where("beau_photo", "beau_task_process_id", task.get("id"), "user_id", me);
			if (!own.isEmpty()) {
				own.get(0).put("img_url", r.file("photo"));
				own.get(0).put("time", Store.now());
			} else {
				st.insert("beau_photo", "id", "", "beau_task_process_id", task.get("id"), "user_id", me,
						"shape", rows.isEmpty() ? (across ? "2" : "3") : (across ? "0" : "1"), "img_url", r.file("photo"),
						"time", Store.now());
			}
			return Json.map("result", "1");
		});

		s.route("half_beau_action", r -> {
			Map<String, String> pair = st.find("beau", r.p("beau_id"));
			if (pair == null || !isMember(pair, r.p("user_id")) || !"cancel".equals(r.p("act"))) return LoversApi.fail("没有这个配对");
			if (!running(pair)) return LoversApi.fail("已经解除了");
			pair.put("state", "0");
			return Json.map("result", "1");
		});

		// one rating of the partner, once the pairing is over; each score empty or 1..7, not all empty
		s.route("half_beau_score", r -> {
			String me = r.p("user_id");
			Map<String, String> pair = st.find("beau", r.p("beau_id"));
			if (pair == null || !isMember(pair, me) || !"add".equals(r.p("act"))) return LoversApi.fail("没有这个配对");
			if (!"1".equals(isScore(st, pair, me))) return LoversApi.fail("现在不能评价");
			String[] values = { r.p("impression").trim(), r.p("creative").trim(), r.p("velocity").trim() };
			if (String.join("", values).isEmpty()) return LoversApi.fail("尚有未评分的项目");
			for (String v : values) {
				if (!v.isEmpty() && !v.matches("[1-7]")) return LoversApi.fail("评分是1到7");
			}
			st.insert("beau_score", "beau_id", pair.get("id"), "from_user_id", me, "to_user_id", partner(pair, me),
					"impression", values[0], "creative", values[1], "velocity", values[2], "time", Store.now());
			return Json.map("result", "1");
		});

		s.route("half_beau_join_head", r -> {
			String me = r.p("user_id");
			if (st.find("user", me) == null) return LoversApi.fail("用户不存在");
			if (r.p("join_name").trim().isEmpty()) return LoversApi.fail("匿名名称不能为空");
			Map<String, String> mine = join(st, me);
			mine.put("join_name", r.p("join_name").trim());
			if (!r.file("photo").isEmpty()) mine.put("head", r.file("photo"));
			return Json.map("result", "1");
		});

		// leaving the game: only with no running pairing; the caller's pending applications go too
		s.route("half_beau_join_action", r -> {
			String me = r.p("user_id");
			if (!"rm".equals(r.p("act")) || st.where("beau_join", "user_id", me).isEmpty()) return LoversApi.fail("不在游戏中");
			for (Map<String, String> pair : pairsOf(st, me)) {
				if (running(pair)) return LoversApi.fail("你还在游戏中，暂时不能退出");
			}
			st.remove("beau_apply", "from_user_id", me, "beau_id", "");
			st.remove("beau_apply", "to_user_id", me, "beau_id", "");
			st.remove("beau_join", "user_id", me);
			return Json.map("result", "1");
		});

		// beau_id here is the reported partner's user id; only a partner of a running pairing can be reported
		s.route("half_beau_report", r -> {
			String me = r.p("user_id");
			for (Map<String, String> pair : pairsOf(st, me)) {
				if (running(pair) && partner(pair, me).equals(r.p("beau_id"))) {
					st.insert("beau_report", "id", "", "user_id", me, "beau_user_id", r.p("beau_id"),
							"content", r.p("content").trim(), "time", Store.now());
					return Json.map("result", "1");
				}
			}
			return LoversApi.fail("不能举报这个用户");
		});
	}

	/** The user's beau_join row; a user not yet in the game joins with the default anonymous name and head. */
	static Map<String, String> join(Store st, String user) {
		List<Map<String, String>> rows = st.where("beau_join", "user_id", user);
		if (!rows.isEmpty()) return rows.get(0);
		return st.insert("beau_join", "user_id", user, "join_name", setting(st, "join_name") + user,
				"head", setting(st, "head"), "latitude", "", "longitude", "", "time", Store.now());
	}

	static String setting(Store st, String key) {
		List<Map<String, String>> rows = st.where("beau_setting", "key", key);
		return rows.isEmpty() ? "" : rows.get(0).get("value");
	}

	/** The user's pairings, newest first. */
	static List<Map<String, String>> pairsOf(Store st, String user) {
		List<Map<String, String>> pairs = new ArrayList<>();
		for (Map<String, String> pair : st.table("beau")) {
			if (isMember(pair, user)) pairs.add(0, pair);
		}
		return pairs;
	}

	static boolean isMember(Map<String, String> pair, String user) {
		return user.equals(pair.get("user_a")) || user.equals(pair.get("user_b"));
	}

	static String partner(Map<String, String> pair, String user) {
		return user.equals(pair.get("user_a")) ? pair.get("user_b") : pair.get("user_a");
	}

	/** Days since the week began, counting the first: 1..7 are open, 8 or more means the week is over. */
	static int openDays(Map<String, String> pair) {
		try {
			long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pair.get("time")).getTime();
			return (int) Math.min(8, (System.currentTimeMillis() - start) / DAY + 1);
		} catch (ParseException e) {
			return 8;
		}
	}

	static boolean running(Map<String, String> pair) {
		return "1".equals(pair.get("state")) && openDays(pair) <= 7;
	}

	/** "0" while the pairing runs, then "1" until the user has rated the partner, "2" after. */
	static String isScore(Store st, Map<String, String> pair, String user) {
		if (running(pair)) return "0";
		return st.has("beau_score", "beau_id", pair.get("id"), "from_user_id", user) ? "2" : "1";
	}

	static int extraSlots(Store st, String user) {
		return Math.min(2, st.where("beau_photo", "user_id", user).size() / 7);
	}

	static boolean freeSlot(Store st, String user) {
		int runs = 0;
		for (Map<String, String> pair : pairsOf(st, user)) {
			if (running(pair)) runs++;
		}
		return runs < 1 + extraSlots(st, user);
	}

	/** impression, creative, velocity: averages of the ratings received ("0" when none); fulfill: task photos. */
	static Map<String, Object> scores(Store st, String user) {
		List<Map<String, String>> got = st.where("beau_score", "to_user_id", user);
		Map<String, Object> out = Json.map();
		for (String key : new String[] { "impression", "creative", "velocity" }) {
			out.put(key, format(average(got, key)));
		}
		out.put("fulfill", String.valueOf(st.where("beau_photo", "user_id", user).size()));
		return out;
	}

	static double average(List<Map<String, String>> rows, String key) {
		double sum = 0;
		int n = 0;
		for (Map<String, String> row : rows) {
			if (!row.get(key).isEmpty()) {
				sum += LoversApi.num(row.get(key));
				n++;
			}
		}
		return n == 0 ? 0 : sum / n;
	}

	static String format(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.1f", v);
	}

	static String distance(Map<String, String> from, Map<String, String> to) {
		double[] at = PlaceApi.position(from.get("latitude"), from.get("longitude"));
		if (at == null || PlaceApi.position(to.get("latitude"), to.get("longitude")) == null) return "";
		return PlaceApi.distance(PlaceApi.metres(at, to));
	}

	/** orderby: "0" nearest first, "1" newest in the game first, "2".."5" highest impression/creative/velocity/fulfill. */
	static Comparator<Map<String, String>> order(Store st, Map<String, String> mine, String orderby) {
		double[] at = PlaceApi.position(mine.get("latitude"), mine.get("longitude"));
		switch (orderby) {
		case "1":
			return Comparator.comparing((Map<String, String> j) -> j.get("time")).reversed();
		case "2":
		case "3":
		case "4":
		case "5":
			String key = new String[] { "impression", "creative", "velocity", "fulfill" }[LoversApi.num(orderby) - 2];
			return Comparator.comparingDouble((Map<String, String> j) -> -Double.parseDouble(
					(String) scores(st, j.get("user_id")).get(key)));
		default:
			return Comparator.comparingDouble((Map<String, String> j) -> at == null ? 0 : PlaceApi.metres(at, j));
		}
	}
}
