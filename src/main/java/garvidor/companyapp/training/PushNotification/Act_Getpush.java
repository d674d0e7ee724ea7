/*
 * Acts as a short-lived hop between a tapped push notification and the screen it points to.
 * onCreate reads the extras that the notification intent carries. Only when app_name equals the
 * literal "maher" does it report the click through onClickPushToServer and then route by action
 * type in show_push. show_push either opens an outside app or web page for link-type actions, or
 * opens an in-app screen with link passed as a uuid extra, sending logged-out users to Splash for
 * screens that need a login.
 */
package garvidor.companyapp.training.PushNotification;

import garvidor.companyapp.training.BuildConfig;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.webinar.category.WebinarCategoryActivity;
import garvidor.companyapp.training.Base_Partion.webinar.list.WebinarActivity;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {
    /**
     * Set in onCreate before show_push or onClickPushToServer runs; both methods read these
     * fields, so calling either one earlier would hit null.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * link is the link or uuid from the push. Every branch ends in the finish() below, so this
     * activity never stays on the back stack. A null actionType is handled like an unknown type, and
     * link is dereferenced only by the telegram, instagram and linksite branches.
     */
    private void show_push(String actionType, String link) {
        Intent intent;
        URL url;
        // Switching on a null String throws NullPointerException, so null is mapped to the empty
        // string, which matches no case and reaches default.
        switch (actionType == null ? "" : actionType) {
            case "telegram":
                if (!link.contains("https://"))
                    link = "http://telegram.me/" + link;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is not installed, which leads to the
                // plain web profile in the catch below.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)));
                }
                break;
            case "linksite":
                if (!(link.contains("http://") || link.contains("https://")))
                    link = "http://" + link;
                url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    // the URL is not in a valid form
                    Log.v("myApp", "bad url entered");
                }
                // When new URL rejects the string, url stays null and nothing is opened; only a
                // log line records it before the activity finishes.
                if (url != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
                break;
            case "message":
                // The message screen needs a login; without one the user lands on Splash instead.
                if (sharedPreference.isLoggedIn())
                    startActivity(new Intent(contInst, Act_Message.class));
                else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "comment":
                // A comment push opens the training screen with the same extra as the training
                // case below.
                intent = new Intent(contInst, Act_Training_Single.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", link);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", link);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "category":
                intent = new Intent(contInst, Act_Category_Single.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "forum":
                intent = new Intent(contInst, Act_ForumSingle.class);
                intent.putExtra("message_uuid", link);
                startActivity(intent);
                break;
            case "discuss":
                intent = new Intent(contInst, Act_DiscussSingle.class);
                intent.putExtra("message_uuid", link);
                startActivity(intent);
                break;
            case "training":
                intent = new Intent(contInst, Act_Training_Single.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "shopproduct":
                intent = new Intent(contInst, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "singlechannel":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", link);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "webinar_list":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, WebinarActivity.class);
                    // The list screen gets an empty product_uuid together with the category uuid
                    // taken from link.
                    intent.putExtra("product_uuid", "");
                    intent.putExtra("category_uuid", link);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "webinar_category":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, WebinarCategoryActivity.class);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            case "webinar_single":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(contInst, WebinarSingleActivity.class);
                    intent.putExtra("product_uuid", link);
                    startActivity(intent);
                } else
                    startActivity(new Intent(contInst, Splash.class));
                break;
            // Unlike singlechannel, this spelling opens the channel without a login check;
            // webinarSingle differs from webinar_single in the same way.
            case "channelSingle":
                intent = new Intent(contInst, Act_ChannelSingle.class);
                intent.putExtra("uuid", link);
                startActivity(intent);
                break;
            case "webinarSingle":
                intent = new Intent(contInst, WebinarSingleActivity.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "course":
                intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "blogSingle":
                intent = new Intent(contInst, Act_BlogSingle.class);
                intent.putExtra("product_uuid", link);
                startActivity(intent);
                break;
            case "openapp":
                startActivity(new Intent(contInst, Splash.class));
                break;
            case "close":
                // Closes without opening any screen.
                finish();
                break;
            // Unknown action types, including null, restart the app through Splash, as openapp
            // does.
            default:
                startActivity(new Intent(contInst, Splash.class));
        }
        finish();
    }

    /**
     * Reports that push id_push_ser was tapped; the id is -1 when the intent carried no id_push.
     * The request is enqueued, so it runs in the background and can complete after this activity
     * has finished. Its outcome is only logged, with no retry.
     */
    public void onClickPushToServer(int id_push_ser) {
        // Fixed at 0 for every click report.
        int type = 0;
        Call<Ser_Submit> call = ApiClient.getClient(contInst, sharedPreference.getApiUrl()).create(RetrofitApiInterface.class).clickOnPush(sharedPreference.get_api_token(), sharedPreference.get_uuid(), id_push_ser, Global.getDeviceId(contInst), type, BuildConfig.VERSION_CODE);
        call.enqueue(new Callback<Ser_Submit>() {
            @Override
            public void onFailure(Call<Ser_Submit> call, Throwable t) {
                Log.i("onClickPushToServer", "onFailure click-on-push-notification");
            }

            @Override
            public void onResponse(Call<Ser_Submit> call, Response<Ser_Submit> response) {
                // Retrofit leaves body() null for non-success HTTP codes, so those are logged as
                // onFailure2 rather than as a success.
                if (response != null && response.body() != null) {
                    Log.i("onClickPushToServer", "onResponse click-on-push-notification");
                } else {
                    Log.i("onClickPushToServer", "onFailure2 click-on-push-notification");
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        // Without extras, or with any other app_name, neither the report nor the routing runs, and
        // the activity stays open on activity_getpush.
        if (getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            String str = bundle.getString("app_name");
            if ("maher".equals(str)) {
                final String str_action_type = bundle.getString("action_type");
                final String str_link = bundle.getString("link");
                // Defaults to -1 when the extra is absent.
                int id_push_ser = bundle.getInt("id_push", -1);
                // The report is queued before show_push, because show_push always ends by
                // finishing the activity.
                onClickPushToServer(id_push_ser);
                show_push(str_action_type, str_link);
            }
        }
    }
}
