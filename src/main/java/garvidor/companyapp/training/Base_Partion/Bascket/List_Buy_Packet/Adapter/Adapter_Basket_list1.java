/*
 * Binds each offline basket item to a row showing its image, name, unit and total price, count and
 * a nested list of its attributes, and lets the user change the count or delete the item. setData
 * must supply the list before the RecyclerView asks for getItemCount. Plus and minus taps arrive
 * through BasketItemClickListener, which calls handlePlusClick or handleMinusClick. Both handlers
 * update the item, write the new count through DbAdapter and call notifyDataSetChanged so that
 * every row is rebound from the model. Deletion goes through a confirmation dialog that removes
 * the item from the database and from the list.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import static garvidor.companyapp.training.Component.Number_Formater_Aln.GetMoneyFormat;
import static garvidor.companyapp.training.Component.Number_Formater_Aln.replaceEngToArb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Basket_list1 extends RecyclerView.Adapter<Adapter_Basket_list1.ViewHolder> {
    /**
     * Backing list assigned by setData and shared by reference with the caller; rows, count
     * changes and deletion all read and change it in place.
     */
    private List<Obj_BascketList_Offline> listInfo;

    private Context context;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Recreated on every bind; the click handlers and the delete dialog open and close it around
     * each write.
     */
    private DbAdapter dbAdapter;
    /**
     * Attribute rows parsed for the row currently being bound; filled in onBindViewHolder and read
     * right after by setUpRecycler, so it only holds meaningful data between those two steps.
     */
    private List<Obj_BascketList_Offline> obj_data;
    private Adapter_Attr_Buy_Packet adapter;
    private Global.RtlGridLayoutManager layoutManager;

    public Adapter_Basket_list1(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_packet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // These helpers are rebuilt on every bind and stored in shared fields, so click handlers
        // use whichever instances the most recent bind of any row created.
        sharedPreference = new ClsSharedPreference(context);
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        // Status 0 marks the item unavailable: both price fields show a red unavailable message
        // and the currency label is hidden. Any other status shows the unit price with the
        // currency suffix, plus the total.
        if (getData().get(position).getStatus() == 0) {
            holder.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.red_d84126));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_d84126));
            holder.tvPrice.setText("موجود نمی باشد");
            holder.tvTotalPrice.setText("موجود نمی باشد");
            holder.tvTotalPriceToman.setVisibility(View.GONE);
        } else {
            holder.tvTotalPriceToman.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(replaceEngToArb(GetMoneyFormat(getData().get(position).getPrice()) + "تومان"));
            // Total is the count times the unit price parsed from its string. For example, count 3
            // and price "25000" give "75000" before money formatting. A non-numeric price throws
            // NumberFormatException.
            holder.tvTotalPrice.setText(replaceEngToArb(GetMoneyFormat("" + getData().get(position).getCount() * Integer.valueOf(getData().get(position).getPrice()))));
        }
        holder.tvCount.setText("" + getData().get(position).getCount());
        holder.tvName.setText(getData().get(position).getTitle());
        // Image URL is the stored file base URL with the item's relative image path appended;
        // Glide caches it on disk and rounds its corners.
        Glide.with(context).load(sharedPreference.get_file_url() + listInfo.get(position).getImage_path())
                .placeholder(R.drawable.ic_placholder_large).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(15)).into(holder.ivImg);

        //recycler attr

        obj_data = new ArrayList<>();

        // Attributes are stored as a JSON array of objects, each with a title and a description.
        // If parsing fails partway, the entries read so far stay in obj_data and the row still
        // shows them.
        try {
            JSONArray jsonarray = new JSONArray(getData().get(position).getAttributes());
            for (int i = 0; i < jsonarray.length(); i++) {
                Obj_BascketList_Offline obj_attre = new Obj_BascketList_Offline();
                obj_attre.setTitle(jsonarray.getJSONObject(i).getString("title"));
                obj_attre.setDescription(jsonarray.getJSONObject(i).getString("description"));
                obj_data.add(obj_attre);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Must run after obj_data is filled, since the nested adapter takes that list.
        setUpRecycler(holder);
        // Kind 0 routes to handlePlusClick and kind 1 to handleMinusClick, each with the position
        // of this bind.
        holder.tvPlusCount.setOnClickListener(new BasketItemClickListener(this, holder, position, 0));
        holder.tvMinusCount.setOnClickListener(new BasketItemClickListener(this, holder, position, 1));
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogSingle(position);
            }
        });
    }
    void handlePlusClick(@NonNull ViewHolder holder, int position, View view) {

        // Count is read back from the row's text rather than from the model. The check allows
        // counts up to 99 to grow, so 100 is the highest reachable count: 99 becomes 100, and a
        // tap at 100 does nothing.
        int count = Integer.parseInt(holder.tvCount.getText().toString());
        if (count <= 99) {
            // Any count change marks the item available again and switches both price colors to
            // green.
            getData().get(position).setStatus(1);
            holder.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.green_009432));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.green_009432));
            holder.tvTotalPriceToman.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(replaceEngToArb(GetMoneyFormat(getData().get(position).getPrice()) + "تومان"));
            holder.tvTotalPrice.setText(replaceEngToArb(GetMoneyFormat(
                    "" + getData().get(position).getCount() * Integer.valueOf(getData().get(position).getPrice()))));
            count++;
            getData().get(position).setCount(count);
            holder.tvCount.setText("" + count);


            // New count is persisted by item_uuid before the rows are rebound.
            dbAdapter.open();
            dbAdapter.UPDATE_BascketList(getData().get(position).getItem_uuid(), count);
            dbAdapter.close();

            getData().get(position).setCount(count);
            holder.tvTotalPrice.setText(replaceEngToArb(GetMoneyFormat(
                    "" + Integer.valueOf(getData().get(position).getPrice()) * count)));

            // Rebinds every row, which redraws this one from the model's new count and status.
            notifyDataSetChanged();
        }
    }
    void handleMinusClick(@NonNull ViewHolder holder, int position, View view) {

        // Same text-based count as the plus handler.
        int count = Integer.parseInt(holder.tvCount.getText().toString());
        // Minimum count is 1: a tap at 1 does nothing, while a tap at 2 brings the count down to
        // 1.
        if (count > 1) {
            getData().get(position).setStatus(1);
            holder.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.green_009432));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.green_009432));
            holder.tvTotalPriceToman.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(replaceEngToArb(GetMoneyFormat(getData().get(position).getPrice()) + "تومان"));
            holder.tvTotalPrice.setText(replaceEngToArb(GetMoneyFormat(
                    "" + getData().get(position).getCount() * Integer.valueOf(getData().get(position).getPrice()))));
            count--;
            dbAdapter.open();
            dbAdapter.UPDATE_BascketList(getData().get(position).getItem_uuid(), count);
            dbAdapter.close();

            getData().get(position).setCount(count);
            holder.tvCount.setText("" + count);
            holder.tvTotalPrice.setText(replaceEngToArb(GetMoneyFormat(
                    "" + Integer.valueOf(getData().get(position).getPrice()) * count)));
            notifyDataSetChanged();
        }
    }
    /**
     * Builds a fresh single-column vertical layout manager and attribute adapter on every bind, so
     * a recycled row never keeps a previous item's attributes.
     */
    private void setUpRecycler(ViewHolder holder) {
        layoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        holder.rvBascketListAttr.setLayoutManager(layoutManager);
        adapter = new Adapter_Attr_Buy_Packet(context);
        adapter.setData(obj_data);
        holder.rvBascketListAttr.setAdapter(adapter);
    }
    /**
     * Asks for confirmation before deleting. Cancel only dismisses the dialog. Confirm deletes the
     * item by item_uuid from the database, updates the basket count in shared preferences, removes
     * the item from the list and rebinds the rows.
     */
    private void showdialogSingle(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                dbAdapter.open();
                dbAdapter.DELETE_BYPRODUCT_UUID_BASCKETLIST(getData().get(position).getItem_uuid());
                sharedPreference.setcount_paket(listInfo.size() - listInfo.get(position).getCount());
                listInfo.remove(position);

                // When the last item is removed, the activity's static empty-message view is shown
                // with an empty-basket text and the pay bar is hidden.
                if (listInfo.size() == 0) {
                    Act_List_Buy_Packet.tvNotItem.setVisibility(View.VISIBLE);
                    Act_List_Buy_Packet.ll_tv_pay.setVisibility(View.GONE);
                    Act_List_Buy_Packet.tvNotItem.setText("سبد خرید شما خالیست");

                }
                notifyDataSetChanged();
                dbAdapter.close();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setMessag("آیا مایل به حذف محصول هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف محصول");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();

    }


    /**
     * ButterKnife injects these fields from the inflated item_packet_list view in the constructor,
     * and each bound id must exist in that layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_total_price_toman)
        CustomTextView tvTotalPriceToman;
        @BindView(R.id.total_price_title)
        CustomTextView totalPriceTitle;
        @BindView(R.id.tv_total_price)
        CustomTextView tvTotalPrice;
        @BindView(R.id.guideline4)
        Guideline guideline4;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.pb_delete)
        AVLoadingIndicatorView pbDelete;
        @BindView(R.id.constraintLayout2)
        ConstraintLayout constraintLayout2;
        @BindView(R.id.rlItem)
        ConstraintLayout rlItem;
        @BindView(R.id.tv_minus_count)
        CustomTextView tvMinusCount;
        @BindView(R.id.tv_count)
        CustomTextView tvCount;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.rv_bascketList_attr)
        RecyclerView rvBascketListAttr;
        @BindView(R.id.tv_plus_count)
        CustomTextView tvPlusCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list passed to setData, not a copy.
     */
    public List<Obj_BascketList_Offline> getData() {
        return listInfo;
    }


    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, since listInfo starts out null.
        return listInfo.size();
    }

    public void setData(List<Obj_BascketList_Offline> productList) {
        this.listInfo = productList;
    }
}
