/*
 * Binds favorite training entries into rows of item_train_fav for a RecyclerView. setData supplies
 * the shared listinfo, and onBindViewHolder fills in the title, price, struck-through earlier
 * price and image. A row tap opens a detail screen with the entry's uuid as "product_uuid". The
 * screen is picked at tap time from get_Percent_Active in ClsSharedPreference:
 * Act_Training_Single_Percent when it is true, Act_Training_Single otherwise.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Train_Fav extends RecyclerView.Adapter<Adapter_Train_Fav.ViewHolder> {
    private List<Obj_Data> listinfo;
    private Context contInst;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Created in the constructor; it supplies the image base URL at bind time and the percent flag
     * at click time.
     */
    private ClsSharedPreference sharedPreference;


    public Adapter_Train_Fav(Context mContext) {
        contInst = mContext;
        sharedPreference = new ClsSharedPreference(mContext);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Keeps the given reference, not a copy. Call it before the adapter is attached, because
     * getItemCount dereferences it.
     */
    public void setData(List<Obj_Data> body) {
        listinfo = body;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    @NonNull
    @Override
    public Adapter_Train_Fav.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_train_fav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Train_Fav.ViewHolder holder, final int position) {
        number_formater_aln = new Number_Formater_Aln();

        // Width is a third and height a quarter of Global.getSizeScreen, so a value of 1080 gives
        // 360 wide by 270 high.
        ViewGroup.LayoutParams params = holder.iv_train.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_train.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(position).getTitle());


        // Reset on every bind, because a recycled holder may have been hidden by a "-1" or "-3"
        // price.
        holder.tv_price.setVisibility(View.VISIBLE);

        // getPrice must be non-null for this String switch. "-2" gets a registration label here,
        // whereas the course adapter shows a paid label. The other codes behave as in the course
        // adapter, and any other value goes through GetMoneyFormat and replaceEngToArb and gets
        // the currency suffix.
        switch (listinfo.get(position).getPrice()) {
            case "0":
                holder.tv_price.setText("رایگان");
                break;
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                break;
            case "-2":
                holder.tv_price.setText("ثبت نام شده");
                break;
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                break;
            default:
                holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
        }

        // Shown only for values longer than one character. "1500000" becomes a formatted,
        // struck-through label, while null, "" or "0" hide it.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }

        ((RequestBuilder) ((RequestBuilder) androidx.media3.extractor.text.webvtt.a_2.i(30, Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .dontAnimate())
                .into(holder.iv_train);

        // position is fixed when this row is bound, and the uuid is looked up in listinfo only on
        // tap.
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on each tap, so a change to it affects rows already on screen
                // without any rebinding.
                if (sharedPreference.get_Percent_Active()) {
                    Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                } else {
                    Intent intent = new Intent(contInst, Act_Training_Single.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                }
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_train)
        ImageView iv_train;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.rl_Item)
        RelativeLayout rl_Item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
