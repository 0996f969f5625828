package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's data-logger servlet: takes the usage logs that DataLogger uploads
 * (POST, Basic auth, the encrypted zipped datalog.xml as body) and keeps each body in memory, in
 * the order received, for tests to read. BackendServer mounts it.
 */
public class DataLoggerHandler implements HttpHandler {

    public static final List<byte[]> uploads = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        boolean accepted = "POST".equals(exchange.getRequestMethod())
                && exchange.getRequestHeaders().getFirst("Authorization") != null;
        if (accepted) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            uploads.add(body.toByteArray());
        }
        exchange.sendResponseHeaders(accepted ? 200 : 401, -1);
        exchange.close();
    }
}
