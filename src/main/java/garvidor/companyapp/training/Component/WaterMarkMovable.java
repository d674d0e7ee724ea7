/*
 * Draws the stored phone number as a coloured, shadowed watermark over an activity, either pinned
 * to one corner or moving between corners. The constructor reads size, colour, shadow colour,
 * interval and position from ClsSharedPreference. Only when a colour is stored does it set up the
 * paint and start a worker thread after 500 ms. That thread sets posX and posY and then either
 * calls postInvalidate so onDraw repaints, or animates the view's translation on the UI thread.
 * destroy stops the moving loop.
 */
package garvidor.companyapp.training.Component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

@SuppressLint("ViewConstructor")
public class WaterMarkMovable extends View {
	private String text;
	private Activity activity;
	private ClsSharedPreference clsSharedPreference;
	private int step = 0;
	private int paddingTop = 70;
	private int paddingBottom = 70;
	private int alpha0_255 = 128;
	private int widthText;
	private int heightText;
	/**
	 * Static, so an interval stored by one instance also becomes the default for every later
	 * instance; it starts at 15000 ms.
	 */
	private static long timeSleep = 15000;
	private float posX;
	private float posY;
	private float beforex;
	private float beforey;
	private boolean firstTurn = true;
	private final Paint paint = new Paint();
	public Thread animationThread;
	private int textColorShadow = Color.RED;
	/**
	 * Volatile so that the worker thread's loop sees the false value written by destroy.
	 */
	private volatile boolean running = true;

	public WaterMarkMovable(Activity activity) {
		super(activity);
		this.activity = activity;
		clsSharedPreference = new ClsSharedPreference(activity);
		// A stored value of zero means no interval was set, so the current value is kept.
		if (clsSharedPreference.get_wm_time() != 0) timeSleep = clsSharedPreference.get_wm_time();
		// With an empty colour, text stays null and no thread starts.
		if (!clsSharedPreference.get_wm_color().equals("")) {
			initPaint(activity);
			text = clsSharedPreference.get_phone().replace("98*", "0");
			// Measured after initPaint sets the text size, since getTextBounds depends on the
			// paint's size.
			widthText = getTextWidth(String.valueOf(text), paint);
			heightText = getTextHeight(String.valueOf(text), paint);
			// Bound to the constructing thread's looper. The corner positions read getWidth and
			// getHeight, which are 0 until the view is laid out, so they rely on layout having run
			// by the time this runs.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					Thread thread = new Thread(() -> {
						// position 1 moves the mark between the corners; 2 to 5 pin it to one corner
						switch (clsSharedPreference.get_wm_position()){
							case 1:
								while (running) {
									try {
										// The first pass draws at top-left with no translation and
										// sets step to 1, so the first move after sleeping goes to
										// bottom-left.
										if (firstTurn) {
											posX = paddingTop;
											posY = paddingTop + heightText;
											beforex = posX;
											beforey = posY;
											firstTurn = false;
											step++;
											postInvalidate();
										}

										// The interrupt from destroy wakes this sleep and is
										// caught below; the loop then ends because running is
										// already false.
										Thread.sleep(timeSleep);
										// Steps 1, 2, 3, 0 go to bottom-left, bottom-right,
										// top-right and top-left. For example, with paddingTop 70,
										// paddingBottom 70, heightText 30, widthText 300 and a
										// 1080x1920 view, step 2 translates by 1080-300-70-70=640
										// in x and 1920-70-100=1750 in y.
										if (step == 0) {
											beforex = paddingTop;
											beforey = paddingTop + heightText;

											posX = paddingTop;
											posY = paddingTop + heightText;


										} else if (step == 1) {
											beforex = posX;
											beforey = posY;

											posX = paddingTop;
											posY = getHeight() - paddingBottom;

										} else if (step == 2) {
											beforex = paddingTop;
											beforey = paddingTop + heightText;

											posX = getWidth() - widthText - paddingTop;
											posY = getHeight() - paddingBottom;

										} else if (step == 3) {
											beforex = paddingTop;
											beforey = paddingTop + heightText;

											posX = getWidth() - widthText - paddingTop;
											posY = paddingTop + heightText;

										}
										step++;
										// Wraps after step 3 so the positions repeat in a cycle of
										// four.
										if (step == 4) {
											step = 0;
										}
										// The view animation has to run on the main thread, so it
										// is posted there after 100 ms; each move lasts 1000 ms.
										final Handler getHandler = new Handler(Looper.getMainLooper());
										getHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												//Do something after 100ms
												activity.runOnUiThread(new Runnable() {
													public void run() {
														animate().translationX(posX - beforex)
																.translationY(posY - beforey)
																.setDuration(1000)
																.start();
													}
												});
											}
										}, 100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								break;
							// Fixed positions are set once and the thread then ends. The baseline
							// sits heightText below the top padding, or paddingBottom above the
							// bottom edge.
							case 2:
								posX = paddingTop;
								posY = paddingTop + heightText;
								postInvalidate();
								break;
							case 3:
								posX = getWidth() - widthText - paddingTop;
								posY = paddingTop + heightText;
								postInvalidate();
								break;
							case 4:
								posX = paddingTop;
								posY = getHeight() - paddingBottom;
								postInvalidate();
								break;
							case 5:
								posX = getWidth() - widthText - paddingTop;
								posY = getHeight() - paddingBottom;
								postInvalidate();
								break;

						}

					});
					animationThread = thread;
					animationThread.start();
				}
			}, 500);
		}
	}

	/**
	 * Clearing the flag before interrupting makes the loop exit once the interrupt wakes its
	 * sleep; the reference is cleared only if the thread was still alive.
	 */
	public void destroy() {
		running = false;
		if (animationThread != null && animationThread.isAlive()) {
			animationThread.interrupt();
			animationThread = null;
		}
	}

	/**
	 * Adds rect.bottom, the descent below the baseline, to the bounds height; for example, top -22
	 * and bottom 6 give 28+6=34.
	 */
	public int getTextHeight(String text, Paint paint) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.height() + rect.bottom;
	}
	/**
	 * Adds the left bearing to the bounds width; for example, left 2 and right 302 give 300+2=302.
	 */
	public int getTextWidth(String text, Paint paint) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.width() + rect.left;
	}
	/**
	 * An unparsable text colour leaves the paint's colour unchanged, while an unparsable shadow
	 * colour falls back to red; the stored size is in dp and is converted to pixels.
	 */
	public void initPaint(Context context) {
		try {
			paint.setColor(Color.parseColor(clsSharedPreference.get_wm_color()));
		} catch (Exception ignored) {
		}
		try {
			paint.setShadowLayer(50, 0, 0, Color.parseColor(clsSharedPreference.get_wm_background()));
		} catch (Exception e) {
			paint.setShadowLayer(50, 0, 0, textColorShadow);
		}
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, clsSharedPreference.get_wm_size(), getResources().getDisplayMetrics()));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// posX and posY give the text baseline, not its top-left corner.
		canvas.drawText(text + "", posX, posY, paint);
	}

	/**
	 * Public wrapper that lets callers on any thread request a repaint.
	 */
	public void postInvalid(){
		postInvalidate();
	}

	public void setAlpha0_255(int alpha0_255) {
		this.alpha0_255 = alpha0_255;
	}

	/**
	 * Read again each time a position is computed, so a change applies from the next step onward.
	 */
	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	/**
	 * Measures with the current paint, so it should be called after initPaint to get correct
	 * sizes; it does not trigger a repaint.
	 */
	public void setText(String s) {
		widthText = getTextWidth(String.valueOf(s), paint);
		heightText = getTextHeight(String.valueOf(s), paint);
		text = s;
	}
}
