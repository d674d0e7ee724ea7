/*
 * Connects Act_PlayFile to its layout. The two-argument constructor looks up each required view
 * under a root view, stores it in the activity's fields, and attaches listeners that forward
 * clicks to the activity's handler methods. unbind later clears both the fields and the listeners.
 * Every view that gets a listener is also kept in this object's own fields, so unbind can detach
 * it even when the activity has no field for it. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_PlayFile_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null is what marks the binding as already
   * cleared.
   */
  private Act_PlayFile target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can remove that
   * listener and drop the reference.
   */
  private View viewTvClose;

  private View viewIvBack;

  private View viewImgPlaystop;

  private View viewImgPlaystop1;

  private View viewIvback;

  private View viewTvPauseRepeat;

  private View viewTvSinglePlay;

  private View viewTvAllPlay;

  private View viewIvDownload;

  /**
   * The next, preview, backward, forward and favourite-list views have no field on the activity,
   * so these fields are the only references to them kept here.
   */
  private View viewIvNext;

  private View viewIvNext1;

  private View viewIvPreview;

  private View viewIvPreview1;

  private View viewIvBackward;

  private View viewIvForward;

  private View viewTvFavList;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public Act_PlayFile_ViewBinding(Act_PlayFile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter for correctness, but every id must exist under source
   * with the expected type, or construction stops with an exception.
   */
  @UiThread
  public Act_PlayFile_ViewBinding(final Act_PlayFile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class. The
    // quoted text names the field in that error message.
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    target.rl_fav_list = Utils.findRequiredViewAsType(source, R.id.rl_fav_list, "field 'rl_fav_list'", RelativeLayout.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", CustomTextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Views with a handler are looked up and cast in two steps, so the same view object is both
    // stored on the activity and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", CustomTextView.class);
    viewTvClose = view;
    // Each clickable view gets its own listener instance, and each listener holds the activity
    // until unbind detaches it.
    view.setOnClickListener(new Act_PlayFile_ViewBinding$1(target));
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", CustomTextView.class);
    target.tv_finaltime1 = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime1, "field 'tv_finaltime1'", CustomTextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", CustomTextView.class);
    target.tv_currenttime1 = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime1, "field 'tv_currenttime1'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$2(target));
    // img_playstop and img_playstop1 both run onClickPlay; the handler receives the clicked view
    // and so can tell the two apart.
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    viewImgPlaystop = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.img_playstop1, "field 'img_playstop1' and method 'onClickPlay'");
    target.img_playstop1 = Utils.castView(view, R.id.img_playstop1, "field 'img_playstop1'", ImageView.class);
    viewImgPlaystop1 = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.tvPauseRepeat, "field 'tvPauseRepeat' and method 'tvPauseRepeat'");
    target.tvPauseRepeat = Utils.castView(view, R.id.tvPauseRepeat, "field 'tvPauseRepeat'", CustomTextView.class);
    viewTvPauseRepeat = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$6(target));
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", CustomTextView.class);
    viewTvSinglePlay = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$7(target));
    target.rl_bottomSheet = Utils.findRequiredViewAsType(source, R.id.rl_bottomSheet, "field 'rl_bottomSheet'", RelativeLayout.class);
    target.ll_bottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottomSheet, "field 'll_bottomSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAllPlay, "field 'tvAllPlay' and method 'tvAllPlay'");
    target.tvAllPlay = Utils.castView(view, R.id.tvAllPlay, "field 'tvAllPlay'", CustomTextView.class);
    viewTvAllPlay = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$8(target));
    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewpagerTop'", ViewPager.class);
    target.tv_show_list = Utils.findRequiredViewAsType(source, R.id.tv_show_list, "field 'tv_show_list'", CustomTextView.class);
    // bottomSheet is looked up without a type check and stays a plain View.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rlHorizontal, "field 'rlHorizontal'", RelativeLayout.class);
    target.seek_all = Utils.findRequiredViewAsType(source, R.id.sbPlayeFile_media, "field 'seek_all'", SeekBar.class);
    target.seek_all1 = Utils.findRequiredViewAsType(source, R.id.sbPlayeFile_media1, "field 'seek_all1'", SeekBar.class);
    target.iv_file_img = Utils.findRequiredViewAsType(source, R.id.iv_file_img, "field 'iv_file_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'iv_download'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$9(target));
    // These views are needed only for their click handlers, so no activity field is set; the two
    // next views share onClickNext.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    viewIvNext = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$10(target));
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next1, "method 'onClickNext'");
    viewIvNext1 = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$11(target));
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "method 'onClickPreview'");
    viewIvPreview = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$12(target));
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview1, "method 'onClickPreview'");
    viewIvPreview1 = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$13(target));
    // The backward and forward handlers take no arguments, so their listeners ignore the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    viewIvBackward = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$14(target));
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    viewIvForward = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$15(target));
    view = Utils.findRequiredView(source, R.id.tv_fav_list, "method 'tv_fav_list'");
    viewTvFavList = view;
    view.setOnClickListener(new Act_PlayFile_ViewBinding$16(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's fields can still
    // be nulled below.
    Act_PlayFile target = this.target;
    // A second unbind, or one after a failed clear, ends here with an exception instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of the bound views. Any handler that still
    // reads these fields will see null.
    target.rv_media = null;
    target.rl_fav_list = null;
    target.tv_name1 = null;
    target.ll_top = null;
    target.tv_close = null;
    target.tv_finaltime = null;
    target.tv_finaltime1 = null;
    target.tv_currenttime = null;
    target.tv_currenttime1 = null;
    target.img_close = null;
    target.img_playstop = null;
    target.img_playstop1 = null;
    target.ivback = null;
    target.tvPauseRepeat = null;
    target.tvSinglePlay = null;
    target.rl_bottomSheet = null;
    target.ll_bottomSheet = null;
    target.tvAllPlay = null;
    target.viewpagerTop = null;
    target.tv_show_list = null;
    target.bottomSheet = null;
    target.rlHorizontal = null;
    target.seek_all = null;
    target.seek_all1 = null;
    target.iv_file_img = null;
    target.iv_download = null;

    // Removes each listener so the views stop calling into the activity. Each view field is then
    // dropped, so this object keeps no references either.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImgPlaystop.setOnClickListener(null);
    viewImgPlaystop = null;
    viewImgPlaystop1.setOnClickListener(null);
    viewImgPlaystop1 = null;
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewTvPauseRepeat.setOnClickListener(null);
    viewTvPauseRepeat = null;
    viewTvSinglePlay.setOnClickListener(null);
    viewTvSinglePlay = null;
    viewTvAllPlay.setOnClickListener(null);
    viewTvAllPlay = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvNext1.setOnClickListener(null);
    viewIvNext1 = null;
    viewIvPreview.setOnClickListener(null);
    viewIvPreview = null;
    viewIvPreview1.setOnClickListener(null);
    viewIvPreview1 = null;
    viewIvBackward.setOnClickListener(null);
    viewIvBackward = null;
    viewIvForward.setOnClickListener(null);
    viewIvForward = null;
    viewTvFavList.setOnClickListener(null);
    viewTvFavList = null;
  }
}
