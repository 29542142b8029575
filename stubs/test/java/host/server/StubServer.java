// Stand-in for the app's web servers (every host the code names: server.example, diagserver.example,
// service.example, motodata.example, ...). A small HTTP server on the JDK's com.sun.net.httpserver that
// answers each endpoint the app calls from the data files in dataDir and from what earlier requests
// stored (accounts, usage history, reported versions, PIN-ECM clicks, locks, uploads), kept in memory and in
// <state dir>/state.json. The state dir is the system property server.state.dir, else dataDir/state.
// Any other GET path is served from dataDir/files if such a file exists, else 404.
package host.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Path stateDir;
    private final Map<String, Object> state;

    private StubServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        this.dataDir = dataDir;
        String dir = System.getProperty("server.state.dir", "");
        this.stateDir = dir.isEmpty() ? dataDir.resolve("state") : Paths.get(dir);
        Path file = stateDir.resolve("state.json");
        this.state = Files.exists(file) ? map(Json.parse(Files.readString(file))) : new LinkedHashMap<>();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, dataDir);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The data folder this server answers from (a test may edit its copy before the app asks). */
    public Path dataDir() {
        return dataDir;
    }

    /** What earlier requests stored in one section of the state (accounts, activations, usageHistory, ...), as JSON. */
    public String stored(String section) {
        synchronized (state) {
            return Json.write(state.getOrDefault(section, new LinkedHashMap<String, Object>()));
        }
    }

    /** A copy of the records a list of the state holds (e.g. "pinHistory", "locks"), for tests. */
    public List<Object> storedList(String list) {
        synchronized (state) {
            return new ArrayList<>(listSection(list));
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/test/data/server");
        StubServer server = start(port, data);
        System.out.println("StubServer " + server.url() + " data " + data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            // "//MOTOSCAN_TAB/..." (the code writes some links with a double slash) would parse as a host.
            String raw = ex.getRequestURI().toString();
            String path = URI.create(raw.replaceAll("[?#].*", "").replaceAll("/+", "/")).getPath();
            Form form = new Form(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object reply = reply(path, form);
            if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = dataDir.resolve("files").normalize().resolve(path.substring(1)).normalize();
            if (file.startsWith(dataDir.resolve("files").normalize()) && Files.isRegularFile(file)) {
                send(ex, 200, contentType(file.toString()), Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** The JSON reply for an endpoint, or null when the path is no endpoint (a static file). */
    private Object reply(String path, Form f) throws IOException {
        switch (path) {
            case "/MOTOSCAN_TAB/getData.php":
                if (f.has("typeDevice")) return customer(f);                         // E1 / R1 (SplashActivity)
                if (f.has("verDocument")) return documents(f);                       // R7 (DocumentDetail)
                if (f.get("app").equals("MOTODATA")) return searchList(f);           // R2 (SearchSystem)
                if (f.get("app").equals("MOTOSCAN")) return vehicleMenu(f);          // E6 (ViewMenuSystem)
                return code("1");
            case "/MOTOSCAN_TAB/verification.php":                                   // E2: no code is valid
                return code("1");
            case "/MOTOSCAN_TAB/createAccount.php":                                  // E3
                return createAccount(f);
            case "/MOTOSCAN_TAB/activeLicence.php":                                  // E4: always refuses
                store("activations", f, "t", "active");
                return code(account(f.get("t")) == null ? "-2" : "-1");
            case "/MOTOSCAN_TAB/checkListUaseHistory.php":                           // E5
                return usageHistory(f);
            case "/MOTOSCAN_TAB/checkVersion.php":                                   // E12: app and dongle versions reported
                return store("versions", f, "t", "verApp", "verAppDate", "verHardware", "dateHardware");
            case "/MOTOSCAN_TAB/addUsageHistory.php":                                // E7
                return store("usageHistory", f, "imei", "type", "linkUrl", "idCar", "nameCar", "state", "typeOp",
                        "nameFunction", "systemData", "systemDataMenu", "stateHexa", "verhicleHexa", "typeCarHexa");
            case "/MOTODATA_MOBILE/searcherror.php":                                 // E8, R3, R4
                return fault(f);
            case "/MOTODATA_MOBILE/addSearchHistoryPinECM.php":                      // E9 / R10
                return store("pinHistory", f, "imei", "application", "content", "type");
            case "/MOTODATA_MOBILE/setlock.php":                                     // E10 / R11
                return store("locks", f, "imei", "lock", "application");
            case "/MOTODATA_MOBILE/res/search/data/testSmartKey.php":                // R5
                return smartKey(f);
            case "/MOTODATA_MOBILE/res/search/data/getSCUFOB.php":                   // R6
                return scuFob(f);
            case "/MOTODATA_MOBILE/res/search/data/getSensorDiagram.php":            // sensor diagram (no path in the code)
                return sensorDiagram(f);
            case "/MOTOSCAN_TAB/queryAPI/TransistorGetData.php":                     // R8
                return transistors();
            case "/MOTODATA_MOBILE/log/log/uploadfile.php":                          // R9
                return upload(f);
            case "/current":                                                         // E11: this server knows no access key
                return obj("success", false, "error", obj("code", 101, "type", "invalid_access_key",
                        "info", "Unknown access key: " + f.get("access_key")));
            default:
                return null;
        }
    }

    // ---- E1: customer record and lists --------------------------------------------------------

    private Object customer(Form f) throws IOException {
        Map<String, Object> account = account(f.get("t"));
        if (account == null) return code("-1");
        Properties settings = new Properties();
        try (var in = Files.newBufferedReader(dataDir.resolve("settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        Map<String, Object> info = new LinkedHashMap<>(account);
        info.put("timeExpried", String.valueOf(daysLeft(str(account.get("expried")))));
        for (String key : settings.stringPropertyNames()) info.put(key, settings.getProperty(key));
        Map<String, Object> catalog = map(data("catalog.json"));
        Map<String, Object> out = obj("code", "0", "infoCustomer", List.of(info));
        for (String key : new String[]{"arrMotoTab", "video", "banner", "arrMotoData", "arrCalculation"}) {
            out.put(key, catalog.getOrDefault(key, new ArrayList<>()));
        }
        return out;
    }

    /** Days from today to the expiry date; an account never activated has no date and is expired (-1). */
    static long daysLeft(String expiry) {
        if (expiry.isEmpty()) return -1;
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry));
    }

    private Map<String, Object> account(String device) throws IOException {
        if (device.isEmpty()) return null;
        synchronized (state) {
            Object stored = section("accounts").get(device);
            if (stored != null) return map(stored);
        }
        Object seeded = map(data("accounts.json")).get(device);
        return seeded == null ? null : map(seeded);
    }

    // ---- E3: registration -----------------------------------------------------------------------

    private Object createAccount(Form f) throws IOException {
        String device = f.get("t");
        if (device.isEmpty() || f.get("name").trim().isEmpty() || f.get("phone").trim().isEmpty()) return code("1");
        if (account(device) != null) return code("2");
        long id = 0;
        List<Object> all = new ArrayList<>(map(data("accounts.json")).values());
        synchronized (state) {
            all.addAll(section("accounts").values());
        }
        for (Object a : all) {
            try {
                id = Math.max(id, Long.parseLong(str(map(a).get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        // Registered but never activated: no expiry date, no dongle yet.
        Map<String, Object> account = obj("name", f.get("name"), "address", f.get("andress"), "codeProduct", f.get("product"),
                "expried", "", "id", String.valueOf(id + 1), "macAddress", "", "phone", f.get("phone"),
                "company", f.get("company"), "email", f.get("email"));
        synchronized (state) {
            section("accounts").put(device, account);
            save();
        }
        return code("0");
    }

    // ---- E5 / E7 / E9 / E10: stored records -----------------------------------------------------

    private Object store(String list, Form f, String... keys) throws IOException {
        if (f.get(keys[0]).isEmpty()) return code("1");
        Map<String, Object> record = new LinkedHashMap<>();
        for (String k : keys) record.put(k, f.get(k));
        record.put("date", now());
        synchronized (state) {
            listSection(list).add(record);
            save();
        }
        return code("0");
    }

    private Object usageHistory(Form f) {
        List<Object> result = new ArrayList<>();
        synchronized (state) {
            for (Object o : listSection("usageHistory")) {
                if (str(map(o).get("imei")).equals(f.get("t")) && !f.get("t").isEmpty()) result.add(o);
            }
        }
        Collections.reverse(result);
        return obj("code", "0", "result", result);
    }

    // ---- E6: system menu of a vehicle -----------------------------------------------------------

    private Object vehicleMenu(Form f) throws IOException {
        Map<String, Object> menus = map(data("menus.json"));
        if (!menus.containsKey(f.get("type")) || f.get("type").equals("*")) return code("1");
        Map<String, Object> brand = map(menus.get(f.get("type")));
        if (brand.containsKey("same")) brand = map(menus.get(str(brand.get("same"))));
        Map<String, Object> common = map(menus.get("*"));
        List<Object> menu1 = list(brand.getOrDefault("Menu1", common.get("Menu1")));
        // Menu1Item1 keeps the options of the systems this brand lists (and of their sub-menus), minus
        // those whose "brands" list leaves this brand out.
        Set<String> systems = new HashSet<>();
        for (Object m : menu1) systems.add(str(map(m).get("option")));
        List<Object> all = new ArrayList<>();
        for (Object o : list(brand.getOrDefault("Menu1Item1", common.get("Menu1Item1")))) {
            Map<String, Object> item = new LinkedHashMap<>(map(o));
            Object brands = item.remove("brands");
            if (brands == null || list(brands).contains(f.get("type"))) all.add(item);
        }
        List<Object> items = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Object o : all) {
                if (!items.contains(o) && systems.contains(str(map(o).get("typeOp")))) items.add(o);
            }
            for (Object o : items) systems.add(str(map(o).get("option")));
        }
        Map<String, Object> live = map(brand.get("liveData"));
        Map<String, Object> commonLive = map(common.get("liveData"));
        Map<String, Object> function = obj("name", "liveData");
        for (String key : new String[]{"detail", "detailABS", "detailBMU"}) {
            function.put(key, list(live.getOrDefault(key, commonLive.get(key))));
        }
        Object odo = brand.getOrDefault("odo", common.get("odo"));
        Object smk = brand.getOrDefault("smk", common.get("smk"));
        return obj("code", "0", "Menu1", menu1, "Menu1Item1", items,
                "Function", List.of(function), "linkUrl", List.of(obj("odo", List.of(odo), "smk", List.of(smk))));
    }

    // ---- E8 / R3 / R4: fault description ----------------------------------------------------------

    private Object fault(Form f) throws IOException {
        String code = f.get("code").trim();
        String type = f.get("type");
        String typeErr = f.get("type_err");
        boolean english = !f.get("language").isEmpty() && !f.get("language").equals("vi");
        for (Object o : list(data("faults.json"))) {
            Map<String, Object> e = map(o);
            String id = str(e.get("id"));
            if (str(e.get("type")).equalsIgnoreCase(type) && str(e.get("type_err")).equals(typeErr)
                    && str(e.get("code")).equalsIgnoreCase(code) && (id.isEmpty() || id.equals(f.get("id")))) {
                String content = str(e.get(english && e.containsKey("content_en") ? "content_en" : "content"));
                String hint = str(e.get(english && e.containsKey("hint_en") ? "hint_en" : "hint"));
                return faultReply(code, type, typeErr, f.get("id"), content, hint, str(e.get("icon")), str(e.get("icon_pos")),
                        str(e.get("icon_map")), str(e.get("linkDiagram")), list(e.get("arrSpecifications")));
            }
        }
        return faultReply(code, type, typeErr, f.get("id"), notFoundText(f.get("language")), "", "", "", "", "", new ArrayList<>());
    }

    private static Object faultReply(String code, String type, String typeErr, String id, String content, String hint, String icon,
                                     String iconPos, String iconMap, String linkDiagram, List<Object> specs) {
        return obj("code", "0", "result", obj("code", code, "typeErr", typeErr, "icon", icon, "id", id, "type", type,
                "icon_map", iconMap, "icon_pos", iconPos, "content", content, "hint", hint,
                "linkDiagram", linkDiagram, "arrSpecifications", specs));
    }

    /** notfound.tsv: language TAB text, one per line; "*" is the fallback; "" (camera) counts as vi. */
    private String notFoundText(String language) throws IOException {
        String lang = language.isEmpty() ? "vi" : language;
        String fallback = "";
        for (String line : Files.readAllLines(dataDir.resolve("notfound.tsv"), StandardCharsets.UTF_8)) {
            int tab = line.indexOf('\t');
            if (tab < 0 || line.startsWith("#")) continue;
            String key = line.substring(0, tab);
            if (key.equals(lang)) return line.substring(tab + 1);
            if (key.equals("*")) fallback = line.substring(tab + 1);
        }
        return fallback;
    }

    // ---- Motodata lists (R2, R5, R6, R7, R8, sensor diagram) --------------------------------------

    private Object searchList(Form f) throws IOException {
        return obj("code", "0", "search", list(map(data("search.json")).get(f.get("id"))));
    }

    private Object documents(Form f) throws IOException {
        boolean english = !f.get("language").equals("vi");
        List<Object> out = new ArrayList<>();
        for (Object o : list(map(data("documents.json")).get(f.get("id")))) {
            Map<String, Object> d = map(o);
            out.add(obj("name", str(d.get(english && d.containsKey("name_en") ? "name_en" : "name")), "pdf", str(d.get("pdf"))));
        }
        return obj("code", "0", "document", out);
    }

    private Object smartKey(Form f) throws IOException {
        Object rows = map(data("smartkey.json")).get(f.get("id"));
        return rows == null ? code("1") : obj("code", "0", "result", rows);
    }

    private Object scuFob(Form f) throws IOException {
        Map<String, Object> v = map(map(data("scufob.json")).get(f.get("idVehicle")));
        return obj("code", v.isEmpty() ? "1" : "0", "arrVehicle", list(v.get("arrVehicle")),
                "arrSCU", list(v.get("arrSCU")), "arrFOB", list(v.get("arrFOB")));
    }

    private Object sensorDiagram(Form f) throws IOException {
        Object rows = map(data("sensordiagram.json")).get(f.get("id"));
        return rows == null ? code("1") : obj("code", "0", "id", f.get("id"), "result", rows);
    }

    private Object transistors() throws IOException {
        Map<String, Object> t = map(data("transistor.json"));
        return obj("code", "0", "arrTransistor", list(t.get("arrTransistor")), "arrMosfet", list(t.get("arrMosfet")));
    }

    // ---- R9: log upload ---------------------------------------------------------------------------

    private Object upload(Form f) throws IOException {
        Object[] file = f.files.get("file");
        if (file == null) return code("0");
        String name = (f.get("filename").isEmpty() ? (String) file[0] : f.get("filename")).replaceAll("[^A-Za-z0-9._-]", "_");
        Path dir = stateDir.resolve("uploads");
        Files.createDirectories(dir);
        Files.write(dir.resolve(name), (byte[]) file[1]);
        synchronized (state) {
            listSection("uploads").add(obj("filename", name, "size", ((byte[]) file[1]).length, "date", now()));
            save();
        }
        return code("1");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private Object data(String name) throws IOException {
        return Json.parse(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    private Map<String, Object> section(String name) {
        return map(state.computeIfAbsent(name, k -> new LinkedHashMap<String, Object>()));
    }

    private List<Object> listSection(String name) {
        return list(state.computeIfAbsent(name, k -> new ArrayList<Object>()));
    }

    private void save() throws IOException {
        Files.createDirectories(stateDir);
        Path tmp = stateDir.resolve("state.json.tmp");
        Files.writeString(tmp, Json.write(state), StandardCharsets.UTF_8);
        Files.move(tmp, stateDir.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private static Map<String, Object> code(String code) {
        return obj("code", code);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
