/*
 * Dispatches clicks for the video player. The action code fixed at construction picks one of the
 * player's handlers, and any code outside 0 to 3 runs the speed handler.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;

public final class VideoPlayerClickListener implements View.OnClickListener {
  public final int action;

  public final Act_VideoPlayer player;

  public VideoPlayerClickListener(Act_VideoPlayer player, int action) {
    this.action = action;
    this.player = player;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        player.stopServiceAndInit(view);
        return;
      case 1:
        player.dismissAndFinish(view);
        return;
      case 2:
        player.handleNextClick(view);
        return;
      case 3:
        player.handlePreviewClick(view);
        return;
      default:
        player.handleSpeedClick(view);
        return;
    }
  }
}
