// Stands in for the organization server's business-trip paths: trips, their transactions (with files) and documents, kept in memory from data/businesstrips.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Routes any request whose lowercased key contains the business-trip path to one of six actions,
 * and answers null when the key or action does not match. It takes the caller's employee id from
 * the session and finds the trip from the businessTripId query parameter, matched
 * case-insensitively. It drops that trip when its participant is someone else, so the actions that
 * need a trip answer 404. Listing trips puts the sum of each trip's transaction amountBase into
 * both total fields. File lookup searches documents and then transactions, and withUrl stores a
 * generated PNG, or a two-page PDF for PDF files, the first time a file without a url is asked
 * for. Creating a transaction checks the type, a positive amount, the currency and a d-MMM-yyyy
 * date, turns stored file ids into file entries, appends the transaction under the transactions
 * lock and echoes the request body.
 */
public class BusinessTrips implements StandInServer.Module {
    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) throws Exception {
        String key = r.key().toLowerCase(Locale.ROOT), base = "/mobile/v1.0/businesstrip/";
        if (!key.contains(base)) return null;
        JsonObject data = server.data;
        String me = r.session().user().getAsJsonObject("detail").get("employeeId").getAsString();
        String tripId = r.q().entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase("businessTripId")).map(e -> e.getValue()).findFirst().orElse(null);
        JsonObject trip = tripId == null ? null : StandInServer.find(data.getAsJsonArray("trips"), "id", tripId);
        if (trip != null && !trip.getAsJsonObject("participant").get("id").getAsString().equals(me)) trip = null;
        JsonArray transactions = data.getAsJsonArray("tripTransactions"), out = new JsonArray();
        synchronized (transactions) {
            switch (key.substring(key.indexOf(base) + base.length())) {
                case "gettripsforparticipant":
                    for (JsonElement e : data.getAsJsonArray("trips")) {
                        JsonObject t = e.getAsJsonObject().deepCopy();
                        if (!t.getAsJsonObject("participant").get("id").getAsString().equals(me)) continue;
                        double total = 0;
                        for (JsonElement x : transactions) if (x.getAsJsonObject().get("businessTripId").getAsString().equals(t.get("id").getAsString())) total += x.getAsJsonObject().get("amountBase").getAsDouble();
                        t.addProperty("totalAmount", total);
                        t.addProperty("totalAmountBase", total);
                        out.add(t);
                    }
                    return StandInServer.ok(out);
                case "gettransactiontypesforparticipant":
                    return trip == null ? StandInServer.error(404, "No such trip.") : StandInServer.ok(data.getAsJsonArray("tripTransactionTypes"));
                case "gettransactionsforparticipant":
                    if (trip == null) return StandInServer.error(404, "No such trip.");
                    for (JsonElement x : transactions) if (x.getAsJsonObject().get("businessTripId").getAsString().equals(tripId)) out.add(transaction(data, trip, x.getAsJsonObject()));
                    return StandInServer.ok(out);
                case "getdocumentsforparticipant":
                    if (trip == null) return StandInServer.error(404, "No such trip.");
                    for (JsonElement d : data.getAsJsonArray("tripDocuments")) if (d.getAsJsonObject().get("businessTripId").getAsString().equals(tripId)) out.add(d);
                    return StandInServer.ok(out);
                case "getdocumentsfileurlforparticipant":
                    if (trip == null) return StandInServer.error(404, "No such trip.");
                    for (String list : new String[]{"tripDocuments", "tripTransactions"})
                        for (JsonElement d : data.getAsJsonArray(list))
                            if (d.getAsJsonObject().get("businessTripId").getAsString().equals(tripId))
                                for (JsonElement f : d.getAsJsonObject().getAsJsonArray("files"))
                                    if (f.getAsJsonObject().get("id").getAsString().equals(r.q().get("fileId"))) return StandInServer.ok(withUrl(r, f.getAsJsonObject()));
                    return StandInServer.error(404, "No such file.");
                case "createtransactionforparticipant":
                    return create(data, r, me, transactions);
            }
        }
        return null;
    }

    static JsonObject transaction(JsonObject data, JsonObject trip, JsonObject x) {
        JsonObject t = x.deepCopy();
        t.add("participant", trip.get("participant"));
        t.add("transactionType", StandInServer.find(data.getAsJsonArray("tripTransactionTypes"), "id", StandInServer.str(x, "transactionTypeId")));
        return t;
    }

    /** A seeded file gets its bytes (a plain scan image, or a plain PDF for a PDF file) and URL when first asked for. */
    static JsonObject withUrl(StandInServer.Request r, JsonObject f) throws Exception {
        synchronized (f) {
            if (StandInServer.str(f, "url") == null && "application/pdf".equals(StandInServer.str(f, "type")))
                f.addProperty("url", FileStore.store(r, new FileStore.Part("file", f.get("name").getAsString(), "application/pdf", pdf())));
            if (StandInServer.str(f, "url") == null) {
                BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 160; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, y < 30 ? 0x1E5AA8 : 0xF4F4F4);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                f.addProperty("url", FileStore.store(r, new FileStore.Part("file", f.get("name").getAsString(), "image/png", png.toByteArray())));
            }
            return f;
        }
    }

    /** A plain two-page PDF, each page a scan-like sheet with a blue band at its top. */
    static byte[] pdf() {
        String draw = "0.12 0.35 0.66 rg 0 130 120 30 re f";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 120 160] /Contents 5 0 R >>", "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 120 160] /Contents 5 0 R >>",
                "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static StandInServer.Reply create(JsonObject data, StandInServer.Request r, String me, JsonArray transactions) {
        JsonObject b = r.json() != null && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonObject trip = StandInServer.find(data.getAsJsonArray("trips"), "id", StandInServer.str(b, "businessTripId"));
        if (trip == null || !trip.getAsJsonObject("participant").get("id").getAsString().equals(me)) return StandInServer.error(404, "No such trip.");
        if (StandInServer.find(data.getAsJsonArray("tripTransactionTypes"), "id", StandInServer.str(b, "transactionTypeId")) == null) return StandInServer.error(400, "The transaction type is required.");
        double amount;
        LocalDate date;
        int currency;
        try {
            amount = Double.parseDouble(StandInServer.str(b, "amount").replace(',', '.'));
            currency = Integer.parseInt(StandInServer.str(b, "currencyId"));
            date = LocalDate.parse(StandInServer.str(b, "transactionDate"), DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return StandInServer.error(400, "Amount, currency and date are required.");
        }
        if (amount <= 0) return StandInServer.error(400, "The amount must be greater than zero.");
        JsonArray files = new JsonArray();
        if (b.has("filesId") && b.get("filesId").isJsonArray()) for (JsonElement u : b.getAsJsonArray("filesId")) {
            FileStore.Part p = FileStore.find(u.getAsString());
            if (p == null) return StandInServer.error(400, "Unknown file: " + u.getAsString());
            JsonObject f = new JsonObject();
            f.addProperty("id", "f-" + UUID.randomUUID());
            f.addProperty("name", p.filename());
            f.addProperty("type", p.type());
            f.addProperty("fileSizeInkB", String.valueOf((p.bytes().length + 1023) / 1024));
            f.addProperty("url", u.getAsString());
            files.add(f);
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", "btt-" + UUID.randomUUID());
        t.add("businessTripId", trip.get("id"));
        t.addProperty("participantId", me);
        t.add("companyId", trip.get("companyId"));
        t.addProperty("monthId", date.format(DateTimeFormatter.ofPattern("yyyyMM")));
        t.addProperty("currency", currency);
        t.addProperty("amount", amount);
        t.addProperty("amountBase", amount);
        t.add("transactionTypeId", b.get("transactionTypeId"));
        t.addProperty("transactionStatusId", 1);
        t.add("files", files);
        t.add("description", b.get("description"));
        t.addProperty("transactionDate", date + "T00:00:00");
        t.add("isShareable", b.get("isShareable"));
        t.add("isVisibleInShare", b.get("isShareable"));
        t.addProperty("isActive", true);
        t.addProperty("createdOn", StandInServer.utc(java.time.Instant.now()));
        transactions.add(t);
        return StandInServer.ok(b);
    }
}
