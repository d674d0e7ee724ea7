/*
 * Binds the sub entries of one navigation drawer row, each a title with optional content text and
 * a divider line. When the title equals one fixed literal, the content is drawn as a small round
 * badge; for any other entry it is shown as plain text. Taps send the entry's title to the
 * OnclickListener given to setListener, which Adapter_Navigation_Drawer sets to itself before
 * calling setData.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Navigation_Drawer_Sub_Item extends RecyclerView.Adapter<Adapter_Navigation_Drawer_Sub_Item.ViewHolder> {

    private Context context;
    private OnclickListener listener;
    private List<Obj_SubItem_NavigationDrawer> data;


    public Adapter_Navigation_Drawer_Sub_Item(Context context) {
        this.context = context;


    }


    public List<Obj_SubItem_NavigationDrawer> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // data must be set through setData before the list asks for its count.
        return getData().size();
    }

    public void setData(List<Obj_SubItem_NavigationDrawer> data) {
        this.data = data;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(getData().get(position).getTitle());

        // When content is null, tvContent is left as the layout or a recycled view had it.
        if (getData().get(position).getContent() != null) {
            if (getData().get(position).getTitle().equals("صندوق پیام")) {
                // The badge is an oval filled with the red colour resource. The view is forced to
                // 18 by 18 dp, converted by Global.converDpToPixel, with white text at size 7.
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(context.getResources().getColor(R.color.red_fd5759));

                ViewGroup.LayoutParams layoutParams = holder.tvContent.getLayoutParams();
                layoutParams.height = Global.converDpToPixel(18, context);
                layoutParams.width = Global.converDpToPixel(18, context);
                holder.tvContent.setLayoutParams(layoutParams);
                // Content equal to "0" gets neither the oval background nor any text. Size, colour
                // and text size are still applied.
                if (!getData().get(position).getContent().equals("0")) {
                    holder.tvContent.setBackground(shape);

                    holder.tvContent.setText(getData().get(position).getContent());
                }
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.white));

                holder.tvContent.setTextSize(7f);
            } else {

                holder.tvContent.setText(getData().get(position).getContent());
            }
        }
        // Only the last entry hides its divider: with three entries, only position 2 does.
        if (position == getData().size() - 1) {
            holder.h_line.setVisibility(View.GONE);
        }
        holder.cl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read at click time from the position captured at bind, and
                // setListener must have been called first.
                listener.OnclickListener(getData().get(position).getTitle());
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_navigatio_drawer_sub_item, parent, false);
        return new ViewHolder(v, listener);
    }


    public interface OnclickListener {
        void OnclickListener(String title);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Content)
        CustomTextView tvContent;
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.h_line)
        TextView h_line;
        @BindView(R.id.cl_parent)
        ConstraintLayout cl_parent;
        public final OnclickListener listener;


        public ViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }


    }


}
