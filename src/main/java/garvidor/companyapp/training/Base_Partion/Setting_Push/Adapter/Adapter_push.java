/*
 * Shows groups of push settings, each a title above a nested vertical list run by an
 * Adapter_PushChildern. Binding a group copies its items into list_info and builds a new child
 * adapter over that copy, with this adapter as its listener. A tap on a child switch is stored
 * here and matched back to a group index by comparing lists. The child row position, the group
 * index and the list then go to the listener set through setListener.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_push extends RecyclerView.Adapter<Adapter_push.ItemViewHolder> implements Adapter_PushChildern.OnclickListener {

    private ClsSharedPreference sharedPreference;
    private Context context;
    private AVLoadingIndicatorView AVLLoading;
    private List<Obj_Push> listinfo;
    private List<Obj_Push.obj_data> list_info;
    private OnclickListener listener;
    /**
     * Replaced on each bind, so it holds the child adapter of the group bound last.
     */
    private Adapter_PushChildern adapter_pushChildern;
    private LinearLayoutManager linearLayoutManager;
    private Switch s_switch;
    /**
     * Type and status from the last child tap.
     */
    private int type, status;
    /**
     * Group index found by the last tap; it starts at 0.
     */
    public int position;


    public Adapter_push(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    private void setUpRecyclerView(ItemViewHolder holder) { //Create adapter for the nested list of push settings
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.rv_list.setLayoutManager(linearLayoutManager);
        adapter_pushChildern = new Adapter_PushChildern(context);
        // Registered before any tap can reach it, so child taps come back through Onclick.
        adapter_pushChildern.setListener(this);
        // Reads the list_info field, so onBindViewHolder must fill it first.
        adapter_pushChildern.setData(list_info);

        holder.rv_list.setAdapter(adapter_pushChildern);


    }

    @Override
    public void Onclick(int position, List<Obj_Push.obj_data> list_info, Switch s_switch, int type, int status) {

        this.s_switch = s_switch;
        this.list_info = list_info;
        this.type = type;
        this.status = status;

        // Keeps the last index whose group list matches the child's list. If none does, position
        // keeps its previous value, starting at 0.
        for (int i = 0; i < getData().size(); i++) {
            if (list_info != null && list_info.equals(getData().get(i).getData())) {
                this.position = i;
            }


        }
        // The first argument is the child row index from the callback and the second is the
        // matched group index.
        listener.OnclickListener(position, this.position, list_info);

    }


    public List<Obj_Push> getData() {

        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must be called first, as the size is read directly.
        return listinfo.size();
    }

    public void setData(List<Obj_Push> listinfo) {

        this.listinfo = listinfo;
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // Each bind makes a new list, so every child adapter has its own list object that still
        // holds the same element objects.
        list_info = new ArrayList<>();

        list_info.addAll(listinfo.get(position).getData());


        // Must come after the copy above, because setUpRecyclerView takes its data from list_info.
        setUpRecyclerView(holder);


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each group row holds the tv_title and rv_list views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_push, parent, false);

        return new ItemViewHolder(view);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;


        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }


    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        /**
         * i is the tapped row's index within its group and position is the group's index.
         */
        public void OnclickListener(int i, int position, List<Obj_Push.obj_data> list_info);


    }
}
