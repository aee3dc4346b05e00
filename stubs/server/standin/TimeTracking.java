// Stands in for the organization server's time tracking: entity groups, entities, task lists and tasks from data/timetracking.json; entries per user in "timeEntries".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;

/**
 * Routes requests whose lower-cased key contains the time tracking path by their last segment,
 * holding the lock on the shared "timeEntries" array while it lists, creates, edits or deactivates
 * the caller's entries. Entries keep start and end as local times in the user's zone, and replies
 * turn them into UTC through zone and utc. Create and edit check the body against the settings for
 * its entity type in a fixed order and answer 400 with the first failure. Deactivating only clears
 * isActive, so the entry stays in the array but mine no longer matches it.
 */
public class TimeTracking implements StandInServer.Module {
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M/d/yyyy");

    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        String key = r.key().toLowerCase(Locale.ROOT);
        if (!key.contains(" /mobile/v1.0/timetracking/")) return null;
        JsonObject user = r.session().user().getAsJsonObject("detail"), settings = r.session().org().getAsJsonObject("moduleSettings");
        JsonObject org = server.data.getAsJsonObject("timeTracking").getAsJsonObject(user.get("organizationId").getAsString());
        JsonArray entries = server.data.getAsJsonArray("timeEntries");
        synchronized (entries) {
            switch (key.substring(key.lastIndexOf('/') + 1)) {
                case "getmyentries": {
                    LocalDate from = LocalDate.parse(r.q().get("entryStartTime"), DAY), to = LocalDate.parse(r.q().get("entryEndTime"), DAY);
                    JsonArray out = new JsonArray();
                    for (JsonElement e : entries) {
                        JsonObject o = e.getAsJsonObject();
                        LocalDate d = LocalDateTime.parse(o.get("startDate").getAsString()).toLocalDate();
                        if (mine(o, user) && !d.isBefore(from) && d.isBefore(to)) out.add(model(org, o, user));
                    }
                    return StandInServer.ok(out);
                }
                case "getmyentities": return StandInServer.ok(entities(org, settings, r.q().get("entityTypes"), r.q().get("searchInput")));
                case "getmyentitytasks": return StandInServer.ok(tasks(org, settings, r.q()));
                case "createentry":
                case "editentry": {
                    JsonObject b = r.json().getAsJsonObject(), old = key.endsWith("editentry") ? find(entries, StandInServer.str(b, "id"), user) : null;
                    if (key.endsWith("editentry") && old == null) return StandInServer.error(404, "No such time entry.");
                    JsonObject setting = setting(settings, b.get("entityTypeId").getAsInt());
                    LocalDateTime start = at(b, "start"), end = at(b, "end"), now = now(user);
                    String error = StandInServer.find(org.getAsJsonArray("entities"), "id", StandInServer.str(b, "entityId")) == null ? "Entity is required."
                            : setting.get("timeEntryOptionLevelTypeId").getAsInt() == 4 && StandInServer.str(b, "taskId") == null ? "Task is required."
                            : setting.get("commentsOptionTypeId").getAsInt() == 4 && (StandInServer.str(b, "comment") == null || b.get("comment").getAsString().isBlank()) ? "Comment is required."
                            : end.isBefore(start.plusMinutes(5)) ? "End time must be at least 5 minutes after the start time."
                            : end.isAfter(now.plusMinutes(setting.get("maxLoggingTimeInFutureInMinutes").getAsLong())) ? "Time entry is too far in the future."
                            : start.isBefore(now.minusHours(setting.get("maxLoggingTimeInPastInHours").getAsLong())) ? "Time entry is too far in the past."
                            : old != null && LocalDateTime.parse(old.get("startDate").getAsString()).isBefore(now.minusHours(setting.get("maxEditingTimeInPastInHours").getAsLong())) ? "Time entry can no longer be edited."
                            : null;
                    if (error != null) return StandInServer.error(400, error);
                    JsonObject o = old != null ? old : new JsonObject();
                    if (old == null) {
                        o.addProperty("id", UUID.randomUUID().toString());
                        o.add("userId", user.get("id"));
                        o.addProperty("isActive", true);
                        entries.add(o);
                    }
                    for (String f : new String[]{"companyId", "entityTypeId", "entityId", "timeTrackingEntityId", "taskListId", "taskId", "optionLevelTypeId", "comment", "timeZoneId", "sourceId"})
                        o.add(f, b.has(f) ? b.get(f) : JsonNull.INSTANCE);
                    o.addProperty("startDate", LOCAL.format(start));
                    o.addProperty("endDate", LOCAL.format(end));
                    JsonObject out = b.deepCopy();
                    out.add("id", o.get("id"));
                    DateTimeFormatter shown = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    out.addProperty("startTime", shown.format(utc(start, user)));
                    out.addProperty("endTime", shown.format(utc(end, user)));
                    return StandInServer.ok(out);
                }
                case "deactivateentry": {
                    JsonObject o = find(entries, r.q().get("id"), user);
                    if (o == null) return StandInServer.error(404, "No such time entry.");
                    JsonObject setting = setting(settings, o.get("entityTypeId").getAsInt());
                    if (LocalDateTime.parse(o.get("startDate").getAsString()).isBefore(now(user).minusHours(setting.get("maxDeletingTimeInPastInHours").getAsLong())))
                        return StandInServer.error(400, "Time entry can no longer be deleted.");
                    o.addProperty("isActive", false);
                    JsonObject out = new JsonObject();
                    out.add("id", o.get("id"));
                    out.addProperty("startDate", o.get("startDate").getAsString());
                    out.addProperty("endDate", o.get("endDate").getAsString());
                    out.addProperty("timeZoneId", o.get("timeZoneId").isJsonNull() ? 0 : o.get("timeZoneId").getAsInt());
                    out.add("companyId", o.get("companyId"));
                    out.addProperty("isActive", false);
                    return StandInServer.ok(out);
                }
            }
        }
        return StandInServer.error(404, "No such path: " + r.key());
    }

    /** The entries as the server holds them (tests read and seed them). */
    public static JsonArray entries() {
        return StandInServer.instance.data.getAsJsonArray("timeEntries");
    }

    static boolean mine(JsonObject o, JsonObject user) {
        return o.get("isActive").getAsBoolean() && o.get("userId").getAsString().equals(user.get("id").getAsString());
    }

    static JsonObject find(JsonArray entries, String id, JsonObject user) {
        JsonObject o = StandInServer.find(entries, "id", id);
        return o != null && mine(o, user) ? o : null;
    }

    /** The user's time zone, from its "jsName" (summer time included); UTC when the user has none. */
    static ZoneId zone(JsonObject user) {
        JsonElement tz = user.get("timeZone");
        return tz == null || tz.isJsonNull() ? ZoneOffset.UTC : ZoneId.of(tz.getAsJsonObject().get("jsName").getAsString());
    }

    /** A time in the user's zone as UTC. */
    static LocalDateTime utc(LocalDateTime local, JsonObject user) {
        return local.atZone(zone(user)).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
    }

    static LocalDateTime now(JsonObject user) {
        return LocalDateTime.now(zone(user));
    }

    /** A date ("M/d/yyyy") and a time ("HH:mm" or "hh:mm am") as the app sends them. */
    static LocalDateTime at(JsonObject b, String which) {
        String t = b.get(which + "Time").getAsString().trim().toUpperCase(Locale.ROOT);
        LocalTime time = LocalTime.parse(t, DateTimeFormatter.ofPattern(t.endsWith("M") ? "hh:mm a" : "H:mm", Locale.US));
        return LocalDate.parse(b.get(which + "Date").getAsString(), DAY).atTime(time);
    }

    static JsonObject setting(JsonObject settings, int entityTypeId) {
        for (JsonElement s : settings.getAsJsonArray("211134"))
            if (s.getAsJsonObject().get("entityTypeId").getAsInt() == entityTypeId) return s.getAsJsonObject();
        throw new IllegalStateException("No time tracking settings for entity type " + entityTypeId);
    }

    static JsonObject model(JsonObject org, JsonObject o, JsonObject user) {
        JsonObject m = new JsonObject(), entity = new JsonObject(), ent = StandInServer.find(org.getAsJsonArray("entities"), "id", o.get("entityId").getAsString());
        LocalDateTime start = LocalDateTime.parse(o.get("startDate").getAsString()), end = LocalDateTime.parse(o.get("endDate").getAsString());
        m.add("id", o.get("id"));
        entity.add("id", ent.get("id"));
        entity.add("name", ent.get("name"));
        entity.add("type", ent.get("entityTypeId"));
        entity.add("color", ent.get("color"));
        entity.addProperty("isActive", true);
        m.add("entity", entity);
        m.add("taskList", named(org.getAsJsonArray("taskLists"), o.get("taskListId")));
        m.add("task", named(org.getAsJsonArray("tasks"), o.get("taskId")));
        m.add("optionLevelType", o.get("optionLevelTypeId"));
        m.add("timeTrackingEntityId", o.get("timeTrackingEntityId"));
        m.addProperty("startTime", LOCAL.format(utc(start, user)));
        m.addProperty("endTime", LOCAL.format(utc(end, user)));
        m.addProperty("startTimeLocal", LOCAL.format(start));
        m.addProperty("endTimeLocal", LOCAL.format(end));
        m.addProperty("durationInSeconds", Duration.between(start, end).getSeconds());
        m.add("timeZone", o.get("timeZoneId"));
        m.add("comment", o.get("comment"));
        m.addProperty("isActive", true);
        m.addProperty("accessLevel", 1);
        return m;
    }

    static JsonElement named(JsonArray list, JsonElement id) {
        JsonObject found = id == null || id.isJsonNull() ? null : StandInServer.find(list, "id", id.getAsString());
        if (found == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("id", found.get("id"));
        o.add("name", found.get("name"));
        o.addProperty("isActive", true);
        return o;
    }

    static JsonObject entities(JsonObject org, JsonObject settings, String types, String search) {
        JsonObject out = new JsonObject(), grouped = new JsonObject();
        JsonArray groups = new JsonArray(), models = new JsonArray();
        for (JsonElement g : org.getAsJsonArray("groups")) {
            JsonObject grp = g.getAsJsonObject();
            int type = grp.get("entityTypeId").getAsInt();
            if (types != null && !types.equals(String.valueOf(type))) continue;
            JsonObject set = setting(settings, type);
            JsonObject gm = new JsonObject();
            gm.addProperty("id", type);
            gm.addProperty("entityTypeId", type);
            gm.add("name", grp.get("name"));
            gm.add("pluralName", grp.get("pluralName"));
            gm.add("optionLevelTypeId", set.get("timeEntryOptionLevelTypeId"));
            gm.add("commentOptionType", set.get("commentsOptionTypeId"));
            gm.add("icon", grp.get("icon"));
            gm.add("entityColor", grp.get("color"));
            groups.add(gm);
            JsonArray section = new JsonArray();
            for (JsonElement e : org.getAsJsonArray("entities")) {
                JsonObject ent = e.getAsJsonObject(), em = new JsonObject(), mm = new JsonObject();
                if (ent.get("entityTypeId").getAsInt() != type || search != null && !ent.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                em.add("timeTrackingEntityId", ent.get("timeTrackingEntityId"));
                em.addProperty("entityTypeId", type);
                em.add("entityId", ent.get("id"));
                em.add("entityParentName", grp.get("pluralName"));
                em.add("entityColor", ent.get("color"));
                em.add("name", ent.get("name"));
                em.addProperty("isActive", true);
                em.add("timeEntryOptionLevelType", set.get("timeEntryOptionLevelTypeId"));
                em.add("commentOptionType", set.get("commentsOptionTypeId"));
                em.add("icon", grp.get("icon"));
                section.add(em);
                mm.addProperty("entityTypeId", type);
                mm.add("entityId", ent.get("id"));
                mm.add("name", ent.get("name"));
                mm.add("icon", grp.get("icon"));
                mm.addProperty("trackTimeAgainstEntity", true);
                models.add(mm);
            }
            JsonObject byParent = new JsonObject();
            byParent.add(grp.get("pluralName").getAsString(), section);
            grouped.add(grp.get("pluralName").getAsString().toLowerCase(Locale.ROOT), byParent);
        }
        out.add("entityModels", models);
        out.add("groups", groups);
        out.add("groupedEntities", grouped);
        out.add("recentEntities", new JsonArray());
        out.add("recentItems", new JsonArray());
        out.add("assignedToMe", new JsonArray());
        return out;
    }

    static JsonObject tasks(JsonObject org, JsonObject settings, java.util.Map<String, String> q) {
        String tte = q.get("timeTrackingEntityId"), listId = q.get("taskListId");
        boolean all = Boolean.parseBoolean(q.get("getAllTasks"));
        JsonObject out = new JsonObject(), ent = StandInServer.find(org.getAsJsonArray("entities"), "timeTrackingEntityId", tte);
        if (ent == null) throw new IllegalStateException("No such entity: " + tte);
        JsonObject set = setting(settings, ent.get("entityTypeId").getAsInt());
        JsonArray lists = new JsonArray(), tasks = new JsonArray();
        for (JsonElement l : org.getAsJsonArray("taskLists")) {
            JsonObject list = l.getAsJsonObject(), lm = new JsonObject();
            if (!list.get("timeTrackingEntityId").getAsString().equals(tte)) continue;
            int active = 0;
            for (JsonElement t : org.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject(), tm = new JsonObject();
                if (!task.get("taskListId").equals(list.get("id"))) continue;
                active++;
                if (!all && !list.get("id").getAsString().equals(listId)) continue;
                tm.add("id", task.get("id"));
                tm.add("name", task.get("name"));
                tm.addProperty("isActive", true);
                tm.addProperty("timeTrackingEntityId", tte);
                tm.add("taskListId", list.get("id"));
                tm.addProperty("isCommentRequired", set.get("commentsOptionTypeId").getAsInt() == 4);
                tasks.add(tm);
            }
            lm.add("id", list.get("id"));
            lm.add("name", list.get("name"));
            lm.addProperty("isActive", true);
            lm.addProperty("timeTrackingEntityId", tte);
            lm.addProperty("activeTasks", active);
            lists.add(lm);
        }
        out.add("timeEntryOptionLevelType", set.get("timeEntryOptionLevelTypeId"));
        out.add("commentOptionLevelType", set.get("commentsOptionTypeId"));
        out.add("timeTrackingEntityTaskLists", lists);
        out.add("timeTrackingEntityTaskListTasks", tasks);
        out.addProperty("timeTrackingEntityId", tte);
        return out;
    }
}
