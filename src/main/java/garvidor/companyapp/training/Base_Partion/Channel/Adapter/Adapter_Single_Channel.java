/*
 * Shows a channel's messages in a RecyclerView, using five row layouts: text, picture, video,
 * voice and date, picked per message from its file's path and type. Each content row fills in its
 * title, rich-text description, time, view count, a horizontal strip of tags, a comment entry and
 * a vote area. Video and voice rows check whether the file is already on the device at its full
 * size, then show either a download control or a play control. Like and dislike taps go to the
 * onClick listener set through setListener. Play taps first ask whether to pause PlayerService
 * when it is running and Global.isplaying is set.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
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

/**
 * The adapter keeps the message list handed to setData and never copies it. setData must run
 * before the RecyclerView asks for the item count, and setListener must run before a vote tap,
 * because both fields start out null.
 */
@SuppressWarnings("RedundantSuppression")
public class Adapter_Single_Channel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder. Every value
     * from 1 to 5 has its own layout and holder class.
     */
    private final static int VIEW_TEXT_ITEM = 1, VIEW_PICTURE_ITEM = 2, VIEW_VIDEO_ITEM = 3, VIEW_VOICE_ITEM = 4, VIEW_DATE_ITEM = 5;
    /**
     * Used to inflate rows, load images, start activities and services, and query ActivityManager.
     * No intent here adds FLAG_ACTIVITY_NEW_TASK, so this has to be a context that can start
     * activities directly, such as an Activity.
     */
    private Context contInst;
    /**
     * Written by dialog_stopservice and read later inside its OK listener. It picks which screen
     * opens once the player service has been told to pause.
     */
    public String mediaType;
    /**
     * Held in a field so both of its own button listeners can dismiss it. It is replaced each time
     * dialog_stopservice runs.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Null until setData is called. After that it is the caller's own list object, so any change
     * the caller makes shows up here too.
     */
    private List<Obj_Message> listinfo;
    /**
     * Both this list and adapter_carets are replaced on every content-row bind. They only ever
     * describe the row bound most recently, and each row keeps the nested adapter that was set on
     * its own rv_list.
     */
    private List<Obj_Carets> carets;
    /**
     * Called directly from the like and dislike handlers with no null check. A vote tap before
     * setListener throws a NullPointerException.
     */
    private onClick listener;
    /**
     * Set through setData and used only by voice rows, where one ninth of it becomes the width and
     * height of rlDl.
     */
    public int itemSize;
    /**
     * Set through setData and passed to Dialog_Downloading as channel_name whenever a download
     * starts.
     */
    public String channelName;
    private Adapter_Carets adapter_carets;
    private ProgressDialog mProgressDialog;
    private Animation pulse;
    private int max_upload, id_post;
    private boolean vote_up = false,vote_down = false;
    /**
     * Supplies get_file_url(), the prefix for image URLs. It also stores the link name and file
     * path that the download and playback screens are started after.
     */
    private ClsSharedPreference sharedPreference;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Keeps the context and builds the preference helper from it. The data and the listener arrive
     * later through setData and setListener.
     */
    public Adapter_Single_Channel(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Receives vote taps. The first argument is the adapter position, not a message id. It also
     * gets the whole list, the tapped layout, its loading spinner, and type 1 for like or -1 for
     * dislike.
     */
    public interface onClick {
        void OnclickLikeDislike(int msg_id, List<Obj_Message> list, RelativeLayout relativeLayout, AVLoadingIndicatorView loadingIndicatorView, int type);
    }

    /**
     * Chooses the row kind from the message's file in a fixed order: a null path means text,
     * otherwise type 0 is picture, 1 is video, 2 is voice, and any other type is date.
     */
    @Override
    public int getItemViewType(int position) {
        // getFile() must never return null, even for plain text messages. Only its path may be
        // null, and a null path alone marks a text row.
        if (listinfo.get(position).getFile().getPath() == null) {
            return VIEW_TEXT_ITEM;
        } else if (listinfo.get(position).getFile().getType() == 0) {
            return VIEW_PICTURE_ITEM;
        }else if(listinfo.get(position).getFile().getType() == 1){
           return VIEW_VIDEO_ITEM;
        } else if(listinfo.get(position).getFile().getType() == 2){
            return VIEW_VOICE_ITEM;
        }else {
            // Reached when the path is set and the type is anything other than 0, 1 or 2. For
            // example, a file of type 3 or -1 gives a date row.
            return VIEW_DATE_ITEM;
        }
    }

    /**
     * Inflates the layout that matches the view type and wraps it in the matching holder.
     * ButterKnife then binds that holder's fields.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TEXT_ITEM:
                // attachToRoot is false because RecyclerView attaches the item view itself.
                // Passing the parent still lets the layout's own layout params apply.
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_text, parent, false);
                return new ViewHolderText(view);
            case VIEW_PICTURE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_img, parent, false);
                return new ViewHolderPicture(view);
            case VIEW_VIDEO_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_video, parent, false);
                return new ViewHolderVideo(view);
            case VIEW_VOICE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_voice, parent, false);
                return new ViewHolderVoice(view);
            case VIEW_DATE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_date, parent, false);
                return new ViewHolderDate(view);
            // Falls back to the text layout and holder for any view type outside the five
            // constants.
            default:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_text, parent, false);
                return new ViewHolderText(view);
        }
    }

    /**
     * Finds the row kind by the holder's class, then fills it from listinfo.get(position). The
     * click listeners capture this position and look the message up again in listinfo when tapped,
     * so they read whatever sits at that index at tap time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderText) {
            ViewHolderText holder_text = (ViewHolderText) holder;
            // Each bind builds a fresh nested adapter and tag list for this row. The "file"
            // argument is passed through to Adapter_Carets unchanged.
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            // Fixed size lets the nested list skip a full relayout when its contents change.
            // Nested scrolling is left on for the horizontal tag strip.
            holder_text.rv_list.setHasFixedSize(true);
            holder_text.rv_list.setNestedScrollingEnabled(true);
            // One span laid out horizontally, so all the tags sit in a single row that scrolls
            // sideways.
            holder_text.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));

            //////////for like and dislike
            holder_text.rl_like.setOnClickListener(view -> onTextLikeClick(position, holder_text, view));

            // The like area above and this dislike area pass the same holder. The matching handler
            // then hands the right layout and spinner to the listener.
            holder_text.rl_dislike.setOnClickListener(view -> onTextDislikeClick(position, holder_text, view));

            // Copies the message's tags into carets one at a time. The message's own tag list is
            // never passed to Adapter_Carets.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets caretsObj = listinfo.get(position).getTags().get(i);
                carets.add(caretsObj);
            }
            adapter_carets.setData(carets);
            holder_text.rv_list.setAdapter(adapter_carets);
            // With no tags, the strip and the separator view are removed from layout, so the row
            // closes the gap. With one or more tags, both are shown again, which matters when this
            // holder is reused from a row that had none.
            if (carets.size() == 0) {
                holder_text.rv_list.setVisibility(View.GONE);
                holder_text.view.setVisibility(View.GONE);
            } else {
                holder_text.rv_list.setVisibility(View.VISIBLE);
                holder_text.view.setVisibility(View.VISIBLE);
            }
            // Concatenating with "" turns the value into a String. A null title shows as the text
            // null.
            holder_text.tvTitle.setText(listinfo.get(position).getTitle() + "");
            // The listener fires when an embedded image in the description is tapped. It gets
            // every image URL in that text and the index of the one tapped.
            holder_text.tvContent.setRichText(listinfo.get(position).getDescription() + "", new RichText.OnRichTextImageClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void imageClicked(List<String> imageUrls, int index) {
                    // The URLs are copied into an ArrayList because putStringArrayListExtra only
                    // accepts an ArrayList.
                    ArrayList<String> img = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        img.add(imageUrls.get(i));
                    }
                    // A URL that contains the marker is treated as a video. The marker is removed
                    // and the rest goes to the player with type 1; for example,
                    // "ThisIsVideoclip.mp4" becomes "clip.mp4".
                    if (imageUrls.get(index).contains("ThisIsVideo")) {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);

                    } else {
                        // Any other tap opens the picture viewer with all of the text's image
                        // URLs, their count, and the tapped index, so the viewer can start at that
                        // image.
                        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", index);
                        intent.putStringArrayListExtra("img_url", img);
                        contInst.startActivity(intent);
                    }
                }
            });
            holder_text.tvTime.setText(listinfo.get(position).getTime() + "");
            holder_text.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The comment entry shows only when the post's detail has comment status 1. Any other
            // value hides it and removes it from layout.
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                holder_text.rl_comment.setVisibility(View.VISIBLE);
            else
                holder_text.rl_comment.setVisibility(View.GONE);

            ////like or disslike for DETAIL///////////////
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                // Vote status 2 on the detail shows both the like and dislike areas with their
                // counts. The row is then coloured by this user's own vote_status.
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.VISIBLE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                // The user's vote 1 swaps in the green like icon and green count, and resets the
                // dislike side to grey. Both sides are set because a recycled holder may still
                // show the other state.
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    holder_text.iv_dislike_red.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.red_961406));
                    holder_text.iv_dislike.setVisibility(View.INVISIBLE);
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else {
                    // Any other user vote, such as 0, shows both outline icons with grey counts.
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                // Vote status 1 on the detail allows likes only. The dislike area is removed from
                // layout, though its count text is still filled in.
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.GONE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));

                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else {
                // Any other detail vote status hides the whole vote block. INVISIBLE keeps its
                // space in the layout, so rows stay the same height.
                holder_text.llvote.setVisibility(View.INVISIBLE);
            }
            // Comment status is checked again at tap time. A tap while comments are off shows a
            // short toast instead of opening the comment screen.
            holder_text.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        // The comment screen receives the message uuid under messageTitle_uuid and
                        // loads that post's comments from it.
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (holder instanceof ViewHolderPicture) {
            // Picture rows repeat the text-row steps: tags, comment entry, vote display and rich
            // text. They then add a thumbnail that opens the picture viewer.
            ViewHolderPicture holder_text = (ViewHolderPicture) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            holder_text.rv_list.setHasFixedSize(true);
            holder_text.rv_list.setNestedScrollingEnabled(true);
            holder_text.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
            // addItemDecoration appends to a list, so without this check each rebind of a recycled
            // holder would add another spacing decoration, and the gaps would grow.
            if (holder_text.rv_list.getItemDecorationCount() == 0)
                holder_text.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));

            //////////for like and dislike
            holder_text.rl_like.setOnClickListener(new PictureClickListener(this, position, holder_text, 0));
            // Like and dislike taps go through PictureClickListener objects. The last argument is
            // 0 on the like area and 1 on the dislike area.
            holder_text.rl_dislike.setOnClickListener(new PictureClickListener(this, position, holder_text, 1));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets caretsObj = listinfo.get(position).getTags().get(i);
                carets.add(caretsObj);
            }

            adapter_carets.setData(carets);
            holder_text.rv_list.setAdapter(adapter_carets);
            if (carets.size() == 0) {
                holder_text.rv_list.setVisibility(View.GONE);
                holder_text.view.setVisibility(View.GONE);
            } else {
                holder_text.rv_list.setVisibility(View.VISIBLE);
                holder_text.view.setVisibility(View.VISIBLE);
            }
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                holder_text.rl_comment.setVisibility(View.VISIBLE);
            else
                holder_text.rl_comment.setVisibility(View.GONE);
            ///////////like and dislike for DETAIL///////////////
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.VISIBLE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    holder_text.iv_dislike_red.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.red_961406));
                    holder_text.iv_dislike.setVisibility(View.INVISIBLE);
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.GONE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));

                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else {
                holder_text.llvote.setVisibility(View.INVISIBLE);
            }

            holder_text.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                }
            });

            holder_text.tvTitle.setText(listinfo.get(position).getTitle() + "");
            // Unlike the text row, the description is passed exactly as the message returns it,
            // with no "" appended.
            holder_text.tvContent.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int index) {
                    ArrayList<String> img = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        img.add(imageUrls.get(i));
                    }
                    if (imageUrls.get(index).contains("ThisIsVideo")) {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);

                    } else {
                        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", index);
                        intent.putStringArrayListExtra("img_url", img);
                        contInst.startActivity(intent);
                    }
                }
            });
            // The time is set directly, so getTime() has to return something setText accepts.
            holder_text.tvTime.setText(listinfo.get(position).getTime());
            holder_text.tvView.setText(listinfo.get(position).getSeen_count() + "");

            Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).dontAnimate()
                    .transform(new RoundedCorners(16))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder).into(holder_text.ivImg);

            // Tapping the thumbnail opens the picture viewer with a one-item list, a count of 1
            // and position 1.
            holder_text.rlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    // The list holds the path exactly as stored on the message.
                    list.add(listinfo.get(position).getFile().getPath());
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", list);
                    contInst.startActivity(intent);
                }
            });

        } else if (holder instanceof ViewHolderVideo) {
            // Video rows add a cover image, size and duration text, and download or play controls
            // chosen by whether the file is already saved on the device.
            ViewHolderVideo holder_text = (ViewHolderVideo) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            holder_text.rv_list.setHasFixedSize(true);
            holder_text.rv_list.setNestedScrollingEnabled(true);
            holder_text.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
            if (holder_text.rv_list.getItemDecorationCount() == 0)
                holder_text.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));

            //////////for like and dislike
            holder_text.rl_like.setOnClickListener(new VideoClickListener(this, position, holder_text, 0));

            // VideoClickListener gets code 0 on the like area above and 1 on the dislike area
            // here, the same pattern as picture rows.
            holder_text.rl_dislike.setOnClickListener(new VideoClickListener(this, position, holder_text, 1));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets caretsObj = listinfo.get(position).getTags().get(i);
                carets.add(caretsObj);
            }

            adapter_carets.setData(carets);
            holder_text.rv_list.setAdapter(adapter_carets);
            if (carets.size() == 0) {
                holder_text.rv_list.setVisibility(View.GONE);
                holder_text.view.setVisibility(View.GONE);
            } else {
                holder_text.rv_list.setVisibility(View.VISIBLE);
                holder_text.view.setVisibility(View.VISIBLE);
            }

            // The local file name comes from Global.namefileEncrtput applied to the server path.
            // The same call builds the name written to preferences and sent to the download and
            // player screens, so all of them refer to one file.
            String fileExist = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file_path = Global.getProviderFindFile(contInst).getFileByType(fileExist, -1);
            // A file counts as ready only if it exists and its length equals the size given on the
            // message. For example, with size "1048576", a finished 1,048,576-byte file shows
            // play, while a partial 500,000-byte file shows download. getSize() must hold a
            // decimal int, or Integer.valueOf throws NumberFormatException.
            if (!(file_path.exists() && file_path.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                holder_text.iv_play.setVisibility(View.GONE);
                holder_text.iv_download.setVisibility(View.VISIBLE);
            } else {
                holder_text.iv_download.setVisibility(View.GONE);
                holder_text.iv_play.setVisibility(View.VISIBLE);
            }
            holder_text.tvTitle.setText(listinfo.get(position).getTitle() + "");
            holder_text.tvContent.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int index) {
                    ArrayList<String> img = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        img.add(imageUrls.get(i));
                    }
                    if (imageUrls.get(index).contains("ThisIsVideo")) {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);

                    } else {
                        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", index);
                        intent.putStringArrayListExtra("img_url", img);
                        contInst.startActivity(intent);
                    }
                }
            });
            holder_text.tvTime.setText(listinfo.get(position).getTime());
            holder_text.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The same size string is parsed again and turned into readable text by
            // Global.humanReadableByteCount. The false argument is passed through as it stands.
            holder_text.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false));
            // The file's time is followed by " , " so it reads as one line together with the size
            // text.
            holder_text.tvTime_File.setText(listinfo.get(position).getFile().getTime() + " , ");
            // A message with an empty cover loads its file path as the thumbnail. Otherwise the
            // cover path is used. Both get the same URL prefix, rounded corners and placeholder.
            if (listinfo.get(position).getFile().getCover().equals(""))
                Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).dontAnimate()
                        .transform(new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placholder).into(holder_text.ivImg);
            else {
                Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover()).dontAnimate()
                        .transform(new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placholder).into(holder_text.ivImg);
            }
            // Comment visibility, vote display and the comment tap below follow the same rules as
            // the text row.
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                holder_text.rl_comment.setVisibility(View.VISIBLE);
            else
                holder_text.rl_comment.setVisibility(View.GONE);
            ///////////like and dislike for DETAIL///////////////
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.VISIBLE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    holder_text.iv_dislike_red.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.red_961406));
                    holder_text.iv_dislike.setVisibility(View.INVISIBLE);
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.GONE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));

                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else {
                holder_text.llvote.setVisibility(View.INVISIBLE);
            }
            holder_text.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                }
            });
            // The download tap saves the link name and file path to preferences first, then opens
            // Dialog_Downloading. It passes the server path, the local name, the post title and
            // the channel name.
            holder_text.iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                    Intent intent = new Intent(contInst, Dialog_Downloading.class);
                    intent.putExtra("link", listinfo.get(position).getFile().getPath());
                    intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    intent.putExtra("text", listinfo.get(position).getTitle());
                    intent.putExtra("channel_name", channelName);
                    contInst.startActivity(intent);
                }

            });
            // The play tap saves the local name and server path to preferences before deciding how
            // to play.
            holder_text.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                    // If PlayerService is running and Global.isplaying is set, the user is asked
                    // to pause it first, with type "video". Otherwise the player opens at once.
                    if (isMyServiceRunning(PlayerService.class) && Global.isplaying)
                        dialog_stopservice(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    else {
                        // Type 2 goes with a local file name here. The rich-text path and the
                        // video_online dialog branch use type 1 with a marker-stripped or
                        // URL-prefixed name instead.
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("type", 2);
                        contInst.startActivity(intent);
                    }
                }
            });
            // Tapping the shaded area either plays or downloads, so the whole cover acts as a
            // control.
            holder_text.cl_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // file_path was captured at bind time, but exists() and length() ask the file
                    // system again on each tap. A download that finished after the bind therefore
                    // plays straight away.
                    if ((file_path.exists() && file_path.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                        if (isMyServiceRunning(PlayerService.class) && Global.isplaying)
                            dialog_stopservice(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        else {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("type", 2);
                            contInst.startActivity(intent);
                        }
                    } else {
                        // The file is missing or incomplete, so this starts the same download flow
                        // as the download control.
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                        Intent intent = new Intent(contInst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);
                        contInst.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof ViewHolderVoice) {
            // Voice rows share the tag, vote and comment logic. They add a download or play
            // control sized from itemSize and an audio playback screen.
            ViewHolderVoice holder_text = (ViewHolderVoice) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            holder_text.rv_list.setHasFixedSize(true);
            holder_text.rv_list.setNestedScrollingEnabled(true);
            holder_text.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));

            //////////for like and dislike
            holder_text.rl_like.setOnClickListener(new VoiceClickListener(this, position, holder_text, 0));

            // VoiceClickListener gets code 0 on the like area above and 1 on the dislike area
            // here.
            holder_text.rl_dislike.setOnClickListener(new VoiceClickListener(this, position, holder_text, 1));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets caretsObj = listinfo.get(position).getTags().get(i);
                carets.add(caretsObj);
            }

            adapter_carets.setData(carets);
            holder_text.rv_list.setAdapter(adapter_carets);
            if (carets.size() == 0) {
                holder_text.rv_list.setVisibility(View.GONE);
                holder_text.view.setVisibility(View.GONE);
            } else {
                holder_text.rv_list.setVisibility(View.VISIBLE);
                holder_text.view.setVisibility(View.VISIBLE);
            }
            //set size of rel dl
            holder_text.rlDl.getLayoutParams().height = itemSize / 9;
            holder_text.rlDl.getLayoutParams().width = itemSize / 9;
            // The params object was changed in place, so it is set back on the view so that a new
            // layout pass picks up the new size.
            holder_text.rlDl.setLayoutParams(holder_text.rlDl.getLayoutParams());

            // Same readiness check as video rows: the file must exist and its length must equal
            // the parsed message size, or the download icon is shown instead of play.
            String fileExist = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file_path = Global.getProviderFindFile(contInst).getFileByType(fileExist, -1);
            if (!(file_path.exists() && file_path.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                holder_text.ivPlay.setVisibility(View.GONE);
                holder_text.ivDownload.setVisibility(View.VISIBLE);
            } else {
                holder_text.ivDownload.setVisibility(View.GONE);
                holder_text.ivPlay.setVisibility(View.VISIBLE);
            }
            holder_text.tvTitle.setText(listinfo.get(position).getTitle());
            holder_text.tvTime.setText(listinfo.get(position).getTime());
            holder_text.tv_desc.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int index) {
                    ArrayList<String> img = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        img.add(imageUrls.get(i));
                    }
                    if (imageUrls.get(index).contains("ThisIsVideo")) {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);

                    } else {
                        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", index);
                        intent.putStringArrayListExtra("img_url", img);
                        contInst.startActivity(intent);
                    }
                }
            });
            holder_text.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The size text ends in "/" and the file time is set on its own view, so together they
            // read as size/duration.
            holder_text.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");
            holder_text.tvTime_File.setText(listinfo.get(position).getFile().getTime() + "");

            if (listinfo.get(position).getDetail().getComment_status() == 1)
                holder_text.rl_comment.setVisibility(View.VISIBLE);
            else
                holder_text.rl_comment.setVisibility(View.GONE);
            ///////////like and dislike for DETAIL///////////////
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.VISIBLE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    holder_text.iv_dislike_red.setVisibility(View.VISIBLE);
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.red_961406));
                    holder_text.iv_dislike.setVisibility(View.INVISIBLE);
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike_red.setVisibility(View.INVISIBLE);
                    holder_text.iv_dislike.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                    holder_text.tv_dislike.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                holder_text.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                holder_text.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                holder_text.rl_dislike.setVisibility(View.GONE);
                holder_text.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    holder_text.iv_like.setVisibility(View.INVISIBLE);
                    holder_text.iv_like_green.setVisibility(View.VISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.green_389a3c));

                } else {
                    holder_text.iv_like.setVisibility(View.VISIBLE);
                    holder_text.iv_like_green.setVisibility(View.INVISIBLE);
                    holder_text.tv_like.setTextColor(ContextCompat.getColor(contInst, R.color.gray_a2a2a2));
                }
            } else {
                holder_text.llvote.setVisibility(View.INVISIBLE);
            }
            holder_text.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                }
            });
            // The tap is routed by which icon the bind made visible, not by checking the file
            // again. A download that finishes after binding needs a rebind before this control
            // switches to play.
            holder_text.llClickDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download branch writes the same preference fields and intent extras as
                    // the video download flow.
                    if (holder_text.ivDownload.getVisibility() == View.VISIBLE) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                        Intent intent = new Intent(contInst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);
                        contInst.startActivity(intent);
                    } else if (holder_text.ivPlay.getVisibility() == View.VISIBLE) {
                        // Playback saves the local name and server path first, then either asks to
                        // pause the running player or opens the voice screen.
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                        // The voice branch of dialog_stopservice never reads the name argument, so
                        // an empty string is passed.
                        if (isMyServiceRunning(PlayerService.class) && Global.isplaying)
                            dialog_stopservice(position, "voice", "");
                        else {
                            // The intent carries only type_voice "chat" and no file extra. The
                            // file details were stored in sharedPreference just above.
                            Intent i = new Intent(contInst, Dialog_Play_Voice.class);
                            i.putExtra("type_voice", "chat");
                            contInst.startActivity(i);
                        }
                    }
                }
            });
        } else {
            // Every type outside the four content holders lands here, and a date row only shows
            // the message title.
            ViewHolderDate holder_text = (ViewHolderDate) holder;
            holder_text.tvTitle.setText(listinfo.get(position).getTitle());
        }
    }

    /**
     * Throws a NullPointerException if the RecyclerView asks before setData has set listinfo.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the list, the item size and the channel name without calling any notify method. The
     * caller has to notify the adapter, or attach it, after setting data.
     */
    public void setData(List<Obj_Message> list, int hi, String name) {
        listinfo = list;
        itemSize = hi;
        channelName = name;
    }

    /**
     * Empties the list object that was handed to setData, so the caller's own list is cleared as
     * well. No notify call follows.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Returns the same list object the adapter reads from, so changes made to it affect what the
     * rows show.
     */
    public List<Obj_Message> getData() {
        return listinfo;
    }

    //////////////1)for text
    public class ViewHolderText extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills these fields from the text layout when the constructor calls bind.
         * Each field's id has to exist in item_channel_text, or binding fails.
         */
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvContent)
        RichText tvContent;
        @BindView(R.id.tvTime)
        CustomTextView tvTime;
        @BindView(R.id.tvView)
        CustomTextView tvView;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        /**
         * A separator that is hidden and shown together with the tag strip.
         */
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        RelativeLayout rl_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_show_comment)
        CustomTextView rl_show_comment;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.iv_like_green)
        ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        ImageView iv_dislike;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_dislike)
        CustomTextView tv_dislike;
        @BindView(R.id.rlItem)
        CardView rlItem;
        /**
         * The comment container is bound from the cl_show_comment id under the name rl_comment.
         */
        @BindView(R.id.cl_show_comment)
        ConstraintLayout rl_comment;
        /**
         * The vote block that onBindViewHolder makes INVISIBLE when the detail allows no voting.
         */
        @BindView(R.id.llvote)
        ConstraintLayout llvote;

        /**
         * Binding runs once per holder. Later binds reuse these view references and only change
         * their content and listeners.
         */
        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for picture rows: the text-row fields plus the thumbnail image and its clickable
     * container.
     */
    public class ViewHolderPicture extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvTime)
        CustomTextView tvTime;
        @BindView(R.id.tvView)
        CustomTextView tvView;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvContent)
        RichText tvContent;
        @BindView(R.id.rlImg)
        RelativeLayout rlImg;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        RelativeLayout rl_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_show_comment)
        CustomTextView rl_show_comment;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.iv_like_green)
        ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        ImageView iv_dislike;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_dislike)
        CustomTextView tv_dislike;
        @BindView(R.id.rlItem)
        CardView rlItem;
        @BindView(R.id.cl_show_comment)
        ConstraintLayout rl_comment;
        @BindView(R.id.llvote)
        ConstraintLayout llvote;

        public ViewHolderPicture(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for video rows: adds the cover image, play and download layouts, the size and
     * duration text, and the cl_shadow tap area.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvTime)
        CustomTextView tvTime;
        @BindView(R.id.tvView)
        CustomTextView tvView;
        /**
         * This play control and iv_download are RelativeLayouts whose visibility onBindViewHolder
         * switches from the file-readiness check.
         */
        @BindView(R.id.iv_play)
        RelativeLayout iv_play;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvContent)
        RichText tvContent;
        @BindView(R.id.rlImg)
        RelativeLayout rlImg;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        RelativeLayout rl_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_show_comment)
        CustomTextView rl_show_comment;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.iv_like_green)
        ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        ImageView iv_dislike;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_dislike)
        CustomTextView tv_dislike;
        @BindView(R.id.rlItem)
        CardView rlItem;
        @BindView(R.id.cl_show_comment)
        ConstraintLayout rl_comment;
        @BindView(R.id.llvote)
        ConstraintLayout llvote;
        @BindView(R.id.tvTime_File)
        CustomTextView tvTime_File;
        @BindView(R.id.tvSize)
        CustomTextView tvSize;
        @BindView(R.id.iv_download)
        RelativeLayout iv_download;
        /**
         * The tap area that plays or downloads depending on the file's state at tap time.
         */
        @BindView(R.id.cl_shadow)
        ConstraintLayout cl_shadow;

        public ViewHolderVideo(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for voice rows. The description view here is tv_desc rather than tvContent.
     */
    public class ViewHolderVoice extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvTime)
        CustomTextView tvTime;
        @BindView(R.id.tvTime_File)
        CustomTextView tvTime_File;
        @BindView(R.id.tvView)
        CustomTextView tvView;
        @BindView(R.id.tvSize)
        CustomTextView tvSize;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        RelativeLayout rl_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_show_comment)
        CustomTextView rl_show_comment;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.iv_like_green)
        ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        ImageView iv_dislike;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_dislike)
        CustomTextView tv_dislike;
        @BindView(R.id.rlItem)
        CardView rlItem;
        @BindView(R.id.cl_show_comment)
        ConstraintLayout rl_comment;
        @BindView(R.id.llvote)
        ConstraintLayout llvote;

        /**
         * ivDownload and ivPlay are both visibility flags and icons. llClickDownload reads their
         * visibility to decide what a tap does.
         */
        @BindView(R.id.ivDownload)
        ImageView ivDownload;
        /**
         * Resized to one ninth of itemSize on every bind.
         */
        @BindView(R.id.rlDl)
        RelativeLayout rlDl;
        @BindView(R.id.llClickDownload)
        ConstraintLayout llClickDownload;
        @BindView(R.id.tv_desc)
        RichText tv_desc;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        public ViewHolderVoice(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for date rows. onBindViewHolder sets only tvTitle on it.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        @BindView(R.id.view)
        View view;
        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the receiver for vote taps from all four content row kinds, and replaces any receiver
     * set earlier.
     */
    public void setListener(onClick listener) {
        this.listener = listener;
    }

    /**
     * Removes the message at position from the shared list and then notifies the RecyclerView. An
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }


    /**
     * Opens a confirmation dialog before playing while PlayerService is active. The chosen type is
     * stored in mediaType so the OK listener can open the matching screen after pausing the
     * service.
     */
    private void dialog_stopservice(int position, String type, String Img_name) {
        mediaType = type;
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // Checks again at tap time, because the service may have stopped while the dialog
                // was open. The pause action is sent only to a running service.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(contInst, PlayerService.class);
                    // The service tells actions apart by this string, so it has to match the
                    // action PlayerService checks for pausing.
                    stopIntent.setAction("garvidor.company.training.component.action.pause_channel");
                    contInst.startService(stopIntent);
                }
                // "voice" opens the voice screen in chat mode and ignores Img_name.
                if (mediaType.equals("voice")) {
                    Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                    intent.putExtra("type_voice", "chat");
                    contInst.startActivity(intent);
                } else if (mediaType.equals("video_online")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", sharedPreference.get_file_url() + Img_name);
                    intent.putExtra("type", 1);
                    contInst.startActivity(intent);
                } else if (mediaType.equals("video")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", Img_name);
                    intent.putExtra("type", 2);
                    contInst.startActivity(intent);
                }

            }
        },
                new View.OnClickListener() {
                    // The cancel button only closes the dialog. The service keeps playing and no
                    // player screen opens.
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();
                    }
                });
        // The title, message and both button labels are set before show() so the dialog opens with
        // its text already in place.
        Dialog_CustomeInst.setTitle("\u062a\u0648\u0642\u0641 \u067e\u062e\u0634");
        Dialog_CustomeInst.setMessag("\u067e\u062e\u0634 \u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc \u0645\u062a\u0648\u0642\u0641 \u0634\u0648\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setCancelText("\u0646\u0647\u060c\u0627\u062f\u0627\u0645\u0647 \u0628\u062f\u0647");
        Dialog_CustomeInst.show();
    }

    /**
     * Reports whether a service of the given class appears among the services ActivityManager
     * lists, by comparing fully qualified class names.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no limit on how many running services are returned, so a match
        // further down the list is not cut off.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Forwards a text-row like tap: the position, the whole list, the like layout, its spinner and
     * type 1.
     */
    private void onTextLikeClick(int position, ViewHolderText holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_like, holder_text.progress_like, 1);
    }

    /**
     * Forwards a text-row dislike tap with the dislike layout, its spinner and type -1.
     */
    private void onTextDislikeClick(int position, ViewHolderText holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_dislike, holder_text.progress_dislike, -1);
    }

    /**
     * This and the other handlers below are package-private, so code in this package can call
     * them. Like handlers send type 1 and dislike handlers send type -1, each with the matching
     * layout and spinner.
     */
    void onPictureLikeClick(int position, ViewHolderPicture holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_like, holder_text.progress_like, 1);
    }

    void onPictureDislikeClick(int position, ViewHolderPicture holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_dislike, holder_text.progress_dislike, -1);
    }

    /**
     * Same forwarding for video rows, using the video holder's like layout and spinner.
     */
    void onVideoLikeClick(int position, ViewHolderVideo holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_like, holder_text.progress_like, 1);
    }

    /**
     * Video dislike forwarding with type -1.
     */
    void onVideoDislikeClick(int position, ViewHolderVideo holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_dislike, holder_text.progress_dislike, -1);
    }

    /**
     * Same forwarding for voice rows, using the voice holder's like layout and spinner.
     */
    void onVoiceLikeClick(int position, ViewHolderVoice holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_like, holder_text.progress_like, 1);
    }

    /**
     * Voice dislike forwarding with type -1.
     */
    void onVoiceDislikeClick(int position, ViewHolderVoice holder_text, View view) {
        listener.OnclickLikeDislike(position, listinfo, holder_text.rl_dislike, holder_text.progress_dislike, -1);
    }
}
