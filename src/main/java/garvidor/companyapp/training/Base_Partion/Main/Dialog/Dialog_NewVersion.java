/*
 * Update prompt shown as a dialog-styled activity. It reads link_app, version_app and type from
 * the launching intent and shows the release notes stored in ClsSharedPreference as rich text. The
 * user can then download the new package, open the link in a browser, or leave. DownloadFileAsync
 * fills a non-cancelable progress dialog created in onCreateDialog, writes maher.apk into the
 * provider folder and returns that folder; onPostExecute then calls installApk, which routes to
 * doInstall to open the package through the FileProvider. A type of "force" makes leaving close
 * the whole task rather than just this screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreferences;

    private String version_app;
    private String link_app;
    private String type;

    private String updatetext;
    private ProgressDialog mProgressDialog;

    @BindView(R.id.tvUpdate)
    RichText tvUpdate;


    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        this.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        // These extras come from the caller; link_app is later used both as the download URL and
        // as the browser link.
        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        type = getIntent().getStringExtra("type");
        // Falling back to an empty string keeps the equals check in the back handler from ever
        // seeing null.
        if (type == null) type = "";

        sharedPreferences = new ClsSharedPreference(contInst);
        // The notes text comes from shared preferences rather than the intent, so it must have
        // been stored before this screen opens.
        updatetext = sharedPreferences.getVERSION_TEXT();
        tvUpdate.setRichText(updatetext, new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // The copy is needed because putStringArrayListExtra takes an ArrayList, while the
                // callback hands over a plain List.
                ArrayList<String> imagePaths = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    imagePaths.add(imageUrls.get(i));
                }

                // Entries carrying the "ThisIsVideo" marker open the video player with the marker
                // removed, so "clip.mp4ThisIsVideo" is passed as "clip.mp4" with type 1; every
                // other entry opens the image viewer at the tapped position.
                if (imageUrls.get(position).contains("ThisIsVideo")) {
                    Intent intent_item_call = new Intent(Dialog_NewVersion.this.contInst, Act_VideoPlayer.class);
                    intent_item_call.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                    intent_item_call.putExtra("type", 1);
                    Dialog_NewVersion.this.startActivity(intent_item_call);
                } else {

                    Intent intent = new Intent(Dialog_NewVersion.this.contInst, Act_ShowPic_adpter.class);
                  // The full list and the tapped position are also passed through
                  // AdapterUtils.putListExtras under the keys img_count and img_position.
                  AdapterUtils.putListExtras(imageUrls,intent,"img_count","img_position",position);
                    intent.putStringArrayListExtra("img_url", imagePaths);
                    Dialog_NewVersion.this.startActivity(intent);
                }

            }
        });


        // As in the PDF reader dialog, Global.checkNotNeedPermissionStorage() true narrows the
        // request to INSTALL_PACKAGES.
        String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.WAKE_LOCK, android.Manifest.permission.INSTALL_PACKAGES};
        if (Global.checkNotNeedPermissionStorage()) {
            permissions = new String[]{android.Manifest.permission.INSTALL_PACKAGES};
        }

        if (!hasPermissions(Dialog_NewVersion.this, permissions)) {
            ActivityCompat.requestPermissions(Dialog_NewVersion.this, permissions, 1);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Enabled from the start, so this replaces the default back behaviour. With type "force",
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, and finish then closes this screen. Any other type closes only this screen.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (Dialog_NewVersion.this.type.equals("force")) {
                    finishAffinity();
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user cannot dismiss the bar and must wait for the
                // download to end.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public final String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // The header size is the denominator for the progress percentage below.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                String path = Global.getProviderFindFile(Dialog_NewVersion.this.contInst).getPathEnviroment(Dialog_NewVersion.this.contInst).toString();
                File folder = new File(path);
                folder.mkdirs();
                // The fixed name maher.apk is reused, so any earlier copy is removed before
                // writing.
                File wallpaperFile = new File(folder, "maher.apk");
                if (wallpaperFile.exists()) {
                    wallpaperFile.delete();
                }
                FileOutputStream output = new FileOutputStream(wallpaperFile);

                InputStream input = conexion.getInputStream();

                byte buffer[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    total += count;
                    // For example, 300 KiB read of a 1200 KiB file gives 307200 * 100 / 1228800 =
                    // 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(buffer, 0, count);
                }

                output.flush();
                output.close();
                input.close();


                {
                    String fileName = "/maher.apk";
                    File filetest = new File(path + fileName);


                    Intent intent = new Intent(
                            Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(
                            FileProvider.getUriForFile(Dialog_NewVersion.this.contInst,
                                    "garvidor.companyapp.maher.provider", filetest), "application/vnd.android.package-archive");
                }
                // A non-null folder path tells onPostExecute that the file was written completely.
                return path;

            } catch (Exception e) {
                // Any exception, including one from getUriForFile, makes the task return null.
                Log.e("ANDRO_ASYNC", "Download failed", e);
            }

            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            // The dialog is always dismissed first, whether the download failed or succeeded.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (unused == null) {
                Toast.makeText(contInst, "خطا در دانلود فایل", Toast.LENGTH_LONG).show();
                return;
            }
            // The provider folder is looked up again here and handed to installApk, which joins it
            // with "/maher.apk".
            installApk(Dialog_NewVersion.this, Global.getProviderFindFile(Dialog_NewVersion.this.contInst).getPathEnviroment(Dialog_NewVersion.this.contInst).toString());
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because the intent is started through contInst; the read grant
     * lets the installer open the FileProvider URI.
     */
    private void doInstall(String nameFolder, String nameFile) {


        Intent intent2 = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(
                        FileProvider.getUriForFile(contInst,
                                "garvidor.companyapp.maher.provider", new File(nameFolder + "/" + nameFile)), "application/vnd.android.package-archive");
        contInst.startActivity(intent2);


    }

    /**
     * Passing "/maher.apk" gives "dir//maher.apk", which java.io.File reduces to a single
     * separator, so it names the file the task wrote.
     */
    public static void installApk(Dialog_NewVersion act, String dir_address) {
        String name_apk = "/maher.apk";
        act.doInstall(dir_address, name_apk);
    }

    /**
     * A null context or null list, or an empty list, returns true; otherwise the first permission
     * not granted returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each click creates a fresh task, since an AsyncTask instance can execute only once.
     */
    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        new DownloadFileAsync().execute(link_app);
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {
        if (!link_app.startsWith("http://") && !link_app.startsWith("https://"))
            link_app = "http://" + link_app;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        // This screen stays open after the browser is launched.
        startActivity(browserIntent);
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        // Goes through the back dispatcher, so the same force check as the back key applies.
        onBackPressed();
    }
}
