// Stand-in for the app's back-end server (the endpoints of AppBEApi), on the JDK's com.sun.net.httpserver, working in memory on StubStore.
package com.garnovik.smartmonitor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One server per JVM. Start it from the command line with a port (and optionally a seed file),
 * or in-process with {@link #start(int)}; port 0 picks a free one.
 */
public class StubServer {

    /** The key and IV of app.auth.AesCrypto. */
    private static final byte[] AES_KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
    private static final String PHONE = "^1[3-9]\\d{9}$";

    private static HttpServer server;
    private static int boundPort;

    private final StubStore store;
    private final Gson gson = new Gson();

    StubServer(StubStore store) {
        this.store = store;
    }

    public static void main(String[] args) {
        if (args.length > 1) {
            System.setProperty("stubserver.seed", args[1]);
        }
        int port = start(Integer.parseInt(args[0]));
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the shared server on the port (0 = a free one) and answers the bound port. */
    public static synchronized int start(int port) {
        if (server != null) {
            return boundPort;
        }
        StubServer handler = new StubServer(StubStore.get());
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/", handler::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        boundPort = server.getAddress().getPort();
        return boundPort;
    }

    /** An answer other than 200 "00": the HTTP status and the envelope's code and message. */
    static class ApiError extends RuntimeException {
        final int http;
        final String code;

        ApiError(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static ApiError refuse(String message) {
        return new ApiError(200, "01", message);
    }

    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        String authorization;
        String contentType;
        byte[] body;
        String base;

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                throw refuse("请求内容为空");
            }
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            r.body = readAll(exchange.getRequestBody());
            String host = exchange.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + boundPort);
            Object answer;
            synchronized (store) {
                answer = route(r);
            }
            if (answer instanceof StubStore.StoredFile) {
                StubStore.StoredFile file = (StubStore.StoredFile) answer;
                send(exchange, 200, file.contentType, file.bytes);
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            send(exchange, e.http, "application/json;charset=UTF-8", gson.toJson(envelope(e.code, e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8", gson.toJson(envelope("500", "服务器内部错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("requestId", UUID.randomUUID().toString());
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope("00", "success", data);
    }

    static JsonObject ok(String message, JsonElement data) {
        return envelope("00", message, data);
    }

    private Object route(Req r) {
        switch (r.method + " " + r.path) {
            case "POST /auth/oauth/token": return login(r);
            case "GET /api/sms/code": return smsCode(r);
            case "GET /api/user/phone-exists": return phoneExists(r);
            case "POST /api/user/register": return register(r);
            case "POST /api/user/password/reset": return resetPassword(r);
            case "GET /api/user/info": return userInfo(r);
            case "GET /api/user/detail": return userDetail(r);
            case "POST /api/user/category": return completeCategory(r);
            case "POST /api/user/user-type": return completeUserType(r);
            case "POST /api/user/perfect": return perfect(r);
            case "GET /api/user/company": return companyInfo(r);
            case "GET /api/user/person": return personInfo(r);
            case "POST /api/file/upload/avatar": return upload(r, "avatar");
            case "POST /api/file/upload/picture": return upload(r, "picture");
            case "GET /api/area/tree":
            case "GET /api/area/protection-tree": return areaTree(r);
            case "GET /api/area/names": return areaNames(r);
            case "GET /api/project/page": return projectPage(r);
            case "GET /api/project/normal/page": return projectData(r, "1", "2");
            case "GET /api/project/warning/page": return projectData(r, "3", "4");
            case "GET /api/project/rising/page": return projectData(r);
            case "GET /api/project/status-record": return statusRecord(r);
            case "GET /api/project/status-distribution": return statusDistribution(r);
            case "GET /api/project/monitoring-info": return monitoringInfo(r);
            case "GET /api/project/lnglat": return lngLat(r);
            case "GET /api/project/configured": return configuredProjects(r);
            case "GET /api/slot/page": return slotPage(r);
            case "GET /api/device/page": return devicePage(r);
            case "GET /api/device/status": return deviceStatus(r);
            case "GET /api/project/monitor-config":
            case "GET /api/project/control-config":
            case "GET /api/project/model-config": return projectConfig(r);
            case "POST /api/project/monitor-config":
            case "POST /api/project/control-config":
            case "POST /api/project/model-config": return saveProjectConfig(r);
            case "GET /api/project/choose/page": return projectsToChoose(r);
            case "GET /api/vms/device/list": return vmsDeviceList(r);
            case "GET /api/camera": return cameraList(r);
            case "POST /api/camera": return addCamera(r);
            case "PUT /api/camera": return updateCamera(r);
            case "GET /api/order/page": return orderPage(r);
            case "GET /api/order/trade-records": return tradeRecords(r);
            case "POST /api/order/confirm-payment": return confirmPayment(r);
            case "POST /api/order/cancel": return cancelOrder(r);
            case "POST /api/invoice": return saveInvoice(r);
            case "POST /api/pay/alipay/order": return createOrder(r, "alipay_app");
            case "POST /api/pay/wechat/order": return createOrder(r, "wechat_app");
            case "POST /api/pay/transfer/order": return createOrder(r, "bank_transfer");
            case "GET /api/pay/result": return payResult(r);
            case "GET /api/shop/version-menu": return versionMenu(r);
            case "GET /api/shop/projects": return buyProjects(r);
            case "GET /api/shop/trial-projects": return trialProjects(r);
            case "POST /api/shop/trial": return trial(r);
            case "GET /api/shop/trial/result": return trialResult(r);
            case "GET /api/app/splash": return ok(store.splash);
            case "GET /api/app/home": return homeItems();
            case "GET /api/app/industry-functions": return industryFunctions(r);
            case "GET /api/app/version": return version(r);
            default: break;
        }
        String[] parts = r.path.split("/");
        if ("GET".equals(r.method) && r.path.startsWith("/files/")) {
            StubStore.StoredFile file = store.files.get(r.path.substring("/files/".length()));
            if (file == null) {
                throw new ApiError(404, "404", "文件不存在");
            }
            return file;
        }
        if ("DELETE".equals(r.method) && r.path.startsWith("/api/order/record/") && parts.length == 5) {
            return deleteRecord(r, parts[4]);
        }
        if ("GET".equals(r.method) && r.path.startsWith("/api/order/") && parts.length == 4) {
            return orderDetails(r, parts[3]);
        }
        if ("GET".equals(r.method) && r.path.startsWith("/api/invoice/") && parts.length == 4) {
            return invoiceDetail(r, parts[3]);
        }
        if ("DELETE".equals(r.method) && r.path.startsWith("/api/project/control-config/") && parts.length == 5) {
            return deleteControlConfig(r, parts[4]);
        }
        if ("DELETE".equals(r.method) && r.path.startsWith("/api/project/model-config/") && parts.length == 5) {
            return deleteModelConfig(r, parts[4]);
        }
        if ("GET".equals(r.method) && r.path.startsWith("/api/project/") && r.path.endsWith("/monitor-summary") && parts.length == 5) {
            return monitorSummary(r, parts[3]);
        }
        throw new ApiError(404, "404", "接口不存在: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- accounts

    /** The signed-in user of "Bearer&lt;token&gt;", "Bearer &lt;token&gt;" or a bare token; else HTTP 401. */
    private JsonObject auth(Req r) {
        String token = r.authorization == null ? "" : r.authorization.trim();
        if (token.startsWith("Bearer")) {
            token = token.substring("Bearer".length()).trim();
        }
        String userId = store.tokens.get(token);
        if (token.isEmpty() || userId == null) {
            throw new ApiError(401, "401", "登录已失效，请重新登录");
        }
        return store.userById(userId);
    }

    static String decrypt(String sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_KEY));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
    }

    private JsonObject login(Req r) {
        JsonObject body = r.json();
        String name = str(body, "username");
        int mark = name.indexOf('^');
        if (mark >= 0) {
            name = name.substring(0, mark);
        }
        JsonObject user = store.userByName(name);
        if (user == null) {
            throw new ApiError(426, "426", "用户不存在");
        }
        String password;
        try {
            password = decrypt(str(body, "password"));
        } catch (Exception e) {
            password = null;
        }
        if (!str(user, "password").equals(password)) {
            throw new ApiError(401, "401", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, str(user, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("access_token", token);
        info.addProperty("token_type", "bearer");
        info.addProperty("refresh_token", UUID.randomUUID().toString());
        info.addProperty("expires_in", "43199");
        info.addProperty("scope", "server");
        info.addProperty("license", "made by stub-server");
        info.addProperty("user_id", str(user, "id"));
        info.addProperty("username", str(user, "username"));
        info.addProperty("real_name", str(user, "realName"));
        info.addProperty("category", str(user, "category"));
        info.addProperty("tenant_id", str(user, "tenantId"));
        info.addProperty("dept_id", "");
        info.addProperty("user_type_id", str(user, "userTypeId"));
        info.addProperty("regulatoryProvince", str(user, "regulatoryProvince"));
        info.addProperty("regulatoryCity", str(user, "regulatoryCity"));
        info.addProperty("regulatoryArea", str(user, "regulatoryArea"));
        return info;
    }

    private JsonObject smsCode(Req r) {
        String phone = r.q("phone");
        if (!phone.matches(PHONE)) {
            throw refuse("手机号格式不正确");
        }
        String code = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        // No SMS can be sent from here: the code goes to the console.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject phoneExists(Req r) {
        if (store.userByPhone(r.q("phone")) != null) {
            return envelope("01", "手机号已存在", null);
        }
        return ok("手机号可以注册", null);
    }

    private void checkCode(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw refuse("验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private JsonObject register(Req r) {
        JsonObject body = r.json();
        String phone = str(body, "phone");
        if (!phone.matches(PHONE)) {
            throw refuse("手机号格式不正确");
        }
        if (store.userByPhone(phone) != null || store.userByName(str(body, "username")) != null) {
            throw refuse("手机号已存在");
        }
        if (str(body, "password").isEmpty()) {
            throw refuse("密码不能为空");
        }
        checkCode(phone, str(body, "verificationCode"));
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId());
        user.addProperty("username", str(body, "username").isEmpty() ? phone : str(body, "username"));
        user.addProperty("phone", phone);
        user.addProperty("password", str(body, "password"));
        user.addProperty("realName", "");
        user.addProperty("email", "");
        user.addProperty("sex", "");
        user.addProperty("category", 0);
        user.addProperty("userTypeId", "");
        user.addProperty("userTypeName", "");
        user.addProperty("tenantId", store.registerTenantId);
        user.addProperty("isComplete", 0);
        user.addProperty("auditStatus", 0);
        user.addProperty("authenticationFlag", 0);
        user.addProperty("createdDate", System.currentTimeMillis());
        store.users.add(user);
        return ok("注册成功", null);
    }

    private JsonObject resetPassword(Req r) {
        JsonObject body = r.json();
        JsonObject user = store.userByPhone(str(body, "phone"));
        if (user == null) {
            throw refuse("手机号未注册");
        }
        if (str(body, "password").isEmpty()) {
            throw refuse("密码不能为空");
        }
        checkCode(str(body, "phone"), str(body, "verificationCode"));
        user.addProperty("password", str(body, "password"));
        return ok("密码已重置", null);
    }

    private String fileUrl(Req r, String objectName) {
        return objectName.isEmpty() ? "" : r.base + "/files/" + objectName;
    }

    private JsonObject userInfo(Req r) {
        JsonObject u = auth(r);
        JsonObject sys = new JsonObject();
        sys.addProperty("id", str(u, "id"));
        sys.addProperty("username", str(u, "username"));
        sys.addProperty("realName", str(u, "realName"));
        sys.addProperty("category", u.get("category").getAsInt());
        sys.addProperty("tenantId", str(u, "tenantId"));
        sys.addProperty("userTypeId", str(u, "userTypeId"));
        sys.addProperty("userTypeName", str(u, "userTypeName"));
        sys.addProperty("regulatoryProvince", str(u, "regulatoryProvince"));
        sys.addProperty("regulatoryCity", str(u, "regulatoryCity"));
        sys.addProperty("regulatoryArea", str(u, "regulatoryArea"));
        sys.addProperty("isComplete", u.get("isComplete").getAsInt());
        sys.addProperty("auditStatus", u.get("auditStatus").getAsInt());
        sys.addProperty("avatarUrl", fileUrl(r, str(u, "avatarMinioUrl")));
        JsonObject info = new JsonObject();
        info.add("sysUser", sys);
        return ok(info);
    }

    private JsonObject userDetail(Req r) {
        JsonObject u = auth(r);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "username", "realName", "phone", "email", "sex", "userTypeId", "userTypeName", "avatarMinioUrl"}) {
            d.addProperty(k, str(u, k));
        }
        d.addProperty("category", str(u, "category"));
        d.addProperty("authenticationFlag", u.get("authenticationFlag").getAsInt());
        d.addProperty("avatarUrl", fileUrl(r, str(u, "avatarMinioUrl")));
        d.addProperty("createdDate", time(u.get("createdDate").getAsLong()));
        JsonArray types = new JsonArray();
        for (JsonObject t : store.userTypes) {
            JsonObject type = t.deepCopy();
            type.addProperty("isChoose", str(t, "id").equals(str(u, "userTypeId")));
            types.add(type);
        }
        d.add("sysUserTypeList", types);
        return ok(d);
    }

    private JsonObject completeCategory(Req r) {
        JsonObject u = auth(r);
        int category = r.json().get("category").getAsInt();
        if (category < 1 || category > 3) {
            throw refuse("用户类别不正确");
        }
        u.addProperty("category", category);
        return ok("保存成功", null);
    }

    private JsonObject completeUserType(Req r) {
        JsonObject u = auth(r);
        String typeId = str(r.json(), "userTypeId");
        for (JsonObject t : store.userTypes) {
            if (str(t, "id").equals(typeId)) {
                u.addProperty("userTypeId", typeId);
                u.addProperty("userTypeName", str(t, "roleName"));
                return ok("保存成功", null);
            }
        }
        throw refuse("用户类型不存在");
    }

    private JsonObject perfect(Req r) {
        JsonObject u = auth(r);
        JsonObject body = r.json();
        String username = str(body, "username");
        if (!username.isEmpty()) {
            JsonObject other = store.userByName(username);
            if (other != null && other != u) {
                throw refuse("登录账号已存在");
            }
            u.addProperty("username", username);
        }
        for (String k : new String[]{"realName", "email", "phone", "regionCode", "provinceCode", "avatarMinioUrl"}) {
            if (body.has(k)) {
                u.addProperty(k, str(body, k));
            }
        }
        if (body.has("category")) {
            u.addProperty("category", body.get("category").getAsInt());
        }
        for (String k : new String[]{"userPersonal", "userEnterprise", "userTeam"}) {
            if (body.has(k)) {
                u.add(k, body.getAsJsonObject(k));
            }
        }
        if (body.has("userPersonal") && body.getAsJsonObject("userPersonal").has("sex")) {
            u.addProperty("sex", str(body.getAsJsonObject("userPersonal"), "sex"));
        }
        u.addProperty("isComplete", 1);
        return ok("提交成功", null);
    }

    private JsonObject companyInfo(Req r) {
        JsonObject u = auth(r);
        JsonObject e = u.has("userEnterprise") ? u.getAsJsonObject("userEnterprise") : new JsonObject();
        JsonObject c = new JsonObject();
        for (String k : new String[]{"username", "realName", "phone", "email"}) {
            c.addProperty(k, str(u, k));
        }
        c.addProperty("avatarUrl", fileUrl(r, str(u, "avatarMinioUrl")));
        c.addProperty("authenticationFlag", u.get("authenticationFlag").getAsInt());
        c.addProperty("auditStatus", u.get("auditStatus").getAsInt());
        c.addProperty("category", u.get("category").getAsInt());
        for (String k : new String[]{"code", "contact", "contactTel", "home", "intro", "businessScope"}) {
            c.addProperty(k, str(e, k));
        }
        c.addProperty("scale", e.has("scale") ? e.get("scale").getAsInt() : 0);
        c.addProperty("regtime", e.has("regtime") ? day(e.get("regtime").getAsLong()) : "");
        c.addProperty("province", str(u, "provinceCode"));
        c.addProperty("city", str(u, "regionCode"));
        c.addProperty("county", "");
        return ok(c);
    }

    private JsonObject personInfo(Req r) {
        JsonObject u = auth(r);
        JsonObject p = u.has("userPersonal") ? u.getAsJsonObject("userPersonal") : new JsonObject();
        JsonObject c = new JsonObject();
        for (String k : new String[]{"username", "realName", "phone", "email", "userTypeId", "userTypeName"}) {
            c.addProperty(k, str(u, k));
        }
        c.addProperty("avatarUrl", fileUrl(r, str(u, "avatarMinioUrl")));
        c.addProperty("authenticationFlag", u.get("authenticationFlag").getAsInt());
        c.addProperty("auditStatus", u.get("auditStatus").getAsInt());
        c.addProperty("category", u.get("category").getAsInt());
        c.addProperty("sex", str(u, "sex").isEmpty() ? -1 : Integer.parseInt(str(u, "sex")));
        c.addProperty("home", str(p, "home"));
        c.addProperty("intro", str(p, "address"));
        c.addProperty("address", str(p, "address"));
        c.addProperty("companyName", str(u, "companyName"));
        return ok(c);
    }

    // ---------------------------------------------------------------- files

    /** Keeps the multipart part "file" and answers its object name and URL. */
    private JsonObject upload(Req r, String folder) {
        auth(r);
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw refuse("请上传文件");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"file\"")) {
                continue;
            }
            String fileName = "upload";
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                fileName = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String safeName = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String objectName = folder + "/" + UUID.randomUUID().toString().substring(0, 8) + "_" + safeName;
            store.files.put(objectName, new StubStore.StoredFile(data.getBytes(StandardCharsets.ISO_8859_1), contentTypeOf(safeName)));
            JsonObject res = new JsonObject();
            res.addProperty("fileObjectName", objectName);
            res.addProperty("fileUrl", fileUrl(r, objectName));
            JsonArray list = new JsonArray();
            list.add(res);
            return ok("上传成功", list);
        }
        throw refuse("请上传文件");
    }

    static String contentTypeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- areas

    private JsonArray areaNodes(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonObject node = new JsonObject();
            String code = str(n, "value");
            node.addProperty("value", code);
            node.addProperty("label", str(n, "label"));
            node.addProperty("code", code);
            node.addProperty("name", str(n, "label"));
            node.addProperty("id", Integer.parseInt(code));
            boolean leaf = !n.has("children");
            node.addProperty("isLeaf", leaf);
            node.add("children", leaf ? new JsonArray() : areaNodes(n.getAsJsonArray("children")));
            out.add(node);
        }
        return out;
    }

    private JsonObject areaTree(Req r) {
        auth(r);
        JsonObject list = new JsonObject();
        list.add("areaList", areaNodes(store.areas));
        return ok(list);
    }

    private JsonObject areaNames(Req r) {
        auth(r);
        return ok(gson.toJsonTree(store.areaNames));
    }

    // ---------------------------------------------------------------- projects

    /** The queryFilter's conditions {field, operate, value}: empty values and repeats left out. */
    static List<String[]> filters(Req r) {
        List<String[]> list = new ArrayList<>();
        String raw = r.q("queryFilter").trim();
        if (raw.isEmpty()) {
            return list;
        }
        Set<String> seen = new LinkedHashSet<>();
        JsonElement parsed = JsonParser.parseString(raw);
        if (parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String[] c = {str(f, "fieldName"), str(f, "operate").isEmpty() ? "eq" : str(f, "operate"), str(f, "value").trim()};
                if (!c[2].isEmpty() && seen.add(String.join("\u0000", c))) {
                    list.add(c);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) {
                    list.add(new String[]{e.getKey(), "eq", e.getValue().getAsString()});
                }
            }
        }
        return list;
    }

    /** Takes the condition on a field out of the list and answers its value, or "". */
    static String take(List<String[]> filters, String field) {
        String value = "";
        for (int i = filters.size() - 1; i >= 0; i--) {
            if (filters.get(i)[0].equals(field)) {
                value = filters.remove(i)[2];
            }
        }
        return value;
    }

    static boolean matches(JsonObject o, List<String[]> filters) {
        for (String[] f : filters) {
            JsonElement v = o.get(f[0]);
            if (v == null || v.isJsonNull()) {
                return false;
            }
            String s = v.getAsString();
            if ("in".equals(f[1])) {
                boolean any = false;
                for (String item : f[2].split(",")) {
                    any |= item.trim().equals(s);
                }
                if (!any) return false;
            } else if (!s.equals(f[2])) {
                return false;
            }
        }
        return true;
    }

    /** A MyBatis-Plus style page; a size of 0 or less means all records. */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = r.q("size").isEmpty() ? 10 : Integer.parseInt(r.q("size"));
        int current = r.q("current").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.q("current")));
        if (size <= 0) {
            size = all.size();
            current = 1;
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", size == 0 ? 0 : (all.size() + size - 1) / size);
        page.addProperty("hitCount", false);
        page.addProperty("searchCount", true);
        return page;
    }

    private boolean online(JsonObject project) {
        for (JsonObject d : store.devicesOf(str(project, "id"))) {
            if (d.get("deviceStatus").getAsInt() == 1) return true;
        }
        return false;
    }

    private static String slotNumbers(JsonObject project, int a, int b) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : project.getAsJsonArray("slots")) {
            int police = e.getAsJsonObject().get("policeStatus").getAsInt();
            if (police == a || police == b) {
                sb.append(sb.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "slotNumber"));
            }
        }
        return sb.toString();
    }

    private JsonObject projectPage(Req r) {
        auth(r);
        String name = r.q("projectName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.projects) {
            if (!str(p, "projectName").contains(name)) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "projectName", "address", "lat", "lng", "totalFloors", "monitoringValue", "threeDimensionalDrawing", "deviceId", "positionId", "alarmValue"}) {
                o.add(k, p.get(k));
            }
            o.addProperty("isOnline", online(p) ? 1 : 0);
            o.addProperty("showVideoButton", store.devicesOf(str(p, "id")).isEmpty() ? "0" : "1");
            o.addProperty("waringStatus", Integer.parseInt(str(p, "warningStatus")));
            list.add(o);
        }
        return ok(page(list, r));
    }

    /** The projects as ProjectDataInfo, filtered by the queryFilter and the warning statuses given. */
    private JsonObject projectData(Req r, String... warningStatuses) {
        auth(r);
        List<String[]> filters = filters(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.projects) {
            if (warningStatuses.length > 0 && !java.util.Arrays.asList(warningStatuses).contains(str(p, "warningStatus"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "projectName", "warnMonitoringName", "addressProvince", "addressCity", "addressArea", "tenantId",
                    "projectCategory", "promotionStatus", "deviceId", "mainControlBoxId", "positionId", "iccId"}) {
                o.add(k, p.get(k));
            }
            o.addProperty("projectId", str(p, "id"));
            o.addProperty("projectIdStr", str(p, "id"));
            o.addProperty("projectStatusList", str(p, "projectStatus"));
            o.addProperty("monitoringValue", str(p, "monitoringValue"));
            o.addProperty("alarmValue", str(p, "alarmValue"));
            if (matches(o, filters)) {
                list.add(o);
            }
        }
        return ok(page(list, r));
    }

    private JsonObject statusRecord(Req r) {
        auth(r);
        int finished = 0, topped = 0, promoted = 0, police = 0;
        for (JsonObject p : store.projects) {
            finished += "finished".equals(str(p, "stage")) ? 1 : 0;
            topped += "topped".equals(str(p, "stage")) ? 1 : 0;
            promoted += "1".equals(str(p, "promotionStatus")) ? 1 : 0;
            police += str(p, "warningStatus").matches("[34]") ? 1 : 0;
        }
        int total = store.projects.size();
        JsonObject o = new JsonObject();
        o.addProperty("projectTotalNum", total);
        o.addProperty("finishProjectNum", finished);
        o.addProperty("buildProjectNum", total - finished);
        o.addProperty("promoteProjectNum", promoted);
        o.addProperty("noPromoteProjectNum", total - promoted);
        o.addProperty("topProjectNum", topped);
        o.addProperty("policeNum", police);
        return ok(o);
    }

    private JsonObject statusDistribution(Req r) {
        auth(r);
        int normal = 0, warning = 0, lifting = 0, topped = 0, finished = 0, count = 0;
        for (JsonObject p : store.projects) {
            boolean in = true;
            for (String k : new String[]{"addressProvince", "addressCity", "addressArea"}) {
                in &= r.q(k).isEmpty() || r.q(k).equals(str(p, k));
            }
            if (!in) continue;
            count++;
            if (str(p, "warningStatus").matches("[34]")) warning++; else normal++;
            lifting += "1".equals(str(p, "promotionStatus")) ? 1 : 0;
            topped += "topped".equals(str(p, "stage")) ? 1 : 0;
            finished += "finished".equals(str(p, "stage")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("normalNum", normal);
        o.addProperty("waringNum", warning);
        o.addProperty("liftNum", lifting);
        o.addProperty("unLiftNum", count - lifting);
        o.addProperty("topNum", topped);
        o.addProperty("finishedNum", finished);
        return ok(o);
    }

    /** ProjectMonitorData of the project of that name (else of those whose name holds the text). */
    private JsonObject monitoringInfo(Req r) {
        auth(r);
        String name = r.q("projectName").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.projects) {
            if (str(p, "projectName").equals(name) || str(p, "id").equals(name)) found.add(0, p);
            else if (!name.isEmpty() && str(p, "projectName").contains(name)) found.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : found) {
            JsonObject info = p.getAsJsonObject("monitoringInfo").deepCopy();
            info.addProperty("slotNum", p.getAsJsonArray("slots").size());
            String over = slotNumbers(p, 66, 67);
            String loss = slotNumbers(p, 68, 72);
            info.addProperty("overloadSlot", over);
            info.addProperty("overloadStatus", over.isEmpty() ? "正常" : "超载");
            info.addProperty("lossloadSlot", loss);
            info.addProperty("lossloadStatus", loss.isEmpty() ? "正常" : "失载");
            JsonObject o = new JsonObject();
            o.addProperty("projectName", str(p, "projectName"));
            o.addProperty("address", str(p, "address"));
            o.addProperty("showVideoButton", store.devicesOf(str(p, "id")).isEmpty() ? "0" : "1");
            o.add("monitoringInfo", info);
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject lngLat(Req r) {
        auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject p : store.projects) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "projectName", "address", "tenantId", "warningStatus"}) {
                o.addProperty(k, str(p, k));
            }
            o.addProperty("lat", str(p, "lat"));
            o.addProperty("lng", str(p, "lng"));
            o.addProperty("addressProvince", store.areaName(str(p, "addressProvince")));
            o.addProperty("addressCity", store.areaName(str(p, "addressCity")));
            o.addProperty("addressArea", store.areaName(str(p, "addressArea")));
            o.addProperty("monitoringInfo", "当前楼层" + p.getAsJsonObject("monitoringInfo").get("currentFloor").getAsInt());
            o.addProperty("overloadStatus", slotNumbers(p, 66, 67).isEmpty() ? "0" : "1");
            o.addProperty("lossloadStatus", slotNumbers(p, 68, 72).isEmpty() ? "0" : "1");
            list.add(o);
        }
        return ok(list);
    }

    /** The projects with a main control box (their slots report through it). */
    private JsonObject configuredProjects(Req r) {
        auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject p : store.projects) {
            if (str(p, "mainControlBoxId").isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("projectName", str(p, "projectName"));
            o.addProperty("projectIdStr", str(p, "id"));
            o.addProperty("deviceId", str(p, "deviceId"));
            o.addProperty("isRecentlyViewed", 0);
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject monitorSummary(Req r, String projectId) {
        auth(r);
        JsonObject p = store.project(projectId);
        if (p == null) {
            throw refuse("项目不存在");
        }
        int online = 0, police = 0;
        JsonArray slots = p.getAsJsonArray("slots");
        for (JsonElement e : slots) {
            online += e.getAsJsonObject().get("communicationStatus").getAsInt() == 1 ? 1 : 0;
            police += e.getAsJsonObject().get("policeStatus").getAsInt() != 0 ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("slotTotal", slots.size());
        o.addProperty("onLineTotal", online);
        o.addProperty("offLineTotal", slots.size() - online);
        o.addProperty("policeTotal", police);
        return ok(o);
    }

    private JsonObject slotPage(Req r) {
        auth(r);
        List<String[]> filters = filters(r);
        String projectId = take(filters, "projectId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.projects) {
            if (!projectId.isEmpty() && !projectId.equals(str(p, "id"))) continue;
            for (JsonElement e : p.getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject().deepCopy();
                slot.addProperty("deviceId", str(p, "deviceId"));
                list.add(slot);
            }
        }
        Comparator<JsonObject> bySlot = Comparator.comparingInt(o -> Integer.parseInt(str(o, "slotNumber")));
        list.sort("desc".equals(r.q("sortOrder")) ? bySlot.reversed() : bySlot);
        return ok(page(list, r));
    }

    // ---------------------------------------------------------------- devices

    private JsonObject deviceInfo(JsonObject d) {
        JsonObject p = store.project(str(d, "projectId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "deviceId", "deviceName", "locationName", "projectId", "streamType", "vmsAccount", "vmsPassword", "buyType", "versionId", "expirationDate"}) {
            o.add(k, d.get(k));
        }
        o.addProperty("projectName", str(p, "projectName"));
        o.addProperty("projectAddress", str(p, "address"));
        o.addProperty("addressProvince", str(p, "addressProvince"));
        o.addProperty("addressCity", str(p, "addressCity"));
        o.addProperty("addressArea", str(p, "addressArea"));
        o.addProperty("delFlag", 0);
        return o;
    }

    private JsonObject devicePage(Req r) {
        auth(r);
        List<String[]> filters = filters(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.devices) {
            JsonObject o = deviceInfo(d);
            if (matches(o, filters)) list.add(o);
        }
        return ok(page(list, r));
    }

    /** VMS status of each requested device id, in the order asked; bare, without the envelope. */
    private JsonObject deviceStatus(Req r) {
        auth(r);
        JsonArray details = new JsonArray();
        for (String id : r.q("deviceIds").split(",")) {
            for (JsonObject d : store.devices) {
                if (!str(d, "deviceId").equals(id.trim())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("devId", str(d, "deviceId"));
                o.addProperty("parentId", str(d, "parentId"));
                o.addProperty("projectId", str(d, "vmsProjectId"));
                o.addProperty("deviceName", str(d, "deviceName"));
                o.addProperty("deviceStatus", d.get("deviceStatus").getAsInt());
                o.addProperty("channel", d.get("channel").getAsInt());
                o.addProperty("capability", 0);
                o.addProperty("removed", 0);
                details.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.add("deviceDetailsList", details);
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        o.add("result", result);
        return o;
    }

    // ---------------------------------------------------------------- monitoring configuration

    /** What a project's configuration holds besides the project: control box, SIM and drawing. */
    static final String[] CONFIG_FIELDS = {"deviceId", "mainControlBoxId", "positionId", "iccId", "simPicture", "threeDimensionalDrawing"};
    /** What a camera's configuration holds besides its project and VMS device. */
    static final String[] CAMERA_FIELDS = {"locationName", "vmsAccount", "vmsPassword", "macId", "macPicture"};

    private JsonObject configuredProject(String projectId) {
        JsonObject p = store.project(projectId);
        if (p == null) {
            throw refuse("项目未配置");
        }
        return p;
    }

    /** The configuration of a configured project; its id is the project's. */
    private JsonObject projectConfig(Req r) {
        auth(r);
        JsonObject p = configuredProject(r.q("projectId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("projectId", str(p, "id"));
        o.addProperty("projectName", str(p, "projectName"));
        o.addProperty("tenantId", str(p, "tenantId"));
        for (String k : CONFIG_FIELDS) {
            o.addProperty(k, str(p, k));
        }
        o.addProperty("delFlag", 0);
        o.addProperty("isRecentlyViewed", 0);
        return ok(o);
    }

    /**
     * Keeps the configuration fields the body holds. A project not configured before is
     * configured from then on and joins the project lists.
     */
    private JsonObject saveProjectConfig(Req r) {
        auth(r);
        JsonObject body = r.json();
        String projectId = str(body, "projectId");
        JsonObject p = store.project(projectId);
        if (p == null) {
            for (JsonObject n : store.newProjects) {
                if (str(n, "id").equals(projectId)) p = n;
            }
            if (p == null) {
                throw refuse("项目不存在");
            }
            store.newProjects.remove(p);
            store.projects.add(p);
        }
        for (String k : CONFIG_FIELDS) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                p.addProperty(k, str(body, k));
            }
        }
        return ok("保存成功", null);
    }

    /** The project's control box and SIM are taken off: it leaves the project lists. */
    private JsonObject deleteControlConfig(Req r, String id) {
        auth(r);
        JsonObject p = configuredProject(id);
        for (String k : new String[]{"deviceId", "mainControlBoxId", "positionId", "iccId", "simPicture"}) {
            p.addProperty(k, "");
        }
        store.projects.remove(p);
        store.newProjects.add(p);
        return ok("删除成功", null);
    }

    private JsonObject deleteModelConfig(Req r, String id) {
        auth(r);
        configuredProject(id).addProperty("threeDimensionalDrawing", "");
        return ok("删除成功", null);
    }

    /** Every project of the company, configured or not, as ProjectDataInfo. */
    private JsonObject projectsToChoose(Req r) {
        auth(r);
        List<JsonObject> all = new ArrayList<>(store.projects);
        all.addAll(store.newProjects);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "projectName", "tenantId", "projectCategory", "addressProvince", "addressCity", "addressArea"}) {
                o.addProperty(k, str(p, k));
            }
            o.addProperty("projectId", str(p, "id"));
            o.addProperty("projectIdStr", str(p, "id"));
            list.add(o);
        }
        return ok(page(list, r));
    }

    /** The VMS's cameras that no project has configured yet; bare, without the envelope. */
    private JsonObject vmsDeviceList(Req r) {
        auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject d : store.unboundDevices) {
            JsonObject o = new JsonObject();
            o.addProperty("devId", str(d, "deviceId"));
            o.addProperty("deviceName", str(d, "deviceName"));
            o.addProperty("deviceModel", str(d, "deviceModel"));
            o.addProperty("deviceType", "IPC");
            o.addProperty("deviceStatus", d.get("deviceStatus").getAsInt());
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", list.size());
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        o.add("result", result);
        return o;
    }

    /** The cameras of a project as CameraConfigDetail. */
    private JsonObject cameraList(Req r) {
        auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject d : store.devicesOf(r.q("projectId"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "projectId", "deviceId", "deviceName", "locationName", "vmsAccount", "vmsPassword", "macId", "macPicture"}) {
                o.addProperty(k, str(d, k));
            }
            o.addProperty("delFlag", 0);
            list.add(o);
        }
        return ok(list);
    }

    /** Sets the camera's project and the fields the body holds; the project must be configured. */
    private void setCamera(JsonObject d, JsonObject body) {
        d.addProperty("projectId", configuredProject(str(body, "projectId")).get("id").getAsString());
        for (String k : CAMERA_FIELDS) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                d.addProperty(k, str(body, k));
            }
        }
    }

    /** Configures a VMS camera in a project, as the project's main stream. */
    private JsonObject addCamera(Req r) {
        auth(r);
        JsonObject body = r.json();
        JsonObject d = null;
        for (JsonObject u : store.unboundDevices) {
            if (str(u, "deviceId").equals(str(body, "deviceId"))) d = u;
        }
        if (d == null) {
            throw refuse("设备不存在或已配置");
        }
        setCamera(d, body);
        store.unboundDevices.remove(d);
        d.addProperty("id", store.nextId());
        d.addProperty("streamType", "main");
        // No video service bought for it yet.
        d.addProperty("buyType", 0);
        d.addProperty("versionId", 0);
        d.addProperty("expirationDate", System.currentTimeMillis());
        store.devices.add(d);
        return ok("添加成功", null);
    }

    private JsonObject camera(String id) {
        for (JsonObject d : store.devices) {
            if (str(d, "id").equals(id)) return d;
        }
        throw refuse("摄像头不存在");
    }

    /** Edits a camera; its VMS device stays. */
    private JsonObject updateCamera(Req r) {
        auth(r);
        JsonObject body = r.json();
        setCamera(camera(str(body, "id")), body);
        return ok("修改成功", null);
    }

    // ---------------------------------------------------------------- orders

    static String versionName(int versionId) {
        return versionId == 2 ? "高清版" : versionId == 3 ? "高清升级版" : "标清版";
    }

    private JsonObject tradeRecord(JsonObject o) {
        JsonObject user = store.userById(str(o, "userId"));
        int status = o.get("status").getAsInt();
        JsonObject t = new JsonObject();
        for (String k : new String[]{"orderId", "recordId", "merchantOutTradeNo", "payment", "status", "invoiceStatus", "versionId",
                "purchaseType", "duration", "totalPrice", "createdDate", "payTime"}) {
            t.add(k, o.get(k));
        }
        t.addProperty("orderNumber", str(o, "merchantOutTradeNo"));
        // In cents: TradeRecord.getTotalPrice() gives yuan by dividing by 100.
        t.addProperty("totalPrice", Math.round(o.get("totalPrice").getAsDouble() * 100));
        t.addProperty("tradeContent", versionName(o.get("versionId").getAsInt()) + "视频监控服务");
        t.addProperty("projectNumber", o.getAsJsonArray("projectIds").size());
        t.addProperty("purchasingPrice", o.get("unitPrice").getAsInt());
        t.addProperty("renewFlag", status == 2 ? 1 : 0);
        t.addProperty("purchaseFlag", status == 2 ? 1 : 0);
        t.addProperty("createdName", str(user, "realName").isEmpty() ? str(user, "username") : str(user, "realName"));
        return t;
    }

    private List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (str(o, "userId").equals(str(user, "id"))) list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdDate").getAsLong()).reversed());
        return list;
    }

    static long parseDay(String day, boolean endOfDay) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() + (endOfDay ? StubStore.DAY - 1 : 0);
        } catch (ParseException e) {
            throw refuse("日期格式不正确");
        }
    }

    /** Order management: tradeFlag 0 = submitted, not paid yet (status 1); 1 = paid (status 2). */
    private JsonObject orderPage(Req r) {
        JsonObject user = auth(r);
        List<String[]> filters = filters(r);
        boolean paid = "1".equals(take(filters, "tradeFlag"));
        String timeField = paid ? "payTime" : "createdDate";
        String start = take(filters, paid ? "startPayTime" : "startTime");
        String end = take(filters, paid ? "endPayTime" : "endTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : ordersOf(user)) {
            if (o.get("status").getAsInt() != (paid ? 2 : 1)) continue;
            JsonObject t = tradeRecord(o);
            JsonElement time = o.get(timeField);
            if (!start.isEmpty() && (time == null || time.getAsLong() < parseDay(start, false))) continue;
            if (!end.isEmpty() && (time == null || time.getAsLong() > parseDay(end, true))) continue;
            if (matches(t, filters)) list.add(t);
        }
        return ok(page(list, r));
    }

    private static final int[] DATE_CONDITION_DAYS = {0, 7, 30, 90, 182, 365, 730};

    /**
     * Trade records: tradeStatus 0 = all, 3 = paid and not invoiced yet (the batch-invoice list),
     * else that status; dateCondition 1-6 = created within a week, month, 3 months, half a year,
     * a year, two years; orderNumber = the order numbers holding the text.
     */
    private JsonObject tradeRecords(Req r) {
        JsonObject user = auth(r);
        List<String[]> filters = filters(r);
        String status = take(filters, "tradeStatus");
        String condition = take(filters, "dateCondition");
        String number = take(filters, "orderNumber");
        int days = condition.isEmpty() ? 0 : DATE_CONDITION_DAYS[Math.min(6, Math.max(0, Integer.parseInt(condition)))];
        long since = System.currentTimeMillis() - days * StubStore.DAY;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : ordersOf(user)) {
            int s = o.get("status").getAsInt();
            if ("3".equals(status) && (s != 2 || o.get("invoiceStatus").getAsInt() != 0)) continue;
            if (!status.isEmpty() && !"0".equals(status) && !"3".equals(status) && !String.valueOf(s).equals(status)) continue;
            if (days > 0 && o.get("createdDate").getAsLong() < since) continue;
            if (!str(o, "merchantOutTradeNo").contains(number)) continue;
            list.add(tradeRecord(o));
        }
        return ok(page(list, r));
    }

    /** Extends the video service of the order's projects once it is paid. */
    private void deliver(JsonObject order) {
        long now = System.currentTimeMillis();
        long years = Math.round(order.get("duration").getAsDouble() * 365) * StubStore.DAY;
        for (JsonElement id : order.getAsJsonArray("projectIds")) {
            for (JsonObject d : store.devicesOf(id.getAsString())) {
                long from = Math.max(now, d.get("expirationDate").getAsLong());
                d.addProperty("expirationDate", from + years);
                d.addProperty("buyType", 2);
                d.addProperty("versionId", order.get("versionId").getAsInt() == 1 ? 1 : 2);
            }
        }
    }

    private JsonObject confirmPayment(Req r) {
        JsonObject user = auth(r);
        JsonObject order = store.order(str(user, "id"), r.q("orderId"), "orderId");
        if (order == null) {
            throw refuse("订单不存在");
        }
        if (order.get("status").getAsInt() != 1 || !"bank_transfer".equals(str(order, "payment"))) {
            throw refuse("该订单无需确认付款");
        }
        order.addProperty("payTime", parseDay(r.q("payTime"), false));
        order.addProperty("status", 2);
        deliver(order);
        return ok("付款已确认", null);
    }

    /** Cancels a pending order, named by its trade record (recordId) or by orderId. */
    private JsonObject cancelOrder(Req r) {
        JsonObject user = auth(r);
        JsonObject order = r.q("recordId").isEmpty()
                ? store.order(str(user, "id"), r.q("orderId"), "orderId")
                : store.order(str(user, "id"), r.q("recordId"), "recordId");
        if (order == null) {
            throw refuse("订单不存在");
        }
        if (order.get("status").getAsInt() != 1) {
            throw refuse("只有待交易的订单可以取消");
        }
        order.addProperty("status", 4);
        return ok("取消成功", null);
    }

    private JsonObject deleteRecord(Req r, String recordId) {
        JsonObject user = auth(r);
        JsonObject order = store.order(str(user, "id"), recordId, "recordId");
        if (order == null) {
            throw refuse("交易记录不存在");
        }
        store.orders.remove(order);
        return ok("删除成功", null);
    }

    private JsonObject orderDetails(Req r, String orderId) {
        JsonObject user = auth(r);
        JsonObject order = store.order(str(user, "id"), orderId, "orderId");
        if (order == null) {
            throw refuse("订单不存在");
        }
        JsonObject d = tradeRecord(order);
        // The details screen shows the total in cents.
        d.addProperty("totalPrice", Math.round(order.get("totalPrice").getAsDouble() * 100));
        d.addProperty("tenantId", Long.parseLong(str(user, "tenantId").isEmpty() ? "0" : str(user, "tenantId")));
        d.add("projects", purchasedProjects(order));
        return ok(d);
    }

    private JsonArray purchasedProjects(JsonObject order) {
        JsonArray projects = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("projectIds")) {
            JsonObject p = store.project(id.getAsString());
            long expiration = 0;
            for (JsonObject d : store.devicesOf(id.getAsString())) {
                expiration = Math.max(expiration, d.get("expirationDate").getAsLong());
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id.getAsString());
            o.addProperty("projectId", Long.parseLong(id.getAsString()));
            o.addProperty("projectName", str(p, "projectName"));
            o.addProperty("expirationDate", expiration);
            o.add("effectiveDate", order.get("payTime"));
            o.add("duration", order.get("duration"));
            o.add("purchasingPrice", order.get("unitPrice"));
            o.add("type", order.get("versionId"));
            projects.add(o);
        }
        return projects;
    }

    /**
     * Creates the order that a payment starts. Body: purchaseType, versionId, unitPrice (cents),
     * projectIds ("1001,1002"), duration (years), and orderId when renewing, repurchasing or
     * upgrading a paid order (its projects are used when projectIds is absent) or paying a
     * pending one again (that order is paid with the new method).
     */
    private JsonObject createOrder(Req r, String payment) {
        JsonObject user = auth(r);
        JsonObject body = r.json();
        JsonObject previous = str(body, "orderId").isEmpty() ? null : store.order(str(user, "id"), str(body, "orderId"), "orderId");
        JsonObject order;
        if (previous != null && previous.get("status").getAsInt() == 1) {
            order = previous;
        } else {
            order = new JsonObject();
            JsonArray projectIds = new JsonArray();
            if (!str(body, "projectIds").isEmpty()) {
                for (String id : str(body, "projectIds").split(",")) {
                    if (store.project(id.trim()) == null) {
                        throw refuse("项目不存在: " + id.trim());
                    }
                    projectIds.add(id.trim());
                }
            } else if (previous != null) {
                projectIds = previous.getAsJsonArray("projectIds").deepCopy();
            }
            long unitPrice = str(body, "unitPrice").isEmpty() ? 0 : (long) Double.parseDouble(str(body, "unitPrice"));
            double duration = str(body, "duration").isEmpty() ? 0 : Double.parseDouble(str(body, "duration"));
            if (projectIds.size() == 0 || unitPrice <= 0 || duration <= 0) {
                throw refuse("订单信息不完整");
            }
            String id = store.nextId();
            order.addProperty("orderId", id);
            order.addProperty("recordId", store.nextId());
            order.addProperty("userId", str(user, "id"));
            order.addProperty("status", 1);
            order.addProperty("versionId", str(body, "versionId").isEmpty() ? 1 : Integer.parseInt(str(body, "versionId")));
            order.addProperty("purchaseType", str(body, "purchaseType").isEmpty() ? 1 : Integer.parseInt(str(body, "purchaseType")));
            order.addProperty("unitPrice", unitPrice);
            order.addProperty("duration", duration);
            order.add("projectIds", projectIds);
            order.addProperty("createdDate", System.currentTimeMillis());
            order.addProperty("invoiceStatus", 0);
            order.addProperty("merchantOutTradeNo", "SM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            order.addProperty("totalPrice", StubStore.priceOf(order));
            store.orders.add(order);
        }
        order.addProperty("payment", payment);
        String tradeNo = str(order, "merchantOutTradeNo");
        String total = String.format("%.2f", order.get("totalPrice").getAsDouble());
        JsonObject data = new JsonObject();
        if ("alipay_app".equals(payment)) {
            // The order string of Alipay's App Pay; unsigned: no merchant key can be had here.
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", total);
            biz.addProperty("subject", versionName(order.get("versionId").getAsInt()) + "视频监控服务");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            data.addProperty("body", "app_id=&biz_content=" + gson.toJson(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + r.base + "/api/pay/notify&sign_type=RSA2&timestamp="
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0&sign=");
            data.addProperty("merchantOutTradeNo", tradeNo);
        } else if ("wechat_app".equals(payment)) {
            data.addProperty("appid", "YOUR_WECHAT_APP_ID");
            data.addProperty("partnerid", "");
            data.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("packageValue", "Sign=WXPay");
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "");
            data.addProperty("merchantOutTradeNo", tradeNo);
        } else {
            data.addProperty("id", str(order, "orderId"));
            data.addProperty("orderNumber", tradeNo);
            data.add("totalPrice", order.get("totalPrice"));
            data.addProperty("versionId", str(order, "versionId"));
            data.add("type", order.get("purchaseType"));
            data.add("duration", order.get("duration"));
            data.addProperty("payment", payment);
        }
        return ok("下单成功", data);
    }

    private JsonObject payResult(Req r) {
        JsonObject user = auth(r);
        JsonObject order = store.order(str(user, "id"), r.q("merchantOutTradeNo"), "merchantOutTradeNo");
        if (order == null) {
            throw refuse("订单不存在");
        }
        if (order.get("status").getAsInt() != 2) {
            throw refuse("订单尚未支付");
        }
        return ok(purchasedProjects(order));
    }

    // ---------------------------------------------------------------- service plans and trials

    static final int TRIAL_DAYS = 7;
    static final int TRIAL_MAX_PROJECTS = 4;

    private static int versionOf(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The projects of the user's company. */
    private List<JsonObject> projectsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.projects) {
            if (str(p, "tenantId").equals(str(user, "tenantId"))) list.add(p);
        }
        return list;
    }

    /** A paid order of the plan; an HD upgrade (versionId 3) counts as HD. */
    private boolean bought(JsonObject user, int versionId) {
        for (JsonObject o : ordersOf(user)) {
            int v = o.get("versionId").getAsInt();
            if (o.get("status").getAsInt() == 2 && (v == versionId || versionId == 2 && v == 3)) return true;
        }
        return false;
    }

    private boolean trialled(JsonObject user, int versionId, String projectId) {
        for (JsonObject t : store.trials) {
            if (!str(t, "userId").equals(str(user, "id")) || t.get("versionId").getAsInt() != versionId) continue;
            for (JsonElement id : t.getAsJsonArray("projectIds")) {
                if (id.getAsString().equals(projectId)) return true;
            }
        }
        return false;
    }

    private long expirationOf(String projectId) {
        long expiration = 0;
        for (JsonObject d : store.devicesOf(projectId)) {
            expiration = Math.max(expiration, d.get("expirationDate").getAsLong());
        }
        return expiration;
    }

    /** The plans' features and prices; GM = the user bought the plan, SY = a project can still try it free. */
    private JsonObject versionMenu(Req r) {
        JsonObject user = auth(r);
        boolean hdTrial = false, sdTrial = false;
        for (JsonObject p : projectsOf(user)) {
            hdTrial |= !trialled(user, 2, str(p, "id"));
            sdTrial |= !trialled(user, 1, str(p, "id"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("ifGaoGM", bought(user, 2));
        d.addProperty("ifBiaoGM", bought(user, 1));
        d.addProperty("ifGaoSY", hdTrial);
        d.addProperty("ifBiaoSY", sdTrial);
        d.add("menuList", store.versionMenu);
        return ok(d);
    }

    /** A project as the purchase and trial screens list it, with the expiry of its video service. */
    private JsonObject buyProject(JsonObject p, int versionId) {
        long expiration = expirationOf(str(p, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("projectId", str(p, "id"));
        o.addProperty("projectName", str(p, "projectName"));
        o.addProperty("versionId", String.valueOf(versionId));
        o.addProperty("versionName", versionName(versionId));
        o.addProperty("expirationDate", expiration == 0 ? "" : day(expiration));
        o.addProperty("isChecked", false);
        return o;
    }

    /** The projects to buy a plan for: those of the order being renewed, else all of the company's. */
    private JsonObject buyProjects(Req r) {
        JsonObject user = auth(r);
        int versionId = versionOf(r.q("versionId"));
        JsonArray list = new JsonArray();
        if (!r.q("orderId").isEmpty()) {
            JsonObject order = store.order(str(user, "id"), r.q("orderId"), "orderId");
            if (order == null) {
                throw refuse("订单不存在");
            }
            for (JsonElement id : order.getAsJsonArray("projectIds")) {
                list.add(buyProject(store.project(id.getAsString()), versionId));
            }
        } else {
            for (JsonObject p : projectsOf(user)) {
                list.add(buyProject(p, versionId));
            }
        }
        return ok(list);
    }

    /** The company's projects that have not tried the plan yet. */
    private JsonObject trialProjects(Req r) {
        JsonObject user = auth(r);
        int versionId = versionOf(r.q("versionId"));
        JsonArray list = new JsonArray();
        for (JsonObject p : projectsOf(user)) {
            if (!trialled(user, versionId, str(p, "id"))) list.add(buyProject(p, versionId));
        }
        return ok(list);
    }

    /** A free trial of HD or SD for at most four projects, once per project and plan. Body: versionId, projectIds. */
    private JsonObject trial(Req r) {
        JsonObject user = auth(r);
        JsonObject body = r.json();
        int versionId = versionOf(str(body, "versionId"));
        if (versionId != 1 && versionId != 2) {
            throw refuse("该版本不提供试用");
        }
        JsonArray projectIds = new JsonArray();
        for (String id : str(body, "projectIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject p = store.project(id.trim());
            if (p == null || !str(p, "tenantId").equals(str(user, "tenantId"))) {
                throw refuse("项目不存在: " + id.trim());
            }
            if (trialled(user, versionId, id.trim())) {
                throw refuse(str(p, "projectName") + "已试用过");
            }
            projectIds.add(id.trim());
        }
        if (projectIds.size() == 0) {
            throw refuse("请选择试用项目");
        }
        if (projectIds.size() > TRIAL_MAX_PROJECTS) {
            throw refuse("最多可选择" + TRIAL_MAX_PROJECTS + "个试用项目");
        }
        long now = System.currentTimeMillis();
        for (JsonElement id : projectIds) {
            for (JsonObject d : store.devicesOf(id.getAsString())) {
                d.addProperty("expirationDate", Math.max(now, d.get("expirationDate").getAsLong()) + TRIAL_DAYS * StubStore.DAY);
                d.addProperty("versionId", Math.max(versionId, d.get("versionId").getAsInt()));
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", store.nextId());
        t.addProperty("userId", str(user, "id"));
        t.addProperty("versionId", versionId);
        t.add("projectIds", projectIds);
        t.addProperty("createdDate", now);
        store.trials.add(t);
        return ok("试用已开通，有效期" + TRIAL_DAYS + "天", new com.google.gson.JsonPrimitive(str(t, "id")));
    }

    /** The projects of the user's latest trial of the plan, with their new expiry. */
    private JsonObject trialResult(Req r) {
        JsonObject user = auth(r);
        int versionId = versionOf(r.q("versionId"));
        JsonObject last = null;
        for (JsonObject t : store.trials) {
            if (str(t, "userId").equals(str(user, "id")) && t.get("versionId").getAsInt() == versionId) last = t;
        }
        if (last == null) {
            throw refuse("没有试用记录");
        }
        JsonArray projects = new JsonArray();
        for (JsonElement id : last.getAsJsonArray("projectIds")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.getAsString());
            o.addProperty("projectId", id.getAsString());
            o.addProperty("projectName", str(store.project(id.getAsString()), "projectName"));
            o.addProperty("expirationDate", Math.max(expirationOf(id.getAsString()),
                    last.get("createdDate").getAsLong() + TRIAL_DAYS * StubStore.DAY));
            o.add("effectiveDate", last.get("createdDate"));
            o.addProperty("purchasingPrice", 0);
            o.addProperty("type", versionId);
            projects.add(o);
        }
        return ok(projects);
    }

    // ---------------------------------------------------------------- invoices

    /** Applies for one invoice for the paid, not yet invoiced orders of orderId ("3002,3003"). */
    private JsonObject saveInvoice(Req r) {
        JsonObject user = auth(r);
        JsonObject body = r.json();
        List<JsonObject> orders = new ArrayList<>();
        for (String id : str(body, "orderId").split(",")) {
            JsonObject order = store.order(str(user, "id"), id.trim(), "orderId");
            if (order == null || order.get("status").getAsInt() != 2 || order.get("invoiceStatus").getAsInt() != 0) {
                throw refuse("订单不能开票: " + id.trim());
            }
            orders.add(order);
        }
        if (str(body, "name").isEmpty()) {
            throw refuse("请填写发票抬头");
        }
        String invoiceId = store.nextId();
        for (JsonObject order : orders) {
            JsonObject invoice = body.deepCopy();
            invoice.addProperty("id", invoiceId);
            invoice.addProperty("orderId", str(order, "orderId"));
            invoice.addProperty("cStatus", "1");
            invoice.addProperty("createdDate", System.currentTimeMillis());
            store.invoices.add(invoice);
            order.addProperty("invoiceStatus", 1);
        }
        return ok("开票申请已提交", new com.google.gson.JsonPrimitive(invoiceId));
    }

    private JsonObject invoiceDetail(Req r, String orderId) {
        JsonObject user = auth(r);
        JsonObject order = store.order(str(user, "id"), orderId, "orderId");
        JsonObject invoice = store.invoiceOf(orderId);
        if (order == null || invoice == null) {
            throw refuse("发票不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(invoice, "id"));
        // The app shows these fields as they come: the server answers their names, not their codes.
        d.addProperty("versionId", versionName(order.get("versionId").getAsInt()) + "视频监控服务");
        d.addProperty("createDate", time(invoice.get("createdDate").getAsLong()));
        d.addProperty("name", str(invoice, "name"));
        d.addProperty("status", new String[]{"", "待交易", "交易成功", "交易失败", "取消交易"}[order.get("status").getAsInt()]);
        d.addProperty("orderNumber", str(order, "merchantOutTradeNo"));
        d.addProperty("merchantOutTradeNo", str(order, "merchantOutTradeNo"));
        d.addProperty("projectNumber", order.getAsJsonArray("projectIds").size());
        d.addProperty("duration", (int) order.get("duration").getAsDouble());
        d.addProperty("invoiceSerialNo", str(invoice, "id"));
        d.addProperty("invoiceTitle", "1".equals(str(invoice, "invoiceTitle")) ? "单位" : "个人");
        d.addProperty("invoiceStatus", "1".equals(str(order, "invoiceStatus")) ? "已开票" : "未开票");
        d.addProperty("invoiceType", "1".equals(str(invoice, "invoiceType")) ? "电子发票" : "纸质发票");
        d.addProperty("cStatus", str(invoice, "cStatus"));
        d.addProperty("cFpdm", str(invoice, "cFpdm"));
        d.addProperty("cFphm", str(invoice, "cFphm"));
        d.addProperty("cUrl", str(invoice, "cUrl"));
        d.addProperty("cImgUrls", str(invoice, "cImgUrls"));
        return ok(d);
    }

    // ---------------------------------------------------------------- app

    /** The tourist home: one card per industry, its head image. */
    private JsonObject homeItems() {
        JsonArray items = new JsonArray();
        for (JsonElement industry : store.industryFunctions) {
            items.add(industry.getAsJsonObject().get("headImg"));
        }
        return ok(items);
    }

    private JsonObject industryFunctions(Req r) {
        auth(r);
        return ok(store.industryFunctions);
    }

    private JsonObject version(Req r) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"id", "appFlag", "appName", "versionCode", "versionName", "changeLog"}) {
            u.addProperty(k, str(store.update, k));
        }
        u.addProperty("fileSize", store.update.get("fileSize").getAsLong());
        u.addProperty("downloadUrl", fileUrl(r, str(store.update, "fileName")));
        return ok(u);
    }

    // ---------------------------------------------------------------- helpers

    /** The member as text, "" when absent or null. */
    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
