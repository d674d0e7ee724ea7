/*
 * Shows a dialog with a title, OK and cancel buttons, a region cl_close_download and a RichText
 * message whose images can be clicked. The two constructors that take listeners inflate
 * comp_dialog_richtext, bind views with ButterKnife and attach the image-click handler. The
 * one-argument constructor does neither, so the getters and setters, which read and write the
 * bound views, depend on one of the other constructors having run. Clicking an entry whose path
 * carries the video marker starts Act_VideoPlayer with the marker stripped. Any other entry opens
 * Act_ShowPic_adpter with the whole list and the clicked position.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.R;

public class Dialog_Custom_RichText extends Dialog {
    @BindView(R.id.btn_dialog_ok)
    TextView btnOk;
    @BindView(R.id.btn_dialog_cancel)
    TextView btnCancel;
    @BindView(R.id.tvDialogc_desc)
    RichText tvMessage;
    @BindView(R.id.tvDialogc_title)
    TextView tvTitle;
    @BindView(R.id.cl_close_download)
    ConstraintLayout cl_close_download;

    /**
     * Points back at this dialog so the click lambdas can dismiss it through a field; it is
     * assigned only in the constructors that take listeners.
     */
    public Dialog dialog;

    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;

    public Dialog_Custom_RichText(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the message view's current text as plain text; the constructors pass this to
     * setRichText, so the text already in the inflated layout is rendered again with the click
     * handler attached.
     */
    public String getMessage() {
        return tvMessage.getText().toString();
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void init() {
    }

    public void setCancelText(final String btnCancel) {
        this.btnCancel.setText(btnCancel);
    }

    public void setIcon(int icon) {
    }


    /**
     * Renders s as rich text with the same image or video click behaviour as the constructors, but
     * starts activities from the context passed here.
     */
    public void setMessag(Context context, String s) {
        tvMessage.setRichText(s, (imagePaths, clickedPos) -> {
            // putStringArrayListExtra takes an ArrayList<String>, so the paths are copied into one
            // in the same order.
            ArrayList<String> imgs = new ArrayList<String>();
            for (int i = 0; i < imagePaths.size(); i++)
                imgs.add(imagePaths.get(i));

            // Entries marked with "ThisIsVideo" open in the video player instead of the picture viewer
            String adad = imagePaths.get(clickedPos);
            boolean isContain = adad.contains("ThisIsVideo");

            if (isContain) {
                Intent intent = new Intent(context, Act_VideoPlayer.class);
                // Example: an entry "clip.mp4ThisIsVideo" is sent as file_name "clip.mp4"; the
                // return below keeps the picture viewer from also starting.
                intent.putExtra("file_name", adad.replace("ThisIsVideo", ""));
                intent.putExtra("type", 1);
                context.startActivity(intent);
                return;
            }

            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            // The picture viewer gets the full list, video entries included, plus the clicked
            // index; the key names for count and position are handed to AdapterUtils.
            AdapterUtils.putListExtras(imagePaths, intent, "img_count", "img_position", clickedPos);

            intent.putStringArrayListExtra("img_url", imgs);
            context.startActivity(intent);
        });
    }

    public void setOkText(final String btnOk) {
        this.btnOk.setText(btnOk);
    }

    public void setTitle(final String title) {
        this.tvTitle.setText(title);
    }

    /**
     * Variant with the cancel region shown: OK uses clOk as given, and cancel uses clNo, or just
     * dismisses the dialog when clNo is null.
     */
    public Dialog_Custom_RichText(Context context, View.OnClickListener clOk, View.OnClickListener clNo) {
        super(context);
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_richtext);
        // Binding has to follow setContentView so the ids resolve in the inflated layout; every
        // @BindView field stays null until this runs.
        ButterKnife.bind(this);
        this.dialog = this;
        Window window = getWindow();
        // Replaces the default dialog window background with a transparent one, so only the
        // layout's own drawing shows.
        window.setBackgroundDrawableResource(R.color.transparent);


        cl_close_download.setVisibility(View.VISIBLE);

        // The text re-rendered here is whatever the layout supplied, because nothing has been set
        // yet; the lambda captures this constructor's context for starting activities.
        tvMessage.setRichText(getMessage(), (imagePaths, clickedPos) -> {
            ArrayList<String> imgs = new ArrayList<String>();
            for (int i = 0; i < imagePaths.size(); i++)
                imgs.add(imagePaths.get(i));

            String adad = imagePaths.get(clickedPos);
            boolean isContain = adad.contains("ThisIsVideo");

            if (isContain) {
                Intent intent = new Intent(context, Act_VideoPlayer.class);
                intent.putExtra("file_name", adad.replace("ThisIsVideo", ""));
                intent.putExtra("type", 1);
                context.startActivity(intent);
                return;
            }

            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            AdapterUtils.putListExtras(imagePaths, intent, "img_count", "img_position", clickedPos);

            intent.putStringArrayListExtra("img_url", imgs);
            context.startActivity(intent);
        });
        tvTitle.setText(getTitle());
        btnOk.setOnClickListener(clOk);

        if (clNo == null)
            btnCancel.setOnClickListener(view -> dialog.dismiss());
        else
            btnCancel.setOnClickListener(clNo);
    }

    /**
     * Variant with cl_close_download hidden; a null clOk makes OK simply dismiss the dialog.
     */
    public Dialog_Custom_RichText(Context context, View.OnClickListener clOk, int mood) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_richtext);
        ButterKnife.bind(this);
        this.dialog = this;
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);


        cl_close_download.setVisibility(View.GONE);

        tvMessage.setRichText(getMessage(), (imagePaths, clickedPos) -> {
            ArrayList<String> imgs = new ArrayList<String>();
            for (int i = 0; i < imagePaths.size(); i++)
                imgs.add(imagePaths.get(i));

            String adad = imagePaths.get(clickedPos);
            boolean isContain = adad.contains("ThisIsVideo");

            if (isContain) {
                Intent intent = new Intent(context, Act_VideoPlayer.class);
                intent.putExtra("file_name", adad.replace("ThisIsVideo", ""));
                intent.putExtra("type", 1);
                context.startActivity(intent);
                return;
            }

            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            AdapterUtils.putListExtras(imagePaths, intent, "img_count", "img_position", clickedPos);

            intent.putStringArrayListExtra("img_url", imgs);
            context.startActivity(intent);
        });
        if (clOk == null)
            btnOk.setOnClickListener(v -> dialog.dismiss());
        else
            btnOk.setOnClickListener(clOk);
        // Removes any drawables set around the OK text and centres it horizontally.
        btnOk.setCompoundDrawables(null, null, null, null);
        btnOk.setGravity(Gravity.CENTER_HORIZONTAL);

    }
}
