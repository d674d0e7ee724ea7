/*
 * A plain ArrayAdapter over a list of strings that writes each string into a fixed text view id.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Weekday choices of the reminder form; each row is the spinner_cities_provinces layout with the
 * day name in its txtCitiesProvinces text.
 */
public class Adapter_Days extends ArrayAdapter<String> {

    public Adapter_Days(Context context, int resource, List<String> days) {
        // The caller's resource must be a layout that contains txtCitiesProvinces, because
        // ArrayAdapter puts each string's toString() into that TextView.
        super(context, resource, R.id.txtCitiesProvinces, days);
    }
}
