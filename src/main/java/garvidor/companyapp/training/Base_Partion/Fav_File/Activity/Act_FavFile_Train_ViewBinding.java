/*
 * Connects an Act_FavFile_Train instance to its layout: the constructor finds the list, the
 * empty-state text and the title text by id and stores them in the activity's fields, and wires
 * the back image to the activity's Back method. unbind undoes all of this.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_FavFile_Train_ViewBinding implements Unbinder {
    private Act_FavFile_Train target;

    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View view7f0a023a;

    @UiThread
    public Act_FavFile_Train_ViewBinding(Act_FavFile_Train target) {
        // With no explicit root, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_FavFile_Train_ViewBinding(final Act_FavFile_Train target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        view7f0a023a = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_FavFile_Train target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNoitem = null;
        target.tv_title = null;

        view7f0a023a.setOnClickListener(null);
        view7f0a023a = null;
    }
}
