// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import cn.smssdk.SMSSDK;

import java.util.List;
import java.util.Map;

/**
 * Sign-in: third-party and phone login, phone registration, password reset (its SMS code checked with the
 * SMSSDK stand-in, as a server checks it with the SMS service), the first choice of sex
 * (the login screen's photo list is FeedApi's half_home). Accounts are rows of "account" (user_id, at, login,
 * password); a user created here has the extra user column is_edit_sex "0" until half_user_sex sets a sex (seed
 * users count as done).
 */
public final class AccountApi {
	private AccountApi() {
	}

	static void register(HalfServer s) {
		Store st = s.store();
		if (st.columns("account").isEmpty()) {
			st.define("account", "user_id", "at", "login", "password");
		}
		st.define("login_action", "user_id", "is_new", "time");

		s.route("half_login_v3", r -> {
			if (r.p("at").isEmpty() || r.p("snsID").isEmpty()) return Json.map("result", "0", "msg", "授权信息不完整");
			List<Map<String, String>> found = st.where("account", "at", r.p("at"), "login", r.p("snsID"));
			if (!found.isEmpty()) return loginReply(st, found.get(0).get("user_id"), "0");
			String sex = r.p("sex").equals("0") || r.p("sex").equals("1") ? r.p("sex") : "";
			Map<String, String> user = newUser(st, r.p("name"), r.p("head"), sex);
			st.insert("account", "user_id", user.get("id"), "at", r.p("at"), "login", r.p("snsID"), "password", "");
			return loginReply(st, user.get("id"), "1");
		});

		s.route("half_login_action", r -> {
			if (st.find("user", r.p("user_id")) == null) return Json.map("result", "0", "msg", "用户不存在");
			st.insert("login_action", "user_id", r.p("user_id"), "is_new", r.p("is_new"), "time", Store.now());
			return Json.map("result", "1");
		});

		s.route("half_login_mobile", r -> {
			Map<String, String> account = phoneAccount(st, r.p("mobile"));
			if (account == null) return Json.map("result", "0", "msg", "该手机号码还没有注册");
			if (!account.get("password").equals(r.p("password"))) return Json.map("result", "0", "msg", "密码错误");
			return loginReply(st, account.get("user_id"), "0");
		});

		s.route("half_register", r -> {
			String mobile = r.p("mobile");
			if (!mobile.matches("\\d{5,15}") || r.p("password").length() < 6) return Json.map("result", "0", "msg", "手机号码或密码不正确");
			if (phoneAccount(st, mobile) != null) return Json.map("result", "0", "msg", "该手机号码已经注册");
			Map<String, String> user = newUser(st, mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4), "", "");
			st.insert("account", "user_id", user.get("id"), "at", "mobile", "login", mobile, "password", r.p("password"));
			return Json.map("result", "1", "userid", user.get("id"));
		});

		s.route("half_reset_password", r -> {
			Map<String, String> account = phoneAccount(st, r.p("mobile"));
			if (account == null) return Json.map("result", "0", "msg", "该手机号码还没有注册");
			if (r.p("password").length() < 6) return Json.map("result", "0", "msg", "密码不能少于6位");
			if (!SMSSDK.verify(r.p("mobile"), r.p("code"))) return Json.map("result", "0", "msg", "验证码错误");
			account.put("password", r.p("password"));
			return Json.map("result", "1");
		});

		s.route("half_user_sex", r -> {
			Map<String, String> user = st.find("user", r.p("user_id"));
			if (user == null || !(r.p("sex").equals("0") || r.p("sex").equals("1"))) return Json.map("result", "0", "msg", "修改失败");
			user.put("sex", r.p("sex"));
			user.put("is_edit_sex", "1");
			return Json.map("result", "1");
		});
	}

	private static Map<String, String> phoneAccount(Store st, String mobile) {
		List<Map<String, String>> found = st.where("account", "at", "mobile", "login", mobile);
		return found.isEmpty() ? null : found.get(0);
	}

	private static Map<String, String> newUser(Store st, String name, String head, String sex) {
		return st.insert("user", "id", "", "name", name, "head", head, "sex", sex, "signature", "", "is_edit_sex", "0");
	}

	/** The reply of every login: the user's id, name, head, whether the sex was chosen, and whether the user is new. */
	private static Map<String, Object> loginReply(Store st, String userId, String isNew) {
		Map<String, String> user = st.user(userId);
		return Json.map("result", "1", "userid", userId, "username", user.get("name"), "avatar_large", user.get("head"),
				"is_edit_sex", "0".equals(user.get("is_edit_sex")) ? "0" : "1", "is_new", isNew);
	}
}
