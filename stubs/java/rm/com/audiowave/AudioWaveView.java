// Stand-in for rm.com:audiowave (its R.java is in the tree), which no registry serves: draws the sound's
// amplitude as bars, the played part in the wave colour, and lets the user seek by touch (progress in percent).
package rm.com.audiowave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {

    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rest = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float chunkWidth, chunkSpacing, minChunkHeight;
    private final boolean touchable;
    private byte[] scaledData = new byte[0];
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        played.setColor(a.getColor(R.styleable.AudioWaveView_waveColor, 0xFF01728E));
        chunkWidth = a.getDimension(R.styleable.AudioWaveView_chunkWidth, 2 * dp);
        chunkSpacing = a.getDimension(R.styleable.AudioWaveView_chunkSpacing, dp);
        minChunkHeight = a.getDimension(R.styleable.AudioWaveView_minChunkHeight, 2 * dp);
        touchable = a.getBoolean(R.styleable.AudioWaveView_touchable, true);
        progress = a.getFloat(R.styleable.AudioWaveView_progress, 0f);
        a.recycle();
        rest.setColor(played.getColor());
        rest.setAlpha(90);
    }

    /**
     * There is no setRawData here, so callers must scale the data themselves; the library
     * downsamples raw data off the main thread.
     */
    public void setScaledData(byte[] data) {
        scaledData = data == null ? new byte[0] : data;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = (int) (getWidth() / (chunkWidth + chunkSpacing));
        float mid = getHeight() / 2f;
        for (int i = 0; i < bars && scaledData.length > 0; i++) {
            int amplitude = Math.abs((int) scaledData[i * scaledData.length / bars]);
            float half = Math.max(minChunkHeight, amplitude / 128f * getHeight()) / 2f;
            float left = i * (chunkWidth + chunkSpacing);
            Paint paint = (i * 100f / bars) < progress ? played : rest;
            // Bars are plain rectangles, since the library's chunkRadius attribute for rounded
            // bars is not read.
            canvas.drawRect(left, mid - half, left + chunkWidth, mid + half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) return false;
        float touched = Math.max(0f, Math.min(100f, event.getX() * 100f / Math.max(1, getWidth())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTracking(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(touched);
                if (listener != null) listener.onProgressChanged(touched, true);
                break;
            case MotionEvent.ACTION_UP:
                setProgress(touched);
                if (listener != null) {
                    listener.onProgressChanged(touched, true);
                    listener.onStopTracking(touched);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
