/*
 * Shows a RecyclerView list of basket items. Each row gets a title, category, formatted price, an
 * optional struck-through previous price, a type label and a rounded image loaded through Glide.
 * The remove icon opens a confirmation dialog, and only OK passes the row index to the
 * OnClickListenerItem. setData must run before binding, since it supplies both the list and the
 * preference object that holds the image base URL.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;

public class Adapter_BasketTrains extends RecyclerView.Adapter<Adapter_BasketTrains.ViewHolder> {

    private Context continst;

    /**
     * Null until setData runs, so getItemCount throws if the adapter is attached first.
     */
    private List<BasketItemModel> listinfo;


    private ClsSharedPreference sharedPreference;

    /**
     * Must be set before the user confirms a removal, because the OK handler calls it directly.
     */
    private OnClickListenerItem listener;
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_BasketTrains(Context context) {
        continst = context;
    }

    /**
     * OK closes the dialog and then passes the bind-time position to the listener; Cancel only
     * closes it.
     */
    private void showdialogSingle( final int pos) {
        Dialog_CustomeInst=new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                listener.removeItemBasket(pos);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Returns the same list reference given to setData, not a copy.
     */
    public List<BasketItemModel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Does not call any notify method, so the caller must refresh the RecyclerView after swapping
     * lists.
     */
    public void setData(List<BasketItemModel> listinfo) {
        this.listinfo = listinfo;
        sharedPreference=new ClsSharedPreference(continst);
    }

    public void setListener(OnClickListenerItem listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BasketItemModel obj = listinfo.get(position);

        holder.tvTitle.setText(obj.getTitle());
        holder.tvParent.setText(obj.getCategory_title());

        holder.tvPrice.setText(obj.getPrice()  );
        holder.tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(obj.getPrice()) + " تومان");
        // The previous price shows only when it has at least two characters: "50" is shown struck
        // through, while "5" or null hides the view. Both branches set visibility so a recycled
        // row never keeps the last item's state.
        if (obj.getEx_price() != null && obj.getEx_price().length() > 1) {
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.GetMoneyFormat(obj.getEx_price()));
        } else
            holder.tv_display_price.setVisibility(View.GONE);

        // Visibility is reset first because the fallback branch hides the view, and a recycled
        // holder would otherwise stay hidden. Type codes 0, 1, 2 and 4 have labels; 3 and any
        // other value hide the view.
        holder.tvTypeFile.setVisibility(View.VISIBLE);
        if (obj.getType() == 0)
            holder.tvTypeFile.setText("دسته بندی آموزشی");
        else if (obj.getType() == 1)
            holder.tvTypeFile.setText("دوره آموزشی");
        else if (obj.getType() == 2)
            holder.tvTypeFile.setText("کلاس آموزشی");
        else if (obj.getType() == 4)
            holder.tvTypeFile.setText("فایل آموزشی");
        else {
            holder.tvTypeFile.setText("");
            holder.tvTypeFile.setVisibility(View.GONE);
        }
        // The URL is the stored file base URL with the item's relative image path appended. The
        // 12dp corner radius is converted to pixels, so a density of 3.0 gives 36px.
        Glide
                .with(continst)
                .load(sharedPreference.get_file_url() + obj.getImage())
                .placeholder(garvidor.companyapp.training.R.drawable.ic_placholder)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, continst.getResources().getDisplayMetrics()))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.ivImg);

        UtilsBasketTrain.setConfigAndClickAddBasket(continst,obj.getUuid(),holder.ivAddBasket,obj.getPrice());
        // A view holds one click listener, so this replaces any listener the helper above set on
        // ivAddBasket. The position is captured at bind time.
        holder.ivAddBasket.setOnClickListener(v -> showdialogSingle(position));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(continst).inflate(garvidor.companyapp.training.R.layout.item_basket_train, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(garvidor.companyapp.training.R.id.ivImg)
        ImageView ivImg;

        @BindView(garvidor.companyapp.training.R.id.tvTitle)
        TextView tvTitle;

        @BindView(garvidor.companyapp.training.R.id.tvParent)
        TextView tvParent;

        @BindView(garvidor.companyapp.training.R.id.tvPrice)
        TextView tvPrice;

        @BindView(garvidor.companyapp.training.R.id.tv_display_price)
        TextView tv_display_price;


        @BindView(garvidor.companyapp.training.R.id.ivAddBasket)
        ImageView ivAddBasket;

        @BindView(garvidor.companyapp.training.R.id.tvTypeFile)
        TextView tvTypeFile;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated view fields from the inflated row layout.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the row index of an item whose removal the user confirmed.
     */
    public interface OnClickListenerItem {
        void removeItemBasket(int pos);

    }

}
