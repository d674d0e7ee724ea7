// Stand-in for com.mohamadamin:persianmaterialdatetimepicker, which no registry serves: a Jalali date picker
// (year, month, day wheels); the month handed to the listener is zero-based.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.huri.jcal.JalaliCalendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String fromWhere);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private int minYear = 1300, maxYear = 1450;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Three NumberPicker wheels take the place of the library's calendar grid and year list.
        final NumberPicker years = picker(minYear, maxYear, year);
        final NumberPicker months = picker(1, 12, month + 1);
        final NumberPicker days = picker(1, 31, day);
        NumberPicker.OnValueChangeListener monthLength = (p, oldValue, newValue) ->
                days.setMaxValue(new JalaliCalendar(years.getValue(), months.getValue(), 1).getMonthLength());
        years.setOnValueChangedListener(monthLength);
        months.setOnValueChangedListener(monthLength);
        monthLength.onValueChange(months, 0, months.getValue());
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.addView(years);
        wheels.addView(months);
        wheels.addView(days);
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onDateSet(this,
                        years.getValue(), months.getValue() - 1, days.getValue(), getTag()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }
}
