/*
 * Text shorter than 19 characters, or text that fails to parse, comes back unchanged, and null
 * becomes an empty string. Otherwise the elapsed time picks the phrase.
 */
package com.welvinia.humanizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The project's humanizer: a "yyyy-MM-dd'T'HH:mm:ss" date as relative time, or as the date itself after a month. */
public final class DateHumanizer {
    private DateHumanizer() {
    }

    public static String humanize(String dateTime, int flags) {
        if (dateTime == null || dateTime.length() < 19) {
            return dateTime == null ? "" : dateTime;
        }
        Date date;
        try {
            // Only the first 19 characters are parsed, so any trailing fraction or offset is
            // ignored, and the time is read in the default time zone.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(dateTime.substring(0, 19));
        } catch (ParseException e) {
            return dateTime;
        }
        // Whole minutes, truncated: 119 seconds ago gives 1, so "1 minute ago". A time in the
        // future gives a negative count and "just now".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
        long hours = minutes / 60;
        if (hours < 24) return hours == 1 ? "1 hour ago" : hours + " hours ago";
        long days = hours / 24;
        if (days == 1) return "yesterday";
        if (days < 30) return days + " days ago";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(date);
    }
}
