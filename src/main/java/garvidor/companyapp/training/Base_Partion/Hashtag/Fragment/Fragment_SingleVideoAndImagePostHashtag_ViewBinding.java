/*
 * Binds the ten views of the picture or video post fragment from its inflated view: play, download
 * and size labels, content and title text, two layout guidelines, the cover card and image, and
 * the hashtag list. No clicks are wired here. unbind nulls every field and throws when repeated,
 * so callers must unbind exactly once.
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
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Fragment_SingleVideoAndImagePostHashtag; every id here must be in its layout.
 */
public class Fragment_SingleVideoAndImagePostHashtag_ViewBinding implements Unbinder {
    private Fragment_SingleVideoAndImagePostHashtag target;

    @UiThread
    public Fragment_SingleVideoAndImagePostHashtag_ViewBinding(final Fragment_SingleVideoAndImagePostHashtag target, View source) {
        this.target = target;
        // The play, download and size labels must be CustomTextView instances in the layout, not
        // plain TextView; a wrong type throws at bind time.
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CustomTextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", CustomTextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", CustomTextView.class);
        // Same tv_Content id and RichText type as in the text post layout.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
        // Here the title is a CustomTextView, while the text post binding uses a TextView.
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", CustomTextView.class);
        // Guidelines are ConstraintLayout helpers that draw nothing, but both must still exist in
        // the layout or binding throws.
        target.guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
        target.guideline10 = Utils.findRequiredViewAsType(source, R.id.guideline10, "field 'guideline10'", Guideline.class);
        // The card wraps the cover image, and both ids are required.
        target.cvCoverVideo = Utils.findRequiredViewAsType(source, R.id.cv_cover_video, "field 'cvCoverVideo'", CardView.class);
        target.ivCoverVideo = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'ivCoverVideo'", ImageView.class);
        target.rvHashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_SingleVideoAndImagePostHashtag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields marks the binding as spent even if a later
        // line throws.
        this.target = null;
        target.tvPlay = null;
        target.tvDownload = null;
        target.tvFileSize = null;
        target.tvContent = null;
        target.tvPostTitle = null;
        target.guideline9 = null;
        target.guideline10 = null;
        target.cvCoverVideo = null;
        target.ivCoverVideo = null;
        target.rvHashtag = null;
    }
}
