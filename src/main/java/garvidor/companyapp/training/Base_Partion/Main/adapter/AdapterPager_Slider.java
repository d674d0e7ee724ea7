/*
 * Supplies slider pages for a ViewPager from a list set through setData. Each instantiateItem call
 * inflates an item_cover view, hides its name label, and loads the slide cover. The cover is
 * fitted inside the image and given rounded corners before the view is added to the container. The
 * page view is returned as its own key for isViewFromObject and destroyItem. Outside offline mode,
 * a tap hands the slide's file and action data to Global.IntentMain through openItem.
 * isMyServiceRunning checks, through ActivityManager, whether a given service class is among the
 * running services.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AdapterPager_Slider extends PagerAdapter {
    public final Context context;
    private String type;
    private int posfile;
    private int current_position;
    private List<Obj_Slider> listinfo;
    private ClsSharedPreference sharedPreference;

    public AdapterPager_Slider(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference=new ClsSharedPreference(context);
    }

    /**
     * Walks the running services reported by ActivityManager and returns true at the first one
     * whose class name equals the given class's name, or false if none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The view returned by instantiateItem is its own key, so reference equality is enough.
        return view == o;
    }

    @Override
    public int getCount() {
        // The list must be set through setData before the pager queries the count.
        return listinfo.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, @SuppressLint("RecyclerView") final int position) {

        // Every page inflates a fresh item_cover view; no view is reused across positions.
        View view = View.inflate(context, R.layout.item_cover, null);
        try {
            setCurrent_position(position);
            LinearLayout parent = view.findViewById(R.id.linMain);
            ImageView cover = view.findViewById(R.id.imageCover);
            TextView tv_name = view.findViewById(R.id.tvName);

            // The name label is hidden, so a slide shows only its image.
            tv_name.setVisibility(View.GONE);
            parent.setTag(position);

            // FitCenter scales the cover to fit inside the view, then RoundedCorners rounds the
            // scaled bitmap with a 30-pixel radius. The large placeholder shows meanwhile.
            Glide.with(context)
                    .load(sharedPreference.get_file_url()+listinfo.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30)))
                    .dontAnimate()
                    .into(    cover);
            container.addView(view);
            // Here type is dereferenced directly, so it must be non-null. Offline slides get no
            // click listener at all.
            if (!type.equals("offline")) {
                parent.setOnClickListener(v -> openItem(position, v));
            }


        } catch (Exception e) {
            // Errors are printed and the inflated view is returned regardless.
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Passes the slide's file type and path, together with its action type, target and action
     * uuid, to the application's Global.IntentMain.
     */
    private void openItem(int position, View view) {
        ((Global) context.getApplicationContext()).IntentMain(context, listinfo.get(position).getFile().getType(), listinfo.get(position).getAction_type(), listinfo.get(position).getTarget(), listinfo.get(position).getAction_uuid(), listinfo.get(position).getFile().getPath());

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
