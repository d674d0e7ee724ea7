/*
 * Shows dashboard buttons in a RecyclerView grid and turns each tap into a screen, web page or
 * outside app, chosen by the item's click-action string. setData hands over the list, and
 * onBindViewHolder gives each cell a height from the screen width and spanCount. It also sets the
 * title and loads the icon with Glide from the stored file base URL, and it wires the tap to
 * doIntent. doIntent reads ClsSharedPreference for login state, the file base URL and the WhatsApp
 * number. For actions that need an account it shows the login dialog from showdialogin instead.
 * setData must run before the RecyclerView asks for getItemCount, because the constructor leaves
 * the list unset.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.webinar.category.WebinarCategoryActivity;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Btn_Main_Daynamic  extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {

    /**
     * Context used for inflating cells, Glide loads, toasts, the dialog and every startActivity
     * call.
     */
    private Context                        contInst;
    /**
     * The list passed to setData, kept by reference, so whoever owns it and the adapter share the
     * same items.
     */
    private List<Obj_Dashboard>            listinfo;
    /**
     * Built from the same context in the constructor, it gives the login state, the base file URL
     * put in front of icons and media values, and the WhatsApp number.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Kept in a field so both dialog listeners can reach and dismiss it. Each call to showdialogin
     * replaces it with a new dialog.
     */
    private Dialog_Custom                       Dialog_CustomeInst;
    /**
     * The divisor in the cell height formula. Being a float, it makes that division floating
     * point, and a zero would make the height infinite before the int cast.
     */
    private float spanCount;
    private boolean                             list1   = false;
    private int orientation;

    /**
     * Only stores its arguments and builds the preferences wrapper. The item list comes later
     * through setData.
     */
    public Adapter_Btn_Main_Daynamic(Context contInst, float spanCount, int orientation) {
        this.contInst = contInst;
        this.sharedPreference= new ClsSharedPreference(contInst);
        this.spanCount=spanCount;
        this.orientation=orientation;
    }


    // Opens the screen or external app that matches the button's click action
    private void doIntent(Obj_Dashboard obj_dashboard) {

        // A Java switch on a String fails with NullPointerException when the value is null. A
        // value that matches no case falls through every case and does nothing on tap.
        String btn_click_action=obj_dashboard.getBtn_click_action();

        Intent intent;

        switch (btn_click_action){

            case "VIDEO":

                // Actions guarded like this start their screen only for a logged-in user.
                // Otherwise they show the login prompt and open nothing.
                if (sharedPreference.isLoggedIn()) {
                    // Plain string joining with no separator added, so any slash between base URL
                    // and file name must already be in one of the two parts.
                    String file_path = sharedPreference.get_file_url() + obj_dashboard.getBtn_value();
                    intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", file_path);
                    intent.putExtra("type", 1);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }
                break;

            case "IMAGE":

                if (sharedPreference.isLoggedIn()) {
                    // The picture viewer takes a list of URLs, so the single image is wrapped in a
                    // one-item list, with the count and position extras set to match.
                    ArrayList<String> img_urls =new ArrayList<>();
                    img_urls.add( sharedPreference.get_file_url() + obj_dashboard.getBtn_value());
                    intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url",img_urls);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }

                break;

            case "SOON":

                // Shows a short fixed message and starts no screen.
                Toast.makeText(contInst, "بزودی", Toast.LENGTH_SHORT).show();
                break;

            case "WEB_URL":
                String url_web;
                url_web=String.valueOf(obj_dashboard.getBtn_value());
                if (!url_web.startsWith("www.") && !url_web.startsWith("http://") && !url_web.startsWith("https://"))
                    url_web = "www." + url_web;
                if (!url_web.startsWith("http://") && !url_web.startsWith("https://"))
                    url_web = "http://" + url_web;

                // An implicit ACTION_VIEW intent, so the system picks whichever installed app
                // handles the URL.
                Intent _Intent = new Intent(Intent.ACTION_VIEW);
                _Intent.setData(Uri.parse(url_web));
                contInst.startActivity(_Intent);
                break;

            case "FORUM_LIST":
                intent = new Intent(contInst, Act_Forum.class);
                contInst.startActivity(intent);
                break;

            case "CHANNEL_SINGLE":
                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(contInst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", obj_dashboard.getBtn_value());
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }

                break;

            case "TELEGRAM":

                String user_telegram= String.valueOf(obj_dashboard.getBtn_value());

                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + user_telegram));
                // setPackage sends the link only to the Telegram app. If that app is missing,
                // startActivity throws ActivityNotFoundException and the catch opens the same link
                // with no package set, so a browser can handle it.
                telegram.setPackage("org.telegram.messenger");
                try {
                    contInst.startActivity(telegram);
                } catch (ActivityNotFoundException e) {
                    contInst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + user_telegram)));
                }
                break;

            case "ARTICLE_SINGLE":
                intent = new Intent(contInst, Act_BlogSingle.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "CATEGORY_LIST":
                intent = new Intent(contInst, Act_Category.class);
                contInst.startActivity(intent);
                break;

            case "PRODUCT_CATEGORY_SINGLE":
                intent = new Intent(contInst, Act_Category_Single.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "USER_PRODUCT_LIST":

                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(contInst, Act_MyTrains.class);
                    contInst.startActivity(intent);
                } else {

                    showdialogin(contInst);
                }
                break;

            case "INSTAGRAM":

                // The app-targeted link uses the "/_u/" path. The fallback in the catch uses the
                // plain profile path instead, for whatever app handles the web URL.
                Uri uri_ins = Uri.parse("http://instagram.com/_u/" + obj_dashboard.getBtn_value());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri_ins);

                likeIng.setPackage("com.instagram.android");

                try {
                    contInst.startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    contInst.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + obj_dashboard.getBtn_value())));
                }
                break;

            case "WEBINAR_LIST":

                // Unlike WEBINAR_CATEGORY, which opens the same activity, this case puts the value
                // under "category_uuid" and sends an empty "product_uuid".
                intent = new Intent(contInst, WebinarCategoryActivity.class);
                intent.putExtra("category_uuid",obj_dashboard.getBtn_value());
                intent.putExtra("product_uuid","");
                contInst.startActivity(intent);
                break;

            case "WEBINAR_CATEGORY":

                intent = new Intent(contInst, WebinarCategoryActivity.class);
                // Puts the value under "product_uuid" and adds no "category_uuid", which is how
                // this case differs from WEBINAR_LIST.
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "WEBINAR_SINGLE":

                intent = new Intent(contInst, WebinarSingleActivity.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "APP_GUIDE_LIST":

                intent = new Intent(contInst, Act_Learning_App.class);
                contInst.startActivity(intent);
                break;

            case "PRODUCT_COURSE_SINGLE":
                intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "DISCUSS_LIST":

                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(contInst, Act_Discuss.class);
                    intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                    contInst.startActivity(intent);
                } else {

                    showdialogin(contInst);
                }

                break;

            case "CHANNEL_LIST":

                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(contInst, Act_List_All_Channel.class);
                    contInst.startActivity(intent);
                } else {

                    showdialogin(contInst);
                }

                break;

            case "ONLINE_CHAT":

                if (sharedPreference.isLoggedIn()){
                    // The stored number goes straight onto the phone query parameter of the
                    // WhatsApp send link.
                    String url="https://api.whatsapp.com/send?phone="+sharedPreference.get_connectWithWhatsApp();

                    try {
                        // Used only to check that WhatsApp is installed. A missing package throws
                        // NameNotFoundException, so the toast runs and no intent is started. When
                        // it is installed, the link still goes out as a plain ACTION_VIEW with no
                        // package set.
                        contInst.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        contInst.startActivity(i);
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(contInst, contInst.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
                    }

                }else{
                    showdialogin(contInst);
                }

                break;

            case "USER_RESULT_LIST":

                if (sharedPreference.isLoggedIn()) {

                    // Opens the subcategory screen with the fixed type value 4 as its only extra.
                    intent = new Intent(contInst, Act_SubCategory.class).putExtra("action_category_type", 4);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }

                break;

            case "ALL_TRAINING_LIST":
                intent = new Intent(contInst, Act_List_All_Train.class);
                contInst.startActivity(intent);
                break;

            case "SUBSCRIPTION":

                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(contInst, Act_App_Subscription.class);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }

                break;

            case "PRODUCT_TRAINING_CATEGORY":

                // Opens the same list activity as ALL_TRAINING_LIST but adds the value as
                // "category_uuid". ALL_TRAINING_LIST sends no extra.
                intent = new Intent(contInst, Act_List_All_Train.class);
                intent.putExtra("category_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "PRODUCT_TRAINING_SINGLE":

                intent = new Intent(contInst, Act_Training_Single.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "SHOP_SINGLE":

                intent = new Intent(contInst, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid",obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "SHOP_LIST":

                intent = new Intent(contInst, Act_List_All_Shop.class);
                contInst.startActivity(intent);
                break;

            case "MY_DOWNLOAD":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, Act_Offline_Train.class);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }
                break;

            case "FAVOURITE_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, Act_User_Favorite.class);
                    contInst.startActivity(intent);
                } else {
                    showdialogin(contInst);
                }
                break;

            case "FREE_FILE_LIST":

                intent = new Intent(contInst, Act_FreeFileList.class);
                contInst.startActivity(intent);
                break;

            case "FORUM_SINGLE":
                intent = new Intent(contInst, Act_ForumSingle.class);
                // This screen reads its id from "message_uuid", while most single-item screens
                // here read "product_uuid".
                intent.putExtra("message_uuid", obj_dashboard.getBtn_value());
                contInst.startActivity(intent);
                break;

            case "CONTACT_US":

                intent = new Intent(contInst, Act_contact.class);
                contInst.startActivity(intent);
                break;

            case "ARTICLE_LIST":
                intent = new Intent(contInst, Act_List_All_blog.class);
                contInst.startActivity(intent);
                break;
        }
    }


    /**
     * Builds a new two-button dialog on each call. The OK listener dismisses it and then starts
     * the login activity from the given context, and the cancel listener only dismisses it.
     */
    private void showdialogin(final Context context) {

        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                context.startActivity(new Intent(contInst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        // Title, message and both button labels are set on the new dialog before show is called.
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public class DrawableGradient extends GradientDrawable {
    }

    /**
     * Returns the same list object the adapter reads, not a copy, so changes made through it show
     * on the next bind.
     */
    public List<Obj_Dashboard> getData() {
        return listinfo ;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to setData, so it depends on setData having run first.
        return listinfo.size();
    }

    /**
     * Only swaps the reference and does not call any notify method. A caller that replaces data on
     * an adapter already in use must notify the RecyclerView itself.
     */
    public void setData(List<Obj_Dashboard> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Reuses the cell's existing layout params and changes only their height, so width and
        // other settings from the item layout stay as they are.
        ViewGroup.LayoutParams params=holder.llItem.getLayoutParams();
        // Each cell is made about square by dividing the screen size evenly by spanCount and then
        // taking away an equal share of a 56dp margin. For example, a 1080 px screen,
        // spanCount 4 and a 56 px margin give 1080/4 - 56/4 = 270 - 14 = 256 px. The margin is an
        // int, but the division itself is float because spanCount is a float.
        // The result is cut to an int only at the end.
        int height= (int) ( Global.getSizeScreen(contInst)/spanCount -Global.converDpToPixel(56, contInst)/spanCount);
        params.height=height;
        // Putting the params back on the view applies the new height and asks for a fresh layout.
        holder.llItem.setLayoutParams(params);
        holder.tvTitle.setText(listinfo.get(i).getBtn_title());

        // The icon URL is the stored base URL joined to the item's icon value.
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, the
        // placeholder shows until loading ends, and dontAnimate turns off the fade when a recycled
        // cell gets a new image.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(i).getBtn_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivIcon);

        // Each bind replaces the tap listener, and it captures the position given to this bind.
        // The item is looked up in the list only when the tap happens.
        holder.llOnClick.setOnClickListener(v -> doIntent(listinfo.get(i)));
        // GONE takes the badge out of the layout, so cells without one leave no empty space for
        // it.
        holder.vBadge.setVisibility(listinfo.get(i).isBadge()?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false lets the inflated root take layout params
        // for this RecyclerView, while the RecyclerView attaches the view itself.
        View view= LayoutInflater.from(contInst).inflate(R.layout.item_btn,viewGroup,false);
        return new ViewHolder( view);
    }

    /**
     * Holds the views of one item_btn cell, found by id through ButterKnife, so binding does not
     * look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llOnClick)
        View llOnClick;
        @BindView(R.id.llItem)
        View llItem;
        @BindView(R.id.vBadge)
        View vBadge;
        @BindView(R.id.ivBg)
        ImageView ivBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills every @BindView field from itemView. It must run here, before onBindViewHolder
            // uses any of them.
            ButterKnife.bind(this,itemView);
        }
    }
}
