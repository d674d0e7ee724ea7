/*
 * Binds the views of the Act_contact screen to the activity. The constructor looks up each
 * required view by id in the source hierarchy, stores it into the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. The views that get
 * listeners are also kept in this object so that unbind can detach those listeners later. unbind
 * clears the activity fields, removes the listeners and drops the target, so it works only once
 * and a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_contact_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private Act_contact target;

  /**
   * Each view that gets a listener is kept here, apart from the activity field, because iv_back,
   * tvAll_tryconnection and tvRetry have no activity field and unbind still has to remove their
   * listeners.
   */
  private View viewIvInsta;

  private View viewIvTweiter;

  private View viewIvFacebook;

  private View viewIvTelegramUs;

  private View viewClEmail;

  private View viewClTelegram;

  private View viewClCall;

  private View viewIvBack;

  private View viewTvAllTryconnection;

  private View viewTvRetry;

  @UiThread
  public Act_contact_ViewBinding(Act_contact target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_contact_ViewBinding(final Act_contact target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any of these views fails here instead of leaving a null
    // field.
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    // A view that is both a field and a click target is found once, cast to the field type,
    // remembered for unbind and given a listener; the description string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_insta, "field 'iv_insta' and method 'iv_insta'");
    target.iv_insta = Utils.castView(view, R.id.iv_insta, "field 'iv_insta'", ImageView.class);
    viewIvInsta = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap calls iv_insta only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_insta();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tweiter, "field 'iv_tweiter' and method 'iv_tweiter'");
    target.iv_tweiter = Utils.castView(view, R.id.iv_tweiter, "field 'iv_tweiter'", ImageView.class);
    viewIvTweiter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_tweiter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'iv_facebook' and method 'iv_facebook'");
    target.iv_facebook = Utils.castView(view, R.id.iv_facebook, "field 'iv_facebook'", ImageView.class);
    viewIvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telegram_us, "field 'iv_telegram_us' and method 'iv_telegram_us'");
    target.iv_telegram_us = Utils.castView(view, R.id.iv_telegram_us, "field 'iv_telegram_us'", ImageView.class);
    viewIvTelegramUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_telegram_us();
      }
    });
    target.rv_phone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rv_phone'", RecyclerView.class);
    target.tv_telegram = Utils.findRequiredViewAsType(source, R.id.tv_telegram, "field 'tv_telegram'", RichText.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", RichText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumbers, "field 'tv_phoneNumbers'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_email, "field 'cl_email' and method 'cl_email'");
    target.cl_email = Utils.castView(view, R.id.cl_email, "field 'cl_email'", ConstraintLayout.class);
    viewClEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_email();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_telegram, "field 'cl_telegram' and method 'cl_telegram'");
    target.cl_telegram = Utils.castView(view, R.id.cl_telegram, "field 'cl_telegram'", ConstraintLayout.class);
    viewClTelegram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_telegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_call, "field 'cl_call' and method 'cl_call'");
    target.cl_call = Utils.castView(view, R.id.cl_call, "field 'cl_call'", ConstraintLayout.class);
    viewClCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_call();
      }
    });
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // These are bound as plain View with no cast, so any widget type in the layout is accepted.
    target.v_telegram = Utils.findRequiredView(source, R.id.v_telegram, "field 'v_telegram'");
    target.v_email = Utils.findRequiredView(source, R.id.v_email, "field 'v_email'");
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.view_phone = Utils.findRequiredView(source, R.id.view_phone, "field 'view_phone'");
    // iv_back is only a click target: no activity field is set, and the found view is kept only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // tvAll_tryconnection and tvRetry both route to the same handler, tvAll_tryconnection(v),
    // which receives the clicked view itself as its argument.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
  }

  /**
   * target is read and nulled before any other step, so a second call throws before touching the
   * views. Activity fields are cleared next, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_contact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_about = null;
    target.rt_desc = null;
    target.iv_insta = null;
    target.iv_tweiter = null;
    target.iv_facebook = null;
    target.iv_telegram_us = null;
    target.rv_phone = null;
    target.tv_telegram = null;
    target.tv_mail = null;
    target.tv_title = null;
    target.tv_phoneNumbers = null;
    target.cl_email = null;
    target.cl_telegram = null;
    target.cl_call = null;
    target.cl_main = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.v_telegram = null;
    target.v_email = null;
    target.tv_version = null;
    target.view_phone = null;

    // Each anonymous listener captured the final target parameter, so detaching it drops the
    // view's reference to the activity.
    viewIvInsta.setOnClickListener(null);
    viewIvInsta = null;
    viewIvTweiter.setOnClickListener(null);
    viewIvTweiter = null;
    viewIvFacebook.setOnClickListener(null);
    viewIvFacebook = null;
    viewIvTelegramUs.setOnClickListener(null);
    viewIvTelegramUs = null;
    viewClEmail.setOnClickListener(null);
    viewClEmail = null;
    viewClTelegram.setOnClickListener(null);
    viewClTelegram = null;
    viewClCall.setOnClickListener(null);
    viewClCall = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
  }
}
