/*
 * Turns a link key and an identifier into navigation. link_intent maps each known key to a screen
 * of this app, to an external app such as Telegram or Instagram, or to a browser, and starts it
 * through the stored Context. Most keys build one explicit Intent that carries the identifier as
 * an extra, and a single startActivity at the end launches it. The external-app, website and
 * webinar keys start their own Intent and leave the shared one null. For a few keys the login
 * state or the configs loaded through Splash choose between screens, and every exception inside
 * the call is caught and printed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.webinar.category.WebinarCategoryActivity;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;

public class LinkIntentProvider {

    /**
     * Builds every explicit Intent, performs every launch, and is passed to the config lookup.
     */
    private Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Reloaded from Splash.GetConfigs at the start of each link_intent call. Only the entry at
     * index 11 is read, by the comment and training keys.
     */
    private List<Obj_Configs> configs;

    /**
     * The preference helper is created here so the message key can check the login state.
     */
    public LinkIntentProvider(Context context){
        sharedPreference = new ClsSharedPreference(context);
        this.context = context;
    }

    /**
     * The key is matched case-sensitively against the case labels, so an unknown key leaves intent
     * null and launches nothing. Depending on the key, tagUuId becomes an extra, becomes part of a
     * web address, or is ignored (message). Nothing is returned and no exception leaves the
     * method.
     */
    public void link_intent(String key, String tagUuId) {
        try {
            configs = Splash.GetConfigs(context);
            // Stays null for keys that start their own Intent, so the shared launch at the end is
            // skipped for them and nothing starts twice.
            Intent intent = null;
            switch (key) {
                case "telegram":
                    Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                    telegramIntent.setData(Uri.parse("http://telegram.me/" + tagUuId));
                    // Pinning the package sends the link to the Telegram app. If that app is not
                    // installed, startActivity throws ActivityNotFoundException, and the catch
                    // retries the same address without a package so any handler can open it.
                    telegramIntent.setPackage("org.telegram.messenger");
                    try {
                        context.startActivity(telegramIntent);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + tagUuId)));
                    }
                    break;
                case "category":
                    intent = new Intent(context, Act_Category_Single.class);
                    intent.putExtra("product_uuid", tagUuId);
                    break;
                // Builds the same Intent as shop_list: the shop list screen with category_uuid.
                case "category_shop_list":
                    intent = new Intent(context, Act_List_All_Shop.class);
                    intent.putExtra("category_uuid", tagUuId);
                    break;
                case "shop_list":
                    intent = new Intent(context, Act_List_All_Shop.class);
                    intent.putExtra("category_uuid", tagUuId);
                    break;
                // The forum, result and channel category keys all open Act_SubCategory with
                // category_uuid and differ only in action_category_type: 1 here, 4 for results and
                // 3 for channels.
                case "category_forum_list":
                    intent = new Intent(context, Act_SubCategory.class);
                    intent.putExtra("category_uuid", tagUuId);
                    intent.putExtra("action_category_type", 1);
                    break;
                case "category_result_list":
                    intent = new Intent(context, Act_SubCategory.class);
                    intent.putExtra("category_uuid", tagUuId);
                    intent.putExtra("action_category_type", 4);
                    break;
                case "instagram":
                    // The app link uses the _u/ path, while the fallback opens the plain profile
                    // address. For example, tag abc gives instagram.com/_u/abc for the app and
                    // instagram.com/abc in a browser.
                    Uri uri = Uri.parse("http://instagram.com/_u/" + tagUuId);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        context.startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + tagUuId)));
                    }
                    break;
                case "course":
                    intent = new Intent(context, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", tagUuId);
                    break;
                case "shopproduct":
                    intent = new Intent(context, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", tagUuId);
                    break;
                case "forum_list":
                    intent = new Intent(context, Act_Forum.class);
                    intent.putExtra("category_uuid", tagUuId);
                    break;
                case "commentshopproduct":
                    intent = new Intent(context, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", tagUuId);
                    break;
                case "order":
                    intent = new Intent(context, Act_OrderList.class);
                    intent.putExtra("product_uuid", tagUuId);
                    break;
                case "comment":
                    // The config at index 11 must exist; with fewer than twelve configs, get
                    // throws IndexOutOfBoundsException and the outer catch ends the call. Type 12
                    // with status 1 selects the percent screen, and anything else selects the
                    // plain training screen. Both receive type_load 1, which the training key does
                    // not set.
                    if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1){

                        intent = new Intent(context, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", tagUuId);
                        intent.putExtra("type_load", 1);
                    }else {

                        intent = new Intent(context, Act_Training_Single.class);
                        intent.putExtra("product_uuid", tagUuId);
                        intent.putExtra("type_load", 1);
                    }

                    break;
                case "result_list":
                    intent = new Intent(context, Act_UsersResults.class);
                    intent.putExtra("category_uuid", tagUuId);
                    break;
                case "linksite":
                    if (!tagUuId.startsWith("http://") && !tagUuId.startsWith("https://")) {
                        tagUuId = "http://" + tagUuId;
                    }
                    // If URL parsing fails, url stays null and url.toString() throws
                    // NullPointerException. The outer catch then ends the call without opening
                    // anything.
                    URL url = null;
                    try {
                        url = new URL(tagUuId);
                    } catch (MalformedURLException e) {
                    }
                    Intent linksite = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    context.startActivity(linksite);
                    break;
                case "forum":
                    intent = new Intent(context, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", tagUuId);
                    break;
                case "channel_list":
                    intent = new Intent(context, Act_List_All_Channel.class);
                    intent.putExtra("category_uuid", tagUuId);
                    break;
                case "category_channel_list":
                    intent = new Intent(context, Act_SubCategory.class);
                    intent.putExtra("category_uuid", tagUuId);
                    intent.putExtra("action_category_type", 3);
                    break;
                case "singlechannel":
                    intent = new Intent(context, Act_ChannelSingle.class);
                    // Each destination receives the id under its own extra name: uuid here,
                    // messageTitle_uuid for channel comments, and message_uuid for forum and
                    // discuss.
                    intent.putExtra("uuid", tagUuId);
                    break;
                case "commentchannelpost":
                    intent = new Intent(context, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", tagUuId);
                    break;
                case "training":
                    // Every pass tests the same index-11 config, so the loop ends with the same
                    // choice a single check would make. With an empty config list the body never
                    // runs, intent stays null and nothing starts.
                    for (int i = 0; i < configs.size(); i++) {
                        if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1){

                            intent = new Intent(context, Act_Training_Single_Percent.class);
                            intent.putExtra("product_uuid", tagUuId);
                        }else {

                            intent = new Intent(context, Act_Training_Single.class);
                            intent.putExtra("product_uuid", tagUuId);
                        }
                    }
                    break;
                case "message":
                    // tagUuId is not used here; a user who is not logged in is sent to Act_Login
                    // instead of the message screen.
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(context, Act_Message.class);
                    else
                        intent = new Intent(context, Act_Login.class);
                    break;
                case "webinarList":
                    // The webinar keys start their own Intent and leave intent null. webinarList
                    // passes the id as category_uuid, while webinarCategory passes it as
                    // product_uuid to the same activity.
                    Intent intentwebinar = new Intent(context, WebinarCategoryActivity.class);
                    intentwebinar.putExtra("category_uuid", tagUuId);
                    intentwebinar.putExtra("product_uuid", "");
                    context.startActivity(intentwebinar);
                    break;
                case "webinarSingle":
                    Intent intentwebinarc = new Intent(context, WebinarSingleActivity.class);
                    intentwebinarc.putExtra("product_uuid", tagUuId);
                    context.startActivity(intentwebinarc);
                    break;
                case "webinarCategory":
                    Intent intentwebinarca = new Intent(context, WebinarCategoryActivity.class);
                    intentwebinarca.putExtra("product_uuid", tagUuId);
                    context.startActivity(intentwebinarca);
                    break;
                case "discuss":
                    intent = new Intent(context, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", tagUuId);
                    break;
            }
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception exception) {
            // Catches anything thrown by the switch or by startActivity, including a null key
            // reaching the switch. The caller never sees a failure; only the stack trace is
            // printed.
            exception.printStackTrace();
        }
    }


}
