package com.brinoto.orthodoxprayernew;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

// Starts the stand-in server of stubs/ with today's readings and day page, and points the app's HTTP at it
public class StandIn {
    public static final int PRICE = 299;
    private static StandInServer server;

    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            Path dir = Files.createTempDirectory("stand-in");
            Path readings = dir.resolve("readings.json");
            Files.writeString(readings, Files.readString(Paths.get("stubs/data/readings.json"))
                    .replace("TODAY", new SimpleDateFormat("d.M.yyyy").format(new Date())));
            // TodayTask asks for the day page of 13 days back
            String dayPage = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 1123200000L)) + ".html";
            Files.copy(Paths.get("stubs/data/day.html"), dir.resolve(dayPage));
            server = new StandInServer(0, PRICE, readings, dir);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }
}
