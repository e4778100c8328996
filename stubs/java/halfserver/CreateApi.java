// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Create: uploading a left half (a new row of "left", which then heads the new feed) and a right half,
 * their notices, the web-image search "pick" over the server's own small picture list (stubs/data/seed_create.txt,
 * pictures drawn and served as files on start), sticker groups and fonts of the camera3 screens.
 */
public final class CreateApi {
	private CreateApi() {
	}

	/** Columns of "left" every area agrees on besides the seed's; "" when the upload did not send them. */
	static final String[] LEFT_EXTRA = {"class_id", "lovers_id", "theme_id", "topic_id", "lbstag_bdnum", "tosee_type",
			"tosee_userID", "latitude", "longitude", "lbstag_name", "lbstag_longitude", "lbstag_latitude", "lbstag_city"};

	static void register(HalfServer s) {
		Store store = s.store();
		for (Map<String, String> pic : store.table("pic")) {
			int rgb = Integer.parseInt(pic.get("color"), 16);
			pic.put("pic", picture(s, "pick_" + pic.get("id") + ".jpg", 320, rgb));
			pic.put("thumb_pic", picture(s, "pick_thumb_" + pic.get("id") + ".jpg", 80, rgb));
		}

		s.route("half_upload_left_android", r -> {
			String user = r.p("userid");
			if (store.find("user", user) == null) return Json.map("result", "0", "msg", "userid error");
			if (r.file("photo").isEmpty()) return Json.map("result", "0", "msg", "no photo");
			Map<String, String> row = new LinkedHashMap<>();
			row.put("userID", user);
			row.put("url", r.file("photo"));
			row.put("shape", r.p("shape", "0"));
			row.put("notes", r.p("notes"));
			row.put("address", r.p("City") + r.p("district"));
			row.put("time", Store.now());
			for (String col : LEFT_EXTRA) row.put(col, r.p(col));
			Map<String, String> left = store.insert("left", row);
			return Json.map("result", "1", "left_photoID", left.get("id"), "left_photo_URL", left.get("url"));
		});

		s.route("half_upload_right", r -> {
			String user = r.p("userid");
			Map<String, String> left = store.find("left", r.p("left_photoid"));
			if (store.find("user", user) == null || left == null) return Json.map("result", "0", "msg", "id error");
			if (r.file("photo").isEmpty()) return Json.map("result", "0", "msg", "no photo");
			Map<String, String> right = store.insert("right", "leftID", left.get("id"), "userID", user,
					"url", r.file("photo"), "notes", r.p("notes"), "address", r.p("City") + r.p("district"),
					"time", Store.now());
			return Json.map("result", "1", "rightphoto", store.rightPhoto(right, user));
		});

		// the users @-ed on a new left photo get an "@you" notice
		s.route("half_pushfollow_userid_android", r -> {
			if (store.find("left", r.p("left_id")) == null) return Json.map("result", "0", "msg", "left_id error");
			for (String to : r.p("notice_userid").split(",")) {
				if (store.find("user", to.trim()) != null) {
					MessageApi.notice(store, to.trim(), r.p("userid"), "7", r.p("left_id"), "", "");
				}
			}
			return Json.map("result", "1");
		});

		// the owner of the left photo hears of the new right half
		s.route("half_push_right", r -> {
			Map<String, String> right = store.find("right", r.p("right_photoid"));
			if (right == null || !right.get("leftID").equals(r.p("left_photoid"))) {
				return Json.map("result", "0", "msg", "id error");
			}
			MessageApi.notice(store, store.find("left", right.get("leftID")).get("userID"), r.p("userid"), "5",
					right.get("leftID"), right.get("id"), right.get("notes"));
			return Json.map("result", "1");
		});

		s.openRoute("pick", r -> {
			String kw = r.p("kw").trim();
			List<Object> found = new ArrayList<>();
			for (Map<String, String> pic : store.table("pic")) {
				if (!kw.isEmpty() && pic.get("keywords").contains(kw)) {
					found.add(Json.map("thumb_pic", pic.get("thumb_pic"), "pic", pic.get("pic")));
				}
			}
			return Json.map("result", "1", "data", Paging.of(found, r.page()).list);
		});

		s.route("half_pendant_group", r -> {
			List<Object> groups = new ArrayList<>();
			for (Map<String, String> g : store.table("pendant_group")) {
				groups.add(Json.map("pendant_group_id", g.get("id"), "name", g.get("name"), "list", Collections.emptyList()));
			}
			Paging<Object> page = Paging.of(groups, r.page());
			return Json.map("result", "1", "data", Json.map("list", page.list, "isnext", page.isnext));
		});

		s.route("half_font", r -> {
			List<Object> fonts = new ArrayList<>();
			for (Map<String, String> f : store.table("font")) {
				fonts.add(f.get("name"));
			}
			Paging<Object> page = Paging.of(fonts, r.page());
			return Json.map("result", "1", "data", Json.map("list", page.list, "isnext", page.isnext));
		});
	}

	/** Draws a square picture of one colour, saves it as a served file and returns its URL. */
	private static String picture(HalfServer s, String name, int size, int rgb) {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, size, size);
		g.dispose();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "jpg", out);
			return s.saveUpload(name, out.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
