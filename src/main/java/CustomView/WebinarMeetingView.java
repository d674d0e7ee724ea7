/*
 * Frame layout that inflates a title, date, time and icon layout into itself, binds those views,
 * and fills them from styled attributes, with setters to replace each text later.
 */
package CustomView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class WebinarMeetingView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context context;

    public WebinarMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.item_webinar_meeting, this);
        // Binding follows the inflate so the views exist when they are looked up.
        ButterKnife.bind(this, view);

        final TypedArray a = context.obtainStyledAttributes(attrs, garvidor.companyapp.training.R.styleable.WebinarMeetingView);

        // Strings are read by index; an absent one shows as "null" through the "" + concatenation
        // below.
        String txtTitle = a.getString(4);
        String txtDate = a.getString(1);
        String txtTime = a.getString(3);
        // All three texts share one color from the attributes, black when absent.
        int color = a.getColor(0,Color.parseColor("#000000"));

        Drawable iconDrawable = a.getDrawable(2);
        a.recycle();

        tvTitle.setText("" + txtTitle);
        tvTitle.setTextColor(color);
        tvTime.setText("" + txtTime);
        tvTime.setTextColor(color);
        tvDate.setText("" + txtDate);
        tvDate.setTextColor(color);
        // Without an icon the image is made INVISIBLE, not GONE, so it still takes its space in
        // the layout.
        if(iconDrawable!=null)
            ivIcon.setImageDrawable(iconDrawable);
        else
            ivIcon.setVisibility(INVISIBLE);
    }

    /**
     * Returns the default display width in pixels; the context must be an Activity because of the
     * cast.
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

    /**
     * Unlike the constructor, the setters pass the message as is, without the "" prefix.
     */
    public void setTvDate(String message) {

        tvDate.setText(message);
    }

    public void setTvTime(String message) {

        tvTime.setText(message);
    }

    public void setTvTitle(String message) {

        tvTitle.setText(message);
    }
}
