package garvidor.companyapp.training.Base_Partion;

import android.view.View;

/**
 * One listener class serves several buttons; action picks which Act_VideoPlayer handler runs.
 */
public final class VideoPlayerClickListener implements View.OnClickListener {
  public final int action;

  public final Act_VideoPlayer player;

  public VideoPlayerClickListener(Act_VideoPlayer player, int i) {
    this.action = i;
    this.player = player;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        Act_VideoPlayer.onStopServiceConfirm(player, view);
        return;
      case 1:
        Act_VideoPlayer.onContinueAudioConfirm(player, view);
        return;
      case 2:
        Act_VideoPlayer.onNextClick(player, view);
        return;
      case 3:
        Act_VideoPlayer.onPreviewClick(player, view);
        return;
      // Any action other than 0 to 3 falls through to the speed handler, so an unknown value still
      // does something.
      default:
        Act_VideoPlayer.onSpeedClick(player, view);
        return;
    }
  }
}
