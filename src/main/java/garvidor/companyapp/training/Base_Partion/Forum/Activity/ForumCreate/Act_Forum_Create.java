/*
 * Builds and submits one forum post from a single screen, in one of three modes chosen by intent
 * extras: a new question with title, category and hashtags, an answer to an existing message, or a
 * comment on a product. Tapping the media icon lets the user pick a video or image through the
 * system chooser, or record voice in another activity. onActivityResult checks the pick's type and
 * size and keeps it in one of three URI fields. Submit validates first, then, if no file_uuid is
 * known yet, asks ForumCreatePresenter to upload the kept file; the presenter reports progress and
 * results through the view callbacks, and a successful upload stores file_uuid and sends the
 * message. The static uploadingFile flag, set and cleared by those callbacks, gates back
 * navigation, file picking and the delete control.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves as the presenter's view for both the post flow (ForumCreateView) and session expiry
 * (UnauthorizedView); most overridden methods below are callbacks of those two interfaces.
 */
public class Act_Forum_Create extends BaseActivity implements ForumCreateView, UnauthorizedView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.rv_hashtag)
    RecyclerView rv_hashtag;
    @BindView(R.id.tv_hashtag)
    TextView tv_hashtag;
    @BindView(R.id.iv_media_question)
    ImageView iv_media;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_size_file)
    TextView tv_size_file;
    @BindView(R.id.cl_file)
    ConstraintLayout cl_file;
    @BindView(R.id.progressView_horizontal)
    ProgressBar progressView_horizontal;
    @BindView(R.id.tv_warn_upload_file_question)
    TextView tv_warn_upload;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.delete_file)
    TextView delete_file;
    /**
     * Holds the editable hashtag rows; tv_submit reads them back with getData to build tags.
     */
    private Adapter_Add_Hashtag adapter_add_hashtag;
    private LinearLayoutManager mLayoutManager;
    /**
     * obj_hashtags seeds the adapter with one blank row in createAdapter; hashtags is refilled
     * from the adapter on every submit.
     */
    private List<Obj_Hashtags> obj_hashtags,hashtags;
    private Obj_Hashtags obj_hashtag;
    /**
     * The activity itself, assigned early in onCreate; the presenter, dialogs and toasts all use
     * it, so it must be set before any of them.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Read once in onCreate, right after the inject_forum_create call, and passed to the
     * presenter.
     */
    public RetrofitApiInterface retrofitApi;
    /**
     * type_product picks the mode: 4 with a messageTitle_uuid answers, 4 without one asks a
     * question, and 1 comments. It is -1 when the extra is absent, and callRequest then sends
     * nothing. typeselect is only set to 1 in onCreate.
     */
    private int type_product, typeselect;
    /**
     * Request codes for startActivityForResult; CATEGORY matches the literal 1 passed in
     * tv_category.
     */
    private final static int FILE_SELECT_CODE = 0;
    private final static int FILE_SELECT_IMAGE = 111;
    private final static int CATEGORY = 1;
    private final static int FILE_voice = 5;
    /**
     * Permission request codes. PERMISSION_WRITE_REQUEST_CODE equals CATEGORY without clashing,
     * because permission results arrive in onRequestPermissionsResult, not onActivityResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Vertical slides of 120 pixels over 500 ms, built in onCreate; cancelUpload plays
     * animationGoBottom on rl_upload.
     */
    private Animation animationGoTop, animationGoBottom;
    /**
     * Last progress value reported by showWait_percent, kept alongside the bar.
     */
    private int percent;
    /**
     * Size in bytes of the current pick, taken from the provider's SIZE column or the recorder's
     * "size" extra. It is compared in thousands of bytes against get_max_size_upload().
     */
    private long sizeFile = 0;
    /**
     * One slot per media kind: uriFile for video, myUriImg for image, myUriVoice for voice. Submit
     * uploads the first non-null one in that order, and cancelUpload and deletefile clear all
     * three.
     */
    private Uri uriFile = null, myUriVoice = null, myUriImg = null;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * file_uuid stays empty until an upload succeeds or an edit passes one in; while it is
     * non-empty, submit sends the message without uploading. type defaults to "text" and decides
     * which media, if any, the screen asks for.
     */
    private String product_uuid = "", tags = "", type = "",
            messageTitle_uuid = "", file_uuid, message_uuid = "", size_voice, message_text, type_request = "",
            currentCategoryUuid = "", currentCategoryTitle = "", description;
    /**
     * Static, so its value is shared by every instance of this activity and outlives the one that
     * set it. showWait_upload sets it; removeWait_upload and cancelUpload clear it.
     */
    public static boolean uploadingFile;
    /**
     * Original label of delete_file, saved in onCreate before showWait_upload relabels it, and
     * restored by resetUploadView.
     */
    private CharSequence deleteFileText;
    private ForumCreatePresenter forumCreatePresenter;

    /**
     * Toolbar back: during an upload it asks for confirmation first; otherwise it closes with the
     * scale transition, which the system back callback in onCreate does not use.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        if (uploadingFile) {
            showdialog();
        } else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    /**
     * delete_file doubles as the cancel control while uploading, because showWait_upload relabels
     * it; otherwise it asks before discarding the picked file.
     */
    @OnClick(R.id.delete_file)
    public void onClickdelete_file(View view) {
        if (!uploadingFile)
            dialog_deleteFile();
        else
            dialogCancelUpload();
    }

    /**
     * Confirmation shown when leaving during an upload. The first listener is the confirm action,
     * which cancels the upload and closes the screen; the second only dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Returns to the empty-pick state. The presenter's onDestroy is called first, then the flag
     * and all three URIs are cleared so the next submit asks for a file again. file_uuid is not
     * touched.
     */
    private void cancelUpload() {
        forumCreatePresenter.onDestroy();
        uploadingFile = false;
        uriFile = null;
        myUriImg = null;
        myUriVoice = null;
        rl_upload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        progressView_horizontal.setVisibility(View.GONE);
        iv_media.setVisibility(View.VISIBLE);
        tv_warn_upload.setVisibility(View.VISIBLE);
        delete_file.setVisibility(View.GONE);
        tv_warn_upload.setText("فایل مورد نظر خود را آپلود نمایید");
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
    }

    /**
     * Same dialog as showdialog, but confirming only cancels the upload and keeps the screen open.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Asks before discarding the kept file; confirming runs deletefile.
     */
    private void dialog_deleteFile() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                deletefile();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Clears the pick and restores the empty-state hint, colour and border. file_uuid is left as
     * it is, so a file already uploaded here, or passed in for an edit, is still sent on the next
     * submit.
     */
    private void deletefile() {
        delete_file.setVisibility(View.GONE);
        tv_size_file.setVisibility(View.VISIBLE);
        // The hint shows get_max_size_upload() divided by 1000, in line with the size checks that
        // treat the limit as thousands of bytes; a limit of 20000 shows as 20.
        tv_size_file.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
        forumCreatePresenter.onDestroy();
        tv_warn_upload.setText("فایل مورد نظر خود را آپلود نمایید");
        tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_afafaf));
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        uriFile = null;
        myUriVoice = null;
        myUriImg = null;
        forumCreatePresenter.onDestroy();
    }

    @OnClick(R.id.tv_category)
    public void tv_category() {
        // Opens the category picker with request code 1 (CATEGORY); its title and uuid come back
        // in onActivityResult.
        Intent i = new Intent(contInst, Dialog_SelectCategory.class);
        startActivityForResult(i, 1);
    }

    /**
     * Submit entry point. After validate passes, it rebuilds tags and then does one of three
     * things: sends text at once, uploads the kept file first (the send then happens later from
     * Upload_Message), or sends with the known file_uuid.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (validate()) {
            try {
                // The adapter's current rows, including the blank row that createAdapter seeds.
                hashtags = adapter_add_hashtag.getData();
                tags = "";
                if (hashtags.size() > 0) {
                    // Joins the hashtag numbers with commas, so rows "12" and "7" give "12,7". The
                    // result replaces the tags field.
                    for (int i = 0; i < hashtags.size(); i++) {
                        // The test is on tags being empty rather than on the index. Blank numbers
                        // before the first filled one add nothing, while a blank after it adds an
                        // empty entry: rows "", "12", "" give "12,".
                        if (tags.equals(""))
                            tags = hashtags.get(i).getNumber();
                        else
                            tags = tags + "," + hashtags.get(i).getNumber();
                    }
                }
                description = et_description.getText().toString();
                // Text posts never upload, so file_uuid is forced empty even if an extra supplied
                // one.
                if (type.equals("text")) {
                    file_uuid = "";
                    callRequest();
                } else if (file_uuid.isEmpty()) {
                    // While an upload runs, submit only shows a toast, so a second tap cannot
                    // start a second upload.
                    if (uploadingFile) {
                        Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
                    } else if (uriFile != null) {
                        if (Global.NetworkConnection(contInst))
                            forumCreatePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, "video", "message", 0);
                        else
                            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
                    } else if (myUriImg != null) {
                        if (Global.NetworkConnection(contInst))
                            forumCreatePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriImg, "image", "message", 0);
                        else
                            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
                    } else if (myUriVoice != null) {
                        if (Global.NetworkConnection(contInst))
                            forumCreatePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriVoice, "voice", "message", 0);
                        else
                            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(contInst, "فایل مورد نظر خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    callRequest();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);
        ButterKnife.bind(this);
        deleteFileText = delete_file.getText();
        contInst = this;
        typeselect = 1;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_forum_create( this);
        forumCreatePresenter = new ForumCreatePresenter(retrofitApi, this, contInst, this);
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);

        setConfigs();

        // getExtras() is dereferenced without a null check, so the launching intent must carry at
        // least one extra. Every string extra falls back to "", and type falls back to "text".
        product_uuid = getIntent().getExtras().getString("product_uuid");
        if (product_uuid == null)
            product_uuid = "";
        type_product = getIntent().getExtras().getInt("type_product", -1);
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        if (messageTitle_uuid == null)
            messageTitle_uuid = "";
        message_uuid = getIntent().getStringExtra("message_uuid");
        if (message_uuid == null) {
            message_uuid = "";
        }
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "text";
        }
        message_uuid = getIntent().getStringExtra("message_uuid");
        if (message_uuid == null) {
            message_uuid = "";
        }
        currentCategoryUuid = getIntent().getStringExtra("category_uuid");
        if (currentCategoryUuid == null) {
            currentCategoryUuid = "";
        }
        currentCategoryTitle = getIntent().getStringExtra("category_title");
        if (currentCategoryTitle == null) {
            currentCategoryTitle = "";
        }
        file_uuid = getIntent().getStringExtra("file_uuid");
        if (file_uuid == null) {
            file_uuid = "";
        }
        message_text = getIntent().getStringExtra("message_text");
        if (message_text == null) {
            message_text = "";
        }
        // A prefilled text or file marks the screen as editing. Only the answer path reads
        // type_request, where it chooses updateAnswer over Answer_Message.
        if (!message_text.isEmpty() || !file_uuid.isEmpty())
            type_request = "edit";
        et_description.setText(message_text);

        // Answer mode (4 with a parent) and comment mode (1) hide title, category and hashtags,
        // matching validate, which only checks the description for them. Question mode (4 without
        // a parent) keeps all fields.
        if (type_product == 4 && messageTitle_uuid.length() > 0) {
            et_title.setVisibility(View.GONE);
            tv_category.setVisibility(View.GONE);
            rv_hashtag.setVisibility(View.GONE);
            tv_hashtag.setVisibility(View.GONE);
            tv_title.setText("افزودن پاسخ");
            tv_submit.setText("ارسال پاسخ");
        } else if (type_product == 1) {
            et_title.setVisibility(View.GONE);
            tv_category.setVisibility(View.GONE);
            rv_hashtag.setVisibility(View.GONE);
            tv_hashtag.setVisibility(View.GONE);
            tv_title.setText("افزودن نظر");
            tv_submit.setText("ارسال نظر");
        } else if (type_product == 4) {
            tv_title.setText("افزودن سوال");

        }

        // The adapter must exist before submit can read hashtags; checkTypeOfQuestion then hides
        // or prepares the file block for type.
        createAdapter();
        checkTypeOfQuestion(type);
        // System back follows the same rule as iv_back: confirm while uploading, otherwise finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (uploadingFile) {
                    showdialog();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Vertical list seeded with one hashtag row whose number is "", so the user starts with one
     * empty field to fill.
     */
    public void createAdapter() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_hashtag.setHasFixedSize(true);
        rv_hashtag.setNestedScrollingEnabled(true);
        rv_hashtag.setLayoutManager(mLayoutManager);
        adapter_add_hashtag = new Adapter_Add_Hashtag(contInst);
        obj_hashtag = new Obj_Hashtags();
        obj_hashtags = new ArrayList<>();
        obj_hashtag.setNumber("");
        obj_hashtags.add(obj_hashtag);
        adapter_add_hashtag.setData(obj_hashtags);
        rv_hashtag.setAdapter(adapter_add_hashtag);
    }

    /**
     * "text" hides the whole file block, and the three media types show the empty upload prompt.
     * Any other value leaves the block as laid out, with only the size hint set.
     */
    private void checkTypeOfQuestion(String type) {
        tv_size_file.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        switch (type) {
            case "image":
            case "video":
            case "voice":
                tv_warn_upload.setText("فایل مورد نظر خود را آپلود نمایید");
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;
            case "text":
                cl_file.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a tap on the media icon: voice opens the recorder (result FILE_voice), and video and
     * image open the system chooser. Other types do nothing, and every case is blocked with a
     * toast while uploading.
     */
    private void TypeQuestion(String type) {
        if (!uploadingFile) {
            if (type.equals("voice")) {
                Intent InJalse = new Intent(contInst, Act_Record_Voice_New.class);
                startActivityForResult(InJalse, FILE_voice);
            } else if (type.equals("video")) {
                showFileChooser();
            } else if (type.equals("image")) {
                showFileChooser();
            }
        } else {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.iv_media_question)
    public void IvClicked() {
        TypeQuestion(type);
    }

    /**
     * Each tap advances at most one step: wake lock, then read, then write permission, each
     * skipped when Global.checkNotNeedPermissionStorage() is true. The chooser opens only when all
     * pass and the network is up. After granting a permission the user has to tap again, since
     * onRequestPermissionsResult only shows a toast.
     */
    @SuppressLint("NewApi")
    private void showFileChooser() {
        if (!(Global.checkNotNeedPermissionStorage() || checkPermissionWakeLock())) {
            requestPermissionWakeLock();
        } else if (!(Global.checkNotNeedPermissionStorage() || checkPermissionReadEx())) {
            requestPermissionReadEx();
        } else if (!(Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx())) {
            requestPermissionWriteEx();
        } else if (Global.NetworkConnection(contInst)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is accepted here; onActivityResult enforces mp4 for video and an image
            // type for image.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"),
                        FILE_SELECT_CODE);
            } catch (android.content.ActivityNotFoundException ex) {
                Snackbar.make(findViewById(R.id.root), "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(findViewById(R.id.root), "اینترنت خود را چک کنید!", Snackbar.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Category results are handled for any resultCode as long as data is present; the file
        // branches below need RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CATEGORY && data != null) {
            try {
                tv_category.setText(data.getStringExtra("title"));
                currentCategoryUuid = data.getStringExtra("uuid");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fileName="";
        if (resultCode == RESULT_OK) {
            // Voice arrives from Act_Record_Voice_New as three extras: a display size string, the
            // size in bytes, and the URI as a string. The red border and delete control are shown
            // before the size check, so they stay even when the recording is rejected.
            if (requestCode == FILE_voice) {
                file_uuid = "";
                size_voice = data.getStringExtra("size_voice");
                sizeFile = data.getLongExtra("size", 0);
                myUriVoice = Uri.parse(data.getStringExtra("myUriVoice"));
                cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                delete_file.setVisibility(View.VISIBLE);
                // Limit check in thousands of bytes, and the file must be strictly below the
                // limit. With a limit of 20000, 15,000,000 bytes gives 15000 and passes, while
                // 20,000,000 bytes gives 20000 and fails.
                if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                    tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                    tv_warn_upload.setText("حجم فایل : " + size_voice);
                    tv_size_file.setVisibility(View.GONE);
                    tv_warn_upload.setText("نام فایل : " + "my_voice" + "\n" + " حجم فایل : " + size_voice);
                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_addedvoice_file));
                } else {
                    // A rejected recording leaves myUriVoice null, so submit will not upload it.
                    myUriVoice = null;
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                }
            } else if (requestCode == FILE_SELECT_CODE) {

                // A new pick invalidates any earlier upload, so file_uuid is cleared before the
                // pick is checked.
                file_uuid = "";
                ContentResolver cR = getContentResolver();
                if (data != null && data.getData() != null) {
                    // The video and image slots are cleared up front, so a pick that fails the
                    // type or size check leaves neither selected; myUriVoice is kept.
                    uriFile = null;
                    myUriImg = null;
                    tv_warn_upload.setText("فایل خود را وارد نمایید");
                    Uri selectedfile = data.getData();
                    String mime = cR.getType(selectedfile);
                    // A provider that reports no MIME type gets the error_format snackbar.
                    if (mime != null) {
                        Cursor cursor = contInst.getContentResolver().query(selectedfile, null, null, null, null);
                        if (cursor != null) {
                            // Name and size come from the provider's first row. If the cursor is
                            // null or empty, fileName stays "" and sizeFile keeps its previous
                            // value, which the size check below then uses.
                            if (cursor.moveToFirst()) {
                                fileName = (cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                                @SuppressLint("Range") long fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                                sizeFile=fileSize;
                                Log.d("File Info", "File Name: " + fileName);
                                Log.d("File Info", "File Size: " + fileSize + " bytes");
                            }
                            cursor.close();
                        }
                        // Only "video" and "image" keep a pick; for other types the file is
                        // checked for a MIME type and then dropped.
                        if (type.equals("video")) {
                            // Video must be exactly "video/mp4", while image accepts any MIME type
                            // containing "image", such as "image/png".
                            if (mime.equals("video/mp4")) {
                                if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                                    uriFile = selectedfile;
                                    tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_file));
                                    cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                    delete_file.setVisibility(View.VISIBLE);
                                    tv_warn_upload.setText(fileName + "\n" + " حجم فایل : " + Global.humanReadableByteCount(sizeFile, false));
                                    tv_warn_upload.setVisibility(View.VISIBLE);
                                    tv_size_file.setVisibility(View.GONE);
                                    iv_media.setVisibility(View.VISIBLE);
                                    progressView_horizontal.setVisibility(View.GONE);
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(findViewById(R.id.root), "نوع فایل انتخاب شده باید mp4 باشد.", Snackbar.LENGTH_SHORT).show();
                            }
                        } else if (type.equals("image")) {
                            if (mime.contains("image")) {
                                if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                                    myUriImg = selectedfile;
                                    tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_deletesetting));
                                    cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                    delete_file.setVisibility(View.VISIBLE);
                                    tv_warn_upload.setText(fileName + "\n" + " حجم فایل : " + Global.humanReadableByteCount(sizeFile, false));
                                    tv_warn_upload.setVisibility(View.VISIBLE);
                                    tv_size_file.setVisibility(View.GONE);
                                    iv_media.setVisibility(View.VISIBLE);
                                    progressView_horizontal.setVisibility(View.GONE);
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(findViewById(R.id.root), "نوع فایل انتخاب شده باید عکسی باشد.", Snackbar.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sends the post itself. validate runs again here, which matters when this is reached from
     * Upload_Message after an upload, because the fields may have changed meanwhile. Answer mode
     * calls updateAnswer when editing and Answer_Message otherwise; comment mode (1) sends
     * messageTitle_uuid and no product; question mode (4) sends product_uuid. Any other
     * type_product sends nothing.
     */
    private void callRequest() {
        if (Global.NetworkConnection(contInst)) {
            if (validate()) {
                if (type_product == 4 && messageTitle_uuid.length() > 0) {
                    if (message_uuid == null)
                        message_uuid = "";
                    if (type_request.equals("edit")) {
                        forumCreatePresenter.updateAnswer(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_description.getText().toString(), file_uuid, message_uuid, 0);
                    } else {
                        forumCreatePresenter.Answer_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_description.getText().toString(), file_uuid, messageTitle_uuid, message_uuid, type_product, 0);
                    }
                } else if (type_product == 1) {
                    forumCreatePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_description.getText().toString(), et_title.getText().toString(), file_uuid, "", "", messageTitle_uuid, 1, type_product, tags, currentCategoryUuid, 0);
                } else if (type_product == 4) {
                    forumCreatePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_description.getText().toString(), et_title.getText().toString(), file_uuid, product_uuid, "", "", 1, type_product, tags, currentCategoryUuid, 0);
                }
            }
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Every case except a new question needs only a description of at least 3 characters. A new
     * question (type_product 4 with no messageTitle_uuid) needs a non-empty title, a description
     * of at least 3 characters and non-empty category text, checked in that order, with one toast
     * for the first failure. The category test reads tv_category's text, not currentCategoryUuid.
     */
    public boolean validate() {
        boolean valid = true;
        String title_message = et_title.getText().toString();
        String text_message = et_description.getText().toString();
        String category = tv_category.getText().toString();
        if (!(type_product == 4 && messageTitle_uuid.length() == 0)) {
            if (text_message.isEmpty() || text_message.length() < 3) {
                valid = false;
                Toast.makeText(contInst, "لطفا متن را بررسی کنید", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (title_message.isEmpty() || title_message.length() < 1) {
                valid = false;
                Toast.makeText(contInst, "لطفا عنوان را بررسی کنید", Toast.LENGTH_SHORT).show();
            } else if (text_message.isEmpty() || text_message.length() < 3) {
                valid = false;
                Toast.makeText(contInst, "لطفا متن را بررسی کنید", Toast.LENGTH_SHORT).show();
            } else if (category.isEmpty() || category.equals("")) {
                valid = false;
                Toast.makeText(contInst, "لطفا دسته بندی را وارد کنید", Toast.LENGTH_SHORT).show();
            }
        }

        return valid;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void showWait_percent(int percent) {
        // The value is stored and shown as is; no range check is made here.
        this.percent = percent;
        progressView_horizontal.setProgress(percent);
    }

    @Override
    public void removeWait_upload() {
        // Clears the flag only; the progress bar and labels are reset by the failure callbacks or
        // by cancelUpload.
        uploadingFile = false;
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
        resetUploadView();
    }

    /**
     * Shows the icon and prompt again and restores delete_file's saved label. delete_file stays
     * visible and the kept URI is untouched.
     */
    private void resetUploadView() {
        progressView_horizontal.setVisibility(View.GONE);
        iv_media.setVisibility(View.VISIBLE);
        tv_warn_upload.setVisibility(View.VISIBLE);
        delete_file.setText(deleteFileText);
    }

    @Override
    public void showWait_upload() {
        Toast.makeText(contInst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        progressView_horizontal.setVisibility(View.VISIBLE);
        progressView_horizontal.setProgress(0);
        iv_media.setVisibility(View.GONE);
        tv_warn_upload.setVisibility(View.GONE);
        delete_file.setVisibility(View.VISIBLE);
        delete_file.setText("لغو بارگذاری");
    }

    @Override
    public void Response(Ser_Message_Store payload) {
        sharedPreference.Set_like_dislike_four(true);
        try {
            Intent ints = new Intent(contInst, Dialog_Ok.class);
            if (type_product == 4 && messageTitle_uuid.length() > 0) {
                ints.putExtra("type", 2);
            } else if (type_product == 1) {
                ints.putExtra("type", 3);
            } else {
                ints.putExtra("type", 1);
            }
            startActivity(ints);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Message_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        // Fills pv_uploadImage to 100; this is a separate widget from the horizontal bar that
        // shows upload progress.
        pv_uploadImage.setProgress(100);
    }

    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
        resetUploadView();
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Upload_Message(Ser_Upload_File payload) {
        // file_uuid is stored only when the status is true. After a failed upload it keeps its
        // previous value, so the next submit uploads the file again.
        description = et_description.getText().toString();
        if (payload.isStatus()) {
            file_uuid = payload.getFile_uuid();
            // callRequest validates again, so a description cut below 3 characters during the
            // upload stops the send here, even though file_uuid is now kept.
            callRequest();
        } else {
            progressView_horizontal.setProgress(0);
            Toast.makeText(contInst, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();
        }
        // The size hint is hidden whatever the outcome.
        tv_size_file.setVisibility(View.GONE);
    }

    /*********** Permission **********/
    private boolean checkPermissionReadEx() {
        // Each check returns true only for PERMISSION_GRANTED. Each request uses its own code, so
        // onRequestPermissionsResult can tell them apart.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }
    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent in = new Intent(contInst, Splash.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(in);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        forumCreatePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent in = new Intent(this, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(in);
        finish();
    }

    @Override
    public void showWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent in = new Intent(contInst, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(in);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // A server-side logout failure is handled exactly like a network failure: local session
        // cleared and Splash restarted.
        sharedPreference.logoutUser();
        Intent in = new Intent(contInst, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(in);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Hides the hashtag input when the first stored config has type 1 and status 0. Any exception
     * while reading the configs is printed, and the hashtags stay visible.
     */
    private void setConfigs() {
        try {
            if (((Obj_Configs) Splash.GetConfigs(contInst).get(0)).getType() == 1 && ((Obj_Configs) Splash.GetConfigs(contInst).get(0)).getStatus() == 0) {
                tv_hashtag.setVisibility(View.GONE);
                rv_hashtag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_Forum_Create)) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }
}
