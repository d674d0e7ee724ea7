/*
 * Draws a horizontal tab strip for a ViewPager, with one equal-width tab per page of the pager's
 * ViewPager_Forum adapter and titles taken from it. The tab under the current indicator position
 * is highlighted and shows its marker view, and tapping a tab moves the pager to that page.
 * Configs from the splash screen are copied in at construction and scanned when tabs are bound.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Adapter_SearchTab extends RecyclerTabLayout.Adapter<Adapter_SearchTab.ViewHolder> {

    private Context context;
    private ViewPager_Forum mAdapater;
    private List<Obj_Configs> configs;
    private boolean shop_active = true;


    /**
     * The pager must already have its adapter set, and it must be a ViewPager_Forum, or the cast
     * below fails.
     */
    public Adapter_SearchTab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        mAdapater = (ViewPager_Forum) getViewPager().getAdapter();
        configs = new ArrayList<>();
        configs.addAll(Splash.GetConfigs(context));
    }

    @Override
    public int getItemCount() {
        // The tab count mirrors the pager's page count, so tabs and pages stay one to one.
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.view_comment)
        View view_comment;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setCurrentTab(View view) {
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {

            // Clears shop_active at the first config with type 11 and status 0; nothing in this
            // class sets it back to true, so once cleared it stays false for later binds.
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getType() == 11 && configs.get(i).getStatus() == 0) {
                    shop_active = false;
                    break;
                }
            }

            // Each tab takes an equal share of the screen width: 1080 pixels across 3 pages gives
            // tabs 360 wide, filling the parent's height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams((context.getResources().getDisplayMetrics().widthPixels / getItemCount()), ViewGroup.LayoutParams.MATCH_PARENT));
            title.setText(mAdapater.getPageTitle(position));

            title.setText(mAdapater.getPageTitle(position));
            // The selected tab gets the primary text color, a transparent background and its
            // marker view; other tabs turn gray on white with the marker removed.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));

                view_comment.setVisibility(View.GONE);

            }
            // The click uses the holder's current adapter position, not the bound position, so it
            // still selects the right page after items move.
            itemView.setOnClickListener(view -> setCurrentTab(view));

        }
    }
}
