/*
 * Binds the text post fragment's content, title and hashtag list from the fragment's inflated
 * view. No listeners are attached, so unbind only nulls the three fields.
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
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Fragment_SingleTextPostHashtag; every id here must be in its layout.
 */
public class Fragment_SingleTextPostHashtag_ViewBinding implements Unbinder {
    private Fragment_SingleTextPostHashtag target;

    @UiThread
    public Fragment_SingleTextPostHashtag_ViewBinding(final Fragment_SingleTextPostHashtag target, View source) {
        this.target = target;
        // The id is tv_Content with a capital C, and the view must be a RichText or a subclass of
        // it; otherwise binding throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
        // The hashtag list lookup is required even when a post has no hashtags.
        target.rvHashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_SingleTextPostHashtag target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.tvPostTitle = null;
        target.rvHashtag = null;
    }
}
