// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

/** Endpoints TabHostActivity calls on start: update check, default share text, Easemob (huanxin) account. */
public final class StartApi {
	private StartApi() {
	}

	static void register(HalfServer s) {
		s.openRoute("update", r -> Json.map(
				"version", s.setting("update_version"),
				"title", s.setting("update_title"),
				"context", s.setting("update_context"),
				"url", s.setting("update_url")));

		s.openRoute("half_sharetext", r -> Json.map(
				"result", "1",
				"title", s.setting("share_title"),
				"sharetxt", s.setting("share_text")));

		s.route("half_huanxin", r -> {
			String uid = r.p("uid");
			if (uid.isEmpty()) return Json.map("result", "0", "msg", "uid error");
			return Json.map("result", "1",
					"hx_username", "hx" + uid,
					"hx_password", encodeHuanxin(s.setting("hx_password_prefix") + uid));
		});
	}

	/**
	 * The inverse of the app's Utils.decode_huanxin, which drops the first 4 characters and then keeps
	 * every 3rd character: 4 filler characters, then each password character followed by 2 filler characters.
	 */
	static String encodeHuanxin(String password) {
		StringBuilder out = new StringBuilder("half");
		for (char c : password.toCharArray()) {
			out.append(c).append("qh");
		}
		return out.toString();
	}
}
