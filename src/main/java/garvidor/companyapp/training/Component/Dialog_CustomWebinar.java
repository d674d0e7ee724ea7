/*
 * Bottom-anchored, full-width dialog built from comp_dialog_custom_webinar, with title, message,
 * OK and cancel views plus a close area bound by ButterKnife. Each constructor requests a
 * title-less window and then inflates and binds the layout. It then stretches the window to full
 * width with wrap-content height, clears its background, attaches the DialogAnimation style and
 * pins the window to the bottom edge. The overloads differ only in their listeners and in whether
 * the close area is shown. Setters update text and handlers after construction.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.R;

//اين كلاس مربوط به ديالوگ هاي ساخته شده در سيستم ميباشد
public class Dialog_CustomWebinar extends Dialog {

    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;

    @BindView(R.id.btn_dialog_ok)
    TextView btnOk;
    @BindView(R.id.btn_dialog_cancel)
    TextView btnCancel;
    @BindView(R.id.tvDialogc_desc)
    TextView tvMessage;
    @BindView(R.id.tvDialogc_title)
    TextView tvTitle;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;

    /**
     * Set to this in every constructor so that dismissListener can close the dialog from inside
     * the anonymous class.
     */
    public Dialog dialog;
    public final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };


    public Dialog_CustomWebinar(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom_webinar);
        ButterKnife.bind(this);
        this.dialog = this;
        // Runs after setContentView so the size applies to the inflated window. MATCH_PARENT gives
        // full screen width, and WRAP_CONTENT keeps the height to the layout's content.
        this.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Edited directly on the window's LayoutParams object. DialogAnimation supplies the window
        // animations, and BOTTOM places the dialog at the lower edge.
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        rlClose.setVisibility(View.VISIBLE);
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

    }

    public Dialog_CustomWebinar(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom_webinar);
        ButterKnife.bind(this);
        this.dialog = this;
        this.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        rlClose.setVisibility(View.VISIBLE);
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

        btnOk.setOnClickListener(okListener);
        if (cancelListener == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(cancelListener);
    }
    /**
     * One-action form. The close area is hidden and only OK gets a listener, so cancel has no
     * handler until setlisntener is called. okListener is set exactly as given, null included.
     */
    public Dialog_CustomWebinar(Context context, View.OnClickListener okListener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom_webinar);
        ButterKnife.bind(this);
        this.dialog = this;
        this.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        rlClose.setVisibility(View.GONE);
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());


        btnOk.setOnClickListener(okListener);
    }

    /**
     * Writes to the layout's title view. A String argument picks this overload over
     * Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        tvTitle.setText(title);

    }

    public void init() {


    }

    public void setIcon(int icon) {


    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setMessag(String text) {
        tvMessage.setText(text);
    }

    public String getMessage() {
        return tvMessage.getText().toString();
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }


    /**
     * A null cancelListener falls back to dismissListener, matching the two-listener constructor.
     * okListener is set exactly as given.
     */
    public void setlisntener(View.OnClickListener okListener, View.OnClickListener cancelListener) {
        btnOk.setOnClickListener(okListener);
        if (cancelListener == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(cancelListener);
    }
}
