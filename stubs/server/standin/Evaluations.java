// Stands in for the organization server's evaluations: rating plans per rater and month from data/evaluations.json, ratings and notes stored on their plans, stats computed from them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves four actions under the Evaluation path on the caller's own rating plans, meaning those
 * whose rater equals the session's employeeId, all under the plans array's lock. Stats group plans
 * by month and rating type in key order and count the plans with a non-null ratingResultTypeId
 * against the total. The plan listing filters by the month and ratingType query parameters and
 * reshapes rater and ratee through the person lookups in DecisionCenter. Adding ratings writes the
 * result, notes and visibility into each matched plan and stamps the change time and user,
 * answering 404 or 400 at the first bad item. SaveNote answers whether the plan was found.
 */
public class Evaluations implements StandInServer.Module {
    static final String BASE = "/mobile/V1.0/Evaluation/";
    static final String[] TYPES = {"Not Set", "Office Presence", "Job Execution"};

    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        if (!r.key().contains(BASE)) return null;
        JsonObject detail = r.session().user().getAsJsonObject("detail");
        String rater = StandInServer.str(detail, "employeeId");
        JsonArray plans = server.data.getAsJsonArray("ratingPlans");
        synchronized (plans) {
            switch (r.key().substring(r.key().indexOf(BASE) + BASE.length())) {
                case "GetEmployeeRatingPlanStatsForUser": {
                    Map<String, int[]> months = new TreeMap<>();
                    for (JsonObject p : mine(plans, rater)) {
                        int[] c = months.computeIfAbsent(p.get("month").getAsString() + "/" + p.get("ratingTypeId").getAsInt(), k -> new int[2]);
                        c[0] += p.get("ratingResultTypeId").isJsonNull() ? 0 : 1;
                        c[1]++;
                    }
                    JsonArray out = new JsonArray();
                    months.forEach((k, c) -> {
                        JsonObject s = new JsonObject();
                        String month = k.substring(0, 6);
                        int type = Integer.parseInt(k.substring(7));
                        s.addProperty("monthId", month);
                        s.addProperty("monthName", YearMonth.parse(month, DateTimeFormatter.ofPattern("yyyyMM")).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)));
                        s.addProperty("ratingType", type);
                        s.addProperty("ratingTypeName", TYPES[type]);
                        s.addProperty("countDone", c[0]);
                        s.addProperty("countAll", c[1]);
                        s.addProperty("completionPercentage", 100f * c[0] / c[1]);
                        out.add(s);
                    });
                    return StandInServer.ok(out);
                }
                case "GetEmployeeRatingPlansForUser": {
                    JsonArray out = new JsonArray();
                    for (JsonObject p : mine(plans, rater))
                        if (p.get("month").getAsString().equals(r.q().get("month")) && String.valueOf(p.get("ratingTypeId").getAsInt()).equals(r.q().get("ratingType")))
                            out.add(view(server, p));
                    JsonObject o = new JsonObject();
                    o.add("employeeRatingPlan", out);
                    o.add("canRaterSetVisibility", r.session().org().getAsJsonObject("moduleSettings").getAsJsonObject("256643").get("canRaterSetVisibility"));
                    return StandInServer.ok(o);
                }
                case "AddEmployeeRatings": {
                    JsonArray ids = new JsonArray();
                    for (JsonElement e : r.json().getAsJsonArray()) {
                        JsonObject in = e.getAsJsonObject(), p = plan(plans, rater, StandInServer.str(in, "ratingPlanId"));
                        int result = in.get("ratingResultTypeId").getAsInt();
                        if (p == null) return StandInServer.error(404, "No such rating plan.");
                        if (result <= 0 || StandInServer.str(in, "notes") == null || StandInServer.str(in, "notes").isBlank())
                            return StandInServer.error(400, "A rating and a comment are required.");
                        p.addProperty("ratingResultTypeId", result);
                        p.add("notes", in.get("notes"));
                        p.add("isVisibleToRatee", in.get("isVisibleToRatee"));
                        stamp(p, detail);
                        ids.add(p.get("id"));
                    }
                    return StandInServer.ok(ids);
                }
                case "SaveNote": {
                    JsonObject p = plan(plans, rater, StandInServer.str(r.json().getAsJsonObject(), "ratingPlanId"));
                    if (p != null) {
                        p.add("notes", r.json().getAsJsonObject().get("note"));
                        stamp(p, detail);
                    }
                    return StandInServer.ok(new JsonPrimitive(p != null));
                }
            }
        }
        return null;
    }

    static Iterable<JsonObject> mine(JsonArray plans, String rater) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : plans) if (e.getAsJsonObject().get("rater").getAsString().equals(rater)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject plan(JsonArray plans, String rater, String id) {
        for (JsonObject p : mine(plans, rater)) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    static void stamp(JsonObject p, JsonObject detail) {
        p.addProperty("lastChangeOn", StandInServer.utc(Instant.now()));
        p.add("lastChangeBy", detail.get("id"));
    }

    /** A plan as the app reads it: rater and ratee by their details. */
    static JsonObject view(StandInServer server, JsonObject p) {
        JsonObject v = p.deepCopy(), ratee = new JsonObject();
        v.remove("rater");
        v.remove("ratee");
        v.add("raterEmployee", DecisionCenter.person(server, p.get("rater").getAsString()));
        v.add("lastChangeBy", p.has("lastChangeBy") ? DecisionCenter.person(server, p.get("lastChangeBy").getAsString()) : null);
        JsonObject e = DecisionCenter.detail(server, p.get("ratee").getAsString());
        ratee.add("employeeId", e.get("employeeId"));
        ratee.add("userId", e.get("id"));
        ratee.add("companyId", e.get("companyId"));
        ratee.add("fullName", e.get("fullName"));
        ratee.add("email", e.get("email"));
        ratee.add("positionName", e.get("position"));
        ratee.add("department", e.get("department"));
        ratee.add("office", e.get("office").isJsonNull() ? e.get("office") : e.getAsJsonObject("office").get("name"));
        v.add("rateeEmployee", ratee);
        v.addProperty("isActive", true);
        return v;
    }
}
