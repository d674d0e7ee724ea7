/*
 * Supplies the tab views of a RecyclerTabLayout whose tabs mirror the pages of a ViewPager,
 * reading the tab count and titles from the pager's ViewPager_Forum adapter. Each tab is half the
 * screen wide. A tab is highlighted when its position equals the layout's current indicator
 * position. Clicking a tab moves the pager to that tab's page.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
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

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.R;

public class Adapter_DisscussTab extends RecyclerTabLayout.Adapter<Adapter_DisscussTab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;


    public Adapter_DisscussTab(Context context, ViewPager mViewPager) {
        super(mViewPager);
        this.context = context;
        // The pager must already have its adapter set when this runs. Any adapter that is not a
        // ViewPager_Forum throws ClassCastException here. A null adapter passes the cast but fails
        // later in getItemCount.
        mAdapater = (ViewPager_Forum) mViewPager.getAdapter();
    }


    @Override
    public int getItemCount() {
        // One tab per pager page, so tab position N always selects page N.
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves adding the view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.BindData(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        @BindView(R.id.view_comment)
        View view_comment;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void onItemClicked(View view) {
            // Reads the adapter position at click time, so the click targets the tab's current
            // position rather than the position it was bound at.
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int pos) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // For example, a 1080 px wide screen gives every tab 540 px, so two tabs fill the
            // screen and any further tabs scroll.
            itemView.setLayoutParams
                    (new ViewGroup.LayoutParams(width / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            title.setText(mAdapater.getPageTitle(pos));
            title.setText(mAdapater.getPageTitle(pos));
            // The selected tab gets primary-colored text, a transparent background and a visible
            // marker view. Every other tab gets gray text on white, and its marker is GONE so it
            // takes no space.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this::onItemClicked);
        }

    }
}
