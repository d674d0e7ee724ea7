/*
 * Supplies ViewPager pages like the plain slider adapter, but from view_slider_round, with rounded
 * images and no shadow overlay. Each page is inflated, its views are bound into this adapter's
 * fields, and it is set up from the slide at its position. The page is then added to the container
 * and returned as the key that destroyItem removes and isViewFromObject matches by identity. The
 * type given to the constructor is fixed for the adapter's life and, when it is "slider_offline",
 * swaps every image for the local placeholder.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ImageSlideAdapter_round extends PagerAdapter {
    public final Context context;
    public final List slides;
    /**
     * Rebound on every instantiateItem call, so these refer to the newest page's views.
     */
    @BindView(R.id.image_display_sa)
    ImageView mImageView;
    @BindView(R.id.rlClick)
    RelativeLayout rlClick;
    @BindView(R.id.rlVideoView)
    RelativeLayout rlVideoView;
    private String type;
    private ClsSharedPreference sharedPreference;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> slides,String type) {
        this.context = context;
        this.slides = slides;
        // Unlike the plain adapter, this mode string comes from the caller and is never changed
        // afterwards.
        this.type = type;
        sharedPreference=new ClsSharedPreference(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        // Works because instantiateItem returns the page view itself as the key object.
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        // Page views serve as their own keys, so reference equality is enough.
        return v == obj;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here; addView below attaches the page once it is fully set up.
        View view = layoutInflater.inflate(R.layout.view_slider_round, container, false);
        ButterKnife.bind(this, view);

        // File type 1 shows the video overlay and 0 hides it; other types keep the layout's
        // default.
        if (((Obj_Slider)slides.get(position)).getFile().getType() == 1){
             rlVideoView.setVisibility(View.VISIBLE);
       }else   if (((Obj_Slider)slides.get(position)).getFile().getType() == 0){
            rlVideoView.setVisibility(View.GONE);
       }

        // The slide is read at tap time, so the click follows the list's current content at this
        // index.
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Global) context.getApplicationContext()).IntentMain(context,((Obj_Slider)slides.get(position)).getFile().getType(),
                        ((Obj_Slider)slides.get(position)).getAction_type(),((Obj_Slider)slides.get(position)).getTarget(),((Obj_Slider)slides.get(position)).getAction_uuid(),
                        ((Obj_Slider)slides.get(position)).getFile().getPath());
            }
        });

        // Only types 1 and 0 start a network load; for any other type the image stays as inflated
        // unless offline mode applies.
        if (((Obj_Slider)slides.get(position)).getFile().getType() == 1){
            // FitCenter scales the image to fit the view first, then RoundedCorners rounds the
            // result with a radius of 30 pixels.
            Glide.with(context).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getCover()).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getCover()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder_large).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate().into(mImageView);
        }
        else if (((Obj_Slider)slides.get(position)).getFile().getType() == 0) {
            Glide.with(context).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getFile().getPath()).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getFile().getPath()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder_large).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate().into(mImageView);
        }
        // Offline slider always shows the placeholder image
        if (type.equals("slider_offline")){
            // This request is made after the network one for the same ImageView, and Glide
            // replaces an earlier request on a target with the newer one, so offline mode shows
            // the local drawable whatever the file type.
            Glide.with(context).load(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate() .into(mImageView);
        }
        // The page is added only after its listener and image request are in place.
        container.addView(view);
        return view;
    }
}
