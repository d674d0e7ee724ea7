/*
 * Routes a click on a file favorite row to Adapter_File_Fav. Mode 0 calls onItemClick and any
 * other mode calls onShowClick, both with the adapter and the position fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.View;

public final class FileFavClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_File_Fav fav;
    public final int position;

    public FileFavClickListener(Adapter_File_Fav adapter_file_fav, int position, int mode) {
        this.mode = mode;
        this.fav = adapter_file_fav;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Adapter_File_Fav.onItemClick(this.fav, this.position, view);
                return;
            default:
                Adapter_File_Fav.onShowClick(this.fav, this.position, view);
                return;
        }
    }
}
