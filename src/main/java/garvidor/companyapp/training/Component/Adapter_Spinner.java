/*
 * Adapts a list of ObjKeyValue items for a Spinner. The closed spinner and its drop-down rows are
 * built from the same layout resource through one shared bind method, which shows each item's
 * value and never its key.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.ObjKeyValue;

/**
 * Spinner adapter over key/value items: each row shows the item's value, in the given layout
 * (a TextView, or a layout holding android.R.id.text1).
 */
public class Adapter_Spinner extends ArrayAdapter<ObjKeyValue> {

    /**
     * Kept so bind can inflate new rows from the same layout that was given to the superclass.
     */
    private final int resource;

    public Adapter_Spinner(Context context, int resource, List<ObjKeyValue> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. A new row is inflated without being attached,
        // because the parent attaches it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.text1);
        ObjKeyValue item = getItem(position);
        // When the layout has no text1 view, or the item is null, the row is returned with its
        // text untouched.
        if (text != null && item != null) text.setText(item.getValue());
        return view;
    }
}
