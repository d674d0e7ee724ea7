/*
 * Fills an offline file row holder with nine views and clears them on unbind: two RelativeLayout
 * containers, four text views and three images. All lookups happen once in the constructor against
 * the row view. Until unbind the holder can rely on every field being non-null, and after it every
 * field is null. No click listeners are set here, so unbind only clears references.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.extractor.text.webvtt.a_2;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Offline_Files.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_Offline_Files$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * One holder per binding; unbind sets this to null, and a later unbind then throws.
     */
    private Adapter_Offline_Files.ItemViewHolder target;

    @UiThread
    public Adapter_Offline_Files$ItemViewHolder_ViewBinding(final Adapter_Offline_Files.ItemViewHolder target, View source) {
        this.target = target;
        // rl_play and rl_item are both RelativeLayouts read from different ids, so each one's id
        // and class argument must match the row layout. Any absent id throws IllegalStateException
        // quoting the field.
        target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_play, tv_time and tv_free are read as TextView. Because the check is a cast, a layout
        // that uses another view type for one of them keeps working only while that type still
        // extends TextView.
        target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // iv_file, iv_play and iv_delete must each be an ImageView or a subclass of it.
        target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        // The lower-case rl_item here is a different id from rl_Item in the course row, because
        // resource ids are case-sensitive.
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Offline_Files.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, any later call fails at once instead of
        // clearing the holder twice.
        this.target = null;
        target.rl_play = null;
        target.tv_title = null;
        target.tv_play = null;
        target.tv_time = null;
        target.iv_file = null;
        target.iv_play = null;
        target.iv_delete = null;
        target.rl_item = null;
        target.tv_free = null;
    }
}
