/*
 * Screen shown as a dialog that offers to fetch a PDF reader app from the fixed address in
 * Global.BASE_GARVIDOR_PDF, either by downloading the package itself or by handing the address to
 * a browser. On creation it checks the storage and install permissions and requests any that are
 * missing. The tvGetApp button then runs DownloadFileAsync, which shows the progress dialog built
 * in onCreateDialog, streams the file into the provider folder and opens it with a package-archive
 * view intent through the FileProvider. mProgressDialog is shared between onCreateDialog and the
 * task's progress callback, so it must exist before the first progress update arrives.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreferences;

    private String version_app;
    private String link_app;
    private ProgressDialog mProgressDialog;

    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates; this must happen here, before setContentView runs.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pdfreader);
        // Width fills the screen and height wraps the content, so the dialog-styled window spans
        // the full width.
        this.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        // Here the download address is always this constant; nothing from the launching intent is
        // read.
        link_app = Global.BASE_GARVIDOR_PDF;
        sharedPreferences = new ClsSharedPreference(Dialog_DownloadPdfReader.this);
        // With the permissions it holds, Global.checkNotNeedPermissionStorage() true narrows the
        // check to INSTALL_PACKAGES alone.
        String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.WAKE_LOCK, android.Manifest.permission.INSTALL_PACKAGES};
        if (Global.checkNotNeedPermissionStorage()) {
            permissions = new String[]{android.Manifest.permission.INSTALL_PACKAGES};
        }
        // hasPermissions stops at the first permission not granted, so a single missing entry
        // triggers a request for the whole array under request code 1.
        if (!hasPermissions(Dialog_DownloadPdfReader.this, permissions)) {
            ActivityCompat.requestPermissions(Dialog_DownloadPdfReader.this, permissions, 1);
        }
        // Below API 26 (Android O) the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // showDialog calls this the first time id 0 is shown; any other id yields null, so no
        // dialog appears for it.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelable, so the back key can close the progress dialog while the download
                // keeps running in the background.
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Non-static inner class, so it can reach contInst, mProgressDialog, startActivity and finish
     * of the enclosing activity.
     */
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

                // The size comes from the response header and is the denominator for every
                // percentage published below.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                String path = Global.getProviderFindFile(Dialog_DownloadPdfReader.this.contInst).getPathEnviroment(Dialog_DownloadPdfReader.this.contInst).toString();
                File folder = new File(path);
                folder.mkdirs();
                // The file name is always the same, so an older copy is deleted first and the
                // stream starts from an empty file.
                File wallpaperFile = new File(folder, "pdfReader.apk");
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
                    // total is a long, so total * 100 cannot overflow int; for example, 512000 of
                    // 1024000 bytes gives 51200000 / 1024000 = 50.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(buffer, 0, count);
                }

                output.flush();
                output.close();
                input.close();


                {
                    String fileName = "/pdfReader.apk";
                    // path plus "/pdfReader.apk" names the same file that was just written.
                    File filetest = new File(path + fileName);


                    Intent intent = new Intent(
                            Intent.ACTION_VIEW);
                    // The read grant lets the receiving installer open the content URI; the
                    // authority string must match a FileProvider declared by the app, or
                    // getUriForFile throws and the catch below runs.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(
                            FileProvider.getUriForFile(Dialog_DownloadPdfReader.this.contInst,
                                    "garvidor.companyapp.maher.provider", filetest), "application/vnd.android.package-archive");
                    // The package viewer opens as soon as the file is written, and this screen
                    // closes right after.
                    startActivity(intent);
                    finish();
                }
                return "ok";

            } catch (Exception e) {
                // Any failure in connecting, writing or launching ends here, and the task returns
                // null.
                Log.e("ANDRO_ASYNC", "Download failed", e);
            }

            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The percentage travels as a string and is parsed back to an int for the horizontal
            // bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            try {
                // dismissDialog throws when no dialog with this id is being managed; catching it
                // lets the error toast below still run.
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } catch (Exception e) {
            }

            // null comes only from the catch path, so the toast shows only on failure.
            if (unused == null) {
                Toast.makeText(contInst, "خطا در دانلود فایل", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The path is built as nameFolder + "/" + nameFile; FLAG_ACTIVITY_NEW_TASK is added because
     * the intent is started through contInst.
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
     * Passing "/pdfReader.apk" yields "dir//pdfReader.apk", which java.io.File reduces to a single
     * separator, so the same file the task wrote is opened.
     */
    public static void installApk(Dialog_DownloadPdfReader act, String dir_address) {
        String name_apk = "/pdfReader.apk";
        act.doInstall(dir_address, name_apk);
    }

    /**
     * A null context or null list counts as granted, and so does an empty list; otherwise every
     * entry must be PERMISSION_GRANTED.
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
     * Each click starts a new task instance, since an AsyncTask can execute only once.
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
        startActivity(browserIntent);
        finish();
    }

    /**
     * Closes the screen without downloading anything.
     */
    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
    }
}
