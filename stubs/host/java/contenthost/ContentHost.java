// Stand-in for the app's content host (stubs/): a local server on 127.0.0.1 that answers the app's
// plain-http requests as an http proxy. http.proxyHost/http.proxyPort point HttpURLConnection at it,
// so the addresses in the app stay as they are; "GET http://HOST/PATH" is answered from the file
// stubs/host/files/HOST/PATH (or a text given to serve()), and with 404 where there is none.
package contenthost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContentHost implements AutoCloseable {
    /** Every address asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ContentHost() throws IOException {
        Path root = Paths.get("stubs/host/files").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            requests.add(uri.toString());
            Path file = root.resolve(uri.getHost() + uri.getPath()).normalize();
            byte[] body = served.getOrDefault(uri.toString(), new byte[0]);
            int status = body.length > 0 ? 200 : 404;
            if (status == 404 && file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                status = 200;
            }
            if (status == 200) {
                exchange.getResponseHeaders().add("Content-Type", file.toString().endsWith(".png") ? "image/png" : "application/json");
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Answers the address with this text instead of its file. */
    public void serve(String address, String text) {
        served.put(address, text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
