/*
 * Part of the backend stand-in (not the real server): the SOAP 1.1 services under
 * /ws/{service updater id}. A request's operation is the local name of the Body's first element;
 * its parameters are read by local name. The answer is {operation}Response in the request's
 * namespace with unqualified children named as the app's models read them, or a SOAP fault whose
 * detail holds <serviceFault><{exception id}><message/></...></serviceFault> (ids such as
 * CouponNotFoundException, InvalidInputException). Every operation but
 * the sign-in ones needs Basic credentials that this server handed out (else HTTP 401).
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SoapService implements HttpHandler {

    private static final Set<String> SIGN_IN = new HashSet<>(Arrays.asList(
            "registerMobileApplicationForAnonymousUser", "registerMobileApplicationForRegisteredUser",
            "registerMobileDeviceForRegisteredUser", "getMobileDevicesForRegisteredUser",
            "checkMobileApplicationRegistrationLogin", "registerUser"));

    /** Handed-out credentials: user name to password. */
    private final Map<String, String> credentials = new ConcurrentHashMap<>();
    /** Devices registered per portal user name: "id|name|serial number". */
    private final Map<String, List<String>> devices = new ConcurrentHashMap<>();
    /** The user element each registerUser sent, per user name. */
    private final Map<String, Element> users = new ConcurrentHashMap<>();
    /** "user|kind|id" of coupons and gift certificates seen, and of receipts made invisible. */
    private final Set<String> marks = ConcurrentHashMap.newKeySet();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** Statistics notifications received, as "operation ids... views...". */
    public static final List<String> NOTIFICATIONS = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String op = "";
        String ns = "";
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(ex.getRequestBody());
            Call call = new Call(firstElement(doc.getElementsByTagNameNS("*", "Body").item(0)),
                    user(ex.getRequestHeaders().getFirst("Authorization")));
            op = call.op.getLocalName();
            ns = call.op.getNamespaceURI() == null ? "" : call.op.getNamespaceURI();
            if (call.user == null && !SIGN_IN.contains(op)) {
                reply(ex, 401, fault("NotAuthorizedException", "Unknown or missing credentials", ns));
                return;
            }
            Out out = new Out();
            answer(op, call, out);
            reply(ex, 200, "<ns2:" + op + "Response xmlns:ns2=\"" + Out.escape(ns) + "\">" + out + "</ns2:" + op + "Response>");
        } catch (Fault f) {
            reply(ex, 500, fault(f.id, f.getMessage(), ns));
        } catch (Exception e) {
            reply(ex, 500, fault("ServiceException", op + ": " + e, ns));
        }
    }

    private void answer(String op, Call call, Out out) throws Exception {
        Seed seed = Seed.get();
        switch (op) {
            // sign-in: a plain stand-in that answers with what was sent
            case "registerMobileApplicationForAnonymousUser": {
                int id = ids.incrementAndGet();
                registration(out, "AN" + id, hash(call.text("serialNumber") + id), id, id);
                break;
            }
            case "registerMobileApplicationForRegisteredUser": {
                String user = call.required("portalUsername");
                registration(out, user, hash(user + ':' + call.required("portalPassword")),
                        Integer.parseInt(call.required("mobileDeviceId")), user.hashCode() & 0xffffff);
                break;
            }
            case "getMobileDevicesForRegisteredUser":
                for (String d : devicesOf(call.required("portalUsername"))) {
                    String[] f = d.split("\\|", -1);
                    out.open("mobileDevice").el("id", f[0]).el("name", f[1]).el("serialNumber", f[2]).close("mobileDevice");
                }
                break;
            case "registerMobileDeviceForRegisteredUser": {
                int id = ids.incrementAndGet();
                devicesOf(call.required("portalUsername")).add(id + "|" + call.text("model") + "|" + call.text("serialNumber"));
                out.open("mobileDeviceRegistrationResponse").el("mobileDeviceId", id).close("mobileDeviceRegistrationResponse");
                break;
            }
            case "registerUser": {
                String email = call.required("email");
                String pass = hash(email + ':' + call.text("password"));
                credentials.put(email, pass);
                users.put(email, (Element) call.op.getElementsByTagNameNS("*", "user").item(0));
                int id = ids.incrementAndGet();
                String link = call.text("activationLink");
                if (link != null) {
                    BackendServer.ACTIVATION_MAILS.put(email, link.replace("[accessCode]", hash(email + id).substring(0, 8)));
                }
                out.open("registrationResponse").open("mobileRegistration").el("u", email).el("p", pass)
                        .el("id", id).el("userId", email.hashCode() & 0xffffff).close("mobileRegistration").close("registrationResponse");
                break;
            }
            case "checkMobileApplicationRegistrationLogin":
            case "notifyPostLogin":
                break;
            case "getVPRegistrationOptions":
                out.open("options");
                if (users.containsKey(call.user)) {
                    out.copy(users.get(call.user), "user");
                }
                out.close("options");
                break;
            // shops
            case "getSubscribedRetailerCountries":
                for (Element c : seed.all("retailerCountry")) {
                    out.copy(c, "retailerCountry");
                }
                break;
            case "findRetailerShopsByCoordinate":
            case "findRetailerShopsByCoordinateMultipleCountries":
            case "findRetailerShops":
            case "findRetailerShopsMultipleCountries":
                findShops(call, out);
                break;
            case "getRetailerShopsById":
                for (String id : call.texts("retailerShopId")) {
                    Element shop = seed.byId("shop", id);
                    if (shop != null) {
                        out.copy(shop, "retailerShop");
                    }
                }
                break;
            // offers
            case "getAppBanners":
            case "getRetailerTeasers": {
                List<Element> list = inCountry(call, op.equals("getAppBanners") ? "banner" : "teaser");
                list.sort(Comparator.comparing(e -> Integer.valueOf(Seed.text(e, "sortId").isEmpty() ? "0" : Seed.text(e, "sortId"))));
                for (Element e : list) {
                    out.copy(e, e.getTagName());
                }
                break;
            }
            case "getAllRetailerFlyers":
                for (Element e : inCountry(call, "flyer")) {
                    out.copy(e, "flyer");
                }
                break;
            case "getOffer":
                out.copy(found(seed.byId("offer", call.required("retailerOfferId")), "offer"), "offer");
                break;
            case "downloadO":
                for (Element e : page(after(inCountry(call, "offer"), call.text("loid")), null, call.text("lim"))) {
                    out.copy(e, "offer");
                }
                break;
            // news
            case "getNewsletters":
                for (Element e : page(inCountry(call, "newsletter"), call.text("offset"), call.text("limit"))) {
                    Element info = (Element) e.cloneNode(true);
                    info.removeChild(info.getElementsByTagName("elements").item(0));
                    out.copy(info, "newsletter");
                }
                break;
            case "getNewsletter": {
                String xml = new Out().copy(found(seed.byId("newsletter", call.required("id")), "newsletter"), "newsletter").toString();
                if ("true".equals(call.text("excludeHTML"))) {
                    xml = xml.replaceAll("&lt;/?[a-zA-Z][^&]*&gt;", "");
                }
                out.raw(xml);
                break;
            }
            // coupons and gift certificates
            case "gAC":
                for (Element e : page(after(inShop(call, "coupon"), call.text("lcid")), null, call.text("lim"))) {
                    loyaltyItem(out, call, e, "coupon", "in");
                }
                break;
            case "getPublicOrQRCodeCoupon":
                loyaltyItem(out, call, found(seed.byId("coupon", call.required("couponId")), "coupon"), "coupon", "in");
                break;
            case "gGCs":
                for (Element e : page(inShop(call, "giftCertificate"), call.text("offset"), call.text("limit"))) {
                    loyaltyItem(out, call, e, "giftCertificate", "new");
                }
                break;
            case "getPublicOrQRCodeGiftCertificate":
                loyaltyItem(out, call, found(seed.byId("giftCertificate", call.required("giftCertificateId")), "giftCertificate"),
                        "giftCertificate", "new");
                break;
            // receipts
            case "getAllReceipts": {
                List<Element> visible = new ArrayList<>();
                for (Element e : seed.all("receipt")) {
                    if (!marks.contains(call.user + "|receipt|" + Seed.text(e, "id"))) {
                        visible.add(e);
                    }
                }
                visible.sort(Comparator.comparing(e -> -Seed.days((Element) e.getElementsByTagName("dateAndTime").item(0))));
                out.open("receipts");
                for (Element e : page(visible, call.text("offset"), call.text("limit"))) {
                    out.copy(e, "receipt");
                }
                out.close("receipts");
                break;
            }
            case "getFormattedReceipt":
                out.copy(receipt(call), "formattedReceipt");
                break;
            case "makeReceiptInvisible":
                marks.add(call.user + "|receipt|" + Seed.text(receipt(call), "id"));
                break;
            // payment, self-scan, push
            case "requestShoppingToken": {
                String shop = Seed.text(found(seed.byId("shop", call.required("retailerShopId")), "shop"), "id");
                out.open("shoppingToken").el("created", Out.date(0)).el("validTill", Out.date(15 * 60000L))
                        .el("token", hash(call.user + '|' + shop + '|' + ids.incrementAndGet()).substring(0, 20)).close("shoppingToken");
                break;
            }
            case "getSelfScanningInfo": {
                boolean enabled = false;
                for (Element shop : inCountry(call, "shop")) {
                    enabled |= hasCapabilities(shop, Collections.singletonList("SELFSCAN_ACTIVE"));
                }
                out.open("selfScanningInfoResponse").el("enabled", enabled)
                        .el("trustLevel", call.user.startsWith("AN") ? 0 : 2)
                        .close("selfScanningInfoResponse");
                break;
            }
            case "enablePushNotification":
                pushTokens.put(call.user, call.required("deviceToken"));
                break;
            case "disablePushNotification":
                pushTokens.remove(call.user);
                break;
            // product lookup
            case "getProductInfo": {
                String ean = call.required("ean");
                if (!validEan(ean)) {
                    throw new Fault("InvalidInputException", "Not a valid EAN: " + ean);
                }
                out.open("productInfo").open("products");
                String status = "NOT_FOUND";
                for (Element p : seed.all("product")) {
                    if (p.getAttribute("ean").equals(ean)) {
                        out.copy(p, "product");
                        status = "SUCCESSFUL";
                    }
                }
                out.close("products").el("status", status).close("productInfo");
                break;
            }
            case "findObjectByQRCode": {
                String code = call.required("qrCode");
                if (!code.matches("https?://.+")) {
                    throw new Fault("QrCodeNotFoundException", "No object for this QR code");
                }
                out.open("qrCodeObjectResult").el("objectType", code.startsWith(BackendServer.BASE_URL) ? "URL_INTERN" : "URL_EXTERN")
                        .el("content", code).close("qrCodeObjectResult");
                break;
            }
            default:
                if (!op.startsWith("notify") && !op.startsWith("shop") && !op.endsWith("Stats")) {
                    throw new Fault("ServiceException", "The backend stand-in does not offer " + op);
                }
                // statistics: recorded; coupons and gift certificates told of count as seen
                StringBuilder note = new StringBuilder(op);
                for (String kind : new String[]{"coupon", "giftCertificate"}) {
                    for (String id : call.texts(kind + "Id")) {
                        marks.add(call.user + '|' + kind + '|' + id);
                        note.append(' ').append(id);
                    }
                }
                for (String view : call.texts("view")) {
                    note.append(' ').append(view);
                }
                NOTIFICATIONS.add(note.toString());
        }
    }

    private void registration(Out out, String user, String pass, int registrationId, int userId) {
        credentials.put(user, pass);
        out.open("registrationResponse").el("username", user).el("password", pass)
                .el("registrationId", registrationId).el("userId", userId).close("registrationResponse");
    }

    private List<String> devicesOf(String user) {
        return devices.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>());
    }

    /** The push token the user registered (enablePushNotification), else null. */
    String pushToken(String user) {
        return pushTokens.get(user);
    }

    /** A coupon or gift certificate with its "new" flag, true until the user was told of it. */
    private void loyaltyItem(Out out, Call call, Element e, String kind, String newFlag) {
        out.open(kind).children(e).el(newFlag, !marks.contains(call.user + '|' + kind + '|' + Seed.text(e, "id"))).close(kind);
    }

    private Element receipt(Call call) throws Fault {
        String id = call.required("receiptId");
        Element e = Seed.get().byId("receipt", id);
        return found(marks.contains(call.user + "|receipt|" + id) ? null : e, "receipt");
    }

    /**
     * Shops of the asked countries that hold every asked metatag as a capability and belong to an
     * asked store group; by coordinate nearest first with their distance in km, else those whose
     * zip code starts with, or whose place, name or street contains, the search text.
     */
    private void findShops(Call call, Out out) {
        List<String> tags = call.texts("metatag");
        List<String> groups = call.texts("storegroup");
        String lat = call.text("latitude");
        String lon = call.text("longitude");
        String search = call.text("zipOrPlace");
        List<Element> shops = new ArrayList<>();
        final Map<Element, Double> distance = new java.util.HashMap<>();
        for (Element shop : inCountry(call, "shop")) {
            if (!hasCapabilities(shop, tags) || !groups.isEmpty() && !groups.contains(Seed.text(shop, "retailerShopGroup"))) {
                continue;
            }
            if (lat != null && lon != null) {
                distance.put(shop, km(Double.parseDouble(lat), Double.parseDouble(lon),
                        Double.parseDouble(Seed.text(shop, "latitude")), Double.parseDouble(Seed.text(shop, "longitude"))));
            } else if (search != null && !matches(shop, search.toLowerCase())) {
                continue;
            }
            shops.add(shop);
        }
        shops.sort(lat != null && lon != null ? Comparator.comparing(distance::get)
                : Comparator.comparing((Element s) -> Seed.text(s, "zipCode")));
        for (Element shop : page(shops, call.text("offset"), call.text("limit"))) {
            out.open("retailerShop").children(shop);
            if (distance.containsKey(shop)) {
                out.el("distance", Math.round(distance.get(shop) * 1000) / 1000.0);
            }
            out.close("retailerShop");
        }
    }

    private static boolean matches(Element shop, String search) {
        return Seed.text(shop, "zipCode").toLowerCase().startsWith(search)
                || Seed.text(shop, "location").toLowerCase().contains(search)
                || Seed.text(shop, "name").toLowerCase().contains(search)
                || Seed.text(shop, "street").toLowerCase().contains(search);
    }

    private static boolean hasCapabilities(Element shop, List<String> names) {
        Set<String> held = new HashSet<>();
        NodeList caps = shop.getElementsByTagName("capability");
        for (int i = 0; i < caps.getLength(); i++) {
            held.add(Seed.text((Element) caps.item(i), "name"));
        }
        return held.containsAll(names);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The seed elements of one kind valid now and of the asked countries (countryAlpha2 or
     * retailerCountryId anywhere in the request, or the country of retailerShopId); all countries
     * when the request names none.
     */
    private static List<Element> inCountry(Call call, String tag) {
        Seed seed = Seed.get();
        Set<String> countries = new HashSet<>(call.texts("countryAlpha2"));
        for (String id : call.texts("retailerCountryId")) {
            Element c = seed.byId("retailerCountry", id);
            if (c != null) {
                countries.add(c.getAttribute("country"));
            }
        }
        for (String id : call.texts("retailerShopId")) {
            Element shop = seed.byId("shop", id);
            if (shop != null) {
                countries = Collections.singleton(shop.getAttribute("country"));
            }
        }
        List<Element> list = new ArrayList<>();
        for (Element e : seed.all(tag)) {
            if ((countries.isEmpty() || countries.contains(e.getAttribute("country"))) && Seed.current(e)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * The country's elements (inCountry) that hold the request's current shop among their
     * retailerShopIds, or name no shops.
     */
    private static List<Element> inShop(Call call, String tag) {
        List<Element> list = new ArrayList<>();
        for (Element e : inCountry(call, tag)) {
            NodeList shops = e.getElementsByTagName("retailerShopId");
            boolean held = shops.getLength() == 0;
            for (int i = 0; i < shops.getLength(); i++) {
                held |= shops.item(i).getTextContent().trim().equals(call.text("currentShopId"));
            }
            if (held) {
                list.add(e);
            }
        }
        return list;
    }

    /** The elements whose id is above the last id the client holds. */
    private static List<Element> after(List<Element> list, String lastId) {
        List<Element> rest = new ArrayList<>();
        for (Element e : list) {
            if (lastId == null || Integer.parseInt(Seed.text(e, "id")) > Integer.parseInt(lastId)) {
                rest.add(e);
            }
        }
        return rest;
    }

    /** offset and limit as sent; a missing or non-positive limit means all. */
    static <T> List<T> page(List<T> list, String offset, String limit) {
        int from = Math.min(list.size(), offset == null ? 0 : Math.max(0, Integer.parseInt(offset)));
        int count = limit == null || Integer.parseInt(limit) <= 0 ? list.size() : Integer.parseInt(limit);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    static boolean validEan(String ean) {
        if (!ean.matches("\\d{8}|\\d{12,13}")) {
            return false;
        }
        int sum = 0;
        for (int i = ean.length() - 2, w = 3; i >= 0; i--, w = 4 - w) {
            sum += (ean.charAt(i) - '0') * w;
        }
        return (10 - sum % 10) % 10 == ean.charAt(ean.length() - 1) - '0';
    }

    private static Element found(Element e, String kind) throws Fault {
        if (e == null) {
            throw new Fault(Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "NotFoundException", "No such " + kind);
        }
        return e;
    }

    /** The user of Basic credentials that this server handed out, else null. */
    private String user(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getMimeDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 && pair[1].equals(credentials.get(pair[0])) ? pair[0] : null;
    }

    static String hash(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("empty SOAP body");
    }

    private static String fault(String id, String message, String ns) {
        return "<S:Fault><faultcode>S:Server</faultcode><faultstring>" + Out.escape(message)
                + "</faultstring><detail><ns2:serviceFault xmlns:ns2=\"" + Out.escape(ns) + "\"><" + id + "><message>"
                + Out.escape(message) + "</message></" + id + "></ns2:serviceFault></detail></S:Fault>";
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        BackendServer.send(ex, status, "text/xml; charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>" + body
                + "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    /** One request: its operation element and authenticated user. */
    static final class Call {
        final Element op;
        final String user;

        Call(Element op, String user) {
            this.op = op;
            this.user = user;
        }

        /** Every non-empty, non-nil value of parameters with this local name, at any depth. */
        List<String> texts(String name) {
            List<String> values = new ArrayList<>();
            NodeList l = op.getElementsByTagNameNS("*", name);
            for (int i = 0; i < l.getLength(); i++) {
                String v = l.item(i).getTextContent().trim();
                if (!v.isEmpty()) {
                    values.add(v);
                }
            }
            return values;
        }

        String text(String name) {
            List<String> values = texts(name);
            return values.isEmpty() ? null : values.get(0);
        }

        String required(String name) throws Fault {
            String v = text(name);
            if (v == null) {
                throw new Fault("InvalidInputException", "Missing " + name);
            }
            return v;
        }
    }

    static final class Fault extends Exception {
        final String id;

        Fault(String id, String message) {
            super(message);
            this.id = id;
        }
    }
}
