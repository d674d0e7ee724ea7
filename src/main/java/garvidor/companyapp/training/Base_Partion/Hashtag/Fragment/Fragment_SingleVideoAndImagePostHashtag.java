/*
 * Shows one hashtag post held in an Obj_Message: a title, a rich-text description, a cover image
 * loaded with Glide, and a horizontal row of tag chips. The caller hands the message over through
 * setMessage before the view is built, and onCreateView then branches on the file type. Type 0
 * treats the post as a picture: play and download are hidden, and tapping the cover opens the
 * picture viewer. Any other type shows the file size and shows either play or download, depending
 * on whether a local file matches the reported size. Playing first checks PlayerService and may
 * ask through a confirm dialog, whose handler reads the media type saved in mediaType.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Fragment_SingleVideoAndImagePostHashtag  extends Fragment {

    @BindView(R.id.tv_play)
    CustomTextView tvPlay;
    @BindView(R.id.tv_download)
    CustomTextView tvDownload;
    @BindView(R.id.tv_fileSize)
    CustomTextView tvFileSize;
    @BindView(R.id.tv_Content)
    RichText tvContent;
    @BindView(R.id.tv_post_title)
    CustomTextView tvPostTitle;

    private Global.RtlGridLayoutManager layoutManager;
    private Obj_Message message;
    @BindView(R.id.guideline9)
    Guideline guideline9;

    @BindView(R.id.guideline10)
    Guideline guideline10;
    @BindView(R.id.cv_cover_video)
    CardView cvCoverVideo;
    @BindView(R.id.iv_cover_video)
    ImageView ivCoverVideo;

    @BindView(R.id.rv_hashtag)
    RecyclerView rvHashtag;

    /**
     * Set from getActivity only after a message is known to exist, and used as the launching
     * context for intents from rich-text taps.
     */
    private FragmentActivity contInst;
    /**
     * Created in onCreateView after the message check; it supplies the base file URL and stores
     * the link name and path before play or download.
     */
    public  ClsSharedPreference sharedPreference;


    private Adapter_Carets adapter_carets;

    /**
     * Rebuilt from the message tags on every call to setUpRecyclerHashtag.
     */
    private List<Obj_Carets> carets;
    /**
     * Written by dialog_stopservice and read later inside its confirm handler to choose which
     * screen to open.
     */
    public String mediaType;

    /**
     * Kept as a field so both button handlers can dismiss the dialog they belong to.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Shows a confirm dialog, and on OK pauses PlayerService and then opens a player chosen by
     * type. "voice" opens Dialog_Play_Voice and ignores filelink, "video_online" prefixes filelink
     * with the base file URL and uses type 1, and "video" passes filelink unchanged with type 2.
     * In this class only "video" is passed. Cancel just dismisses.
     */
    private void dialog_stopservice(String type,String filelink) {
        mediaType=type;
        Dialog_CustomeInst = new Dialog_Custom(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_SingleVideoAndImagePostHashtag.this.Dialog_CustomeInst.dismiss();

                // The service is checked again when OK is pressed, so the pause action is sent
                // only if the service is still running at that moment.
                if (Fragment_SingleVideoAndImagePostHashtag.this.isMyServiceRunning(PlayerService.class)) {
                    Intent intent_stop = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), PlayerService.class);
                    intent_stop.setAction("garvidor.company.training.component.action.pause_channel");
                    Fragment_SingleVideoAndImagePostHashtag.this.getContext().startService(intent_stop);
                }

                // A type other than these three stops after the pause step and opens nothing.
                if (Fragment_SingleVideoAndImagePostHashtag.this.mediaType.equals("voice")) {
                    Intent dialog_player = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), Dialog_Play_Voice.class);
                    dialog_player.putExtra("type_voice", "chat");
                    Fragment_SingleVideoAndImagePostHashtag.this.getContext().startActivity(dialog_player);
                } else if (Fragment_SingleVideoAndImagePostHashtag.this.mediaType.equals("video_online")) {
                    Intent dialog_player = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), Act_VideoPlayer.class);
                    dialog_player.putExtra("file_name", sharedPreference.get_file_url()+filelink);
                    dialog_player.putExtra("type", 1);
                    Fragment_SingleVideoAndImagePostHashtag.this.getContext().startActivity(dialog_player);
                } else if (Fragment_SingleVideoAndImagePostHashtag.this.mediaType.equals("video")) {
                    Intent intent = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), Act_VideoPlayer.class);
                    intent.putExtra("file_name", filelink);
                    intent.putExtra("type", 2);
                    Fragment_SingleVideoAndImagePostHashtag.this.getContext().startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_SingleVideoAndImagePostHashtag.this.Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans every running service that ActivityManager reports, with the limit set to
     * Integer.MAX_VALUE so the list is not cut short. It compares fully qualified class names and
     * returns true at the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) this.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    /**
     * The arguments bundle is empty. setMessage must be called before the view is created;
     * otherwise onCreateView leaves the content empty.
     */
    public static Fragment_SingleVideoAndImagePostHashtag newInstance() {

        Bundle args = new Bundle();

        Fragment_SingleVideoAndImagePostHashtag fragment = new Fragment_SingleVideoAndImagePostHashtag();
        fragment.setArguments(args);
        return fragment;
    }

    public Obj_Message getMessage() {
        return message;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootview = inflater.inflate(R.layout.single_video_picture_post_hashtag, container,false);
        // Binding has to come before the early return so the bound views exist even when no
        // message is set.
        ButterKnife.bind(this, rootview);
        // Without a message the bare layout is returned. No listeners, recycler or preferences are
        // set up, so contInst and sharedPreference stay null.
        if (getMessage() == null) return rootview;
        contInst=getActivity();
        sharedPreference = new ClsSharedPreference(getContext());
        // Runs before the type branch so both picture and media posts show their tags. It
        // dereferences getMessage, which is why it follows the null check.
        setUpRecyclerHashtag();
        // Type 0 is the picture path. It returns early, so the play and download listeners below
        // are never attached.
        if (getMessage().getFile().getType() == 0 ){
            tvDownload.setVisibility(View.GONE);
            tvPlay.setVisibility(View.GONE);
            tvPostTitle.setText(getMessage().getTitle());
            tvContent.setRichText(getMessage().getDescription(), new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    // Copied into an ArrayList because putStringArrayListExtra accepts only that
                    // type.
                    ArrayList<String> imageUrl_other_this=new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        imageUrl_other_this.add(imageUrls.get(i));
                    }

                    // An entry containing the marker "ThisIsVideo" is a video, and the marker is
                    // stripped before the player gets it, so "aThisIsVideo" becomes "a".
                    if(imageUrls.get(position).contains("ThisIsVideo")){
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo",""));
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);
                    }else {
                        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                        // The count and position extras are written by AdapterUtils under the keys
                        // given here, while the URL list is added separately.
                        AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                        intent.putStringArrayListExtra("img_url", imageUrl_other_this);
                        contInst.startActivity(intent);
                    }
                }
            });
            // The stored path is relative, so the base file URL is prepended.
            // DiskCacheStrategy.ALL caches both the source and the transformed image, and the
            // placeholder shows until loading ends.
            Glide.with(getActivity()).load(sharedPreference.get_file_url()+getMessage().getFile().getPath()).
                    placeholder(R.drawable.ic_placholder).
                    dontAnimate().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(ivCoverVideo);


            ivCoverVideo.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    ArrayList<String> lstGallery=new ArrayList<>();
                    // This gallery holds one entry, the path exactly as stored, with count and
                    // position both set to 1.
                    lstGallery.add(getMessage().getFile().getPath());
                    Intent intentGallery = new Intent(getContext(), Act_ShowPic_adpter.class);
                    intentGallery.putExtra("img_count",1);
                    intentGallery.putExtra("img_position", 1);
                    intentGallery.putStringArrayListExtra("img_url",lstGallery);
                    getContext(). startActivity(intentGallery);

                }
            });

            return rootview;
        }
                // The reported size is a string parsed with Integer.valueOf, so a non-numeric
                // value throws NumberFormatException while the view is created.
                tvFileSize.setText(" حجم:" + Global.humanReadableByteCountMg(Integer.valueOf(getMessage().getFile().getSize()).intValue(), false));
                // The same derived name is used for the local lookup, the play intent and the
                // download intent, so all three refer to one file.
                String file_url = Global.namefileEncrtput(getMessage().getFile().getPath());
                File file = Global.getProviderFindFile(contInst).getFileByType(file_url, -1);
                // A local file counts as ready only when its length equals the reported size
                // exactly. A 500-byte partial file against a size of 1000 still shows download,
                // and a missing file does too.
                if (file.exists() && file.length() == Integer.valueOf(getMessage().getFile().getSize()).intValue()) {
                    tvDownload.setVisibility(View.GONE);
                    tvPlay.setVisibility(View.VISIBLE);
                } else {
                    tvDownload.setVisibility(View.VISIBLE);
                    tvPlay.setVisibility(View.GONE);
                }
        tvPostTitle.setText(getMessage().getTitle());
        // Same handling as the picture branch, except that startActivity is called on the fragment
        // rather than on contInst.
        tvContent.setRichText(getMessage().getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                ArrayList<String> imageUrl_other_this=new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    imageUrl_other_this.add(imageUrls.get(i));
                }

                if(imageUrls.get(position).contains("ThisIsVideo")){
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo",""));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                    intent.putStringArrayListExtra("img_url", imageUrl_other_this);
                    startActivity(intent);
                }
            }
        });
        Glide.with(getContext()).load(sharedPreference.get_file_url()+getMessage().getFile().getPath()).
                placeholder(R.drawable.ic_placholder).
                dontAnimate().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(ivCoverVideo);
                tvPlay.setOnClickListener( new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // Link name and path are saved to preferences before either play route,
                        // matching what the download button saves.
                        sharedPreference.setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(getMessage().getFile().getPath());
                        // The confirm-pause dialog appears only when the service is running and
                        // Global.isplaying is true. Otherwise the local file opens straight away
                        // with player type 2.
                        if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                            dialog_stopservice("video", getMessage().getFile().getPath());
                        } else {
                            Intent dialog_player = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), Act_VideoPlayer.class);
                            // The direct route passes the derived local name with type 2. The
                            // dialog route passes the raw path as "video", which also uses type 2.
                            dialog_player.putExtra("file_name", Global.namefileEncrtput(getMessage().getFile().getPath()));
                            dialog_player.putExtra("type", 2);
                            Fragment_SingleVideoAndImagePostHashtag.this.getContext().startActivity(dialog_player);
                        }
                    }
                });

                // Download hands Dialog_Downloading the stored path as the link and the derived
                // local name, with the post title as both text and channel name.
                tvDownload.setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(getMessage().getFile().getPath());
                        Intent dialog_downloading = new Intent(Fragment_SingleVideoAndImagePostHashtag.this.getContext(), Dialog_Downloading.class);
                        dialog_downloading.putExtra("link", getMessage().getFile().getPath());
                        dialog_downloading.putExtra("name_file",Global.namefileEncrtput(getMessage().getFile().getPath()));
                        dialog_downloading.putExtra("text",getMessage().getTitle());
                        dialog_downloading.putExtra("channel_name", getMessage().getTitle());
                        Fragment_SingleVideoAndImagePostHashtag.this.getContext().startActivity(dialog_downloading);
                    }
                });




        return rootview;
    }


    /**
     * Lays the tags out as a single-row horizontal grid through Global.RtlGridLayoutManager. Each
     * tag is cast to Obj_Carets, so a tag of any other type throws ClassCastException.
     */
    public void setUpRecyclerHashtag() {
        carets = new ArrayList<>();
        // Fixed size tells RecyclerView that adapter content changes do not change its own
        // dimensions, which saves layout passes.
        rvHashtag.setHasFixedSize(true);
        rvHashtag.setNestedScrollingEnabled(true);
        rvHashtag.setLayoutManager(new Global.RtlGridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rvHashtag.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));

        for (int i = 0; i < getMessage().getTags().size(); i++) {
            Obj_Carets caret = (Obj_Carets) getMessage().getTags().get(i);
            carets.add(caret);
        }

        // The adapter is built with the "file" mode string, and its data is set before it is
        // attached, so the first layout already has the chips.
        adapter_carets = new Adapter_Carets(getContext(),"file");
        adapter_carets.setData(carets);
        rvHashtag.setAdapter(adapter_carets);
    }

}
