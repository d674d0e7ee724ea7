/*
 * Shows stored offline files in a RecyclerView and, when one is tapped, opens it according to its
 * type. Type 2 starts PlayerService and opens a play screen, type 1 opens Act_VideoPlayer, type 3
 * offers an external PDF reader or in-app decryption through DownloadFileAsync, and type 0 opens
 * the picture viewer. Click handlers write selectedPosition and selectedType, which dialog
 * callbacks read later, while show_pdffile sets pdfToken for the bottom sheet and the task to
 * read. setData must run before the list is shown, because every count and bind reads listinfo.
 * Deleting a row removes its stored file, its database row and its list entry.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {
    public final DbAdapter dbAdapter;
    public final Activity activity;
    /**
     * Holds the latest decryption task so it can be cancelled before a new one starts, or through
     * cancel_asyntask.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Set by show_pdffile and read later by the external-reader click and by
     * DownloadFileAsync.doInBackground.
     */
    public String pdfToken;
    /**
     * Written by the click listeners before routing; read by dialog_stopservice's OK callback and
     * by play_file's type 3 and type 0 branches.
     */
    public int selectedPosition;
    public int selectedType;
    private BottomSheetDialog mBottomSheetDialog;
    private ClsSharedPreference sharedPreference;
    private ProgressDialog mProgressDialog;
    /**
     * Stays null until setData is called; getItemCount and onBindViewHolder dereference it.
     */
    private List<Obj_File> listinfo;
    private Context contInst;
    /**
     * Shared by both confirmation dialogs; each callback reads this field at click time to
     * dismiss.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * contInst is used for views, dialogs, services and activity starts; showDialogPdfReader casts
     * it to Activity, so it must be one whenever PDFs are opened.
     */
    public Adapter_Offline_Files(Context contInst, Activity activity) {
        this.contInst = contInst;
        dbAdapter = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);
        this.activity = activity;
    }

    /**
     * Paths are joined by plain concatenation, so inputPath and outputPath must end with a
     * separator, e.g. "/data/in/" + "a.pdf"; any failure is only logged.
     */
    private void copyFile(String inputPath, String inputFile, String outputPath) {
        InputStream in = null;
        OutputStream out = null;

        try {
            // create output directory if it doesn't exist
            File dir = new File(outputPath);
            // The output directory is created first so that FileOutputStream can open a file
            // inside it.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;

            // read returns -1 at end of stream, and only `read` bytes are written so that the last
            // partial chunk adds no stale bytes, e.g. a 2500-byte file is written as 1024, 1024
            // and 452.
            while ((read = in.read(buffer)) != -1) {

                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file (You have now copied the file)
            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }

    /**
     * Asks before playback is stopped; position and type are saved in fields because the OK
     * listener runs later and reads them from there.
     */
    private void dialog_stopservice(final int position, int type) {
        selectedPosition = position;
        selectedType = type;
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // The service state is checked again on OK, since playback can end while the
                // dialog is open; the stop action is delivered through startService.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent svc = new Intent(contInst, PlayerService.class);
                    svc.setAction("garvidor.company.training.component.action.stopservicep");
                    contInst.startService(svc);
                }
                // The type 1 extras are the same as in play_file's video branch, so the player
                // receives identical data by either path.
                if (selectedType == 1) {
                    Intent i = new Intent(contInst, Act_VideoPlayer.class);
                    i.putExtra("file_name", getData().get(selectedPosition).getToken());
                    i.putExtra("name_file", getData().get(selectedPosition).getName());
                    i.putExtra("name_train", getData().get(selectedPosition).getName_train());
                    i.putExtra("name_course", getData().get(selectedPosition).getName_course());
                    i.putExtra("id_file", getData().get(selectedPosition).getId());
                    i.putExtra("id_train", getData().get(selectedPosition).getId_train());
                    i.putExtra("id_course", getData().get(selectedPosition).getId_course());
                    i.putExtra("img_file", getData().get(selectedPosition).getImg());
                    i.putExtra("course_img", getData().get(selectedPosition).getCourse_img());
                    i.putExtra("train_img", getData().get(selectedPosition).getImg_train());
                    i.putExtra("watermarkable", getData().get(selectedPosition).getWatermarkable());
                    i.putExtra("favVisibility", true);
                    contInst.startActivity(i);
                } else if (selectedType == 3) {
                    show_pdffile(listinfo.get(selectedPosition).getToken());
                }
                else if (selectedType == 0) {
                    intentToPic(listinfo.get(selectedPosition).getToken(), position);

                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Wraps the single path in a one-entry list, so img_count is always 1.
     */
    private void intentToPic(String path, int position) {
        ArrayList<String> imageList = new ArrayList<String>();
        imageList.add(path);

        Intent i = new Intent(contInst, Act_ShowPic_adpter.class);
        i.putExtra("img_count", imageList.size());
        i.putExtra("img_position", position);
        i.putStringArrayListExtra("img_url", imageList);
        i.putExtra("type", 1);
        contInst.startActivity(i);
    }

    /**
     * Scans the running services and compares fully qualified class names, returning on the first
     * match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, and that exception is
     * mapped to false.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            contInst.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Used when PlayerService is not running; it dispatches on getType(), and a type outside 0 to
     * 3 does nothing.
     */
    private void play_file(int position) {

        if (listinfo.get(position).getType() == 2) {

            Intent i = new Intent(contInst, PlayerService.class);
            i.setAction("garvidor.company.training.component.action.startservicep");
            i.putExtra("idfile", listinfo.get(position).getId());
            i.putExtra("course_uuid", listinfo.get(position).getId_course());
            // The course id is stored in preferences before the service start is requested, and
            // the service receives the file id and course id as extras.
            sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
            contInst.startService(i);
            // Global.playerIsPro() picks which of the two play screens opens; both get the train
            // and course image extras.
            if (Global.playerIsPro()) {
                i = new Intent(contInst, Act_PlayFilePro.class);
            } else {
                i = new Intent(contInst, Act_PlayFile.class);
            }
            i.putExtra("train_img", getData().get(position).getImg_train());
            i.putExtra("course_img", getData().get(position).getCourse_img());
            contInst.startActivity(i);
        } else if (listinfo.get(position).getType() == 1) {
            Intent i = new Intent(contInst, Act_VideoPlayer.class);
            i.putExtra("file_name", getData().get(position).getToken());
            i.putExtra("name_file", getData().get(position).getName());
            i.putExtra("name_train", getData().get(position).getName_train());
            i.putExtra("name_course", getData().get(position).getName_course());
            i.putExtra("id_file", getData().get(position).getId());
            i.putExtra("id_train", getData().get(position).getId_train());
            i.putExtra("id_course", getData().get(position).getId_course());
            i.putExtra("img_file", getData().get(position).getImg());
            i.putExtra("course_img", getData().get(position).getCourse_img());
            i.putExtra("train_img", getData().get(position).getImg_train());
            i.putExtra("watermarkable", getData().get(position).getWatermarkable());
            i.putExtra("favVisibility", true);
            contInst.startActivity(i);
        } else if (listinfo.get(position).getType() == 3) {
            // Reads selectedPosition; every click listener sets it to position just before
            // calling, so both index the same row.
            show_pdffile(listinfo.get(selectedPosition).getToken());
        } else if (listinfo.get(position).getType() == 0) {
            intentToPic(listinfo.get(selectedPosition).getToken(), position);
        }
    }

    /**
     * Used while PlayerService is already running: audio sends the init action instead of the
     * start action, types 3 and 0 go through play_file unchanged, and any other type asks to stop
     * playback first.
     */
    private void play_file_whenservicerun(int position) {
        if (listinfo.get(position).getType() == 2) {
            Intent i = new Intent(contInst, PlayerService.class);
            i.setAction("garvidor.company.training.component.action.init");
            i.putExtra("idfile", listinfo.get(position).getId());
            i.putExtra("course_uuid", listinfo.get(position).getId_course());
            sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
            contInst.startService(i);
            if (Global.playerIsPro()) {
                i = new Intent(contInst, Act_PlayFilePro.class);
            } else {
                i = new Intent(contInst, Act_PlayFile.class);
            }

            // Unlike play_file, this audio branch starts the play screen without train_img or
            // course_img extras.
            contInst.startActivity(i);
        } else if (listinfo.get(position).getType() == 3 || listinfo.get(position).getType() == 0) {
            play_file(position);
        } else {
            dialog_stopservice(position, listinfo.get(position).getType());
        }
    }

    /**
     * Builds a bottom sheet with two choices for the current pdfToken: hand it to
     * Global.openWithExternalPdfReaderGarvidor, or decrypt it locally for Pdfact.
     */
    private void showDialogPdfReader() {

        View view = ((Activity) contInst).getLayoutInflater().inflate(R.layout.bottomsheet_pdfreader, null);

        view.findViewById(R.id.tvExternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.openWithExternalPdfReaderGarvidor(pdfToken, activity);

            }
        });
        view.findViewById(R.id.tvLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any earlier task is cancelled first, so that two tasks are not writing the same
                // fixed output file at once.
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
                downloadTask = new DownloadFileAsync();
                // doInBackground ignores its arguments; all its input comes from pdfToken and
                // contInst.
                downloadTask.execute("");
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(contInst);

        mBottomSheetDialog.setContentView(view);


        mBottomSheetDialog.show();


    }

    /**
     * Stores the token before the sheet opens, because the sheet's click handlers read pdfToken
     * only when clicked.
     */
    private void show_pdffile(String token) {
        pdfToken = token;

        showDialogPdfReader();
    }

    /**
     * On confirm, stops playback if it is running, then deletes the stored file, the database row
     * and the list entry in that order.
     */
    private void showdialog_delete(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent svc = new Intent(contInst, PlayerService.class);
                    svc.setAction("garvidor.company.training.component.action.stopservicep");
                    contInst.startService(svc);
                }


                // The file is located by the name Global.namefileEncrtput derives from the token,
                // together with the type; a null result or a missing file just skips the delete.
                File file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(listinfo.get(position).getToken()), listinfo.get(position).getType());

                if (file != null) {
                    if (file.exists()) {

                        // The toast appears only when delete() returns true; the database row and
                        // the list entry are removed either way.
                        if (file.delete()) {
                            Toast.makeText(contInst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The database is opened and closed around this single delete.
                dbAdapter.open();
                dbAdapter.DELETE_BYID_File(listinfo.get(position).getId());
                dbAdapter.close();
                removeItem(position);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Also called by the progress dialog's negative button; cancel(true) may interrupt the worker
     * thread.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Clears the same list object passed to setData and sends no notify, so the caller must
     * refresh the view.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * notifyDataSetChanged makes every row rebind, which refreshes the positions captured by the
     * click listeners created in onBindViewHolder.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Keeps the caller's list reference and sends no notify; later changes made through clear or
     * removeItem therefore affect that list too.
     */
    public void setData(List<Obj_File> data) {
        this.listinfo = data;
    }

    @Override
    public Adapter_Offline_Files.ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(contInst).inflate(R.layout.item_file_offline, viewGroup, false);
        return new ItemViewHolder(v);
    }

    /**
     * The image is sized from Global.getSizeScreen: if it returns 1080, the image view becomes 360
     * by 270.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 3;
        params.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_file.setLayoutParams(params);

        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getName());
        // tv_free is shown only when getIs_free() is 0; INVISIBLE keeps its space in the layout.
        if (listinfo.get(position).getIs_free() == 0) {
            holder.tv_free.setVisibility(View.VISIBLE);
        } else {
            holder.tv_free.setVisibility(View.INVISIBLE);
        }

        ((RequestBuilder) a_2.i(30, Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.iv_file);

        // For type 1 a second load into the same view adds 30-pixel rounded corners and a larger
        // placeholder, replacing the first request.
        if (listinfo.get(position).getType() == 1) {

            Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_file);
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
        } else if (listinfo.get(position).getType() == 2) {
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
        } else if (listinfo.get(position).getType() == 3) {
            holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime() + " صفحه");
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        } else if (listinfo.get(position).getType() == 0) {
            holder.tv_time.setText("");
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        }

        // The row and the play icon share one flow: if the preference flag denies access, its
        // stored message is toasted; otherwise the route depends on whether PlayerService is
        // running.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreference.isAccessUsersToFiles()) {
                    Toast.makeText(contInst, sharedPreference.getMessageAccessUsersToFiles() + "", Toast.LENGTH_SHORT).show();
                } else {
                    if (isMyServiceRunning(PlayerService.class)) {
                        // Set before routing because play_file and dialog_stopservice read
                        // selectedPosition rather than the argument.
                        selectedPosition = position;
                        play_file_whenservicerun(position);
                    } else {
                        selectedPosition = position;
                        play_file(position);
                    }
                }
            }
        });
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sharedPreference.isAccessUsersToFiles()) {
                    Toast.makeText(contInst, sharedPreference.getMessageAccessUsersToFiles() + "", Toast.LENGTH_SHORT).show();
                } else {
                    if (isMyServiceRunning(PlayerService.class)) {
                        selectedPosition = position;
                        play_file_whenservicerun(position);
                    } else {
                        selectedPosition = position;
                        play_file(position);
                    }
                }


            }

        });

        // Deletion is not gated by the access flag checked for playback.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog_delete(position);
            }
        });
    }

    /**
     * Decrypts the selected encrypted PDF into the fixed file namePdfFile.pdf in the local PDF
     * directory, showing percent progress, then opens Pdfact if that file exists.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... aurl) {
            InputStream fis = null;
            // The source file is found by the encrypted name for pdfToken, using type 3.
            File file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(pdfToken), 3);

            File outputFile = new File(Global.getProviderFindFile(contInst).getLocalDirFilePdf() + "/namePdfFile.pdf");
            OutputStream output = null;
            try {
                try {

                    // An open failure is only printed; the null stream makes a later step throw,
                    // and that exception reaches the outer catch, which deletes the output.
                    fis = new FileInputStream(file);
                    output = new FileOutputStream(outputFile);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                dbAdapter.open();
                // The key number stored for this token is turned into AES key material by
                // Global.getkf.
                int key = dbAdapter.getKeyNumber(pdfToken);
                dbAdapter.close();
                // Create decoder
                IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec skeySpec = new SecretKeySpec(Global.getkf(key).getBytes(), "AES");
                // CTR mode without padding turns each input byte into one output byte, so the
                // encrypted file length is also the plaintext length used for percentages.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
                CipherInputStream ciphis = new CipherInputStream(fis, cipher);
                // With a 5,000,000-byte file, the first 1,048,576-byte read gives 104,857,600 /
                // 5,000,000 = 20 percent in integer math.
                int total = (int) file.length();
                try {
                    byte data[] = new byte[1024 * 1024];
                    long read = 0;
                    int count;
                    while ((count = ciphis.read(data)) != -1) {
                        // read is a long so that read * 100 cannot overflow; as an int it would
                        // overflow past 21,474,836 bytes.
                        read += count;
                        publishProgress("" + (int) ((read * 100) / total));
                        output.write(data, 0, count);
                    }
                } finally {
                    // Both streams are closed even when a write fails; any exception still reaches
                    // the outer catch.
                    ciphis.close();
                    output.close();
                }
            } catch (Exception e) {
                // Remove partial or earlier output so it is not opened as this file
                outputFile.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            // Because every failure deletes the output, checking that the file exists tells
            // success from failure; the started activity gets no extras.
            mProgressDialog.dismiss();
            if (new File(Global.getProviderFindFile(contInst).getLocalDirFilePdf() + "/namePdfFile.pdf").exists()) {
                Intent i = new Intent(contInst, Pdfact.class);
                contInst.startActivity(i);
            } else {
                Toast.makeText(contInst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(contInst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancel_asyntask();
                        }
                    });
            mProgressDialog.show();
        }

        /**
         * Progress arrives as a string from publishProgress and is parsed back to an int.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    /**
     * ButterKnife fills the annotated views from item_file_offline; a bind failure is only
     * printed, which leaves those fields null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_play)
        RelativeLayout rl_play;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_play)
        TextView tv_play;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_file)
        ImageView iv_file;

        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_free)
        TextView tv_free;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
