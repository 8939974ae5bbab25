// Stand-in for the servers the app talks to, which can't be reached here: the prayer backend
// (/prayerbackend/api/: the prayer requests board, the cloud, the price and the purchases), the
// readings list (/readings.json) and the calendar site's day pages (/Days/YYYYMMDD.html).
// The app reaches it through the HTTP proxy setting (http.proxyHost / http.proxyPort); the backend,
// which the app asks over HTTPS, through the HTTPS proxy setting (https.proxyHost / https.proxyPort):
// a tunnel (CONNECT) to its HTTPS side, whose certificate is the key store it is given.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final int price;
    private final Path readings;
    private final Path days;
    private final Gson gson = new Gson();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, String> cloud = new HashMap<>();
    public final List<JsonObject> purchases = new ArrayList<>();
    private int nextId = 1;

    public StandInServer(int port, int price, Path readings, Path days, Path keyStore, char[] password)
            throws IOException, GeneralSecurityException {
        this.price = price;
        this.readings = readings;
        this.days = days;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();

        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // the HTTPS proxy port
    public int getTunnelPort() {
        return tunnel.getLocalPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        https.stop(0);
        tunnel.close();
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    // each CONNECT is answered, then its bytes go both ways between the client and the HTTPS side
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                for (int last4 = 0, b; last4 != 0x0d0a0d0a; last4 = (last4 << 8) | b) { // up to the empty line
                    if ((b = in.read()) < 0) throw new IOException("tunnel request cut short");
                }
                // The host named in the CONNECT request is never used: every tunnel leads to this
                // server's HTTPS side, unlike a real proxy, which connects to the host asked for.
                Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                daemon(() -> pipe(client, server));
                daemon(() -> pipe(server, client));
            } catch (IOException e) {
                // the tunnel was closed, or one client gave up
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // one side has gone
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // The Host header is never read, so this answers the same way whichever host the request
        // was meant for.
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String api = "/prayerbackend/api/";
        try {
            if (path.equals("/readings.json")) {
                answer(exchange, 200, Files.readString(readings));
            } else if (path.matches("/Days/\\d{8}\\.html") && Files.exists(days.resolve(path.substring(6)))) {
                answer(exchange, 200, Files.readString(days.resolve(path.substring(6))));
            } else if (path.startsWith(api) && exchange instanceof HttpsExchange) { // the backend speaks HTTPS only
                handleApi(exchange, path.substring(api.length()), query);
            } else {
                answer(exchange, 404, "");
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, "");
        }
    }

    private void handleApi(HttpExchange exchange, String method, Map<String, String> q) throws IOException {
        switch (method) {
            case "showData":
                break;
            case "postData": {
                JsonObject m = new JsonObject();
                m.addProperty("name", q.get("name"));
                m.addProperty("message", q.get("data"));
                m.addProperty("date", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
                m.addProperty("votes", 0);
                m.addProperty("id", nextId++);
                m.addProperty("sender_type", Integer.parseInt(q.get("sender_type")));
                m.addProperty("gmail", q.get("gmail"));
                messages.add(0, m);
                break;
            }
            case "editData": {
                JsonObject m = findOwn(q.get("id"), q.get("gmail"));
                m.addProperty("message", q.get("data"));
                m.addProperty("name", q.get("name"));
                break;
            }
            case "removeData":
                messages.remove(findOwn(q.get("id"), q.get("gmail")));
                break;
            case "performVote": {
                JsonObject m = find(q.get("id"));
                m.addProperty("votes", m.get("votes").getAsInt() + 1);
                break;
            }
            case "saveToCloud":
                cloud.put(q.get("gmail"), q.get("data"));
                answer(exchange, 200, "\"ok\"");
                return;
            case "retrieveFromCloud":
                answer(exchange, cloud.containsKey(q.get("gmail")) ? 200 : 404, cloud.getOrDefault(q.get("gmail"), ""));
                return;
            case "getPrice":
                answer(exchange, 200, "{\"price\":" + price + "}");
                return;
            case "registerPurchase":
                purchases.add(gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class));
                answer(exchange, 200, "\"ok\"");
                return;
            case "retrievePurchase": // the licence check: no purchase is ever confirmed here
                answer(exchange, 403, "");
                return;
            default:
                answer(exchange, 404, "");
                return;
        }
        JsonObject response = new JsonObject();
        response.add("messages", gson.toJsonTree(messages));
        answer(exchange, 200, response.toString());
    }

    private JsonObject find(String id) {
        for (JsonObject m : messages) {
            if (m.get("id").getAsString().equals(id)) return m;
        }
        throw new IllegalArgumentException("no message " + id);
    }

    private JsonObject findOwn(String id, String gmail) {
        JsonObject m = find(id);
        if (!m.get("gmail").getAsString().equals(gmail)) throw new IllegalArgumentException("not the author");
        return m;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
