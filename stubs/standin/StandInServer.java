// Stand-in for the app's two servers, on this machine (loopback): the GIF web API, which lists the
// GIF files of stubs/gifs as {"data":[{"image_url":…,"image_name":…}]} and serves them, and the ad
// configuration, served from stubs/ads.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StandInServer {
    public static final int PORT = 8089;

    public static HttpServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        File gifs = new File(root, "gifs");
        server.createContext("/gifs", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/gifs") || path.equals("/gifs/")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/gifs/";
                StringBuilder json = new StringBuilder("{\"data\":[");
                File[] files = gifs.listFiles((dir, name) -> name.endsWith(".gif"));
                Arrays.sort(files);
                for (File file : files) {
                    String name = file.getName();
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"image_url\":\"").append(base).append(name)
                            .append("\",\"image_name\":\"").append(name, 0, name.length() - 4).append("\"}");
                }
                send(exchange, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, "image/gif", new File(gifs, new File(path).getName()));
            }
        });
        server.createContext("/ads", exchange -> send(exchange, "application/json", new File(root, "ads.json")));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, File file) throws IOException {
        if (file.isFile()) {
            send(exchange, type, Files.readAllBytes(file.toPath()));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
