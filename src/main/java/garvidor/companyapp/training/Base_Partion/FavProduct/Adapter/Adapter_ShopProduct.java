/*
 * Shows a list of Obj_Data products as cards inflated from item_shop_fav. Each card has an image,
 * title, category and price, and a tap opens Act_ShopProductSingle with that item's uuid. setData
 * must run before the RecyclerView asks for items, because the list starts null. Image URLs are
 * the base URL from ClsSharedPreference followed by each item's image path. A positive
 * discount_percent switches a card to a struck-through original price beside the discounted one.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_ShopProduct extends RecyclerView.Adapter<Adapter_ShopProduct.ViewHolder> {
    private Context contInst;
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * onBindViewHolder overwrites this on every call and then switches on it, so it never carries
     * a value from one item to another.
     */
    private String price;

    public Adapter_ShopProduct(Context contInst) {
        this.contInst = contInst;
        new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Stores the caller's list reference without any notify call, so changes appear only after a
     * rebind, for example after setAdapter.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return this.listinfo;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has given the adapter a list.
        return listinfo.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        number_formater_aln = new Number_Formater_Aln();
        // DiskCacheStrategy.ALL caches both the source and the resized image, and ic_placholder
        // shows while the image loads.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder).dontAnimate().into(holder.iv_image);
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // Integer division from Global.getSizeScreen: a value of 1080 gives 360 wide and 270 high,
        // and any remainder is dropped.
        params.width = Global.getSizeScreen(contInst) / 3;
        params.height = Global.getSizeScreen(contInst) / 4;

        holder.iv_image.setLayoutParams(params);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getCategory_title());
        price = listinfo.get(position).getPrice();
        if (listinfo.get(position).getDiscount_percent() > 0) {
            // All three discount views are made visible again because a recycled holder may have
            // hidden them in the else branch.
            holder.tv_takhfif.setVisibility(View.VISIBLE);
            holder.tv_price_discount.setVisibility(View.VISIBLE);
            holder.iv_discount.setVisibility(View.VISIBLE);

            holder.tv_price_discount.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
            // Replaces the view's paint flags with strike-through alone.
            holder.tv_price_discount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " تومان");
            holder.tv_takhfif.setText(listinfo.get(position).getDiscount_percent() + "%");
        } else {
            holder.tv_takhfif.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the old-price slot keeps its space in the layout.
            holder.tv_price_discount.setVisibility(View.INVISIBLE);
            holder.iv_discount.setVisibility(View.GONE);
            // Only the exact string "0" gets the fixed label. A value like "0.0" is formatted as a
            // number, and a null price throws NullPointerException in the switch.
            switch (price) {
                case "0":
                    holder.tv_price.setText("رایگان");
                    break;
                default:
                    holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    break;
            }
        }


        // Each bind replaces the recycled card's listener. The lambda captures the bind-time
        // position and reads whatever item is at that index in the current list when tapped.
        holder.cl_item.setOnClickListener(v -> {

            Intent intent = new Intent(getContext(this), Act_ShopProductSingle.class);
            intent.putExtra("product_uuid", ((Obj_Data) getListinfo(this).get(position)).getUuid());
            getContext(this).startActivity(intent);
        });
    }


    public static Context getContext(Adapter_ShopProduct mAdapter_shopProduct) {
        return mAdapter_shopProduct.contInst;
    }

    /**
     * Returns a raw List, which is why the click handler casts the element to Obj_Data.
     */
    public static List getListinfo(Adapter_ShopProduct mAdapter_shopProduct) {
        return mAdapter_shopProduct.listinfo;
    }


    @NonNull
    @Override
    public Adapter_ShopProduct.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the view itself, while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_shop_fav, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_discount)
        ImageView iv_discount;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_discount)
        TextView tv_price_discount;
        @BindView(R.id.tv_takhfif)
        TextView tv_takhfif;
        @BindView(R.id.tv_category)
        TextView tv_category;

        @BindView(R.id.cl_item)
        CardView cl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
