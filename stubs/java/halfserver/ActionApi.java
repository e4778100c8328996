// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Actions on a photo: likes of a left or right half (tables voteleft, voteright), collections,
 * reports (table report), hiding a left half for its user (table hidden) or deleting one's own left or right half,
 * and the comments of a left photo (table discuss; relationid = left id).
 */
public final class ActionApi {
	private ActionApi() {
	}

	static void register(HalfServer s) {
		Store store = s.store();
		store.define("report", "userID", "target", "targetID", "time");
		store.define("hidden", "userID", "leftID");

		s.route("half_voteleft_add", r -> {
			Map<String, String> left = store.find("left", r.p("leftid"));
			if (left == null || r.p("userid").isEmpty()) return fail("no such photo");
			if (!store.has("voteleft", "userID", r.p("userid"), "leftID", left.get("id"))) {
				store.insert("voteleft", "userID", r.p("userid"), "leftID", left.get("id"));
				MessageApi.notice(store, left.get("userID"), r.p("userid"), "2", left.get("id"), "", "");
			}
			return ok();
		});
		s.route("half_voteleft_del", r -> {
			store.remove("voteleft", "userID", r.p("userid"), "leftID", r.p("leftid"));
			return ok();
		});
		s.route("half_vote_add", r -> {
			Map<String, String> right = store.find("right", r.p("rightid"));
			if (right == null || r.p("userid").isEmpty()) return fail("no such photo");
			if (!store.has("voteright", "userID", r.p("userid"), "rightID", right.get("id"))) {
				store.insert("voteright", "userID", r.p("userid"), "rightID", right.get("id"));
				MessageApi.notice(store, right.get("userID"), r.p("userid"), "2", right.get("leftID"), right.get("id"), "");
			}
			return ok();
		});
		s.route("half_vote_del", r -> {
			store.remove("voteright", "userID", r.p("userid"), "rightID", r.p("rightid"));
			return ok();
		});

		s.route("half_collection_add", r -> {
			if (store.find("left", r.p("collectionid")) == null || r.p("userid").isEmpty()) return fail("no such photo");
			if (!store.has("collection", "userID", r.p("userid"), "leftID", r.p("collectionid"))) {
				store.insert("collection", "userID", r.p("userid"), "leftID", r.p("collectionid"));
			}
			return ok();
		});
		s.route("half_collection_del", r -> {
			store.remove("collection", "userID", r.p("userid"), "leftID", r.p("collectionid"));
			return ok();
		});

		s.route("half_report_left", r -> report(store, r.p("userid"), "left", r.p("reportid")));
		s.route("half_report_right", r -> report(store, r.p("userid"), "right", r.p("reportid")));
		s.route("half_discuss_report", r -> report(store, r.p("userid"), "discuss", r.p("relationid")));

		// its owner deletes a left half (with its right halves) for everyone; anyone else only hides it from own feeds
		s.route("half_hidden_left", r -> {
			Map<String, String> left = store.find("left", r.p("reportid"));
			if (left == null || r.p("userid").isEmpty()) return fail("no such photo");
			if (left.get("userID").equals(r.p("userid"))) {
				store.remove("left", "id", left.get("id"));
				store.remove("right", "leftID", left.get("id"));
				return ok();
			}
			if (!store.has("hidden", "userID", r.p("userid"), "leftID", r.p("reportid"))) {
				store.insert("hidden", "userID", r.p("userid"), "leftID", r.p("reportid"));
			}
			return ok();
		});
		// only the owner of a right half deletes it, and then it is gone for everyone
		s.route("half_hidden_right", r -> {
			Map<String, String> right = store.find("right", r.p("delete_rightid"));
			if (right == null || !right.get("userID").equals(r.p("userid"))) return fail("not your photo");
			store.remove("right", "id", right.get("id"));
			store.remove("voteright", "rightID", right.get("id"));
			return ok();
		});

		// newest first: the app reverses each page and puts later (older) pages above
		s.route("half_discuss_list_android", r -> {
			Map<String, String> left = store.find("left", r.p("relationid"));
			if (left == null) return fail("no such photo");
			List<Map<String, String>> all = new ArrayList<>(store.where("discuss", "relationid", left.get("id")));
			Collections.reverse(all);
			int size = r.p("page_limit").matches("\\d+") ? Integer.parseInt(r.p("page_limit")) : Paging.SIZE;
			Paging<Map<String, String>> page = Paging.of(all, r.page(), size);
			List<Object> list = new ArrayList<>();
			for (Map<String, String> d : page.list) {
				list.add(discuss(store, d));
			}
			Map<String, Object> reply = Json.map("result", "1", "discuss_list", list, "isnext", page.isnext);
			if ("1".equals(page.isnext)) {
				// the header above the list: the photo's owner and notes, with the button for earlier comments
				Map<String, String> owner = store.user(left.get("userID"));
				reply.put("discuss_end", Collections.singletonList(Json.map("discuss_id", "",
						"discuss_user_id", left.get("userID"), "discuss_user_name", owner.get("name"),
						"discuss_user_head", owner.get("head"), "discuss_content", left.get("notes"),
						"discuss_time", left.get("time"), "discuss_replyID", "0", "discuss_replyName", "")));
			}
			return reply;
		});
		s.route("half_discuss_add", r -> {
			Map<String, String> left = store.find("left", r.p("relationid"));
			String content = r.p("content").trim();
			if (left == null || r.p("userid").isEmpty() || content.isEmpty()) return fail("comment error");
			String replyId = r.p("replyid").isEmpty() ? "0" : r.p("replyid");
			Map<String, String> row = store.insert("discuss", "id", "", "relationid", left.get("id"),
					"userID", r.p("userid"), "content", content, "replyID", replyId, "time", Store.now());
			if (!"0".equals(replyId)) {
				MessageApi.notice(store, replyId, r.p("userid"), "9", left.get("id"), "", content);
			}
			if (!left.get("userID").equals(replyId)) {
				MessageApi.notice(store, left.get("userID"), r.p("userid"), "1", left.get("id"), "", content);
			}
			return Json.map("result", "1", "discuss_id", row.get("id"));
		});
		// relationid is the comment's id here; only its author deletes it
		s.route("half_discuss_del", r -> {
			Map<String, String> d = store.find("discuss", r.p("relationid"));
			if (d == null || !d.get("userID").equals(r.p("userid"))) return fail("not your comment");
			store.remove("discuss", "id", d.get("id"));
			return ok();
		});
	}

	private static Object report(Store store, String userId, String target, String id) {
		if (userId.isEmpty() || store.find(target, id) == null) return fail("nothing to report");
		store.insert("report", "userID", userId, "target", target, "targetID", id, "time", Store.now());
		return ok();
	}

	/** A "discuss" row as the app's DiscussList. */
	private static Map<String, Object> discuss(Store store, Map<String, String> d) {
		Map<String, String> user = store.user(d.get("userID"));
		String replyId = d.get("replyID");
		return Json.map("discuss_id", d.get("id"),
				"discuss_user_id", d.get("userID"),
				"discuss_user_name", user.get("name"),
				"discuss_user_head", user.get("head"),
				"discuss_content", d.get("content"),
				"discuss_time", d.get("time"),
				"discuss_replyID", replyId,
				"discuss_replyName", "0".equals(replyId) || replyId.isEmpty() ? "" : store.user(replyId).get("name"));
	}

	private static Map<String, Object> ok() {
		return Json.map("result", "1");
	}

	private static Map<String, Object> fail(String msg) {
		return Json.map("result", "0", "msg", msg);
	}
}
