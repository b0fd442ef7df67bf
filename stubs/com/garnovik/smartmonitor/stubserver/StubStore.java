// Stand-in for the app's back-end data (accounts, areas, projects, devices, orders, invoices, files): kept in memory, loaded from seed.json.
package com.garnovik.smartmonitor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's data. Every public method locks the store, so the SDK stand-in can read it from
 * another thread of the same JVM through {@link #get()}.
 */
public class StubStore {

    public static final String SEED_PATH = "stubs/com/garnovik/smartmonitor/stubserver/seed.json";
    public static final long DAY = 24L * 60 * 60 * 1000;

    private static StubStore shared;

    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> userTypes = new ArrayList<>();
    JsonArray areas;
    final Map<String, String> areaNames = new LinkedHashMap<>();
    final List<JsonObject> projects = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    /** The company's projects whose monitoring is not configured yet: not in the project lists. */
    final List<JsonObject> newProjects = new ArrayList<>();
    /** The VMS's cameras that no project has configured yet. */
    final List<JsonObject> unboundDevices = new ArrayList<>();
    /** Free trials made: userId, versionId, projectIds, createdDate, expirationDate. */
    final List<JsonObject> trials = new ArrayList<>();
    /** The features of each video service plan, with its price. */
    JsonArray versionMenu;
    JsonArray splash;
    JsonArray industryFunctions;
    JsonObject update;
    String registerTenantId;

    /** access token -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code made for it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** object name -> stored file */
    final Map<String, StoredFile> files = new HashMap<>();

    final AtomicLong ids = new AtomicLong(20000);
    final SecureRandom random = new SecureRandom();

    public static class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /**
     * The store of this JVM: the one the running server uses, or, before any server starts, one
     * loaded from the seed file (system property stubserver.seed, else {@link #SEED_PATH}).
     */
    public static synchronized StubStore get() {
        if (shared == null) {
            shared = load(new File(System.getProperty("stubserver.seed", SEED_PATH)));
        }
        return shared;
    }

    public static StubStore load(File seedFile) {
        try {
            String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
            return new StubStore(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + seedFile.getAbsolutePath(), e);
        }
    }

    StubStore(JsonObject seed) {
        long now = System.currentTimeMillis();
        registerTenantId = seed.get("registerTenantId").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            user.addProperty("createdDate", now - user.get("createdDaysAgo").getAsLong() * DAY);
            users.add(user);
        }
        for (JsonElement e : seed.getAsJsonArray("userTypes")) {
            userTypes.add(e.getAsJsonObject());
        }
        areas = seed.getAsJsonArray("areas");
        collectAreaNames(areas);
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            projects.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject device = e.getAsJsonObject();
            device.addProperty("expirationDate", now + device.get("expirationDaysAhead").getAsLong() * DAY);
            devices.add(device);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            order.addProperty("createdDate", now - order.get("createdDaysAgo").getAsLong() * DAY);
            if (order.has("paidDaysAgo")) {
                order.addProperty("payTime", now - order.get("paidDaysAgo").getAsLong() * DAY);
            }
            order.addProperty("merchantOutTradeNo", "SM" + order.get("orderId").getAsString());
            order.addProperty("totalPrice", priceOf(order));
            orders.add(order);
        }
        for (JsonElement e : seed.getAsJsonArray("invoices")) {
            JsonObject invoice = e.getAsJsonObject();
            invoice.addProperty("createdDate", now - invoice.get("createdDaysAgo").getAsLong() * DAY);
            invoices.add(invoice);
        }
        versionMenu = seed.getAsJsonArray("versionMenu");
        for (JsonElement e : seed.getAsJsonArray("newProjects")) {
            newProjects.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("unboundDevices")) {
            unboundDevices.add(e.getAsJsonObject());
        }
        splash = seed.getAsJsonArray("splash");
        industryFunctions = seed.getAsJsonArray("industryFunctions");
        update = seed.getAsJsonObject("update");
        // The update package: a file of the announced size, downloadable like an uploaded one.
        byte[] apk = new byte[update.get("fileSize").getAsInt()];
        random.nextBytes(apk);
        files.put(update.get("fileName").getAsString(), new StoredFile(apk, "application/vnd.android.package-archive"));
    }

    private void collectAreaNames(JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            areaNames.put(node.get("value").getAsString(), node.get("label").getAsString());
            if (node.has("children")) {
                collectAreaNames(node.getAsJsonArray("children"));
            }
        }
    }

    /** Total in yuan: unit price (cents) x projects x duration. */
    static double priceOf(JsonObject order) {
        return order.get("unitPrice").getAsLong() * order.getAsJsonArray("projectIds").size()
                * order.get("duration").getAsDouble() / 100.0;
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- read access for the camera SDK stand-in ----

    /**
     * The cameras as the VMS knows them: devId, parentId, deviceName, deviceStatus (1 online,
     * 0 offline), channel, vmsProjectId, vmsAccount, vmsPassword and the app's projectId. A null
     * vmsProjectId gives all of them.
     */
    public synchronized List<JsonObject> vmsDevices(String vmsProjectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            if (vmsProjectId != null && !vmsProjectId.equals(d.get("vmsProjectId").getAsString())) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.addProperty("devId", d.get("deviceId").getAsString());
            v.addProperty("parentId", d.get("parentId").getAsString());
            v.addProperty("deviceName", d.get("deviceName").getAsString());
            v.addProperty("deviceStatus", d.get("deviceStatus").getAsInt());
            v.addProperty("channel", d.get("channel").getAsInt());
            v.addProperty("vmsProjectId", d.get("vmsProjectId").getAsString());
            v.addProperty("vmsAccount", d.get("vmsAccount").getAsString());
            v.addProperty("vmsPassword", d.get("vmsPassword").getAsString());
            v.addProperty("projectId", d.get("projectId").getAsString());
            if (d.has("recordings")) {
                v.add("recordings", d.get("recordings"));
            }
            list.add(v);
        }
        return list;
    }

    /** The last SMS code made for the phone and not yet used (a test reads it as a user reads the SMS). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- lookups used by the server ----

    JsonObject userById(String id) {
        for (JsonObject u : users) {
            if (u.get("id").getAsString().equals(id)) return u;
        }
        return null;
    }

    JsonObject userByName(String name) {
        for (JsonObject u : users) {
            if (u.get("username").getAsString().equals(name) || u.get("phone").getAsString().equals(name)) return u;
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (u.get("phone").getAsString().equals(phone)) return u;
        }
        return null;
    }

    JsonObject project(String id) {
        for (JsonObject p : projects) {
            if (p.get("id").getAsString().equals(id)) return p;
        }
        return null;
    }

    List<JsonObject> devicesOf(String projectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            if (d.get("projectId").getAsString().equals(projectId)) list.add(d);
        }
        return list;
    }

    JsonObject order(String userId, String key, String field) {
        for (JsonObject o : orders) {
            if (o.get("userId").getAsString().equals(userId) && o.get(field).getAsString().equals(key)) return o;
        }
        return null;
    }

    JsonObject invoiceOf(String orderId) {
        for (JsonObject i : invoices) {
            if (i.get("orderId").getAsString().equals(orderId)) return i;
        }
        return null;
    }

    String areaName(String code) {
        String name = areaNames.get(code);
        return name == null ? "" : name;
    }
}
