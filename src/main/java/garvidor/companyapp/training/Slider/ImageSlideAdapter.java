/*
 * Supplies the pages of a ViewPager from a list of slides. Each page is inflated from view_slider,
 * its views are bound by ButterKnife into this adapter's fields, and it is set up from the slide
 * at its position. The page is then added to the container and returned as its own key object,
 * which destroyItem removes and isViewFromObject matches by identity. Images load through Glide
 * from the stored file base URL plus a relative path. Tapping a page passes the slide's file type,
 * action type, target, action uuid and path to the application's IntentMain.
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

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class ImageSlideAdapter extends PagerAdapter {
    public final Context context;
    public final List slides;
    /**
     * These fields are rebound on every instantiateItem call, so they point at the most recently
     * created page; each page is fully set up before the next bind.
     */
    @BindView(R.id.image_display_sa)
    ImageView mImageView;
    @BindView(R.id.rlshadow)
    RelativeLayout rlshadow;
    @BindView(R.id.rlClick)
    RelativeLayout rlClick;
    @BindView(R.id.rlVideoView)
    RelativeLayout rlVideoView;
    /**
     * Holds the target string of the last page built and is read only within instantiateItem.
     */
    private String type;
    private ClsSharedPreference sharedPreference;

    public ImageSlideAdapter(Context context, List<Obj_Slider> slides) {
        this.context = context;
        this.slides = slides;
        // Created once here; the file base URL is read from it on each image load.
        sharedPreference=new ClsSharedPreference(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        // The cast holds because instantiateItem returns the page view itself as the key object.
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // Reads the stored list directly, so the page count follows any later change to that list.
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        return v == obj;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false leaves the page unattached until addView below, so it is added to the
        // container only once.
        View view = layoutInflater.inflate(R.layout.view_slider, container, false);
        ButterKnife.bind(this, view);

        // The slide's target names what it opens, e.g. "training".
        type = ((Obj_Slider) slides.get(position)).getTarget() + "";

        // Appending "" turns a null target into the string "null", so equals never runs on null
        // and a missing target just hides the shadow.
        if (type.equals("training")) {
            rlshadow.setVisibility(View.VISIBLE);

        }
        else {
            rlshadow.setVisibility(View.GONE);

        }
        // The overlay is shown for file type 1 and hidden for 0; any other value keeps the
        // visibility set in the layout.
        if (((Obj_Slider)slides.get(position)).getFile().getType() == 1){
            rlVideoView.setVisibility(View.VISIBLE);
        }else   if (((Obj_Slider)slides.get(position)).getFile().getType() == 0){
        rlVideoView.setVisibility(View.GONE);
    }

        // The listener looks up slides.get(position) when tapped, so it sends whatever slide sits
        // at that index at click time.
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Global) context.getApplicationContext()).IntentMain(context,((Obj_Slider)slides.get(position)).getFile().getType(),
                        ((Obj_Slider)slides.get(position)).getAction_type(),((Obj_Slider)slides.get(position)).getTarget(),((Obj_Slider)slides.get(position)).getAction_uuid(),
                        ((Obj_Slider)slides.get(position)).getFile().getPath());
            }
        });

        // Video slides show their cover image, others the file itself
        if (((Obj_Slider)slides.get(position)).getFile().getType() == 1){
            Glide.with(context).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getCover()).placeholder(R.drawable.ic_placholder_large).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        }
        else {
            // Any file type other than 1, including 0, loads base URL plus file path, so a path
            // such as "a.jpg" is fetched from the stored URL followed by "a.jpg".
            Glide.with(context).load(sharedPreference.get_file_url()+((Obj_Slider)slides.get(position)).getFile().getPath()).placeholder(R.drawable.ic_placholder_large).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        }
        container.addView(view);
        return view;
    }
}
