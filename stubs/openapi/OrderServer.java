/*
 * A stand-in for the platform's order servers (openapi and oapi), which can't be reached here.
 * It checks each request's sign as OrderNetWork makes it, hands out codes and tokens, and creates
 * orders only for those it issued. Start: java stubs/openapi/OrderServer.java PORT
 */
package openapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class OrderServer {

    private final Map<String, String> codes = new HashMap<>();  // code -> uid
    private final Map<String, String> tokens = new HashMap<>(); // token -> ts
    private long lastOrder;

    public static HttpServer start(int port) throws IOException {
        OrderServer s = new OrderServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/record/v1/record/record_user_to_game", ex -> s.answer(ex, s::code));
        server.createContext("/api/token/v1/index/user_token", ex -> s.answer(ex, s::token));
        server.createContext("/goods/v2/pay/create_order", ex -> s.answer(ex, s::order));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("order server on http://127.0.0.1:" + args[0]);
    }

    private String code(Map<String, String> p) {
        if (!signed(p, "channel_id=" + p.get("channel_id") + "&game_id=" + p.get("game_id")
                + "&time=" + p.get("time") + "&uid=" + p.get("uid") + "YOUR_SIGN_SALT")) {
            return null;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, p.get("uid"));
        return "{\"code\":\"" + code + "\"}";
    }

    private String token(Map<String, String> p) {
        if (!signed(p, "channel_id=" + p.get("channel_id") + "&game_id=" + p.get("game_id")
                + "&time=" + p.get("time") + "YOUR_SIGN_SALT")) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        tokens.put(token, ts);
        return "{\"token\":\"" + token + "\",\"ts\":\"" + ts + "\"}";
    }

    private String order(Map<String, String> p) {
        String uid = codes.get(p.get("code"));
        String ts = tokens.get(p.get("token"));
        if (uid == null || ts == null || !ts.equals(p.get("ts"))
                || !signed(p, "channel_id=" + p.get("channel_id") + "&channel_type=" + p.get("channel_type")
                + "&code=" + p.get("code") + "&game_id=" + p.get("game_id") + "&goods_id=" + p.get("goods_id")
                + "&goods_num=" + p.get("goods_num") + "&token=" + p.get("token") + "&ts=" + ts
                + "&YOUR_ORDER_SIGN_KEY")) {
            return null;
        }
        String order = "ORD" + (++lastOrder);
        System.out.println("order " + order + " goods_id " + p.get("goods_id") + " uid " + uid);
        return "{\"data\":{\"order\":\"" + order + "\"}}";
    }

    private boolean signed(Map<String, String> p, String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)).equals(p.get("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    private void answer(HttpExchange ex, Function<Map<String, String>, String> job) throws IOException {
        String query = "POST".equals(ex.getRequestMethod())
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String data = job.apply(p);
        byte[] body = (data == null ? "{\"code\":1,\"msg\":\"refused\"}" : "{\"code\":0,\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
