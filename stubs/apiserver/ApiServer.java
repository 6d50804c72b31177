// Stand-in for the app's API server and static file hosts (which can't be had here): a local HTTP
// server on 127.0.0.1 that answers each request path with the file that a data folder holds for it
// (path + ".json", or the path itself where it ends in ".json"), 404 where it holds none, and keeps
// every request it received (with its headers). Set the system property "bbbang.server" to url() to point the app at it.
// It also stands in for the cloud storage's upload host (Qiniu form upload: a multipart POST to "/" with token, key and
// file): a token it served in a getuploadtoken answer is taken, the file kept as upload/<key> in the data folder.
package apiserver;

import com.qiniu.android.utils.Etag;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** One request as received. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Headers headers;

        Request(String method, String path, String query, String body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();

    public ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] bytes = readAll(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders()));
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (path.isEmpty() && type != null && type.startsWith("multipart/form-data")) {
                upload(exchange, bytes, type.substring(type.indexOf("boundary=") + 9));
                return;
            }
            File file = fileFor(path);
            byte[] answer = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
            Matcher token = Pattern.compile("\"token\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(answer, StandardCharsets.UTF_8));
            if (path.endsWith("getuploadtoken") && token.find()) {
                synchronized (tokens) {
                    tokens.add(token.group(1));
                }
            }
            respond(exchange, file == null ? 404 : 200, answer);
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * The form upload: a token not given answers 401 "token not specified", one this server never
     * served 401 "bad token"; else the file is kept under its key (its hash where no key is given)
     * and the answer is {"key":..,"hash":..}.
     */
    private void upload(HttpExchange exchange, byte[] body, String boundary) throws IOException {
        Map<String, byte[]> fields = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                fields.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : null;
        boolean served;
        synchronized (tokens) {
            served = tokens.contains(token);
        }
        if (!served) {
            String error = token == null ? "token not specified" : "bad token";
            respond(exchange, 401, ("{\"error\":\"" + error + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash = Etag.data(fields.get("file"));
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash;
        File file = new File(dataDir, "upload/" + key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), fields.get("file"));
        respond(exchange, 200, ("{\"key\":\"" + key + "\",\"hash\":\"" + hash + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, byte[] answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private File fileFor(String path) {
        if (path.isEmpty()) {
            return null;
        }
        File file = new File(dataDir, path.endsWith(".json") ? path : path + ".json");
        return file.isFile() ? file : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
