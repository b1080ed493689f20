// Stand-in for the book's server (not to be had here): an HTTP server on 127.0.0.1 that answers the
// app's form posts from the chapters and sections in stubs/book.json. A post to .../category lists
// the chapters; any other address lists the sections of the chapter whose one-based id is "pid".
package bookserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookServer {
    /** Starts the server on a free port and returns its address. */
    public static String start() throws IOException, JSONException {
        final JSONArray chapters = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/book.json")), "UTF-8"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
            }
            JSONArray list = new JSONArray();
            byte[] body;
            try {
                if (exchange.getRequestURI().getPath().endsWith("/category")) {
                    for (int i = 0; i < chapters.length(); i++) {
                        list.put(new JSONObject().put("cat_id", i + 1).put("cat_name", chapters.getJSONObject(i).getString("name")));
                    }
                } else {
                    int pid = Integer.parseInt(form.get("pid"));
                    JSONArray sections = chapters.getJSONObject(pid - 1).getJSONArray("sections");
                    for (int i = 0; i < sections.length(); i++) {
                        JSONObject section = sections.getJSONObject(i);
                        list.put(new JSONObject().put("p_id", pid).put("c_name", section.getString("name")).put("c_desc", section.getString("desc")));
                    }
                }
                body = new JSONObject().put("app_list", list).toString().getBytes("UTF-8");
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
