package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the recommendations server, which can't be had here. It runs with java alone:
 * java stubs/stubserver/RecommendedServer.java stubs/recommended.json [port, default 8089]
 * GET /recommended?app_code=…&android_id=… answers the data file's recommendations
 * ({"App_Version": …, "RecomendedApps": [{name, icon, icon2, icon3, link, type}, …]}), and 400
 * when app_code is missing. It listens on loopback only.
 */
public class RecommendedServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(port, args[0]);
        System.out.println("Recommendations server on http://localhost:" + port + "/recommended");
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        final byte[] recommendations = Files.readAllBytes(Paths.get(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/recommended", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = recommendations;
                int status = 200;
                if (!hasAppCode(exchange.getRequestURI().getRawQuery())) {
                    status = 400;
                    body = "{\"error\": \"app_code is missing\"}".getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static boolean hasAppCode(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("app_code=") && pair.length() > "app_code=".length()) {
                return true;
            }
        }
        return false;
    }
}
