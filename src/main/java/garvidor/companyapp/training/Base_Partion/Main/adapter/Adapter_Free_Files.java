/*
 * Binds a list of Obj_File_Free items to RecyclerView cards and turns a tap into playback, a voice
 * dialog or a PDF flow, depending on the item's type. Each item's path is decrypted by
 * decrypte_link into a relative link, which is appended to the base URL from ClsSharedPreference.
 * A type 3 item with a local encrypted copy is decrypted by DownloadFileAsync into a fixed PDF
 * file and opened in Pdfact. Without a local copy, the item is written to the database and handed
 * to Act_ListDownload. setData must be called before the list is shown. The login and stop-player
 * dialogs share one field, so their handlers dismiss whichever dialog was created last.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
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

/**
 * The Context given here must be an Act_FreeFileList activity, since the tap handler casts it to
 * that class and to Activity.
 */
public class Adapter_Free_Files extends RecyclerView.Adapter<Adapter_Free_Files.ItemViewHolder> {
    /**
     * Holds the most recently built custom dialog; button callbacks dismiss through this field, so
     * building a new dialog replaces the reference to the old one.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Fixed at construction and compared with Configuration.ORIENTATION_PORTRAIT in setViewItems;
     * it does not follow later rotations.
     */
    private int orientation;
    public final ClsSharedPreference prefs;
    /**
     * Created in DownloadFileAsync.onPreExecute and reused by onProgressUpdate and onPostExecute
     * of the same task.
     */
    private ProgressDialog mProgressDialog;
    private Context contInst;
    /**
     * Opened and closed around each use rather than kept open.
     */
    private DbAdapter dbAdapter;
    /**
     * Current decryption task; show_pdffile cancels it before replacing it, so only one task
     * writes the fixed output file at a time.
     */
    public DownloadFileAsync asyncTask;
    /**
     * Decrypted link of the PDF being prepared; doInBackground reads this field, so it must be set
     * before execute is called.
     */
    public String pdfLink;
    /**
     * Null until setData is called, and getItemCount reads it without a check.
     */
    private List<Obj_File_Free> listinfo;

    public Adapter_Free_Files(Context ctx, int orientation) {
        this.contInst = ctx;
        prefs = new ClsSharedPreference(ctx);
        dbAdapter = new DbAdapter(ctx);
        this.orientation = orientation;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(contInst).inflate(R.layout.item_free_files, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int i) {

        // Selecting the title lets it scroll when its layout uses marquee ellipsizing.
        viewHolder.tv_name.setSelected(true);

        viewHolder.tv_name.setText(getData().get(i).getTitle());

        // The image URL is the base file URL from prefs followed by the item's image path; ALL
        // caches both the source and the resized image on disk.
        Glide.with(contInst)
                .load(prefs.get_file_url() + getData().get(i).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(viewHolder.image);

        // The position i captured here is the one at bind time.
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Users who are not logged in only get the login prompt; nothing is decrypted or
                // opened.
                if (!prefs.isLoggedIn()) {//if didnt login

                    showdialogin();

                    return;
                }


                // Stays empty if any decryption exception is caught, so types 1 and 2 then receive
                // just the base file URL and type 3 an empty link.
                String decrypted = "";
                try {
                    decrypted = decrypte_link(getData().get(i).getPath());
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

                // Routing is by the item's type value: 1 opens Act_VideoPlayer, 2 the voice
                // dialog, 3 the PDF flow; any other value does nothing.
                if (getData().get(i).getType() == 1) {
                    // While PlayerService runs, the activity's own stop dialog is shown instead of
                    // starting another player.
                    if (!isPlayerServiceRunning()) {

                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", prefs.get_file_url() + decrypted);
                        intent.putExtra("type", 1);
                        contInst.startActivity(intent);
                    } else {
                        ((Act_FreeFileList) contInst).showdialog_stop();
                    }

                } else if (getData().get(i).getType() == 2) {

                    if (!isPlayerServiceRunning()) {

                        Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                        // The voice link is handed over through prefs, not as an intent extra.
                        prefs.setLinkVoiceComment(prefs.get_file_url() + decrypted);
                        contInst.startActivity(intent);
                    } else {
                        // This adapter's dialog offers to stop the running player; its ok button
                        // leads to continueClick, which opens the voice dialog.
                        showdialog(i);
                    }

                } else if (getData().get(i).getType() == 3) {

                    // The local copy is looked up under type 3 by the name Global.namefileEncrtput
                    // derives from the decrypted link.
                    File f = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(decrypted), getData().get(i).getType());

                    // An existing local copy is decrypted and shown at once; otherwise a download
                    // record is created.
                    if (f != null && f.exists()) {
                        show_pdffile(decrypted);
                    } else {

                        dbAdapter.open();
                        Obj_File info = new Obj_File();
                        info.setName(getData().get(i).getTitle());
                        // New records start with status 0, and the token field stores the
                        // decrypted link.
                        info.setStatus(0);
                        info.setToken(decrypted);
                        info.setSize(getData().get(i).getSize());
                        info.setTime(getData().get(i).getTime());
                        info.setType(getData().get(i).getType());
                        info.setId(getData().get(i).getUuid());
                        info.setSort(getData().get(i).getSort());
                        info.setImg(getData().get(i).getImage());
                        info.setUser_id(prefs.get_uuid());
                        // getPrice must hold an integer string, since parseInt throws
                        // NumberFormatException otherwise; the parsed value is stored as is_free.
                        info.setIs_free(Integer.parseInt(getData().get(i).getPrice()));

                        // The connection is closed right after the insert, before the download
                        // screen starts.
                        dbAdapter.INSERT_Files(info);
                        dbAdapter.close();

                        Intent intent = new Intent(contInst, Act_ListDownload.class);
                        // Passed as id_file, the same uuid just written as the record's id.
                        intent.putExtra("id_file", getData().get(i).getUuid());
                        contInst.startActivity(intent);


                        ((Activity) contInst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                }
            }
        });

        // Sizes are reapplied on every bind, so a recycled holder always gets heights for this
        // adapter's orientation.
        setViewItems(viewHolder);
    }

    public List<Obj_File_Free> getData() {

        return listinfo;

    }

    @Override
    public int getItemCount() {

        // Throws NullPointerException if setData has not been called.
        return listinfo.size();
    }


    /**
     * Only swaps the list reference and does not notify the RecyclerView, so callers must trigger
     * a refresh themselves to show the new data.
     */
    public void setData(List<Obj_File_Free> data) {

        this.listinfo = data;
    }

    /**
     * Views are injected by ButterKnife from the item layout ids.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clItem)
        ConstraintLayout clItem;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.cl_shadow)
        ConstraintLayout cl_shadow;
        @BindView(R.id.root)
        ConstraintLayout root;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // A binding failure is only logged, which leaves the annotated fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void setViewItems(ItemViewHolder holder) {

        // Portrait image height is three quarters of half the Global.getSizeScreen value, less two
        // small paddings; for example, 1080 with padding 8 gives 1080/2*3/4 - 16 = 389.
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();

            params.height = (int) (Global.getSizeScreen(contInst) / 2 * 3 / 4 - contInst.getResources().getDimension(R.dimen.padding_small) * 2);
            holder.image.setLayoutParams(params);
            // The shadow layer is given the same height as the image.
            ViewGroup.LayoutParams params_shadow = holder.cl_shadow.getLayoutParams();
            params_shadow.height = (int) (Global.getSizeScreen(contInst) / 2 * 3 / 4 - contInst.getResources().getDimension(R.dimen.padding_small) * 2);
            holder.cl_shadow.setLayoutParams(params_shadow);

        } else {


            // The int cast applies before the division, so this is an integer quarter; for
            // example, 1080 gives 270.
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.height = (int) Global.getSizeScreen(contInst) / 4;
            holder.image.setLayoutParams(params);
            ViewGroup.LayoutParams params_shadow = holder.cl_shadow.getLayoutParams();
            params_shadow.height = (int) Global.getSizeScreen(contInst) / 4;
            holder.cl_shadow.setLayoutParams(params_shadow);

            // In landscape the card root also gets a width of one third, for example 1080 / 3 =
            // 360.
            ViewGroup.LayoutParams params1 = holder.root.getLayoutParams();
            params1.width = (int) Global.getSizeScreen(contInst) / 3;
            holder.root.setLayoutParams(params1);
        }

    }

    /**
     * Scans every running service the system reports and matches by fully qualified class name;
     * Integer.MAX_VALUE puts no limit on the list length.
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
     * The same scan, fixed to PlayerService; the tap handler uses it to avoid opening a player
     * while one is running.
     */
    private boolean isPlayerServiceRunning() {

        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PlayerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the stop-player prompt; ok runs continueClick with the same position, and cancel only
     * dismisses.
     */
    private void showdialog(int i) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClick(i, v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(v);
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Dismisses first, then acts only if PlayerService is still running; if it has stopped in the
     * meantime, the tap ends with nothing opened.
     */
    private void continueClick(int i, View v) {


        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stopIntent = new Intent(contInst, PlayerService.class);
            // The stop is sent as an intent carrying this action through startService.
            stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(stopIntent);

            // The voice dialog is started right after the stop intent, without waiting for the
            // service to end.
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            String decrypted = "";
            // Uses the same decryption as the tap handler; on failure the link is the bare base
            // URL.
            try {
                decrypted = decrypte_link(listinfo.get(i).getPath());
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            prefs.setLinkVoiceComment(prefs.get_file_url() + decrypted);
            contInst.startActivity(intent);
        }
    }

    private void dismissDialog(View v) {

        Dialog_CustomeInst.dismiss();
    }

    /**
     * Login prompt; ok dismisses and opens Act_Login, and cancel only dismisses.
     */
    private void showdialogin() {

        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        Intent intent = new Intent(contInst, Act_Login.class);
                        contInst.startActivity(intent);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    /**
     * Decrypts the local encrypted copy for pdfLink into a fixed file, showing percentage
     * progress, then opens Pdfact; the argument passed to execute is ignored.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Horizontal style with a maximum of 100 matches the whole-percent values published by
            // doInBackground.
            mProgressDialog = new ProgressDialog(contInst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);

            // The back key only closes the dialog; the negative button also cancels the task
            // through cancel_asyntask.
            mProgressDialog.setCancelable(true);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancel_asyntask();
                        }
                    });

            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {

            int count;

            // The source is the stored encrypted copy, located the same way as in the tap handler.
            File origin_file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(pdfLink), 3);

            // Output always goes to the same name, so each run overwrites the previous decrypted
            // copy.
            File destintion_file = new File(Global.getProviderFindFile(contInst).getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf");

            // Any exception in this block ends the copy early and still returns null, so
            // onPostExecute runs just as after success.
            try {

                InputStream input = null;
                OutputStream output = null;

                try {
                    input = new FileInputStream(origin_file);
                    output = new FileOutputStream(destintion_file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                dbAdapter.open();
                // The key index is looked up per link in the database and turned into the AES key
                // by Global.getkf.
                int selected_key = dbAdapter.getKeyNumber(pdfLink);
                dbAdapter.close();

                byte[] iv = "0000000000000000".getBytes();
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

                SecretKeySpec keySpec = new SecretKeySpec(Global.getkf(selected_key).getBytes(), "AES");
                // CTR with no padding yields exactly as many bytes as it reads, so the decrypted
                // file has the encrypted file's length.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

                // Wrapping the input decrypts on the fly while the loop copies.
                input = new CipherInputStream(input, cipher);

                long total = 0;
                int progsize;

                // The encrypted length serves as the progress total, which holds because CTR keeps
                // the sizes equal.
                progsize = (int) origin_file.length();

                try {
                    int BUFFER_SIZE = 1024 * 1024; // 1 mb;
                    byte data[] = new byte[BUFFER_SIZE];

                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // Whole percent of bytes done; for example, 3145728 of 12582912 bytes
                        // gives 314572800 / 12582912 = 25.
                        String progress_status = "" + (int) ((total * 100) / progsize);

                        publishProgress(progress_status);
                        output.write(data, 0, count);

                    }
                } finally {
                    // Both streams are closed even when the copy loop throws.
                    input.close();
                    output.close();
                }
                return null;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {

            // Progress arrives as a decimal string and is parsed back to the int the dialog needs.
            Log.d("ANDRO_ASYNC", values[0]);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs only if the task was not cancelled, since AsyncTask calls onCancelled instead
            // in that case.
            mProgressDialog.dismiss();


            // Pdfact is started without extras.
            Intent intent = new Intent(contInst, Pdfact.class);
            contInst.startActivity(intent);

        }
    }

    /**
     * cancel(true) also interrupts the worker thread; the copy loop itself does not check
     * isCancelled.
     */
    public void cancel_asyntask() {

        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    /**
     * pdfLink is set before the task is created because doInBackground reads the field rather than
     * its argument.
     */
    private void show_pdffile(String link) {

        pdfLink = link;

        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        asyncTask = new DownloadFileAsync();
        asyncTask.execute("");
    }

    /**
     * Decodes the Base64 text with DEFAULT flags and decrypts it with AES/CBC/PKCS5Padding, using
     * the key from Global.getkt(0) and a fixed 16-byte IV. It then trims the result and reads it
     * as UTF-8.
     */
    public String decrypte_link(String enc) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] encrypted = enc.getBytes();

        // AES needs this key to be 16, 24 or 32 bytes long; otherwise init throws
        // InvalidKeyException.
        byte[] raw = Global.getkt(0).getBytes();

        // A 16-character string supplies the 16 bytes an AES IV requires.
        byte[] iv = "0000000000000000".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        // doFinal throws BadPaddingException when the key and data do not match; callers catch it
        // and fall back to an empty link.
        byte[] original = cipher.doFinal(Base64.decode(encrypted, 0));

        // drop as many bytes from the end as there are zero bytes in the result
        if (original.length > 0) {

            int padding = 0;

            for (int i = original.length - 1; i >= 0; i--) {

                if (original[i] == 0) {
                    padding++;
                }
            }

            // For example, a 20-byte result containing 4 zero bytes is cut to its first 16 bytes.
            if (padding > 0) {

                byte[] new_original = new byte[original.length - padding];

                System.arraycopy(original, 0, new_original, 0, original.length - padding);
                original = new_original;
            }
        }

        // UTF-8 is always supported by Java, so the declared UnsupportedEncodingException is not
        // raised here.
        return new String(original, "UTF-8");
    }
}
