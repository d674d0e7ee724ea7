/*
 * Lists products or trainings as cards with an image, a title, a subtitle, a price label and an
 * optional progress row. The type string given to the constructor picks the mode. With "train",
 * the card shows the parent title, opens one of two training screens depending on a preference
 * flag, uses ex_price for the struck-through price and sets up the add-to-basket icon. Any other
 * type shows the category title and opens the shop product screen. Price display is chosen first
 * from the price string's special values and only then from the discount.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.Viewholder> {

    /**
     * Starts as an empty list so getItemCount works before setData runs. setData replaces the
     * reference, so clear empties whatever list the caller passed in.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    private Context context;
    /**
     * Holds only the price of the item bound most recently, and is overwritten on each bind.
     */
    private String price;
    private Number_Formater_Aln number_formater_aln;
    private String type;
    private ClsSharedPreference sharedPreference;

    public Adapter_TrainsProduct_All(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Neither clear nor setData notifies the adapter, so the caller must trigger a refresh.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }


    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        ImageView ivItemTrainsAllTrains;
        @BindView(R.id.tv_title_item_trains_allTrains)
        TextView tvTitleItemTrainsAllTrains;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        TextView tvTypeItemTrainsAllTrains;
        @BindView(R.id.tv_price_item_trains_allTrains)
        TextView tvPriceItemTrainsAllTrains;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.cl_item)
        CardView cl_item;
        @BindView(R.id.ll_present)
        LinearLayout ll_present;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ivAddBasket)
        ImageView ivAddBasket;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trains_alltrains, parent, false);
        return new Viewholder(itemView);
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // A percent above -1 shows the progress row, and -1 or below hides it. For example, 40
        // shows the text "%40" and sets the bar to 40.
        if (listinfo.get(position).getPercent() > -1) {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.tv_present.setText("%" + listinfo.get(position).getPercent());
            holder.progressbar.setProgress(listinfo.get(position).getPercent());
        } else {
            holder.ll_present.setVisibility(View.GONE);
        }
        number_formater_aln = new Number_Formater_Aln();
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivItemTrainsAllTrains);

        // As with the category cards, a getSizeScreen value of 1080 sizes the image to 360 by 270
        // pixels.
        ViewGroup.LayoutParams layoutParms = holder.ivItemTrainsAllTrains.getLayoutParams();
        layoutParms.width = Global.getSizeScreen(context) / 3;
        layoutParms.height = Global.getSizeScreen(context) / 4;
        holder.ivItemTrainsAllTrains.setLayoutParams(layoutParms);
        holder.tvTitleItemTrainsAllTrains.setText(listinfo.get(position).getTitle());

        this.price = listinfo.get(position).getPrice();

        // Both price views are reset before the switch because holders are recycled, so each case
        // changes only what differs from this default.
        holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
        holder.tv_display_price.setVisibility(View.GONE);
        // "-1" and "-3" hide the price, while "-2" and "0" each show a fixed label. Any other
        // value is formatted as money with a currency suffix.
        switch (price) {
            case "-1": {
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
                break;
            }
            case "-2": {
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647");
                break;
            }
            case "0": {
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                break;
            }
            case "-3": {
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
                break;
            }
            default: {
                // With a positive discount percent, the main label shows the discount price and
                // tv_display_price shows the original price struck through. Otherwise the main
                // label shows the plain price and the struck-through field stays hidden.
                if (listinfo.get(position).getDiscount_percent() > 0) {
                    holder.tvPriceItemTrainsAllTrains
                            .setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " \u062a\u0648\u0645\u0627\u0646");
                    holder.tv_display_price.setVisibility(View.VISIBLE);
                    holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()))
                            + " \u062a\u0648\u0645\u0627\u0646");
                    holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.tvPriceItemTrainsAllTrains
                            .setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " \u062a\u0648\u0645\u0627\u0646");
                }
                break;
            }
        }

        // For trains, ex_price overrides the struck-through field that the discount branch set; a
        // value of one character or less hides it. For other types the field keeps the visibility
        // set by the price switch above.
        if (type.equals("train")) {
            if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
                holder.tv_display_price.setVisibility(View.VISIBLE);
                holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_display_price
                        .setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " \u062a\u0648\u0645\u0627\u0646");

            }else {
                holder.tv_display_price.setVisibility(View.GONE);
            }
        }

        // Besides the subtitle, this branch picks the screen a tap opens, and it reads listinfo at
        // the captured position only when the card is tapped.
        if (type != null && type.equals("train")) {
            holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getParent_title());
            holder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored preference flag chooses between the percent training screen and
                    // the plain one. Both receive the item's uuid under the "product_uuid" extra.
                    if (sharedPreference.get_Percent_Active()) {
                        Intent intent = new Intent(context, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getCategory_title());
            holder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    context.startActivity(intent);
                }
            });
        }

        // Only trains get the basket icon set up. It receives the item's uuid and its raw price
        // string.
        if (type.equals("train"))
            UtilsBasketTrain.setConfigAndClickAddBasket(context, listinfo.get(position).getUuid(), holder.ivAddBasket, listinfo.get(position).getPrice());

    }

}
