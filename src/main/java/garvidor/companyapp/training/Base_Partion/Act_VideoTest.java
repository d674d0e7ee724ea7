/*
 * Plays one fixed remote video in a media3 PlayerView, and keeps an ExoPlayer only between onStart
 * and onStop. Each onStart builds a new player, attaches it to the view, queues and prepares the
 * item so it starts on its own, and hooks controller visibility changes to slide a bottom control
 * bar in or out. Each onStop releases the player and nulls the field.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import garvidor.companyapp.training.R;

public class Act_VideoTest extends AppCompatActivity {
        private PlayerView playerView;
        private ExoPlayer player;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.act_video_test);


                // Only the view is found here. The player it shows is built in onStart, because
                // onStop destroys it each time the screen leaves view.
                playerView = findViewById(R.id.player_view);

        }

        @Override
        protected void onStart() {
                super.onStart();
                initializePlayer();
        }

        @Override
        protected void onStop() {
                super.onStop();
                releasePlayer();
        }

        private void initializePlayer() {
                player = new ExoPlayer.Builder(this).build();
                playerView.setPlayer(player);
                // This finds the same view as playerView again, and the visibility listener below
                // is set on it.
                final PlayerView exoplayerPlayer = findViewById(R.id.player_view);

                MediaItem mediaItem = MediaItem.fromUri("https://storage.googleapis.com/exoplayer-test-media-0/BigBuckBunny_320x180.mp4");
                player.addMediaItem(mediaItem);
                // prepare starts loading the queued item; with play-when-ready set, playback
                // begins once enough is buffered.
                player.prepare();
                player.setPlayWhenReady(true);

                exoplayerPlayer.setControllerVisibilityListener(
                    new PlayerView.ControllerVisibilityListener() {
                                @Override
                                public void onVisibilityChanged(int visibility) {
                                        updateControllerVisibility(visibility);
                                }
                        }
                );
        }

        // این متد برای نمایش/مخفی کردن کنترل‌ها با انیمیشن است
        private void updateControllerVisibility(int visibility) {
                final View bottomControls = findViewById(R.id.exo_bottom_controls);
                // To hide the bar, it slides down by its own height: a 120-pixel bar moves to
                // translationY 120 over 300 ms. To show it, the bar slides back to 0.
                if (visibility == View.VISIBLE) {
                        // نمایش کنترل‌ها با انیمیشن
                        bottomControls.animate().translationY(0).setDuration(300).start();
                } else {
                        // مخفی کردن کنترل‌ها با انیمیشن
                        bottomControls.animate().translationY(bottomControls.getHeight()).setDuration(300).start();
                }
        }

        private void releasePlayer() {
                // The null check makes a second call, or a call before onStart, do nothing.
                if (player != null) {
                        player.release();
                        player = null;
                }
        }
}
