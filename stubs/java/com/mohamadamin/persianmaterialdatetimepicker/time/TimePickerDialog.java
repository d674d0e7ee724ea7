// Stand-in for com.mohamadamin:persianmaterialdatetimepicker, which no registry serves: a time picker on the
// platform's TimePicker.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private int hour, minute;
    private boolean is24Hour;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24Hour = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout layout = new RadialPickerLayout(getActivity());
        // The platform dialog is shown, and the RadialPickerLayout handed to the listener is never
        // displayed.
        return new android.app.TimePickerDialog(getActivity(),
                (view, h, m) -> listener.onTimeSet(layout, h, m), hour, minute, is24Hour);
    }
}
