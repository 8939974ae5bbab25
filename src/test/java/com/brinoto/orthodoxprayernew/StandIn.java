/*
 * Builds the local test backend once per JVM and reroutes the JVM's network traffic to it. start()
 * writes a readings file with today's date in place of the TODAY marker and copies the day page
 * under the name of the date 13 days back. It then makes a self-signed PKCS12 key store with
 * keytool, which also becomes the JVM trust store, and starts StandInServer. Finally it sets the
 * HTTP proxy to the server's plain port and the HTTPS proxy to its tunnel port; the static field
 * makes later calls return the same server.
 */
package com.brinoto.orthodoxprayernew;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

// Starts the stand-in server of stubs/ with today's readings and day page, and points the app's HTTP and HTTPS at it
public class StandIn {
    /**
     * Passed to the server as the value its price endpoint reports.
     */
    public static final int PRICE = 299;
    private static StandInServer server;

    // a certificate for the backend's host, made here with the JDK's keytool; the app trusts only it
    private static Path keyStore(Path dir, String password) throws Exception {
        Path store = dir.resolve("stand-in.p12");
        // keytool comes from the running JDK's java.home; CN and SAN both carry the host name so
        // HTTPS hostname checks for it pass.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=api-host.example", "-ext", "SAN=dns:api-host.example",
                "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", password).inheritIO().start();
        // waitFor blocks until keytool exits, so the store exists before it is read; a nonzero
        // exit stops start() before any server is built.
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        // The same file is the server's key store and the default trust store, so these properties
        // must be set before the JVM's default SSL context is first built.
        System.setProperty("javax.net.ssl.trustStore", store.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return store;
    }

    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            Path dir = Files.createTempDirectory("stand-in");
            Path readings = dir.resolve("readings.json");
            // Every TODAY becomes today as d.M.yyyy, with no leading zeros on day or month.
            Files.writeString(readings, Files.readString(Paths.get("stubs/data/readings.json"))
                    .replace("TODAY", new SimpleDateFormat("d.M.yyyy").format(new Date())));
            // TodayTask asks for the day page of 13 days back
            String dayPage = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 1123200000L)) + ".html";
            // 1123200000 ms is 13 × 86400000; the eight-digit yyyyMMdd name is the shape the
            // server's /Days/ path check accepts.
            Files.copy(Paths.get("stubs/data/day.html"), dir.resolve(dayPage));
            String password = "stand-in";
            // Port 0 lets the system pick a free port; the temp directory doubles as the folder of
            // day pages.
            server = new StandInServer(0, PRICE, readings, dir, keyStore(dir, password), password.toCharArray());
            // The proxies are set only here, because the real ports are known once the server is
            // running.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
        }
        return server;
    }
}
