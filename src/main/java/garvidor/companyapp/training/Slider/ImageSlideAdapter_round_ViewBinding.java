/*
 * Copies three views from a page's layout into the fields of an ImageSlideAdapter_round and later
 * clears them. The constructor looks each id up under the given source view, so it must run after
 * that view is inflated. unbind nulls the same fields and may be called only once per binding,
 * since a second call finds the target already cleared and throws.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of ImageSlideAdapter_round; every id here must be in its layout.
 */
public class ImageSlideAdapter_round_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private ImageSlideAdapter_round target;

    @UiThread
    public ImageSlideAdapter_round_ViewBinding(final ImageSlideAdapter_round target, View source) {
        this.target = target;
        // The quoted field name is used only in the exception message thrown when the id is
        // missing or the view has another type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_display_sa, "field 'mImageView'", ImageView.class);
        target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
        target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSlideAdapter_round target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check instead of clearing
        // again.
        this.target = null;
        target.mImageView = null;
        target.rlClick = null;
        target.rlVideoView = null;
    }
}
