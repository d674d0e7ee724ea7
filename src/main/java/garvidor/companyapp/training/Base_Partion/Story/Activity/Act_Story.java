/*
 * Full-screen viewer that steps through image and video stories passed in the intent, starting at
 * a given index. setData is the single place that shows the story at position. Images run a
 * background PrimeThread that posts progress steps to the UI handler and moves on when the bar
 * fills. Videos stream through a local caching proxy, and progressRunnable polls the playback
 * position into the same bar. Completion, the next and prev arrows and a filled image timer all
 * change position and call setData, which finishes the activity once position passes the list.
 * Pausing (voting, settings) saves progress or the video offset, and onResume restarts from those
 * values.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.danikula.videocache.HttpProxyCacheServer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Story extends AppCompatActivity {
    private Context contInst ;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    private HttpProxyCacheServer proxy;
    public final Handler handler = new Handler();
    /**
     * Parceled Obj_Story items from the intent; every use casts elements back to Obj_Story.
     */
    public ArrayList stories;

    /**
     * Set when an image story is paused mid-timer, so onResume knows to start a fresh PrimeThread
     * from the saved progress.
     */
    public boolean imagePaused ;
    public int progress;
    /**
     * Index of the story currently shown; setData finishes the activity when it reaches
     * stories.size().
     */
    public int position = 0;
    /**
     * Number of 20 ms steps for an image story; setData replaces this default for each image.
     */
    public int maxProgress = 750;
    public String typeShow;

    /**
     * Video offset in milliseconds, captured on pause and restored with seekTo in onResume.
     */
    public int savedPosition;
    public boolean wasPlaying ;
    public PrimeThread progressThread;


    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.video_view) VideoView videoplay;
    @BindView(R.id.rl_next_show) RelativeLayout rl_next_show;
    @BindView(R.id.rl_prev_show) RelativeLayout rl_prev_show;
    @BindView(R.id.rl_video) RelativeLayout rl_video;
    @BindView(R.id.rl_clickvideo) RelativeLayout rl_clickvideo;
    @BindView(R.id.iv_image) ImageView iv_image;
    @BindView(R.id.progressbar) ProgressBar pbShow;
    @BindView(R.id.ll_load_video) LinearLayout ll_load_video;


    /**
     * Orders by descending sort value: for stories with sort 7 and 3, the one with 7 comes first.
     */
    public static int compareStories(Obj_Story s1, Obj_Story s2) {
        return Integer.compare(s2.getSort(), s1.getSort());
    }

    private void getIntentStories() {
        stories=getIntent().getParcelableArrayListExtra("stories");
        position=getIntent().getIntExtra("pos",0);
    }
    /**
     * Sleeps 20 ms to pace PrimeThread; an interrupt is only printed, and that step simply ends
     * early.
     */
    private void doFakeWork() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    // Advances the image story's progress bar one step every 20 ms on the UI thread
    public class PrimeThread extends Thread {
        /**
         * Read by the loop on the background thread and cleared from the UI thread by stopRunning.
         * A stopped thread exits after its current step and is not reused, so callers create a new
         * PrimeThread instead.
         */
        public boolean running = false;
        @Override
        public void run() {
            running = true;
            // progress is only incremented inside the posted runnable on the UI thread, so the
            // loop condition sees it change as the main thread drains the posts.
            while (running && progress <= maxProgress) {
                doFakeWork();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pbShow.setProgress(progress);
                        // When the bar is full, the next story is shown; setData stops this thread
                        // and, for an image, starts a new one with progress reset.
                        if(progress== maxProgress){
                            position++;
                            setData();
                        }

                        progress++;

                    }
                });
            }
        }
        public void stopRunning() {

            running = false;
        }

    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }






    /**
     * Only logs the extra error code under a fixed tag; codes not listed are ignored.
     */
    private void handleExtras(int code) {
        switch (code) {
            case -110:

                Log.d("erroooor","4");
                break;

            case -1004:
                Log.d("erroooor","1");

                break;
            case -1007:
                Log.d("erroooor","2");
                // falls through
            case -1010:
                Log.d("erroooor","3");

                break;

            default:
                break;
        }
    }

    /**
     * Returns true when every listed permission is granted, and also when the context or array is
     * null or the array is empty, so an empty list never triggers a request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The proxy serves remote video through a local URL and keeps up to 40 MiB of downloaded data
     * on disk.
     */
    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 40)       // 40 Mb for cache
                .build();
    }

    /**
     * Created lazily on the first video story and reused afterwards; onDestroy shuts it down.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        return (proxy == null) ? (proxy = newProxy(context)) : proxy;
    }



    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        onCreateStoryFunction();
    }

    private void onCreateStoryFunction() {
            // Binding must happen before any view field is touched below, including inside
            // setData.
            ButterKnife.bind(this);
            contInst=this;
            sharedPreference= new ClsSharedPreference(contInst);
            dbInst = new DbAdapter( contInst);
            getIntentStories();
        try {
            final String[] need_permission;
            need_permission = new String[] { Manifest.permission.WAKE_LOCK };
            // When Global.checkNotNeedPermissionStorage() is true, the array is empty,
            // hasPermissions returns true, and no request is made.
            String[] PERMISSIONS_LOCATION = Global.checkNotNeedPermissionStorage() ? new String[]{} : need_permission;
            if (!hasPermissions(this, PERMISSIONS_LOCATION)) { ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 1); }

            typeShow=getIntent().getStringExtra("type_show");
            String uuid_show;
            if(getIntent().getIntExtra("pos",0)==0){
                 uuid_show=getIntent().getStringExtra("uuid");
            }
            else{
                 uuid_show=getIntent().getStringExtra("uuid");
            }
            dbInst.open();

            if(typeShow.equals("all")) {
                Log.i("LOG","GET INTENT POSITION IS:"+position);
                Log.i("LOG","GET INTENT UUID IS:"+((Obj_Story)stories.get(position)).getUuid());
                Log.i("LOG","GET INTENT IMAGE IS:"+((Obj_Story)stories.get(position)).getImgPath());

            }

            dbInst.close();

            // Sorts every story except the last by descending sort value; the last one keeps its
            // place. With sorts [1, 5, 3], the list becomes [5, 1, 3].
            Collections.sort(stories.subList(0, stories.size()-1), (s1, s2) -> compareStories((Obj_Story) s1, (Obj_Story) s2));


            // The first setData call recomputes both arrows from position, overriding these
            // defaults.
            rl_prev_show.setVisibility(View.INVISIBLE);
            if(stories.size()==1){
                rl_next_show.setVisibility(View.INVISIBLE);
            }
            else if(stories.size()>1){
                rl_next_show.setVisibility(View.VISIBLE);
            }
            setData();
            // A finished video advances to the next story, or finishes the activity after the last
            // one.
            videoplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mediaPlayer) {
                    position++;
                    setData();
                }
            });


            videoplay.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override public boolean onError(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            handleExtras(extra);
                            break;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            handleExtras(extra);
                            break;
                    }
                    // Returning true marks the error as handled, so VideoView does not call the
                    // completion listener and the viewer stays on the failed story.
                    return true;
                }
            });



            videoplay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer mp) {


                    // The bar's range becomes the video length in milliseconds, matching the
                    // positions progressRunnable writes into it.
                    pbShow.setMax(videoplay.getDuration());
                    pbShow.postDelayed(progressRunnable, 50);
                    ll_load_video.setVisibility(View.GONE);
                    pbShow.setVisibility(View.VISIBLE);
                }
            });

            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Only clickable stories react: the timer and video are stopped and the viewer
                    // closes.
                    if(((Obj_Story)stories.get(position)).getType_clickable()!=0) {
                        if(progressThread!=null){
                            progressThread.stopRunning();
                        }
                        if (videoplay != null && videoplay.isPlaying()) {
                            savedPosition = videoplay.getCurrentPosition();
                            videoplay.pause();
                            wasPlaying = true;
                        }
                        finish();
                    }
                }
            });
            rl_clickvideo.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if(((Obj_Story)stories.get(position)).getType_clickable()!=0) {
                        // Drops any progress updates PrimeThread has posted but not yet run; the
                        // video poll is posted on the bar, not on this handler.
                        handler.removeCallbacksAndMessages(null);
                        if (videoplay != null && videoplay.isPlaying()) {
                            savedPosition = videoplay.getCurrentPosition();
                            videoplay.pause();
                            wasPlaying = true;
                        }
                        finish();
                    }
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Pauses whichever timer is active without changing position; onResume continues from the
     * saved progress or video offset.
     */
    public void ic_setting_story() {
        if(progressThread!=null){
            progressThread.stopRunning();
            imagePaused=true;
        }
        if (videoplay != null && videoplay.isPlaying()) {
            savedPosition = videoplay.getCurrentPosition();
            videoplay.pause();
            wasPlaying = true;
        }
    }
    @OnClick(R.id.rl_prev_show) public void rl_prev() {
        if(progressThread!=null){
            // Progress is reset so the earlier story starts from an empty bar.
            progress=0;
            progressThread.stopRunning();
        }
        if(videoplay.isPlaying()) {videoplay.stopPlayback();}
        // At the first story, going back closes the viewer.
        if(position>0){position--;setData();}
        else{finish();}
    }

    @OnClick(R.id.rl_point) public void rl_point() {
        // Voting needs a login; otherwise only a long toast is shown and playback continues.
        if(sharedPreference.isLoggedIn()) {
            if (progressThread != null) {
                imagePaused = true;
                progressThread.stopRunning();
            }
            if (videoplay != null && videoplay.isPlaying()) {
                savedPosition = videoplay.getCurrentPosition();
                videoplay.pause();
                wasPlaying = true;
            }
            // The vote screen opens over this activity; when it closes, onResume restarts the
            // paused timer or video.
            Intent i = new Intent(contInst, Dialog_Vote.class);
            i.putExtra("story_uuid", ((Obj_Story) stories.get(position)).getUuid());
            startActivity(i);
        }
        else {
            Toast.makeText(contInst, "برای امتیاز دهی ابتدا وارد حساب کاربری شوید", Toast.LENGTH_LONG).show();

        }
    }

    @OnClick(R.id.rl_next_show) public void rl_next() {
        if(progressThread!=null){
            progress=0;
            progressThread.stopRunning();
        }
        if(videoplay.isPlaying()) {videoplay.stopPlayback();}
        // There is no bounds check here: setData finishes the activity when position passes the
        // last story.
        position=position+1;
        setData();
    }

    public void setData() {
        try{
            // State from the previous story is reset and its timer stopped before the new story is
            // chosen.
            imagePaused=false;
            progress=0;
            pbShow.setVisibility(View.VISIBLE);
            savedPosition=0;
            wasPlaying=false;
            if(progressThread!=null){
                progressThread.stopRunning();
            }

        if (position<stories.size()) {
            // The arrows follow position: with 3 stories, position 0 hides prev and position 2
            // hides next.
            if(position+1 >= stories.size()){rl_next_show.setVisibility(View.INVISIBLE);}
            else{rl_next_show.setVisibility(View.VISIBLE);}
            if (position-1<0){rl_prev_show.setVisibility(View.INVISIBLE);}
            else{rl_prev_show.setVisibility(View.VISIBLE);}

            // type_file 0 is an image and 1 is a video; any other value only updates the arrows
            // and shows nothing more.
            if(((Obj_Story)stories.get(position)).getType_file()==0){
                sharedPreference.set_Story_watch(true);
                pbShow.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);

                // The story's time counts seconds at 50 steps per second (50 × 20 ms). A time of
                // "5" gives 250 steps, roughly five seconds. A non-numeric time throws, and the
                // catch below leaves the story unshown.
                maxProgress=Integer.valueOf(((Obj_Story)stories.get(position)).getTime())*50;

                tvTime.setText(""+((Obj_Story)stories.get(position)).getLast_hours());
                if(!((Activity) contInst).isFinishing()){
                        // The image URL is the stored file base URL followed by the story's image
                        // path; Glide shows the placeholder until it loads.
                        Glide
                            .with(contInst)
                            .load(sharedPreference.get_file_url()+((Obj_Story)stories.get(position)).getImgPath())
                            .placeholder(R.drawable.ic_placholder) .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .into(iv_image);
                }
                startProgress();
                dbInst.open();
                // Marks the story as watched in the local database; the connection is opened and
                // closed around each update.
                dbInst.UPDATE_Story(((Obj_Story)stories.get(position)).getUuid(),1);
                dbInst.SELECT_List_Story_not_watch();
                dbInst.close();

            }
            else if(((Obj_Story)stories.get(position)).getType_file()==1){
                sharedPreference.set_Story_watch(true);
                // The loading view stays up and the bar stays hidden until onPrepared fires with
                // the video's duration.
                ll_load_video.setVisibility(View.VISIBLE);
                pbShow.setVisibility(View.INVISIBLE);
                tvTime.setText(""+((Obj_Story)stories.get(position)).getLast_hours());
                rl_video.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);

                proxy = getProxy(contInst);

                // Playback goes through the caching proxy, so cached data can be reused instead of
                // downloading the file again.
                String proxyUrl = proxy.getProxyUrl(sharedPreference.get_file_url()+((Obj_Story)stories.get(position)).getLinkPath());
                videoplay.setVideoURI(Uri.parse(proxyUrl));
                videoplay.requestFocus();
                videoplay.start();

                dbInst.open();
                dbInst.UPDATE_Story(((Obj_Story)stories.get(position)).getUuid(),1);
                dbInst.SELECT_List_Story_not_watch();
                dbInst.close();

            }

        }
        else{
            finish();
        }}
        catch (Exception e){e.printStackTrace();}
    }



    @Override public final void onResume() {
        super.onResume();

        // Only resumes what a pause recorded: wasPlaying for videos and imagePaused for images. On
        // first launch both are false and nothing runs here.
        if(((Obj_Story)stories.get(position)).getType_file()==1){
            if (videoplay != null && wasPlaying) {
                // Restores the saved millisecond offset and restarts the poll, which stopped
                // re-posting while the video was paused.
                videoplay.seekTo(savedPosition);
                videoplay.start();
                pbShow.setMax(videoplay.getDuration());
                pbShow.setProgress(savedPosition);
                pbShow.postDelayed(progressRunnable, 50);
            }
        }
        else if(((Obj_Story)stories.get(position)).getType_file()==0){
            if(imagePaused){
                imagePaused=false;
                pbShow.setProgress(progress);
                pbShow.setMax(maxProgress);
                // A fresh thread continues from the kept progress, since a Java thread that has
                // finished cannot be started again.
                progressThread = new  PrimeThread();
                progressThread.start();
            }
        }
    }
    @Override public void onDestroy() {
        // Removes pending PrimeThread updates so none run setData after destruction; the proxy is
        // shut down only if a video story created it.
        handler.removeCallbacksAndMessages(null);
        if(progressThread!=null){
            progressThread.stopRunning();
        }
        if(proxy!=null){
            proxy.shutdown();
        }
        super.onDestroy();
    }

    public void startProgress() {
        // Called from setData after progress is reset, so the bar starts empty with the new
        // story's step count as its range.
        pbShow.setProgress(progress);
        pbShow.setMax(maxProgress);
        progressThread = new  PrimeThread();
        progressThread.start();
    }

    public final Runnable progressRunnable = new Runnable() { @Override public void run() {
            // Copies the playback position into the bar every 50 ms and stops re-posting as soon
            // as the video is not playing; onPrepared and onResume start it again.
            if (pbShow != null && videoplay.isPlaying()) {
                pbShow.setProgress(videoplay.getCurrentPosition());
            }
            if (videoplay.isPlaying()){
                pbShow.postDelayed(progressRunnable, 50);
            }
        }
    };
}
