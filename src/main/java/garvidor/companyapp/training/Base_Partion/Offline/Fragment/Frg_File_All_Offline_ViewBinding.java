/*
 * Hands the list and the empty-list label of Frg_File_All_Offline to the fragment and takes them
 * back in unbind. The constructor finds rvList and tvNoitem under source, the fragment's root
 * view, and writes them straight into the fragment's fields. unbind must follow exactly once,
 * after which those fields are null again.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Frg_File_All_Offline; every id here must be in its layout.
 */
public class Frg_File_All_Offline_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; the null check in unbind relies on it.
     */
    private Frg_File_All_Offline target;

    @UiThread
    public Frg_File_All_Offline_ViewBinding(final Frg_File_All_Offline target, View source) {
        this.target = target;
        // Each lookup throws if its view is not of the named class, RecyclerView here and TextView
        // below.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Frg_File_All_Offline target = this.target;
        // Calling unbind twice fails here instead of nulling an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvList = null;
        target.tvNoitem = null;
    }
}
