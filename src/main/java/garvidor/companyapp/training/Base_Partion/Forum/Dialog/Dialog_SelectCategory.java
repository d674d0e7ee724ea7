/*
 * Shows a category picker as a full-width window pinned to the bottom of the screen and returns
 * the picked category to the caller. onCreate sizes the window, binds views, receives apiInterface
 * by injection, and hands the list to ProviderCategoryDrawer, whose selection callback calls
 * setResultAndFinish. A pick ends with result code 1 and the extras "uuid" and "title"; the close
 * control finishes with no result set.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.ProviderCategoryDrawer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Dialog_SelectCategory extends AppCompatActivity {
    private Context contInst;
    @BindView(R.id.rv_category)
    RecyclerView rv_list_category;
    private ClsSharedPreference sharedPreference ;
    /**
     * Filled in by the injection call in onCreate, which must run before the provider is built or
     * the provider would receive null.
     */
    public RetrofitApiInterface apiInterface;

    private void setResultAndFinish(String uuid, String title) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("uuid", uuid);
        returnIntent.putExtra("title", title);
        // Code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so callers check for 1.
        setResult(1, returnIntent);
        finish();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.rl_close})
    public void iv_close(){
        // Ends without setResult, so the caller sees the default RESULT_CANCELED.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity= Gravity.BOTTOM;
        // A tap outside the window does not close it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_select_category);
        // Must follow setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        Global global = ((Global) getApplication());
        global.getGitHubComponent().inject_dialog_select_category(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ProviderCategoryDrawer categoryProvider = new ProviderCategoryDrawer(contInst,apiInterface,"\u2192",1,null,rv_list_category,new TextView(contInst),(uuid,title)->setResultAndFinish(uuid,title));
        categoryProvider.initi();
    }

}
