/*
 * Draws the tab strip for a ViewPager through RecyclerTabLayout. The tab count and titles come
 * from the pager's Adapter_UserFavoriteTab, and each tab is a third of Global.getSizeScreen wide.
 * The tab whose position matches the current indicator is drawn highlighted, and tapping a tab
 * moves the ViewPager to that page.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_ViewPagerUserFav extends RecyclerTabLayout.Adapter<Adapter_ViewPagerUserFav.ViewHolder> {

    private Context context;
    private Adapter_UserFavoriteTab mAdapater;

    public Adapter_ViewPagerUserFav(ViewPager ViewPager, Context Context) {
        super(ViewPager);
        context = Context;
        // The ViewPager must already hold an Adapter_UserFavoriteTab. With a null adapter
        // getItemCount fails, and with any other adapter type this cast throws ClassCastException.
        mAdapater = (Adapter_UserFavoriteTab) getViewPager().getAdapter();


    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_userfav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every tab gets a fixed width of a third of Global.getSizeScreen, so about three fit
        // across; for 1080 each tab is 360 wide.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(Global.getSizeScreen(context) / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.BindData(position);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView imageView;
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

        public void BindData(int position) {
            title.setText(mAdapater.getPageTitle(position));


            // The selected tab gets a primary-color title, a transparent background and a visible
            // view_comment. The others get gray text, a white background and a hidden
            // view_comment. Both branches set all three, because recycled holders carry the
            // previous state.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {//selecte
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);

            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);

            }
            itemView.setOnClickListener(view -> selectTab(view));
        }


        private void selectTab(View view) {
            // Uses the holder's adapter position at tap time, not the position it was bound with.
            getViewPager().setCurrentItem(getAdapterPosition());

        }
    }


}
