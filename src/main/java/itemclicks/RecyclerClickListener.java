/*
 * Runs one of six click handlers on list rows or screens, chosen by actionId. Each handler gets a
 * stored owner, an item object and a row position along with the clicked view. The meaning of item
 * depends on the action: it is a view holder for actions 0, 2 and 5, and a String for 1, 3 and 4.
 * All values are fixed when the listener is built, so each instance repeats the same call with the
 * same position.
 */
package itemclicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;

public final class RecyclerClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Object adapter;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Only 0 to 4 are matched exactly. Every other actionId runs the comment like handler,
        // which casts adapter to Adapter_Comment and item to its ItemViewHolder.
        switch (actionId) {
            case 0:
                Adapter_PushChildern.onSwitchClick(
                        (Adapter_PushChildern) adapter,
                        (Adapter_PushChildern.ItemViewHolder) item,
                        position,
                        view
                );
                break;
            case 1:
                Adapter_List_File_New.onStopServiceConfirm(
                        (Adapter_List_File_New) adapter,
                        (String) item,
                        position,
                        view
                );
                break;
            case 2:
                Adapter_List_File_New.onFavClick(
                        (Adapter_List_File_New) adapter,
                        position,
                        (Adapter_List_File_New.ViewHolderDownloaded) item,
                        view
                );
                break;
            case 3:
                Act_ForumSingle.confirmDelete(
                        (Act_ForumSingle) adapter,
                        position,
                        (String) item,
                        view
                );
                break;
            case 4:
                Act_Message.confirmDeleteFile(
                        (Act_Message) adapter,
                        position,
                        (String) item,
                        view
                );
                break;
            default:
                Adapter_Comment.onLikeClick(
                        (Adapter_Comment) adapter,
                        position,
                        (Adapter_Comment.ItemViewHolder) item,
                        view
                );
        }
    }

    /**
     * This constructor accepts only a RecyclerView.Adapter as owner and takes item before
     * position. The other constructor takes any Object, so owners of other types must use it.
     */
    public RecyclerClickListener(RecyclerView.Adapter adapter, Object item, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Fills the same fields as above but takes position and actionId before item, storing each
     * argument unchanged.
     */
    public RecyclerClickListener(Object adapter, int position, int actionId, Object item) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
