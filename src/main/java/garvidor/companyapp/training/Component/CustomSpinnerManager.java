/*
 * Connects spinners to one shared callback. Each added spinner gets an adapter over its key/value
 * items and reports the selected item's key, its position and a caller-chosen type code to the
 * listener.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.ObjKeyValue;
import garvidor.companyapp.training.R;

public class CustomSpinnerManager {
    private Context context;
    private List<Spinner> spinners = new ArrayList<>();
    private OnSpinnerItemSelectedListener listener;

    public CustomSpinnerManager(Context context, OnSpinnerItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * type lets one listener tell the spinners apart. The spinner is also kept in the spinners
     * list.
     */
    public void addSpinner(Spinner spinner, final List<ObjKeyValue> items, final int type) {
        spinner.setAdapter(new Adapter_Spinner(context, R.layout.spinner_cities_provinces, items));
        spinners.add(spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes the same items list handed to the adapter, so position 2
                    // yields the third item's key. With a null listener, selections are ignored.
                    listener.onSpinnerItemSelected(items.get(position).getKey(), position, type);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
