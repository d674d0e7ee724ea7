/*
 * Binds the main activity's layout to its fields and click handlers through the ButterKnife
 * Unbinder contract. The constructor looks up each view by resource id under one root, casts it to
 * the declared type, and stores it in an Act_Main field. For clickable views it also adds a
 * debounced listener that forwards to an Act_Main method and keeps the view here. unbind() undoes
 * all of this by nulling the activity's fields and detaching every listener. It must be called at
 * most once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handles the clicks. unbind() sets it to null, and a
   * second unbind() checks this to detect that it has already run.
   */
  private Act_Main target;

  /**
   * Each clickable view is kept only so unbind() can detach its listener. Several of them, such as
   * tvNewVersionView and ivSearchView, have no matching Act_Main field, so this field is the
   * binding's only reference to that view.
   */
  private View rlReyChatView;
  private View clForumView;
  private View clProfileMainView;
  private View clChannelsView;
  private View ivUserView;
  private View tvRetrySplashView;
  private View tvNewVersionView;
  private View ivBasketTrainView;
  private View tvMoreFreeFileView;
  private View tvMoreCategoryView;
  private View tvMoreBlogView;
  private View tvMoreTrainView;
  private View tvMoreShopView;
  private View tvMoreTeachersView;
  private View ivSearchView;
  private View ivNavbarView;

  /**
   * Convenience entry that takes the activity's window decor view as the root. The activity's
   * content must already be set, or the required lookups below will not find their ids.
   */
  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required: a missing id, or a view of a different type than the
   * field expects, fails during construction. The quoted description strings name the field or
   * method for the failure message. The listeners capture the final target parameter, not
   * this.target, so nulling the field in unbind() does not affect them. That is why unbind()
   * detaches them explicitly.
   */
  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // listener.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    View view;
    // Clickable views are looked up first as a plain View and cast separately. The uncast
    // reference is needed both to attach the listener and to keep for unbind().
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
    rlReyChatView = view;
    // DebouncingOnClickListener turns a quick double tap into one handler call. After a click it
    // ignores further clicks on every debounced view until its re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rey_Chat();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    // The field name and the id can differ. Here id viewpagerTop fills field viewPager_Slider, so
    // renaming one does not rename the other.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Id cl_right_main is bound to field cl_right_options_main as a LinearLayout. The layout
    // element must really be a LinearLayout despite the cl_ prefix, or the cast fails.
    target.cl_right_options_main = Utils.findRequiredViewAsType(source, R.id.cl_right_main, "field 'cl_right_options_main'", LinearLayout.class);
    // In the description string, the field and the click method share the name cl_forum. The
    // handler is target.cl_forum(), called with no arguments.
    view = Utils.findRequiredView(source, R.id.cl_forum, "field 'cl_forum' and method 'cl_forum'");
    target.cl_forum = Utils.castView(view, R.id.cl_forum, "field 'cl_forum'", ConstraintLayout.class);
    clForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_forum();
      }
    });
    target.tv_count_forum = Utils.findRequiredViewAsType(source, R.id.tv_count_forum, "field 'tv_count_forum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_profile_main, "field 'cl_profile_main' and method 'cl_profile_main'");
    target.cl_profile_main = Utils.castView(view, R.id.cl_profile_main, "field 'cl_profile_main'", ConstraintLayout.class);
    clProfileMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_profile_main();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_channels, "field 'cl_channels' and method 'cl_channels'");
    target.cl_channels = Utils.castView(view, R.id.cl_channels, "field 'cl_channels'", ConstraintLayout.class);
    clChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_channels();
      }
    });
    // The remaining plain bindings up to drawer are independent lookups. Their order matters only
    // in that the first missing id ends construction.
    target.parent_forume_channel = Utils.findRequiredViewAsType(source, R.id.parent_forume_channel, "field 'parent_forume_channel'", ConstraintLayout.class);
    target.cl_forume_channel = Utils.findRequiredViewAsType(source, R.id.cl_forume_channel, "field 'cl_forume_channel'", ConstraintLayout.class);
    target.tv_count_channel = Utils.findRequiredViewAsType(source, R.id.tv_count_channel, "field 'tv_count_channel'", TextView.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    // Id drawer_layout is bound to field drawer as an AdvanceDrawerLayout from the drawer-behavior
    // library.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // iv_user is both stored as an ImageView field and wired to clickImg(), so it appears in both
    // halves of unbind().
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    target.tv_channel_main = Utils.findRequiredViewAsType(source, R.id.tv_channel_main, "field 'tv_channel_main'", TextView.class);
    target.tv_profile_main = Utils.findRequiredViewAsType(source, R.id.tv_profile_main, "field 'tv_profile_main'", TextView.class);
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    target.rvFreeFile = Utils.findRequiredViewAsType(source, R.id.rvFreeFile, "field 'rvFreeFile'", RecyclerView.class);
    target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
    // rlRetrySplash is bound as an untyped View with no cast, so any view type in the layout is
    // accepted.
    target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
    // tvRetrySplash is also stored uncast in the activity field and in tvRetrySplashView, so the
    // same instance is both the activity's field and the target of the listener cleanup.
    view = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash' and method 'tvRetrySplash'");
    target.tvRetrySplash = view;
    tvRetrySplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetrySplash();
      }
    });
    target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
    // From here on the views are bound only for their clicks: the descriptions name just a method,
    // and Act_Main gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
    tvNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_version();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBasketTrain, "method 'ivBasketTrain'");
    ivBasketTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBasketTrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
    tvMoreFreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_free_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
    // Unlike every other handler, onClickNavigationIcon receives the clicked view p0. Its
    // signature must keep that View parameter.
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
    ivNavbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationIcon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing starts. A second
    // call therefore throws IllegalStateException straight away instead of running the clearing a
    // second time.
    Act_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view hierarchy. Any
    // Act_Main code that runs after unbind() sees null in these fields.
    target.layout_main = null;
    target.sv_Main = null;
    target.rl_reyChat = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.cl_right_options_main = null;
    target.cl_forum = null;
    target.tv_count_forum = null;
    target.cl_profile_main = null;
    target.cl_channels = null;
    target.parent_forume_channel = null;
    target.cl_forume_channel = null;
    target.tv_count_channel = null;
    target.rl_train = null;
    target.rv_train = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_banner_top = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.rl_category = null;
    target.rv_category = null;
    target.rv_navigation_drawer = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rl_shop = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.rvBtn = null;
    target.drawer = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_story = null;
    target.tv_name_user = null;
    target.iv_user = null;
    target.tv_channel_main = null;
    target.tv_profile_main = null;
    target.rl_new_verion = null;
    target.rvFreeFile = null;
    target.ll_free_files = null;
    // rlRetrySplash and tvRetrySplash are cleared here like the typed fields. tvRetrySplash's
    // listener is removed separately below through tvRetrySplashView.
    target.rlRetrySplash = null;
    target.tvRetrySplash = null;
    // Every field assigned in the constructor is nulled above. A field added to the constructor
    // also needs a matching line here.
    target.tvCountBasketTrain = null;

    // Each anonymous listener holds the activity. Setting the listener to null stops clicks after
    // unbind() from reaching Act_Main methods, and nulling the stored view releases this binding's
    // hold on it.
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    clForumView.setOnClickListener(null);
    clForumView = null;
    clProfileMainView.setOnClickListener(null);
    clProfileMainView = null;
    clChannelsView.setOnClickListener(null);
    clChannelsView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvRetrySplashView.setOnClickListener(null);
    tvRetrySplashView = null;
    // The method-only views, starting with tvNewVersionView, can be reached only through these
    // fields. If they were skipped here, their listeners would stay attached for the life of the
    // view.
    tvNewVersionView.setOnClickListener(null);
    tvNewVersionView = null;
    ivBasketTrainView.setOnClickListener(null);
    ivBasketTrainView = null;
    tvMoreFreeFileView.setOnClickListener(null);
    tvMoreFreeFileView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    tvMoreTeachersView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // ivNavbarView is the last stored view. Every View field declared at the top is cleared here,
    // so a new clickable binding needs both a field and a pair of lines at this point.
    ivNavbarView.setOnClickListener(null);
    ivNavbarView = null;
  }
}
