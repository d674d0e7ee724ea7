/*
 * Renders each province the same way in the spinner's closed view and in its drop-down list. The
 * names are read by position from the list given at construction, so that list must cover every
 * position the spinner asks for.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.R;

/**
 * Spinner adapter of the province list: each row shows the province's name; the first entry is the
 * "choose" placeholder the caller puts in.
 */
public class Adapter_Provinces extends ArrayAdapter<Obj_Provinces> {

    private final int resource;
    private final List<Obj_Provinces> items;

    public Adapter_Provinces(Context context, int resource, List<Obj_Provinces> items) {
        super(context, resource, items);
        this.resource = resource;
        this.items = items;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        // convertView is reused when the spinner supplies one; otherwise the resource layout is
        // inflated against parent but not attached to it.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // The row text goes either on the inflated view itself when it is a TextView or on its
        // tv_name child; a layout with neither shows nothing.
        TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_name);
        if (name != null) name.setText(items.get(position).getName());
        return row;
    }
}
