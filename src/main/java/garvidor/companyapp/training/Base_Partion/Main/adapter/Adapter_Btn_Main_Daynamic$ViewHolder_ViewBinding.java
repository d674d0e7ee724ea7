/*
 * Binds the six views of a dynamic home button tile (icon, title, click area, item container,
 * badge and background image) to the holder's fields, and clears them in unbind. Lookups run in
 * the order written, and the first id that is absent or of an incompatible class makes
 * findRequiredViewAsType throw IllegalStateException, leaving the later fields unset on that
 * holder. Unbind works once: it nulls target first, then each field, and a second call throws.
 * Only view fields are assigned here; no click listeners are attached.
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
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Btn_Main_Daynamic.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; set in the constructor and reset to null by unbind,
     * which is how a repeated unbind is detected.
     */
    private Adapter_Btn_Main_Daynamic.ViewHolder target;

    /**
     * UiThread only marks that views must be touched on the main thread for lint; nothing here
     * checks it at run time.
     */
    @UiThread
    public Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding(final Adapter_Btn_Main_Daynamic.ViewHolder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // llOnClick, llItem and vBadge are requested as plain View, so any view type satisfies the
        // cast, and changing the layout tag for these ids needs no change here.
        target.llOnClick = Utils.findRequiredViewAsType(source, R.id.llOnClick, "field 'llOnClick'", View.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", View.class);
        // vBadge must be present in every layout inflated for this holder, since the lookup is
        // required rather than optional.
        target.vBadge = Utils.findRequiredViewAsType(source, R.id.vBadge, "field 'vBadge'", View.class);
        // ivBg is typed ImageView, so the background id must stay an ImageView or a subclass.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so the fields can be nulled after this.target is cleared.
        Adapter_Btn_Main_Daynamic.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared; from here on, a second unbind fails the check
        // above.
        this.target = null;
        // Dropping each view reference lets the item views be collected even while the holder
        // object itself is still reachable.
        target.ivIcon = null;
        target.tvTitle = null;
        target.llOnClick = null;
        target.llItem = null;
        target.vBadge = null;
        target.ivBg = null;
    }
}
