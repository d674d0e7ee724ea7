/*
 * Holds shared constants for a media player service, namely a notification id and the intent
 * action strings, plus a helper that loads the default album art used in its notification.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import garvidor.companyapp.training.R;

public class UtilesPlayer {

	public interface NOTIFICATION_ID {
		int FOREGROUND_SERVICE = 101;
	}

	/**
	 * All actions share one prefix and differ only in their suffix, so each suffix must stay
	 * unique for receivers to tell the intents apart.
	 */
	public interface ACTION {
		String STARTPLAYER_ACTION = "garvidor.company.training.component.action.startservicep";
		String STOPPLAYER_ACTION = "garvidor.company.training.component.action.stopservicep";
		String DOPLAY_ACTION = "garvidor.company.training.component.action.init";
		String PREV_ACTION = "garvidor.company.training.component.action.prev";
		String PLAY_ACTION = "garvidor.company.training.component.action.play";
		String PAUSE_ACTION = "garvidor.company.training.component.action.pause";
		String PAUSE_ACTION_CHANNEL = "garvidor.company.training.component.action.pause_channel";
		String NEXT_ACTION = "garvidor.company.training.component.action.next";
		String SPEED_ACTION = "garvidor.company.training.component.action.speed";
		String COUNTDOWN_TIMER = "garvidor.company.training.component.action.countdown";
		String SEEK_ACTION = "garvidor.company.training.component.action.seek";
		String COUNTDOWN_OFF = "garvidor.company.training.component.action.countdownOFF";
		String STATUS_ID_PLAY = "garvidor.company.training.component.action.statusid";
		String CHECKPLAY_ACTION = "garvidor.company.training.component.action.checkplay";
	}

	/**
	 * Decodes ic_music_noti with default options; any Error or Exception, such as running out of
	 * memory, is swallowed and null is returned, so callers must handle a null bitmap.
	 */
	public static Bitmap getDefaultAlbumArt(Context context) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_music_noti, options);
		} catch (Error ee) {
		} catch (Exception e) {
		}
		return bm;
	}
}
