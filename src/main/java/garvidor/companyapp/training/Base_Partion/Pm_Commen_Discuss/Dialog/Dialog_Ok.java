/*
 * Shows a centered confirmation screen whose message depends on the integer extra type, which
 * onCreate reads once. The window is sized to full width and content height before the layout is
 * set, and a touch outside it does not close it. The return button finishes the screen. Pressing
 * back does not call finish itself; it posts five finish events on the default EventBus, one for
 * each listed screen.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Dialog_Ok extends AppCompatActivity {
    private int typeselect;
    @BindView(R.id.after)
    TextView after;

    @Override
    public  void attachBaseContext(Context base) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views inflated
        // for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        // A missing extra gives 0, which matches no branch below, so the layout's own text stays.
        // Values 1, 2 and 3 pick the question, answer and review strings.
        final int type = this.getIntent().getIntExtra("type", 0);

        typeselect=type;

        if (type==3){
            after.setText(R.string.review_ok);
        }else if (type==1){
            after.setText(R.string.question_ok);
        }else if (type==2){
            after.setText(R.string.answer_ok);
        }
        // Portrait orientation is forced only below API 26. From API 26 on, the orientation is
        // left unchanged here.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//set portrait mod
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_UploadMessage, null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_SelectType, null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_AddComment, null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Forum_Create, null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_CommentProduct,null));
            }
        });
    }

    @OnClick(R.id.tv_return)
    public void tv_return(View v){
        finish();
    }
}
