/*
 * Looks up four text views and two icon views of a reminder list row by id and stores them in the
 * holder's fields; unbind() nulls them again so the holder no longer reaches the row's views. The
 * constructor expects the inflated row as source and runs on the UI thread, and unbind() may be
 * called only once.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Reminder_list.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Reminder_list$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Reminder_list.ViewHolder target;

    @UiThread
    public Adapter_Reminder_list$ViewHolder_ViewBinding(final Adapter_Reminder_list.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if source lacks the id or the view is not of the named type, so a row
        // whose tv_title is a plain TextView rather than a CustomTextView fails here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", CustomTextView.class);
        target.tv_day_reminder = Utils.findRequiredViewAsType(source, R.id.tv_day_reminder, "field 'tv_day_reminder'", CustomTextView.class);
        target.tv_time_reminder = Utils.findRequiredViewAsType(source, R.id.tv_time_reminder, "field 'tv_time_reminder'", CustomTextView.class);
        // Only the views are stored; this class attaches no click listener to the delete or edit
        // icons.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Reminder_list.ViewHolder target = this.target;
        // Calling unbind() twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above catches any later call.
        this.target = null;
        target.tv_title = null;
        target.tv_dec = null;
        target.tv_day_reminder = null;
        target.tv_time_reminder = null;
        target.iv_delete = null;
        target.iv_edit = null;
    }
}
