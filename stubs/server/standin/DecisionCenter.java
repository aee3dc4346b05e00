// Stands in for the organization server's decision center: decisions awaiting the user's answer or answered, their details and stats, from data/decisioncenter.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * For any GET under /DecisionCenter/, collects the decisions whose approvers map holds the
 * caller's employee id, copying each with that approver's status and with people given as id,
 * fullName, shortName and email. GetDetail keeps only the decision matching itemId, and GetStats
 * counts status-0 decisions per entityName. A person id found in no organization throws
 * IllegalStateException.
 */
public class DecisionCenter implements StandInServer.Module {
    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        if (!r.key().startsWith("GET /DecisionCenter/")) return null;
        String employee = StandInServer.str(r.session().user().getAsJsonObject("detail"), "employeeId");
        JsonArray mine = new JsonArray(), stats = new JsonArray();
        JsonArray all = server.data.getAsJsonArray("decisions");
        synchronized (all) {
            for (JsonElement e : all) {
                JsonObject d = e.getAsJsonObject(), approvers = d.getAsJsonObject("approvers");
                if (approvers.has(employee) && (!r.key().endsWith("/GetDetail") || d.get("id").getAsString().equals(r.q().get("itemId"))))
                    mine.add(view(server, d, approvers.get(employee).getAsInt()));
            }
        }
        switch (r.key()) {
            case "GET /DecisionCenter/Get", "GET /DecisionCenter/GetDetail":
                return StandInServer.ok(mine);
            case "GET /DecisionCenter/GetStats":
                for (JsonElement e : mine) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("responseApprovalStatus").getAsInt() != 0) continue;
                    JsonObject s = StandInServer.find(stats, "entity", d.get("entityName").getAsString());
                    if (s == null) {
                        stats.add(s = new JsonObject());
                        s.add("entity", d.get("entityName"));
                        s.addProperty("count", 0);
                    }
                    s.addProperty("count", s.get("count").getAsInt() + 1);
                }
                return StandInServer.ok(stats);
        }
        return null;
    }

    /** A decision as the app reads it: people by their details, the user's own answer as its status. */
    static JsonObject view(StandInServer server, JsonObject d, int status) {
        JsonObject v = d.deepCopy();
        v.remove("approvers");
        v.addProperty("responseApprovalStatus", status);
        v.add("requestedBy", person(server, d.get("requestedBy").getAsString()));
        v.add("createdBy", v.get("requestedBy"));
        JsonArray approvable = new JsonArray();
        for (String id : d.getAsJsonObject("approvers").keySet()) approvable.add(person(server, id));
        v.add("approvableUsers", approvable);
        v.add("participants", approvable);
        for (JsonElement n : v.getAsJsonArray("activityAnnotations"))
            n.getAsJsonObject().add("createdBy", person(server, n.getAsJsonObject().get("createdBy").getAsString()));
        return v;
    }

    /** A user of the organization by detail id or employee id, as {id, fullName, shortName, email}. */
    static JsonObject person(StandInServer server, String id) {
        JsonObject detail = detail(server, id), p = new JsonObject();
        for (String f : new String[]{"id", "fullName", "shortName", "email"}) p.add(f, detail.get(f));
        return p;
    }

    static JsonObject detail(StandInServer server, String id) {
        for (JsonElement org : server.data.getAsJsonArray("organizations"))
            for (JsonElement u : org.getAsJsonObject().getAsJsonArray("users")) {
                JsonObject detail = u.getAsJsonObject().getAsJsonObject("detail");
                if (id.equals(StandInServer.str(detail, "id")) || id.equals(StandInServer.str(detail, "employeeId"))) return detail;
            }
        throw new IllegalStateException("No such user: " + id);
    }
}
