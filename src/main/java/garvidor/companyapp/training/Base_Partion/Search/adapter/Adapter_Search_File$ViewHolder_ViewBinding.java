/*
 * Finds the six views of a file search-result row and stores them on the holder. unbind() clears
 * them again and throws if it is called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Search_File.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_Search_File$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is null after unbind(), which is how a repeated unbind() is
     * detected.
     */
    private Adapter_Search_File.ViewHolder target;

    @UiThread
    public Adapter_Search_File$ViewHolder_ViewBinding(Adapter_Search_File.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if the view is missing from source or has another type. The row
        // layout must therefore contain all six ids with these widget types.
        target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", RelativeLayout.class);
        target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
        // tv_title and tv_category are found by generic ids, unlike the training search row, which
        // uses item-specific ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Search_File.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.click_item = null;
        target.iv_file = null;
        target.tv_title = null;
        target.tv_category = null;
        target.tv_time = null;
        target.tv_show = null;
    }
}
