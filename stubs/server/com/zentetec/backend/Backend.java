// Stands in for the app's backend (http://203.0.113.10:8060//protocol_enc and the files it serves):
// the real one cannot be reached, so tests and local runs start this one in-process and point the
// JDK's HTTP proxy at it (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>).
package com.zentetec.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zentetec.tools.AppState;
import com.zentetec.tools.AssetFileReader;
import com.zentetec.tools.ProtocolDecryptor;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POST .../protocol_enc: an encrypted JSON array of one-key objects in, an encrypted JSON object
 * out (see Commands). GET: the APKs, icons and screenshots the seed names, and the ranking files.
 */
public class Backend {
	private static HttpServer server;
	private static File dir;// generated files
	private static final Map<String, File> files = new HashMap<String, File>();// URL path -> file
	private static Commands commands;
	private static JSONObject seed;// the running server's seed: new users are made from it
	private static volatile long clock;// the server's time while stopped; 0 = the real time
	private static volatile boolean streamed;// APKs go out with no length, chunked

	public static JSONObject seed() {
		return seed;
	}

	/** Stops the server's clock (lottery periods) at the given time. */
	public static void setClock(long millis) {
		clock = millis;
	}

	static long now() {
		return clock != 0 ? clock : System.currentTimeMillis();
	}

	/** From now on APKs go out with no length, as from a server that streams them. */
	public static void streamApks() {
		streamed = true;
	}

	/** Starts on 127.0.0.1:port (0 = any free port) with fresh state; returns the port. */
	public static synchronized int start(int port) throws Exception {
		if (server != null) {
			stop();
		}
		if (AppState.appKey == null) {
			AppState.appKey = new SimpleDateFormat("yyyy").format(new Date()) + "@APPKEY@0000@com.zentetec";
		}
		seed = loadSeed();
		clock = 0;
		streamed = false;
		dir = Files.createTempDirectory("backend").toFile();
		commands = new Commands(seed, makeFiles(seed));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", Backend::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
		for (File f : files.values()) {
			f.delete();
		}
		files.clear();
		dir.delete();
	}

	/** Takes every event off the list 60001 serves, as a server with no events running. */
	public static synchronized void clearEvents() throws org.json.JSONException {
		commands.clearEvents();
	}

	/** Puts out a new version of the app: 40001 names it from now on and its URL serves its APK. */
	public static void release(String name, String content) throws Exception {
		JSONObject version = seed.getJSONObject("version");
		synchronized (commands) {
			version.put("name", name).put("content", content);
			apk(version.getString("url"), "com.zentetec", name);
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();// the proxy form carries the full URL
		byte[] out = null;
		try {
			if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/protocol_enc")) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
				JSONArray pairs = new JSONArray(ProtocolDecryptor.decrypt(body));
				JSONObject request = new JSONObject();// the keys come in any order
				for (int i = 0; i < pairs.length(); i++) {
					JSONObject pair = pairs.getJSONObject(i);
					String key = pair.keys().next();
					request.put(key, pair.get(key));
				}
				out = AssetFileReader.encrypt(commands.reply(request).toString()).getBytes(StandardCharsets.US_ASCII);
			} else if ("GET".equals(ex.getRequestMethod()) && path.endsWith("_rank.json")) {
				String name = path.substring(path.lastIndexOf('/') + 1);
				JSONObject ranking = commands.ranking(name);
				if (ranking != null) {
					out = AssetFileReader.encrypt(ranking.toString()).getBytes(StandardCharsets.US_ASCII);
				}
			} else if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
				out = Files.readAllBytes(files.get(path).toPath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			out = null;
		}
		ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : streamed && path.endsWith(".apk") ? 0 : out.length);
		if (out != null && path.endsWith(".apk")) {
			send(ex, out);
		} else if (out != null) {
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	/** An APK comes down in ten parts a little apart, as over a phone's link, so a download takes a moment. */
	private static void send(HttpExchange ex, byte[] out) throws IOException {
		// The pause is fixed rather than set by size or link: a 2,000-byte APK goes in ten
		// 200-byte parts with 100 ms after each, about one second in all, and a 20 MB one takes
		// the same.
		int part = (out.length + 9) / 10;
		for (int i = 0; i < out.length; i += part) {
			ex.getResponseBody().write(out, i, Math.min(part, out.length - i));
			ex.getResponseBody().flush();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}

	/** stubs/server/seed.json, from the classpath if it is there, else from the project folder. */
	private static JSONObject loadSeed() throws IOException, org.json.JSONException {
		InputStream in = Backend.class.getResourceAsStream("/seed.json");
		byte[] text = in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/server/seed.json").toPath());
		return new JSONObject(new String(text, StandardCharsets.UTF_8));
	}

	/**
	 * Makes every file the seed names: an APK per app with its package name (built by aapt), the
	 * new-version APK, and a PNG for every .png URL. Returns app id -> MD5 hex of its APK.
	 */
	private static Map<Integer, String> makeFiles(JSONObject seed) throws Exception {
		Map<Integer, String> md5 = new HashMap<Integer, String>();
		JSONObject lists = seed.getJSONObject("apps");
		for (Iterator<String> cmds = lists.keys(); cmds.hasNext();) {
			JSONArray apps = lists.getJSONArray(cmds.next());
			for (int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				File apk = apk(app.getString("apk"), app.getString("package"), app.getString("version"));
				md5.put(app.getInt("id"), md5(Files.readAllBytes(apk.toPath())));
			}
		}
		JSONObject version = seed.getJSONObject("version");
		apk(version.getString("url"), "com.zentetec", version.getString("name"));
		Matcher png = Pattern.compile("\"(http://[^\"]+\\.png)\"").matcher(seed.toString().replace("\\/", "/"));
		while (png.find()) {
			png(png.group(1));
		}
		return md5;
	}

	private static File apk(String url, String packageName, String versionName) throws Exception {
		File manifest = new File(dir, "AndroidManifest.xml");// aapt wants this name
		Files.write(manifest.toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
				+ packageName + "\" android:versionCode=\"1\" android:versionName=\"" + versionName
				+ "\">\n<application />\n</manifest>\n").getBytes(StandardCharsets.UTF_8));
		File apk = file(url);
		// Unlike an APK a real app server hands out, this one holds only the manifest above, with
		// an empty application and no code, and aapt package leaves it unsigned, so Android will
		// not install it as it stands.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
				.redirectErrorStream(true).start();
		String log = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (aapt.waitFor() != 0) {
			throw new IOException("aapt failed for " + packageName + ": " + log);
		}
		manifest.delete();
		return apk;
	}

	/**
	 * Every icon and screenshot here is a plain 48 by 48 square of one colour, its hue the low
	 * byte of the URL's hash over 255 (a low byte of 51 gives hue 0.2), in place of a real
	 * picture.
	 */
	private static void png(String url) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((url.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
		for (int x = 0; x < 48; x++) {
			for (int y = 0; y < 48; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ImageIO.write(image, "png", file(url));
	}

	/** The file served for a URL of the fake host, registered under the URL's path. */
	private static File file(String url) {
		String path = java.net.URI.create(url).getPath();
		File f = new File(dir, path.replace('/', '_'));
		files.put(path, f);
		return f;
	}

	static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
