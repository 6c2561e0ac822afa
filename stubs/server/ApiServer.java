/*
 * Stand-in for the app's API server, which can't be had here. A small working server on the JDK's
 * HttpServer: users by phone, a code per request (its SMS stand-in is the log), tokens, MPINs,
 * balances with a ledger, bids against the games of settings.properties, declared results paying
 * winning bids, withdrawals, transfers, UPI ids, profiles, histories and a chart page, all kept in
 * memory. Start: java stubs/server/ApiServer.java [port] [settings file]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public final class ApiServer {
    static final class User {
        String name, phone, email = "", mpin;
        int points;
        boolean transmitcoins;
        final Map<Integer, String> upi = new HashMap<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
    }

    static final class Bid {
        User user;
        String game, number, date;
        int type, points, won = -1;
    }

    final Properties settings = new Properties();
    final HttpServer http;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final Map<String, List<String>> results = new HashMap<>();
    final Random random = new SecureRandom();

    public ApiServer(int port, Path settingsFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(settingsFile)) {
            settings.load(reader);
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/server/settings.properties"));
        System.out.println("API server on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to this phone, as its SMS would read. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized void setTransmitcoins(String phone, boolean allowed) {
        users.get(phone).transmitcoins = allowed;
    }

    /** Declares a game's result (a panna for starline, a jodi for desawar) and pays its winning bids. */
    public synchronized void declareResult(String game, String number) {
        results.computeIfAbsent(game, g -> new ArrayList<>()).add(number);
        for (Bid bid : bids) {
            if (bid.game.equals(game) && bid.won < 0) {
                String digit = String.valueOf(number.chars().map(c -> c - '0').sum() % 10);
                boolean won = bid.type == 1 ? bid.number.equals(digit)
                        : bid.type == 6 ? bid.number.equals(digit) || bid.number.equals(number) : bid.number.equals(number);
                bid.won = won ? bid.points * rate(bid.type, bid.number) : 0;
                if (won) {
                    entry(bid.user, bid.won, "Won " + bid.number + " on " + gameName(game));
                }
            }
        }
    }

    int rate(int type, String number) {
        long distinct = number.chars().distinct().count();
        String kind = type == 1 ? "singleDigit" : type == 2 ? "jodi"
                : type == 6 ? "halfSangam" : distinct == 3 ? "singlePanna" : distinct == 2 ? "doublePanna" : "triplePanna";
        return Integer.parseInt(settings.getProperty("rate." + kind));
    }

    String[] game(String id) {
        String value = settings.getProperty("game." + id);
        return value == null ? null : value.split("\\|");
    }

    String gameName(String id) {
        return game(id)[1];
    }

    boolean open(String[] game) {
        return LocalTime.now().isBefore(LocalTime.parse(game[2]));
    }

    void entry(User user, int points, String remark) {
        user.points += points;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("points", String.valueOf(points));
        line.put("remark", remark);
        line.put("date", now());
        user.ledger.add(0, line);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return "A code was sent to " + phone;
    }

    Map<String, Object> login(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("username", user.name);
        data.put("email", user.email);
        return data;
    }

    static int number(String text) {
        return text != null && text.matches("\\d{1,9}") ? Integer.parseInt(text) : -1;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        byte[] out;
        String type = "application/json";
        synchronized (this) {
            if (path.startsWith("poster/")) {
                BufferedImage image = new BufferedImage(400, 160, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(new Color[]{Color.ORANGE, Color.CYAN, Color.PINK}[(path.charAt(7) - '0') % 3]);
                graphics.fillRect(0, 0, 400, 160);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                out = png.toByteArray();
                type = "image/png";
            } else if (path.equals("chart") || path.equals("site")) {
                String game = form.getOrDefault("game", "");
                out = ("<html><body><h1>" + (path.equals("site") ? "Results" : "Chart of " + (game(game) == null ? game : gameName(game)))
                        + "</h1><p>" + String.join(" ", path.equals("site") ? List.of(results.toString()) : results.getOrDefault(game, List.of()))
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else {
                out = json(reply(path, form, base)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    Map<String, Object> reply(String path, Map<String, String> form, String base) {
        String phone = form.getOrDefault("phone", ""), code = form.get("otp"), mpin = form.get("mpin");
        User user = tokens.get(form.getOrDefault("token", ""));
        switch (path) {
            case "app_details": {
                Map<String, Object> data = new TreeMap<>();
                settings.stringPropertyNames().stream().filter(k -> k.startsWith("app."))
                        .forEach(k -> data.put(k.substring(4), settings.getProperty(k)));
                for (int i = 1; i <= 3; i++) {
                    data.put("posterImages" + i, base + "poster/" + i + ".png");
                }
                data.put("website", base + "site");
                return ok("App details", data);
            }
            case "register":
                if (form.getOrDefault("name", "").isBlank() || !phone.matches("\\d{10}")) {
                    return fail("Enter your name and a 10-digit phone number");
                }
                if (users.containsKey(phone)) {
                    return fail("This phone number is already registered");
                }
                user = new User();
                user.name = form.get("name");
                user.phone = phone;
                user.transmitcoins = Boolean.parseBoolean(settings.getProperty("transmitcoins"));
                users.put(phone, user);
                entry(user, Integer.parseInt(settings.getProperty("signupBonus")), "Signup bonus");
                return ok(sendCode(phone), null);
            case "send_otp":
                return users.containsKey(phone) ? ok(sendCode(phone), null) : fail("This phone number is not registered");
            case "verify_otp":
            case "reset_mpin":
                if (code == null || !code.equals(codes.get(phone))) {
                    return fail("Wrong code");
                }
                if (path.equals("reset_mpin") && (mpin == null || !mpin.matches("\\d{4}"))) {
                    return fail("The MPIN must be 4 digits");
                }
                codes.remove(phone);
                user = users.get(phone);
                user.mpin = path.equals("reset_mpin") ? mpin : user.mpin;
                return ok("Verified", login(user));
            case "login_mpin":
                user = users.get(phone);
                return user != null && user.mpin != null && user.mpin.equals(mpin) ? ok("Welcome back", login(user)) : fail("Wrong MPIN");
        }
        if (user == null) {
            Map<String, Object> reply = fail("Your session has ended, please sign in again");
            reply.put("code", "505");
            return reply;
        }
        int points = number(form.get("points"));
        switch (path) {
            case "set_mpin":
                if (mpin == null || !mpin.matches("\\d{4}")) {
                    return fail("The MPIN must be 4 digits");
                }
                user.mpin = mpin;
                return ok("MPIN set", login(user));
            case "profile":
                if (form.getOrDefault("name", "").isBlank()) {
                    return fail("Enter your name");
                }
                user.name = form.get("name");
                user.email = form.getOrDefault("email", "");
                return ok("Profile updated", login(user));
            case "upi": {
                int kind = number(form.get("type"));
                if (kind < 1 || kind > 3 || form.getOrDefault("upi", "").isBlank()) {
                    return fail("Enter a UPI id");
                }
                user.upi.put(kind, form.get("upi"));
                return ok("UPI id saved", null);
            }
            case "wallet":
            case "history": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("points", String.valueOf(user.points));
                data.put("transmitcoins", user.transmitcoins);
                data.put("statements", path.equals("wallet") ? user.ledger : history(user, number(form.get("type"))));
                return ok("Wallet", data);
            }
            case "starline_games":
            case "desawar_games": {
                List<Map<String, Object>> games = new ArrayList<>();
                for (String key : settings.stringPropertyNames().stream().sorted().toArray(String[]::new)) {
                    String[] game = key.startsWith("game.") ? game(key.substring(5)) : null;
                    if (game != null && path.startsWith(game[0])) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", key.substring(5));
                        item.put("name", game[1]);
                        item.put("closeTime", game[2]);
                        item.put("play", open(game));
                        games.add(item);
                    }
                }
                Map<String, Object> rates = new LinkedHashMap<>();
                for (String kind : new String[]{"singleDigit", "singlePanna", "doublePanna", "triplePanna"}) {
                    rates.put(kind, "1 : " + settings.getProperty("rate." + kind));
                }
                return ok("Games", Map.of("games", games, "rates", List.of(rates)));
            }
            case "place_bids": {
                String[] game = game(form.getOrDefault("game", ""));
                int kind = number(form.get("type"));
                if (game == null || !open(game)) {
                    return fail("This game is closed");
                }
                List<Bid> placed = new ArrayList<>();
                int total = 0;
                for (String pair : form.getOrDefault("bids", "").split(",")) {
                    String[] parts = pair.split(":");
                    Bid bid = new Bid();
                    bid.user = user;
                    bid.game = form.get("game");
                    bid.type = kind;
                    bid.number = parts[0];
                    bid.points = parts.length == 2 ? number(parts[1]) : -1;
                    bid.date = now();
                    int digits = kind == 1 ? 1 : kind == 2 ? 2 : kind == 3 ? 3 : bid.number.length() == 1 ? 1 : 3;
                    if (!bid.number.matches("\\d{" + digits + "}") || bid.points <= 0) {
                        return fail("Invalid bid " + pair);
                    }
                    total += bid.points;
                    placed.add(bid);
                }
                if (total > user.points) {
                    return fail("Not enough points: you have " + user.points);
                }
                bids.addAll(placed);
                entry(user, -total, placed.size() + " bids on " + game[1]);
                return ok("Bids placed", null);
            }
            case "withdraw": {
                int minimum = Integer.parseInt(settings.getProperty("app.minextractcoins"));
                if (points < minimum || points > user.points) {
                    return fail("Withdraw between " + minimum + " and " + user.points + " points");
                }
                entry(user, -points, "Withdrawal");
                return ok("Withdrawal of " + points + " points requested", null);
            }
            case "transfer": {
                User recipient = users.get(phone);
                if (!user.transmitcoins) {
                    return fail("Transfer is not enabled for your account");
                }
                if (recipient == null || recipient == user || points <= 0 || points > user.points) {
                    return fail("Enter a registered phone number and at most " + user.points + " points");
                }
                entry(user, -points, "Transfer to " + phone);
                entry(recipient, points, "Transfer from " + user.phone);
                return ok(points + " points sent to " + phone, null);
            }
            case "declare_result":
                declareResult(form.getOrDefault("game", ""), form.getOrDefault("number", ""));
                return ok("Result declared", null);
            default:
                return fail("Unknown request " + path);
        }
    }

    /** 300 starline wins, 400 starline bids, 600 desawar wins; newest first. */
    List<Map<String, Object>> history(User user, int type) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Bid bid : bids) {
            String kind = game(bid.game)[0];
            boolean wins = type != 400 && bid.won > 0;
            if (bid.user == user && kind.equals(type == 600 ? "desawar" : "starline") && (type == 400 || wins)) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("points", String.valueOf(wins ? bid.won : bid.points));
                line.put("remark", (wins ? "Won " : "Bid ") + bid.number + " on " + gameName(bid.game));
                line.put("date", bid.date);
                lines.add(line);
            }
        }
        Collections.reverse(lines);
        return lines;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "success");
        reply.put("code", "200");
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> reply = ok(message, null);
        reply.put("status", "failure");
        reply.put("code", "400");
        return reply;
    }

    static String json(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number) {
            return String.valueOf(value);
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return out.length() == 0 ? "{}" : out.append('}').toString();
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                out.append(out.length() == 0 ? "[" : ",").append(json(item));
            }
            return out.length() == 0 ? "[]" : out.append(']').toString();
        }
        out.append('"');
        for (char c : value.toString().toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
