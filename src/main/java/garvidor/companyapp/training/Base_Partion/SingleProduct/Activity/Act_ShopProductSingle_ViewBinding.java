/*
 * Connects an Act_ShopProductSingle screen to its layout and clears that connection later. The
 * constructor finds each required view by resource id, casts it to the type of the matching field
 * on the activity and stores it there. Clickable views also get a debounced listener that calls
 * one of the activity's handler methods. Those views are kept in this object's own fields so that
 * unbind can detach the listeners. The calls must come in order: construct once after the views
 * exist, then unbind exactly once, since a second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_ShopProductSingle_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as cleared, and unbind checks it to
     * reject a second call.
     */
    private Act_ShopProductSingle target;

    /**
     * These ten fields each keep a view that received a click listener, so unbind can remove it.
     * Four of them (iv_packet, tvAll_tryconnection, tvRetry, iv_back) have no matching field on
     * the activity, so this object holds the only reference to them.
     */
    private View llFavView;
    private View llCommentView;
    private View llExistView;
    private View llVoteView;
    private View tvAddBascketView;
    private View llButtonToggleView;
    private View ivPacketView;
    private View tvAllTryconnectionView;
    private View tvRetryView;
    private View ivBackView;

    @UiThread
    public Act_ShopProductSingle_ViewBinding(Act_ShopProductSingle target) {
        // Uses the window's decor view as the search root, so every lookup below covers the whole
        // window, including the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_ShopProductSingle_ViewBinding(final Act_ShopProductSingle target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing or the view is not of
        // the requested class. The quoted text names the field for that error message, so a layout
        // change surfaces here rather than as a later null.
        target.cl_add_basket = Utils.findRequiredViewAsType(source, R.id.cl_add_basket, "field 'cl_add_basket'", ConstraintLayout.class);
        target.rv_attributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'rv_attributes'", RecyclerView.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_fav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tv_fav'", CustomTextView.class);
        target.tv_exist = Utils.findRequiredViewAsType(source, R.id.tv_exist, "field 'tv_exist'", CustomTextView.class);
        // The single local view is reused for each clickable view. It is looked up once, cast for
        // the activity's field, kept in this object's field for unbinding, and then given its
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_fav, "field 'll_fav' and method 'll_fav'");
        target.ll_fav = Utils.castView(view, R.id.ll_fav, "field 'll_fav'", LinearLayout.class);
        llFavView = view;
        // DebouncingOnClickListener shares one enabled flag across all instances. After a click is
        // handled, further clicks on any bound view are ignored until a re-enable posted to the
        // main thread runs. This stops a double tap from firing a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_fav();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'll_comment'");
        target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_comment();
            }
        });
        target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
        target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", CustomTextView.class);
        target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
        target.tv_title_offer_product = Utils.findRequiredViewAsType(source, R.id.tv_title_offer_product, "field 'tv_title_offer_product'", CustomTextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CustomTextView.class);
        target.rv_suggested = Utils.findRequiredViewAsType(source, R.id.rv_suggested, "field 'rv_suggested'", RecyclerView.class);
        // The field and the handler have different names here: the view is stored in llExist, but
        // a click calls sw_exist.
        view = Utils.findRequiredView(source, R.id.llExist, "field 'llExist' and method 'sw_exist'");
        target.llExist = Utils.castView(view, R.id.llExist, "field 'llExist'", LinearLayout.class);
        llExistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sw_exist();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vote, "field 'll_vote' and method 'll_vote'");
        target.ll_vote = Utils.castView(view, R.id.ll_vote, "field 'll_vote'", LinearLayout.class);
        llVoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_vote();
            }
        });
        target.loading_exist = Utils.findRequiredViewAsType(source, R.id.loading_exist, "field 'loading_exist'", AVLoadingIndicatorView.class);
        // The field name does not match the layout id: tvbutton_toggle holds the view with id
        // tv_more_desc.
        target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tv_more_desc, "field 'tvbutton_toggle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_bascket, "field 'tv_add_bascket' and method 'tv_add_bascket'");
        target.tv_add_bascket = Utils.castView(view, R.id.tv_add_bascket, "field 'tv_add_bascket'", CustomTextView.class);
        tvAddBascketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_add_bascket();
            }
        });
        // The view with id llbutton_toggle is stored in button_toggle, and its clicks call Expand
        // rather than a method named after the view.
        view = Utils.findRequiredView(source, R.id.llbutton_toggle, "field 'button_toggle' and method 'Expand'");
        target.button_toggle = Utils.castView(view, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
        llButtonToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Expand();
            }
        });
        target.ll_sizeAndColor = Utils.findRequiredViewAsType(source, R.id.ll_sizeAndColor, "field 'll_sizeAndColor'", LinearLayout.class);
        target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
        target.loading_addbasket = Utils.findRequiredViewAsType(source, R.id.loading_addbasket, "field 'loading_addbasket'", AVLoadingIndicatorView.class);
        // Only a click handler is bound for iv_packet, with no activity field. The reference kept
        // in ivPacketView is therefore needed to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_packet, "method 'iv_packet'");
        ivPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_packet();
            }
        });
        // Both this view and tvRetry call clicktvAll_tryconnection. Each view keeps its own stored
        // reference so both listeners can be removed separately.
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        // This is the second entry point to clicktvAll_tryconnection, reached from the retry view
        // rather than the all-views try-connection text.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        // The back view gets only a click handler. iv_back on the activity decides what going back
        // means.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and checked before anything is cleared. A repeated
        // unbind then fails immediately instead of dereferencing a null target while clearing
        // fields.
        Act_ShopProductSingle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared first, so the null check above rejects any later call even
        // though the rest of this method still uses the local copy.
        this.target = null;

        // Every view field this object set on the activity is reset to null, so the activity no
        // longer holds views after teardown. Activity code that reads these fields afterwards sees
        // null.
        target.cl_add_basket = null;
        target.rv_attributes = null;
        target.rlNoWifi = null;
        target.rlMain = null;
        target.rlLoading = null;
        target.rlRetry = null;
        target.tv_fav = null;
        target.tv_exist = null;
        target.ll_fav = null;
        target.ll_comment = null;
        target.rlLp_slider = null;
        target.mViewPager = null;
        target.indicator = null;
        target.tv_name = null;
        target.tv_parent = null;
        target.rt_desc = null;
        target.loadingIndicator = null;
        target.tv_price = null;
        target.tv_title_offer_product = null;
        target.tvCount = null;
        target.rv_suggested = null;
        target.llExist = null;
        target.ll_vote = null;
        target.loading_exist = null;
        target.tvbutton_toggle = null;
        target.tv_add_bascket = null;
        target.button_toggle = null;
        target.ll_sizeAndColor = null;
        target.ll_desc = null;
        target.loading_addbasket = null;

        // Each anonymous listener captures the activity. Removing it from the view cuts the
        // reference from the view tree back to the activity, and the stored view is then dropped
        // as well.
        llFavView.setOnClickListener(null);
        llFavView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
        llExistView.setOnClickListener(null);
        llExistView = null;
        llVoteView.setOnClickListener(null);
        llVoteView = null;
        tvAddBascketView.setOnClickListener(null);
        tvAddBascketView = null;
        llButtonToggleView.setOnClickListener(null);
        llButtonToggleView = null;
        ivPacketView.setOnClickListener(null);
        ivPacketView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        ivBackView.setOnClickListener(null);
        // This is the last listener cleared. After this point this object holds neither the
        // activity nor any view.
        ivBackView = null;
    }
}
