/*
 * Stand-in for the app's backend (not the real server): a small in-process HTTP server on
 * localhost:8765 that answers the check-version document, the SOAP services under /ws/, the image
 * servlet under /image, the data-logger servlet under /datalogger and plain pages under /portal and
 * /web. Answers are computed from the request, the in-memory state and seed.xml beside this file.
 */
package standin.backend;

import com.dratarel.wsmodule.core.ServicesConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {

    public static final int PORT = 8765;
    public static final String BASE_URL = "http://localhost:" + PORT;
    private static HttpServer server;
    private static SoapService soap;
    /** The activation link each registerUser would mail, per e-mail address; for tests to read. */
    public static final Map<String, String> ACTIVATION_MAILS = new ConcurrentHashMap<>();

    private BackendServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            s.createContext("/checkver", BackendServer::checkVersion);
            soap = new SoapService();
            s.createContext("/ws/", soap);
            s.createContext("/image", BackendServer::image);
            s.createContext("/portal", BackendServer::portal);
            s.createContext("/web", BackendServer::portal);
            s.createContext("/datalogger", new DataLoggerHandler());
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-standin");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in cannot listen on port " + PORT, e);
        }
    }

    /** The push token the user registered, else null; for tests to read. */
    public static String pushToken(String user) {
        return soap.pushToken(user);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening on " + BASE_URL);
        Thread.currentThread().join();
    }

    /**
     * The service updater document: every web service of ServicesConstant at /ws/{updater id},
     * the image, upload and data-logger servlets and the portal prefix, all on this server. The
     * update level is CRITICAL when the app's version (v) is below the seed's minimum version,
     * else OPTIONAL when it is below the seed's current version.
     */
    static void checkVersion(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI());
        String current = Seed.get().root.getAttribute("currentVersion");
        String version = q.get("v");
        boolean old = version != null && compareVersions(version, current) < 0;
        boolean unsupported = version != null && compareVersions(version, Seed.get().root.getAttribute("minimumVersion")) < 0;
        Out out = new Out().raw("<?xml version=\"1.0\" encoding=\"UTF-8\"?><updateResult>")
                .el("updateLevel", unsupported ? "CRITICAL" : old ? "OPTIONAL" : "NONE")
                .el("portalURLPrefix", BASE_URL + "/portal")
                .raw("<systemServlets>")
                .raw(servlet(ServicesConstant.IMAGE_DOWNLOADER_SERVICE, "/image"))
                .raw(servlet(ServicesConstant.IMAGE_UPLOADER, "/image"))
                .raw(servlet(ServicesConstant.DATA_LOGGER, "/datalogger"))
                .raw("</systemServlets><mobileApplicationWebServices>");
        for (ServicesConstant c : ServicesConstant.values()) {
            if (c == ServicesConstant.PORTAL_URL_PREFIX || c == ServicesConstant.DATA_LOGGER
                    || c == ServicesConstant.IMAGE_UPLOADER || c == ServicesConstant.IMAGE_DOWNLOADER_SERVICE) {
                continue;
            }
            out.raw("<mobileApplicationWebService id=\"" + c.serviceUpdaterId + "\" version=\"1\">")
                    .el("wsEndpoint", BASE_URL + "/ws/" + c.serviceUpdaterId)
                    .raw("</mobileApplicationWebService>");
        }
        out.raw("</mobileApplicationWebServices>").el("currentVersion", current).raw("</updateResult>");
        send(ex, 200, "text/xml; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String servlet(ServicesConstant c, String path) {
        return "<systemServlet id=\"" + c.serviceUpdaterId + "\"><url>" + BASE_URL + path + "</url></systemServlet>";
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }

    /**
     * Image servlet: a PNG of the asked size (w/width, h/height; 64 by default), one solid colour
     * chosen by the image id (id or the last path segment), so different images tell apart.
     */
    static void image(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI());
        String path = ex.getRequestURI().getPath();
        String id = q.containsKey("id") ? q.get("id") : path.substring(path.lastIndexOf('/') + 1);
        int w = size(q.containsKey("w") ? q.get("w") : q.get("width"));
        int h = size(q.containsKey("h") ? q.get("h") : q.get("height"));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static int size(String s) {
        try {
            int v = Integer.parseInt(s);
            return v > 0 && v <= 2048 ? v : 64;
        } catch (NumberFormatException e) {
            return 64;
        }
    }

    /** Portal pages (web views): a plain page naming the page asked for. */
    static void portal(HttpExchange ex) throws IOException {
        String page = Out.escape(ex.getRequestURI().toString());
        send(ex, 200, "text/html; charset=UTF-8",
                ("<html><body><p>" + page + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                try {
                    q.put(eq < 0 ? pair : pair.substring(0, eq),
                            eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
