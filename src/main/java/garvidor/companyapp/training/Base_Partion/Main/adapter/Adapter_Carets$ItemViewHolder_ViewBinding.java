/*
 * Binds the name text and two RelativeLayouts of a caret item into the holder's fields and clears
 * them again on unbind. Each required lookup throws IllegalStateException from Butter Knife when
 * its id is missing in the item view or is not the TextView or RelativeLayout asked for, and
 * unbind may be called only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.media3.extractor.text.webvtt.a_2;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Carets.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_Carets$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null.
     */
    private Adapter_Carets.ItemViewHolder target;

    @UiThread
    public Adapter_Carets$ItemViewHolder_ViewBinding(final Adapter_Carets.ItemViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // cl_Recruitment_click and root are both RelativeLayout lookups, so changing either tag in
        // the layout to another container breaks the cast.
        target.cl_Recruitment_click = Utils.findRequiredViewAsType(source, R.id.cl_Recruitment_click, "field 'cl_Recruitment_click'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Carets.ItemViewHolder target = this.target;
        // A call after a previous unbind throws here instead of returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are cleared in the same order they were bound, and all three end up null.
        target.tv_name = null;
        target.cl_Recruitment_click = null;
        target.root = null;
    }
}
