/*
 * Connects Act_List_All_Shop to its layout. The constructor looks up each required view under a
 * source view and stores it in the activity's fields. It also attaches one of the numbered click
 * listeners to nine views, so that taps call methods on the activity. The clickable views are kept
 * in private fields, which lets unbind clear both the activity fields and every listener.
 * Construct the binding on the UI thread after the layout is in place, and call unbind only once,
 * because a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_List_All_Shop_ViewBinding implements Unbinder {

  /**
   * The activity being bound. unbind sets this to null, and a repeated unbind is detected by that
   * null.
   */
  private Act_List_All_Shop target;

  /**
   * Each of these private view fields holds a clickable view only so that unbind can remove its
   * listener afterwards.
   */
  private View view7f0a0240;

  private View view7f0a021e;

  private View view7f0a05c9;

  private View view7f0a05c3;

  private View view7f0a023a;

  private View view7f0a054d;

  private View view7f0a0599;

  private View view7f0a01ac;

  private View view7f0a01ab;

  @UiThread
  public Act_List_All_Shop_ViewBinding(Act_List_All_Shop target) {
    // Lookups search from the window's decor view, so the activity's content must already be set;
    // otherwise a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Shop_ViewBinding(final Act_List_All_Shop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field and method in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'",
        RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'",
        ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.connect = Utils.findRequiredView(source, R.id.connect, "field 'connect'");
    // A clickable view with a field is stored three times: in the activity field, in the private
    // field used by unbind, and as the owner of a new listener.
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'iv_category' and method 'iv_category'");
    target.iv_category = view;
    view7f0a0240 = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$1(target));
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.rv_list_category = Utils.findRequiredViewAsType(source, R.id.rv_list_category, "field 'rv_list_category'", RecyclerView.class);
    target.tv_title_list = Utils.findRequiredViewAsType(source, R.id.tv_title_list, "field 'tv_title_list'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.iv_Search = Utils.findRequiredViewAsType(source, R.id.iv_Search, "field 'iv_Search'", ImageView.class);
    target.llSearch = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = view;
    view7f0a021e = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.tv_Whatsapp, "field 'tv_Whatsapp' and method 'tv_Whatsapp'");
    target.tv_Whatsapp = view;
    view7f0a05c9 = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.tv_Chat, "field 'tv_Chat' and method 'tv_Chat'");
    target.tv_Chat = view;
    view7f0a05c3 = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$4(target));
    target.cl_Whatsapp = Utils.findRequiredViewAsType(source, R.id.cl_Whatsapp, "field 'cl_Whatsapp'", ViewGroup.class);
    // iv_back has no activity field. It is kept only in the private field so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    view7f0a023a = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0a054d = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$6(target));
    // tvRetry is bound to the same tvAll_tryconnection handler as the view above, so both controls
    // run identical code.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0a0599 = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$7(target));
    view = Utils.findRequiredView(source, R.id.fabWhatsapp, "method 'fabWhatsapp'");
    view7f0a01ac = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$8(target));
    view = Utils.findRequiredView(source, R.id.fabChat, "method 'fabChat'");
    view7f0a01ab = view;
    view.setOnClickListener(new Act_List_All_Shop_ViewBinding$9(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard makes unbind one-shot: after the first call target is null, and a second call
    // throws IllegalStateException instead of touching the fields again.
    Act_List_All_Shop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that the activity no longer holds the layout's
    // views after unbinding.
    target.rvList = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNoitem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.connect = null;
    target.iv_category = null;
    target.drawer = null;
    target.rv_list_category = null;
    target.tv_title_list = null;
    target.etSearch = null;
    target.iv_Search = null;
    target.llSearch = null;
    target.ivClose = null;
    target.tv_Whatsapp = null;
    target.tv_Chat = null;
    target.cl_Whatsapp = null;

    // Removing each listener also drops that listener's reference to the activity before the
    // stored view field is cleared.
    view7f0a0240.setOnClickListener(null);
    view7f0a0240 = null;
    view7f0a021e.setOnClickListener(null);
    view7f0a021e = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
    view7f0a054d.setOnClickListener(null);
    view7f0a054d = null;
    view7f0a0599.setOnClickListener(null);
    view7f0a0599 = null;
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
  }
}
