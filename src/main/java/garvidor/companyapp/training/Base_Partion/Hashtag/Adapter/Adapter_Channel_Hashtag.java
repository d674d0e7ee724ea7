/*
 * Feeds a RecyclerView with messages, drawing each in one of four row layouts picked from the
 * message's attached file: a null file path gives a text row, and file types 0, 1 and 2 give
 * picture, video and voice rows. getItemViewType chooses the type, onCreateViewHolder inflates the
 * matching layout, ItemViewHolder looks up that layout's views, and onBindViewHolder fills the
 * title, rich-text description, a nested horizontal list of tags and, for picture and video rows,
 * a thumbnail. Taps on the row or on images inside the description start other activities. The
 * caller's list is kept by reference through setData, which must run before the RecyclerView asks
 * for the item count.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Channel_Hashtag extends RecyclerView.Adapter {
    /**
     * View type codes; picture is 2 and video is 3, so their order differs from the file type
     * values 0 and 1 they are chosen from.
     */
    private static final int VIEW_TEXT_ITEM = 1;
    private static final int VIEW_VIDEO_ITEM = 3;
    private static final int VIEW_PICTURE_ITEM = 2;
    private static final int VIEW_VOICE_ITEM = 4;
    /**
     * Holds the list given to setData by reference, with no copy; it stays null until setData is
     * called, so every method that reads it needs setData first.
     */
    private List<Obj_Message> listinfo;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Rebuilt on every bind, so between binds this and adapter_carets hold only the tags and
     * nested adapter of the last row bound.
     */
    private List<Obj_Carets> carets;
    private Adapter_Carets adapter_carets;
    private Context contInst;
    private int id_post;
    private int max_upload;
    private Animation pulse;
    private boolean vote_up = false;
    private boolean vote_down = false;
    private ProgressDialog mProgressDialog;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;


    /**
     * The context is kept for starting activities, Glide loads and the nested tag lists; the
     * shared-preference wrapper built from it supplies the base file URL for thumbnails.
     */
    public Adapter_Channel_Hashtag(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Empties the caller's own list, since listinfo is the same object; it does not notify the
     * RecyclerView, so the caller must do that.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * A null file path means a text row whatever the file type; otherwise type 0 maps to picture,
     * 1 to video and 2 to voice. For example a set path with type 1 returns VIEW_VIDEO_ITEM (3),
     * which onCreateViewHolder inflates as item_video_hashtag. Any other type returns 0, which
     * matches none of the four constants.
     */
    @Override
    public int getItemViewType(int position) {
        if (listinfo.get(position).getFile().getPath() == null) {
            return VIEW_TEXT_ITEM;
        } else if (listinfo.get(position).getFile().getType() == 0) {
            return VIEW_PICTURE_ITEM;
        } else if (listinfo.get(position).getFile().getType() == 1) {
            return VIEW_VIDEO_ITEM;
        } else if (listinfo.get(position).getFile().getType() == 2) {
            return VIEW_VOICE_ITEM;
        }
        return 0;
    }

    /**
     * Index of the final item, or -1 when the list is empty.
     */
    public int lastPosition() {
        return listinfo.size() - 1;
    }

    /**
     * Work common to every row runs first (the tag list), then one branch per view type sets title
     * and description and, for picture and video rows, the thumbnail; the row click is wired last.
     * The position parameter is captured by the click listener, so it stays correct only while
     * rows are rebound after the list changes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            carets = new ArrayList<>();

            ItemViewHolder ChildViewHolder = (ItemViewHolder) holder;
            ImageView imageView = ChildViewHolder.imageView;
            RichText descriptionView = ChildViewHolder.descriptionView;
            TextView titleView = ChildViewHolder.titleView;

            RecyclerView tagList = ChildViewHolder.tagList;


            // The tag list scrolls horizontally inside the row; fixed size lets RecyclerView skip
            // re-measuring it when its adapter's contents change.
            tagList.setHasFixedSize(true);
            tagList.setNestedScrollingEnabled(true);
            // A new layout manager is set on every bind, with one span, horizontal orientation and
            // no reversed layout.
            RecyclerView.LayoutManager RV_CanladMaker_layoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
            tagList.setLayoutManager(RV_CanladMaker_layoutManager);

            int spanCount = 2; // 2 columns
            int spacing = 3;
            boolean includeEdge = true;
            // The decoration is added only once per holder, so recycled rows keep the same
            // spacing. The span count of 2 here differs from the layout manager's span of
            // 1.
            if (tagList.getItemDecorationCount() == 0) {
                tagList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            }
            // Tags are copied into a fresh list so the nested adapter does not share the message's
            // own tag list.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            // A fresh nested adapter replaces whatever tags the recycled holder showed before.
            adapter_carets = new Adapter_Carets(contInst, "file");
            adapter_carets.setData(carets);
            tagList.setAdapter(adapter_carets);


            // The "" + prefix forces string conversion, so a null title reference is shown as the
            // text null; the voice branch below passes the title directly.
            if (holder.getItemViewType() == VIEW_TEXT_ITEM) {
                titleView.setText("" + listinfo.get(position).getTitle());
                descriptionView.setRichText("" + listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        ArrayList<String> image = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            image.add(i, imageUrls.get(i));
                        }
                        // An entry carrying the ThisIsVideo marker is played as a video: every
                        // occurrence of the marker is stripped, so clipThisIsVideo becomes clip,
                        // and the rest is passed as file_name with type 1.
                        if (imageUrls.get(position).contains("ThisIsVideo")) {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                            intent.putExtra("type", 1);
                            contInst.startActivity(intent);
                        } else {
                            // Other entries open the picture viewer; AdapterUtils adds extras
                            // under the keys img_count and img_position, and the whole URL list
                            // goes under img_url.
                            Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                            AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                            intent.putStringArrayListExtra("img_url", image);
                            contInst.startActivity(intent);
                        }
                    }
                });
            } else if (holder.getItemViewType() == VIEW_PICTURE_ITEM) {
                titleView.setText("" + listinfo.get(position).getTitle());
                descriptionView.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        ArrayList<String> image = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            image.add(i, imageUrls.get(i));
                        }
                        if (imageUrls.get(position).contains("ThisIsVideo")) {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                            intent.putExtra("type", 1);
                            contInst.startActivity(intent);
                        } else {
                            Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                            AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                            intent.putStringArrayListExtra("img_url", image);
                            contInst.startActivity(intent);
                        }
                    }
                });
                // The thumbnail URL is the stored base file URL followed by the file path, which
                // is non-null here because a null path would have made this a text row. Glide
                // shows the placeholder while loading, center-crops and then rounds the corners
                // with a 15 pixel radius, skips the fade-in, and caches both the source and the
                // transformed image on disk.
                Glide.with(contInst).
                        load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).
                        placeholder(R.drawable.ic_placholder).
                        apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15))).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(imageView);
            } else if (holder.getItemViewType() == VIEW_VIDEO_ITEM) {

                titleView.setText("" + listinfo.get(position).getTitle());
                descriptionView.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        ArrayList<String> image = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            image.add(i, imageUrls.get(i));
                        }
                        if (imageUrls.get(position).contains("ThisIsVideo")) {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                            intent.putExtra("type", 1);
                            contInst.startActivity(intent);
                        } else {
                            Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                            AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                            intent.putStringArrayListExtra("img_url", image);
                            contInst.startActivity(intent);
                        }
                    }
                });
                // Video rows load their still from the same base-plus-path URL with the same
                // options as picture rows.
                Glide.with(contInst).
                        load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).
                        placeholder(R.drawable.ic_placholder).
                        apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15))).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(imageView);
            }
            // This separate if, rather than else-if, still runs alone because the view types are
            // exclusive. Voice rows set only title, description and tags; nothing is loaded into
            // imageView.
            if (holder.getItemViewType() == VIEW_VOICE_ITEM) {
                titleView.setText(listinfo.get(position).getTitle());
                descriptionView.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        ArrayList<String> image = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            image.add(i, imageUrls.get(i));
                        }
                        if (imageUrls.get(position).contains("ThisIsVideo")) {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                            intent.putExtra("type", 1);
                            contInst.startActivity(intent);
                        } else {
                            Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                            AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                            intent.putStringArrayListExtra("img_url", image);
                            contInst.startActivity(intent);
                        }
                    }
                });
            }
            // The uuid is read from listinfo when the row is tapped, at the position captured
            // during this bind.
            ChildViewHolder.rootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(contInst, Act_Single_post_Hashtag.class);
                    intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                }
            });
        }
    }


    /**
     * Views are inflated without attaching to the parent, so RecyclerView can add them itself.
     * Only the four known types get a holder; any other value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TEXT_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_text_hashtag, parent, false);
            return new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_PICTURE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_picture_hashtag, parent, false);
            return new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_VIDEO_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_hashtag, parent, false);
            return new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_VOICE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voice_hashtag, parent, false);
            return new ItemViewHolder(view, viewType);
        }

        return null;
    }

    /**
     * Removing from listinfo also removes from the caller's list. notifyDataSetChanged rebinds
     * every row, which refreshes the positions captured by click listeners. A position outside the
     * list throws IndexOutOfBoundsException from List.remove.
     */
    public void removeItem(int pos) {
        listinfo.remove(pos);
        notifyDataSetChanged();
        notifyItemRemoved(pos);
    }

    /**
     * Stores the reference without copying and without notifying; call notifyDataSetChanged
     * afterwards if the adapter is already attached.
     */
    public void setData(List<Obj_Message> list) {
        listinfo = list;
    }

    /**
     * Holds the views of one row; which ids are looked up depends on the view type, so a field
     * absent from that layout stays null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootItem;
        public RichText descriptionView;
        public ImageView imageView;
        public CustomTextView titleView;
        public RecyclerView tagList;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            // Text rows have no image, so imageView stays null; their bind branch never touches
            // it.
            if (viewType == VIEW_TEXT_ITEM) {
                rootItem = itemView.findViewById(R.id.rlItem);
                titleView = itemView.findViewById(R.id.tv_title);
                descriptionView = itemView.findViewById(R.id.tv_description);
                tagList = itemView.findViewById(R.id.rv_list);

            } else if (viewType == VIEW_PICTURE_ITEM) {
                rootItem = itemView.findViewById(R.id.rlItem);
                descriptionView = itemView.findViewById(R.id.tv_description);
                imageView = itemView.findViewById(R.id.iv_video);
                titleView = itemView.findViewById(R.id.tv_title);
                tagList = itemView.findViewById(R.id.rv_list);

            } else if (viewType == VIEW_VIDEO_ITEM) {
                titleView = itemView.findViewById(R.id.tv_title);
                rootItem = itemView.findViewById(R.id.rlItem);
                descriptionView = itemView.findViewById(R.id.tv_description);
                imageView = itemView.findViewById(R.id.iv_video);
                tagList = itemView.findViewById(R.id.rv_list);

            } else if (viewType == VIEW_VOICE_ITEM) {
                rootItem = itemView.findViewById(R.id.rlItem);
                titleView = itemView.findViewById(R.id.tv_title);
                descriptionView = itemView.findViewById(R.id.tv_description);
                tagList = itemView.findViewById(R.id.rv_list);
                imageView = itemView.findViewById(R.id.iv_backGround_voice);

            }
        }
    }

}
