// Stand-in for the app's server, which can't be had: conversations and the reward balance, in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInServer {

    public static HttpServer start(int port) throws IOException {
        Map<String, List<String>> conversations = new ConcurrentHashMap<>();
        AtomicLong balance = new AtomicLong();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // GET /conversations/<id> answers its messages, a line each; POST adds the body as one
        server.createContext("/conversations/", exchange -> {
            List<String> messages = conversations.computeIfAbsent(exchange.getRequestURI().getPath(), key -> new CopyOnWriteArrayList<>());
            if (exchange.getRequestMethod().equals("POST")) {
                messages.add(read(exchange));
            }
            answer(exchange, String.join("\n", messages));
        });
        // POST /rewards/claim with amount=<n> adds n to the balance and answers the new balance
        server.createContext("/rewards/claim", exchange ->
                answer(exchange, String.valueOf(balance.addAndGet(Long.parseLong(read(exchange).substring(7))))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes());
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        exchange.sendResponseHeaders(200, body.getBytes().length);
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }
}
