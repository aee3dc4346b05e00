// Stands in for the organization server's dashboard paths: bank accounts, polls with their answers, and time-tracking stats computed from the time entries.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/**
 * Answers four exact request keys and gives null for any other. Bank accounts are filtered by the
 * companyId query parameter. A poll is listed when the user's quoted id appears in its audience
 * JSON and the user has no answer yet, with each option's vote count and integer percentage of the
 * audience size. Answering checks the audience, the option and any earlier answer before appending
 * to pollAnswers under its lock. Time-tracking stats add up the user's active entries for today,
 * the Monday-to-Sunday week and the requested yyyyMM month. They compare the month total with
 * minutesPerDay summed over the month's weekdays up to today, and turn the shortfall into one of
 * five grades and colours.
 */
public class Dashboard implements StandInServer.Module {
    static final String[] GRADES = {"Excellent", "VeryGood", "Acceptable", "Poor", "Alarming"};
    static final String[] COLORS = {"#2E7D32", "#558B2F", "#F9A825", "#EF6C00", "#C62828"};

    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        JsonObject data = server.data, user = r.session().user().getAsJsonObject("detail");
        String userId = user.get("id").getAsString();
        switch (r.key()) {
            case "GET /company/GetBankAccount": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("bankAccounts"))
                    if (e.getAsJsonObject().getAsJsonObject("companyBank").get("companyId").getAsString().equals(r.q().get("companyId"))) out.add(e);
                return StandInServer.ok(out);
            }
            case "GET /mobile/V1.0/poll/GetMyPolls": {
                JsonArray out = new JsonArray(), answers = data.getAsJsonArray("pollAnswers");
                synchronized (answers) {
                    for (JsonElement e : data.getAsJsonArray("polls")) {
                        JsonObject p = e.getAsJsonObject(), poll = p.getAsJsonObject("poll");
                        JsonArray audience = p.getAsJsonArray("audience");
                        if (!audience.toString().contains('"' + userId + '"') || answer(answers, userId, poll.get("id").getAsString()) != null) continue;
                        JsonObject item = new JsonObject();
                        JsonArray options = p.getAsJsonArray("pollOptions").deepCopy();
                        for (JsonElement o : options) {
                            int votes = 0;
                            for (JsonElement a : answers) votes += a.getAsJsonObject().get("pollOptionId").equals(o.getAsJsonObject().get("id")) ? 1 : 0;
                            o.getAsJsonObject().addProperty("votesCount", votes);
                            o.getAsJsonObject().addProperty("totalAudience", audience.size());
                            o.getAsJsonObject().addProperty("percentageInVote", votes * 100 / audience.size());
                        }
                        item.add("poll", poll);
                        item.add("pollOptions", options);
                        out.add(item);
                    }
                }
                return StandInServer.ok(out);
            }
            case "POST /poll/AnswerMyPoll": {
                JsonObject b = r.json().getAsJsonObject(), p = null;
                for (JsonElement e : data.getAsJsonArray("polls"))
                    if (e.getAsJsonObject().getAsJsonObject("poll").get("id").equals(b.get("pollId"))) p = e.getAsJsonObject();
                if (p == null || !p.getAsJsonArray("audience").toString().contains('"' + userId + '"')) return StandInServer.error(404, "No such poll.");
                if (!p.getAsJsonArray("pollOptions").toString().contains("\"id\":" + b.get("pollOptionId"))) return StandInServer.error(400, "No such option.");
                JsonArray answers = data.getAsJsonArray("pollAnswers");
                synchronized (answers) {
                    if (answer(answers, userId, b.get("pollId").getAsString()) != null) return StandInServer.error(400, "This poll is already answered.");
                    JsonObject a = new JsonObject();
                    a.addProperty("pollAnswerId", "pa-" + (answers.size() + 1));
                    a.addProperty("userId", userId);
                    a.add("pollId", b.get("pollId"));
                    a.add("pollOptionId", b.get("pollOptionId"));
                    a.add("comments", b.get("comments"));
                    answers.add(a);
                    return StandInServer.ok(a);
                }
            }
            case "GET /dashboard/GetMyTimeTrackingStats":
                return StandInServer.ok(stats(data, userId, YearMonth.parse(r.q().get("monthId"), DateTimeFormatter.ofPattern("yyyyMM"))));
        }
        return null;
    }

    static JsonObject answer(JsonArray answers, String userId, String pollId) {
        for (JsonElement a : answers)
            if (a.getAsJsonObject().get("userId").getAsString().equals(userId) && a.getAsJsonObject().get("pollId").getAsString().equals(pollId)) return a.getAsJsonObject();
        return null;
    }

    static JsonObject stats(JsonObject data, String userId, YearMonth month) {
        LocalDate today = LocalDate.now(), monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long day = 0, week = 0, inMonth = 0;
        LocalDateTime first = null, last = null;
        JsonArray entries = data.has("timeEntries") ? data.getAsJsonArray("timeEntries") : new JsonArray();
        synchronized (entries) {
            for (JsonElement e : entries) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("userId").getAsString().equals(userId) || !t.get("isActive").getAsBoolean()) continue;
                LocalDateTime start = LocalDateTime.parse(t.get("startDate").getAsString()), end = LocalDateTime.parse(t.get("endDate").getAsString());
                long minutes = Duration.between(start, end).toMinutes();
                LocalDate d = start.toLocalDate();
                if (d.equals(today)) {
                    day += minutes;
                    if (first == null || start.isBefore(first)) first = start;
                }
                if (!d.isBefore(monday) && !d.isAfter(monday.plusDays(6))) week += minutes;
                if (YearMonth.from(d).equals(month)) inMonth += minutes;
                if (last == null || end.isAfter(last)) last = end;
            }
        }
        JsonObject expected = data.getAsJsonObject("timeExpectations").getAsJsonObject(userId);
        int perDay = expected == null ? 0 : expected.get("minutesPerDay").getAsInt();
        long monthExpected = 0, toDate = 0;
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1))
            if (d.getDayOfWeek().getValue() < 6) {
                monthExpected += perDay;
                if (!d.isAfter(today)) toDate += perDay;
            }
        long dayExpected = today.getDayOfWeek().getValue() < 6 ? perDay : 0, weekExpected = 5L * perDay;
        int grade = toDate == 0 ? 0 : (int) Math.min(4, Math.max(0, (100 - inMonth * 100 / toDate) / 10 + 1));
        if (toDate != 0 && inMonth >= toDate) grade = 0;
        JsonObject o = new JsonObject();
        o.addProperty("minutesInMonthExpected", String.valueOf(monthExpected));
        o.addProperty("minutesInWeekExpected", String.valueOf(weekExpected));
        o.addProperty("minutesInDayExpected", String.valueOf(dayExpected));
        o.addProperty("minutesInMonthNotWorking", String.valueOf(Math.max(0, toDate - inMonth)));
        o.addProperty("minutesInMonth", String.valueOf(inMonth));
        o.addProperty("minutesThisWeek", String.valueOf(week));
        o.addProperty("minutesToday", String.valueOf(day));
        o.addProperty("timeTrackingPrecision", GRADES[grade]);
        o.addProperty("firstEntryToday", first == null ? null : first.toString());
        o.addProperty("lastUpdateOn", last == null ? null : last.toString());
        o.addProperty("lastUpdateDate", last == null ? null : last.toLocalDate().toString());
        o.addProperty("performanceColor", COLORS[grade]);
        o.addProperty("progressBarForDay", percent(day, dayExpected));
        o.addProperty("progressBarForWeek", percent(week, weekExpected));
        o.addProperty("progressBarForMonth", percent(inMonth, monthExpected));
        return o;
    }

    static int percent(long part, long whole) {
        return whole == 0 ? 0 : (int) Math.min(100, part * 100 / whole);
    }
}
