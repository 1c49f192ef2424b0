// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// An HTTP server on a free loopback port. It routes each call by its script name (the last path
// segment, e.g. main_login.php, whatever the prefix), reads the parameters from the query and from
// a form or multipart body (the body wins, as in PHP's $_REQUEST) and answers JSON. Codes and
// passwords the real back end would send by SMS or e-mail go to target/backend.log.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Backend {

	/** One PHP script: takes the request parameters, gives the JSON reply. */
	public interface Script {
		JSONObject run(Map<String, String> p) throws Exception;
	}

	public static final Path LOG = Paths.get("target", "backend.log");

	private final HttpServer server;
	private final State state;
	private final Map<String, Script> scripts = new HashMap<String, Script>();

	private Backend() throws IOException {
		state = new State();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		new Accounts(this, state).register();
		new Patients(this, state).register();
		new DentistProfile(this, state).register();
		new Appointments(this, state).register();
		new DentistPatients(this, state).register();
		new Library(this, state).register();
	}

	public static Backend start() {
		try {
			Backend b = new Backend();
			b.server.start();
			System.out.println("backend: listening on " + b.url());
			return b;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public State state() {
		return state;
	}

	/** Adds or replaces the script answering calls to the given file name. */
	public void add(String script, Script s) {
		scripts.put(script, s);
	}

	/** Answers the calls under the path itself, outside the script routing (uploaded files). */
	public void serve(String path, HttpHandler h) {
		server.createContext(path, h);
	}

	/** The last thing sent to `to` (a mobile number or e-mail), e.g. lastSent("code", "9876543210"). */
	public static String lastSent(String what, String to) {
		String key = " " + what + " for " + to + ": ";
		try {
			List<String> lines = Files.readAllLines(LOG, StandardCharsets.UTF_8);
			for (int i = lines.size() - 1; i >= 0; i--) {
				int at = lines.get(i).indexOf(key);
				if (at >= 0) {
					return lines.get(i).substring(at + key.length());
				}
			}
		} catch (IOException e) {
		}
		return null;
	}

	/** The last verification code sent to a mobile number or e-mail address. */
	public static String lastCode(String to) {
		return lastSent("code", to);
	}

	static synchronized void log(String line) {
		System.out.println("backend: " + line);
		try {
			Files.createDirectories(LOG.getParent());
			Files.write(LOG, (line + "\n").getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			System.out.println("backend: cannot write " + LOG + ": " + e);
		}
	}

	/** A JSON object from key/value pairs. */
	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return o;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String script = path.substring(path.lastIndexOf('/') + 1);
		JSONObject reply;
		try {
			Map<String, String> p = params(ex);
			System.out.println("backend: " + ex.getRequestMethod() + " " + script + " " + p.keySet());
			Script s = scripts.get(script);
			if (s == null) {
				log("Unknown script " + script + " " + p.keySet());
				reply = obj("msg", "failure");
			} else {
				synchronized (state) {
					reply = s.run(p);
				}
			}
		} catch (Exception e) {
			log("Error in " + script + ": " + e);
			reply = obj("msg", "failure");
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new LinkedHashMap<String, String>();
		form(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			multipart(body, type, p);
		} else {
			form(new String(body, StandardCharsets.UTF_8), p);
		}
		return p;
	}

	// a=1&b=2; a repeated name keeps its last value, as in PHP
	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			// A name such as ids[] stays a plain key here, so a later one overwrites it, while PHP
			// gathers such names into an array; PHP also turns dots and spaces in incoming names
			// into underscores, which this parser leaves as sent.
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	// the fields of a multipart body; a file part's value is its bytes, one char a byte (ISO-8859-1)
	private static void multipart(byte[] body, String type, Map<String, String> p) {
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			String value = part.substring(head + 4);
			if (value.endsWith("\r\n")) {
				value = value.substring(0, value.length() - 2);
			}
			boolean file = part.substring(0, head).contains("filename=");
			// A file part goes into the same map as the other fields, under its field name with
			// the raw bytes as its value, while PHP keeps uploads out of $_POST and $_REQUEST and
			// gives them in $_FILES as temporary files.
			p.put(key, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}
}
