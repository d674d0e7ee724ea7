/*
 * Binds Act_List_All_Train's fields to the views of its layout and hooks six clickable views to
 * the activity's handlers; unbind undoes all of it. The constructor finds each view by id under
 * source and assigns it to the activity's package-visible field. The clickable views are also kept
 * in this object's own fields, because unbind needs them to remove the listeners. This includes
 * views the activity has no field for, such as the back arrow and the two retry texts.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Wires the views and click handlers of Act_List_All_Train; every id listed here must exist in the
 * bound layout, or construction throws.
 */
public class Act_List_All_Train_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null on the first unbind.
     */
    private Act_List_All_Train target;

    /**
     * These are kept only so unbind can detach the listeners. The anonymous listeners capture
     * target, so clearing them drops that reference from the views.
     */
    private View ivBasketTrainView;
    private View ivBackView;
    private View rlRetryView;
    private View tvAllTryconnectionView;
    private View rlRetryMainView;
    private View tvAllTryconnectionMainView;

    @UiThread
    public Act_List_All_Train_ViewBinding(Act_List_All_Train target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content. Call it only after setContentView, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_List_All_Train_ViewBinding(final Act_List_All_Train target, View source) {
        this.target = target;

        View view;
        // The field is recyclerTrains but the id is recycler_Train_Product. The quoted text in
        // each call names the field and appears in the exception if the lookup fails.
        target.recyclerTrains = Utils.findRequiredViewAsType(source, R.id.recycler_Train_Product, "field 'recyclerTrains'", RecyclerView.class);
        target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recyclerCategories'", RecyclerView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlLoading_main = Utils.findRequiredViewAsType(source, R.id.rlLoading_main, "field 'rlLoading_main'", RelativeLayout.class);
        target.rlNoWif_main = Utils.findRequiredViewAsType(source, R.id.rlNoWif_main, "field 'rlNoWif_main'", RelativeLayout.class);
        target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
        target.tvNoitemCategories = Utils.findRequiredViewAsType(source, R.id.tvNoitemCategories, "field 'tvNoitemCategories'", TextView.class);
        target.tvNoitemTrains = Utils.findRequiredViewAsType(source, R.id.tvNoitemTrains, "field 'tvNoitemTrains'", TextView.class);
        // findRequiredView checks only that the view exists, so ivBasketTrain stays a plain View.
        // The same view is stored both as the activity field and as the listener holder.
        view = Utils.findRequiredView(source, R.id.ivBasketTrain, "field 'ivBasketTrain' and method 'ivBasketTrain'");
        target.ivBasketTrain = view;
        ivBasketTrainView = view;
        // DebouncingOnClickListener ignores a second tap delivered before the main thread has
        // handled the first, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBasketTrain();
            }
        });
        // Only the click is bound here; the activity keeps no field for the back arrow.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        // The four retry controls, of the train list and of the whole screen, all reload from
        // page 1.
        view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'tvAll_tryconnection'");
        // The view is looked up once and then cast, because the same view both fills the
        // RelativeLayout field and receives the listener. castView throws IllegalStateException if
        // the view is not a RelativeLayout.
        target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        rlRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // A second control for the same handler. It has no activity field, so only the listener
        // holder is kept.
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRetry_main, "field 'rlRetry_main' and method 'tvAll_tryconnection'");
        target.rlRetry_main = Utils.castView(view, R.id.rlRetry_main, "field 'rlRetry_main'", RelativeLayout.class);
        rlRetryMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection_main, "method 'tvAll_tryconnection'");
        tvAllTryconnectionMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }

    /**
     * Single use: a second call throws because target is cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        Act_List_All_Train target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these views, since every one of its bound fields
        // now reads null.
        target.recyclerTrains = null;
        target.recyclerCategories = null;
        target.ll_main = null;
        target.rlLoading = null;
        target.tv_title = null;
        target.rlRetry = null;
        target.rlNoWifi = null;
        target.rlLoading_main = null;
        target.rlRetry_main = null;
        target.rlNoWif_main = null;
        target.ivBasketTrain = null;
        target.tvCountBasketTrain = null;
        target.tvNoitemCategories = null;
        target.tvNoitemTrains = null;

        // Each listener is removed before its holder is dropped. Otherwise a later tap on the view
        // would still call into the unbound activity.
        ivBasketTrainView.setOnClickListener(null);
        ivBasketTrainView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlRetryView.setOnClickListener(null);
        rlRetryView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        rlRetryMainView.setOnClickListener(null);
        rlRetryMainView = null;
        tvAllTryconnectionMainView.setOnClickListener(null);
        tvAllTryconnectionMainView = null;
    }
}
