// Test support for the media screens (not a stand-in): puts a course file of the backend stand-in into the app's
// download queue as the course page does, and runs the download service as the platform would.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

public final class MediaLibrary {

    private MediaLibrary() {
    }

    /** The file of backend.state's media_courses, with its course in "course". */
    public static JsonObject file(Backend backend, String fileUuid) {
        for (JsonElement c : backend.state.getAsJsonArray("media_courses")) {
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("files")) {
                if (f.getAsJsonObject().get("uuid").getAsString().equals(fileUuid)) {
                    JsonObject file = f.getAsJsonObject().deepCopy();
                    file.add("course", c);
                    return file;
                }
            }
        }
        throw new IllegalArgumentException(fileUuid);
    }

    /** The row Adapter_List_File_New inserts when a file of the course is queued (status 0). */
    public static Obj_File queue(Context context, Backend backend, String fileUuid) {
        JsonObject f = file(backend, fileUuid);
        JsonObject course = f.getAsJsonObject("course");
        JsonObject training = course.getAsJsonObject("training");
        Obj_File row = new Obj_File();
        row.setId(fileUuid);
        row.setName(f.get("title").getAsString());
        row.setStatus(0);
        row.setToken(MediaEndpoints.token(course, f));
        row.setName_course(course.get("title").getAsString());
        row.setName_train(training.get("title").getAsString());
        row.setId_course(course.get("uuid").getAsString());
        row.setId_train(training.get("uuid").getAsString());
        row.setImg_train(training.get("image").getAsString());
        row.setCourse_img(course.get("image").getAsString());
        row.setImg("");
        row.setDescription("");
        row.setSize(String.valueOf(MediaEndpoints.resource(f).length));
        row.setTime(f.get("time").getAsString());
        row.setType(f.get("type").getAsInt());
        row.setSort(f.get("sort").getAsInt());
        row.setUser_id(new ClsSharedPreference(context).get_uuid());
        row.setIs_free(-2);
        row.setWatermarkable(f.get("watermarkable").getAsInt());
        row.setKeyNumber(f.get("key_number").getAsInt());
        DbAdapter db = new DbAdapter(context);
        db.open();
        db.INSERT_Files(row);
        db.close();
        return row;
    }

    /** Behind the licence check with the served sort config, signed in, and the file queued and downloaded. */
    public static Obj_File downloaded(StandIns standIns, String fileUuid) {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        standIns.loggedIn();
        Obj_File row = queue(standIns.app, standIns.backend, fileUuid);
        runDownloads(new Intent(standIns.app, DlResumService.class));
        return row;
    }

    /** The media course's page, once its four rows are listed, laid out in full as on a phone. */
    public static Act_Course_Single_New coursePage(Context context) {
        Intent intent = new Intent(context, Act_Course_Single_New.class).putExtra("product_uuid", "media-course-1");
        Act_Course_Single_New course = Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup().get();
        RecyclerView list = course.findViewById(R.id.rv_list);
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 30_000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return course;
    }

    /** Runs DlResumService over the queue, as the platform runs an IntentService that was started. */
    public static void runDownloads(Intent started) {
        // The platform would call onHandleIntent from onStartCommand on the service's own worker
        // thread and then stop the service when its work is done. Here create() is followed by a
        // direct call on the test's thread, without onStart or onStartCommand. onDestroy is called
        // by hand, so nothing the service does in the skipped callbacks runs.
        DlResumService service = Robolectric.buildIntentService(DlResumService.class, started).create().get();
        service.onHandleIntent(started);
        service.onDestroy();
    }
}
