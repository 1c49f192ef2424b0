// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The library: articles (the newest few, then the older ones), the pages of an article, more
// articles and videos, each for the audience type the app sends (doctor or patient; "all" in the
// seed is both). The content is the operator's, from seed.json's "library". Replies carry the keys
// Dentist_Articles, Patient_Articles, the previous-article screens, Articles_Pager, Patient_Pager,
// DentistMoreArticlesActivity and the video screens read. The images and PDFs that the seed links
// to under /library/ are answered each with its own small PNG or PDF made here; other names get 404.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

final class Library {

	/** The article keys the list screens read. */
	static final String[] ARTICLE_KEYS = { "article_name", "article_desc", "article_image", "articles_pdf" };
	/** The image keys of an article page, in order; unused ones are "". */
	static final String[] IMAGE_KEYS = { "articles_images", "articles_images2", "articles_images3", "articles_images4" };

	private final Backend b;
	private final JSONObject library;
	/** The /library/ paths that the seed names. */
	private final Set<String> files = new HashSet<String>();

	Library(Backend b, State s) {
		this.b = b;
		JSONObject l = s.seed.optJSONObject("library");
		library = l != null ? l : new JSONObject();
		named(s.seed);
	}

	/** Adds the /library/ paths that the seed value names, at any depth. */
	void named(Object o) {
		if (o instanceof JSONObject) {
			for (Iterator<String> k = ((JSONObject) o).keys(); k.hasNext();) {
				named(((JSONObject) o).opt(k.next()));
			}
		} else if (o instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) o).length(); i++) {
				named(((JSONArray) o).opt(i));
			}
		} else if (o instanceof String && ((String) o).contains("/library/")) {
			files.add(((String) o).substring(((String) o).indexOf("/library/")));
		}
	}

	void register() {
		b.add("get_articles.php", this::articles);
		b.add("get_previous_articles.php", this::previousArticles);
		b.add("get_sub_articles.php", this::subArticles);
		b.add("get_more_articles.php", this::moreArticles);
		b.add("videos.php", this::videos);
		b.serve("/library/", this::file);
	}

	// the seed entries of a list for the type ("doctor" or "patient"), newest (highest id) first
	List<JSONObject> forType(String list, String type) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray a = library.optJSONArray(list);
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject e = a.optJSONObject(i);
			String to = e.optString("type", "all");
			if (to.equals("all") || to.equalsIgnoreCase(type)) {
				out.add(e);
			}
		}
		out.sort((x, y) -> y.optInt("id") - x.optInt("id"));
		return out;
	}

	JSONObject articleList(List<JSONObject> list) throws Exception {
		if (list.isEmpty()) {
			return msg("No articles");
		}
		JSONArray data = new JSONArray();
		for (JSONObject e : list) {
			JSONObject a = obj("id", e.optInt("id"));
			for (String k : ARTICLE_KEYS) {
				a.put(k, e.optString(k));
			}
			data.put(a);
		}
		return obj("msg", "success", "data", data);
	}

	// ?type=: the newest articles ("latest" of them)
	JSONObject articles(Map<String, String> p) throws Exception {
		List<JSONObject> list = forType("articles", get(p, "type"));
		return articleList(list.subList(0, Math.min(list.size(), library.optInt("latest", 3))));
	}

	// ?type=&id=N: the articles older than article N
	JSONObject previousArticles(Map<String, String> p) throws Exception {
		int before = Integer.parseInt(get(p, "id"));
		List<JSONObject> list = forType("articles", get(p, "type"));
		list.removeIf(e -> e.optInt("id") >= before);
		return articleList(list);
	}

	// ?type=
	JSONObject moreArticles(Map<String, String> p) throws Exception {
		return articleList(forType("more_articles", get(p, "type")));
	}

	// ?article_id=N: one item per page of the article, with up to four images
	JSONObject subArticles(Map<String, String> p) throws Exception {
		String id = get(p, "article_id");
		for (String list : new String[] { "articles", "more_articles" }) {
			JSONArray a = library.optJSONArray(list);
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject e = a.getJSONObject(i);
				JSONArray pages = e.optJSONArray("pages");
				if (!String.valueOf(e.optInt("id")).equals(id) || pages == null || pages.length() == 0) {
					continue;
				}
				JSONArray data = new JSONArray();
				for (int n = 0; n < pages.length(); n++) {
					JSONObject page = pages.getJSONObject(n);
					JSONArray images = page.optJSONArray("images");
					JSONObject item = obj("id", id + "-" + (n + 1), "article_name", e.optString("article_name"),
							"article_desc", page.optString("article_desc"));
					for (int k = 0; k < IMAGE_KEYS.length; k++) {
						item.put(IMAGE_KEYS[k], images != null ? images.optString(k, "") : "");
					}
					data.put(item);
				}
				return obj("msg", "success", "data", data);
			}
		}
		return msg("no data");
	}

	// ?type=
	JSONObject videos(Map<String, String> p) throws Exception {
		JSONArray data = new JSONArray();
		for (JSONObject v : forType("videos", get(p, "type"))) {
			data.put(obj("title", v.optString("title"), "images", v.optString("images"), "mp4_link", v.optString("mp4_link")));
		}
		return data.length() == 0 ? msg("No videos") : obj("msg", "success", "data", data);
	}

	// /library/<name>.png or .pdf named in the seed: a small image or document standing in for that file
	void file(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath();
		byte[] out;
		String type;
		if (files.contains(name) && name.endsWith(".png")) {
			BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			g.setColor(new Color(name.hashCode() & 0xFFFFFF));
			g.fillRect(0, 0, 8, 8);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			out = png.toByteArray();
			type = "image/png";
		} else if (files.contains(name) && name.endsWith(".pdf")) {
			out = ("%PDF-1.4\n% " + name + "\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\n"
					+ "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
			type = "application/pdf";
		} else {
			out = "Not found".getBytes(StandardCharsets.UTF_8);
			type = null;
		}
		ex.getResponseHeaders().set("Content-Type", type != null ? type : "text/plain");
		ex.sendResponseHeaders(type != null ? 200 : 404, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
