/*
 * Builds the tab strip for a RecyclerTabLayout from the pages of a ViewPager whose adapter is a
 * ViewPager_Forum, which supplies the tab count and titles. Each bound tab reloads the app configs
 * through Splash.GetConfigs, and config entry 9 decides whether a tab is a third or a half of the
 * screen width. The tab at the current indicator position is drawn highlighted with its marker
 * view shown. Clicking a tab moves the pager to that tab.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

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

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Adapter_ProfileTab extends RecyclerTabLayout.Adapter<Adapter_ProfileTab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;

    public Adapter_ProfileTab(Context _ct, ViewPager viewPager) {
        super(viewPager);
        this.context = _ct;
        // The pager must already hold a ViewPager_Forum adapter, because this cast fails for any
        // other adapter type, and getItemCount and BindData read the adapter later.
        this.mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }


    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_profile, parent, false);
        return new ViewHolder(vh);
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
        private List<Obj_Configs> configs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void selectTab(View v) {
            // Uses the holder's current adapter position rather than the position passed at bind
            // time, so the click still targets the right page if items have shifted since binding.
            getViewPager().setCurrentItem(getAdapterPosition());

        }

        private void setConfigs() {
            try {
                // If loading fails, configs keeps its previous value, which is null until the
                // first successful load.
                configs = Splash.GetConfigs(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void BindData(int position) {
            setConfigs();
            // Needs at least ten config entries. For example, with widthPixels 1080 each tab is
            // 360 px wide when entry 9 has type 10 and status 1, and 540 px otherwise.
            if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            title.setText(mAdapater.getPageTitle(position));
            title.setText(mAdapater.getPageTitle(position));
            // Only the tab under the indicator gets the primary text colour, a transparent
            // background and the visible marker. Every other tab is reset to gray text on white,
            // which keeps recycled holders from carrying over a highlight.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so it always belongs to this holder.
            itemView.setOnClickListener(this::selectTab);

        }

    }

}
