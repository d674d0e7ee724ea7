/*
 * Supplies the tabs for a RecyclerTabLayout attached to a ViewPager whose adapter is a
 * ViewPager_Forum, and takes the tab count and titles from that pager adapter. A tab's text color
 * shows whether it sits at the layout's current indicator position. Tapping a tab moves the pager
 * to that tab. Each tab is sized so that three fit in the screen size less 44dp.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.util.TypedValue;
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
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {

    private Context context;
    private ViewPager_Forum mAdapater;

    public Adapter_Train_tab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // The pager's adapter must already be set, and must be a ViewPager_Forum, before this
        // constructor runs, because both getItemCount and the titles read it through this field.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }



    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;
        @BindView(R.id.view_comment)
        View view_comment;
        @BindView(R.id.tv_title)
        TextView title;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Only the unselected branch sets the white background and hides view_comment. The
         * selected branch changes only the text color and leaves those two views as they were.
         */
        public void BindData(int position){
            title.setText(mAdapater.getPageTitle(position));
            if (getAdapterPosition() == getCurrentIndicatorPosition()){

                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);

            }
            // getAdapterPosition is read when the click happens, not when the tab is bound, so the
            // pager moves to the tab's current position.
            itemView.setOnClickListener(v -> getViewPager().setCurrentItem(getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
       holder.BindData(position);
        int widthTab ;
        int dp_sized = 44;
        int displayWidth = Global.getSizeScreen(context);
        // Converts 44dp to pixels with the display density. At density 3 this is 132 pixels.
        int pixel_move= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp_sized, context.getResources().getDisplayMetrics());
        widthTab = (displayWidth) - ( pixel_move);
        ViewGroup.LayoutParams layoutParms = holder.cl_item.getLayoutParams();
        // A value of 1080 minus 132 leaves 948, so each tab is 316 pixels wide.
        layoutParms.width = (widthTab) / 3;
        holder.cl_item.setLayoutParams(layoutParms);

    }
}
