// Stand-in for com.mohamadamin:persianmaterialdatetimepicker, which no registry serves: today's Jalali date,
// computed by the served ir.huri:JalaliCalendar. The month is zero-based, as the picker's.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import ir.huri.jcal.JalaliCalendar;

/**
 * Not a GregorianCalendar like the library's: it gives only today's year, month and day.
 */
public class PersianCalendar {

    private final JalaliCalendar jalali = new JalaliCalendar();

    public int getPersianYear() {
        return jalali.getYear();
    }

    public int getPersianMonth() {
        return jalali.getMonth() - 1;
    }

    public int getPersianDay() {
        return jalali.getDay();
    }
}
