/*
 * Feeds a ViewPager with offer banner pages. setData supplies the list, and getCount reports its
 * size. instantiateItem inflates one card per position, loads its cover with Glide from the stored
 * file base URL plus the item's cover path, and adds the card to the container. The returned card
 * view doubles as the page key, which isViewFromObject and destroyItem depend on. Tapping a card
 * passes the item's file, action and target fields to Global.IntentMain unless the adapter is in
 * offline mode.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class AdapterPager_Offers extends PagerAdapter {

    private Context context;
    private String type;
    private int posfile;
    /**
     * Holds the last position passed to instantiateItem, which is not necessarily the page on
     * screen.
     */
    private int current_position;
    private List<Obj_Slider> listinfo;
    private ClsSharedPreference sharedPreference;

    public AdapterPager_Offers(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as the key, so an identity check pairs
        // each page with its key.
        return view == o;
    }

    @Override
    public int getCount() {
        // setData must have been called before the pager first asks for a count.
        return listinfo.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the same view that instantiateItem added, so it can be removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, @SuppressLint("RecyclerView") final int position) {

        View view = View.inflate(context, R.layout.item_recycler_offers, null);

        try {
            setCurrent_position(position);
            CardView cv_parent = view.findViewById(R.id.cv_parent_offers);
            ImageView cover = view.findViewById(R.id.iv_recycler_offer);

            cv_parent.setTag(position);

            // The URL is the stored file base URL joined to the cover path. Glide keeps every
            // cache variant on disk and shows the placeholder until the image arrives.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .into(cover);

            container.addView(view);

            cv_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null type counts as online; only the exact string "offline" suppresses
                    // navigation.
                    if (type == null || !type.equals("offline")) {
                        ((Global) context.getApplicationContext()).IntentMain(context, listinfo.get(position).getFile().getType(), listinfo.get(position).getAction_type(), listinfo.get(position).getTarget(), listinfo.get(position).getAction_uuid(), listinfo.get(position).getFile().getPath());
                    }
                }
            });


        } catch (Exception e) {
            // Any error while building the page is printed, and the inflated view is still
            // returned to the pager.
            e.printStackTrace();
        }

        return view;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    public void setData(List<Obj_Slider> categoryList) {
        this.listinfo = categoryList;
    }
}
