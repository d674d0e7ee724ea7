/*
 * Supplies ViewPager pages, one per file, each showing a rounded cover image loaded from the
 * stored file URL prefix with the file name beneath it. instantiateItem inflates a page, adds it
 * to the container and returns the view itself as the page key. isViewFromObject compares that key
 * by identity, and destroyItem removes it again. Pages whose file has status play 1 are noted in
 * posfile as they are built, and setData swaps the list and player type string without notifying
 * the pager.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class MyPagerAdapter extends PagerAdapter {

    private List<Obj_File> listinfo;
    public final Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Read in instantiateItem; the value 1 adds the shadow background behind each cover.
     */
    public final int shadowStyle;

    /**
     * Position of the page built most recently, which the ViewPager may create ahead of the
     * visible page.
     */
    private int current_position;
    private String type_player;
    /**
     * Last built page whose file had status play 1; it starts at 0, not -1.
     */
    private int posfile;


    public MyPagerAdapter(Context context, List<Obj_File> listinfo, int shadowStyle) {
        this.context = context;
        this.listinfo = listinfo;
        this.shadowStyle = shadowStyle;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * The object is the page view returned by instantiateItem, so a cast and a removal are enough.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    public int getCurrent_position() {
        return current_position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the item_cover root's layout params are not applied at
        // inflation; the view is attached further down by addView.
        View myImageLayout = LayoutInflater.from(context).inflate(R.layout.item_cover, null);
        LinearLayout m_linearLayout;
        ImageView imageView;
        TextView lable;

        // An exception while filling the page is printed and the view is still returned; if it
        // comes before addView, the page is never attached to the container.
        try {
                setCurrent_position(position);

                m_linearLayout = (LinearLayout) myImageLayout.findViewById(R.id.linMain);
                imageView = (ImageView) myImageLayout.findViewById(R.id.imageCover);
                lable = (TextView) myImageLayout.findViewById(R.id.tvName);

                // Stores the position as an Integer tag on the root layout, so code holding the
                // page view can read it back.
                m_linearLayout.setTag(position);
                // Style 1 draws a shadow behind the cover
                if (shadowStyle == 1) {
                    imageView.setBackgroundResource(R.drawable.shadow);
                }

                if (listinfo.get(position).getStatusPlay() == 1) {
                    posfile = position;
                }
                lable.setText(listinfo.get(position).getName());

                Glide.with(context)
                        .load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .placeholder(R.drawable.ic_placholder)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .dontAnimate()
                        .into(imageView);

                // The page must be in the container before instantiateItem returns, because the
                // pager treats the returned object as an attached view.
                container.addView(myImageLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view as the key.
        return view == object;
    }


    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    /**
     * Replaces the list and player type string; the pager only reflects them after the caller
     * calls notifyDataSetChanged.
     */
    public void setData(List<Obj_File> listinfo, String s) {
        this.listinfo = listinfo;
        type_player = s;
    }


}
