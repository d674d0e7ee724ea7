/*
 * Binds product cards for a shop list, using a displayMode fixed at construction. In "offline"
 * mode each card shows only a placeholder image and hides its title and category. In any other
 * mode it fills title, category, price and an optional discount from Obj_Data and loads the
 * product image through Glide. Prices go through Number_Formater_Aln.GetMoneyFormat, then
 * replaceEngToArb, before a fixed currency suffix is added. A tap posts a
 * finish_Act_ShopProductSingle event on the default EventBus and then starts Act_ShopProductSingle
 * with the product's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Adapter_Shop extends RecyclerView.Adapter<Adapter_Shop.ViewHolder> {


    private Context context;
    private List<Obj_Data> listinfo;
    /**
     * displayMode is compared with equals in every bind, so it must not be null.
     */
    public final String displayMode;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the price of the most recently bound item; it is only read within that same bind.
     */
    private String price;

    public Adapter_Shop(Context context, String displayMode) {
        this.context = context;
        this.displayMode = displayMode;

        Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();

        sharedPreference = new ClsSharedPreference(context);


    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo must be set through setData before the count is asked for.
        return listinfo.size();
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image's existing layout params are resized to one third by one quarter of
        // Global.getSizeScreen. For example, a value of 1080 gives 360 by 270.
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 3;
        params.height = Global.getSizeScreen(context) / 4;
        holder.iv_image.setLayoutParams(params);

        if (displayMode.equals("offline")) {
            // In offline mode the placeholder drawable itself is loaded, with corners rounded to a
            // radius of 30 pixels. No click listener is attached on this path.
            Glide.with(context)
                    .load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder)
                    .transform(new RoundedCorners(30))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image);
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_category.setVisibility(View.INVISIBLE);
        } else {


            holder.tv_title.setText(listinfo.get(position).getTitle());
            holder.tv_category.setText(listinfo.get(position).getCategory_title());
            price = listinfo.get(position).getPrice();


            // Any discount percent above zero turns on the discount views.
            if (listinfo.get(position).getDiscount_percent() > 0) {
                holder.tv_takhfif.setVisibility(View.VISIBLE);
                holder.tv_price_discount.setVisibility(View.VISIBLE);
                holder.iv_discount.setVisibility(View.VISIBLE);
                holder.tv_price_discount.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                // strike through the original price
                holder.tv_price_discount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // tv_price shows the discounted price and tv_takhfif shows the percent: a
                // discount_percent of 20 is shown as "20%".
                holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " تومان");
                holder.tv_takhfif.setText(listinfo.get(position).getDiscount_percent() + "%");
            } else {
                // Without a discount, tv_price_discount becomes INVISIBLE, so it keeps its space,
                // while the badge views become GONE.
                holder.tv_takhfif.setVisibility(View.GONE);
                holder.tv_price_discount.setVisibility(View.INVISIBLE);
                holder.iv_discount.setVisibility(View.GONE);
                // Only the exact string "0" shows the fixed free label. A value such as "0.0" goes
                // through the money format instead, and a null price would make this switch throw.
                switch (price) {
                    case "0":
                        holder.tv_price.setText("رایگان");
                        break;
                    default:
                        holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                        break;
                }
            }

            // The image URL is the stored file base URL followed by the item's image path, with
            // the same rounded corners and disk caching as the offline path.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .transform(new RoundedCorners(30))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image);
            holder.cl_Item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is posted before the new activity starts, and the product's uuid
                    // travels in the "product_uuid" extra.
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_ShopProductSingle, null));

                    Intent intent = new Intent(context, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    context.startActivity(intent);
                }
            });

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_shop_main, parent, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_discount)
        ImageView iv_discount;
        @BindView(R.id.tv_price_discount)
        TextView tv_price_discount;

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.layout_clickable)
        ConstraintLayout cl_Item_click;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_takhfif)
        TextView tv_takhfif;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }
}
