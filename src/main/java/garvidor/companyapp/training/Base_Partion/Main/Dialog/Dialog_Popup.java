/*
 * Shows a server-defined popup in a dialog-sized activity. onCreate sizes the window and binds
 * views, then initAction parses a Popup from the "popup" JSON intent extra and fills in the image,
 * description and button text. The submit button records the popup's updated_at in
 * ClsSharedPreference, hands its action type and value to LinkIntentProvider, then finishes; the
 * close icon only finishes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Popup extends AppCompatActivity {
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.cv_image)
    View cv_image;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Popup popup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_popup);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full screen width, with the height fitted to the content.
        getWindow().setLayout(width, height);
        // Touches outside the window do not close it, so only the close icon or submit ends the
        // activity.
        setFinishOnTouchOutside(false);
        contInst = Dialog_Popup.this;
        // Must follow setContentView, since binding looks up required views in the window that the
        // layout has just filled.
        ButterKnife.bind(this);
        // Applies only below API 26 (Android O); on O and later the call is skipped and the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        initAction();
    }

    private void initAction() {
        // Expects the extra to hold a Popup serialized as JSON by Gson.
        String str_row = getIntent().getExtras().getString("popup", "");
        popup = new Gson().fromJson(str_row, Popup.class);
        sharedPreference = new ClsSharedPreference(this);
        if (popup.getFile() == null) {
            cv_image.setVisibility(View.GONE);
        } else {
            cv_image.setVisibility(View.VISIBLE);

            // The URL is the stored file-url prefix joined directly to the cover path, with no
            // separator added: prefix "base/" and cover "a.png" load "base/a.png".
            Glide.with(Dialog_Popup.this).load(sharedPreference.get_file_url() + popup.getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(imgThumbnail);
        }
        txtDescription.setText(popup.getDescription());
        tv_submit.setText(popup.getButtonText());
        tv_submit.setOnClickListener(this::onSubmitClick);
    }

    private void initSubmit() {
        // Saved before the link is followed, so the value is stored even when the launched screen
        // takes over from this activity.
        sharedPreference.set_popup_Updated_at(popup.getUpdated_at());
        new LinkIntentProvider(contInst).link_intent(popup.getActionType(), popup.getActionValue());
        finish();
    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        finish();
    }

    private void onSubmitClick(View view) {
        initSubmit();
    }
}
