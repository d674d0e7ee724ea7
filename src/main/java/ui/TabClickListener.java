/*
 * Turns a click into one of sixteen static handler calls, selected by actionId and given a single
 * stored target plus the clicked view. Tab view holders, list item holders, adapters, dialogs and
 * screens all share the one Object field, so the target's real type is checked only when onClick
 * casts it. Both fields are final, so an instance is built for one action and keeps it.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;

/**
 * Unified single-class OnClickListener supporting multiple action types.
 * Each case represents a separate action, identified by actionId.
 */
public final class TabClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its handler needs. Pairing an actionId with a target
        // of another type throws ClassCastException on the click, not when the listener is built.
        switch (actionId) {
            case 0:
                // Actions 0, 1, 4, 11, 13 and 14 expect a ViewHolder nested in one of the tab
                // adapters as target.
                Adapter_DisscussTab.ViewHolder.onItemClicked((Adapter_DisscussTab.ViewHolder) target, view);
                break;
            case 1:
                Adapter_ProfileTab.ViewHolder.onTabClick((Adapter_ProfileTab.ViewHolder) target, view);
                break;
            case 2:
                // Actions 2 and 3 take item view holders from the send type list and the file list
                // rather than from a tab adapter.
                Adapter_SendType.onRadioClick((Adapter_SendType.ItemViewHolder) target, view);
                break;
            case 3:
                Adapter_List_File_New.onAddBasketClick((Adapter_List_File_New.ViewHolderBuy) target, view);
                break;
            case 4:
                Adapter_ForumTab.ViewHolder.selectTab((Adapter_ForumTab.ViewHolder) target, view);
                break;
            case 5:
                // Actions 5 to 10 and 12 take the owning adapter, popup or screen itself instead
                // of a row holder.
                Adapter_Forum_List.onDialogDismissClick((Adapter_Forum_List) target, view);
                break;
            case 6:
                Dialog_Popup.handleSubmitClick((Dialog_Popup) target, view);
                break;
            case 7:
                AdapterPager_FreeFile.invokeDismissLambda((AdapterPager_FreeFile) target, view);
                break;
            case 8:
                Adapter_Free_Files.onDismissClick((Adapter_Free_Files) target, view);
                break;
            case 9:
                Act_Message.dismissDeleteDialog((Act_Message) target, view);
                break;
            case 10:
                Adapter_Answer.onDismissDialogClick((Adapter_Answer) target, view);
                break;
            case 11:
                Adapter_SearchTab.ViewHolder.onTabClick((Adapter_SearchTab.ViewHolder) target, view);
                break;
            case 12:
                Act_List_All_Shop.runOnCreateClick((Act_List_All_Shop) target, view);
                break;
            case 13:
                Adapter_Train_tab.ViewHolder.handleClick((Adapter_Train_tab.ViewHolder) target, view);
                break;
            case 14:
                Adapter_ViewPagerUserFav.ViewHolder.onTitleClick((Adapter_ViewPagerUserFav.ViewHolder) target, view);
                break;
            // Any actionId above 14 or below 0 lands here. It needs target to be an android
            // Dialog, which is passed to the webinar screen's dismissDialog.
            default:
                WebinarSingleActivity.dismissDialog((Dialog) target, view);
        }
    }

    /**
     * No range check is made on actionId, so values outside 0 to 14 reach the default branch.
     */
    public TabClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
