/*
 * Binds search results into cards that show a title, a parent title, a price label, an optional
 * struck-through older price and a rounded image, and turns a tap into navigation. The
 * adapter-wide type decides the extra behaviour: type 4 replaces the price with a discount price
 * when there is one, types 1 and 2 open training or course screens for "product" items and attach
 * the add-to-basket button, and any type opens the shop product screen for "shopProduct" items.
 * setData must supply the list before the RecyclerView asks for the item count.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.ViewHolder> {
    private Context contInst;
    private List<Obj_Search> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Scratch copy of the price for the item being bound; it is overwritten on every bind, so it
     * only means something inside one onBindViewHolder call.
     */
    private String price;
    /**
     * Display mode set once in the constructor: 4 enables discount pricing, 1 and 2 enable
     * navigation for "product" items and the basket button, and 2 also consults the item's next
     * level.
     */
    private int type;

    /**
     * The context is used for shared preferences, Glide loads, inflation and starting activities;
     * the list is not set here and comes later through setData.
     */
    public Adapter_Search(Context contInst, int type) {
        this.contInst = contInst;
        this.type = type;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(this.contInst);
    }

    public List<Obj_Search> getData() {
        return listinfo;
    }

    /**
     * Reads the list directly, so setData must have been called with a non-null list before the
     * adapter is attached.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Search> data) {
        this.listinfo = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getParentTitle());

        price = listinfo.get(position).getPrice();
        // Negative and zero prices are status codes, not amounts: "0" shows a fixed label, "-1"
        // hides the label, "-2" shows another fixed label, and anything else is formatted as money
        // with localized digits and the toman suffix.
        switch (price) {
            case "0":
                holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                holder.tv_price_item_trains_allTrains.setText("رایگان");
                break;
            case "-1":
                // INVISIBLE rather than GONE keeps the label's space, so the card layout does not
                // shift for items with no price.
                holder.tv_price_item_trains_allTrains.setVisibility(View.INVISIBLE);
                break;
            case "-2":
                holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                holder.tv_price_item_trains_allTrains.setText("پرداخت شده");
                break;
            default:
                    holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                    holder.tv_price_item_trains_allTrains.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");

                    break;
        }

        // A previous price shorter than two characters, such as "0", counts as none; "120000"
        // would be shown struck through.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");

        } else {
            // Holders are recycled, so the text is cleared and the view hidden; otherwise a
            // previous item's struck-through price would show on this card.
            holder.tv_display_price.setText("");
            holder.tv_display_price.setVisibility(View.GONE);
        }

        // In discount mode the label is decided again, replacing what the switch above wrote.
        if (type == 4) {
            if (listinfo.get(position).getDiscount_price() != null && listinfo.get(position).getDiscount_price().length() > 2) {
                price = listinfo.get(position).getDiscount_price();
            } else {
                price = listinfo.get(position).getPrice();
            }
            // The switch is on the original price, so the status codes still win even when a
            // discount price exists.
            switch (listinfo.get(position).getPrice()) {
                case "0":
                    holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                    holder.tv_price_item_trains_allTrains.setText("رایگان");
                    break;
                case "-1":
                    holder.tv_price_item_trains_allTrains.setVisibility(View.INVISIBLE);
                    break;
                case "-2":
                    holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                    holder.tv_price_item_trains_allTrains.setText("پرداخت شده");
                    break;
                default:
                    holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
                    // A discount needs more than two characters: "500" is shown as the price with
                    // the original struck through beside it, while "50" or null falls back to the
                    // plain price.
                    if (listinfo.get(position).getDiscount_price() != null && listinfo.get(position).getDiscount_price().length() > 2) {
                        holder.tv_price_item_trains_allTrains.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " تومان");
                        holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                        holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.tv_price_item_trains_allTrains.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    }
                    break;
            }
            // Visibility follows whatever text ended up in the older-price view, whether it came
            // from the previous-price check above or from the discount branch.
            if (holder.tv_display_price.getText().toString().length() == 0) {
                holder.tv_display_price.setVisibility(View.GONE);
            } else {
                holder.tv_display_price.setVisibility(View.VISIBLE);
            }
        }
        // The image path is appended to the file base URL from shared preferences; the placeholder
        // shows while loading, corners are rounded with radius 15 and no margin, and dontAnimate
        // avoids a fade when views are recycled.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(bitmapTransform(new RoundedCornersTransformation(15, 0)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_train);

        // height & width of image
        ViewGroup.LayoutParams layoutParams = holder.iv_train.getLayoutParams();
        // The image is sized from Global.getSizeScreen: if it returns 1080, the image is 360 wide
        // and 270 high.
        layoutParams.width = Global.getSizeScreen(contInst) / 3;
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_train.setLayoutParams(layoutParams);
        // The listener captures the bound position and reads the list again at tap time, so the
        // list must not shrink under the adapter between bind and click.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items whose type is neither "shopProduct" nor "product", and "product" items
                // when type is not 1 or 2, open nothing.
                if (listinfo.get(position).getType().equals("shopProduct")) {
                    Intent intent = new Intent(contInst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                } else if (listinfo.get(position).getType().equals("product")) {
                    if (type == 1) {
                        // The stored percent flag picks which of the two training screens opens;
                        // both receive the same product uuid extra.
                        if(sharedPreference.get_Percent_Active()){
                            Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            contInst.startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(contInst, Act_Training_Single.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            contInst.startActivity(intent);
                        }

                    } else if (type == 2) {
                        // In type 2 a next level of 1 leads to a training screen, and any other
                        // value opens the course screen instead.
                        if (listinfo.get(position).getNext_level() == 1) {
                            if(sharedPreference.get_Percent_Active()){
                                Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                                contInst.startActivity(intent);
                            }
                            else{
                                Intent intent = new Intent(contInst, Act_Training_Single.class);
                                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                                contInst.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            contInst.startActivity(intent);
                        }

                    }

                }
            }
        });
        // The basket button is only configured in types 1 and 2, receiving the item uuid and its
        // raw price.
        if (type == 1 || type == 2) {
            UtilsBasketTrain.setConfigAndClickAddBasket(contInst, listinfo.get(position).getUuid(), holder.ivAddBasket, listinfo.get(position).getPrice());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the item gets its layout params, with attach false because the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_trains_alltrains, parent, false);
        ViewHolder mh = new ViewHolder(view);
        return mh;
    }

    /**
     * ButterKnife fills these package-private fields by view id in the constructor; they must not
     * be private for the binding to reach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.click_item)
        RelativeLayout click_item;
        @BindView(R.id.iv_item_trains_AllTrains)
        ImageView iv_train;
        @BindView(R.id.tv_title_item_trains_allTrains)
        TextView tv_title;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        TextView tv_category;
        @BindView(R.id.tv_price_item_trains_allTrains)
        TextView tv_price_item_trains_allTrains;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.ivAddBasket)
        ImageView ivAddBasket;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
