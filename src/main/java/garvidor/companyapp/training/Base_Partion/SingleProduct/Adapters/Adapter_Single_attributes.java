/*
 * Shows the values of one attribute as small selectable chips. A value whose description starts
 * with '#' is drawn as an 18dp coloured circle, and any other value is drawn as its text.
 * Selection works like the colour list: row_index starts at 0, selectedSizeId holds the uuid of
 * the selected value, and each click is also reported through OnclickListener with the value's
 * position and title. The listener is handed to each holder when the holder is created, so
 * setListener has to be called before the adapter is attached.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public  class Adapter_Single_attributes extends RecyclerView.Adapter<Adapter_Single_attributes.ItemViewHolder> {

    public interface OnclickListener
    {
        void OnclickListener(int position, String key);
    }

    public  class  ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title ;

        @BindView(R.id.rooot)
        RelativeLayout rooot ;
        public OnclickListener listener;
        /**
         * Size and background of the title as inflated, captured once so that text rows can undo
         * the colour-circle styling left by an earlier bind of a reused holder.
         */
        int defaultWidth, defaultHeight;
        Drawable defaultBackground;


        public ItemViewHolder(View inflate, final OnclickListener listener) {
            super(inflate);
            try {
                ButterKnife.bind(this, inflate);
                ViewGroup.LayoutParams lp = tv_title.getLayoutParams();
                defaultWidth = lp.width;
                defaultHeight = lp.height;
                defaultBackground = tv_title.getBackground();
                this.listener = listener;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    private OnclickListener listener;
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    private List<Obj_Data> listinfo;
    private int row_index;
    private Context contInst;
    public int selectionState = 1 ;
    public String selectedSizeId;

    public Adapter_Single_attributes(Context contInst) {
        this.contInst = contInst;
    }
    public  String return_selected_id_size(){
        return selectedSizeId;
    }
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Makes the item square with a side of Global.getSizeScreen divided by 9, so 1080 gives 120;
     * it is called on every bind.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.rooot.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 9;
        params.height = Global.getSizeScreen(contInst) / 9;
        holder.rooot.setLayoutParams(params);
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the listener that exists at creation time, while the click handler in
        // onBindViewHolder reads the adapter's field instead.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_attributes, parent, false), listener);
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setsize(holder);
        // The description must not be empty because charAt(0) is read; a leading '#' selects the
        // colour rendering, so "#FF0000" becomes a red circle and "XL" stays text.
        if(listinfo.get(position).getDescription().charAt(0)=='#') {
            GradientDrawable shape = new GradientDrawable();
            if(listinfo.get(position).getDescription().equals("#FFFFFF") || listinfo.get(position).getDescription().equals("#ffffff")){ // white needs a stroke to stay visible
                int strokeWidth = 1;
                shape.setStroke(strokeWidth,contInst.getResources().getColor(R.color.gray_e2e2e2));
            }
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor(listinfo.get(position).getDescription()));
            ViewGroup.LayoutParams layoutParams = holder.tv_title.getLayoutParams();
            // A colour value shrinks the text view to an 18dp circle. Holders are reused, so text
            // rows restore the original size.
            layoutParams.height = Global.converDpToPixel(18, contInst);
            layoutParams.width = Global.converDpToPixel(18, contInst);
            holder.tv_title.setLayoutParams(layoutParams);
            holder.tv_title.setBackground(shape);
            // The text is cleared so a reused holder does not show an earlier value's label inside
            // the circle.
            holder.tv_title.setText("");
        }else {
            ViewGroup.LayoutParams layoutParams = holder.tv_title.getLayoutParams();
            layoutParams.height = holder.defaultHeight;
            layoutParams.width = holder.defaultWidth;
            holder.tv_title.setLayoutParams(layoutParams);
            holder.tv_title.setBackground(holder.defaultBackground);
            holder.tv_title.setText(listinfo.get(position).getDescription());
        }
        // Records the first value's uuid once as the default selection, before any click.
        if(position==0 && selectionState == 1) {
            selectedSizeId = listinfo.get(position).getUuid();
            selectionState = 2 ;
        }

        holder.rooot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRowIndex(position);
                listener.OnclickListener(position,listinfo.get(position).getTitle()); // the title lets the parent find which attribute was picked
                Adapter_Single_attributes.this.notifyDataSetChanged();
            }
        });

        // The selected id is refreshed whenever the selected row is rebound, and the
        // notifyDataSetChanged call after a click forces that rebind.
        if (row_index == position) {
            holder.rooot.setSelected(true);
            selectedSizeId = listinfo.get(position).getUuid();
        } else {
            holder.rooot.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    private void setRowIndex(int row_index)
    {
        this.row_index = row_index;
    }
    public void clear() {
        listinfo.clear();
    }
}
