/*
 * Binds the picture-viewing screen's views to its fields and its click handlers to its methods,
 * finding each view by id under a root view, and undoes all of it in unbind. The download and back
 * icons forward clicks to iv_download and ivback. These two clickable views are kept here because
 * unbind still has to detach their listeners after the target reference is dropped.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CirclePageIndicatorr;
import garvidor.companyapp.training.R;

public class Act_ShowPic_adpter_ViewBinding implements Unbinder {
    private Act_ShowPic_adpter target;

    private View ivDownloadView;

    private View ivBackView;

    @UiThread
    public Act_ShowPic_adpter_ViewBinding(Act_ShowPic_adpter target) {
        // Uses the window's decor view as the root, so every id must already be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_ShowPic_adpter_ViewBinding(final Act_ShowPic_adpter target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicator_tmain = Utils.findRequiredViewAsType(source, R.id.indicator_tmain, "field 'indicator_tmain'", CirclePageIndicatorr.class);
        View view;
        // This one lookup both fills a field and gets a listener. A missing view throws, and the
        // text names what needed it.
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'iv_download'");
        target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_download();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_ShowPic_adpter target = this.target;
        // Once target is cleared, a second call fails here instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.indicator_tmain = null;
        target.iv_download = null;

        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
