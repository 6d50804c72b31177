// Stand-in for the app's API server and static file hosts (which can't be had here): a local HTTP
// server on 127.0.0.1 that answers each request path with the file that a data folder holds for it
// (path + ".json", or the path itself where it ends in ".json"), 404 where it holds none, and keeps
// every request it received (with its headers). Set the system property "bbbang.server" to url() to point the app at it.
package apiserver;

import com.sun.net.httpserver.Headers;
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
import java.util.List;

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

    public ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders()));
            }
            File file = fileFor(path);
            byte[] answer = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file == null ? 404 : 200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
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
