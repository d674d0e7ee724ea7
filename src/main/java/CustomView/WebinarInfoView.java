/*
 * Frame layout that inflates a title, text and icon layout into itself, binds those views, and
 * fills them from styled attributes; setTvText replaces the text later.
 */
package CustomView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.R;

public class WebinarInfoView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context context;

    public WebinarInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.item_webinar_info, this);

        // Binding must follow the inflate, since it looks the views up in the inflated hierarchy.
        ButterKnife.bind(this, view);

        final TypedArray a = context.obtainStyledAttributes(attrs, garvidor.companyapp.training.R.styleable.WebinarInfoView);

        // Attributes are read by index. A missing string becomes the text "null" through the "" +
        // concatenation below, and a missing icon leaves the image empty.
        String txtTitle = a.getString(2);
        String txtText = a.getString(1);
        Drawable iconDrawable = a.getDrawable(0);
        a.recycle();

        tvTitle.setText("" + txtTitle);
        tvText.setText("" + txtText);
        ivIcon.setImageDrawable(iconDrawable);
    }

    /**
     * Width of the default display in pixels; the context must be an Activity, since it is cast to
     * reach the window manager.
     */
    public static int getSizeScreen(Context context) {
        // Get device width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        return screenWidth;
    }

    @Override
    public void onClick(View v) {

    }

    public void setTvText(String message) {
        tvText.setText("" + message);
    }
}
