/*
 * Lists a product's attributes, one row per Obj_Attributes, each with its title and a nested list
 * of its Obj_Data values shown by Adapter_Single_attributes. Each bind builds a fresh child
 * adapter and wires this adapter as its click listener. A child click reports a value title back
 * here, which is mapped to an attribute index and forwarded with the value position to the
 * OnclickListener set on this adapter. setAttributes and setListener have to be called before the
 * list is shown, because getItemCount and click forwarding read them.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Attributes extends RecyclerView.Adapter<Adapter_Attributes.ViewHolder> implements Adapter_Single_attributes.OnclickListener {

    private Context context;
    private List<Obj_Attributes> attributes;
    private List<Obj_Data> listInfo;
    private OnclickListener listener;
    private Adapter_Single_attributes adapter_single_attributes;
    private Global.RtlGridLayoutManager layoutManager;
    /**
     * Index of the attribute whose title matched the last clicked value; it starts at 0 and keeps
     * its previous value when nothing matches.
     */
    public int selectedIndex;

    public Adapter_Attributes(Context context) {
        this.context = context;
    }

    private void setUpRecyclerView(ViewHolder holder) {
        layoutManager = new Global.RtlGridLayoutManager(context,1, 0, false);
        holder.rvAttribute.setLayoutManager(layoutManager);
        adapter_single_attributes = new Adapter_Single_attributes(context);
        adapter_single_attributes.setListener(this);
        adapter_single_attributes.setData(listInfo);
        holder.rvAttribute.setAdapter(adapter_single_attributes);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(attributes.get(position).getTitle()+":");
        // A new list copy is made for each row; the field then holds only the most recently bound
        // row's values, which setUpRecyclerView hands to the new child adapter.
        listInfo = new ArrayList<>();
        listInfo.addAll(attributes.get(position).getData());
        setUpRecyclerView(holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_attributes, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.rv_attribute)
        RecyclerView rvAttribute;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public int getItemCount() {
        return attributes.size();
    }


    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnclickListener(int position, String key) {
        // Scans every attribute and keeps the last one whose title equals key; for example, titles
        // [Size, Color] with key Color give selectedIndex 1.
        for(int i=0;i<getAttributes().size();i++){
            if(getAttributes().get(i).getTitle().equals(key)) {
                selectedIndex = i;
            }
        }
        listener.OnclickListener(position, selectedIndex);
    }

    public interface OnclickListener {
        void OnclickListener(int position, int key);
    }

    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

}
