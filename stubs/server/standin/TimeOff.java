// Stands in for the organization server's time-off paths and the dashboard's absences, special days and pending requests: state seeded from stubs/server/data/timeoff.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeOff implements StandInServer.Module {
    static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("y-M-d");
    static final AtomicInteger next = new AtomicInteger(100);
    static final String P = "/mobile/v1.0/timeoff/";
    static final String[][] PARTS = {{"1", "First Part of Day"}, {"2", "Second Part of Day"}, {"3", "All Day"}, {"4", "Multi Day"}};
    StandInServer server;
    JsonObject org;

    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        String k = r.key();
        if (!k.contains(P) && !k.matches("GET /dashboard/Get(AbsenceStatus|SpecialDays|TimeOffPendingRequests)")) return null;
        this.server = server;
        org = r.session().org();
        JsonObject me = r.session().user().getAsJsonObject("detail");
        String emp = s(me, "employeeId");
        JsonObject b = r.json() != null && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonArray reqs = requests();
        JsonArray out = new JsonArray();
        synchronized (reqs) {
            switch (k.substring(k.indexOf(' ') + 1).replace(P, "")) {
                case "GetMyTimeOffs": {
                    int year = Integer.parseInt(r.q().get("year"));
                    for (JsonObject t : list(reqs))
                        if (emp.equals(s(t, "employeeId")) && date(t, "dateFrom").getYear() <= year && date(t, "dateTo").getYear() >= year) out.add(item(t));
                    return StandInServer.ok(out);
                }
                case "GetMyTimeOffTypes": {
                    int year = Integer.parseInt(r.q().get("year"));
                    for (JsonObject type : list(server.data.getAsJsonArray("timeOffTypes"))) {
                        JsonObject o = new JsonObject();
                        for (String f : new String[]{"id", "name", "abbreviation", "isSickDay", "isPartDay", "isMultiDay", "isHours", "sortOrder"}) o.add(f, type.get(f));
                        o.addProperty("employeeId", emp);
                        o.add("companyId", me.get("companyId"));
                        o.addProperty("eventColor", Integer.parseInt(s(type, "color").substring(1), 16));
                        o.add("eventIcon", type.get("icon"));
                        o.addProperty("isWorkingDay", false);
                        o.addProperty("isRequestable", true);
                        o.addProperty("openingBalance", opening(emp, s(type, "id")));
                        o.addProperty("daysAvailable", available(emp, type, year));
                        o.addProperty("daysUsedPast", used(emp, s(type, "id"), year, LocalDate.now()));
                        o.addProperty("daysUsedTotal", used(emp, s(type, "id"), year, null));
                        o.addProperty("year", String.valueOf(year));
                        o.addProperty("workingDayHours", hoursPerDay());
                        out.add(o);
                    }
                    return StandInServer.ok(out);
                }
                case "GetMyTimeOffDayParts": {
                    JsonObject type = type(r.q().get("timeOffTypeId"));
                    if (type == null) return StandInServer.error(404, "No such time-off type.");
                    for (String[] p : PARTS)
                        if (p[0].equals("3") || (p[0].compareTo("3") < 0 ? bool(type, "isPartDay") : bool(type, "isMultiDay"))) out.add(part(p[0], p[1]));
                    if (bool(type, "isHours")) for (int h = 1; h <= 7; h++) out.add(part(String.valueOf(10 + h), h + (h == 1 ? " Hour" : " Hours")));
                    return StandInServer.ok(out);
                }
                case "GetTimeOffApprovers":
                    for (JsonObject u : approvers(emp)) {
                        JsonObject o = new JsonObject(), d = u.getAsJsonObject("detail");
                        o.add("userId", d.get("id"));
                        o.add("email", d.get("email"));
                        o.add("fullName", d.get("fullName"));
                        o.add("fileUrl", JsonNull.INSTANCE);
                        out.add(o);
                    }
                    return StandInServer.ok(out);
                case "GetUsersReference":
                    for (JsonObject u : list(org.getAsJsonArray("users"))) {
                        JsonObject o = new JsonObject(), d = u.getAsJsonObject("detail");
                        o.add("id", d.get("id"));
                        o.add("companyId", d.get("companyId"));
                        o.add("name", d.get("fullName"));
                        o.addProperty("sortOrder", out.size());
                        o.addProperty("isActive", true);
                        o.addProperty("type", "user");
                        out.add(o);
                    }
                    return StandInServer.ok(out);
                case "CreateMyTimeOff":
                case "EditMyTimeOff": {
                    boolean edit = k.endsWith("EditMyTimeOff");
                    JsonObject t = edit ? find(s(b, "id")) : new JsonObject();
                    if (t == null || edit && (!emp.equals(s(t, "employeeId")) || status(t) != 1))
                        return StandInServer.error(400, "Only your own pending requests can be edited.");
                    Map<String, List<String>> errors = new TreeMap<>();
                    JsonObject type = type(s(b, "timeOffTypeId"));
                    LocalDate from = parse(s(b, "dateFrom")), to = parse(s(b, "dateTo"));
                    int part = b.has("timeOffDayPartId") && !b.get("timeOffDayPartId").isJsonNull() ? b.get("timeOffDayPartId").getAsInt() : 0;
                    if (type == null) errors.put("TimeOffTypeId", List.of("Choose a time-off type."));
                    if (part < 1 || part > 5) errors.put("TimeOffDayPartId", List.of("Choose a day part."));
                    if (from == null || to == null || to.isBefore(from)) errors.put("DateFrom", List.of("The dates are not valid: the end comes before the start."));
                    if (blank(s(b, "requestMessage"))) errors.put("RequestMessage", List.of("The message is required."));
                    if (edit && blank(s(b, "responseMessage"))) errors.put("ResponseMessage", List.of("The reason for the change is required."));
                    JsonObject n = new JsonObject();
                    if (errors.isEmpty()) {
                        n.addProperty("timeOffDayPartId", part);
                        n.addProperty("dateFrom", iso(from));
                        n.addProperty("dateTo", iso(part == 4 ? to : from));
                        n.addProperty("timeOffHours", part == 4 ? days(n, 0) * hoursPerDay() : b.has("timeOffHours") && !b.get("timeOffHours").isJsonNull() ? b.get("timeOffHours").getAsDouble() : 0);
                        double left = available(emp, type, from.getYear()) - used(emp, s(type, "id"), from.getYear(), null);
                        if (days(n, from.getYear()) > left)
                            errors.put("TimeOffTypeId", List.of("Not enough " + s(type, "name") + " balance: " + left + " days left."));
                    }
                    if (!errors.isEmpty()) return invalid(errors);
                    n.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
                    t.add("timeOffTypeId", type.get("id"));
                    t.add("requestMessage", b.get("requestMessage"));
                    t.add("notificationSubscribers", b.has("notificationSubscribers") && b.get("notificationSubscribers").isJsonArray() ? b.get("notificationSubscribers") : new JsonArray());
                    if (edit) t.add("editMessage", b.get("responseMessage"));
                    else {
                        t.addProperty("id", "to-" + next.getAndIncrement());
                        t.addProperty("employeeId", emp);
                        t.addProperty("timeOffStatusId", 1);
                        t.addProperty("requestDate", StandInServer.utc(Instant.now()));
                        reqs.add(t);
                    }
                    b.add("id", t.get("id"));
                    return StandInServer.ok(b);
                }
                case "UpdateMyTimeOffStatus": {
                    JsonObject t = find(s(b, "id"));
                    int to = b.has("timeOffStatusId") ? b.get("timeOffStatusId").getAsInt() : 0;
                    if (t == null) return StandInServer.error(404, "No such time-off request.");
                    if (to == 4) {
                        if (!emp.equals(s(t, "employeeId"))) return StandInServer.error(403, "Only the requester can cancel a request.");
                        if (status(t) != 1 && !(status(t) == 2 && date(t, "dateFrom").isAfter(LocalDate.now())))
                            return StandInServer.error(400, "Only pending requests and approved ones that have not started can be cancelled.");
                    } else if (to == 2 || to == 3) {
                        if (approvers(s(t, "employeeId")).stream().noneMatch(u -> u.getAsJsonObject("detail").get("id").equals(me.get("id"))))
                            return StandInServer.error(403, "You are not an approver of this request.");
                        if (status(t) != 1) return StandInServer.error(400, "This request is no longer pending.");
                        if (to == 3 && blank(s(b, "responseMessage"))) return invalid(Map.of("ResponseMessage", List.of("A comment is required to deny a request.")));
                    } else return StandInServer.error(400, "Unknown status.");
                    t.addProperty("timeOffStatusId", to);
                    t.add("responseMessage", b.get("responseMessage"));
                    t.add("responseBy", me.get("id"));
                    t.addProperty("responseDate", StandInServer.utc(Instant.now()));
                    JsonObject o = new JsonObject();
                    o.add("id", t.get("id"));
                    o.add("employeeId", t.get("employeeId"));
                    o.addProperty("timeOffStatusId", to);
                    o.addProperty("responseMessage", String.valueOf(s(b, "responseMessage") == null ? "" : s(b, "responseMessage")));
                    return StandInServer.ok(o);
                }
                case "/dashboard/GetTimeOffPendingRequests":
                    for (JsonObject t : list(reqs))
                        if (status(t) == 1 && approvers(s(t, "employeeId")).stream().anyMatch(u -> u.getAsJsonObject("detail").get("id").equals(me.get("id")))) {
                            JsonObject o = new JsonObject(), type = type(s(t, "timeOffTypeId"));
                            o.add("id", t.get("id"));
                            o.add("companyId", me.get("companyId"));
                            o.add("employee", employee(s(t, "employeeId")));
                            o.add("dateFrom", t.get("dateFrom"));
                            o.add("dateTo", t.get("dateTo"));
                            JsonObject info = new JsonObject();
                            for (String f : new String[]{"id", "name", "abbreviation", "isSickDay", "isPartDay", "isMultiDay", "isHours", "sortOrder"}) info.add(f, type.get(f));
                            info.add("companyId", me.get("companyId"));
                            info.add("eventColor", type.get("color"));
                            info.add("eventIcon", type.get("icon"));
                            o.add("timeOffType", info);
                            o.add("timeOffStatus", t.get("timeOffStatusId"));
                            o.add("timeOffDayPart", t.get("timeOffDayPartId"));
                            o.add("timeOffHours", t.get("timeOffHours"));
                            o.add("requestDate", t.get("requestDate"));
                            o.add("createdDate", t.get("requestDate"));
                            o.addProperty("workingDayHours", hoursPerDay());
                            o.add("requestByEmployee", minimum(s(t, "employeeId")));
                            o.add("requestMessage", t.get("requestMessage"));
                            out.add(o);
                        }
                    return StandInServer.ok(out);
                case "/dashboard/GetAbsenceStatus":
                    for (JsonObject t : list(reqs))
                        if (status(t) == 2 && !date(t, "dateTo").isBefore(LocalDate.now())) {
                            JsonObject o = new JsonObject();
                            o.add("id", t.get("id"));
                            o.add("employee", employee(s(t, "employeeId")));
                            o.add("dateFrom", t.get("dateFrom"));
                            o.add("dateTo", t.get("dateTo"));
                            o.add("dayPart", t.get("timeOffDayPartId"));
                            o.add("hours", t.get("timeOffHours"));
                            o.add("status", t.get("timeOffStatusId"));
                            o.addProperty("workingDayHours", hoursPerDay());
                            o.add("type", simpleType(s(t, "timeOffTypeId")));
                            o.add("requestMessage", t.get("requestMessage"));
                            o.addProperty("employeeIsNotAtWork", true);
                            out.add(o);
                        }
                    return StandInServer.ok(sorted(out, "dateFrom"));
                case "/dashboard/GetSpecialDays":
                    for (JsonObject d : list(server.data.getAsJsonArray("specialDays"))) {
                        LocalDate day = LocalDate.parse(LocalDate.now().getYear() + "-" + s(d, "monthDay"));
                        if (day.isBefore(LocalDate.now())) day = day.plusYears(1);
                        JsonObject o = new JsonObject();
                        o.add("id", d.get("id"));
                        o.addProperty("monthDayId", iso(day));
                        o.add("companyId", me.get("companyId"));
                        o.add("specialDayName", d.get("name"));
                        o.addProperty("isWeekEnd", day.getDayOfWeek().getValue() > 5);
                        o.add("isPublicHoliday", d.get("isPublicHoliday"));
                        o.addProperty("isWeekDay", day.getDayOfWeek().getValue() <= 5);
                        o.addProperty("hoursExpected", 0);
                        out.add(o);
                    }
                    return StandInServer.ok(sorted(out, "monthDayId"));
            }
        }
        return null;
    }

    /** The requests as the server holds them now. */
    public static JsonArray state() {
        return StandInServer.instance.data.getAsJsonArray("timeOffRequests");
    }

    /** The requests, their seeded day offsets turned into dates once. */
    JsonArray requests() {
        JsonArray reqs = server.data.getAsJsonArray("timeOffRequests");
        synchronized (reqs) {
            for (JsonObject t : list(reqs))
                if (t.has("fromDay")) {
                    LocalDate from = LocalDate.now().plusDays(t.remove("fromDay").getAsInt()), to = LocalDate.now().plusDays(t.remove("toDay").getAsInt());
                    t.addProperty("dateFrom", iso(from));
                    t.addProperty("dateTo", iso(to));
                    t.addProperty("requestDate", iso(from.minusDays(14)));
                    if (!t.has("notificationSubscribers")) t.add("notificationSubscribers", new JsonArray());
                    if (!t.has("timeOffHours")) t.addProperty("timeOffHours", days(t, 0) * hoursPerDay());
                    if (t.has("responseBy")) t.addProperty("responseDate", iso(from.minusDays(7)));
                }
        }
        return reqs;
    }

    JsonObject item(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "employeeId", "dateFrom", "dateTo", "timeOffTypeId", "timeOffStatusId", "timeOffDayPartId", "timeOffHours", "requestDate", "responseMessage", "requestMessage", "responseDate", "notificationSubscribers"})
            o.add(f, t.has(f) ? t.get(f) : JsonNull.INSTANCE);
        o.add("companyId", user(s(t, "employeeId")).getAsJsonObject("detail").get("companyId"));
        o.add("timeOffType", simpleType(s(t, "timeOffTypeId")));
        o.addProperty("workingDayHours", hoursPerDay());
        o.add("requestByEmployee", minimum(s(t, "employeeId")));
        JsonObject by = t.has("responseBy") ? user(s(t, "responseBy")) : null;
        if (by != null) {
            JsonObject d = by.getAsJsonObject("detail"), u = new JsonObject();
            for (String f : new String[]{"id", "fullName", "shortName", "email"}) u.add(f, d.get(f));
            u.addProperty("isActive", true);
            o.add("responseByUser", u);
        }
        o.addProperty("IsActive", true);
        return o;
    }

    JsonObject simpleType(String id) {
        JsonObject type = type(id), o = new JsonObject();
        for (String f : new String[]{"id", "name", "abbreviation", "color", "icon"}) o.add(f, type.get(f));
        return o;
    }

    JsonObject employee(String employeeId) {
        JsonObject d = user(employeeId).getAsJsonObject("detail"), o = new JsonObject();
        o.add("id", d.get("employeeId"));
        o.add("fullName", d.get("fullName"));
        o.add("email", d.get("email"));
        o.add("position", d.get("position"));
        return o;
    }

    JsonObject minimum(String employeeId) {
        JsonObject d = user(employeeId).getAsJsonObject("detail"), o = new JsonObject();
        o.add("id", d.get("employeeId"));
        for (String f : new String[]{"fullName", "shortName", "email"}) o.add(f, d.get(f));
        o.add("positionName", d.get("position"));
        return o;
    }

    /** The user whose detail id or employee id this is. */
    JsonObject user(String id) {
        for (JsonObject u : list(org.getAsJsonArray("users"))) {
            JsonObject d = u.getAsJsonObject("detail");
            if (id.equals(s(d, "id")) || id.equals(s(d, "employeeId"))) return u;
        }
        return null;
    }

    List<JsonObject> approvers(String employeeId) {
        JsonElement ids = server.data.getAsJsonObject("timeOffApprovers").get(employeeId);
        return ids == null ? List.of() : ids.getAsJsonArray().asList().stream().map(x -> user(x.getAsString())).toList();
    }

    JsonObject type(String id) {
        return id == null ? null : StandInServer.find(server.data.getAsJsonArray("timeOffTypes"), "id", id);
    }

    JsonObject find(String id) {
        return id == null ? null : StandInServer.find(server.data.getAsJsonArray("timeOffRequests"), "id", id);
    }

    double opening(String emp, String type) {
        JsonObject o = server.data.getAsJsonObject("timeOffBalances").getAsJsonObject(emp);
        return o != null && o.has(type) ? o.get(type).getAsDouble() : 0;
    }

    double available(String emp, JsonObject type, int year) {
        return type.get("daysPerYear").getAsDouble() + opening(emp, s(type, "id"));
    }

    /** Days of the employee's approved requests of a type in a year, those before a day alone if given. */
    double used(String emp, String type, int year, LocalDate before) {
        double sum = 0;
        for (JsonObject t : list(server.data.getAsJsonArray("timeOffRequests")))
            if (emp.equals(s(t, "employeeId")) && type.equals(s(t, "timeOffTypeId")) && status(t) == 2 && (before == null || date(t, "dateFrom").isBefore(before)))
                sum += days(t, year);
        return sum;
    }

    /** A request's days that fall in a year (any year for 0): half days, working days of a span, hours by the working day. */
    double days(JsonObject t, int year) {
        LocalDate from = date(t, "dateFrom"), to = date(t, "dateTo");
        int part = t.get("timeOffDayPartId").getAsInt();
        if (part != 4) return year != 0 && from.getYear() != year ? 0 : part < 3 ? 0.5 : part == 3 ? 1 : t.get("timeOffHours").getAsDouble() / hoursPerDay();
        double n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1))
            if ((year == 0 || d.getYear() == year) && d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) n++;
        return n;
    }

    double hoursPerDay() {
        return server.data.get("timeOffWorkingDayHours").getAsDouble();
    }

    static JsonObject part(String code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Integer.parseInt(code));
        o.addProperty("text", text);
        return o;
    }

    static StandInServer.Reply invalid(Map<String, List<String>> errors) {
        StandInServer.Reply r = StandInServer.error(400, "The request is invalid.");
        ((JsonObject) r.body()).add("Errors", StandInServer.GSON.toJsonTree(errors));
        return r;
    }

    static JsonArray sorted(JsonArray a, String field) {
        JsonArray out = new JsonArray();
        list(a).stream().sorted(java.util.Comparator.comparing(o -> s(o, field))).forEach(out::add);
        return out;
    }

    static List<JsonObject> list(JsonArray a) {
        return a.asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    static int status(JsonObject t) {
        return t.get("timeOffStatusId").getAsInt();
    }

    static boolean bool(JsonObject o, String f) {
        return o.has(f) && o.get(f).getAsBoolean();
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    static LocalDate date(JsonObject t, String f) {
        return LocalDate.parse(s(t, f).substring(0, 10));
    }

    static LocalDate parse(String v) {
        try {
            return v == null ? null : LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v, IN);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    static String iso(LocalDate d) {
        return d + "T00:00:00";
    }

    static String s(JsonObject o, String f) {
        return StandInServer.str(o, f);
    }
}
