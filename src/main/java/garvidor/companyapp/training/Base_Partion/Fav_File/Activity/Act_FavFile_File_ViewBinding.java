/*
 * Connects Act_FavFile_File's views for ButterKnife. The constructor finds rvList, tvNoitem and
 * tv_title in the given root, then attaches a debounced listener to iv_back that calls ivBack.
 * unbind clears those fields and the listener, and throws if called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_FavFile_File_ViewBinding implements Unbinder {
  private Act_FavFile_File target;

  private View ivBackView;

  @UiThread
  public Act_FavFile_File_ViewBinding(Act_FavFile_File target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FavFile_File_ViewBinding(final Act_FavFile_File target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // tvNoitem is static on the activity, so this sets the view that all instances share.
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new Act_FavFile_File_ViewBinding$1(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FavFile_File target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    // Clears the shared static view as well as the instance fields.
    target.tvNoitem = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
