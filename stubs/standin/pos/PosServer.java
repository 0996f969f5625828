package standin.pos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the shop's mobile point-of-sale server (the self-scan REST service, XML over HTTP),
 * on localhost:8766. identify.xml opens a session and sets its cookie; each session holds one
 * transaction whose positions come from the seed catalogue (catalogue.csv beside this class).
 * Operations are chosen by the last path segment, so any base path works. Result codes are those
 * of SelfScanConstants; a request id has to rise within a session. A parked transaction can be
 * fetched under its park number until it is parked anew or cancelled. Requests run one at a time
 * on the server's dispatcher thread.
 */
public final class PosServer {

    public static final int PORT = 8766;
    private static final String COOKIE = "MPOSSESSION";

    private static HttpServer server;
    private static final Map<String, Item> catalogue = new HashMap<>();
    private static final Map<String, Transaction> sessions = new HashMap<>();
    private static final Map<String, Transaction> parked = new HashMap<>();
    /** Per session: the last request id taken, and the park number of the transaction it parked. */
    private static final Map<String, Long> requestIds = new HashMap<>();
    private static final Map<String, String> parkedBy = new HashMap<>();
    private static int transactionCount;
    private static int parkCount = 1000;
    /** Bell calls received (id: text), for the cashier. */
    public static final List<String> bellCalls = new ArrayList<>();

    private PosServer() {
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    /** Starts the server once per JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PosServer.class.getResourceAsStream("catalogue.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    Item item = new Item(line.split(";", -1));
                    catalogue.put(item.ean, item);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", PosServer::handle);
        server.start();
    }

    private static final class Item {
        final String ean, name, itemType;
        final BigDecimal price, deposit, max;
        final Integer age;
        final boolean askQuantity;

        Item(String[] f) {
            ean = f[0];
            name = f[1];
            price = new BigDecimal(f[2]);
            deposit = f[3].isEmpty() ? null : new BigDecimal(f[3]);
            itemType = f[4];
            max = new BigDecimal(f[5]);
            age = f[6].isEmpty() ? null : Integer.valueOf(f[6]);
            askQuantity = "1".equals(f[7]);
        }
    }

    private static final class Position {
        final int id, depositId;
        final Item item;
        BigDecimal quantity = BigDecimal.ONE;
        boolean cancelled;

        Position(int id, int depositId, Item item) {
            this.id = id;
            this.depositId = depositId;
            this.item = item;
        }
    }

    private static final class Transaction {
        final String id = String.valueOf(++transactionCount);
        final List<Position> positions = new ArrayList<>();
        int nextId = 1;
        String valuephoneId;

        BigDecimal sum() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Position p : positions) {
                if (!p.cancelled) {
                    sum = sum.add(total(p.item.price, p.quantity));
                    if (p.item.deposit != null) {
                        sum = sum.add(total(p.item.deposit, p.quantity));
                    }
                }
            }
            return sum;
        }

        Position findItem(Item item) {
            for (Position p : positions) {
                if (!p.cancelled && p.item == item) {
                    return p;
                }
            }
            return null;
        }

        Position find(String index) {
            for (Position p : positions) {
                if (!p.cancelled && String.valueOf(p.id).equals(index)) {
                    return p;
                }
            }
            return null;
        }
    }

    private static BigDecimal total(BigDecimal unitPrice, BigDecimal quantity) {
        return unitPrice.multiply(quantity).setScale(2, RoundingMode.HALF_UP);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String op = path.substring(path.lastIndexOf('/') + 1);
        String session = session(exchange.getRequestHeaders().getFirst("Cookie"));
        Transaction tx = sessions.get(session);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Document body = null;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                body = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(exchange)));
            }
        } catch (Exception e) {
            reply(exchange, 400, "");
            return;
        }
        String requestId = text(body, "requestId");
        if (requestId != null && sessions.containsKey(session)) {
            // request ids rise within a session (identify starts them again): a request whose id
            // does not is taken for a stale repeat and refused
            if (Long.parseLong(requestId) <= requestIds.getOrDefault(session, 0L)) {
                String name = op.replace(".xml", "Response");
                reply(exchange, 200, "<" + name + "><result><code>999</code></result></" + name + ">");
                return;
            }
            requestIds.put(session, Long.parseLong(requestId));
        }
        StringBuilder out = new StringBuilder();
        int code = 0;
        switch (op) {
            case "identify.xml":
                session = UUID.randomUUID().toString();
                sessions.put(session, null);
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session);
                op = "identifyResponse";
                break;
            case "registerItem.xml": {
                op = "registerItemResponse";
                Item item = catalogue.get(text(body, "ean"));
                if (!sessions.containsKey(session)) {
                    code = 1311;
                } else if (item == null) {
                    code = 1201;
                } else if (item.max.signum() == 0) {
                    code = 1204;
                } else {
                    if (tx == null) {
                        tx = new Transaction();
                        sessions.put(session, tx);
                    }
                    // the same item registered again is added to its open position
                    Position p = tx.findItem(item);
                    if (p == null) {
                        p = new Position(tx.nextId++, item.deposit == null ? 0 : tx.nextId++, item);
                        tx.positions.add(p);
                    } else {
                        p.quantity = p.quantity.add(BigDecimal.ONE);
                    }
                    if (item.askQuantity) {
                        out.append("<infolist><info name=\"askforquantity\">true</info></infolist>");
                    }
                    out.append("<registrationState>");
                    position(out, "lastPosition", p);
                    out.append("<subtotal><amount>").append(tx.sum()).append("</amount></subtotal></registrationState>");
                }
                break;
            }
            case "changeQuantity.xml": {
                op = "changeQuantityResponse";
                Position p = tx == null ? null : tx.find(text(body, "positionIndex"));
                BigDecimal quantity = new BigDecimal(text(body, "quantity"));
                if (tx == null) {
                    code = 1301;
                } else if (p == null) {
                    code = 1304;
                } else if (quantity.signum() <= 0) {
                    code = 2101;
                } else if (quantity.compareTo(p.item.max) > 0) {
                    code = 2102;
                } else if ("01".equals(p.item.itemType) && quantity.stripTrailingZeros().scale() > 0) {
                    code = 2100;
                } else {
                    p.quantity = quantity;
                    transaction(out, tx);
                }
                break;
            }
            case "cancelPosition.xml": {
                op = "cancelPositionResponse";
                Position p = tx == null ? null : tx.find(text(body, "positionIndex"));
                if (tx == null) {
                    code = 1301;
                } else if (p == null) {
                    code = 1304;
                } else {
                    p.cancelled = true;
                    transaction(out, tx);
                }
                break;
            }
            case "cancelTransaction.xml":
                op = "cancelTransactionResponse";
                // without an open transaction, the one this session parked is cancelled
                if (tx == null) {
                    tx = parked.get(parkedBy.remove(session));
                }
                if (tx == null) {
                    code = 1301;
                } else {
                    parked.values().remove(tx);
                    sessions.put(session, null);
                }
                break;
            case "subtotal.xml":
            case "getTransaction.xml":
                op = op.equals("subtotal.xml") ? "subtotalResponse" : "getTransactionResponse";
                if (tx == null) {
                    code = 1301;
                } else {
                    transaction(out, tx);
                }
                break;
            case "parkTransaction.xml": {
                op = "parkTransactionResponse";
                String number = text(body, "parkNumber");
                if (tx == null || tx.sum().signum() == 0) {
                    code = 1301;
                } else if (number != null && parked.containsKey(number)) {
                    code = 1314;
                } else {
                    if (number == null) {
                        do {
                            number = String.valueOf(++parkCount);
                        } while (parked.containsKey(number));
                    }
                    parked.values().remove(tx);
                    parked.put(number, tx);
                    parkedBy.put(session, number);
                    sessions.put(session, null);
                    out.append("<parkNumber>").append(number).append("</parkNumber>");
                }
                break;
            }
            case "fetchTransaction.xml": {
                op = "fetchTransactionResponse";
                Transaction fetched = parked.get(String.valueOf(text(body, "parkingNumber")));
                if (!sessions.containsKey(session)) {
                    code = 1311;
                } else if (fetched == null) {
                    code = 1315;
                } else {
                    // it stays parked (fetchable again) until it is parked anew or cancelled
                    sessions.put(session, fetched);
                    transaction(out, fetched);
                }
                break;
            }
            case "storeValuephoneID.xml":
                op = "StoreValuephoneIDResponse";
                if (tx == null) {
                    code = 1301;
                } else {
                    tx.valuephoneId = text(body, "valuephoneID");
                }
                break;
            case "analyzeBarcode.xml":
                op = "analyzeBarcodeResponse";
                if (catalogue.containsKey(query.get("barcode"))) {
                    out.append("<barcodeContent><contentType>ITEM</contentType></barcodeContent>");
                } else {
                    code = 1201;
                }
                break;
            case "ringBell.xml":
                op = "bellServiceResponse";
                boolean known = sessions.containsKey(session);
                if (known) {
                    bellCalls.add(query.get("id") + ": " + query.get("text"));
                }
                out.append("<statusCode>").append(known ? 200 : 403).append("</statusCode>");
                break;
            default:
                reply(exchange, 404, "");
                return;
        }
        reply(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + op + "><result><code>" + code
                + "</code></result>" + (code == 0 ? out : "") + "</" + op + ">");
    }

    private static void transaction(StringBuilder out, Transaction tx) {
        BigDecimal sum = tx.sum();
        out.append("<transaction><bonNumber>").append(tx.id).append("</bonNumber><deduction>0</deduction><id>")
                .append(tx.id).append("</id>");
        for (Position p : tx.positions) {
            position(out, "position", p);
        }
        out.append("<sum>").append(sum).append("</sum><sumAfterDeduction>").append(sum)
                .append("</sumAfterDeduction></transaction>");
    }

    private static void position(StringBuilder out, String tag, Position p) {
        Item item = p.item;
        line(out, tag, p.id, item.ean, item.name, item.price, p.quantity, item.itemType, p.cancelled);
        if (item.deposit != null) {
            line(out, "position", p.depositId, item.ean, "Deposit", item.deposit, p.quantity, "01", p.cancelled);
            out.append("</position>");
        }
        if (item.age != null) {
            out.append("<age>").append(item.age).append("</age>");
        }
        out.append("</").append(tag).append('>');
    }

    /** Opens a position element and writes its fields up to stornotyp. */
    private static void line(StringBuilder out, String tag, int id, String ean, String text, BigDecimal unitPrice,
                             BigDecimal quantity, String itemType, boolean cancelled) {
        BigDecimal total = total(unitPrice, quantity);
        out.append('<').append(tag).append("><id>").append(id).append("</id><itemId>").append(ean)
                .append("</itemId><ean>").append(ean).append("</ean><bontext>").append(text.replace("&", "&amp;").replace("<", "&lt;"))
                .append("</bontext><unitPrice>").append(unitPrice).append("</unitPrice><quantity>")
                .append(quantity).append("</quantity><totalPrice>").append(total)
                .append("</totalPrice><deduction>0</deduction><totalPriceAfterDeduction>").append(total)
                .append("</totalPriceAfterDeduction><itemType>").append(itemType).append("</itemType><stornotyp>")
                .append(cancelled ? 1 : 0).append("</stornotyp>");
    }

    private static String text(Document doc, String name) {
        NodeList nodes = doc == null ? null : doc.getElementsByTagNameNS("*", name);
        return nodes == null || nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static String session(String cookie) {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith(COOKIE + "=")) {
                    return part.trim().substring(COOKIE.length() + 1);
                }
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
