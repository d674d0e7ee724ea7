/*
 * Backs a ViewPager with one card per free file. Each card shows the item's title and an image
 * fetched from the stored file URL, both sized to a quarter of the screen measure. A tap requires
 * a logged-in user, decrypts the item's stored path into a link and branches on the item type:
 * type 1 starts the video player, type 2 the voice player, and type 3 either decrypts a downloaded
 * document through DownloadFileAsync and opens Pdfact, or records the file in the database and
 * opens the download list. setData must run before the pager asks for pages, and the dialog,
 * pdfLink and downloadTask fields each hold one pending item at a time.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class AdapterPager_FreeFile extends PagerAdapter {

    private Context context;
    /**
     * Only setData assigns this, so getCount throws a NullPointerException if the adapter is
     * attached before setData is called.
     */
    private List<Obj_File_Free> listinfo;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * Holds the position of the page instantiated most recently, which need not be the page on
     * screen, since the pager also builds neighbouring pages.
     */
    private int current_position;
    /**
     * Shared by showdialog and showdialogin; each call replaces it, and the button callbacks
     * dismiss whichever dialog is stored here at click time.
     */
    private Dialog_Custom dialog;
    private String type;
    private ProgressDialog mProgressDialog;
    /**
     * At most one decryption task is kept; show_pdffile cancels the previous one before starting
     * another.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Decrypted link of the document being opened, written by show_pdffile before the task starts
     * and read by the task on its background thread.
     */
    public String pdfLink;

    public AdapterPager_FreeFile(Context context,String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
        dbAdapter=new DbAdapter(context);
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and added to the container by hand below, so the returned
        // object and the child view are the same instance.
        @SuppressLint({"ViewHolder", "InflateParams", "ResourceType"}) View view = LayoutInflater.from(context).inflate(R.layout.item_free_files_main, null);
        try {
            setCurrent_position(position);
            ImageView iconType = view.findViewById(R.id.image);
            TextView tvTitle = view.findViewById(R.id.tv_name);
            ConstraintLayout cl = view.findViewById(R.id.clItem);
            ConstraintLayout cl_shadow = view.findViewById(R.id.cl_shadow);
            tvTitle.setSelected(true);
            tvTitle.setText(listinfo.get(position).getTitle());
            container.addView(view);
            ViewGroup.LayoutParams layoutParams = cl_shadow.getLayoutParams();
            // Card and icon are squares of a quarter of Global.getSizeScreen(context); a value of
            // 1080 gives 270 for both sides.
            int height = Global.getSizeScreen(context) / 4;
            layoutParams.height = height;
            layoutParams.width = Global.getSizeScreen(context) / 4;
            cl_shadow.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = iconType.getLayoutParams();
            layoutParams2.height = Global.getSizeScreen(context) / 4;
            layoutParams2.width = Global.getSizeScreen(context) / 4;
            iconType.setLayoutParams(layoutParams2);

            // The image address is the base URL from preferences followed by the item's image
            // name; the placeholder shows until loading finishes.
            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into((iconType));
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the position of this page, so it acts on this page's
                    // item and not on current_position.
                    int i=position;
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else {
                        String link = "";
                        try {
                            // If any of these exceptions is thrown, link stays an empty string and
                            // the type branches below still run with it.
                            link = decrypte_link(listinfo.get(i).getPath());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        }
                        // The type code picks the action: 1 video, 2 voice, 3 document; any other
                        // value does nothing after login.
                        if (listinfo.get(i).getType()==1) {
                            if (!isMyServiceRunning(PlayerService.class)) {
                                Intent intent=new Intent(context, Act_VideoPlayer.class);
                                intent.putExtra("file_name",sharedPreference.get_file_url()+link);
                                intent.putExtra("type",1);
                                context.startActivity(intent);
                            } else {
                                // Assumes the adapter was built with an Act_Main context; any
                                // other context makes this cast throw.
                                Act_Main myContextWrapper=(Act_Main) context;
                                myContextWrapper.showdialog_stop();
                            }
                        }
                        else if (listinfo.get(i).getType()==2) {

                            if (!(isMyServiceRunning(PlayerService.class))) {
                                Intent intent=new Intent(context,Dialog_Play_Voice.class);
                                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+link);
                                context.startActivity(intent);
                            } else {
                                // While the player service runs, the voice is not started
                                // directly; the dialog lets the user stop the service first, see
                                // stopVoiceLambda.
                                showdialog(i);
                            }
                        }
                        else if (listinfo.get(i).getType()==3){

                            // A document counts as downloaded only if a file exists under the name
                            // that Global.namefileEncrtput derives from the link.
                            File fileByType = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(link), listinfo.get(i).getType());
                            if (fileByType != null && fileByType.exists()) {

                                show_pdffile(link);
                            } else {
                                // Not yet downloaded: a row with status 0 and the link as its
                                // token is written, which is the same string DownloadFileAsync
                                // later uses to look up the key number.
                                dbAdapter.open();
                                Obj_File cls_files=new Obj_File();
                                cls_files.setName(listinfo.get(i).getTitle());
                                cls_files.setStatus(0);
                                cls_files.setToken(link);
                                cls_files.setSize(listinfo.get(i).getSize());
                                cls_files.setTime(listinfo.get(i).getTime());
                                cls_files.setType(listinfo.get(i).getType());
                                cls_files.setId(listinfo.get(i).getUuid());
                                cls_files.setSort(listinfo.get(i).getSort());
                                cls_files.setImg(listinfo.get(i).getImage());
                                cls_files.setUser_id(sharedPreference.get_uuid());
                                // getPrice must hold a decimal integer string, because parseInt
                                // here runs inside the click handler, outside the surrounding try.
                                cls_files.setIs_free(Integer.parseInt(listinfo.get(i).getPrice()));
                                dbAdapter.INSERT_Files(cls_files);
                                dbAdapter.close();
                                Intent intent = new Intent(context, Act_ListDownload.class);
                                intent.putExtra("id_file",listinfo.get(i).getUuid());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            // Failures while binding are only logged, so a page can come back partly filled or
            // without its click listener.
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    /**
     * Scans every running service reported by ActivityManager and matches by fully qualified class
     * name.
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
     * Base64-decodes the text, decrypts it with AES in CBC mode using the key from Global.getkt(0)
     * and a fixed 16-character IV, then reads the result as UTF-8.
     */
    public String decrypte_link(@NonNull String text) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] bytes = text.getBytes();

        String key = Global.getkt(0);
        String initVector = "0000000000000000";
        byte[] rawKey = key.getBytes();

        byte[] rawIV = initVector.getBytes();
        IvParameterSpec iv = new IvParameterSpec(rawIV);
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        byte[] original = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));

        // Counts every zero byte in the decrypted array and drops that many bytes from the end; 5
        // bytes ending in two zero bytes become the first 3.
        if (original.length > 0) {
            int numpadding = 0;
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == 0)
                    numpadding++;
            }
            if (numpadding > 0) {
                byte[] temparray = new byte[original.length - numpadding];
                System.arraycopy(original, 0, temparray, 0, original.length - numpadding);
                original = temparray;
            }
        }
        String originalString = new String(original, "UTF-8");
        return originalString;
    }

    private void dismissDialogLambda(View controllers) {
        dialog.dismiss();
    }

    /**
     * Runs only if the service is still running: it sends the stop action to PlayerService,
     * decrypts item i's path again and opens the voice dialog with the new link.
     */
    private void stopVoiceLambda(int i, View controllers) {
        dialog.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent);
            Intent intent2 = new Intent(context, Dialog_Play_Voice.class);
            String link = "";
            try {
                // On failure link stays empty, so the stored voice link becomes the base file URL
                // alone.
                link = decrypte_link(listinfo.get(i).getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + link);
            context.startActivity(intent2);
        }
    }




    private void showdialog(int i) {
        // The OK button stops the player and plays item i; the cancel button only closes the
        // dialog. The shown texts are fixed literals.
        dialog = new Dialog_Custom(context, v -> stopVoiceLambda(i, v), this::dismissDialogLambda);
        dialog.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        dialog.setOkText("\u0628\u0644\u06cc");
        dialog.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        dialog.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        dialog.show();
    }
    private void showdialogin() {
        // The first listener is the OK action that opens the login screen; the second only closes
        // the dialog.
        dialog = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act_Login.class);
                context.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        dialog.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        dialog.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        dialog.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        dialog.show();
    }
    public void setData(List<Obj_File_Free> listinfo) {
        this.listinfo = listinfo;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    /**
     * برای نمایش فایل PDF داخل برنامه
     */
    private void show_pdffile(String link) {

        // Stored before the task starts, because doInBackground reads the link from this field and
        // not from its arguments.
        pdfLink=link;
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        // An AsyncTask instance runs only once, so a fresh one is built for each request.
        downloadTask = new DownloadFileAsync();
        downloadTask.execute("");
    }

    /**
     * Non-static inner class, so it works with the adapter's context, dbAdapter, pdfLink and
     * mProgressDialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the background work; the horizontal bar counts from 0
            // to 100.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u067e\u062e\u0634 \u0641\u0627\u06cc\u0644 \u0645\u062a\u0646\u06cc ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u062a\u0648\u0642\u0641 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancelling interrupts the background thread, and AsyncTask then skips
                    // onPostExecute, so Pdfact is not opened.
                    cancel_asyntask();
                }
            });

            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {

            InputStream input;
            OutputStream output;
            FileInputStream input1 = null;
            // Reads the downloaded encrypted file and writes the plain copy to a fixed name in the
            // local PDF folder, overwriting the previous copy each time.
            File encrypfile = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(pdfLink), 3);
            File decrypfile = new File(Global.getProviderFindFile(context).getLocalDirFilePdf() + "/namePdfFile.pdf");
            try {
                try {
                    input1 = new FileInputStream(encrypfile);
                    // If either file cannot be opened, output is null and the write below throws,
                    // which the outer catch absorbs.
                    output = new FileOutputStream(decrypfile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    output = null;
                }

                dbAdapter.open();
                // The key number is stored per link in the database and selects the key through
                // Global.getkf.
                int keyNumber = dbAdapter.getKeyNumber(pdfLink);
                dbAdapter.close();

                String IV = "0000000000000000";

                String key = Global.getkf(keyNumber);
                IvParameterSpec iv = new IvParameterSpec(IV.getBytes());

                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
                // CTR mode with no padding yields exactly as many bytes as it reads, so the
                // encrypted file length is also the plain length used for progress.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");


                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
                input = new CipherInputStream(input1, cipher);
                int lenghtOfFile = (int) encrypfile.length();

                long total = 0;
                try {
                    // Reads in 1 MiB chunks and reports progress after each one.
                    byte data[] = new byte[1024 * 1024];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // Percentage of bytes read so far: after 1 MiB of a 4 MiB file this gives
                        // 25.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                } finally {
                    // Both streams close even when reading or writing fails.
                    input.close();
                    output.close();

                }
            } catch (Exception e) {
                // any failure leaves the decrypted PDF incomplete; the viewer is opened anyway
            }


            // The result is unused; onPostExecute only needs the call to finish.
            return null;
        }

        /**
         * Runs on the UI thread and turns the percentage string from publishProgress back into an
         * int for the bar.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // Closes the progress dialog and opens Pdfact even if decryption failed, since
            // doInBackground swallows its exceptions.
            mProgressDialog.dismiss();
            Intent intent = new Intent(context, Pdfact.class);
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing when no task has been started yet.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }
}
