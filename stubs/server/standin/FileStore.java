// Stands in for the organization server's file store: uploads (file/UploadFile, multipart) are kept in memory and served back under /files/.
package standin;

import com.google.gson.JsonArray;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FileStore implements StandInServer.Module {
    public record Part(String name, String filename, String type, byte[] bytes) {}

    static final Map<String, Part> stored = new ConcurrentHashMap<>();
    static final AtomicInteger next = new AtomicInteger(1);

    /** Keeps a file and gives its URL on the host that the request came to. */
    public static String store(StandInServer.Request r, Part p) {
        String path = "/files/" + next.getAndIncrement() + "/" + (p.filename == null ? "file" : p.filename.replaceAll("[^\\w.-]", "_"));
        stored.put(path, p);
        return "https://" + r.ex().getRequestHeaders().getFirst("Host") + path;
    }

    /** The stored file behind a URL that store gave, or null. */
    public static Part find(String url) {
        int i = url == null ? -1 : url.indexOf("/files/");
        return i < 0 ? null : stored.get(url.substring(i));
    }

    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        if (r.key().startsWith("GET /files/")) {
            Part p = stored.get(r.key().substring(4));
            return p == null ? StandInServer.error(404, "No such file.") : new StandInServer.Reply(200, p.bytes, p.type);
        }
        if (!r.key().equals("POST /file/UploadFile")) return null;
        JsonArray urls = new JsonArray();
        for (Part p : parts(r)) if (p.filename != null) urls.add(store(r, p));
        return StandInServer.ok(urls);
    }

    /** The parts of a multipart/form-data body. */
    public static List<Part> parts(StandInServer.Request r) {
        List<Part> out = new ArrayList<>();
        String type = String.valueOf(r.ex().getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return out;
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = r.raw();
        int at = indexOf(raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(raw, delim, start);
            if (next < 0) break;
            String head = new String(raw, start, Math.max(0, indexOf(raw, "\r\n\r\n".getBytes(), start) - start), StandardCharsets.UTF_8);
            int body = start + head.length() + 4;
            byte[] bytes = java.util.Arrays.copyOfRange(raw, body, Math.max(body, next - 2));
            out.add(new Part(attr(head, "name"), attr(head, "filename"), header(head, "Content-Type"), bytes));
            at = next;
        }
        return out;
    }

    static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static String header(String head, String name) {
        for (String line : head.split("\r\n")) if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) return line.substring(name.length() + 1).trim();
        return "application/octet-stream";
    }

    static int indexOf(byte[] a, byte[] d, int from) {
        outer:
        for (int i = from; i <= a.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (a[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }
}
