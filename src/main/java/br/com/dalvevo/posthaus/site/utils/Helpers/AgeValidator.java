/*
 * Checks a birth date in dd/MM/yyyy form against an allowed age range of 15 to 110. The year is
 * parsed once in the constructor. Age is the current year minus the birth year, ignoring month and
 * day, and the three public checks all compare that one number.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeValidator {

    private final int MINIMUM_AGE = 15;
    private final int MAXIMUM_AGE = 110;
    private final String LONG_DATE_FORMAT = "dd/MM/yyyy";
    private final String YEAR_FORMAT = "yyyy";
    /**
     * Captured when the validator is created, not when a check runs.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear;
    String date;
    boolean isTooYoung;
    boolean isTooOld;

    public AgeValidator(String date) {
        this.date = date;
        setup();
    }

    private void setup() {
        SimpleDateFormat sdf = new SimpleDateFormat(LONG_DATE_FORMAT);
        Date strDate;

        try {
            strDate = sdf.parse(date);

            String selectedYearStr = DateFormat.format(YEAR_FORMAT, strDate).toString();
            selectedYear = Integer.valueOf(selectedYearStr);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private int getAge() {
        return currentYear - selectedYear;
    }

    public boolean isTooYoung() {
        return getAge() < MINIMUM_AGE;
    }

    public boolean isTooOld() {
        return getAge() > MAXIMUM_AGE;
    }

    public boolean isAgeValid() {
        return !isTooYoung() && !isTooOld();
    }
}
