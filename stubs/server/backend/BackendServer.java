/*
 * Every request passes through handle, which serves the generated banner image itself and hands
 * everything else to route. route matches the method and trimmed path and answers the auth calls
 * without a token. For all other calls it first resolves the caller from a Bearer token. Handlers
 * return Gson trees or plain strings, which handle serializes as JSON. An HttpError carries its
 * own status and body, and any other RuntimeException becomes a 400 with its message. Users,
 * entries and created pools share one id counter starting at 1000, while seeded pools keep their
 * seed ids. Each new user joins every pool whose type has order 0. At load time, seeded
 * predictions are copied to every entry of that user, so pools must be loaded before users.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which cannot be reached from here: a small JSON server on
 * 127.0.0.1 that keeps accounts, tokens, pools, codes, entries, predictions, points and rankings in
 * memory, seeded from stubs/server/seed.json. Match kick-offs are offsets in minutes from the
 * server's start. Mail is not sent: reset codes are printed on the console.
 * Run alone: BackendServer [port] [seed file].
 */
public final class BackendServer {
  static final class User {
    int id;
    String name, email, password, image, celular, countryCode, dpi, socialId;
  }

  static final class Pool {
    int id, tipo, torneoid, createdBy, requierePerfil;
    String nombre, codigoPostpago, banner;
    List<String> premios = new ArrayList<>();
  }

  static final class Entry {
    int id, userId, poolId;
  }

  static final class Code {
    int poolId;
    String codigo, usado, usuario;
  }

  static final class Match {
    int id, local, visitante, grupoid;
    long kickoff;
    String grupo, marcadorLocal, marcadorVisitante;
  }

  private final Gson gson = new Gson();
  private final JsonObject seed;
  private final HttpServer server;
  private final Map<String, Integer> tokens = new HashMap<>();
  private final Map<Integer, User> users = new LinkedHashMap<>();
  private final Map<Integer, Pool> pools = new LinkedHashMap<>();
  private final Map<Integer, Entry> entries = new LinkedHashMap<>();
  private final List<Code> codes = new ArrayList<>();
  private final Map<Integer, Match> matches = new LinkedHashMap<>();
  private final Map<Integer, JsonObject> teams = new HashMap<>();
  private final Map<Integer, Integer> orden = new HashMap<>();
  private final Map<String, String[]> predictions = new HashMap<>();
  private final Map<String, String> resetCodes = new HashMap<>();
  private final Set<String> orders = new HashSet<>();
  private final Random random = new Random();
  private final int sponsorId;
  private int nextId = 1000;

  public BackendServer(int port, String seedFile) throws IOException {
    seed = gson.fromJson(Files.readString(Paths.get(seedFile)), JsonObject.class);
    sponsorId = seed.getAsJsonObject("sponsor").get("patrocinadorid").getAsInt();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    load();
  }

  public static void main(String[] args) throws IOException {
    BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
        args.length > 1 ? args[1] : "stubs/server/seed.json").start();
    System.out.println("Backend stand-in at " + backend.url());
  }

  public BackendServer start() {
    server.start();
    return this;
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private void load() {
    long now = System.currentTimeMillis();
    for (JsonElement t : seed.getAsJsonArray("tipos")) {
      orden.put(t.getAsJsonObject().get("tipoquinielaid").getAsInt(), t.getAsJsonObject().get("orden").getAsInt());
    }
    JsonObject torneo = seed.getAsJsonObject("torneo");
    for (JsonElement t : torneo.getAsJsonArray("equipos")) {
      teams.put(t.getAsJsonObject().get("equipoid").getAsInt(), t.getAsJsonObject());
    }
    for (JsonElement e : torneo.getAsJsonArray("partidos")) {
      JsonObject o = e.getAsJsonObject();
      Match m = new Match();
      m.id = o.get("partidoid").getAsInt();
      m.local = o.get("local").getAsInt();
      m.visitante = o.get("visitante").getAsInt();
      m.kickoff = now + o.get("minutos").getAsLong() * 60_000;
      m.grupo = o.get("grupo").getAsString();
      m.grupoid = o.get("grupoid").getAsInt();
      m.marcadorLocal = o.has("marcadorlocal") ? o.get("marcadorlocal").getAsString() : null;
      m.marcadorVisitante = o.has("marcadorvisitante") ? o.get("marcadorvisitante").getAsString() : null;
      matches.put(m.id, m);
    }
    for (JsonElement e : seed.getAsJsonArray("quinielas")) {
      JsonObject o = e.getAsJsonObject();
      Pool p = newPool(o.get("quinielaid").getAsInt(), o.get("nombre").getAsString(), o.get("tipoquinielaid").getAsInt(), 0);
      p.banner = o.has("banner") && o.get("banner").getAsBoolean() ? "banner.png" : null;
      o.getAsJsonArray("premios").forEach(x -> p.premios.add(x.getAsString()));
    }
    for (JsonElement e : seed.getAsJsonArray("usuarios")) {
      JsonObject o = e.getAsJsonObject();
      User u = newUser(o.get("name").getAsString(), o.get("email").getAsString(), o.get("password").getAsString());
      for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("predicciones").entrySet()) {
        JsonArray score = p.getValue().getAsJsonArray();
        for (Entry entry : entries.values()) {
          if (entry.userId == u.id) {
            predictions.put(key(entry.id, Integer.parseInt(p.getKey())), new String[] {score.get(0).getAsString(), score.get(1).getAsString()});
          }
        }
      }
    }
  }

  private Pool newPool(int id, String nombre, int tipo, int createdBy) {
    Pool p = new Pool();
    p.id = id;
    p.nombre = nombre;
    p.tipo = tipo;
    p.createdBy = createdBy;
    p.torneoid = seed.getAsJsonObject("torneo").get("torneoid").getAsInt();
    p.codigoPostpago = randomCode();
    pools.put(p.id, p);
    return p;
  }

  /** A new user joins the sponsor's public pools. */
  private User newUser(String name, String email, String password) {
    User u = new User();
    u.id = nextId++;
    u.name = name;
    u.email = email;
    u.password = password;
    users.put(u.id, u);
    for (Pool p : pools.values()) {
      if (orden.get(p.tipo) == 0) {
        join(u.id, p.id);
      }
    }
    return u;
  }

  private void join(int userId, int poolId) {
    Entry e = new Entry();
    e.id = nextId++;
    e.userId = userId;
    e.poolId = poolId;
    entries.put(e.id, e);
  }

  private String randomCode() {
    return String.format("%06X", random.nextInt(0x1000000));
  }

  // ---- HTTP ----

  static final class HttpError extends Exception {
    final int status;
    final JsonObject body = new JsonObject();

    HttpError(int status, String message) {
      super(message);
      this.status = status;
      body.addProperty("message", message);
    }

    HttpError(int status, String field, String message) {
      super(message);
      this.status = status;
      JsonObject errors = new JsonObject();
      JsonArray list = new JsonArray();
      list.add(message);
      errors.add(field, list);
      body.add("errors", errors);
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    int status = 200;
    Object out;
    try {
      if (ex.getRequestURI().getPath().equals("/banner.png")) {
        sendBanner(ex);
        return;
      }
      out = route(ex);
    } catch (HttpError e) {
      status = e.status;
      out = e.body;
    } catch (RuntimeException e) {
      status = 400;
      out = new HttpError(400, String.valueOf(e.getMessage())).body;
    }
    byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private void sendBanner(HttpExchange ex) throws IOException {
    BufferedImage image = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(new Color(0x1B5E20));
    g.fillRect(0, 0, 320, 80);
    g.dispose();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    ex.getResponseHeaders().set("Content-Type", "image/png");
    ex.sendResponseHeaders(200, png.size());
    try (OutputStream os = ex.getResponseBody()) {
      png.writeTo(os);
    }
  }

  private Object route(HttpExchange ex) throws HttpError, IOException {
    String method = ex.getRequestMethod();
    String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
    Map<String, String> query = query(ex.getRequestURI().getRawQuery());
    JsonObject body = new JsonObject();
    if (!method.equals("GET") && !method.equals("DELETE")) {
      JsonElement parsed = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
      if (parsed != null && parsed.isJsonObject()) {
        body = parsed.getAsJsonObject();
      }
    }
    String call = method + " " + path;
    switch (call) {
      case "POST api/auth/token": return login(body);
      case "POST api/auth/register": return register(body);
      case "POST api/auth/socialtoken": return social(body);
      case "GET api/auth/forgot": return sendResetCode(query.getOrDefault("email", ""));
      case "POST api/auth/forgot": return resetPassword(body);
      default: break;
    }
    User me = caller(ex);
    Matcher m;
    if (call.equals("GET api/usuario")) {
      return userInfo(me);
    } else if (call.equals("PATCH api/usuario")) {
      me.name = str(body, "name");
      me.email = str(body, "email");
      me.dpi = str(body, "dpi");
      me.countryCode = str(body, "country_code");
      me.celular = str(body, "celular");
      return "ok";
    } else if (call.equals("GET api/v2/usuario/quinielas")) {
      return myPools(me);
    } else if (call.equals("POST api/quiniela")) {
      return addPool(me, body);
    } else if (call.equals("POST api/usuario/quinielas/codigo")) {
      return validateCode(me, body);
    } else if ((m = match("PATCH api/quiniela/transaccion/(.+)", call)) != null) {
      return transaction(me, m.group(1), body);
    } else if ((m = match("DELETE api/usuario/quinielas/(\\d+)", call)) != null) {
      entries.remove(myEntry(me, Integer.parseInt(m.group(1))).id);
      return "ok";
    } else if ((m = match("GET api/v2/usuario/quinielas/(\\d+)/predicciones", call)) != null) {
      return predictions(myEntry(me, Integer.parseInt(m.group(1))), Integer.parseInt(query.getOrDefault("tipogrupoid", "0")));
    } else if (call.equals("POST api/predicciones")) {
      return predict(me, body);
    } else if ((m = match("GET api/v2/quinielas/(\\d+)/ranking", call)) != null) {
      return ranking(me, pool(m.group(1)));
    } else if ((m = match("GET api/quinielas/(\\d+)/partido/(\\d+)/predicciones", call)) != null) {
      return matchPredictions(pool(m.group(1)), Integer.parseInt(m.group(2)));
    } else if ((m = match("GET api/quinielas/(\\d+)/premios", call)) != null) {
      JsonArray prizes = new JsonArray();
      List<String> premios = pool(m.group(1)).premios;
      for (int i = 0; i < premios.size(); i++) {
        JsonObject prize = new JsonObject();
        prize.addProperty("precioid", i + 1);
        prize.addProperty("nombre", premios.get(i));
        prizes.add(prize);
      }
      return prizes;
    } else if ((m = match("GET api/quinielas/(\\d+)/codigos", call)) != null) {
      return poolCodes(me, pool(m.group(1)));
    }
    throw new HttpError(404, "No encontrado: " + call);
  }

  private static Matcher match(String regex, String call) {
    Matcher m = Pattern.compile(regex).matcher(call);
    return m.matches() ? m : null;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> out = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return out;
  }

  private static String str(JsonObject body, String key) {
    return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
  }

  private User caller(HttpExchange ex) throws HttpError {
    String header = ex.getRequestHeaders().getFirst("Authorization");
    Integer id = header == null ? null : tokens.get(header.replaceFirst("^Bearer ", ""));
    if (id == null || !users.containsKey(id)) {
      throw new HttpError(401, "Unauthenticated.");
    }
    return users.get(id);
  }

  private Pool pool(String id) throws HttpError {
    Pool p = pools.get(Integer.parseInt(id));
    if (p == null) {
      throw new HttpError(404, "La quiniela no existe");
    }
    return p;
  }

  private Entry myEntry(User me, int entryId) throws HttpError {
    Entry e = entries.get(entryId);
    if (e == null || e.userId != me.id) {
      throw new HttpError(404, "No participas en esa quiniela");
    }
    return e;
  }

  // ---- accounts ----

  private JsonObject auth(User u) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, u.id);
    JsonObject o = new JsonObject();
    o.addProperty("nombre", u.name);
    o.addProperty("token", token);
    o.addProperty("id", String.valueOf(u.id));
    o.addProperty("celular", u.celular == null ? "" : u.celular);
    return o;
  }

  private User byEmail(String email) {
    return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
  }

  private JsonObject login(JsonObject body) throws HttpError {
    User u = byEmail(str(body, "email"));
    if (u == null || u.password == null || !u.password.equals(str(body, "password"))) {
      throw new HttpError(401, "Credenciales incorrectas");
    }
    return auth(u);
  }

  private static void checkConfirmation(JsonObject body) throws HttpError {
    if (!str(body, "password").equals(str(body, "password_confirmation"))) {
      throw new HttpError(422, "password", "La confirmación no coincide.");
    }
  }

  private JsonObject register(JsonObject body) throws HttpError {
    String email = str(body, "email");
    if (byEmail(email) != null) {
      throw new HttpError(422, "email", "El correo ya está registrado.");
    }
    checkConfirmation(body);
    return auth(newUser(str(body, "name"), email, str(body, "password")));
  }

  private JsonObject social(JsonObject body) {
    String socialId = str(body, "type") + ":" + str(body, "id");
    User u = users.values().stream().filter(x -> socialId.equals(x.socialId)).findFirst().orElse(null);
    if (u == null) {
      u = newUser(str(body, "name"), "", null);
      u.socialId = socialId;
      u.image = str(body, "image");
    }
    return auth(u);
  }

  private String sendResetCode(String email) throws HttpError {
    if (byEmail(email) == null) {
      throw new HttpError(422, "email", "No existe una cuenta con ese correo.");
    }
    String code = randomCode();
    resetCodes.put(email.toLowerCase(), code);
    System.out.println("[mail] Código para restablecer la contraseña de " + email + ": " + code);
    return "ok";
  }

  private JsonObject resetPassword(JsonObject body) throws HttpError {
    String email = str(body, "email");
    User u = byEmail(email);
    if (u == null || !str(body, "pass").equals(resetCodes.get(email.toLowerCase()))) {
      throw new HttpError(422, "pass", "El código no es válido.");
    }
    checkConfirmation(body);
    resetCodes.remove(email.toLowerCase());
    u.password = str(body, "password");
    return auth(u);
  }

  private JsonObject userInfo(User u) {
    JsonObject o = new JsonObject();
    o.addProperty("id", u.id);
    o.addProperty("name", u.name);
    o.addProperty("email", u.email);
    o.addProperty("image", u.image);
    o.addProperty("celular", u.celular);
    o.addProperty("country_code", u.countryCode);
    o.addProperty("dpi", u.dpi);
    return o;
  }

  // ---- pools ----

  private JsonObject myPools(User me) {
    JsonArray publicPools = new JsonArray();
    JsonArray privatePools = new JsonArray();
    for (Entry e : entries.values()) {
      if (e.userId == me.id) {
        Pool p = pools.get(e.poolId);
        (orden.get(p.tipo) == 0 ? publicPools : privatePools).add(userPool(e, me, p));
      }
    }
    JsonArray lists = new JsonArray();
    if (publicPools.size() + privatePools.size() > 0) {
      lists.add(publicPools);
      lists.add(privatePools);
    }
    JsonObject o = new JsonObject();
    o.add("quinielas", lists);
    return o;
  }

  private JsonObject userPool(Entry e, User me, Pool p) {
    JsonObject q = new JsonObject();
    q.addProperty("quinielaid", p.id);
    q.addProperty("nombre", p.nombre);
    q.addProperty("patrocinadorid", String.valueOf(sponsorId));
    q.addProperty("activa", 1);
    q.addProperty("torneoid", p.torneoid);
    q.addProperty("tipoquinielaid", p.tipo);
    q.addProperty("created_by", String.valueOf(p.createdBy));
    q.addProperty("banner_full", p.banner == null ? null : url() + p.banner);
    q.addProperty("banner2_full", p.banner == null ? null : url() + p.banner);
    q.addProperty("requiere_perfil_completo", p.requierePerfil);
    q.addProperty("codigopostpago", p.codigoPostpago);
    JsonObject tipo = new JsonObject();
    tipo.addProperty("tipoquinielaid", p.tipo);
    tipo.addProperty("orden", orden.get(p.tipo));
    q.add("tipo", tipo);
    JsonObject torneo = new JsonObject();
    torneo.addProperty("torneoid", p.torneoid);
    torneo.addProperty("partidos", matches.size());
    q.add("torneo", torneo);
    JsonObject group = new JsonObject();
    group.addProperty("quinielaid", p.id);
    group.addProperty("cuantos", entries.values().stream().filter(x -> x.poolId == p.id).count());
    q.add("participantes_group", group);
    JsonObject o = new JsonObject();
    o.addProperty("usuarioquinielaid", e.id);
    o.addProperty("quinielaid", p.id);
    o.addProperty("usuarionombre", me.name);
    o.addProperty("nombre", p.nombre);
    o.addProperty("casillas", matches.size());
    o.add("quiniela", q);
    return o;
  }

  private JsonObject poolAnswer(int id, String mensaje, String gratis) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("mensaje", mensaje);
    o.addProperty("patrocinadorgratis", gratis);
    return o;
  }

  private JsonObject addPool(User me, JsonObject body) {
    String nombre = str(body, "nombre");
    if (pools.values().stream().anyMatch(p -> p.nombre.equalsIgnoreCase(nombre))) {
      return poolAnswer(0, "Ya existe una quiniela con ese nombre", null);
    }
    Pool p = newPool(nextId++, nombre, 2, me.id);
    join(me.id, p.id);
    return poolAnswer(p.id, "Quiniela creada", null);
  }

  private boolean isMember(User me, int poolId) {
    return entries.values().stream().anyMatch(e -> e.userId == me.id && e.poolId == poolId);
  }

  private JsonObject validateCode(User me, JsonObject body) {
    String codigo = str(body, "codigo").trim();
    for (Code c : codes) {
      if (c.codigo.equalsIgnoreCase(codigo) && c.usado == null && !isMember(me, c.poolId)) {
        c.usado = now();
        c.usuario = me.name;
        join(me.id, c.poolId);
        return poolAnswer(c.poolId, "Te uniste a la quiniela " + pools.get(c.poolId).nombre, "1");
      }
    }
    for (Pool p : pools.values()) {
      if (p.codigoPostpago.equalsIgnoreCase(codigo) && !isMember(me, p.id)) {
        return poolAnswer(p.id, "Paga tu inscripción a la quiniela " + p.nombre, "0");
      }
    }
    return poolAnswer(0, "El código no es válido", null);
  }

  private JsonObject transaction(User me, String orderId, JsonObject body) throws HttpError {
    if (!orders.add(orderId)) {
      throw new HttpError(422, "transaccion", "La transacción ya fue registrada.");
    }
    Pool p = pool(str(body, "id"));
    String prepaid = str(body, "prepagado");
    if (prepaid.equals("1") || prepaid.equals("true")) {
      int cantidad = Integer.parseInt(str(body, "cantidad"));
      for (int i = 0; i < cantidad; i++) {
        Code c = new Code();
        c.poolId = p.id;
        c.codigo = randomCode();
        codes.add(c);
      }
      return poolAnswer(p.id, cantidad + " códigos agregados", null);
    }
    if (!isMember(me, p.id)) {
      join(me.id, p.id);
    }
    return poolAnswer(p.id, "Te uniste a la quiniela " + p.nombre, null);
  }

  private JsonArray poolCodes(User me, Pool p) throws HttpError {
    if (p.createdBy != me.id) {
      throw new HttpError(403, "Solo el creador de la quiniela ve sus códigos");
    }
    JsonArray out = new JsonArray();
    for (Code c : codes) {
      if (c.poolId == p.id) {
        JsonObject o = new JsonObject();
        o.addProperty("codigo", c.codigo);
        o.addProperty("usado", c.usado);
        o.addProperty("usuario", c.usuario == null ? "" : c.usuario);
        out.add(o);
      }
    }
    return out;
  }

  // ---- matches, predictions and points ----

  private static String now() {
    return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
  }

  private static String format(String pattern, long time) {
    SimpleDateFormat f = new SimpleDateFormat(pattern);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(time);
  }

  /** Exact score 3, right outcome 1, else 0; nothing before the match has a result. */
  static int points(Match m, String[] p) {
    if (p == null || m.marcadorLocal == null || m.marcadorVisitante == null) {
      return 0;
    }
    int l = Integer.parseInt(m.marcadorLocal), v = Integer.parseInt(m.marcadorVisitante);
    int pl = Integer.parseInt(p[0]), pv = Integer.parseInt(p[1]);
    if (l == pl && v == pv) {
      return 3;
    }
    return Integer.signum(l - v) == Integer.signum(pl - pv) ? 1 : 0;
  }

  private static String key(int entryId, int matchId) {
    return entryId + ":" + matchId;
  }

  private boolean isOpen(Match m) {
    return System.currentTimeMillis() < m.kickoff;
  }

  private JsonObject matchJson(Match m, Entry e) {
    JsonObject o = new JsonObject();
    o.addProperty("partidoid", m.id);
    o.addProperty("fecha", format("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", m.kickoff));
    o.add("local", teams.get(m.local));
    o.add("visitante", teams.get(m.visitante));
    o.addProperty("localid", m.local);
    o.addProperty("visitanteid", m.visitante);
    o.addProperty("marcadorlocal", m.marcadorLocal);
    o.addProperty("marcadorvisitante", m.marcadorVisitante);
    o.addProperty("grupo", m.grupo);
    o.addProperty("grupoid", m.grupoid);
    o.addProperty("dia", format("dd/MM/yyyy", m.kickoff));
    o.addProperty("hora", format("HH:mm", m.kickoff));
    o.addProperty("habilitado", isOpen(m) ? 1 : 0);
    o.addProperty("puntos", points(m, predictions.get(key(e.id, m.id))));
    return o;
  }

  private JsonObject predictions(Entry e, int tipoGrupo) {
    Map<String, JsonArray> groups = new LinkedHashMap<>();
    matches.values().stream().sorted(Comparator.comparingLong(m -> m.kickoff))
        .filter(m -> tipoGrupo != 0 || isOpen(m))
        .forEach(m -> groups.computeIfAbsent(tipoGrupo == 2 ? m.grupo : format("dd/MM/yyyy", m.kickoff), k -> new JsonArray()).add(matchJson(m, e)));
    JsonArray partidos = new JsonArray();
    groups.values().forEach(partidos::add);
    JsonObject mine = new JsonObject();
    for (Match m : matches.values()) {
      String[] p = predictions.get(key(e.id, m.id));
      if (p != null) {
        mine.add(String.valueOf(m.id), predictionJson(m, p, users.get(e.userId).name));
      }
    }
    JsonObject o = new JsonObject();
    o.add("partidos", partidos);
    o.add("predicciones", mine);
    return o;
  }

  private JsonObject predictionJson(Match m, String[] p, String nombre) {
    JsonObject o = new JsonObject();
    o.addProperty("partidoid", m.id);
    o.addProperty("nombre", nombre);
    o.addProperty("marcadorlocal", p[0]);
    o.addProperty("marcadorvisitante", p[1]);
    o.addProperty("puntos", points(m, p));
    return o;
  }

  private JsonObject predict(User me, JsonObject body) throws HttpError {
    Entry e = myEntry(me, body.get("usuarioquinielaid").getAsInt());
    Match m = matches.get(body.get("partidoid").getAsInt());
    if (m == null || !isOpen(m)) {
      throw new HttpError(400, "El partido ya comenzó");
    }
    String[] p = {String.valueOf(Integer.parseInt(str(body, "marcadorlocal"))), String.valueOf(Integer.parseInt(str(body, "marcadorvisitante")))};
    predictions.put(key(e.id, m.id), p);
    return predictionJson(m, p, me.name);
  }

  private JsonObject ranking(User me, Pool p) {
    List<int[]> rows = new ArrayList<>();  // entry user id, total
    for (Entry e : entries.values()) {
      if (e.poolId == p.id) {
        int total = 0;
        for (Match m : matches.values()) {
          total += points(m, predictions.get(key(e.id, m.id)));
        }
        rows.add(new int[] {e.userId, total});
      }
    }
    rows.sort((a, b) -> b[1] - a[1]);
    JsonArray ranking = new JsonArray();
    int rank = 0;
    for (int i = 0; i < rows.size(); i++) {
      if (i == 0 || rows.get(i)[1] != rows.get(i - 1)[1]) {
        rank = i + 1;
      }
      User u = users.get(rows.get(i)[0]);
      JsonObject usuario = new JsonObject();
      usuario.addProperty("id", u.id);
      usuario.addProperty("name", u.name);
      usuario.addProperty("image", u.image);
      JsonObject row = new JsonObject();
      row.add("usuario", usuario);
      row.addProperty("puntos", rows.get(i)[1]);
      row.addProperty("rank", rank);
      row.addProperty("user_id", u.id);
      ranking.add(row);
    }
    JsonObject o = new JsonObject();
    o.add("ranking", ranking);
    o.addProperty("user_id", me.id);
    return o;
  }

  private JsonObject matchPredictions(Pool p, int matchId) throws HttpError {
    Match m = matches.get(matchId);
    if (m == null) {
      throw new HttpError(404, "El partido no existe");
    }
    JsonArray list = new JsonArray();
    for (Entry e : entries.values()) {
      String[] pred = predictions.get(key(e.id, m.id));
      if (e.poolId == p.id && pred != null) {
        list.add(predictionJson(m, pred, users.get(e.userId).name));
      }
    }
    JsonObject o = new JsonObject();
    o.add("predicciones", list);
    return o;
  }
}
