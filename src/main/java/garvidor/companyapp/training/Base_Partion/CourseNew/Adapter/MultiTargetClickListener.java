package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;

/**
 * Click listener shared by the file list adapter and the forum screen.
 *
 * <p>Discriminator {@code action}:
 * <ul>
 *   <li>0 — Adapter_List_File_New.onDeleteConfirm(adapter, tag, index, id, view)</li>
 *   <li>1 — Act_ForumSingle.confirmDeleteChildern(activity, index, tag, childAdapter, view)</li>
 * </ul>
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    private final int action;
    /**
     * target and payload are typed Object, so action decides their casts; the constructors keep
     * each pair matched.
     */
    private final Object target;
    private final int index;
    private final String tag;
    private final Object payload;

    // File-row delete-confirm (action 0)
    public MultiTargetClickListener(Adapter_List_File_New adapter, String tag, int position, String id) {
        this.action = 0;
        this.target = adapter;
        this.tag = tag;
        this.index = position;
        this.payload = id;
    }

    // Forum-reply delete-confirm (action 1)
    public MultiTargetClickListener(Act_ForumSingle activity, int headerId, String replyId, Adapter_answer_childern_forum childAdapter) {
        this.action = 1;
        this.target = activity;
        // The forum case reuses index for the header id and tag for the reply id.
        this.index = headerId;
        this.tag = replyId;
        this.payload = childAdapter;
    }

    @Override
    public void onClick(View v) {
        // Only action 0 is tested; any other value takes the forum branch, whose casts would throw
        // if target is not the forum activity.
        switch (action) {
            case 0:
                ((Adapter_List_File_New) target).onDeleteConfirmImpl(tag, index, (String) payload, v);
                break;
            default:
                ((Act_ForumSingle) target).confirmDeleteChildern(
                        index, tag, (Adapter_answer_childern_forum) payload, v);
                break;
        }
    }
}
