/*
 * ButterKnife binding for Act_Forum. The constructor looks up each view by id in the source view,
 * stores it in the activity's fields and attaches the three click listeners. unbind clears those
 * fields and listeners again and may run only once per binding. The three clickable views are also
 * kept here, so their listeners can be removed later.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Forum_ViewBinding implements Unbinder {
    private Act_Forum target;

    private View viewIvCategory;
    private View viewIvBack;
    private View viewTvAddConversation;

    @UiThread
    public Act_Forum_ViewBinding(Act_Forum target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Forum_ViewBinding(final Act_Forum target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
        target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_list_category = Utils.findRequiredViewAsType(source, R.id.rv_list_category, "field 'rv_list_category'", RecyclerView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
        View view;
        // iv_category is both a bound field and a click target, so it is also stored in
        // viewIvCategory for unbind.
        view = Utils.findRequiredView(source, R.id.iv_category, "field 'iv_category' and method 'iv_category'");
        target.iv_category = view;
        viewIvCategory = view;
        view.setOnClickListener(new Act_Forum_ViewBinding$1(target));
        target.tvRetryCategory = Utils.findRequiredView(source, R.id.tvRetryCategory, "field 'tvRetryCategory'");
        target.tv_title_list = Utils.findRequiredViewAsType(source, R.id.tv_title_list, "field 'tv_title_list'", TextView.class);
        // iv_back and tv_add_conversation are bound only for their clicks and are kept only in
        // this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewIvBack = view;
        view.setOnClickListener(new Act_Forum_ViewBinding$2(target));
        view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
        viewTvAddConversation = view;
        view.setOnClickListener(new Act_Forum_ViewBinding$3(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Forum target = this.target;
        // A second unbind fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.recyclerTabLayout = null;
        target.tv_title = null;
        target.rv_list_category = null;
        target.drawer = null;
        target.iv_category = null;
        target.tvRetryCategory = null;
        target.tv_title_list = null;

        // Detaching the listeners drops their references to the activity held through the views.
        viewIvCategory.setOnClickListener(null);
        viewIvCategory = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAddConversation.setOnClickListener(null);
        viewTvAddConversation = null;
    }
}
