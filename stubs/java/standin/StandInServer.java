/*
 * Stand-in for the app's score, fixture, league and news servers, which can't be had here. It
 * answers every placeholder host the app names (HTTP on 80, HTTPS on 443; the JVM reaches it
 * through a hosts file and a trust store, see README) by path alone, computing each answer from
 * the data files in stubs/data and the request. Dates in the data are day offsets from today.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import jack.fowa.com.foewa.BuildConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the football and news data over HTTP and HTTPS from one shared handler. start() runs only
 * while no server is up: it parses the two data files into the static data and news fields, sets
 * version from the data, loads the PKCS12 keystore into a TLS context, and then starts both
 * servers. handle() chooses a builder by the request path. Each builder reads the shared data,
 * looks up matches, teams and leagues by id, and computes kick-off times from the current clock. A
 * path that matches no builder, or any RuntimeException inside one, gives a 404 "Not found"
 * answer. The public volatile fields change the answers while the servers run. stop() clears both
 * servers, so a later start() reloads the data.
 */
public class StandInServer {

    private static final List<String> FINISHED = Arrays.asList("FT", "AET", "FT_PEN");
    private static final List<String> IN_PLAY = Arrays.asList("LIVE", "HT", "ET", "BREAK", "PEN_LIVE");

    /** The app version that /v/c answers, none (404) when null; starts as the data's "version". */
    public static volatile Integer version;
    /** The key the fixture list is encrypted with; a test may set another. */
    public static volatile String key = BuildConfig.DECRYPT_KEY;
    /** Requests whose path starts with this answer 404 (none when null); set by tests. */
    public static volatile String failing;
    /** Whether plain HTTP is answered; when false only HTTPS is (404 over HTTP). */
    public static volatile boolean plainHttp = true;

    private static HttpServer http;
    private static HttpsServer https;
    /** The football data, read at start. */
    public static JsonObject data;
    private static JsonArray news;

    public static synchronized void start() throws Exception {
        if (http != null) return;
        String dir = System.getProperty("stubs.dir", "stubs");
        data = new JsonParser().parse(read(dir + "/data/football.json")).getAsJsonObject();
        news = new JsonParser().parse(read(dir + "/data/news.json")).getAsJsonArray();
        version = data.get("version").getAsInt();

        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        http = HttpServer.create(new InetSocketAddress(80), 0);
        https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", StandInServer::handle);
        https.createContext("/", StandInServer::handle);
        http.start();
        https.start();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        http = null;
        https = null;
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = null;
        String type = "application/json; charset=utf-8";
        try {
            if ((failing != null && path.startsWith(failing)) || (!plainHttp && !(exchange instanceof HttpsExchange))) {
                body = null;
            } else if (path.equals("/v/c")) {
                body = version == null ? null : String.valueOf(version);
                type = "text/plain";
            } else if (path.startsWith("/hash/fixture/")) {
                JsonArray fixtures = fixtures(LocalDate.parse(path.substring("/hash/fixture/".length())));
                if (fixtures.size() == 0) {
                    body = "<!DOCTYPE html><html><body>No fixtures on this date</body></html>";
                    type = "text/html";
                } else {
                    body = encrypt(fixtures.toString());
                    type = "text/plain";
                }
            } else if (path.startsWith("/hash/h2h/") && path.endsWith(".json")) {
                body = headToHead(Integer.parseInt(path.substring("/hash/h2h/".length(), path.length() - 5))).toString();
            } else if (path.equals("/v1.0/score")) {
                body = scores(LocalDate.parse(query.get("date"))).toString();
            } else if (path.equals("/v1.0/live")) {
                body = live().toString();
            } else if (path.equals("/v1.0/events")) {
                body = events(match(Integer.parseInt(query.get("id")))).toString();
            } else if (path.equals("/v1.0/livescore")) {
                body = liveScore(match(Integer.parseInt(query.get("id")))).toString();
            } else if (path.equals("/v1.0/prioLeague-android")) {
                body = leagues().toString();
            } else if (path.equals("/v1.0/standing")) {
                body = standing(Integer.parseInt(query.get("lid")), Integer.parseInt(query.get("sid"))).toString();
            } else if (path.equals("/feeds/posts/default")) {
                body = feed(Integer.parseInt(query.get("start-index")), Integer.parseInt(query.get("max-results")), exchange).toString();
            } else if (path.startsWith("/feeds/posts/default/")) {
                body = article(Integer.parseInt(path.substring("/feeds/posts/default/".length()))).toString();
            }
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    // ---- data ----

    private static List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject byId(String name, int id) {
        for (JsonObject o : all(name)) if (o.get("id").getAsInt() == id) return o;
        throw new IllegalArgumentException(name + " " + id);
    }

    private static JsonObject match(int id) {
        return byId("matches", id);
    }

    private static JsonObject team(JsonObject match, String side) {
        return byId("teams", match.get(side).getAsInt());
    }

    private static String status(JsonObject match) {
        return match.get("status").getAsString();
    }

    private static int goals(JsonObject match, String key) {
        return match.has(key) ? match.get(key).getAsInt() : 0;
    }

    /** Kick-off in epoch seconds: the day offset and time, or "started" minutes ago. */
    private static long kickOff(JsonObject match) {
        if (match.has("started")) {
            return System.currentTimeMillis() / 1000 - match.get("started").getAsInt() * 60L;
        }
        LocalDateTime at = LocalDateTime.of(LocalDate.now().plusDays(match.get("day").getAsInt()),
                LocalTime.parse(match.get("time").getAsString()));
        return at.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static List<JsonObject> matchesOn(LocalDate date) {
        long day = ChronoUnit.DAYS.between(LocalDate.now(), date);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all("matches")) if (m.get("day").getAsInt() == day) list.add(m);
        return list;
    }

    // ---- fixtures and scores ----

    private static JsonArray fixtures(LocalDate date) {
        Map<Integer, JsonArray> byLeague = new LinkedHashMap<>();
        for (JsonObject league : all("leagues")) byLeague.put(league.get("id").getAsInt(), new JsonArray());
        for (JsonObject m : matchesOn(date)) {
            JsonObject home = team(m, "home"), away = team(m, "away");
            JsonObject child = new JsonObject();
            child.addProperty("m_id", m.get("id").getAsInt());
            child.addProperty("h_id", home.get("id").getAsInt());
            child.addProperty("h_en", home.get("en").getAsString());
            child.addProperty("h_mm", home.get("mm").getAsString());
            child.addProperty("a_id", away.get("id").getAsInt());
            child.addProperty("a_en", away.get("en").getAsString());
            child.addProperty("a_mm", away.get("mm").getAsString());
            child.addProperty("ts", kickOff(m));
            byLeague.get(m.get("league").getAsInt()).add(child);
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : byLeague.entrySet()) {
            if (entry.getValue().size() == 0) continue;
            JsonObject league = byId("leagues", entry.getKey());
            JsonObject section = new JsonObject();
            section.addProperty("title", league.get("id").getAsInt() + "|" + league.get("en").getAsString() + "|"
                    + league.get("country").getAsString() + "|" + league.get("mm").getAsString() + "|" + league.get("flag").getAsString());
            section.add("child", entry.getValue());
            sections.add(section);
        }
        return sections;
    }

    /** Base64 of AES/CBC/PKCS5Padding under SHA-256 of the key, 16 random bytes before the text. */
    private static String encrypt(String text) {
        try {
            SecureRandom random = new SecureRandom();
            byte[] prefix = new byte[16], iv = new byte[16];
            random.nextBytes(prefix);
            random.nextBytes(iv);
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] input = new byte[16 + plain.length];
            System.arraycopy(prefix, 0, input, 0, 16);
            System.arraycopy(plain, 0, input, 16, plain.length);
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            return Base64.getEncoder().encodeToString(cipher.doFinal(input));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray scores(LocalDate date) {
        JsonArray scores = new JsonArray();
        for (JsonObject m : matchesOn(date)) {
            JsonObject score = new JsonObject();
            score.addProperty("mid", m.get("id").getAsInt());
            score.addProperty("status", status(m));
            score.addProperty("hid", m.get("home").getAsInt());
            score.addProperty("hg", goals(m, "hg"));
            score.addProperty("aid", m.get("away").getAsInt());
            score.addProperty("ag", goals(m, "ag"));
            score.addProperty("ts", kickOff(m));
            scores.add(score);
        }
        return scores;
    }

    /** Matches in play, minute counted from kick-off (45 at half time). */
    private static JsonArray live() {
        JsonArray live = new JsonArray();
        for (JsonObject m : all("matches")) {
            if (!IN_PLAY.contains(status(m))) continue;
            long minute = status(m).equals("HT") ? 45 : (System.currentTimeMillis() / 1000 - kickOff(m)) / 60 + 1;
            JsonObject entry = new JsonObject();
            entry.addProperty("mid", String.valueOf(m.get("id").getAsInt()));
            entry.addProperty("min", String.valueOf(minute));
            entry.addProperty("status", status(m));
            entry.addProperty("hg", String.valueOf(goals(m, "hg")));
            entry.addProperty("ag", String.valueOf(goals(m, "ag")));
            live.add(entry);
        }
        return live;
    }

    // ---- match details ----

    private static int playerId(JsonObject team, int index) {
        return team.get("id").getAsInt() * 100 + index;
    }

    private static String playerName(JsonObject team, int index) {
        return team.has("players") ? team.getAsJsonArray("players").get(index - 1).getAsString() : null;
    }

    /** Events with the running score ("h-a") after each goal, penalty and own goal. */
    private static JsonObject events(JsonObject match) {
        JsonObject result = new JsonObject();
        result.add("data", new JsonArray());
        if (!match.has("events")) return result;
        int home = 0, away = 0;
        JsonArray rows = new JsonArray();
        for (JsonElement e : match.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            String type = event.get("type").getAsString();
            boolean isHome = event.get("side").getAsString().equals("home");
            if (type.equals("goal") || type.equals("penalty")) {
                if (isHome) home++; else away++;
            } else if (type.equals("own-goal")) {
                if (isHome) away++; else home++;
            }
            JsonObject team = team(match, isHome ? "home" : "away");
            int player = event.get("player").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("id", match.get("id").getAsLong() * 100 + rows.size());
            row.addProperty("fixture_id", match.get("id").getAsInt());
            row.addProperty("team_id", team.get("id").getAsInt());
            row.addProperty("type", type);
            row.addProperty("player_id", playerId(team, player));
            row.addProperty("player_name", playerName(team, player));
            if (event.has("related")) {
                int related = event.get("related").getAsInt();
                row.addProperty("related_player_id", playerId(team, related));
                row.addProperty("related_player_name", playerName(team, related));
            }
            row.addProperty("minute", String.valueOf(event.get("minute").getAsInt()));
            row.addProperty("result", home + "-" + away);
            rows.add(row);
        }
        JsonObject group = new JsonObject();
        group.add("data", rows);
        JsonArray groups = new JsonArray();
        groups.add(group);
        result.add("data", groups);
        return result;
    }

    private static int count(JsonObject match, String side, String... types) {
        int n = 0;
        if (!match.has("events")) return 0;
        for (JsonElement e : match.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("side").getAsString().equals(side) && Arrays.asList(types).contains(event.get("type").getAsString())) n++;
        }
        return n;
    }

    /** Formations, line-ups, stats, referee and coaches of one match. */
    private static JsonObject liveScore(JsonObject match) {
        JsonObject result = new JsonObject();
        JsonObject home = team(match, "home"), away = team(match, "away");
        JsonObject formations = new JsonObject();
        formations.add("localteam_formation", home.get("formation"));
        formations.add("visitorteam_formation", away.get("formation"));
        result.add("formations", formations);
        if (home.has("players") && away.has("players")) {
            JsonArray players = new JsonArray();
            for (JsonObject team : new JsonObject[]{home, away}) {
                String formation = team.has("formation") ? team.get("formation").getAsString() : "4-4-2";
                String[] lines = formation.split("-");
                int defenders = Integer.parseInt(lines[0]), forwards = Integer.parseInt(lines[lines.length - 1]);
                for (int i = 1; i <= 11; i++) {
                    JsonObject player = new JsonObject();
                    player.addProperty("fixture_id", match.get("id").getAsString());
                    player.addProperty("player_id", String.valueOf(playerId(team, i)));
                    player.addProperty("player_name", playerName(team, i));
                    player.addProperty("number", String.valueOf(i));
                    player.addProperty("position", i == 1 ? "G" : i <= 1 + defenders ? "D" : i > 11 - forwards ? "F" : "M");
                    player.addProperty("team_id", team.get("id").getAsString());
                    player.addProperty("formation_position", i);
                    players.add(player);
                }
            }
            JsonObject lineup = new JsonObject();
            lineup.add("data", players);
            result.add("lineup", lineup);
        }
        if (match.has("stats")) {
            JsonArray stats = new JsonArray();
            String[] sides = {"home", "away"};
            JsonArray given = match.getAsJsonArray("stats");
            for (int i = 0; i < given.size(); i++) {
                JsonObject in = given.get(i).getAsJsonObject();
                JsonArray shots = in.getAsJsonArray("shots"), passes = in.getAsJsonArray("passes"), attacks = in.getAsJsonArray("attacks");
                JsonObject out = new JsonObject();
                out.addProperty("fixture_id", match.get("id").getAsString());
                out.addProperty("team_id", team(match, sides[i]).get("id").getAsString());
                JsonObject shotsOut = new JsonObject();
                String[] shotKeys = {"total", "ongoal", "offgoal", "blocked", "insidebox", "outsidebox"};
                for (int k = 0; k < shotKeys.length; k++) shotsOut.addProperty(shotKeys[k], shots.get(k).getAsString());
                out.add("shots", shotsOut);
                JsonObject passesOut = new JsonObject();
                passesOut.addProperty("total", passes.get(0).getAsString());
                passesOut.addProperty("accurate", passes.get(1).getAsString());
                passesOut.addProperty("percentage", String.valueOf(passes.get(1).getAsInt() * 100 / passes.get(0).getAsInt()));
                out.add("passes", passesOut);
                JsonObject attacksOut = new JsonObject();
                attacksOut.addProperty("attacks", attacks.get(0).getAsString());
                attacksOut.addProperty("dangerous_attacks", attacks.get(1).getAsString());
                out.add("attacks", attacksOut);
                for (String key : new String[]{"fouls", "corners", "offsides", "saves", "goal_kick", "free_kick", "ball_safe"}) {
                    out.addProperty(key, in.get(key).getAsString());
                }
                out.addProperty("possessiontime", in.get("possession").getAsString());
                out.addProperty("goal_attempts", shots.get(0).getAsString());
                out.addProperty("yellowcards", String.valueOf(count(match, sides[i], "yellowcard", "yellowred")));
                out.addProperty("redcards", String.valueOf(count(match, sides[i], "redcard", "yellowred")));
                out.addProperty("substitutions", String.valueOf(count(match, sides[i], "substitution")));
                stats.add(out);
            }
            JsonObject stat = new JsonObject();
            stat.add("data", stats);
            result.add("stats", stat);
        }
        if (match.has("referee")) {
            String name = match.get("referee").getAsString();
            JsonObject referee = new JsonObject();
            referee.addProperty("common_name", name.charAt(0) + ". " + name.substring(name.indexOf(' ') + 1));
            referee.addProperty("fullname", name);
            referee.addProperty("id", String.valueOf(900 + match.get("id").getAsInt() % 100));
            result.add("referee", wrap(referee));
        }
        result.add("localCoach", wrap(coach(home)));
        result.add("visitorCoach", wrap(coach(away)));
        return result;
    }

    private static JsonObject coach(JsonObject team) {
        String name = team.get("coach").getAsString();
        JsonObject coach = new JsonObject();
        coach.addProperty("coach_id", team.get("coach_id").getAsString());
        coach.addProperty("team_id", team.get("id").getAsString());
        coach.addProperty("common_name", name);
        coach.addProperty("fullname", name);
        return coach;
    }

    private static JsonObject wrap(JsonObject inner) {
        JsonObject outer = new JsonObject();
        outer.add("data", inner);
        return outer;
    }

    /** Earlier finished meetings of the match's two teams, grouped by competition. */
    private static JsonArray headToHead(int id) {
        JsonObject match = match(id);
        List<Integer> pair = Arrays.asList(match.get("home").getAsInt(), match.get("away").getAsInt());
        long kickOff = kickOff(match);
        Map<Integer, JsonArray> byLeague = new LinkedHashMap<>();
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject m : all("matches")) {
            if (FINISHED.contains(status(m)) && kickOff(m) < kickOff && pair.contains(m.get("home").getAsInt())
                    && pair.contains(m.get("away").getAsInt())) earlier.add(m);
        }
        earlier.sort(Comparator.comparingLong(StandInServer::kickOff).reversed());
        for (JsonObject m : earlier) {
            JsonObject home = team(m, "home"), away = team(m, "away");
            JsonObject row = new JsonObject();
            row.addProperty("h_en", home.get("en").getAsString());
            row.addProperty("hmm", home.get("mm").getAsString());
            row.addProperty("hid", home.get("id").getAsString());
            row.addProperty("aen", away.get("en").getAsString());
            row.addProperty("amm", away.get("mm").getAsString());
            row.addProperty("aid", away.get("id").getAsString());
            row.addProperty("hg", goals(m, "hg"));
            row.addProperty("ag", goals(m, "ag"));
            row.addProperty("time", String.valueOf(kickOff(m)));
            byLeague.computeIfAbsent(m.get("league").getAsInt(), k -> new JsonArray()).add(row);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : byLeague.entrySet()) {
            JsonObject league = byId("leagues", entry.getKey());
            JsonObject group = new JsonObject();
            group.addProperty("title", league.get("en").getAsString() + "|" + league.get("mm").getAsString());
            group.add("data", entry.getValue());
            groups.add(group);
        }
        return groups;
    }

    // ---- leagues ----

    private static JsonArray leagues() {
        JsonArray leagues = new JsonArray();
        for (JsonObject l : all("leagues")) {
            JsonObject league = new JsonObject();
            league.addProperty("spm_id", l.get("id").getAsString());
            league.addProperty("sid", l.get("sid").getAsString());
            league.addProperty("country", l.get("country").getAsString());
            league.addProperty("lmm", l.get("mm").getAsString());
            league.addProperty("len", l.get("en").getAsString());
            league.addProperty("flag", l.get("flag").getAsString());
            leagues.add(league);
        }
        return leagues;
    }

    /** The league's table from its finished matches: 3 points a win, then goal difference and goals. */
    private static JsonArray standing(int leagueId, int seasonId) {
        JsonArray tables = new JsonArray();
        if (byId("leagues", leagueId).get("sid").getAsInt() != seasonId) return tables;
        Map<Integer, int[]> rows = new LinkedHashMap<>(); // played, won, drawn, lost, for, against
        Map<Integer, StringBuilder> form = new HashMap<>();
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject m : all("matches")) {
            if (m.get("league").getAsInt() != leagueId) continue;
            rows.putIfAbsent(m.get("home").getAsInt(), new int[6]);
            rows.putIfAbsent(m.get("away").getAsInt(), new int[6]);
            if (FINISHED.contains(status(m))) played.add(m);
        }
        played.sort(Comparator.comparingLong(StandInServer::kickOff));
        for (JsonObject m : played) {
            int hg = goals(m, "hg"), ag = goals(m, "ag");
            record(rows.get(m.get("home").getAsInt()), form.computeIfAbsent(m.get("home").getAsInt(), k -> new StringBuilder()), hg, ag);
            record(rows.get(m.get("away").getAsInt()), form.computeIfAbsent(m.get("away").getAsInt(), k -> new StringBuilder()), ag, hg);
        }
        List<Integer> order = new ArrayList<>(rows.keySet());
        order.sort(Comparator.<Integer>comparingInt(t -> points(rows.get(t)))
                .thenComparingInt(t -> rows.get(t)[4] - rows.get(t)[5])
                .thenComparingInt(t -> rows.get(t)[4]).reversed());
        JsonArray table = new JsonArray();
        for (int team : order) {
            int[] r = rows.get(team);
            JsonObject t = byId("teams", team);
            JsonObject row = new JsonObject();
            row.addProperty("pos", String.valueOf(table.size() + 1));
            row.addProperty("tid", String.valueOf(team));
            row.addProperty("tem", t.get("en").getAsString());
            row.addProperty("tmm", t.get("mm").getAsString());
            String[] keys = {"mp", "w", "d", "l", "f", "a"};
            for (int k = 0; k < keys.length; k++) row.addProperty(keys[k], String.valueOf(r[k]));
            row.addProperty("gd", String.valueOf(r[4] - r[5]));
            row.addProperty("p", String.valueOf(points(r)));
            row.addProperty("rf", form.containsKey(team) ? form.get(team).toString() : "");
            table.add(row);
        }
        JsonObject standing = new JsonObject();
        standing.add("standing", table);
        tables.add(standing);
        return tables;
    }

    private static void record(int[] row, StringBuilder form, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
        form.append(scored > conceded ? 'W' : scored == conceded ? 'D' : 'L');
    }

    private static int points(int[] row) {
        return row[1] * 3 + row[2];
    }

    // ---- news ----

    private static String updated(JsonObject article) {
        return LocalDateTime.now().minusHours(article.get("hoursAgo").getAsInt()).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + ".000+00:00";
    }

    private static JsonObject text(String value) {
        JsonObject text = new JsonObject();
        text.addProperty("$t", value);
        return text;
    }

    /** Articles start-index (1-based) onward, at most max; an empty feed past the end. */
    private static JsonObject feed(int start, int max, HttpExchange exchange) {
        String base = (exchange instanceof HttpsExchange ? "https://" : "http://")
                + exchange.getRequestHeaders().getFirst("Host") + "/feeds/posts/default/";
        JsonObject feed = new JsonObject();
        if (start >= 1 && start <= news.size()) {
            JsonArray entries = new JsonArray();
            for (int i = start - 1; i < Math.min(news.size(), start - 1 + max); i++) {
                JsonObject article = news.get(i).getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.add("title", text(article.get("title").getAsString()));
                entry.add("summary", text(article.get("body").getAsString()));
                entry.add("updated", text(updated(article)));
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", BuildConfig.BASE_URL + "img/news/" + (i + 1) + ".jpg");
                entry.add("media$thumbnail", thumbnail);
                JsonArray links = new JsonArray();
                JsonObject replies = new JsonObject();
                replies.addProperty("rel", "replies");
                replies.addProperty("href", base + (i + 1) + "/comments");
                JsonObject self = new JsonObject();
                self.addProperty("rel", "self");
                self.addProperty("href", base + (i + 1));
                links.add(replies);
                links.add(self);
                entry.add("link", links);
                entries.add(entry);
            }
            feed.add("entry", entries);
        }
        JsonObject result = new JsonObject();
        result.add("feed", feed);
        return result;
    }

    private static JsonObject article(int number) {
        JsonObject article = news.get(number - 1).getAsJsonObject();
        JsonObject entry = new JsonObject();
        entry.add("title", text(article.get("title").getAsString()));
        entry.add("updated", text(updated(article)));
        String body = article.get("body").getAsString();
        entry.add("content", text(article.has("plain") ? body : "<div><a href=\"" + BuildConfig.BASE_URL + "img/news/" + number
                + ".jpg\"><img src=\"" + BuildConfig.BASE_URL + "img/news/" + number + ".jpg\"/></a>" + body + "</div>"));
        JsonObject result = new JsonObject();
        result.add("entry", entry);
        return result;
    }
}
