/*
 * Shows one voice post whose Obj_Message is handed in through setMessage before the view exists.
 * onCreateView fills the title, rich-text description and file size, then looks for a local file
 * under the encoded name of the remote path to choose between the Download and Play buttons.
 * Download saves link names in preferences and opens Dialog_Downloading. Play either asks through
 * dialog_stopservice to pause a running PlayerService or opens Dialog_Play_Voice. Taps on media
 * inside the description open the video player or the picture viewer, and the static accessors let
 * the lambdas reach the instance's dialog, activity and preferences.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;
import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Shows one voice post from a hashtag search; setMessage must be called before the view is
 * created, otherwise onCreateView leaves the content empty.
 */
public class Fragment_SingleVoicePostHashtag extends Fragment {
    public Unbinder unbinder;
    /**
     * Set by dialog_stopservice and read when the OK button is tapped, to choose which screen
     * opens after playback pauses.
     */
    public String mediaType;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_Carets adapter_carets;
    @BindView(R.id.guideline10)
    Guideline guideline10;
    @BindView(R.id.rv_hashtag)
    RecyclerView rvHashtag;
    @BindView(R.id.tv_fileSize)
    CustomTextView tvFileSize;
    @BindView(R.id.tv_post_title)
    CustomTextView tvPostTitle;
    @BindView(R.id.tv_Content)
    RichText tvContent;
    @BindView(R.id.iv_equlaizer)
    ImageView ivEqulaizer;
    @BindView(R.id.tv_download)
    CustomTextView tvDownload;
    @BindView(R.id.tv_play)
    CustomTextView tvPlay;
    /**
     * Holds the most recent stop-playback dialog; each dialog_stopservice call replaces it, and
     * both buttons dismiss it through getDialog.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Obj_Message message;

    public Fragment_SingleVoicePostHashtag() {

    }

    /**
     * Returns null until dialog_stopservice has run at least once on this instance.
     */
    public static Dialog_Custom getDialog(Fragment_SingleVoicePostHashtag hashtag) {
        return hashtag.Dialog_CustomeInst;
    }

    public static FragmentActivity getContInst(Fragment_SingleVoicePostHashtag hashtag) {
        return hashtag.contInst;
    }

    public static ClsSharedPreference getSharedPreference(Fragment_SingleVoicePostHashtag hashtag) {
        return hashtag.sharedPreference;
    }

    /**
     * Always passes type "voice" and empty data, so confirming pauses the service and then reopens
     * Dialog_Play_Voice in chat mode.
     */
    public static void stopPlayback(Fragment_SingleVoicePostHashtag hashtag) {
        hashtag.dialog_stopservice("voice", "");
    }

    public static boolean isPlayerServiceRunning(Fragment_SingleVoicePostHashtag hashtag) {
        return hashtag.isMyServiceRunning(PlayerService.class);
    }

    /**
     * The arguments bundle is empty, so nothing survives through it; the post has to be supplied
     * with setMessage before onCreateView.
     */
    public static Fragment_SingleVoicePostHashtag newInstance() {

        Bundle args = new Bundle();

        Fragment_SingleVoicePostHashtag fragment = new Fragment_SingleVoicePostHashtag();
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
        View view = inflater.inflate(R.layout.single_voice_post_hashtag, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without a message the layout is returned with its default contents and no click
        // listeners, and sharedPreference and contInst stay null.
        if (getMessage() == null) return view;
        sharedPreference = new ClsSharedPreference(getContext());
        // The size string is parsed as an int, and the same parse is repeated below to compare
        // against the local file length.
        tvFileSize.setText(" حجم:" + Global.humanReadableByteCountMg(Integer.valueOf(getMessage().getFile().getSize()), false));
        contInst = getActivity();
        // The lookup uses the same encoded name that the Download button later passes as
        // name_file, so a finished download is found here next time.
        String link_name_en = Global.namefileEncrtput(getMessage().getFile().getPath());
        File file = Global.getProviderFindFile(contInst).getFileByType(link_name_en, -1);
        // Play appears only when the file exists and its byte length equals the reported size; for
        // example a size of "2048" with a 1024-byte partial file keeps Download visible.
        if (file.exists() && file.length() == Integer.valueOf(getMessage().getFile().getSize())) {
            tvDownload.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvDownload.setVisibility(View.VISIBLE);
            tvPlay.setVisibility(View.GONE);
        }
        tvPostTitle.setText(getMessage().getTitle());
        tvContent.setRichText(getMessage().getDescription(), (images, position) -> {
            // A full copy of the image strings is sent as img_url, next to the count and position
            // extras that AdapterUtils adds.
            ArrayList<String> Url_img = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                Url_img.add(images.get(i));
            }
            // An entry carrying the "ThisIsVideo" marker opens the video player with the marker
            // removed from the string and type 1; any other entry opens the picture viewer at the
            // tapped position.
            if (images.get(position).contains("ThisIsVideo")) {
                Intent intent_item_main = new Intent(getContInst(Fragment_SingleVoicePostHashtag.this), Act_VideoPlayer.class);
                intent_item_main.putExtra("file_name", (images.get(position).replace("ThisIsVideo", "")));
                intent_item_main.putExtra("type", 1);
                startActivity(intent_item_main);
            } else {
                Intent intent_item_main = new Intent(getContInst(Fragment_SingleVoicePostHashtag.this), Act_ShowPic_adpter.class);
                AdapterUtils.putListExtras(images, intent_item_main, "img_count", "img_position", position);
                intent_item_main.putStringArrayListExtra("img_url", Url_img);
                startActivity(intent_item_main);
            }
        });
        tvDownload.setOnClickListener(v -> {
            // Before the download screen opens, the display name and the encoded path are stored
            // in preferences, and the raw path goes along as the link extra.
            getSharedPreference(Fragment_SingleVoicePostHashtag.this).setLinkName(getMessage().getFile().getName());
            getSharedPreference(Fragment_SingleVoicePostHashtag.this).setLinkVoiceComment(Global.namefileEncrtput(getMessage().getFile().getPath()));
            Intent intent1 = new Intent(getContext(), Dialog_Downloading.class);
            intent1.putExtra("link", getMessage().getFile().getPath());
            intent1.putExtra("name_file", Global.namefileEncrtput(getMessage().getFile().getPath()));
            intent1.putExtra("text", getMessage().getTitle());
            intent1.putExtra("channel_name", getMessage().getTitle());
            getContext().startActivity(intent1);
        });
        tvPlay.setOnClickListener(v -> {
            // Both preference values are written before either branch below runs, so they are set
            // whether the stop dialog or Dialog_Play_Voice follows.
            getSharedPreference(Fragment_SingleVoicePostHashtag.this).setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
            getSharedPreference(this).setLinkVoiceComment(getMessage().getFile().getPath());
            // Both checks must hold before the stop prompt appears: the service runs and
            // Global.isplaying is true; otherwise the voice player screen opens directly.
            if (isPlayerServiceRunning(Fragment_SingleVoicePostHashtag.this) && Global.isplaying) {
                stopPlayback(Fragment_SingleVoicePostHashtag.this);
            } else {
                Intent intent = new Intent(getContext(), Dialog_Play_Voice.class);
                intent.putExtra("type_voice", "chat");
                getContext().startActivity(intent);
            }
        });
        // This is the second bind on the same view. Its Unbinder replaces the first one, so it is
        // the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * OK pauses PlayerService with an action intent if it is running, then opens a screen by
     * mediaType: "voice" opens Dialog_Play_Voice, "video_online" plays the stored file URL plus
     * data with type 1, and "video" plays data with type 2; any other type only pauses. Cancel
     * only dismisses.
     */
    private void dialog_stopservice(String type, String data) {
        mediaType = type;
        Dialog_CustomeInst = new Dialog_Custom(getContext(),
                v -> {
                    getDialog(Fragment_SingleVoicePostHashtag.this).dismiss();
                    if (isPlayerServiceRunning(Fragment_SingleVoicePostHashtag.this)) {
                        Intent i = new Intent(getContext(), PlayerService.class);
                        i.setAction("garvidor.company.training.component.action.pause_channel");
                        getContext().startService(i);
                    }
                    if (mediaType.equals("voice")) {
                        Intent intent = new Intent(getContext(), Dialog_Play_Voice.class);
                        intent.putExtra("type_voice", "chat");
                        getContext().startActivity(intent);
                    } else if (mediaType.equals("video_online")) {
                        Intent intent1 = new Intent(getContext(), Act_VideoPlayer.class);
                        intent1.putExtra("file_name", getSharedPreference(Fragment_SingleVoicePostHashtag.this).get_file_url() + data);
                        intent1.putExtra("type", 1);
                        getContext().startActivity(intent1);
                    } else if (mediaType.equals("video")) {
                        Intent intent1 = new Intent(getContext(), Act_VideoPlayer.class);
                        intent1.putExtra("file_name", data);
                        intent1.putExtra("type", 2);
                        getContext().startActivity(intent1);
                    }
                },
                v -> getDialog(Fragment_SingleVoicePostHashtag.this).dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans the running-service list and compares fully qualified class names; returns false when
     * nothing matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned by the first bind in onCreateView even when no message is set, so
        // it is non-null here once a view has been created.
        unbinder.unbind();
    }
}
