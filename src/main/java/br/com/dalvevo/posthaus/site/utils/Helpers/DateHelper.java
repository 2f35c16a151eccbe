/*
 * Parses and formats dates in "MM/yy" and "dd/MM/yyyy" forms. A new SimpleDateFormat is built per
 * call because that class is not safe to share between threads. Parse failures fall back to the
 * current date instead of throwing.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
    private static final String SHORT_DATE_FORMAT = "MM/yy";
    private static final String LONG_DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Normalizes a short date by parsing it and formatting it again; unparseable text comes back
     * as the current month and year.
     */
    public static String ensureShortDate(String date) {
        Date dateAux = parseFromShortDate(date);
        DateFormat formatter = createShortFormatter();

        return formatter.format(dateAux);
    }

    public static Date parseFromShortDate(String date) {
        Date dateAux;
        try {
            DateFormat formatter = createShortFormatter();
            dateAux = formatter.parse(date);
        } catch (ParseException e) {
            dateAux = new Date();
        }
        return dateAux;
    }

    private static DateFormat createShortFormatter() {
        return new SimpleDateFormat(SHORT_DATE_FORMAT);
    }

    public static Date parseFromLongDate(String date) {
        Date dateAux;
        try {
            DateFormat formatter = createLongFormatter();
            dateAux = formatter.parse(date);
        } catch (ParseException e) {
            dateAux = new Date();
        }
        return dateAux;
    }

    private static DateFormat createLongFormatter() {
        return new SimpleDateFormat(LONG_DATE_FORMAT);
    }

    /**
     * Keeps only the day, month and year; the calendar's time of day is dropped.
     */
    public static String parseDateToString(Calendar date) {
        DateFormat formatter = createLongFormatter();
        return formatter.format(date.getTime());
    }
}
