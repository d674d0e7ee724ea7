/*
 * Shows one text post as a title plus a rich-text description whose embedded images can be tapped.
 * The post is kept only in a field set through setMessage, not in the arguments Bundle that
 * newInstance creates empty. A tap on an embedded item whose URL carries a video marker opens the
 * video player with that marker removed. Any other tap opens the picture viewer with every URL in
 * the description and the index that was tapped.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Shows one text post with rich content; setMessage must be called before the view is created,
 * otherwise getMessage returns null and onCreateView leaves the content empty.
 */
public class Fragment_SingleTextPostHashtag extends Fragment {

    @BindView(R.id.tv_Content)
    RichText tvContent;

    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;

    @BindView(R.id.rv_hashtag)
    RecyclerView rvHashtag;
    /**
     * The host activity is taken in onCreateView and used by the image click listener to start the
     * viewer screens.
     */
    private FragmentActivity contInst;


    private Obj_Message message;

    public static Fragment_SingleTextPostHashtag newInstance() {
        Bundle args = new Bundle();
        Fragment_SingleTextPostHashtag fragment = new Fragment_SingleTextPostHashtag();
        fragment.setArguments(args);
        return fragment;
    }

    private Adapter_Carets adapter_carets;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.single_text_post_hashtag, container, false);
        ButterKnife.bind(this, mview);
        contInst = getActivity();
        // With no message, the layout is returned bound but with its title and content left unset.
        if (getMessage() == null) return mview;


        tvContent.setRichText(getMessage().getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {

                // Despite its name, this collects every URL in the description, images and videos
                // alike, for the picture viewer.
                ArrayList<String> video_list = new ArrayList<>();

                for (int i = 0; i < imageUrls.size(); i++) {
                    video_list.add(imageUrls.get(i));
                }
                // The marker is stripped before the name is passed on, so "clip.mp4ThisIsVideo"
                // becomes "clip.mp4".
                if(imageUrls.get(position).contains("ThisIsVideo")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo",""));
                    // The player receives 1 as its type extra.
                    intent.putExtra("type", 1);
                    contInst.startActivity(intent);
                }
                else{
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    // The URL list, the count and position keys and the tapped index go to
                    // AdapterUtils, and the full URL list is then added under "img_url".
                    AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                    intent.putStringArrayListExtra("img_url", video_list);
                    contInst.startActivity(intent);
                }

            }
        });

        tvPostTitle.setText(getMessage().getTitle());


        return mview;
    }



    public Obj_Message getMessage() {
        return message;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
    }
}
