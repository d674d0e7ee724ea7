/*
 * Offers a bottom-anchored choice of text, voice, image or video content and opens the matching
 * editor. It reads context identifiers from its launching intent, can hide the image choice and
 * change the title, and on a tap starts either the upload-message screen or the forum-create
 * screen with the same identifiers plus the chosen type. The dialog stays open after starting that
 * screen and closes only when a finish_Act_SelectType event arrives.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Dialog_SelectType extends BaseActivity {

    private Context contInst;

    /**
     * Copied from the launching intent in onCreate and forwarded unchanged by intent(); any
     * missing extra stays null.
     */
    private String
            file_uuid,
            message_text,
            category_uuid,
            category_title,
            product_uuid,
            messageTitle_uuid,
            message_uuid;
    /**
     * Defaults to 0 when the launcher omits it; a value of 1 switches the title to the comment
     * prompt.
     */
    private int
            type_product;
    @BindView(R.id.vImage)
    View vImage;
    @BindView(R.id.tvTypeImage)
    View tvTypeImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_type);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Bottom gravity with full width places the window as a sheet along the screen's bottom
        // edge.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;

        product_uuid = getIntent().getStringExtra("product_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        message_uuid = getIntent().getStringExtra("message_uuid");
        type_product = getIntent().getIntExtra("type_product", 0);
        file_uuid = getIntent().getStringExtra("file_uuid");
        message_text = getIntent().getStringExtra("message_text");
        category_uuid = getIntent().getStringExtra("category_uuid");
        category_title = getIntent().getStringExtra("category_title");

        // Launchers pass delete_image as 1 to drop the image option, which hides both the
        // tvTypeImage label and vImage.
        if (getIntent().getIntExtra("delete_image", 0) == 1) {
            tvTypeImage.setVisibility(View.GONE);
            vImage.setVisibility(View.GONE);
        }

        if (type_product == 1) {
            tvTitle.setText(getResources().getText(R.string.please_select_type_comment));
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_SelectType)) {
                // The isFinishing check skips a second finish when the activity is already
                // closing.
                if (!isFinishing()) {
                    finish();

                }
            }
        }

    }

    /**
     * Chooses the target screen from the "class" extra, which the launcher must supply: "upload"
     * opens Act_UploadMessage and any other value opens Act_Forum_Create. For example, tapping
     * voice with class "upload" starts Act_UploadMessage with type "voice" and the eight stored
     * values.
     */
    public void intent(String type) {
        Intent intents;
        if (getIntent().getStringExtra("class").equals("upload")) {
            intents = new Intent(contInst, Act_UploadMessage.class);

        } else {
            intents = new Intent(contInst, Act_Forum_Create.class);

        }
        intents.putExtra("type", type);
        intents.putExtra("product_uuid", product_uuid);
        intents.putExtra("messageTitle_uuid", messageTitle_uuid);
        intents.putExtra("message_uuid", message_uuid);
        intents.putExtra("type_product", type_product);
        intents.putExtra("category_uuid", category_uuid);
        intents.putExtra("category_title", category_title);
        intents.putExtra("file_uuid", file_uuid);
        intents.putExtra("message_text", message_text);
        startActivity(intents);
    }

    /**
     * Each option handler differs only in the type string it passes to intent().
     */
    @OnClick(R.id.tvTypeText)
    public void tvTypeText() {
        intent("text");
    }

    @OnClick(R.id.tvTypeVoice)
    public void tvTypeVoice() {
        intent("voice");
    }

    @OnClick(R.id.tvTypeImage)
    public void tvTypeImage() {
        intent("image");
    }

    @OnClick(R.id.tvTypeVideo)
    public void tvTypeVideo() {
        intent("video");
    }

}
