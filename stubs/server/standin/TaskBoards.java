// Stands in for the organization server's task-board paths: boards, templates (types, priorities, weights, statuses), versions, components, members and tasks, kept in memory from data/taskboards.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Locale;
import java.util.UUID;

public class TaskBoards implements StandInServer.Module {
    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        String key = r.key().toLowerCase(Locale.ROOT);
        if (!key.contains("/taskboard/") && !key.contains(" /task/")) return null;
        JsonObject data = server.data;
        String me = r.session().user().getAsJsonObject("detail").get("id").getAsString();
        JsonArray tasks = data.getAsJsonArray("tasks"), out = new JsonArray();
        JsonObject board = board(data, me, r.q().get("taskBoardId"));
        JsonObject template = StandInServer.find(data.getAsJsonArray("taskTemplates"), "id", r.q().get("templateId"));
        synchronized (tasks) {
            switch (key.substring(key.indexOf(' ') + 1)) {
                case "/mobile/v1.0/taskboard/getboard":
                    for (JsonElement e : data.getAsJsonArray("taskBoards")) {
                        JsonObject b = e.getAsJsonObject();
                        if (!b.getAsJsonArray("members").contains(new JsonPrimitive(me))) continue;
                        JsonObject o = new JsonObject();
                        for (String f : new String[]{"id", "key", "name", "taskBoardTemplateId", "entityTypeName", "color"}) o.add(f, b.get(f));
                        int open = 0, fresh = 0, mine = 0, logged = 0;
                        for (JsonElement t : tasks) if (t.getAsJsonObject().get("taskBoardId").equals(b.get("id"))) {
                            JsonObject x = t.getAsJsonObject();
                            if (!"st-done".equals(StandInServer.str(x, "taskStatusId"))) open++;
                            if ("st-new".equals(StandInServer.str(x, "taskStatusId"))) fresh++;
                            if (x.getAsJsonArray("assignees").contains(new JsonPrimitive(me))) mine++;
                            if (me.equals(StandInServer.str(x, "reportedBy"))) logged++;
                        }
                        o.addProperty("entityTypeId", 1);
                        o.addProperty("countOpen", open);
                        o.addProperty("countNew", fresh);
                        o.addProperty("countAssignedToUser", mine);
                        o.addProperty("countRecentlyLoggedByUser", logged);
                        for (String f : new String[]{"canCreate", "canChangeReporter", "canAssign", "canClose"}) o.addProperty(f, true);
                        out.add(o);
                    }
                    return StandInServer.ok(out);
                case "/mobile/v1.0/taskboard/getboardtask":
                    if (board == null) return StandInServer.error(404, "No such task board.");
                    for (JsonElement t : tasks) if (t.getAsJsonObject().get("taskBoardId").equals(board.get("id"))) out.add(simple(board, t.getAsJsonObject()));
                    return StandInServer.ok(out);
                case "/task/gettaskboardcomponentsforfilter":
                    if (board == null) return StandInServer.error(404, "No such task board.");
                    return StandInServer.ok(board.getAsJsonArray("components"));
                case "/task/gettaskboardversionsforfilter":
                    if (board == null) return StandInServer.error(404, "No such task board.");
                    return StandInServer.ok(board.getAsJsonArray("versions"));
                case "/task/gettaskboardusersforfilter":
                    if (board == null) return StandInServer.error(404, "No such task board.");
                    for (JsonElement m : board.getAsJsonArray("members")) {
                        JsonObject u = new JsonObject();
                        boolean assigned = false;
                        for (JsonElement t : tasks) assigned |= t.getAsJsonObject().get("taskBoardId").equals(board.get("id")) && t.getAsJsonObject().getAsJsonArray("assignees").contains(m);
                        u.add("id", m);
                        u.addProperty("name", name(data, m.getAsString()));
                        u.addProperty("hasTaskAssigned", assigned);
                        out.add(u);
                    }
                    return StandInServer.ok(out);
                case "/task/gettaskboardtemplatetaskpriorities":
                    return template == null ? StandInServer.error(404, "No such template.") : StandInServer.ok(lookups(template, "priorities"));
                case "/task/gettaskboardtemplatetasktypes":
                    return template == null ? StandInServer.error(404, "No such template.") : StandInServer.ok(lookups(template, "types"));
                case "/task/gettaskboardtemplatetaskweights":
                    return template == null ? StandInServer.error(404, "No such template.") : StandInServer.ok(lookups(template, "weights"));
                case "/task/gettaskdetailsbytaskcode":
                    for (JsonElement e : data.getAsJsonArray("taskBoards")) {
                        JsonObject b = board(data, me, e.getAsJsonObject().get("id").getAsString());
                        if (b != null && b.get("key").getAsString().equalsIgnoreCase(r.q().get("taskKey")))
                            for (JsonElement t : tasks)
                                if (t.getAsJsonObject().get("taskBoardId").equals(b.get("id")) && t.getAsJsonObject().get("taskNumber").getAsString().equals(r.q().get("taskNumber")))
                                    return StandInServer.ok(details(data, b, t.getAsJsonObject()));
                    }
                    return StandInServer.error(404, "No such task.");
                case "/task/createtask":
                    return create(data, r, me, tasks);
            }
        }
        return null;
    }

    static JsonObject board(JsonObject data, String me, String id) {
        JsonObject b = StandInServer.find(data.getAsJsonArray("taskBoards"), "id", id);
        return b != null && b.getAsJsonArray("members").contains(new JsonPrimitive(me)) ? b : null;
    }

    static JsonObject template(JsonObject data, JsonObject board) {
        return StandInServer.find(data.getAsJsonArray("taskTemplates"), "id", board.get("taskBoardTemplateId").getAsString());
    }

    static String name(JsonObject data, String userId) {
        for (JsonElement org : data.getAsJsonArray("organizations"))
            for (JsonElement u : org.getAsJsonObject().getAsJsonArray("users"))
                if (u.getAsJsonObject().getAsJsonObject("detail").get("id").getAsString().equals(userId))
                    return u.getAsJsonObject().getAsJsonObject("detail").get("fullName").getAsString();
        return null;
    }

    static JsonObject user(JsonObject data, String userId) {
        JsonObject u = new JsonObject();
        u.addProperty("id", userId);
        u.addProperty("fullName", name(data, userId));
        u.addProperty("isActive", true);
        return u;
    }

    static JsonArray lookups(JsonObject template, String list) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : template.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("sortOrder", i++);
            o.addProperty("isActive", true);
            o.addProperty("isDisabled", false);
            out.add(o);
        }
        return out;
    }

    static JsonObject simple(JsonObject board, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "taskBoardId", "taskNumber", "subject", "description", "taskTypeId", "taskPriorityId", "taskWeightId", "taskStatusId", "reportedBy", "createDate"}) o.add(f, t.get(f));
        o.addProperty("taskCode", board.get("key").getAsString() + "-" + t.get("taskNumber").getAsInt());
        o.addProperty("isActive", true);
        return o;
    }

    static JsonObject details(JsonObject data, JsonObject board, JsonObject t) {
        JsonObject template = template(data, board), task = simple(board, t), out = new JsonObject();
        task.add("taskBoardTemplateId", board.get("taskBoardTemplateId"));
        task.add("taskBoardName", board.get("name"));
        task.add("taskBoardVersionId", t.get("taskBoardVersionId"));
        task.add("createdDate", t.get("createDate"));
        for (String[] l : new String[][]{{"types", "taskTypeId", "taskType"}, {"priorities", "taskPriorityId", "taskPriority"}, {"weights", "taskWeightId", "taskWeight"}, {"statuses", "taskStatusId", "taskStatus"}}) {
            JsonObject v = StandInServer.find(template.getAsJsonArray(l[0]), "id", StandInServer.str(t, l[1]));
            task.add(l[2] + "Name", v == null ? null : v.get("name"));
            task.add(l[2] + "Color", v == null ? null : v.get("colorReference"));
        }
        JsonObject version = StandInServer.find(board.getAsJsonArray("versions"), "id", StandInServer.str(t, "taskBoardVersionId"));
        task.add("taskBoardVersionName", version == null ? null : version.get("name"));
        task.addProperty("isVersionReleased", false);
        task.addProperty("isNewVersionAdded", false);
        task.add("reportedByDetails", user(data, t.get("reportedBy").getAsString()));
        JsonArray components = new JsonArray(), assignees = new JsonArray(), files = new JsonArray();
        for (JsonElement c : t.getAsJsonArray("components")) components.add(StandInServer.find(board.getAsJsonArray("components"), "id", c.getAsString()));
        for (JsonElement a : t.getAsJsonArray("assignees")) assignees.add(user(data, a.getAsString()));
        for (JsonElement f : t.getAsJsonArray("attachments")) {
            FileStore.Part p = FileStore.find(f.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("id", f.getAsString());
            o.addProperty("fileName", p == null ? null : p.filename());
            o.addProperty("fileType", p == null ? null : p.type());
            o.addProperty("fileUrl", f.getAsString());
            files.add(o);
        }
        task.add("components", components);
        task.add("assignees", assignees);
        task.add("attachments", files);
        task.add("siblingStatuses", template.get("statuses"));
        task.add("ChildTask", new JsonArray());
        task.addProperty("CoverImageUrl", "");
        JsonObject tpl = new JsonObject();
        for (String f : new String[]{"id", "name", "isAssigneeRequired", "isReporterChangable", "hasTaskWeight"}) tpl.add(f, template.get(f));
        JsonArray users = new JsonArray();
        for (JsonElement m : board.getAsJsonArray("members")) users.add(user(data, m.getAsString()));
        out.add("task", task);
        out.add("template", tpl);
        out.add("taskBoardComponents", board.get("components"));
        out.add("taskBoardVersions", board.get("versions"));
        out.add("taskBoardUsers", users);
        out.add("taskBoardParentTasks", new JsonArray());
        return out;
    }

    static StandInServer.Reply create(JsonObject data, StandInServer.Request r, String me, JsonArray tasks) {
        JsonObject b = r.json() != null && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonObject board = board(data, me, StandInServer.str(b, "taskBoardId"));
        if (board == null) return StandInServer.error(404, "No such task board.");
        JsonObject template = template(data, board);
        java.util.Map<String, java.util.List<String>> errors = new java.util.LinkedHashMap<>();
        if (StandInServer.str(b, "subject") == null || StandInServer.str(b, "subject").isBlank()) errors.put("Subject", java.util.List.of("The Subject field is required."));
        if (StandInServer.find(template.getAsJsonArray("types"), "id", StandInServer.str(b, "taskTypeId")) == null) errors.put("TaskTypeId", java.util.List.of("The Type field is required."));
        if (StandInServer.find(template.getAsJsonArray("priorities"), "id", StandInServer.str(b, "taskPriorityId")) == null) errors.put("TaskPriorityId", java.util.List.of("The Priority field is required."));
        if (StandInServer.find(board.getAsJsonArray("versions"), "id", StandInServer.str(b, "taskBoardVersionId")) == null) errors.put("TaskBoardVersionId", java.util.List.of("The Version field is required."));
        String weight = StandInServer.str(b, "taskWeightId");
        if (weight != null && !weight.isEmpty() && StandInServer.find(template.getAsJsonArray("weights"), "id", weight) == null) errors.put("TaskWeightId", java.util.List.of("Unknown weight."));
        JsonArray assignees = new JsonArray(), attachments = new JsonArray();
        if (b.has("assignees") && b.get("assignees").isJsonArray()) for (JsonElement a : b.getAsJsonArray("assignees")) {
            JsonElement id = a.getAsJsonObject().get("id");
            if (board.getAsJsonArray("members").contains(id)) assignees.add(id); else errors.put("Assignees", java.util.List.of("An assignee is not on the board."));
        }
        if (b.has("attachments") && b.get("attachments").isJsonArray()) for (JsonElement a : b.getAsJsonArray("attachments")) {
            String url = StandInServer.str(a.getAsJsonObject(), "id");
            if (FileStore.find(url) == null) errors.put("Attachments", java.util.List.of("Unknown file."));
            attachments.add(url);
        }
        if (!errors.isEmpty()) {
            StandInServer.Reply e = StandInServer.error(400, errors.values().iterator().next().get(0));
            ((JsonObject) e.body()).add("Errors", StandInServer.GSON.toJsonTree(errors));
            return e;
        }
        int number = 0;
        for (JsonElement t : tasks) if (t.getAsJsonObject().get("taskBoardId").equals(board.get("id"))) number = Math.max(number, t.getAsJsonObject().get("taskNumber").getAsInt());
        JsonObject t = new JsonObject();
        t.addProperty("id", "t-" + UUID.randomUUID());
        t.add("taskBoardId", board.get("id"));
        t.addProperty("taskNumber", number + 1);
        for (String f : new String[]{"subject", "description", "taskTypeId", "taskPriorityId", "taskBoardVersionId", "latitude", "longitude"}) t.add(f, b.get(f));
        t.addProperty("taskWeightId", weight == null || weight.isEmpty() ? null : weight);
        t.add("taskStatusId", template.getAsJsonArray("statuses").get(0).getAsJsonObject().get("id"));
        String reporter = StandInServer.str(b, "reportedBy");
        t.addProperty("reportedBy", reporter == null || reporter.isEmpty() ? me : reporter);
        t.add("assignees", assignees);
        JsonArray components = new JsonArray();
        if (b.has("components") && b.get("components").isJsonArray()) for (JsonElement c : b.getAsJsonArray("components")) if (c.isJsonObject()) components.add(c.getAsJsonObject().get("id"));
        t.add("components", components);
        t.add("attachments", attachments);
        t.addProperty("createDate", StandInServer.utc(java.time.Instant.now()));
        tasks.add(t);
        return StandInServer.ok(b);
    }
}
