// Stands in for the organization server's assets and scanner paths: assets by tag number, their logs, and scanned documents found by the code each upload gets.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

public class Assets implements StandInServer.Module {
    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        JsonObject detail = r.session().user().getAsJsonObject("detail");
        JsonArray assets = server.data.getAsJsonArray("assets"), logs = server.data.getAsJsonArray("assetLogs"), docs = server.data.getAsJsonArray("scannedDocuments");
        switch (r.key()) {
            case "GET /mobile/v1.0/assets/GetDetails": {
                JsonArray out = new JsonArray();
                String raw = r.ex().getRequestURI().getRawQuery();
                if (raw != null) for (String p : raw.split("&")) {
                    if (!p.startsWith("tagNumber=")) continue;
                    JsonObject a = asset(assets, "tagNumber", URLDecoder.decode(p.substring(10), StandardCharsets.UTF_8), detail);
                    if (a != null && !out.contains(a)) out.add(a);
                }
                return out.isEmpty() ? StandInServer.error(400, "Asset not found.") : StandInServer.ok(out);
            }
            case "POST /mobile/v1.0/assets/CreateLogs": {
                JsonArray out = new JsonArray();
                synchronized (logs) {
                    for (JsonElement e : r.json().getAsJsonArray()) {
                        JsonObject log = e.getAsJsonObject().deepCopy(), a = asset(assets, "assetItemId", StandInServer.str(log, "assetItemId"), detail);
                        if (a == null) return StandInServer.error(400, "Asset not found.");
                        if (StandInServer.str(log, "title") == null || StandInServer.str(log, "title").isBlank()) return StandInServer.error(400, "The title is required.");
                        for (JsonElement url : log.getAsJsonArray("filesId"))
                            if (FileStore.find(url.getAsString()) == null) return StandInServer.error(400, "Unknown file: " + url.getAsString());
                        String now = StandInServer.utc(Instant.now());
                        log.addProperty("id", "al-" + (logs.size() + 1));
                        log.addProperty("isActive", true);
                        log.addProperty("lastChangedOn", now);
                        log.add("lastChangedBy", detail.get("id"));
                        logs.add(log);
                        a.addProperty("lastSeenOn", now);
                        a.add("lastSeenBy", detail.get("id"));
                        out.add(log);
                    }
                }
                return StandInServer.ok(out);
            }
            case "POST /mobile/v1.0/scanner/UploadDocuments": {
                JsonArray codes = new JsonArray();
                synchronized (docs) {
                    for (FileStore.Part p : FileStore.parts(r)) {
                        if (p.filename() == null) continue;
                        JsonObject d = new JsonObject();
                        String code = String.format("DOC-%04d", docs.size() + 1);
                        d.addProperty("code", code);
                        d.addProperty("id", "f-" + (docs.size() + 1));
                        d.addProperty("name", p.filename());
                        d.addProperty("type", p.type());
                        d.addProperty("fileSizeInkB", String.valueOf((p.bytes().length + 1023) / 1024));
                        d.addProperty("url", FileStore.store(r, p));
                        d.add("uploadedBy", detail.get("id"));
                        docs.add(d);
                        codes.add(code);
                    }
                }
                return codes.isEmpty() ? StandInServer.error(400, "No file was sent.") : StandInServer.ok(codes);
            }
            case "GET /mobile/v1.0/scanner/GetFileByCode": {
                JsonObject d = StandInServer.find(docs, "code", r.q().get("searchString"));
                return d == null ? StandInServer.error(404, "No file has this code.") : StandInServer.ok(d);
            }
            case "GET /mobile/v1.0/scanner/GetAllFiles": {
                JsonArray out = new JsonArray();
                for (JsonElement e : docs) if (e.getAsJsonObject().get("uploadedBy").equals(detail.get("id"))) out.add(e.getAsJsonObject().get("code"));
                return StandInServer.ok(out);
            }
        }
        return null;
    }

    static JsonObject asset(JsonArray assets, String field, String value, JsonObject detail) {
        JsonObject a = StandInServer.find(assets, field, value);
        return a != null && a.get("companyId").equals(detail.get("companyId")) ? a : null;
    }
}
