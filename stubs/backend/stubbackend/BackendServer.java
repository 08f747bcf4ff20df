// Stand-in for the app's backend server (RequestUrls, ApiService): in-memory state on 127.0.0.1, seeded from seed.json.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Every answer is {code, message, errorMsg, data, totalCount, totalPage}. Paths are matched after folding repeated
 * slashes and case; parameters come from the query, a form, a multipart form or a JSON body, keys case-insensitive.
 */
public class BackendServer {

    private static final List<String> BUILDING_KEYS = List.of("entrust", "buildingName", "buildingAddress", "contact",
            "phone", "acreage", "layers", "testDate", "nature", "testContent", "temperature", "humidity", "overallPic",
            "housePic", "workPic", "doorNumber", "buildingCode", "initialTestNumber", "againTestNumber", "reinspectionTime");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Seed seed;
    private final Map<String, String> tokens = new HashMap<>();        // access token -> account
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> access token
    private final Map<String, Map<String, JsonObject>> bindings = new HashMap<>(); // account -> "B1/温湿度计" -> device
    private final List<Door> doors = new ArrayList<>();
    private final List<Danger> dangers = new ArrayList<>();
    private final List<NotHome> notHome = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int lastId = 1000;

    static class Seed {
        List<JsonObject> users, areas, devices, deviceSlots, buildings, banners, pictures, rooms;
        Map<String, List<String>> types;
        Map<String, String> formTitles;
        JsonObject version;
    }

    /** A room (type 1) or public area (type 2) with its forms: form id -> the posted Data array. */
    static class Door {
        long doorID, offlineID;
        int buildingID, type;
        String name, remark;
        Map<String, JsonArray> forms = new LinkedHashMap<>();
    }

    /** A hazard; state and the re-inspection fields follow from the records (derive). */
    static class Danger {
        int dangerID;
        String formID, buildingLocation, doorName, dangerNumber, location, level, desc, proposal, detectionUnit,
                initialInspection, initialInspectionTime, time, reInspection, reInspectionTime, rectification,
                rectificationTime, reason, state, dangerPicture, rectificationPicture, testPicture;
        List<Rec> record = new ArrayList<>();
        transient Door door;
        /** The owner's report of the rectification (seeded), after which the hazard waits for re-inspection. */
        transient Rec reported;

        String key() {
            return location + "|" + desc;
        }

        void derive() {
            state = "ToBeRectified";
            reason = reInspection = reInspectionTime = rectification = rectificationTime = rectificationPicture = "";
            for (Rec r : Stream.concat(Stream.ofNullable(reported), record.stream()).toList()) {
                if (r != reported) {
                    reInspection = r.creator;
                    reInspectionTime = r.createTime;
                }
                // an unable-to-detect visit leaves the state as it was: the app's pass goes without a new photo
                // in any state but ToBeRectified, taking the rectification photo that state comes with
                if (!r.state.equals("Unable")) {
                    state = r.state;
                    reason = r.reason;
                    rectification = r.creator;
                    rectificationTime = r.createTime;
                    rectificationPicture = r.picture.toString();
                }
            }
        }
    }

    static class Rec {
        String id, createTime, creator, reason, state;
        JsonArray picture;
    }

    static class NotHome {
        int roomId;
        String buildingId, roomName, reason;
    }

    record Page(JsonArray data, int total, int pages) {
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/stubbackend/seed.json"), UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        }
        for (JsonObject b : seed.buildings) {
            defaults(b);
        }
        for (JsonObject b : Stream.concat(seed.banners.stream(), seed.pictures.stream()).toList()) {
            images.put(str(b, "name"), solidJpeg(str(b, "color")));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        for (JsonObject room : seed.rooms) {
            seedRoom(JsonParser.parseString(room.toString().replace("\"img/", "\"" + baseUrl() + "img/")).getAsJsonObject());
        }
        server.start();
    }

    /** A seeded room: its forms give its hazards, and those named in "rectified" wait for re-inspection. */
    private void seedRoom(JsonObject room) {
        addDoor(Map.of("buildingID", str(room, "buildingID"), "type", str(room, "type"), "name", str(room, "name")));
        Door d = doors.get(doors.size() - 1);
        for (Map.Entry<String, JsonElement> f : room.getAsJsonObject("forms").entrySet()) {
            submitForm(Map.of("doorID", "" + d.doorID, "FormID", f.getKey(), "Data", f.getValue().toString()), str(room, "inspector"));
        }
        for (JsonElement e : room.getAsJsonArray("rectified")) {
            JsonObject x = e.getAsJsonObject();
            Danger h = dangers.stream().filter(k -> k.door == d && k.location.equals(str(x, "location"))).findFirst().orElseThrow();
            h.reported = new Rec();
            h.reported.state = "TobeReInspection";
            h.reported.creator = str(x, "by");
            h.reported.createTime = now();
            h.reported.reason = "";
            h.reported.picture = x.getAsJsonArray("picture");
            h.derive();
        }
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        // "//api/..." would parse as an authority, so the path is cut from the raw request target
        String raw = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (raw.toLowerCase().startsWith("/img/")) {
            byte[] img;
            synchronized (this) {
                img = images.get(raw.substring(5));
            }
            send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
            return;
        }
        JsonObject out;
        synchronized (this) {
            try {
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> p = params(ex, body, files);
                String path = raw.toLowerCase();
                String token = ex.getRequestHeaders().getFirst("Authorization");
                String account = tokens.get(token);
                if (account == null && !path.equals("/api/account/gettoken") && !path.equals("/api/account/refreshtoken")) {
                    throw new Fail(1000, "token无效，请重新登录");
                }
                out = envelope(0, "成功", call(path, p, token, account, files));
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = envelope(100, "参数错误：" + e, null);
            }
        }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String message, Object result) {
        JsonElement data = result == null ? JsonNull.INSTANCE : result instanceof Page pg ? pg.data() : (JsonElement) result;
        int total = data.isJsonArray() ? data.getAsJsonArray().size() : 0;
        int pages = total > 0 ? 1 : 0;
        if (result instanceof Page pg) {
            total = pg.total();
            pages = pg.pages();
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("errorMsg", message);
        o.add("data", data);
        o.addProperty("totalCount", total);
        o.addProperty("totalPage", pages);
        return o;
    }

    private Map<String, String> params(HttpExchange ex, byte[] body, Map<String, byte[]> files) {
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, UTF_8).trim();
        if (type.toLowerCase().contains("multipart/form-data")) {
            multipart(type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), body, p, files);
        } else if (type.toLowerCase().contains("json") || text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(text, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
    }

    /** Text parts become parameters, file parts go to files (bytes kept 1:1 through ISO-8859-1). */
    private static void multipart(String boundary, byte[] body, Map<String, String> p, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (head.toLowerCase().contains("filename=")) {
                files.put(name, value);
            } else {
                p.put(name, new String(value, UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Object call(String path, Map<String, String> p, String token, String account, Map<String, byte[]> files) {
        return switch (path) {
            case "/api/account/gettoken" -> login(p);
            case "/api/account/refreshtoken" -> refresh(p);
            case "/api/account/signout" -> {
                refreshTokens.values().remove(token);
                tokens.remove(token);
                yield null;
            }
            case "/api/account/changepassword" -> changePassword(p, account);
            case "/api/account/version" -> seed.version;
            case "/api/basic/data" -> types(p);
            case "/api/basic/areadata" -> gson.toJsonTree(seed.areas);
            case "/api/basic/detectdevicedata" -> page(seed.devices, p);
            case "/api/basic/userdevicelist" -> userDevices(account);
            case "/api/basic/userdeviceadd" -> addUserDevice(p, account);
            case "/api/basic/banner" -> banners();
            case "/api/basic/buildingdata" -> buildingList(p);
            case "/api/basic/buildingchange" -> changeBuilding(p);
            case "/api/basic/buildingstate" -> buildingState(p);
            case "/api/basic/buildingscancode" -> scan(p);
            case "/api/basic/buildingdoordata" -> doorList(p);
            case "/api/basic/buildingdooradd" -> addDoor(p);
            case "/api/basic/buildingdooredit" -> {
                door(p).name = need(p, "name");
                yield null;
            }
            case "/api/basic/buildingdoordel" -> {
                Door d = door(p);
                doors.remove(d);
                dangers.removeIf(h -> h.door == d);
                yield null;
            }
            case "/api/basic/buildingdooreditremark" -> {
                door(p).remark = p.getOrDefault("remark", "");
                yield null;
            }
            case "/api/basic/buildingnothomedata" -> notHomeList(p);
            case "/api/basic/buildingnothomeadd" -> addNotHome(p);
            case "/api/basic/buildingnothomedel" -> {
                String id = p.containsKey("id") ? p.get("id") : need(p, "roomId");
                if (!notHome.removeIf(n -> id.equals("" + n.roomId))) {
                    throw new Fail(3001, "没有数据");
                }
                yield null;
            }
            case "/api/basic/upload" -> upload(files);
            case "/api/form/doordangertable" -> formList(p);
            case "/api/form/doordangertableinfo" -> formData(p);
            case "/api/form/submit" -> submitForm(p, account);
            case "/api/form/del" -> deleteForm(p);
            case "/api/form/dangerdata" -> dangerList(p);
            case "/api/form/dangerdatainfo" -> dangerDetail(p);
            case "/api/form/dangerdatareinspection" -> reInspect(p, account);
            case "/api/form/reinspectionrecorddel" -> {
                String id = need(p, "id");
                Danger h = recordOwner(id);
                h.record.removeIf(r -> r.id.equals(id));
                h.derive();
                yield null;
            }
            case "/api/form/reinspectionrecordedit" -> {
                String id = need(p, "id");
                Danger h = recordOwner(id);
                for (Rec r : h.record) {
                    if (r.id.equals(id)) {
                        r.reason = p.getOrDefault("reason", r.reason);
                        r.picture = p.containsKey("picture") ? JsonParser.parseString(p.get("picture")).getAsJsonArray() : r.picture;
                    }
                }
                h.derive();
                yield null;
            }
            default -> throw new Fail(404, "没有这个接口：" + path);
        };
    }

    // --- account

    private JsonObject login(Map<String, String> p) {
        JsonObject u = find(seed.users, "account", p.get("Account"));
        if (u == null || !str(u, "password").equals(p.get("Password"))) {
            throw new Fail(2000, "账号或密码错误");
        }
        return session(u);
    }

    private JsonObject refresh(Map<String, String> p) {
        String oldToken = refreshTokens.remove(p.get("refresh_token"));
        String account = oldToken == null ? null : tokens.remove(oldToken);
        if (account == null) {
            throw new Fail(1001, "refreshToken无效，请重新登录");
        }
        return session(find(seed.users, "account", account));
    }

    private JsonObject session(JsonObject u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, str(u, "account"));
        refreshTokens.put(refresh, access);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(u, "name"));
        o.addProperty("account", str(u, "account"));
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("detectionUnit", str(u, "detectionUnit"));
        return o;
    }

    private Object changePassword(Map<String, String> p, String account) {
        JsonObject u = find(seed.users, "account", account);
        if (!str(u, "password").equals(p.get("OldPassword"))) {
            throw new Fail(2000, "旧密码不正确");
        }
        u.addProperty("password", need(p, "NewPassword"));
        return null;
    }

    // --- base data and devices

    private JsonArray types(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement t : JsonParser.parseString(need(p, "Type")).getAsJsonArray()) {
            List<String> values = seed.types.get(t.getAsString());
            if (values != null) {
                JsonObject o = new JsonObject();
                o.addProperty("type", t.getAsString());
                o.add("data", gson.toJsonTree(values));
                out.add(o);
            }
        }
        return out;
    }

    /** One row per device slot of the B forms, filled from this user's bindings ("" where none yet). */
    private JsonArray userDevices(String account) {
        Map<String, JsonObject> mine = bindings.getOrDefault(account, Map.of());
        JsonArray out = new JsonArray();
        for (JsonObject slot : seed.deviceSlots) {
            JsonObject d = mine.get(str(slot, "tableNumber") + "/" + str(slot, "type"));
            JsonObject o = slot.deepCopy();
            o.addProperty("name", str(d, "testName"));
            o.addProperty("deviceID", str(d, "testId"));
            o.addProperty("calibrationDate", str(d, "calibrationDate"));
            out.add(o);
        }
        return out;
    }

    private Object addUserDevice(Map<String, String> p, String account) {
        JsonObject d = find(seed.devices, "testId", need(p, "deviceID"));
        String slot = need(p, "formID") + "/" + str(d, "tableNumber");
        if (d == null || seed.deviceSlots.stream().noneMatch(s -> slot.equals(str(s, "tableNumber") + "/" + str(s, "type")))) {
            throw new Fail(100, "设备与表单不匹配");
        }
        if (bindings.computeIfAbsent(account, k -> new HashMap<>()).put(slot, d) == d) {
            throw new Fail(3002, "已存在");
        }
        return null;
    }

    private JsonArray banners() {
        JsonArray out = new JsonArray();
        for (JsonObject b : seed.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("picUrl", baseUrl() + "img/" + str(b, "name"));
            out.add(o);
        }
        return out;
    }

    private JsonObject upload(Map<String, byte[]> files) {
        byte[] img = files.get("imageFile");
        if (img == null) {
            throw new Fail(100, "参数错误：imageFile");
        }
        String name = "p" + (++lastId) + ".jpg";
        images.put(name, img);
        JsonObject o = new JsonObject();
        o.addProperty("link", baseUrl() + "img/" + name);
        return o;
    }

    // --- buildings

    private static void defaults(JsonObject b) {
        for (String k : BUILDING_KEYS) {
            if (!b.has(k)) {
                b.addProperty(k, "");
            }
        }
        for (String k : List.of("dangerNotice", "householdRate", "isTest")) {
            if (!b.has(k)) {
                b.addProperty(k, "N");
            }
        }
        if (!b.has("note")) {
            b.addProperty("note", "");
        }
    }

    private JsonObject building(String id) {
        JsonObject b = find(seed.buildings, "buildingID", id);
        if (b == null) {
            throw new Fail(100, "楼栋不存在");
        }
        return b;
    }

    /** The stored building plus its area names and the counts computed from rooms, forms and hazards. */
    private JsonObject buildingJson(JsonObject b) {
        JsonObject o = b.deepCopy();
        int id = b.get("buildingID").getAsInt();
        List<Door> own = doors.stream().filter(d -> d.buildingID == id).toList();
        List<Door> rooms = own.stream().filter(d -> d.type == 1).toList();
        long tested = rooms.stream().filter(d -> !d.forms.isEmpty()).count();
        List<Danger> hs = dangers.stream().filter(h -> h.door.buildingID == id).toList();
        int households = str(b, "doorNumber").matches("\\d+") ? Integer.parseInt(str(b, "doorNumber")) : 0;
        o.addProperty("doorQuantity", rooms.size());
        o.addProperty("testDoorQuantity", tested);
        o.addProperty("testRate", String.format("%.1f%%", households > 0 ? tested * 100.0 / households : 0.0));
        o.addProperty("dangerQuantity", hs.size());
        o.addProperty("totalDanger", hs.size());
        o.addProperty("totalRectify", hs.stream().filter(h -> h.state.equals("ToBeRectified")).count());
        o.addProperty("totalReview", hs.stream().filter(h -> h.state.equals("TobeReInspection")).count());
        o.addProperty("detectState", "Y".equals(str(b, "isTest")) ? 4 : "Y".equals(str(b, "householdRate")) ? 3
                : own.stream().anyMatch(d -> !d.forms.isEmpty()) ? 2 : 1);
        JsonObject area = find(seed.areas, "villageID", str(b, "hamletID"));
        o.addProperty("streetName", str(area, "streetName"));
        o.addProperty("communityName", str(area, "communityName"));
        o.addProperty("hamletName", str(area, "villageName"));
        return o;
    }

    private Page buildingList(Map<String, String> p) {
        String state = p.getOrDefault("detectState", "0");
        String name = p.getOrDefault("name", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : seed.buildings) {
            JsonObject o = buildingJson(b);
            int id = b.get("buildingID").getAsInt();
            int all = o.get("totalDanger").getAsInt();
            boolean inState = switch (state) {
                case "1", "2", "3", "4" -> state.equals(str(o, "detectState"));
                case "5" -> o.get("totalRectify").getAsInt() > 0;
                case "6" -> o.get("totalReview").getAsInt() > 0;
                case "7" -> all > 0 && dangers.stream().filter(h -> h.door.buildingID == id).allMatch(h -> h.state.equals("Pass"));
                default -> true;
            };
            if (inState && same(o, p, "streetID") && same(o, p, "communityID") && same(o, p, "hamletID")
                    && str(o, "buildingName").contains(name)) {
                list.add(o);
            }
        }
        return page(list, p);
    }

    private static boolean same(JsonObject o, Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() || v.equals(str(o, key));
    }

    /** Edits the building named by buildingID, or creates one when the post names none. */
    private Object changeBuilding(Map<String, String> p) {
        JsonObject b;
        if (p.getOrDefault("buildingID", "").isEmpty()) {
            b = new JsonObject();
            b.addProperty("buildingID", ++lastId);
            defaults(b);
            seed.buildings.add(b);
        } else {
            b = building(p.get("buildingID"));
        }
        for (String k : BUILDING_KEYS) {
            if (p.containsKey(k)) {
                b.addProperty(k, p.get(k));
            }
        }
        return null;
    }

    private Object buildingState(Map<String, String> p) {
        JsonObject b = building(need(p, "buildingID"));
        String key = switch (need(p, "item")) {
            case "isDangerNotice" -> "dangerNotice";
            case "isHouseholdRate" -> "householdRate";
            case "isTest" -> "isTest";
            default -> throw new Fail(100, "参数错误：item");
        };
        b.addProperty(key, need(p, "value"));
        if (key.equals("isTest")) {
            b.addProperty("note", p.getOrDefault("note", ""));
        }
        return null;
    }

    private JsonObject scan(Map<String, String> p) {
        String v = need(p, "value").trim();
        for (JsonObject b : seed.buildings) {
            if (v.equalsIgnoreCase(str(b, "buildingCode")) || v.equals(str(b, "buildingID"))) {
                return buildingJson(b);
            }
        }
        throw new Fail(3001, "没有找到该楼栋");
    }

    // --- rooms, public areas and not-entered rooms

    /** doorID may also be the offlineID a room was posted with. */
    private Door door(Map<String, String> p) {
        String id = need(p, "doorID");
        for (Door d : doors) {
            if (id.equals("" + d.doorID) || (d.offlineID != 0 && id.equals("" + d.offlineID))) {
                return d;
            }
        }
        throw new Fail(100, "房间不存在");
    }

    private Page doorList(Map<String, String> p) {
        int bid = building(need(p, "buildingID")).get("buildingID").getAsInt();
        String type = p.getOrDefault("type", "");
        String name = p.getOrDefault("name", "");
        List<JsonObject> list = new ArrayList<>();
        for (Door d : doors) {
            if (d.buildingID == bid && (type.isEmpty() || type.equals("" + d.type)) && d.name.contains(name)) {
                JsonObject o = new JsonObject();
                o.addProperty("doorID", d.doorID);
                o.addProperty("type", d.type);
                o.addProperty("name", d.name);
                o.addProperty("dangerQuantity", dangers.stream().filter(h -> h.door == d).count());
                o.addProperty("remark", d.remark);
                list.add(o);
            }
        }
        return page(list, p);
    }

    private Object addDoor(Map<String, String> p) {
        int bid = building(need(p, "buildingID")).get("buildingID").getAsInt();
        long offline = Long.parseLong(p.getOrDefault("offlineID", "0"));
        if (offline != 0 && doors.stream().anyMatch(d -> d.offlineID == offline)) {
            return null; // the same offline room posted again
        }
        Door d = new Door();
        d.doorID = ++lastId;
        d.offlineID = offline;
        d.buildingID = bid;
        d.type = num(p, "type", 1);
        d.name = need(p, "name");
        d.remark = p.getOrDefault("remark", "");
        doors.add(d);
        return null;
    }

    private JsonElement notHomeList(Map<String, String> p) {
        String bid = need(p, "buildingID");
        return gson.toJsonTree(notHome.stream().filter(n -> n.buildingId.equals(bid)).toList());
    }

    private Object addNotHome(Map<String, String> p) {
        NotHome n = new NotHome();
        n.buildingId = str(building(need(p, "buildingID")), "buildingID");
        n.roomId = ++lastId;
        n.roomName = need(p, "name");
        n.reason = need(p, "desc");
        notHome.add(n);
        return null;
    }

    // --- forms and hazards

    private JsonArray formList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (String f : door(p).forms.keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("formID", f);
            o.addProperty("formName", seed.formTitles.getOrDefault(f, f));
            out.add(o);
        }
        return out;
    }

    private JsonArray formData(Map<String, String> p) {
        JsonArray data = door(p).forms.get(need(p, "formID"));
        if (data == null) {
            throw new Fail(3001, "没有数据");
        }
        return data;
    }

    private Object submitForm(Map<String, String> p, String account) {
        Door d = door(p);
        String form = need(p, "FormID");
        JsonArray data = JsonParser.parseString(need(p, "Data")).getAsJsonArray();
        d.forms.put(form, data);
        deriveDangers(d, form, data, find(seed.users, "account", account));
        return null;
    }

    private Object deleteForm(Map<String, String> p) {
        Door d = door(p);
        String form = need(p, "FormID");
        if (d.forms.remove(form) == null) {
            throw new Fail(3001, "没有数据");
        }
        dangers.removeIf(h -> h.door == d && h.formID.equals(form));
        return null;
    }

    /**
     * A/C forms: every errorData item is a hazard. B forms: every row whose testResult is set and not "合格".
     * Hazards already known (same location and description) keep their id, state and records.
     */
    private void deriveDangers(Door d, String form, JsonArray data, JsonObject user) {
        List<Danger> old = new ArrayList<>(dangers.stream().filter(h -> h.door == d && h.formID.equals(form)).toList());
        dangers.removeAll(old);
        List<Danger> found = new ArrayList<>();
        int row = 0;
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            row++;
            if (form.toUpperCase().startsWith("B")) {
                String result = str(o, "testResult");
                if (!result.isEmpty() && !result.equals("合格")) {
                    String overall = str(o, "overallPicPath");
                    String live = str(o, "livePicPath");
                    String desc = Stream.of(seed.formTitles.getOrDefault(form, form), str(o, "testName"),
                            str(o, "selectResult"), result).filter(s -> !s.isEmpty()).collect(Collectors.joining(" "));
                    found.add(danger(d, form, form + "-" + row, str(o, "testAddress"), "", desc, "",
                            pictures(overall.isEmpty() ? live : overall), pictures(live)));
                }
            } else {
                for (JsonElement item : o.has("errorData") ? o.getAsJsonArray("errorData") : new JsonArray()) {
                    JsonObject x = item.getAsJsonObject();
                    found.add(danger(d, form, str(o, "number"), str(x, "text"), str(x, "level"), str(x, "desc"),
                            str(x, "proposal"), x.has("imgData") ? x.get("imgData").toString() : "[]", "[]"));
                }
            }
        }
        for (Danger h : found) {
            Danger same = old.stream().filter(x -> x.key().equals(h.key())).findFirst().orElse(null);
            if (same == null) {
                h.dangerID = ++lastId;
                h.initialInspection = str(user, "name");
                h.detectionUnit = str(user, "detectionUnit");
                h.initialInspectionTime = h.time = now();
                h.derive();
                dangers.add(h);
            } else {
                old.remove(same);
                same.dangerNumber = h.dangerNumber;
                same.level = h.level;
                same.proposal = h.proposal;
                same.dangerPicture = h.dangerPicture;
                same.testPicture = h.testPicture;
                dangers.add(same);
            }
        }
    }

    private static Danger danger(Door d, String form, String number, String location, String level, String desc,
                                 String proposal, String dangerPicture, String testPicture) {
        Danger h = new Danger();
        h.door = d;
        h.formID = form;
        h.dangerNumber = number;
        h.location = location;
        h.level = level;
        h.desc = desc;
        h.proposal = proposal;
        h.dangerPicture = dangerPicture;
        h.testPicture = testPicture;
        return h;
    }

    private static String pictures(String path) {
        JsonArray a = new JsonArray();
        if (!path.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("picName", path);
            a.add(o);
        }
        return a.toString();
    }

    private Danger danger(Map<String, String> p) {
        String id = need(p, "dangerID");
        for (Danger h : dangers) {
            if (id.equals("" + h.dangerID)) {
                return h;
            }
        }
        throw new Fail(100, "隐患不存在");
    }

    private Danger recordOwner(String recordId) {
        for (Danger h : dangers) {
            for (Rec r : h.record) {
                if (r.id.equals(recordId)) {
                    return h;
                }
            }
        }
        throw new Fail(100, "记录不存在");
    }

    private Page dangerList(Map<String, String> p) {
        int bid = building(need(p, "buildingID")).get("buildingID").getAsInt();
        String type = p.getOrDefault("doorType", "0");
        String state = p.getOrDefault("state", "");
        List<JsonObject> list = new ArrayList<>();
        for (Danger h : dangers) {
            if (h.door.buildingID == bid && (type.isEmpty() || type.equals("0") || type.equals("" + h.door.type))
                    && (state.isEmpty() || state.equals(h.state))) {
                JsonObject o = new JsonObject();
                o.addProperty("dangerID", h.dangerID);
                o.addProperty("doorName", h.door.name);
                o.addProperty("location", h.location);
                o.addProperty("level", h.level);
                o.addProperty("time", h.time);
                o.addProperty("desc", h.desc);
                o.addProperty("state", h.state);
                list.add(o);
            }
        }
        return page(list, p);
    }

    private JsonElement dangerDetail(Map<String, String> p) {
        Danger h = danger(p);
        JsonObject b = buildingJson(building("" + h.door.buildingID));
        h.doorName = h.door.name;
        h.buildingLocation = str(b, "streetName") + str(b, "communityName") + str(b, "hamletName") + " " + str(b, "buildingName");
        return gson.toJsonTree(h);
    }

    /** Pass / NotPass / Unable (Unable leaves the hazard's state as it was): appends a record. */
    private Object reInspect(Map<String, String> p, String account) {
        Danger h = danger(p);
        Rec r = new Rec();
        r.state = need(p, "state");
        if (!List.of("Pass", "NotPass", "Unable").contains(r.state)) {
            throw new Fail(100, "参数错误：state");
        }
        r.id = "" + (++lastId);
        r.createTime = now();
        r.creator = str(find(seed.users, "account", account), "name");
        r.reason = p.getOrDefault("reason", "");
        r.picture = p.containsKey("picture") ? JsonParser.parseString(p.get("picture")).getAsJsonArray() : new JsonArray();
        h.record.add(r);
        h.derive();
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static Page page(List<? extends JsonElement> all, Map<String, String> p) {
        int size = Math.max(1, num(p, "pageSize", 10));
        int no = Math.max(1, num(p, "pageNo", 1));
        JsonArray a = new JsonArray();
        all.stream().skip((long) (no - 1) * size).limit(size).forEach(a::add);
        return new Page(a, all.size(), (all.size() + size - 1) / size);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail(100, "参数错误：" + key);
        }
        return v;
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The banner placeholder: one solid colour. */
    private static byte[] solidJpeg(String color) throws IOException {
        BufferedImage img = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 720, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
