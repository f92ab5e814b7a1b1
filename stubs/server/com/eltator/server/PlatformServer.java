// Stand-in for the platform (game) server: answers the SDK's paths on a loopback port and keeps
// orders by order_id. Every field comes from the request or a counter; orders stay unpaid until
// a test's own call to markPaid.
package com.eltator.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformServer {
    private final HttpServer http;
    private final AtomicInteger ids = new AtomicInteger();
    public final AtomicInteger answered = new AtomicInteger();
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();

    public PlatformServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void markPaid(String orderId) {
        paid.add(orderId);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(exchange.getRequestURI().getPath().substring(1), request).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
        answered.incrementAndGet();
    }

    private JSONObject answer(String path, JSONObject request) throws Exception {
        String orderId = request.optString("order_id");
        JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok");
        switch (path) {
            case "pay/order":
            case "zft/order":
                int id = ids.incrementAndGet();
                orders.put(orderId, request);
                return reply.put("orderid", "S" + id).put("token_id", "T" + id).put("agent_bill_id", "B" + id)
                        .put("agent_id", request.opt("agent_id")).put("pay_url", url() + "pay/" + id)
                        .put("orderString", "out_trade_no=S" + id + "&total_amount=" + request.opt("price"));
            case "pay/query":
            case "zft/query":
                return paid.contains(orderId) ? reply.put("msg", "order " + orderId + " paid")
                        : reply.put("code", 1001).put("msg", "order " + orderId + " not paid");
            case "login/wx":
                String code = request.getString("code");
                return reply.put("openid", "o_" + code).put("account", "wx_" + code);
            default:
                throw new IllegalArgumentException("unknown path " + path);
        }
    }
}
