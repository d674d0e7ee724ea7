/*
 * Lists training products in a RecyclerView. Each row shows a rounded thumbnail sized from the
 * screen, a title and category, a price label, and an optional struck-through former price.
 * onBindViewHolder takes one of two paths. In offline mode it only loads the placeholder image.
 * Otherwise it fills the texts, maps special price codes to labels, loads the product image, and
 * lets UtilsBasketTrain configure the add-to-basket icon. A row tap opens the single-training
 * screen with the product uuid. When percentMode is on and the stored percent flag is active, the
 * tap opens the percent variant instead.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {

    private DbAdapter dbAdapter;

    private Context contInst;
    /**
     * The value "offline" switches binding to the image-only path; type must be non-null because
     * it is compared with equals.
     */
    public final String type;
    /**
     * Fixed at construction; it decides whether taps consult the stored percent flag.
     */
    public final boolean percentMode;
    private ClsSharedPreference  sharedPreference;
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private String price;


    public Adapter_All_Train(Context context, String type, boolean percentMode) {
        this.contInst = context;
        this.type = type;
        this.percentMode = percentMode;
        sharedPreference=new ClsSharedPreference(context);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must have been called before the RecyclerView queries the count.
        return listinfo.size();
    }

    public void setData(List<Obj_Data> categoryList) {
        this.listinfo = categoryList;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The image takes a third of Global.getSizeScreen's value as width and a quarter as
        // height; for example, 1080 gives 360 by 270.
        holder.iv_train.getLayoutParams().width = (Global.getSizeScreen(contInst)/3);
        holder.iv_train.getLayoutParams().height = (Global.getSizeScreen(contInst)/4);
        holder.iv_train.setLayoutParams(holder.iv_train.getLayoutParams());
        // Offline rows load only the placeholder. Titles, prices, the basket icon and the click
        // listener are not bound in this branch.
        if (type.equals("offline")) {
            Glide.with(contInst)
                    .load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(30 )))
                    .dontAnimate()
                    .into(holder.iv_train);
        } else {


            number_formater_aln = new Number_Formater_Aln();
            holder.tv_title.setText(listinfo.get(position).getTitle());
            holder.tv_category.setText(listinfo.get(position).getParent_title());
            price = listinfo.get(position).getPrice();
            // The label is made visible first because a recycled row may still carry INVISIBLE
            // from an earlier item.
            holder.tv_price.setVisibility(View.VISIBLE);
            // The price string picks the label. "-1" and "-3" hide the label but keep its space,
            // "-2" shows a paid label, and "0" shows a free label. Any other value, such as
            // "250000", is money-formatted, converted to Arabic digits by replaceEngToArb, and
            // suffixed with the currency word.
            switch (price) {
                case "-1":
                    holder.tv_price.setVisibility(View.INVISIBLE);

                    break;
                case "-2":
                    holder.tv_price.setVisibility(View.VISIBLE);
                    holder.tv_price.setText("پرداخت شده");

                    break;
                case "0":
                    holder.tv_price.setText("رایگان");

                    break;
                case "-3":
                    holder.tv_price.setVisibility(View.INVISIBLE);

                    break;

                default:
                    holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    break;
            }


            //Show the previous price struck through
            if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
                holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
            } else {
                holder.tv_display_price.setText("");
            }

            // The image path is appended to the stored file base URL, then center-cropped and
            // rounded with a 30-pixel radius.
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(30 )))
                    .dontAnimate()
                    .into(holder.iv_train);

            // Passes the product uuid, its price and the basket icon to UtilsBasketTrain, which
            // sets up the icon and its click handling.
            UtilsBasketTrain.setConfigAndClickAddBasket(contInst, listinfo.get(position).getUuid(), holder.ivAddBasket, listinfo.get(position).getPrice());

            // Both branches send the product uuid under the "product_uuid" extra and differ only
            // in which activity they start.
            if (percentMode) {

                holder.cl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored flag is read at tap time, so a change to it affects rows that
                        // are already bound.
                        if (sharedPreference.get_Percent_Active()){
                            Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            contInst.startActivity(intent);
                        }else{
                            Intent intent = new Intent(contInst, Act_Training_Single.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            contInst.startActivity(intent);
                        }

                    }
                });

            } else {
                holder.cl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(contInst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    }
                });
            }
        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated into the parent without attaching, as RecyclerView requires.
        final View view = LayoutInflater.from(contInst).inflate(R.layout.item_train_main, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.iv_train)
        ImageView iv_train;
        @BindView(R.id.layout_clickable)
        ConstraintLayout cl_click;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;

        @BindView(R.id.ivAddBasket)
        ImageView ivAddBasket;


        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // ButterKnife binds every annotated field, so each id must exist in item_train_main.
            ButterKnife.bind(this, itemView);

        }
    }

}
