/*
 * RecyclerView adapter that shows a list of title/description attribute pairs, each in an
 * item_attr_bascket_list row. Call setData before the adapter is queried, because getItemCount
 * calls size() on the stored list and fails while it is still null. Each row shows "title:" and
 * then either the description as text or, when the description starts with "#", an 18dp colored
 * circle parsed from it.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Attr_Buy_Packet extends RecyclerView.Adapter<Adapter_Attr_Buy_Packet.ViewHolder> {

    private List<Obj_BascketList_Offline> attributes;
    private Context context;


    public Adapter_Attr_Buy_Packet(Context context) {
        this.context = context;

    }

    /**
     * Returns the stored list itself; the adapter keeps no copy of its own.
     */
    public List<Obj_BascketList_Offline> getData() {
        return attributes;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Does not notify the adapter, so after replacing data on an attached adapter the caller must
     * trigger a refresh.
     */
    public void setData(List<Obj_BascketList_Offline> attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // A colon is appended to the title, so a title of "Color" is shown as "Color:".
        holder.tvTitle.setText(getData().get(position).getTitle() + ":");

        // A leading "#" marks the description as a color; Color.parseColor throws
        // IllegalArgumentException for an invalid value such as "#12".
        if (getData().get(position).getDescription().startsWith("#")) {


            GradientDrawable drawable = new GradientDrawable();
            // The 1px gray stroke is added only for the exact strings "#FFFFFF" and "#ffffff"; a
            // mixed-case value such as "#FfFfFf" gets no stroke.
            if (getData().get(position).getDescription().equals("#FFFFFF") || getData().get(position).getDescription().equals("#ffffff")) {
                drawable.setStroke(1, context.getResources().getColor(R.color.gray_e2e2e2));

            }
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(getData().get(position).getDescription()));

            // Resizing the text view to an 18dp square is what makes the oval background draw as a
            // circle.
            ViewGroup.LayoutParams params = holder.tvContent.getLayoutParams();

            // Changes the height and width to the specified *pixels*
            params.height = Global.converDpToPixel(18,context);
            params.width = Global.converDpToPixel(18,context);
            holder.tvContent.setLayoutParams(params);
            holder.tvContent.setBackground(drawable);


        } else {
            holder.tvContent.setText(getData().get(position).getDescription());


        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the layout params resolve while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attr_bascket_list, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.tv_content)
        CustomTextView tvContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTitle and tvContent from itemView using the ids in their @BindView
            // annotations.
            ButterKnife.bind(this, itemView);

        }


    }
}
