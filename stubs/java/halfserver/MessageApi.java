// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Messages: the notices table "message" that other areas' actions write through notice(...), the system
 * notices "sysmsg" (seed_message.txt), and the private chat's two switches per chat partner.
 * Notices are listed newest first, unread before read; a page that lists a notice marks it read.
 */
public final class MessageApi {
	private MessageApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();
		st.define("message", "id", "toUser", "fromUser", "type", "leftId", "rightId", "text", "time", "read");
		if (st.columns("sysmsg").isEmpty()) {
			st.define("sysmsg", "id", "content", "link_key", "link", "time", "api", "theme_id", "class_id");
		}
		st.define("chat_notify", "userID", "chatUser");
		st.define("chat_friend_photo", "userID", "chatUser");

		// "1" when there are unread notices for the likes list (everything but comments)
		s.route("half_state_vote", r -> {
			boolean unread = false;
			for (Map<String, String> m : st.where("message", "toUser", r.p("user_id"), "read", "0")) {
				unread |= !"1".equals(m.get("type"));
			}
			return Json.map("result", "1", "data", unread ? "1" : "0");
		});

		s.route("half_sysmsg", r -> {
			List<Map<String, String>> all = new ArrayList<>(st.table("sysmsg"));
			Collections.reverse(all);
			Paging<Map<String, String>> page = Paging.of(all, r.page());
			List<Object> list = new ArrayList<>();
			for (Map<String, String> m : page.list) {
				list.add(Json.map("content", m.get("content"), "link_key", m.get("link_key"), "link", m.get("link"),
						"time", m.get("time"), "api", m.get("api"), "theme_id", m.get("theme_id"),
						"class_id", m.get("class_id")));
			}
			return Json.map("result", "1",
					"data", Json.map("icon", s.url() + "files/sysmsg_icon.png", "list", list, "isnext", page.isnext));
		});

		// comment notices, under "data"
		s.route("half_message_list_discuss", r -> {
			Map<String, Object> lists = lists(st, r.p("user_id"), r.page(), true);
			return Json.map("result", "1", "data", lists);
		});

		// the likes list and the other notices (all but comments), lists at the top level
		s.route("half_message_vote", r -> {
			Map<String, Object> reply = lists(st, r.p("user_id"), r.page(), false);
			reply.put("result", "1");
			return reply;
		});

		// all notices, lists at the top level (the old message list)
		s.route("half_message_list", r -> {
			Map<String, Object> reply = lists(st, r.p("userid"), r.page(), null);
			reply.put("result", "1");
			return reply;
		});

		s.route("half_chat_notify", r -> chatSwitch(st, "chat_notify", r));
		s.route("half_chat_friend_photo", r -> chatSwitch(st, "chat_friend_photo", r));
	}

	/** act=get answers result "1" when the switch is on for (user_id, chat_user), "0" when off; add/rm set it. */
	private static Object chatSwitch(Store st, String table, Request r) {
		String me = r.p("user_id");
		String other = r.p("chat_user");
		if (me.isEmpty() || other.isEmpty()) return Json.map("result", "0", "msg", "user error");
		switch (r.p("act")) {
		case "get":
			return Json.map("result", st.has(table, "userID", me, "chatUser", other) ? "1" : "0");
		case "add":
			if (!st.has(table, "userID", me, "chatUser", other)) st.insert(table, "userID", me, "chatUser", other);
			return Json.map("result", "1");
		case "rm":
			st.remove(table, "userID", me, "chatUser", other);
			return Json.map("result", "1");
		default:
			return Json.map("result", "0", "msg", "act error");
		}
	}

	/** One page of a user's notices as MessageRes lists; comments: true only comments, false all but, null all. */
	private static Map<String, Object> lists(Store st, String user, int pageNo, Boolean comments) {
		List<Map<String, String>> mine = new ArrayList<>();
		for (Map<String, String> m : st.where("message", "toUser", user)) {
			if (comments == null || comments == "1".equals(m.get("type"))) mine.add(m);
		}
		Collections.reverse(mine);
		List<Map<String, String>> ordered = new ArrayList<>();
		for (Map<String, String> m : mine) if ("0".equals(m.get("read"))) ordered.add(m);
		for (Map<String, String> m : mine) if (!"0".equals(m.get("read"))) ordered.add(m);
		Paging<Map<String, String>> page = Paging.of(ordered, pageNo);
		List<Object> unread = new ArrayList<>();
		List<Object> read = new ArrayList<>();
		for (Map<String, String> m : page.list) {
			("0".equals(m.get("read")) ? unread : read).add(messageRes(st, m));
			m.put("read", "1");
		}
		return Json.map("message_unread_list", unread, "message_read_list", read, "isnext", page.isnext);
	}

	/** A notice as the app's MessageRes; left_photo_ID is left out when there is no photo. */
	private static Map<String, Object> messageRes(Store st, Map<String, String> m) {
		Map<String, String> from = st.user(m.get("fromUser"));
		Map<String, String> left = st.find("left", m.get("leftId"));
		Map<String, String> right = st.find("right", m.get("rightId"));
		Map<String, Object> res = Json.map();
		if (left != null) res.put("left_photo_ID", left.get("id"));
		res.putAll(Json.map("right_photo_ID", right == null ? "" : right.get("id"),
				"left_photo_URL", left == null ? "" : left.get("url"),
				"right_photo_URL", right == null ? "" : right.get("url"),
				"photo_shape", left == null ? "" : left.get("shape"),
				"message_type", m.get("type"),
				"message_time", m.get("time"),
				"from_user_id", m.get("fromUser"),
				"from_user_name", from.get("name"),
				"from_user_head", from.get("head"),
				"from_user_discuss", m.get("text"),
				"from_user_relations", st.has("follow", "from", m.get("toUser"), "to", m.get("fromUser")) ? "1" : "0"));
		return res;
	}

	/**
	 * Records a notice for toUser about fromUser's action; type as MessageRes.message_type ("1" comment, "2" like,
	 * "5" added right, "6" followed you, "7" @you, "9" reply). No notice is made to oneself.
	 */
	public static void notice(Store store, String toUser, String fromUser, String type, String leftId, String rightId,
			String text) {
		if (toUser == null || toUser.isEmpty() || toUser.equals(fromUser)) return;
		store.insert("message", "toUser", toUser, "fromUser", fromUser, "type", type,
				"leftId", leftId == null ? "" : leftId, "rightId", rightId == null ? "" : rightId,
				"text", text == null ? "" : text, "time", Store.now(), "read", "0");
	}
}
