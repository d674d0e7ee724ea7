/*
 * Binds six views of a free-file item (container, thumbnail, play icon, name, shadow layer and
 * root) to the holder's fields, and clears them in unbind. All lookups are required: Butter
 * Knife's findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
 * is missing or its view is not the requested class. The constructor therefore assumes the source
 * is an item view whose layout holds every one of these ids, and unbind may run only once per
 * binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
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
 * Binds the views and clicks of Adapter_Free_Files.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_Free_Files$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what marks the binding as
     * cleared.
     */
    private Adapter_Free_Files.ItemViewHolder target;

    @UiThread
    public Adapter_Free_Files$ItemViewHolder_ViewBinding(final Adapter_Free_Files.ItemViewHolder target, View source) {
        this.target = target;
        // clItem, cl_shadow and root are all cast to ConstraintLayout, so those ids must keep that
        // container type in the layout.
        target.clItem = Utils.findRequiredViewAsType(source, R.id.clItem, "field 'clItem'", ConstraintLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // iv_play and image are two distinct ImageView lookups, so both ids must exist in the item
        // layout.
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.cl_shadow = Utils.findRequiredViewAsType(source, R.id.cl_shadow, "field 'cl_shadow'", ConstraintLayout.class);
        // Bound last, so if an earlier id is missing the exception stops the constructor before
        // root is set.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable for clearing after this.target is nulled.
        Adapter_Free_Files.ItemViewHolder target = this.target;
        // A repeated unbind throws IllegalStateException rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field is reset so the holder stops referencing the item's views.
        target.clItem = null;
        target.image = null;
        target.iv_play = null;
        target.tv_name = null;
        target.cl_shadow = null;
        target.root = null;
    }
}
