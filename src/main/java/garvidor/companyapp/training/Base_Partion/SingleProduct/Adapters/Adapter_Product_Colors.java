/*
 * Shows a product's colours as circular swatches with names and tracks which one is selected; the
 * caller reads the id through return_selected_id_color. The selection lives in row_index, which
 * starts at 0, so the first colour is selected before any click. A click stores the new index and
 * redraws every row, and binding the selected row copies its id into selectedColorId.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Color;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public  class Adapter_Product_Colors extends RecyclerView.Adapter<Adapter_Product_Colors.ItemViewHolder> {
    private List<Obj_Color> listinfo;
    private int row_index;
    private Context contInst;
    /**
     * Holds 1 until position 0 is first bound and 2 after that, so the first colour's id is
     * recorded as the default only once.
     */
    public int selectionState = 1 ;
    /**
     * Id of the selected colour; it stays null until position 0 or the selected row has been
     * bound.
     */
    public String selectedColorId;


    public  class  ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title) TextView tv_title ;
        @BindView(R.id.iv_color) ImageView iv_color ;
        @BindView(R.id.rooot) RelativeLayout rooot ;
        @BindView(R.id.root) RelativeLayout root ;

        public ItemViewHolder(View inflate) {
            super(inflate);
            try {
                ButterKnife.bind(this, inflate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //initialise vars
    public Adapter_Product_Colors(Context contInst) {
        this.contInst = contInst;
    }

    //region set & get data
    public void setData(List<Obj_Color> listinfo) {
        this.listinfo = listinfo;
    }
    public List<Obj_Color> getData() {
        return listinfo;
    }
    public String return_selected_id_color() {
        return selectedColorId;
    }

    //region set size item
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.rooot.getLayoutParams();
        // Width and height are both the value of Global.getSizeScreen divided by 9; if that value
        // is 1080, the item becomes 120 by 120.
        params.width = Global.getSizeScreen(contInst) / 9;
        params.height = Global.getSizeScreen(contInst) / 9;
        holder.rooot.setLayoutParams(params);
    }
    //endregion

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        if(position==0 && selectionState == 1) {
            selectedColorId = listinfo.get(position).getId();
            selectionState = 2 ;
        }
        final Obj_Color objSubCat = listinfo.get(position);

        GradientDrawable shape = new GradientDrawable();
        // Only these two exact spellings get the grey 1-pixel outline that keeps a white swatch
        // visible; other spellings of white are not matched.
        if(listinfo.get(position).getCode().equals("#FFFFFF") || listinfo.get(position).getCode().equals("#ffffff")){
            int strokeWidth = 1;
            shape.setStroke(strokeWidth,contInst.getResources().getColor(R.color.gray_e2e2e2));
        }
        shape.setShape(GradientDrawable.OVAL);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
        // code it cannot parse.
        shape.setColor(Color.parseColor(listinfo.get(position).getCode()));
        holder.iv_color.setBackground(shape);

        holder.tv_title.setText(listinfo.get(position).getName());


        if (row_index == position) {
            holder.rooot.setSelected(true);
            selectedColorId = listinfo.get(position).getId();
        } else {
            holder.rooot.setSelected(false);
        }
        // The listener captures this bind's position; notifyDataSetChanged rebinds all rows, so
        // the old selection is cleared and the new one is marked.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRowIndex(position);
                Adapter_Product_Colors.this.notifyDataSetChanged();
            }
        });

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
