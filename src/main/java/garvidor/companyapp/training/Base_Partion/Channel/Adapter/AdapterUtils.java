/*
 * Static helpers for adapters: one sets an ImageView's drawable from a resource id, the other
 * writes list position data into an Intent.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import java.util.List;

public abstract class AdapterUtils {

    public static void setImageFromResource(Context context, int resource_id, ImageView img) {
        img.setImageDrawable(context.getResources().getDrawable(resource_id));
    }

    /**
     * Only the list's size is stored under itemName, not its elements; the position goes under
     * listCurrentPositionName. For a 5-item list at position 2, the extras are 5 and 2.
     */
    public static void putListExtras(List listExtras, Intent intent, String itemName, String listCurrentPositionName, int position) {
        intent.putExtra(itemName, listExtras.size());
        intent.putExtra(listCurrentPositionName, position);
    }

}
