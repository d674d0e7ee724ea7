/*
 * Drives a RecyclerView of course files and picks one of four row layouts for each item: buy,
 * locked, paid-or-free or downloaded. The choice depends on the login state, the item's price code
 * and whether a complete local copy exists. Every tap goes through a *ClickImpl handler into
 * insertFile, which opens a local file, asks the free-file service for it, or queues a download.
 * Opening a file leads to PlayerService, the video or picture screens, or a bottom sheet whose
 * DownloadFileAsync decrypts a local PDF for reading or printing. Server paths arrive encrypted
 * and pass through decrypte_link before any lookup or playback. Item status is changed in the
 * shared Obj_Data list and copied into DbAdapter rows.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * Class-level fields carry state between calls. A bind or tap writes them, and a later handler,
 * dialog callback or DownloadFileAsync reads them, so the order of those calls decides which item
 * each field refers to.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gets free items (price "0") from insertFile in DOWNLOAD mode with path kind 0, and from the
     * online-play handlers in PLAY_ONLINE mode with the current pathType.
     */
    public final IFreeFileService freeFileService;
    /**
     * fileType carries the file type from dialog_stopservice to the confirm handler. pathType is
     * written by getPath as a side effect (6 for an HLS path, 1 for the plain online path) and is
     * read later by the online-play handlers and the bind log.
     */
    public int fileType, pathType = 0;
    /**
     * The PDF decrypt task in flight. Each sheet action cancels it before replacing it, and
     * cancel_asyntask lets the host cancel it.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Set by show_pdffile for the PDF sheet. pdfPath is the decoded link used to find the
     * encrypted local file and its key number; fileTitle names the copy written to Downloads.
     */
    public String pdfPath, fileTitle;
    /**
     * Copied from the file's flag when the sheet opens, where 0 hides the print button. The sheet
     * buttons then overwrite it (1 for print, 0 for in-app reading), and DownloadFileAsync uses it
     * to pick both the output file and the step after decryption.
     */
    public int downloadable;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * not matched there falls through to the paid-or-free layout.
     */
    private final int VIEWTYPE_BUY = 0;
    private final int VIEWTYPE_LOCK = 1;
    private final int VIEWTYPE_PAYED_OR_FREE = 2;
    private final int VIEWTYPE_DOWNLOADED = 3;
    private Context context;
    /**
     * Backing list set by setData and returned by getData. Item status is changed in place, so the
     * caller's list sees the same changes.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private OnclickListener listener;
    private ClsSharedPreference sharedPreference;
    /**
     * Training and course models from setData. Their titles, uuids and image paths are copied into
     * every database row and player intent built here.
     */
    private Obj_Model model_train;
    private Obj_Model model_course;
    private DbAdapter dbAdapter;
    /**
     * Selects one of two rule sets in the click handlers. When true, only the item's price code is
     * checked. When false, the course price decides whether a -1 item leads on to the Payment
     * callback.
     */
    private boolean Active_price;
    private boolean Active_favFile;

    /**
     * Remote feature switches, loaded once by the constructor. Binding reads entries 0, 2, 3 and
     * 23 and checks each entry's type before acting on its status, so the list needs at least 24
     * entries.
     */
    private List<Obj_Configs> configs;
    private Adapter_Carets adapter_carets;
    private List<Obj_Carets> carets;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * The last paid-or-free holder that was bound or tapped. It is handed to the free-file
     * service, so in the online-play handlers it is whatever row last set it.
     */
    private ViewHolderPayedOrFree holderPayedOrFree;
    private Activity act_inst;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Chooses the output extension in DownloadFileAsync. It starts at -1, and both sheet buttons
     * set it to TYPE_DECRYPT.PDF before each run.
     */
    private int decryptType = -1;
    private ProgressDialog mProgressDialog;
    private String id_current_play_file = "";

    /**
     * Loads the feature configs at once. The database, preference and activity handles are only
     * created in setListener, which must run before any bind or click.
     */
    public Adapter_List_File_New(Context context, boolean active_price,
                                 boolean active_favFile, IFreeFileService freeFileService) {
        this.context = context;
        this.Active_price = active_price;
        this.Active_favFile = active_favFile;
        this.freeFileService = freeFileService;
        setConfigs();
    }

    /**
     * Returns the streaming path of an item and records its kind in pathType. A non-null,
     * non-empty HLS path wins with kind 6; otherwise the online path is returned with kind 1. For
     * example, an item whose HLS path is "" returns getOnline_path() and sets pathType to 1.
     */
    private String getPath(int position) {
        if (listinfo.get(position).getFile().getHls_path() != null) {
            if (!listinfo.get(position).getFile().getHls_path().equals("")) {
                pathType = 6;
                return listinfo.get(position).getFile().getHls_path();
            } else {
                pathType = 1;
                return listinfo.get(position).getFile().getOnline_path();
            }

        } else {
            pathType = 1;
            return listinfo.get(position).getFile().getOnline_path();
        }
    }

    /**
     * Makes a tap anywhere on a buy row act like a tap on its basket icon, whose own listener
     * UtilsBasketTrain installs during binding.
     */
    private static void onAddBasketClickImpl(ViewHolderBuy vhb,View v) {
        vhb.ivAddBasket.performClick();
    }

    /**
     * Inflates the layout for the code from getItemViewType. Each layout must contain every view
     * id its holder binds, because ButterKnife fails on a missing required view.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEWTYPE_BUY) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);
            return new ViewHolderBuy(view);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);
            return new ViewHolderDownloaded(view);
        } else if (viewType == VIEWTYPE_LOCK) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);
            return new ViewHolderLock(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);
            return new ViewHolderPayedOrFree(view);
        }
    }

    /**
     * Opens the picture viewer with a one-element URL list. The path is sent both as the list's
     * only URL and as the token extra; the title and downloadable flag come from the item at pos.
     */
    private void intentToPic(String path, int pos) {
        List<String> list;
        list = new ArrayList<>();
        list.add(path);
        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", list.size());
        intent.putExtra("img_position", pos);
        intent.putExtra("file_name", listinfo.get(pos).getTitle());
        intent.putExtra("token", path);
        intent.putExtra("downloadable", listinfo.get(pos).getFile().getDownloadable());
        intent.putStringArrayListExtra("img_url", (ArrayList<String>) list);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Swaps the download button for its spinner while the item reports a download in progress.
     * INVISIBLE rather than GONE keeps the row layout from shifting.
     */
    private void isLoadingDownload(View view, AVLoadingIndicatorView pb, Obj_Data item) {
        if (item.isLoadingDownload()) {
            view.setVisibility(View.INVISIBLE);
            pb.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            pb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same swap for the online-play button, driven by the item's online-loading flag.
     */
    private void isLoadingOnline(View view, AVLoadingIndicatorView pb, Obj_Data item) {
        if (item.isLoadingOnline()) {
            view.setVisibility(View.INVISIBLE);
            pb.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            pb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scans the running services for one whose class name equals the given class. The result
     * decides whether audio must be re-initialised in, or stopped in, PlayerService before another
     * file opens.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a file while PlayerService is not running, chosen by file type. Type 2 starts the
     * audio service and its player screen, 1 opens the video player, 3 the PDF sheet and 0 the
     * picture viewer; any other type does nothing.
     */
    private void play_file(int pos, String path) {
        // Audio is handed to PlayerService with the start action, together with the file uuid, the
        // course and training images and the file's time and size.
        if (listinfo.get(pos).getFile().getType() == 2) {
            Intent intent1 = new Intent(context, PlayerService.class);
            intent1.setAction("garvidor.company.training.component.action.startservicep");
            intent1.putExtra("idfile", listinfo.get(pos).getUuid());
            intent1.putExtra("course_uuid", model_course.get_uuid());
            intent1.putExtra("course_img", model_course.get_image_path());
            intent1.putExtra("train_img", model_train.get_image_path());
            intent1.putExtra("time_file", listinfo.get(pos).getFile().getTime());
            intent1.putExtra("size_file", listinfo.get(pos).getFile().getSize());
            // Written before startService, so the current class id is already stored when the
            // service handles the start action.
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent1);
            Intent intent;
            // Global.playerIsPro picks between the two audio player screens. Both receive only the
            // downloadable flag; everything else travels in the service intent above.
            if (Global.playerIsPro()) {
                intent = new Intent(context, Act_PlayFilePro.class);
            } else {
                intent = new Intent(context, Act_PlayFile.class);
            }
            intent.putExtra("downloadable", listinfo.get(pos).getFile().getDownloadable());
            context.startActivity(intent);
        } else if (listinfo.get(pos).getFile().getType()
                == 1) {
            // Video goes straight to Act_VideoPlayer with the decoded link as file_name, plus
            // course, training and file metadata. Local playback sends favVisibility true, while
            // the online handlers send false.
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", path);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(pos).getTitle());
            intent.putExtra("id_file", listinfo.get(pos).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(pos).getImagePath());
            intent.putExtra("downloadable", listinfo.get(pos).getFile().getDownloadable());
            intent.putExtra("watermarkable", listinfo.get(pos).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);
        } else if (listinfo.get(pos).getFile().getType() == 3) {
            // PDFs are not opened directly; they go through the bottom sheet, which decrypts the
            // local copy first.
            show_pdffile(path, listinfo, pos);
        } else if (listinfo.get(pos).getFile().getType() == 0) {
            intentToPic(path, pos);
        }
    }

    /**
     * Variant of play_file used while PlayerService is already running. Audio re-initialises the
     * running service instead of starting it, and PDFs and pictures open directly. Any other type,
     * video included, first asks whether to stop the audio.
     */
    private void play_file_whenservicerun(int pos, String path) {
        if (listinfo.get(pos).getFile().getType() == 2) {
            Intent intent = new Intent(context, PlayerService.class);
            // The init action gives the new file to the service that is already running. img_file
            // is sent here but not in play_file.
            intent.setAction("garvidor.company.training.component.action.init");
            intent.putExtra("idfile", listinfo.get(pos).getUuid());
            intent.putExtra("course_uuid", model_course.get_uuid());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(pos).getImagePath());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("time_file", listinfo.get(pos).getFile().getTime());
            intent.putExtra("size_file", listinfo.get(pos).getFile().getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent);
            Intent intent1;
            if (Global.playerIsPro()) {
                intent1 = new Intent(context, Act_PlayFilePro.class);
            } else {
                intent1 = new Intent(context, Act_PlayFile.class);
            }
            intent1.putExtra("downloadable", listinfo.get(pos).getFile().getDownloadable());
            context.startActivity(intent1);

        } else if (listinfo.get(pos).getFile().getType() == 3) {
            show_pdffile(path, listinfo, pos);
        } else if (listinfo.get(pos).getFile().getType() == 0) {
            intentToPic(path, pos);
        } else {

            // Reached for video and for unmatched types. The dialog stores the type in fileType so
            // the confirm handler can open the file after stopping the service.
            dialog_stopservice(pos, listinfo.get(pos).getFile().getType(), path);
        }
    }

    /**
     * Builds the stop-audio confirmation. The confirm lambda captures path and pos for the later
     * open; the cancel side is a FileActionClickListener built with code 2.
     */
    private void dialog_stopservice(int pos, int type, String path) {
        fileType = type;
        Dialog_CustomeInst =
                new Dialog_Custom(context,
                        v -> onStopServiceConfirmImpl(this, path, pos, v),
                        new FileActionClickListener(this, 2));
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirm handler for the stop-audio dialog. It dismisses the dialog, sends the stop action
     * only if the service is still running, then opens the file according to fileType. Only types
     * 1, 3 and 0 open anything; any other type just stops the audio.
     */
    private static void onStopServiceConfirmImpl(Adapter_List_File_New adapter, String path, int pos,View v) {
        adapter.Dialog_CustomeInst.dismiss();
        if (adapter.isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(adapter.context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            adapter.context.startService(intent);
        }
        // fileType is read from the adapter field set by dialog_stopservice, not from the item, so
        // no other dialog may change it in between.
        switch (adapter.fileType) {
            case 1:
                Intent intent1 = new Intent(adapter.context, Act_VideoPlayer.class);
                intent1.putExtra("file_name", path);
                intent1.putExtra("name_course", adapter.model_course.get_title());
                intent1.putExtra("name_train", adapter.model_train.get_title());
                intent1.putExtra("name_file", adapter.listinfo.get(pos).getTitle());
                intent1.putExtra("id_file", adapter.listinfo.get(pos).getUuid());
                intent1.putExtra("id_train", adapter.model_train.get_uuid());
                intent1.putExtra("id_course", adapter.model_course.get_uuid());
                intent1.putExtra("train_img", adapter.model_train.get_image_path());
                intent1.putExtra("course_img", adapter.model_course.get_image_path());
                intent1.putExtra("img_file", adapter.listinfo.get(pos).getImagePath());
                intent1.putExtra("downloadable", adapter.listinfo.get(pos).getFile().getDownloadable());
                intent1.putExtra("watermarkable", adapter.listinfo.get(pos).getFile().getWatermarkable());
                intent1.putExtra("favVisibility", true);
                adapter.context.startActivity(intent1);
                break;
            case 3:
                adapter.show_pdffile(path, adapter.listinfo, pos);
                break;
            case 0:
                adapter.intentToPic(path, pos);
                break;
        }
    }

    /**
     * Cancel handler for the stop-audio dialog: it closes the dialog and leaves the audio playing.
     */
    static void onStopServiceCancelImpl(Adapter_List_File_New adapter,View v) {
        adapter.Dialog_CustomeInst.dismiss();
    }

    /**
     * Stores what the PDF sheet and DownloadFileAsync need in fields, because the sheet's click
     * listeners and the task read them later instead of taking arguments.
     */
    private void show_pdffile(String path, List<Obj_Data> listinfo, int pos) {
        pdfPath = path;
        downloadable = listinfo.get(pos).getFile().getDownloadable();
        fileTitle = listinfo.get(pos).getTitle();
        showDialogPdfReader();
    }

    /**
     * Shows a bottom sheet with three actions. Print and in-app reading both decrypt the local
     * file through a new DownloadFileAsync and differ only in the downloadable value they set. The
     * external option passes pdfPath to Global's external reader.
     */
    private void showDialogPdfReader() {
        View view
                = LayoutInflater.from(context)
                .inflate(R.layout.bottomsheet_pdfreader, null);
        // A file that is not downloadable cannot be printed, so its print action is hidden.
        if (downloadable == 0) {
            view.findViewById(R.id.print_file).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.print_file).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.print_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 sends the decrypted copy to the public Downloads folder and makes
                // onPostExecute print it.
                downloadable = 1;
                // Cancelling the earlier task first means only the newest task's onPostExecute
                // runs, because AsyncTask calls onCancelled instead for a cancelled task.
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
                decryptType = TYPE_DECRYPT.PDF.getValue();
                downloadTask = new DownloadFileAsync();
                // The argument string is ignored. doInBackground reads pdfPath, decryptType and
                // downloadable from the adapter.
                downloadTask.execute("");
            }
        });
        view.findViewById(R.id.tvExternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external reader gets the decoded link itself; nothing is decrypted on this
                // path.
                Global.openWithExternalPdfReaderGarvidor(pdfPath, getContext());
            }
        });
        view.findViewById(R.id.tvLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 sends the copy to the app's local PDF folder under a fixed name and makes
                // onPostExecute open Pdfact instead of printing.
                downloadable = 0;
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
                decryptType = TYPE_DECRYPT.PDF.getValue();
                downloadTask = new DownloadFileAsync();
                downloadTask.execute("");
            }
        });

        // Kept in a field so onPostExecute can close the sheet after handing the file to the
        // printer.
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * Shows the progress strip only for video (1) and audio (2) items whose percent is 0 or more.
     * For example, percent 40 on a video shows 40% and a bar at 40. A percent of -1, or any PDF,
     * hides the strip, though the text and bar are still set.
     */
    private void setupPercentShow(View ll, TextView tv, ProgressBar progressBar, Obj_Data item) {
        if (item.getPercent() >= 0
                && (item.getFile().getType() == 1 || item.getFile().getType() == 2)) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
        // The text and bar are always filled, so a recycled row never keeps another item's value
        // even while the strip is hidden.
        try {
            tv.setText(item.getPercent() + "%");
            progressBar.setProgress(item.getPercent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one row according to its holder type. Each branch repeats the same steps (progress
     * strip, type badge, tag list, thumbnail, title) and then wires that layout's buttons. The
     * downloaded branch also registers complete local files in the database.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Locked rows hide the price and get only two listeners, built with codes 3 for the row
        // and 2 for the download button.
        if (holder instanceof ViewHolderLock) {
            ViewHolderLock vh = (ViewHolderLock) holder;
            setupPercentShow(vh.ll_present, vh.tv_present, vh.progressbar, listinfo.get(position));
            // Type badge: 1 is video, 2 voice and 0 image; any other value falls back to the PDF
            // label and colour.
            if (listinfo.get(position).getFile().getType() == 1) {
                vh.tv_type_file.setText(R.string.video_type);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                vh.tv_type_file.setText(R.string.voice);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                vh.tv_type_file.setText(R.string.image);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                vh.tv_type_file.setText(R.string.pdf);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            vh.tvPrice.setVisibility(View.GONE);
            // The tag strip and its divider show only when the item has tags; config entry 0 can
            // hide both afterwards.
            if (listinfo.get(position).getTags().size() > 0) {
                vh.rvList.setVisibility(View.VISIBLE);
                vh.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }
            // A new tag adapter is built on every bind, so a recycled row never keeps the previous
            // item's tags. The fields adapter_carets and carets hold only the last one built.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            vh.rvList.setHasFixedSize(true);
            vh.rvList.setNestedScrollingEnabled(true);
            // Single-row, horizontal, right-to-left grid from Global for the tags.
            vh.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            vh.rvList.setAdapter(adapter_carets);

            // The thumbnail is sized from Global.getSizeScreen: a value of 1080 gives a 360 by 270
            // image.
            ViewGroup.LayoutParams layoutParams = vh.ivFile.getLayoutParams();
            layoutParams.width = Global.getSizeScreen(context) / 3;
            layoutParams.height = Global.getSizeScreen(context) / 4;
            vh.ivFile.setLayoutParams(layoutParams);

            // The image path is relative and is prefixed with the file base URL from preferences.
            // Corners are rounded, and every decoded variant is cached on disk.
            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.ivFile);

            // Selecting the title lets a marquee ellipsis scroll, because a TextView only runs its
            // marquee while selected.
            vh.tvTitle.setSelected(true);
            vh.tvTitle.setText(listinfo.get(position).getTitle());
            vh.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_b0b0b0));
            // The size arrives as a string and must parse as an int; Global.getFileSize formats
            // that byte count.
            vh.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));

            // Listeners capture the position at bind time, so they must be rebuilt whenever
            // positions change; the notifyDataSetChanged calls in this class cause that rebuild.
            vh.rlItem.setOnClickListener(new FileRowClickListener(this, position, 3));
            vh.tv_download.setOnClickListener(new FileRowClickListener(this, position, 2));

            // Config entry 0 with type 1 and status 0 hides the tag strip whatever tags the item
            // has.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderPayedOrFree) {
            final ViewHolderPayedOrFree vh = (ViewHolderPayedOrFree) holder;
            // Remembered so insertFile and the free-file service receive a holder even when the
            // tap comes from a handler that does not carry one.
            this.holderPayedOrFree = vh;
            setupPercentShow(vh.ll_present, vh.tv_present, vh.progressbar, listinfo.get(position));
            isLoadingOnline(holderPayedOrFree.tv_online, holderPayedOrFree.pb_waiting_online, listinfo.get(position));
            isLoadingDownload(holderPayedOrFree.tv_download, holderPayedOrFree.pb_waiting, listinfo.get(position));
            // Price code "0" gets the free label and "-2" the paid label; any other code leaves
            // the price text unchanged.
            if (listinfo.get(position).getPrice().equals("0")) {
                holderPayedOrFree.tvPrice.setText("رایگان");
            } else {
                if (listinfo.get(position).getPrice().equals("-2")) {
                    holderPayedOrFree.tvPrice.setText("پرداخت شده");
                }
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                holderPayedOrFree.tv_type_file.setText(R.string.video_type);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderPayedOrFree.tv_type_file.setText(R.string.voice);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderPayedOrFree.tv_type_file.setText(R.string.image);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                holderPayedOrFree.tv_type_file.setText(R.string.pdf);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            if (listinfo.get(position).getTags().size() > 0) {
                holderPayedOrFree.rvList.setVisibility(View.VISIBLE);
                holderPayedOrFree.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                holderPayedOrFree.rvList.setVisibility(View.GONE);
                holderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }

            // The online-play button shows only for videos, and config entry 23 with type 24 and
            // status 0 hides it on every row.
            if (configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) {
                holderPayedOrFree.rl_online.setVisibility(View.GONE);
            } else {
                if (listinfo.get(position).getFile().getType() == 1) {
                    holderPayedOrFree.rl_online.setVisibility(View.VISIBLE);
                } else {
                    holderPayedOrFree.rl_online.setVisibility(View.GONE);
                }
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderPayedOrFree.rvList.setHasFixedSize(true);
            holderPayedOrFree.rvList.setNestedScrollingEnabled(true);
            holderPayedOrFree.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            holderPayedOrFree.rvList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams layoutParams = holderPayedOrFree.ivFile.getLayoutParams();
            layoutParams.width = Global.getSizeScreen(context) / 3;
            layoutParams.height = Global.getSizeScreen(context) / 4;
            holderPayedOrFree.ivFile.setLayoutParams(layoutParams);

            Glide.with(context).load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderPayedOrFree.ivFile);

            holderPayedOrFree.tvTitle.setSelected(true);
            holderPayedOrFree.tvTitle.setText(listinfo.get(position).getTitle());
            holderPayedOrFree.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_b0b0b0));
            holderPayedOrFree.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            // Sets the download button's icon, colour and text from the item status, and may
            // insert a database row for a complete local file.
            setStatusDownload(position, holderPayedOrFree);
            // Logs the pathType last written by getPath, which may come from an earlier tap rather
            // than from this row.
            Log.d("TAG", "onBindViewHolder: " + pathType);
            // The online button gets code 4. The row and the download button use
            // CourseListClickListener with the holder attached, so the tap handler can store it.
            holderPayedOrFree.tv_online.setOnClickListener(new FileRowClickListener(this, position, 4));

            holderPayedOrFree.rlItem.setOnClickListener(new CourseListClickListener(this, position, vh, 0));
            holderPayedOrFree.tv_download.setOnClickListener(new CourseListClickListener(this, position, vh, 1));

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderPayedOrFree.rvList.setVisibility(View.GONE);
                holderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderDownloaded) {
            // Downloaded rows add favourite and delete controls. For a logged-in user with a free
            // or paid item, the branch checks the local copy again to show the downloaded label.
            final ViewHolderDownloaded vh = (ViewHolderDownloaded) holder;

            setupPercentShow(vh.ll_present, vh.tv_present, vh.progressbar, listinfo.get(position));
            isLoadingOnline(vh.tv_online, vh.pb_waiting_online, listinfo.get(position));
            // Bookmark 1 shows the red heart; any other value shows the grey one.
            if (listinfo.get(position).getBookmark() == 1) {
                vh.ivFav.setImageResource(R.drawable.ic_fav_red_24dp);
            } else {
                vh.ivFav.setImageResource(R.drawable.ic_fav_gray_24dp);
            }
            if (listinfo.get(position).getTags().size() > 0) {
                vh.rvList.setVisibility(View.VISIBLE);
                vh.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }

            if (configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) {
                vh.rl_online.setVisibility(View.GONE);
            } else {
                if (listinfo.get(position).getFile().getType() == 1) {
                    vh.rl_online.setVisibility(View.VISIBLE);
                } else {
                    vh.rl_online.setVisibility(View.GONE);
                }
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                vh.tv_type_file.setText(R.string.video_type);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                vh.tv_type_file.setText(R.string.voice);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                vh.tv_type_file.setText(R.string.image);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                vh.tv_type_file.setText(R.string.pdf);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            vh.rvList.setHasFixedSize(true);
            vh.rvList.setNestedScrollingEnabled(true);
            vh.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            vh.rvList.setAdapter(adapter_carets);


            ViewGroup.LayoutParams layoutParams = vh.ivFile.getLayoutParams();
            layoutParams.width = Global.getSizeScreen(context) / 3;
            layoutParams.height = Global.getSizeScreen(context) / 4;
            vh.ivFile.setLayoutParams(layoutParams);

            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.ivFile);

            vh.tvTitle.setSelected(true);
            vh.tvTitle.setText(listinfo.get(position).getTitle());
            setStatusDownload(position, vh);

            // The same free-or-paid test as getItemViewType, repeated here because it also decides
            // the time label text.
            if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2"))
                    || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
                String link = "";
                try {
                    // Decryption errors are only logged; link then stays at its initial value and
                    // the lookup below runs with it.
                    link = decrypte_link(listinfo.get(position).getFile().getPath());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link),
                        listinfo.get(position).getFile().getType());
                // Status 2, or a local file whose length equals the listed size, counts as
                // downloaded. Example: a size of "5242880" passes for a file of 5,242,880 bytes
                // and fails for 5,242,879.
                if (listinfo.get(position).getStatus() == 2
                        || (f1.exists() && f1.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                    // The database is opened and closed around each query. A row is inserted only
                    // when none matches this link, so repeated binds never add duplicates.
                    dbAdapter.open();
                    int idDb = dbAdapter.getIdFileMediaByLink(link);
                    dbAdapter.close();
                    if (idDb == 0) {
                        dbAdapter.open();
                        Obj_File file = new Obj_File();
                        file.setName(listinfo.get(position).getTitle());
                        file.setStatus(2);
                        file.setToken(link);
                        file.setImg(listinfo.get(position).getImagePath());
                        file.setName_course(model_course.get_title());
                        file.setName_train(model_train.get_title());
                        file.setId_course(model_course.get_uuid());
                        file.setSize(listinfo.get(position).getFile().getSize());
                        file.setTime(listinfo.get(position).getFile().getTime());
                        file.setType(listinfo.get(position).getFile().getType());
                        file.setId(listinfo.get(position).getUuid());
                        file.setId_train(model_train.get_uuid());
                        file.setImg_train(model_train.get_image_path());
                        file.setSort(listinfo.get(position).getSort());
                        file.setCourse_img(model_course.get_image_path());
                        file.setImg(listinfo.get(position).getImagePath());
                        file.setUser_id(sharedPreference.get_uuid());
                        file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        file.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                        file.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
                        dbAdapter.INSERT_Files(file);
                        dbAdapter.close();
                        // Marking the item 2 lets later binds pass the check on status alone,
                        // without the file length comparison.
                        listinfo.get(position).setStatus(2);
                    }

                    // Replaces the size text with the downloaded label, shown bold in an asset
                    // font and in blue, and removes any compound icon.
                    vh.tvTime.setText("دانلود شده");
                    Typeface typer = Typeface.createFromAsset(context.getAssets(), "fonts/isn.ttf");
                    vh.tvTime.setTypeface(typer, Typeface.BOLD);
                    vh.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    vh.tvTime.setTextColor(ContextCompat.getColor(context, R.color.blue_34bedb));
                }
            } else {
                // Logged-out users and items with other price codes see the plain size instead.
                vh.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_b0b0b0));
                vh.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            }

            // Codes 5, 6 and 0 go to the online button, the row and the download button; the
            // delete icon uses code 1.
            vh.tv_online.setOnClickListener(new FileRowClickListener(this, position, 5));
            vh.rlItem.setOnClickListener(new FileRowClickListener(this, position, 6));
            vh.tv_download.setOnClickListener(new FileRowClickListener(this, position, 0));
            // When the host turns favourites off, the heart is hidden, but its listener below is
            // still attached.
            if (!Active_favFile) {
                vh.ivFav.setVisibility(View.GONE);
            }
            vh.ivFav.setOnClickListener(v -> onFavClickImpl(position, vh, v));
            vh.ivDelete.setOnClickListener(new FileRowClickListener(this, position, 1));

            // Config entry 3 with type 4 and status 0 hides the favourite block. Config entry 0 is
            // checked for the tag strip only when that first rule does not apply.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                vh.rlFav.setVisibility(View.GONE);
            } else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }
        } else {
            // Buy rows show the price and an optional old price, and pass all purchase handling to
            // UtilsBasketTrain.
            final ViewHolderBuy vh = (ViewHolderBuy) holder;

            setupPercentShow(vh.ll_present, vh.tv_present, vh.progressbar, listinfo.get(position));

            // The price string is money-formatted, its digits are replaced by replaceEngToArb, and
            // the toman suffix is appended.
            vh.tvPrice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()))
                    + " تومان");
            // The old price appears struck through only when it is longer than one character, so a
            // value such as "0" stays hidden.
            if (listinfo.get(position).getEx_price() != null &&
                    listinfo.get(position).getEx_price().length() > 1) {
                vh.tv_display_price.setVisibility(View.VISIBLE);
                vh.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                vh.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
            } else {
                vh.tv_display_price.setVisibility(View.GONE);
            }
            if (listinfo.get(position).getFile().getType() == 1) {
                vh.tv_type_file.setText(R.string.video_type);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                vh.tv_type_file.setText(R.string.voice);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                vh.tv_type_file.setText(R.string.image);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                vh.tv_type_file.setText(R.string.pdf);
                vh.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }

            if (listinfo.get(position).getTags().size() > 0) {
                vh.rvList.setVisibility(View.VISIBLE);
                vh.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            vh.rvList.setHasFixedSize(true);
            vh.rvList.setNestedScrollingEnabled(true);
            vh.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            vh.rvList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams layoutParams = vh.ivFile.getLayoutParams();
            layoutParams.width = Global.getSizeScreen(context) / 3;
            layoutParams.height = Global.getSizeScreen(context) / 4;
            vh.ivFile.setLayoutParams(layoutParams);

            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.ivFile);

            vh.tvTitle.setSelected(true);
            vh.tvTitle.setText(listinfo.get(position).getTitle());
            vh.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_b0b0b0));
            vh.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));

            // Configures the basket icon and its click for this item's uuid and price.
            UtilsBasketTrain.setConfigAndClickAddBasket(context,
                    listinfo.get(position).getUuid(),
                    vh.ivAddBasket, listinfo.get(position).getPrice());
            // The row listener forwards to the basket icon, so both use the same purchase path.
            vh.rlItem.setOnClickListener(v -> onAddBasketClickImpl(vh, v));
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                vh.rvList.setVisibility(View.GONE);
                vh.viewMiddle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the layout for a row. A logged-in user with a free ("0") or paid ("-2") item gets
     * DOWNLOADED if the status is 2 or a complete local copy exists, otherwise PAYED_OR_FREE.
     * Everyone else gets LOCK for codes -1 and -3 or when config entry 2 (type 3, status 0)
     * applies, PAYED_OR_FREE for 0 and -2, and BUY for any other price, such as "15000".
     */
    @Override
    public int getItemViewType(int position) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2"))
                || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
            String link = "";
            try {
                // The encrypted server path must be decoded before the local file name can be
                // derived from it.
                link = decrypte_link(listinfo.get(position).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link),
                    listinfo.get(position).getFile().getType());
            // A null file from the provider counts as not downloaded.
            if (listinfo.get(position).getStatus() == 2
                    || (f1 != null && f1.exists() && f1.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                return VIEWTYPE_DOWNLOADED;
            } else {
                return VIEWTYPE_PAYED_OR_FREE;
            }
        } else {
            if (listinfo.get(position).getPrice().equals("-1") || listinfo.get(position).getPrice().equals("-3")
                    || (configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0)) {
                return VIEWTYPE_LOCK;
            } else if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2")) {
                return VIEWTYPE_PAYED_OR_FREE;
            } else
                return VIEWTYPE_BUY;
        }
    }

    /**
     * Keeps the given list by reference and triggers no refresh, so the caller notifies the
     * adapter after setting data.
     */
    public void setData(List<Obj_Data> data, String page, Obj_Model model_train, Obj_Model model_course) {
        this.listinfo = data;
        this.model_train = model_train;
        this.model_course = model_course;
    }

    public void setId_current_play_file(String id) {
        this.id_current_play_file = id;
    }

    /**
     * Besides storing the callback, this creates the database adapter and preferences and casts
     * the context to Activity. It must therefore run before the first bind, and the context must
     * be an Activity.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(context);
        act_inst = (Activity) context;
    }

    @Override
    public int getItemCount() {
        // listinfo must already be set through setData.
        return listinfo.size();
    }

    /**
     * Central action for a tapped item; it uses the list passed in, which callers pass as the
     * field. Items that are neither free nor paid get the buy dialog. A complete local copy is
     * registered in the database if needed and then opened, through the running PlayerService when
     * there is one. A free item without a local copy goes to the free-file service in DOWNLOAD
     * mode; a paid one is queued through setStatus and the download list screen opens on it.
     */
    public void insertFile(List<Obj_Data> listinfo, int pos) {
        if (!listinfo.get(pos).getPrice().equals("0") && !listinfo.get(pos).getPrice().equals("-2")) {
            showdialogBuy();
            return;
        }
        String link = "";
        try {
            link = decrypte_link(listinfo.get(pos).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link),
                listinfo.get(pos).getFile().getType());
        // A complete copy is a file that exists and whose length equals the item's size string
        // parsed as an int.
        if (f1 != null && f1.exists() && f1.length() == Integer.valueOf(listinfo.get(pos).getFile().getSize())) {
            dbAdapter.open();
            int idFile = dbAdapter.getIdFileMediaByLink(link);
            dbAdapter.close();
            if (idFile == 0) {
                dbAdapter.open();
                Obj_File file = new Obj_File();
                file.setName(listinfo.get(pos).getTitle());
                file.setStatus(2);
                file.setToken(link);
                file.setImg(listinfo.get(pos).getImagePath());
                file.setName_course(model_course.get_title());
                file.setName_train(model_train.get_title());
                file.setId_course(model_course.get_uuid());
                file.setSize(listinfo.get(pos).getFile().getSize());
                file.setTime(listinfo.get(pos).getFile().getTime());
                file.setType(listinfo.get(pos).getFile().getType());
                file.setId(listinfo.get(pos).getUuid());
                file.setId_train(model_train.get_uuid());
                file.setSort(listinfo.get(pos).getSort());
                file.setUser_id(sharedPreference.get_uuid());
                file.setImg_train(model_train.get_image_path());
                file.setCourse_img(model_course.get_image_path());
                file.setImg(listinfo.get(pos).getImagePath());
                file.setDescription(listinfo.get(pos).getDescription());
                file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
                file.setWatermarkable(listinfo.get(pos).getFile().getWatermarkable());
                file.setKeyNumber(listinfo.get(pos).getFile().getKeyNumber());
                dbAdapter.INSERT_Files(file);
                dbAdapter.close();
                listinfo.get(pos).setStatus(2);
                // Refreshes so the row switches to the downloaded layout.
                notifyDataSetChanged();
            }
            // With audio already playing, the service variant re-initialises audio, or asks to
            // stop it before opening video.
            if (isMyServiceRunning(PlayerService.class)) {
                play_file_whenservicerun(pos, link);
            } else {
                play_file(pos, link);
            }
        } else if (listinfo.get(pos).getPrice().equals("0")) {
            String uuid = listinfo.get(pos).getUuid();
            freeFileService.reqFreeFile(uuid, link, pos, holderPayedOrFree, TYPE_FREE_FILE.DOWNLOAD, 0);
        } else {
            // Queues the paid item, so both the list and its database row show status 0, and
            // refreshes the rows before handing over to the download list screen.
            setStatus(pos,link);
            notifyDataSetChanged();
            Intent intent = new Intent(context, Act_ListDownload.class);
            intent.putExtra("id_file", listinfo.get(pos).getUuid());
            context.startActivity(intent);
        }
    }

    /**
     * Login prompt shown by every handler when no user is logged in. Confirm goes to a
     * FileActionClickListener built with code 1; cancel only closes the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst =
                new Dialog_Custom(context,
                        new FileActionClickListener(this, 1), v -> {
                    Dialog_CustomeInst.dismiss();
                });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Opens the login screen and finishes the hosting activity, which removes it from the back
     * stack.
     */
    void onLoginClickImpl(View v) {
        Dialog_CustomeInst.dismiss();
        Intent intent =
                new Intent(context, Act_Login.class);
        context.startActivity(intent);
        act_inst.finish();
    }

    /**
     * Shown by insertFile for items that are neither free nor paid. Confirming passes the
     * Active_price flag to the host's Payment callback.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst =
                new Dialog_Custom(context,
                        v -> {
                            Dialog_CustomeInst.dismiss();
                            listener.Payment(Active_price);
                        }, v -> {
                    Dialog_CustomeInst.dismiss();
                });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Decodes the link before the dialog opens, because the confirm handler needs it to find the
     * local file; the uuid is used to delete the database row.
     */
    private void showdialog_delete(int pos, String uuid) {
        String link = "";
        try {
            link = decrypte_link(listinfo.get(pos).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the listener object can capture the decoded link.
        final String token = link;
        Dialog_CustomeInst =
                new Dialog_Custom(context,
                        new MultiTargetClickListener(this, token, pos, uuid),
                        new FileActionClickListener(this, 0));
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Removes the local file if present; the toast appears only when the delete succeeds. The
     * database row is deleted by uuid in every case, and the item goes back to status -1 so it
     * binds as not downloaded.
     */
    void onDeleteConfirmImpl(String token, int pos, String uuid, View v) {
        Dialog_CustomeInst.dismiss();
        File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(token),
                listinfo.get(pos).getFile().getType());
        if (f1 != null && f1.exists() && f1.delete()) {
            Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
        }
        // The row is deleted even when no local file was found, so status and database agree after
        // the refresh.
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(uuid);
        dbAdapter.close();
        listinfo.get(pos).setStatus(-1);
        notifyDataSetChanged();
    }

    void onDeleteCancelImpl(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Queues an item for download by moving it to status 0 in both the list and the database.
     * Status -1 inserts a new row, 1 updates the existing row by token, and 2 deletes the row by
     * uuid and inserts a new one. Other statuses, such as 3 or 0, change nothing but still refresh
     * the list.
     */
    public void setStatus(int pos, String token) {
        if (listinfo.get(pos).getStatus() == -1) {
            dbAdapter.open();
            Obj_File file = new Obj_File();
            file.setName(listinfo.get(pos).getTitle());
            file.setStatus(0);
            file.setToken(token);
            file.setImg(listinfo.get(pos).getImagePath());
            file.setName_course(model_course.get_title());
            file.setName_train(model_train.get_title());
            file.setId_course(model_course.get_uuid());
            file.setSize(listinfo.get(pos).getFile().getSize());
            file.setTime(listinfo.get(pos).getFile().getTime());
            file.setType(listinfo.get(pos).getFile().getType());
            file.setId(listinfo.get(pos).getUuid());
            file.setSort(listinfo.get(pos).getSort());
            file.setId_train(model_train.get_uuid());
            file.setUser_id(sharedPreference.get_uuid());
            file.setImg_train(model_train.get_image_path());
            file.setCourse_img(model_course.get_image_path());
            file.setImg(listinfo.get(pos).getImagePath());
            file.setDescription(listinfo.get(pos).getDescription());
            // The price code is stored through Integer.parseInt, so it must be a numeric string
            // such as "0" or "-2".
            file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
            file.setWatermarkable(listinfo.get(pos).getFile().getWatermarkable());
            file.setKeyNumber(listinfo.get(pos).getFile().getKeyNumber());
            dbAdapter.INSERT_Files(file);
            dbAdapter.close();
            listinfo.get(pos).setStatus(0);
        } else if (listinfo.get(pos).getStatus() == 1) {
            dbAdapter.open();
            dbAdapter.UPDATE_STATUS_DOWNLOAD(token, 0);
            dbAdapter.close();
            listinfo.get(pos).setStatus(0);
        } else if (listinfo.get(pos).getStatus() == 2) {
            // Deleting first keeps a single row per file; the replacement row starts at status 0.
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(listinfo.get(pos).getUuid());
            Obj_File file = new Obj_File();
            file.setName(listinfo.get(pos).getTitle());
            file.setStatus(0);
            file.setToken(token);
            file.setName_course(model_course.get_title());
            file.setImg(listinfo.get(pos).getImagePath());
            file.setName_train(model_train.get_title());
            file.setId_course(model_course.get_uuid());
            file.setSize(listinfo.get(pos).getFile().getSize());
            file.setTime(listinfo.get(pos).getFile().getTime());
            file.setType(listinfo.get(pos).getFile().getType());
            file.setId(listinfo.get(pos).getUuid());
            file.setId_train(model_train.get_uuid());
            file.setSort(listinfo.get(pos).getSort());
            file.setUser_id(sharedPreference.get_uuid());
            file.setImg_train(model_train.get_image_path());
            file.setCourse_img(model_course.get_image_path());
            file.setImg(listinfo.get(pos).getImagePath());
            file.setDescription(listinfo.get(pos).getDescription());
            file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
            file.setWatermarkable(listinfo.get(pos).getFile().getWatermarkable());
            file.setKeyNumber(listinfo.get(pos).getFile().getKeyNumber());
            dbAdapter.INSERT_Files(file);
            dbAdapter.close();
            listinfo.get(pos).setStatus(0);
        }
        // The refresh runs on every path, including the statuses that changed nothing.
        notifyDataSetChanged();
    }

    /**
     * Styles the download button of a paid-or-free row from the item status. Status 3 shows
     * downloading. Status 2, or a complete local copy, shows view for PDFs and images and play for
     * other types, after registering any missing database row. Status 1 shows stopped, 0 queued,
     * and any other value the download action. Items priced other than "0" or "-2" are left as
     * they are.
     */
    public void setStatusDownload(int pos, ViewHolderPayedOrFree holder) {
        if (listinfo.get(pos).getPrice().equals("-2")
                || listinfo.get(pos).getPrice().equals("0")) {
            String link = "";
            try {
                link = decrypte_link(listinfo.get(pos).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link),
                    listinfo.get(pos).getFile().getType());
            // Status 3 is checked before the length test, so an item marked as downloading keeps
            // that label even if its file length already matches.
            if (listinfo.get(pos).getStatus() == 3) {
                holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_wait_file_new, 0);
                holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holder.tv_download.setText("در حال دانلود");
            } else if (listinfo.get(pos).getStatus() == 2
                    || (f1.exists() && f1.length() == Integer.valueOf(listinfo.get(pos).getFile().getSize()))) {
                dbAdapter.open();
                int idDb = dbAdapter.getIdFileMediaByLink(link);
                dbAdapter.close();
                if (idDb == 0) {
                    dbAdapter.open();
                    Obj_File file = new Obj_File();
                    file.setName(listinfo.get(pos).getTitle());
                    file.setStatus(2);
                    file.setToken(link);
                    file.setImg(listinfo.get(pos).getImagePath());
                    file.setName_course(model_course.get_title());
                    file.setName_train(model_train.get_title());
                    file.setId_course(model_course.get_uuid());
                    file.setSize(listinfo.get(pos).getFile().getSize());
                    file.setTime(listinfo.get(pos).getFile().getTime());
                    file.setType(listinfo.get(pos).getFile().getType());
                    file.setId(listinfo.get(pos).getUuid());
                    file.setId_train(model_train.get_uuid());
                    file.setUser_id(sharedPreference.get_uuid());
                    file.setImg_train(model_train.get_image_path());
                    file.setSort(listinfo.get(pos).getSort());
                    file.setCourse_img(model_course.get_image_path());
                    file.setImg(listinfo.get(pos).getImagePath());
                    file.setCourse_img(model_course.get_image_path());
                    file.setDescription(listinfo.get(pos).getDescription());
                    file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
                    file.setWatermarkable(listinfo.get(pos).getFile().getWatermarkable());
                    file.setKeyNumber(listinfo.get(pos).getFile().getKeyNumber());
                    dbAdapter.INSERT_Files(file);
                    dbAdapter.close();
                    listinfo.get(pos).setStatus(2);
                }
                // Types 3 (PDF) and 0 (image) are viewed and the rest are played; only this holder
                // variant also forces white text on the play label.
                if (listinfo.get(pos).getFile().getType() == 3
                        || listinfo.get(pos).getFile().getType() == 0) {
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_view_white_new, 0);
                    holder.tv_download.setText("نمایش فایل");
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                } else {
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_play_online, 0);
                    holder.tv_download.setText("پخش فایل");
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                    holder.tv_download.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            } else {
                // The copy is not complete, so the label follows status 1, status 0, or any other
                // value.
                if (listinfo.get(pos).getStatus() == 1) {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                    holder.tv_download.setText("متوقف شده");
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_pause_white_new, 0);
                } else if (listinfo.get(pos).getStatus() == 0) {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wait_file_new, 0);
                    holder.tv_download.setText("صف دانلود");
                } else {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_download_file, 0);
                    holder.tv_download.setText("دانلود فایل");
                }
            }
        }
    }

    /**
     * Same styling for downloaded rows; the only difference is that the play label keeps the text
     * colour it already has.
     */
    public void setStatusDownload(int pos, ViewHolderDownloaded holder) {
        if (listinfo.get(pos).getPrice().equals("-2")
                || listinfo.get(pos).getPrice().equals("0")) {
            String link = "";
            try {
                link = decrypte_link(listinfo.get(pos).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f1 = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link),
                    listinfo.get(pos).getFile().getType());
            if (listinfo.get(pos).getStatus() == 3) {
                holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_wait_file_new, 0);
                holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holder.tv_download.setText("در حال دانلود");
            } else if (listinfo.get(pos).getStatus() == 2
                    || (f1.exists() && f1.length() == Integer.valueOf(listinfo.get(pos).getFile().getSize()))) {
                dbAdapter.open();
                int idDb = dbAdapter.getIdFileMediaByLink(link);
                dbAdapter.close();
                if (idDb == 0) {
                    dbAdapter.open();
                    Obj_File file = new Obj_File();
                    file.setName(listinfo.get(pos).getTitle());
                    file.setStatus(2);
                    file.setToken(link);
                    file.setImg(listinfo.get(pos).getImagePath());
                    file.setName_course(model_course.get_title());
                    file.setName_train(model_train.get_title());
                    file.setId_course(model_course.get_uuid());
                    file.setSize(listinfo.get(pos).getFile().getSize());
                    file.setTime(listinfo.get(pos).getFile().getTime());
                    file.setType(listinfo.get(pos).getFile().getType());
                    file.setId(listinfo.get(pos).getUuid());
                    file.setId_train(model_train.get_uuid());
                    file.setUser_id(sharedPreference.get_uuid());
                    file.setImg_train(model_train.get_image_path());
                    file.setSort(listinfo.get(pos).getSort());
                    file.setCourse_img(model_course.get_image_path());
                    file.setImg(listinfo.get(pos).getImagePath());
                    file.setCourse_img(model_course.get_image_path());
                    file.setDescription(listinfo.get(pos).getDescription());
                    file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
                    file.setWatermarkable(listinfo.get(pos).getFile().getWatermarkable());
                    file.setKeyNumber(listinfo.get(pos).getFile().getKeyNumber());
                    dbAdapter.INSERT_Files(file);
                    dbAdapter.close();
                    listinfo.get(pos).setStatus(2);
                }
                if (listinfo.get(pos).getFile().getType() == 3
                        || listinfo.get(pos).getFile().getType() == 0) {
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_view_white_new, 0);
                    holder.tv_download.setText("نمایش فایل");
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                } else {
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_play_online, 0);
                    holder.tv_download.setText("پخش فایل");
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                }
            } else {
                if (listinfo.get(pos).getStatus() == 1) {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                    holder.tv_download.setText("متوقف شده");
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_pause_white_new, 0);
                } else if (listinfo.get(pos).getStatus() == 0) {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wait_file_new, 0);
                    holder.tv_download.setText("صف دانلود");
                } else {
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                    holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_download_file, 0);
                    holder.tv_download.setText("دانلود فایل");
                }
            }
        }
    }

    /**
     * Reads the config list through Splash.GetConfigs. A failure is only logged and leaves configs
     * unset.
     */
    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row tap on a paid-or-free item. It needs login (otherwise the login dialog) and file access
     * (otherwise the stored access message as a toast). With Active_price, codes -1 and -3 show
     * toasts. Without it, -1 shows a toast and also calls Payment unless the course price is -1
     * too, and a course price of -3 shows a toast. In every other case the holder is stored and
     * insertFile runs.
     */
    void onPayedItemClickImpl(int pos,RecyclerView.ViewHolder holder,View view){
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                if (Active_price) {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    } else if (listinfo.get(pos).getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        // The holder must be a ViewHolderPayedOrFree or the cast throws; it is
                        // stored for the free-file service.
                        holderPayedOrFree = (ViewHolderPayedOrFree)holder;
                        insertFile(listinfo, pos);
                    }
                } else {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        // Both branches show the same toast; only a course price other than -1
                        // goes on to the Payment callback.
                        if (model_course.getPrice().equals("-1")) {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            listener.Payment(Active_price);
                        }
                    } else if (model_course.getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        holderPayedOrFree = (ViewHolderPayedOrFree)holder;
                        insertFile(listinfo, pos);
                    }
                }
            } else {
                // Adding an empty string in front turns a null message into the text null instead
                // of throwing.
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Logged-out users get the login prompt instead of any price message.
            showdialog();
        }
    }

    /**
     * Download-button tap on a paid-or-free row; the checks and outcomes match
     * onPayedItemClickImpl.
     */
    void onPayedDownloadClickImpl(int pos,RecyclerView.ViewHolder holder,View view){
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                if (Active_price) {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    } else if (listinfo.get(pos).getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        holderPayedOrFree = (ViewHolderPayedOrFree)holder;
                        insertFile(listinfo, pos);
                    }
                } else {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        if (model_course.getPrice().equals("-1")) {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            listener.Payment(Active_price);
                        }
                    } else if (model_course.getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        holderPayedOrFree = (ViewHolderPayedOrFree)holder;
                        insertFile(listinfo, pos);
                    }
                }
            } else {
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(), Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * Same price rules as the paid-or-free handlers, but with no file-access check and no stored
     * holder, so insertFile uses whatever holderPayedOrFree already holds.
     */
    void onBuyClickImpl(int pos,View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(pos).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(pos).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {
                    insertFile(listinfo, pos);
                }
            } else {
                if (listinfo.get(pos).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {
                    insertFile(listinfo, pos);
                }
            }
        } else {
            showdialog();
        }
    }

    /**
     * Behaves exactly like onBuyClickImpl.
     */
    void onPlayClickImpl(int pos, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(pos).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(pos).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {
                    insertFile(listinfo, pos);
                }
            } else {
                if (listinfo.get(pos).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {
                    insertFile(listinfo, pos);
                }
            }
        } else {
            showdialog();
        }
    }

    /**
     * Online playback. After the login and access checks it decodes the streaming path from
     * getPath, which also sets pathType. Free items go to the free-file service in PLAY_ONLINE
     * mode; others open Act_VideoPlayer with the file base URL in front of the path and the path
     * kind as type. No price-code checks are made here.
     */
    void onPlayOnlineClickImpl(int pos,View v) {
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                String link = "";
                try {
                    // getPath must run before pathType is read below, because it writes that field
                    // as it returns.
                    link = decrypte_link(getPath(pos));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                if (listinfo.get(pos).getPrice().equals("0")) {
                    String uuid
                            = listinfo.get(pos).getUuid();
                    freeFileService.reqFreeFile(uuid, link, pos, holderPayedOrFree,
                            TYPE_FREE_FILE.PLAY_ONLINE,pathType);
                } else {
                    Intent intent = new Intent(context, Act_VideoPlayer.class);
                    intent.putExtra("id_file", listinfo.get(pos).getUuid());
                    // The decoded streaming path is relative, so the base URL from preferences is
                    // added in front of it.
                    intent.putExtra("file_name", sharedPreference.get_file_url() + link);
                    intent.putExtra("type", pathType);
                    intent.putExtra("favVisibility", false);
                    intent.putExtra("watermarkable", listinfo.get(pos).getFile().getWatermarkable());
                    context.startActivity(intent);
                }
            } else {
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * Same steps as onPlayOnlineClickImpl; it streams from the decoded online path and never reads
     * the local copy.
     */
    void onPlayDownloadedClickImpl(int pos,View v) {
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                String link = "";
                try {
                    link = decrypte_link(getPath(pos));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                if (listinfo.get(pos).getPrice().equals("0")) {
                    String uuid
                            = listinfo.get(pos).getUuid();
                    freeFileService.reqFreeFile(uuid, link, pos, holderPayedOrFree,
                            TYPE_FREE_FILE.PLAY_ONLINE,pathType);
                } else {
                    Intent intent = new Intent(context, Act_VideoPlayer.class);
                    intent.putExtra("id_file", listinfo.get(pos).getUuid());
                    intent.putExtra("file_name", sharedPreference.get_file_url() + link);
                    intent.putExtra("type", pathType);
                    intent.putExtra("favVisibility", false);
                    intent.putExtra("watermarkable", listinfo.get(pos).getFile().getWatermarkable());
                    context.startActivity(intent);
                }
            } else {
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * Download tap with the same login, access and price rules as onPayedItemClickImpl, except
     * that no holder is stored.
     */
    void onDownloadClickImpl(int pos, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                if (Active_price) {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    } else if (listinfo.get(pos).getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        insertFile(listinfo, pos);
                    }
                } else {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        if (model_course.getPrice().equals("-1")) {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            listener.Payment(Active_price);
                        }
                    } else if (model_course.getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        insertFile(listinfo, pos);
                    }
                }
            } else {
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(), Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * Row tap with the same rules as onDownloadClickImpl.
     */
    void onFileTapImpl(int pos, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.isAccessUsersToFiles()) {
                if (Active_price) {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    } else if (listinfo.get(pos).getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        insertFile(listinfo, pos);
                    }
                } else {
                    if (listinfo.get(pos).getPrice().equals("-1")) {
                        if (model_course.getPrice().equals("-1")) {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            listener.Payment(Active_price);
                        }
                    } else if (model_course.getPrice().equals("-3")) {
                        Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        insertFile(listinfo, pos);
                    }
                }
            } else {
                Toast.makeText(context, "" + sharedPreference.getMessageAccessUsersToFiles(), Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * Any running audio is stopped first, so the service is not left playing a file that may be
     * deleted; the confirmation dialog opens either way.
     */
    void onDeleteClickImpl(int pos, View v) {
        if (!isMyServiceRunning(PlayerService.class)) {
            showdialog_delete(pos, listinfo.get(pos).getUuid());
        } else {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent);
            showdialog_delete(pos, listinfo.get(pos).getUuid());
        }
    }

    /**
     * Toggling a favourite is left to the host, which receives the list, the heart icon and its
     * spinner.
     */
    private void onFavClickImpl(int pos, ViewHolderDownloaded vh, View v) {
        listener.set_clicked_fav(pos, listinfo, vh.ivFav, vh.pbFav);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Host callbacks. Payment is called with the Active_price flag when a purchase is needed, and
     * set_clicked_fav gets the row's position, list, heart icon and spinner.
     */
    public interface OnclickListener {
        void Payment(boolean Active_price);

        void set_clicked_fav(int pos, List<Obj_Data> list, ImageView ivFav, AVLoadingIndicatorView pbFav);
    }

    /**
     * Decrypts the local encrypted PDF into a readable copy on a background thread while a
     * cancellable progress dialog shows. The target path is worked out twice, in doInBackground
     * and again in onPostExecute, from the same adapter fields, so those fields must not change
     * while the task runs.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in an adapter field so onProgressUpdate and onPostExecute can
            // reach it.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "توقف آماده سازی", new DownloadCancelListener(this));
            mProgressDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // The encrypted source is found from the encoded name of pdfPath together with
            // decryptType.
            File f1 = Global.getProviderFindFile(getContext()).getFileByType(Global.namefileEncrtput(pdfPath), decryptType);
            File f2 = null;
            // In-app reading writes to a fixed name in the local PDF folder, so each run replaces
            // the previous copy; printing writes Downloads/<fileTitle>.pdf.
            if (decryptType == TYPE_DECRYPT.PDF.getValue()) {
                if (downloadable == 0) {
                    f2 = new File(Global.getProviderFindFile(getContext()).getLocalDirFilePdf() + "/namePdfFile.pdf");
                } else {
                    f2 = getDownloadFile(".pdf");
                }
            } else if (decryptType == TYPE_DECRYPT.VIDEO.getValue()) {
                f2 = getDownloadFile(".mp4");
            } else if (decryptType == TYPE_DECRYPT.VOICE.getValue()) {
                f2 = getDownloadFile(".mp3");
            } else {
                f2 = getDownloadFile(".jpeg");
            }
            // If either stream fails to open, it stays null and the error is only logged; the try
            // below then ends in its catch and returns null.
            FileInputStream fileInputStream = null;
            OutputStream outputStream = null;
            try {
                fileInputStream = new FileInputStream(f1);
                outputStream = new FileOutputStream(f2);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // The key number stored with the file's database row selects which key
                // Global.getkf returns.
                getDbAdapter().open();
                int KeyNumber = getDbAdapter().getKeyNumber(pdfPath);
                getDbAdapter().close();

                // A fixed IV from a literal; decryption only lines up if it matches the IV used
                // when the file was encrypted.
                byte[] iv = "0000000000000000".getBytes();///for Aes
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                byte[] key = Global.getkf(KeyNumber).getBytes();
                SecretKey secretKey = new SecretKeySpec(key, "AES");

                // Counter mode without padding keeps the output exactly as long as the input,
                // which the progress formula depends on.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

                // CipherInputStream decrypts as it reads, so the file is never held whole in
                // memory; reads go in 1 MiB chunks.
                InputStream inputStream = new CipherInputStream(fileInputStream, cipher);
                byte[] data;
                long total = 0;
                int SIZE = 1024 * 1024;
                try {
                    data = new byte[SIZE];
                    // Progress is bytes read so far over the encrypted file's length. For a 3 MiB
                    // file, the first 1 MiB chunk reports 33 and the second 66.
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / f1.length()));

                        // writing data to file ---> start
                        outputStream.write(data, 0, count);
                        // writing data to file ---> end
                    }
                } finally {
                    inputStream.close();
                    outputStream.close();
                }

                // Success and failure both return null; onPostExecute judges the outcome only by
                // whether the output file exists.
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            Log.d("ANDRO_ASYNC", progress[0]);
            // The percent string from publishProgress is parsed back into the dialog's 0 to 100
            // range.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // Works out the same target as doInBackground. If it exists, 0 opens Pdfact and 1
            // prints the file and closes the sheet; otherwise an error toast is shown.
            mProgressDialog.dismiss();
            File file;
            if (decryptType == TYPE_DECRYPT.PDF.getValue()) {
                if (downloadable == 0) {
                    file = new File(Global.getProviderFindFile(getContext()).getLocalDirFilePdf() + "/namePdfFile.pdf");
                } else {
                    file = getDownloadFile(".pdf");
                }
            } else if (decryptType == TYPE_DECRYPT.VIDEO.getValue()) {
                file = getDownloadFile(".mp4");
            } else if (decryptType == TYPE_DECRYPT.VOICE.getValue()) {
                file = getDownloadFile(".mp3");
            } else {
                file = getDownloadFile(".jpeg");
            }
            if (file.exists()) {
                if (downloadable == 0) {
                    Intent intent = new Intent(getContext(), Pdfact.class);
                    getContext().startActivity(intent);
                } else {
                    // Printing goes through the framework PrintManager with
                    // MyPrintDocumentAdapter.
                    printPdf(file.getAbsolutePath());
                    getBottomSheetDialog().dismiss();

                }
            } else {
                Toast.makeText(getContext(), "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Builds Downloads/<fileTitle><extension> and keeps the file inside Downloads: if the
     * canonical path leaves the folder, only the last name segment is used. For example, the title
     * "a/../../x" gives x.pdf directly in Downloads. The same fallback applies when
     * canonicalisation throws.
     */
    private File getDownloadFile(String extension) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileTitle + extension);
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                file = new File(dir, new File(fileTitle + extension).getName());
            }
        } catch (IOException e) {
            file = new File(dir, new File(fileTitle + extension).getName());
        }
        return file;
    }

    private Context getContext() {
        return context;
    }

    private DbAdapter getDbAdapter() {
        return dbAdapter;
    }

    private BottomSheetDialog getBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    /**
     * Queues a print job named after the app, using the document adapter below; passing null
     * leaves the print attributes to the system defaults.
     */
    private void printPdf(String path) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = context.getString(R.string.app_name) + " Document";
        printManager.print(jobName, new Adapter_List_File_New.MyPrintDocumentAdapter(path), null);
    }

    /**
     * Decodes a server path. It applies Base64, then AES in CBC mode with PKCS5 padding, key
     * Global.getkt(0) and a fixed IV, then drops zero bytes from the end as the inline comment
     * describes, and returns UTF-8 text. Every checked crypto error is thrown to the callers,
     * which all catch and log it.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] dataLink = link.getBytes();

        byte[] keydata = Global.getkt(0).getBytes();

        byte[] iv = "0000000000000000".getBytes();//16 byte
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKey keySpec = new SecretKeySpec(keydata, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // Base64 decoding comes first, because the encrypted path is carried as Base64 text.
        byte[] decordedValue = Base64.decode(dataLink, Base64.DEFAULT);
        byte[] decryptedVal = cipher.doFinal(decordedValue);
        if (decryptedVal.length > 0) {
            byte[] result;
            // count the zero bytes and cut that many bytes from the end
            int counter = 0;
            for (int i = decryptedVal.length - 1; i >= 0; i--) {
                if (decryptedVal[i] == 0) {
                    counter++;
                }
            }
            // Example: 20 decrypted bytes containing 4 zero bytes give a 16-byte result copied
            // from the front.
            if (counter > 0) {
                result = new byte[decryptedVal.length - counter];
                System.arraycopy(decryptedVal, 0, result, 0, decryptedVal.length - counter);
            } else {
                result = decryptedVal;
            }

            // The trimmed bytes are read as UTF-8, so the same path decodes alike on every device.
            return new String(result, "UTF-8");
        } else {
            return new String(decryptedVal, "UTF-8");

        }

    }

    /**
     * Lets the host stop a running decrypt task. cancel(true) also interrupts the worker thread
     * and keeps onPostExecute from running.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Host-side handler for free items. It receives the item uuid, the decoded path, the position,
     * the stored paid-or-free holder, the mode, and the path kind (0 in DOWNLOAD mode).
     */
    public interface IFreeFileService {
        void reqFreeFile(String uuid,String path,int pos,ViewHolderPayedOrFree holder,
                         TYPE_FREE_FILE imode,int pathType);
    }

    /**
     * Tells the free-file service whether the request came from an online-play tap or from
     * insertFile's download path.
     */
    public enum TYPE_FREE_FILE {
        PLAY_ONLINE,
        DOWNLOAD
    }

    /**
     * Views of item_file_buy, bound by ButterKnife in the constructor.
     */
    public class ViewHolderBuy extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ll_present)
        View ll_present;
        @BindView(R.id.tv_present)
        CustomTextView tv_present;
        @BindView(R.id.tv_type_file)
        CustomTextView tv_type_file;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.view_middle)
        View viewMiddle;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        CustomTextView tvTime;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ivAddBasket)
        ImageView ivAddBasket;
        @BindView(R.id.ll_text)
        LinearLayout llText;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_display_price)
        CustomTextView tv_display_price;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.rl_click_buy)
        RelativeLayout rlClickBuy;
        @BindView(R.id.ll_notPay)
        LinearLayout llNotPay;

        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of item_file_downloaded, including the favourite, delete and online-play controls.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv_fav)
        ImageView ivFav;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ll_present)
        View ll_present;
        @BindView(R.id.tv_present)
        CustomTextView tv_present;
        @BindView(R.id.tv_type_file)
        CustomTextView tv_type_file;
        @BindView(R.id.pb_fav)
        AVLoadingIndicatorView pbFav;
        @BindView(R.id.rl_fav)
        RelativeLayout rlFav;
        @BindView(R.id.pb_delete)
        AVLoadingIndicatorView pbDelete;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.view_middle)
        View viewMiddle;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_download)
        CustomTextView tv_download;
        @BindView(R.id.tv_online)
        CustomTextView tv_online;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_time)
        CustomTextView tvTime;
        @BindView(R.id.rl_online)
        RelativeLayout rl_online;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;
        @BindView(R.id.ll_text)
        LinearLayout llText;

        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of item_file_lock; here tv_present is a plain TextView.
     */
    public class ViewHolderLock extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ll_present)
        View ll_present;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.tv_type_file)
        CustomTextView tv_type_file;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.view_middle)
        View viewMiddle;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_download)
        CustomTextView tv_download;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_time)
        CustomTextView tvTime;
        @BindView(R.id.ll_text)
        LinearLayout llText;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of item_file_payed_and_free. The download button and both spinners are public, so code
     * that receives the holder can reach them.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ll_present)
        View ll_present;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.tv_type_file)
        CustomTextView tv_type_file;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.view_middle)
        View viewMiddle;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_download)
        public CustomTextView tv_download;
        @BindView(R.id.pb_waiting)
        public AVLoadingIndicatorView pb_waiting;
        @BindView(R.id.tv_online)
        CustomTextView tv_online;
        @BindView(R.id.rl_online)
        RelativeLayout rl_online;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_time)
        CustomTextView tvTime;
        @BindView(R.id.ll_text)
        LinearLayout llText;

        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Feeds an existing PDF file to the print framework without re-rendering it: layout reports
     * the page count, and write copies the bytes unchanged.
     */
    private class MyPrintDocumentAdapter extends PrintDocumentAdapter {
        String path;

        public MyPrintDocumentAdapter(String path) {
            this.path = path;
        }

        @Override
        public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

            // The page count comes from Global.getPdfPageCount and stays 0 if that call fails.
            int pages = 0;
            try {
                pages = Global.getPdfPageCount(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("print_output.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(pages)
                    .build();
            // true reports that the layout changed, so the framework asks for a write afterwards.
            layoutResultCallback.onLayoutFinished(info, true);
        }

        /**
         * Copies the whole file in 1 KiB chunks into the descriptor the framework supplies and
         * reports all pages as written; the requested page ranges are not consulted.
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(path);
                output = new FileOutputStream(destination.getFileDescriptor());
                byte[] buf = new byte[1024];
                int bytesRead;
                // read returns -1 at the end of the file, and the loop also stops on a zero-length
                // read.
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                // Success is reported only after every byte has been written; both catch blocks
                // end the write without calling the callback.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (FileNotFoundException ee) {
            } catch (Exception e) {
            } finally {
                try {
                    input.close();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
