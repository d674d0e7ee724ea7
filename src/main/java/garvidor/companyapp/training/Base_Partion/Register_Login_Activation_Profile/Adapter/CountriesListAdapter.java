/*
 * Feeds a country spinner from a string array and finds the device's own country in it. Entries
 * are split on their comma on every call, so getCountryCode, getCountryIso and the row binding all
 * read the same raw array. getView draws the closed spinner with one layout and getDropDownView
 * the open list with another, both through bindRow.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import garvidor.companyapp.training.R;

/**
 * Country picker of the login screen. Each entry of R.array.CountryCodes is "code,ISO", for
 * example "98,IR"; a row shows the country's flag, its Persian name and the calling code.
 */
public class CountriesListAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] countryCodes;

    public CountriesListAdapter(Context context, String[] countryCodes) {
        super(context, R.layout.country_list_item, countryCodes);
        this.context = context;
        this.countryCodes = countryCodes;
    }

    /**
     * The calling code of the entry, without the plus sign.
     */
    public String getCountryCode(int position) {
        // For "98,IR" this gives "98"; an entry without a comma returns the whole trimmed entry.
        return countryCodes[position].split(",")[0].trim();
    }

    public String getCountryIso(int position) {
        String[] parts = countryCodes[position].split(",");
        // An entry without a second part gives an empty code, which bindRow turns into an empty
        // name and no flag; upper-casing with Locale.US keeps the result the same under any device
        // locale.
        return parts.length > 1 ? parts[1].trim().toUpperCase(Locale.US) : "";
    }

    /**
     * Position of the SIM's country, else the network's, else the locale's; -1 when none is in the
     * list.
     */
    public int getPositionForDeviceCountry() {
        String iso = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (iso == null || iso.isEmpty()) iso = tm.getNetworkCountryIso();
        }
        // The telephony service may report lowercase codes, which the equalsIgnoreCase below
        // absorbs; the locale is tried only when both the SIM and the network gave nothing.
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        if (iso == null || iso.isEmpty()) return -1;
        for (int i = 0; i < countryCodes.length; i++) {
            if (getCountryIso(i).equalsIgnoreCase(iso)) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent, R.layout.country_selected_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent, R.layout.country_list_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled row is filled in place; only when there is none is the layout chosen by the
        // caller inflated.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        TextView name = row.findViewById(R.id.txtViewCountryName);
        ImageView flag = row.findViewById(R.id.imgViewFlag);
        String iso = getCountryIso(position);
        String countryName = iso.isEmpty() ? "" : new Locale("", iso).getDisplayCountry(new Locale("fa"));
        if (name != null) name.setText(flagOf(iso) + " " + countryName + " (+" + getCountryCode(position) + ")");
        // There are no flag images in the app; the flag is drawn as an emoji in the text.
        if (flag != null) flag.setVisibility(View.GONE);
        return row;
    }

    /**
     * Builds the flag from two Unicode regional indicator symbols, one per letter: for "IR", 'I'
     * is 8 past 'A' and gives 0x1F1EE, and 'R' is 17 past 'A' and gives 0x1F1F7. Anything but two
     * letters gives no flag.
     */
    private static String flagOf(String iso) {
        if (iso.length() != 2) return "";
        int first = Character.codePointAt(iso, 0) - 'A' + 0x1F1E6;
        int second = Character.codePointAt(iso, 1) - 'A' + 0x1F1E6;
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }
}
