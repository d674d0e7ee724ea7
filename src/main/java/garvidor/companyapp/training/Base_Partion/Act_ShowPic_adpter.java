/*
 * Shows a set of images in a swipeable pager and can save one decrypted copy to the public
 * Downloads folder. onCreate reads the image list, start position, file name, token and a
 * downloadable flag from the launching intent, looks up a key number for the token in the local
 * database, and builds the pager with its page indicator. Tapping the download icon starts a
 * background task that decrypts the stored file with AES in CTR mode, writes it as a .jpeg and
 * shows progress in a dialog whose stop button cancels the task. key_number and file_name must be
 * set by onCreate before any download starts.
 */
package garvidor.companyapp.training.Base_Partion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Component.CirclePageIndicatorr;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.SlideAdapter;

public class Act_ShowPic_adpter extends AppCompatActivity {
    /**
     * Never assigned in this class, so the slider always receives null for descriptions.
     */
    private List<String> description_list;
    private List<String> img_list;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DownloadFileAsync downloadFileAsync;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the database for token in onCreate; doInBackground passes it to Global.getkf to
     * build the AES key.
     */
    private int key_number;
    private DbAdapter dbAdapter;

    private Animation animationGoTop;
    private Animation animationGoBottom;
    private int img_count;
    private String link;
    /**
     * Taken from the intent extra "type" (default 0) and handed to SlideAdapter; TYPE_FILE_IMAGE
     * below names 1 as encrypt and 0 as normal.
     */
    private int type = 0;
    private String type_file;
    private String token;
    private String file_name;

    @BindView(R.id.indicator_tmain)
    CirclePageIndicatorr indicator_tmain;

    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Page to open first, from the intent extra "img_position".
     */
    private int img_position;
    @BindView(R.id.iv_download)
    ImageView iv_download;

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @OnClick(R.id.iv_download)
    public void iv_download() {
        // A new task is made on every tap because an AsyncTask instance can execute only once; the
        // field keeps the latest one so cancel_asyntask can reach it. The argument is never read
        // by doInBackground.
        downloadFileAsync = new DownloadFileAsync();
        downloadFileAsync.execute("");
    }

    public void cancel_asyntask() {
        // Does nothing when no download was started, and only ever cancels the most recent task.
        if (downloadFileAsync != null)
            downloadFileAsync.cancel(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpic);
        // bind must follow setContentView so the annotated views exist before indicator_tmain,
        // pager and iv_download are used below.
        ButterKnife.bind(this);

        this.contInst = this;
        this.dbAdapter = new DbAdapter(this);
        this.sharedPreference = new ClsSharedPreference(this.contInst);
        Intent intent = getIntent();
        this.img_count = intent.getIntExtra("img_count", 0);
        this.img_position = intent.getIntExtra("img_position", 0);
        this.img_list = intent.getStringArrayListExtra("img_url");
        this.link = intent.getStringExtra("link");
        this.type = intent.getIntExtra("type", 0);
        intent.getIntExtra("status", 0);
        this.type_file = intent.getStringExtra("type_file");
        intent.getIntExtra("course_id", 0);
        this.file_name = intent.getStringExtra("file_name");
        token = intent.getStringExtra("token");
        intent.getIntExtra("idfile", 0);

        // The database is held open only around the key lookup.
        this.dbAdapter.open();
        this.key_number = this.dbAdapter.getKeyNumber(token);
        this.dbAdapter.close();
        initSlider(img_list, description_list);

        // A missing extra defaults to 0 and hides the icon, giving a view-only screen; any
        // non-zero value shows it.
        int downloadable = intent.getIntExtra("downloadable", 0);

        if (downloadable == 0) {
            iv_download.setVisibility(View.GONE);
        } else {
            iv_download.setVisibility(View.VISIBLE);
        }
        // Two 300 ms slides of 180 pixels, up and back down; they are built here but not started
        // anywhere in this class.
        this.animationGoTop = new TranslateAnimation(0.0f, 0.0f, 0.0f, -180.0f);
        this.animationGoTop.setDuration(300);
        this.animationGoBottom = new TranslateAnimation(0.0f, 0.0f, -180.0f, 0.0f);
        this.animationGoBottom.setDuration(300);
    }

    private void initSlider(List<String> img_list, List<String> description_list) {
        // The listener's callbacks are all empty, so page changes trigger nothing here.
        this.indicator_tmain.setOnPageChangeListener(new Act_ShowPic_adpter.PageChangeListener());
        this.pager.setAdapter(new SlideAdapter(this.contInst, img_list, description_list, this.type));
        // Set after the adapter so the position refers to real pages; ViewPager clamps an
        // out-of-range value to the first or last page.
        this.pager.setCurrentItem(this.img_position);
        // Attached last so the indicator sees the pager's adapter and current item.
        this.indicator_tmain.setViewPager(this.pager);
    }

    @OnClick({2131362441})
    public void ivback() {
        finish();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageSelected(int position) {
        }

        private PageChangeListener() {
        }
    }

    public interface TYPE_FILE_IMAGE {
        public static final int encrypt = 1;
        public static final int normal = 0;
    }

    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        public DownloadFileAsync() {
        }

        public final void onPreExecute() {
            super.onPreExecute();
            // A fresh dialog per run; its 0 to 100 range matches the percentages published by
            // doInBackground.
            mProgressDialog = new ProgressDialog(Act_ShowPic_adpter.this);
            mProgressDialog.setMessage("در حال ذخیره سازی فایل تصویری ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            // Back or an outside tap only closes the dialog and the copy keeps running; only the
            // negative button cancels the task.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "توقف آماده سازی",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            cancel_asyntask();
                        }
                    });
            mProgressDialog.show();
        }

        public final String doInBackground(String... aurl) {
            // Source file located from a name derived from token with type 0.
            File file1 = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(token), 0);
            InputStream fis = null;
            OutputStream output = null;

            // Destination is Downloads/<file_name>.jpeg; an existing file of that name is
            // overwritten because FileOutputStream truncates it.
            File file2 = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file_name + ".jpeg");
            try {
                fis = new FileInputStream(file1);
                output = new FileOutputStream(file2);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                byte[] inputBytes = {'0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0'};
                IvParameterSpec ivParameterSpec = new IvParameterSpec(inputBytes);
                // The key bytes come from getkf's string in the platform default charset; AES
                // accepts only 16, 24 or 32 bytes, so any other length makes init throw and ends
                // in the catch below.
                SecretKey secret = new SecretKeySpec(Global.getkf(key_number).getBytes(), "AES");
                // CTR without padding works as a stream cipher, so the output is exactly as long
                // as the input and the source file length is a fair total for progress.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secret, ivParameterSpec);
                InputStream inputs = new CipherInputStream(fis, cipher);
                long total = 0;
                int count;
                // Example: for a 3,000,000 byte file, a first read of a full 1,048,576 bytes gives
                // 104,857,600 / 3,000,000 = 34 percent; total is a long, so total * 100 stays
                // exact.
                int lenghtOfFile = (int) file1.length();
                try {
                    int bufferSize = 1024 * 1024;
                    byte[] buffer = new byte[bufferSize];
                    while ((count = inputs.read(buffer)) != -1) {
                        total += count;
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(buffer, 0, count);
                    }
                } finally {
                    inputs.close();
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                file2.delete();
            }

            // No result is passed on; onPostExecute judges success by whether the output file
            // exists.
            return null;
        }


        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);

            // Progress travels as a decimal string and is parsed back to an int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        public final void onPostExecute(String unused) {
            // AsyncTask skips this method after a cancel, so this dismissal only happens for a run
            // that finished; the file check works because the catch above deletes the output on
            // any error.
            mProgressDialog.dismiss();
            File downloads_address = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file1 = new File(downloads_address, file_name + ".jpeg");

            if (file1.exists()) {
                Toast.makeText(Act_ShowPic_adpter.this, R.string.download, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Act_ShowPic_adpter.this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
