/*
 * Binds Obj_Data training items into RecyclerView rows inflated from item_trains_alltrains. Each
 * row shows an image, title, parent title, price label, a struck-through earlier price and a
 * progress block, and tapping it opens a training detail screen. setData must be called first,
 * because getItemCount and each bind read listinfo directly. Each bind resets the price view to
 * visible before the price switch and ends with initProgressPercent, so recycled rows get fresh
 * state for those views. The detail activity is chosen by the percent flag in ClsSharedPreference,
 * read at click time.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_My_Train extends RecyclerView.Adapter<Adapter_My_Train.ViewHolder> {
    private Context contInst;
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * Overwritten on every bind with the current item's price string, so it only holds meaning
     * during a single onBindViewHolder call.
     */
    private String price;
    private DbAdapter dbAdapter;

    public Adapter_My_Train(Context contInst, boolean isTrain) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * A percent of -1 hides the block; any other value shows it, so 40 displays "%40" and sets the
     * bar to 40.
     */
    private void initProgressPercent(int percent, @NonNull ViewHolder holder) {
        if (percent == -1) {
            holder.ll_present.setVisibility(View.GONE);
        } else {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.tv_present.setText("%" + percent);

            holder.progressbar.setProgress(percent);

        }
    }


    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Keeps the caller's list by reference, so changes to it show up in getItemCount and later
     * binds.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        number_formater_aln = new Number_Formater_Aln();

        // Loads the stored file URL prefix plus the image path, with full disk caching, a
        // placeholder and no animation.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivItemTrainsAllTrains);

        // Same integer sizing as the course rows: a screen value of 1080 gives a width of 360 and
        // a height of 270.
        ViewGroup.LayoutParams layoutParams = holder.ivItemTrainsAllTrains.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(contInst) / 3;
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        holder.ivItemTrainsAllTrains.setLayoutParams(layoutParams);


        holder.tvTitleItemTrainsAllTrains.setText(listinfo.get(position).getTitle());
        price = listinfo.get(position).getPrice();
        // Restores visibility first, because the "-1" and "-3" cases hide the view and a recycled
        // holder would otherwise stay hidden.
        holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
        switch (price) {
            case "0":
                holder.tvPriceItemTrainsAllTrains.setText("رایگان");

                break;
            // INVISIBLE keeps the price view's space in the layout, so rows with these codes keep
            // the same height as priced rows.
            case "-1":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.INVISIBLE);

                break;
            case "-2":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("پرداخت شده");
                break;

            case "-3":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.INVISIBLE);
                break;


            default:
                // Any price that is not a special code goes through GetMoneyFormat and
                // replaceEngToArb and gets the currency suffix.
                holder.tvPriceItemTrainsAllTrains.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                break;

        }
        // Shown struck through only when longer than one character; for example, "0" hides it and
        // "250000" shows it.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {


            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");


        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }

        holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getParent_title());

        // The listener uses the position captured at bind time and always opens one of the two
        // training screens, sending the uuid as "product_uuid".
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sharedPreference.get_Percent_Active()){
                    Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                }else {
                    Intent intent = new Intent(contInst, Act_Training_Single.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                }


            }
        });

        initProgressPercent(listinfo.get(position).getPercent(), holder);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_trains_alltrains, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        ImageView ivItemTrainsAllTrains;
        @BindView(R.id.tv_title_item_trains_allTrains)
        TextView tvTitleItemTrainsAllTrains;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        TextView tvTypeItemTrainsAllTrains;
        @BindView(R.id.tv_price_item_trains_allTrains)
        TextView tvPriceItemTrainsAllTrains;
        @BindView(R.id.cl_item)
        CardView cl_item;
        @BindView(R.id.ll_present)
        View ll_present;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
