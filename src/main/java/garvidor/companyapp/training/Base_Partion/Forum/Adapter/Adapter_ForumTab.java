/*
 * Draws the tab strip for a forum ViewPager, taking its count and titles from the pager's
 * ViewPager_Forum adapter. Each tab gets an equal share of the screen width, the tab at the
 * indicator position is highlighted, and a tap moves the pager to that tab.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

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

import garvidor.companyapp.training.R;

public class Adapter_ForumTab extends RecyclerTabLayout.Adapter <Adapter_ForumTab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;


    public Adapter_ForumTab(Context context, ViewPager _Viewpager) {
        super(_Viewpager);
        this.context=context;
        // The pager must already have a ViewPager_Forum adapter set, since the cast and every
        // later count and title lookup depend on it.
        mAdapater=(ViewPager_Forum) _Viewpager.getAdapter();
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Create View
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tablayout_forum, viewGroup, false);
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

        private void selectTab(View v) {
            // getAdapterPosition is read at tap time, so the pager moves to the tab's current
            // position rather than the one it was bound with.
            getViewPager().setCurrentItem(getAdapterPosition());
        }
        public void BindData(int position) {
            // Width is the screen width split evenly among the pages: 1080 pixels over 3 pages
            // gives 360-pixel tabs, while height fills the parent.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels /
                            mAdapater.getCount(),ViewGroup.LayoutParams.MATCH_PARENT));
            title.setText(mAdapater.getPageTitle(position));


            title.setText(mAdapater.getPageTitle(position));
            // The selected tab gets the primary text color, a transparent background and the
            // visible indicator view. The others get gray text, a white background and the
            // indicator hidden.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> selectTab(v));
        }
    }




}
