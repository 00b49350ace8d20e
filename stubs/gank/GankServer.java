// Stand-in for the gank.io API (unreachable here): GET /api/data/{category}/{count}/{page} answers that page
// of the items of that type in a file of one JSON item a line. The app reaches it as its HTTP proxy.
package gank;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GankServer {

    public static void main(String[] args) throws IOException {
        List<String> items = Files.readAllLines(Paths.get(args[1]), UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/api/data/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring(10).split("/");
            List<String> results = new ArrayList<>();
            for (String item : items) {
                if (item.contains("\"type\":\"" + path[0] + "\"")) {
                    results.add(item);
                }
            }
            int count = Integer.parseInt(path[1]);
            int from = Math.min((Integer.parseInt(path[2]) - 1) * count, results.size());
            results = results.subList(from, Math.min(from + count, results.size()));
            byte[] body = ("{\"error\":false,\"results\":[" + String.join(",", results) + "]}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
