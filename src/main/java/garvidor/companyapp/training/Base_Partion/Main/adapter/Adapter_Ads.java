/*
 * Shows ad entries in a RecyclerView as text labels inside rounded, bordered frames. Each label is
 * colored from the item's own color set when one is present and readable, and from app defaults
 * otherwise. The list comes from setData and is read back through getData. onCreateViewHolder
 * inflates item_ads, and ButterKnife binds the holder's fields. onBindViewHolder sets the title
 * and builds a SomeDrawable background. Tapping an entry forwards its action type, target and
 * action uuid to Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {

    private Context contInst;
    private List<Obj_Slider> listNotifications;
    private Number_Formater_Aln number_formater_aln;
    private String price;


    public Adapter_Ads(Context context) {
        this.contInst = context;
        number_formater_aln = new Number_Formater_Aln();
    }

    public List<Obj_Slider> getData() {
        return listNotifications;
    }

    @Override
    public int getItemCount() {
        // setData must run before the RecyclerView asks for the count.
        return listNotifications.size();
    }

    public void setData(List<Obj_Slider> categoryList) {
        this.listNotifications = categoryList;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_name.setText(listNotifications.get(position).getTitle());

        // Items without a color set fall straight to the default ad background with a
        // primary-color border.
        if (listNotifications.get(position).getColor() != null) {
            try {
                // Color.parseColor throws on text it cannot read, which lands in the catch below.
                // The border is 2 px and the corner radius is 170 * 2 = 340 px.
                SomeDrawable someDrawable = new SomeDrawable(Color.parseColor(listNotifications.get(position).getColor().getBg()), 2, Color.parseColor(listNotifications.get(position).getColor().getBorder()), 170 * 2);
                holder.cl_bg.setBackgroundDrawable(someDrawable);
                // An empty text color falls back to black; any other value is parsed as a color.
                if (!listNotifications.get(position).getColor().getText().equals(""))
                    holder.tv_name.setTextColor(Color.parseColor(listNotifications.get(position).getColor().getText()));
                else
                    holder.tv_name.setTextColor(contInst.getResources().getColor(R.color.black));
            } catch (Exception ex) {
                // The background is set before the text color is parsed, so an unreadable text
                // color also replaces an already applied custom background with these defaults.
                SomeDrawable someDrawable = new SomeDrawable(contInst.getResources().getColor(R.color.bg_ads), 2, contInst.getResources().getColor(R.color.colorPrimary), 170 * 2);
                holder.cl_bg.setBackgroundDrawable(someDrawable);
                ex.printStackTrace();
            }
        } else {
            SomeDrawable someDrawable = new SomeDrawable(contInst.getResources().getColor(R.color.bg_ads), 2, contInst.getResources().getColor(R.color.colorPrimary), 170 * 2);
            holder.cl_bg.setBackgroundDrawable(someDrawable);

        }


        // The listener reads the item at the position captured when this row was bound.
        holder.rl_click.setOnClickListener(view -> openItem(position, view));
    }

    /**
     * Ads carry no file, so a file type of 0 and an empty path go along with the action fields.
     */
    private void openItem(int position, View view) {
        ((Global) contInst.getApplicationContext()).IntentMain(contInst, 0,
                listNotifications.get(position).getAction_type()
                , listNotifications.get(position).getTarget()
                , listNotifications.get(position).getAction_uuid()
                , "");
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(contInst).inflate(R.layout.item_ads, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.cl_bg)
        FrameLayout cl_bg;
        @BindView(R.id.rl_click)
        FrameLayout rl_click;
        @BindView(R.id.cl_border)
        FrameLayout cl_border;


        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView, so every bound id must exist
            // in item_ads.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Three identical gradient stops give a solid fill. The stroke draws the border, and the
     * corner radius rounds the rectangle.
     */
    public class SomeDrawable extends GradientDrawable {

        public SomeDrawable(int color, int borderSize, int colorBorder, float radius) {
            super(Orientation.BOTTOM_TOP, new int[]{color, color, color});
            setStroke(borderSize, colorBorder);
            setShape(RECTANGLE);
            setCornerRadius(radius);
        }
    }
}
