/*
 * Shows at most three tag names in a RecyclerView and sends taps to tag screens, but only for a
 * logged-in user. setData supplies the list, getItemCount caps the rows at three, and
 * onBindViewHolder styles each row by listType and installs its click listener. In "all" mode the
 * third row is relabelled and opens Act_List_All_Caters; every other row opens Act_List_hashtag
 * for its own name. A logged-out user gets the showdialogin dialog instead.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.extractor.text.webvtt.a_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ItemViewHolder> {
    private Context contInst;
    /**
     * Chooses the binding style: "all", "file", or any other value for plain text. It is compared
     * with equals, so it must not be null.
     */
    public final String listType;
    private Dialog_Custom Dialog_CustomeInst;
    private Obj_Carets obj_tag;
    public ClsSharedPreference sharedPreference;

    public Adapter_Carets(Context context, String type) {
        this.contInst = context;
        this.listType = type;
    }
    /**
     * Null until setData runs, which stores the caller's list itself.
     */
    private List<Obj_Carets> listinfo;
    public List<Obj_Carets> getData() { return listinfo; }

    /**
     * Caps the rows at three, so a list of 5 gives 3 rows and a list of 2 gives 2. It reads
     * listinfo directly, so setData must run before the RecyclerView asks for a count.
     */
    @Override public int getItemCount() { if (listinfo.size()>2){return 3;}
    else {return listinfo.size(); }}

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.cl_Recruitment_click) RelativeLayout cl_Recruitment_click;
        @BindView(R.id.root) RelativeLayout root;

        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(ItemViewHolder.this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so triggering a refresh is up
     * to the caller.
     */
    public void setData(List<Obj_Carets> caretsList2) {
        listinfo = caretsList2;
    }
    /**
     * Sets the label's width to Global.getSizeScreen minus Global.converDpToPixel(38) divided by
     * three. For example, 1080 and 114 give 322 per item. It also allows two lines with small
     * vertical padding.
     */
    public void setViewItem(ItemViewHolder item_view) {
        ViewGroup.LayoutParams params = item_view.tv_name.getLayoutParams();
        params.width = ((Global.getSizeScreen(contInst))-Global.converDpToPixel(38, contInst))/3;
        item_view.tv_name.setLayoutParams(params);
        item_view.tv_name.setMaxLines(2);
        item_view.tv_name.setPadding(0,(int) contInst.getResources().getDimension(R.dimen.padding_small),0,(int) contInst.getResources().getDimension(R.dimen.padding_small));
    }

    /**
     * The second parameter, named view, is the adapter position. A new ClsSharedPreference is made
     * on each bind, and the click listener reads the login state from it later.
     */
    @Override public void onBindViewHolder(ItemViewHolder item_view, int view) {
        sharedPreference = new ClsSharedPreference(contInst);

        if (listType.equals("all")) {
            setViewItem(item_view);
            // the third item serves as the "more" entry that opens the full list
            if (listinfo.size()>2){
                // setName writes into the shared Obj_Carets, so the new label shows through
                // getData and stays on later binds.
                listinfo.get(2).setName("بیشتر");
            }
            if (view==2) {
                item_view.tv_name.setText(listinfo.get(view).getName());
            }
            else {
                item_view.tv_name.setText(listinfo.get(view).getName());
            }
        }else if (listType.equals("file")){
            // File lists pass gray_c0c0c0 and the label to a_2.B, then swap the row background to
            // bg_shape_carets_file.
            a_2.B(contInst, R.color.gray_c0c0c0, item_view.tv_name);
            item_view.root.setBackground(contInst.getResources().getDrawable(R.drawable.bg_shape_carets_file));

            item_view.tv_name.setText(listinfo.get(view).getName());
            } else {
            item_view.tv_name.setText(listinfo.get(view).getName());
        }

        // The listener keeps the position from this bind until the holder is bound again.
        item_view.cl_Recruitment_click.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Only the third row in "all" mode opens the full list. Every other row opens a
                // single-tag list, including the third row in other modes.
                if (view==2 && listType.equals("all")) {
                    if (sharedPreference.isLoggedIn()) {
                        Intent intent = new Intent(contInst, Act_List_All_Caters.class);
                        contInst.startActivity(intent);
                    }
                    else {
                        showdialogin();
                    }
                }
                else {
                    if (sharedPreference.isLoggedIn()) {
                        // Posts finish_Act_List_hashtag on the default EventBus before starting a
                        // new Act_List_hashtag, which gets the row's name under the "caret" extra.
                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_List_hashtag, null));
                        Intent i = new Intent(contInst, Act_List_hashtag.class);
                        i.putExtra("caret", listinfo.get(view).getName());
                        contInst.startActivity(i);
                    }
                    else {
                        showdialogin();
                    }
                }
            }
        });
    }

    /**
     * Builds a new Dialog_Custom on each call and keeps it in a field so both button listeners can
     * dismiss it. The first button also opens Act_Login; the second only dismisses. The texts are
     * set before show().
     */
    private void showdialogin() {
            Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Dialog_CustomeInst.dismiss();
                    Intent i = new Intent(contInst, Act_Login.class);
                    contInst.startActivity(i);
                }
            }, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Dialog_CustomeInst.dismiss();
                }
            });
            Dialog_CustomeInst.setTitle("حساب کاربری");
            Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
            Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
            Dialog_CustomeInst.setCancelText("بیخیال");
            Dialog_CustomeInst.show();
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View item_view = LayoutInflater.from(contInst).inflate(R.layout.item_carets, viewGroup, false);
        return new ItemViewHolder(item_view);
    }
}
