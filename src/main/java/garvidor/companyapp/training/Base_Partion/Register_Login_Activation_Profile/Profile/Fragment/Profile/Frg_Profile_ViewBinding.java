/*
 * Connects a Frg_Profile to the views of its layout, using the ButterKnife Unbinder contract. The
 * constructor looks up each required view under source and stores it in a target field, casting it
 * to the field's type where one is given. On views that react to clicks it installs a
 * DebouncingOnClickListener that forwards to a handler method on the fragment. Each clickable view
 * is also kept in a private field so that unbind() can later clear the fragment's fields and
 * detach those listeners. The constructor runs once per bound layout, and unbind() runs exactly
 * once after it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Holds the fragment and the clickable views between binding and unbinding, so that unbind() can
 * undo exactly what the constructor did.
 */
public class Frg_Profile_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null to mark the bindings as
   * cleared.
   */
  private Frg_Profile target;

  /**
   * Each of these private view fields keeps one view whose click listener was set in the
   * constructor. The views bound only to a method, such as the retry, cancel-upload, share and
   * copy views, have no field on the fragment, so these references are the only way unbind() can
   * reach them.
   */
  private View view2131296671;

  private View view2131296673;

  private View view2131296674;

  private View view2131296705;

  private View view2131296706;

  private View view2131296987;

  private View view2131297302;

  private View view2131297057;

  private View view2131297119;

  private View view2131296760;

  private View view2131296738;

  private View view2131296690;

  /**
   * Must be called on the UI thread because it touches views and sets listeners. Any lookup that
   * fails throws IllegalStateException, so a layout missing one of these ids cannot bind at all,
   * rather than leaving some fields null.
   */
  @UiThread
  public Frg_Profile_ViewBinding(final Frg_Profile target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception message when the view is missing or
    // has the wrong type.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The field cl_main is filled from the id rl_main and cast to LinearLayout, so the layout must
    // use that id on a LinearLayout.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'cl_main'", LinearLayout.class);
    // The view is found first and cast afterwards, so that the same view both fills the field and
    // receives the listener below.
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    view2131296671 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickNumberPay
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
    // ivProfile and iv_insert_pic both forward to photo_profile and pass the clicked view, so that
    // method receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivProfile' and method 'photo_profile'");
    target.ivProfile = Utils.castView(view, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.cp_progress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_delete_pic' and method 'iv_delete_pic'");
    target.iv_delete_pic = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insert_pic, "field 'iv_insert_pic' and method 'photo_profile'");
    target.iv_insert_pic = Utils.castView(view, R.id.iv_insert_pic, "field 'iv_insert_pic'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    // The clicked view is passed through to tv_gender as its argument.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'tv_gender'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_gender(p0);
      }
    });
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtInstagram = Utils.findRequiredViewAsType(source, R.id.edtInstagram, "field 'edtInstagram'", EditText.class);
    // The clicked view is passed through to tvBirthday.
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBirthday(p0);
      }
    });
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state_selector'", Spinner.class);
    target.city_selector = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'city_selector'", Spinner.class);
    target.pb_city = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
    // The field pb_provices is filled from the id pb_provinces_supply_tools_seller, not from an id
    // matching its own name.
    target.pb_provices = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provices'", AVLoadingIndicatorView.class);
    target.tv_retryState = Utils.findRequiredViewAsType(source, R.id.tv_retryState, "field 'tv_retryState'", TextView.class);
    target.tv_retryCity = Utils.findRequiredViewAsType(source, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
    // tvSubmit is stored as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = view;
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    // avLoading and rlRoot are also looked up without a type check, so these fields have the plain
    // View type.
    target.avLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'avLoading'");
    target.rlRoot = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.spJobField = Utils.findRequiredViewAsType(source, R.id.spJobField, "field 'spJobField'", Spinner.class);
    target.spJobPosition = Utils.findRequiredViewAsType(source, R.id.spJobPosition, "field 'spJobPosition'", Spinner.class);
    target.spLevelOfEducation = Utils.findRequiredViewAsType(source, R.id.spLevelOfEducation, "field 'spLevelOfEducation'", Spinner.class);
    target.spFieldOfSutdy = Utils.findRequiredViewAsType(source, R.id.spFieldOfSutdy, "field 'spFieldOfSutdy'", Spinner.class);
    // tvAll_tryconnection and tvRetry both forward to the same handler, and neither is stored in a
    // fragment field; only the private reference below keeps each one.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // The cancel-upload view receives only a listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
    // iv_copy and tv_reagent_code both trigger onClickNumberPay, which takes no argument, so the
    // handler cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClickNumberPay'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Profile target = this.target;
    // A second call finds target already null and throws, so unbind() works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later call fail at the check above, even if
    // one of the steps below throws.
    this.target = null;

    // Setting every bound field to null stops the fragment from keeping these views alive after
    // they are unbound.
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tv_reagent_code = null;
    target.ivProfile = null;
    target.cp_progress = null;
    target.iv_delete_pic = null;
    target.iv_insert_pic = null;
    target.edtName = null;
    target.tv_gender = null;
    target.edtFamily = null;
    target.tv_phone = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.edtNationalCode = null;
    target.edtEmail = null;
    target.edtInstagram = null;
    target.tvBirthday = null;
    target.state_selector = null;
    target.city_selector = null;
    target.pb_city = null;
    target.pb_provices = null;
    target.tv_retryState = null;
    target.tv_retryCity = null;
    target.tvSubmit = null;
    target.avLoading = null;
    target.rlRoot = null;
    target.spJobField = null;
    target.spJobPosition = null;
    target.spLevelOfEducation = null;
    target.spFieldOfSutdy = null;

    // Each listener captured target, so removing it keeps the views from pointing back to the
    // fragment. Dropping the private reference afterwards lets the view itself be released.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
