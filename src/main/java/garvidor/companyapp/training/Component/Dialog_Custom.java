/*
 * Centered dialog built from comp_dialog_custom, with title, message, OK and cancel views plus a
 * close area bound by ButterKnife. Each constructor requests a title-less window, inflates the
 * layout and binds the views, in that order, then makes the window background transparent. The
 * no-listener constructor wires no handlers. The two-listener form falls back to dismissing when
 * no cancel listener is given. The int form hides the close area and turns OK into a single
 * centered button. Setters change text and handlers afterwards.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.R;

//اين كلاس مربوط به ديالوگ هاي ساخته شده در سيستم ميباشد
public class Dialog_Custom extends Dialog {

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
    @BindView(R.id.cl_close_download)
    ConstraintLayout cl_close_download;

    /**
     * Always refers to this dialog, so dismissListener closes the instance it belongs to.
     */
    public Dialog dialog;
    public final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };


    public Dialog_Custom(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added. ButterKnife.bind in turn needs the inflated views.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        this.dialog = this;
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        cl_close_download.setVisibility(View.VISIBLE);
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

    }

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        this.dialog = this;
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        cl_close_download.setVisibility(View.VISIBLE);
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

        btnOk.setOnClickListener(okListener);
        // A null cancel listener falls back to dismissListener, so in this form the cancel button
        // is never left without a handler.
        if (cancelListener == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(cancelListener);
    }

    public Dialog_Custom(Context context, View.OnClickListener okListener, int oneBtn) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        this.dialog = this;
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        cl_close_download.setVisibility(View.GONE);
        tvMessage.setText(getMessage());


        // Strips any compound drawables the layout puts on OK and centers its text horizontally. A
        // null okListener falls back to dismissing.
        btnOk.setCompoundDrawables(null, null, null, null);
        btnOk.setGravity(Gravity.CENTER_HORIZONTAL);
        if (okListener == null)
            btnOk.setOnClickListener(dismissListener);
        else
            btnOk.setOnClickListener(okListener);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument resolves here and writes to the
     * layout's title view, since the window's own title bar is disabled.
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

    public String getTitle(){
        return tvTitle.getText().toString();
    }


    /**
     * Replaces the handlers after construction, with the same null-cancel fallback as the
     * two-listener constructor.
     */
    public void setOnClickDialog_Custom(View.OnClickListener okListener, View.OnClickListener cancelListener) {
        btnOk.setOnClickListener(okListener);
        if (cancelListener == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(cancelListener);
    }
}
