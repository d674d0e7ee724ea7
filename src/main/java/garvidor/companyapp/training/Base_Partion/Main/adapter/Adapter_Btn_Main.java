/*
 * Shows a list of Obj_Btn entries as tappable rows, each with a title, icon, optional background
 * tint and badge, sized from the screen. A tap goes through onItemClick. An entry that needs login
 * while the user is logged out opens a confirmation dialog whose confirm button starts Act_Login.
 * An entry flagged soon shows a short toast, and any other entry starts the intent stored in its
 * model.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;

public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.ViewHolder> {

    private Context contInst;
    private List<Obj_Btn> listinfo;
    /**
     * Created anew on each showdialogin call; both button callbacks dismiss whichever dialog is
     * stored here when clicked.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    public Adapter_Btn_Main(Context ctx) {
        this.contInst = ctx;
        this.sharedPreference = new ClsSharedPreference(contInst);
    }

    private void onItemClick(int ItemPosition, View view) {
        // The login check comes before the soon check, so an entry with both flags still asks a
        // logged-out user to log in.
        if (listinfo.get(ItemPosition).forceLogin &&!sharedPreference.isLoggedIn()){
            showdialogin(contInst);
        } else {
            if (listinfo.get(ItemPosition).soon){
                Toast.makeText(contInst,"بزودی",Toast.LENGTH_SHORT).show();
            }else{
                // The model's intent is started as it is, so each entry that is neither soon nor
                // blocked needs a non-null intent with its target set.
                Intent intent = listinfo.get(ItemPosition).intent;
                contInst.startActivity(intent);
            }
        }
    }

    private void onDialogConfirm(Context context, View view) {
        // Closes the stored dialog, then starts Act_Login from the context passed to showdialogin,
        // while the intent itself is built with the adapter's context.
        Dialog_CustomeInst.dismiss();
        context.startActivity(new Intent(contInst, Act_Login.class));
    }

    private void showdialogin(final Context mContext) {
        // The first callback is the confirm action and goes to onDialogConfirm; the second only
        // dismisses. Title, message and button texts are set before show.
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                view -> {
                    onDialogConfirm(mContext, view);
                },
                view -> {
                    Dialog_CustomeInst.dismiss();
                });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public List<Obj_Btn> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must run before the adapter is attached.
        return listinfo.size();
    }

    public void setData(List<Obj_Btn> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.llItem.getLayoutParams();
        // Row height is a third of the screen size minus a third of 56dp, so three rows plus
        // that dimension fill the screen; e.g. 1080 and 168 px give 360 minus 56, which is 304.
        lp.height = (Global.getSizeScreen(contInst)/3) - (Global.converDpToPixel(56, contInst)/3);
        holder.llItem.setLayoutParams(lp);
        holder.tvTitle.setText(listinfo.get(position).title);
        // A bgcolor of zero means no tint, so the filter is applied only for nonzero colours.
        if(listinfo.get(position).bgcolor!=0){
            holder.ivBg.setColorFilter(listinfo.get(position).bgcolor);
        }
        holder.ivIcon.setImageDrawable(listinfo.get(position).icon);
        // The listener keeps the position from bind time and passes it to onItemClick, which looks
        // the entry up again on tap.
        holder.llOnClick.setOnClickListener(view -> {
            onItemClick(position, view);
        });
        // The badge is set both ways on every bind; GONE also removes its space from the row.
        holder.vBadge.setVisibility(listinfo.get(position).hasBadge?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public Adapter_Btn_Main.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the parent only supplies layout params for the item_btn row.
        View v = LayoutInflater.from(contInst).inflate(garvidor.companyapp.training.R.layout.item_btn, parent, false);
        return new Adapter_Btn_Main.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(garvidor.companyapp.training.R.id.tvTitle)
        TextView tvTitle;
        @BindView(garvidor.companyapp.training.R.id.llItem)
        LinearLayout llItem;
        @BindView(garvidor.companyapp.training.R.id.llOnClick)
        LinearLayout llOnClick;
        @BindView(garvidor.companyapp.training.R.id.ivBg)
        ImageView ivBg;
        @BindView(garvidor.companyapp.training.R.id.ivIcon)
        ImageView ivIcon;
        @BindView(garvidor.companyapp.training.R.id.vBadge)
        View vBadge;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the six annotated fields from views found in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
