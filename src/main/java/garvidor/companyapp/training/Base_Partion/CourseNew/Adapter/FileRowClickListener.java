package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Click listener for file rows; {@code action} picks which adapter handler
 * receives the click together with the bound position:
 * <ul>
 *   <li>0 — onDownloadClick</li>
 *   <li>1 — onDeleteClick</li>
 *   <li>2 — onPlayClick</li>
 *   <li>3 — onBuyClick</li>
 *   <li>4 — onPlayOnlineClick</li>
 *   <li>5 — onPlayDownloadedClick</li>
 *   <li>other — onFileTap</li>
 * </ul>
 */
public final class FileRowClickListener implements View.OnClickListener {
    /**
     * The position is captured when the listener is made, so the listener must be recreated when
     * the row is rebound at a new position.
     */
    private final Adapter_List_File_New adapter;
    private final int position;
    private final int action;

    public FileRowClickListener(Adapter_List_File_New adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: adapter.onDownloadClickImpl(position, v); break;
            case 1: adapter.onDeleteClickImpl(position, v); break;
            case 2: adapter.onPlayClickImpl(position, v); break;
            case 3: adapter.onBuyClickImpl(position, v); break;
            case 4: adapter.onPlayOnlineClickImpl(position, v); break;
            case 5: adapter.onPlayDownloadedClickImpl(position, v); break;
            default:
                adapter.onFileTapImpl(position, v);
        }
    }
}
