/*
 * Shows users' comments on a webinar in one activity. It sets the title, adds a Frg_Comments into
 * R.id.rl_comments on first creation, and asks that fragment to load its list on every onStart.
 * Back simply finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UserComment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Users' comments on a webinar: hosts Frg_Comments, which reads the "product_uuid" extra of this
 * activity's intent and does the paging and likes itself; the host starts its list.
 */
public class Act_UserComments extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_comment);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_act_userComments(this);
        tv_title.setText(R.string.commentUsers);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            Frg_Comments frg_comments = new Frg_Comments();
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_comments, frg_comments).commit();
        }
    }

    /** The fragment's views exist from here on; the list is fetched again each time the screen returns. */
    @Override
    protected void onStart() {
        super.onStart();
        ((Frg_Comments) getSupportFragmentManager().findFragmentById(R.id.rl_comments)).initi_list();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
