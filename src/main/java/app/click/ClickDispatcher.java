/*
 * Routes a view click to a static click handler on one of several list adapter classes, chosen by
 * an integer kind fixed when the listener is built. Each instance is a View.OnClickListener
 * holding three immutable values: the kind code, the adapter instance as an untyped Object, and an
 * item position. On a click, onClick casts the target to the adapter class that the kind selects,
 * then calls that class's static method with the target, the stored position and the clicked view.
 * The position is the one captured at construction and is not read from the view.
 */
package app.click;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Adapter_BasketTrains;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Adapter_SubCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Base_Partion.UsersResults.Adapter_UsersResults;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.Adapter_CategoryWebinar;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.WebinarAdapter;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.WebinarSuggestionAdapter;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.WebinarTicketAdapter;

/**
 * Final, with only final fields set once in the constructor, so a listener never changes its route
 * after creation; attach a new instance to rebind a view.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 through 17 map to the explicit cases, and every other value,
     * negatives included, falls to the default branch. It must agree with the runtime class of
     * target, because each case casts without a prior check; a mismatch throws ClassCastException
     * at click time, not at construction.
     */
    public final int kind;
    /**
     * The adapter that is passed back to the static handler. It is declared Object so one listener
     * class serves every adapter. A null target passes the cast and reaches the handler as null.
     */
    public final Object target;
    /**
     * Item position captured when the listener is created; if the list changes later, the handler
     * still receives this stored value.
     */
    public final int position;

    /**
     * Parameters come in the order position, kind, target, which differs from the field order.
     * Both leading values are int, so swapping them still compiles and silently routes to the
     * wrong case or passes the wrong position.
     */
    public ClickDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Example: a listener built as new ClickDispatcher(3, 14, adapter) calls
        // Adapter_Category.handleItemClick(adapter, 3, v) when its view is clicked.
        switch (kind) {
            case 0:
                Adapter_CategoryWebinar.dispatchItemClick((Adapter_CategoryWebinar) target, position, v);
                break;
            case 1:
                WebinarAdapter.dispatchWebinarClick((WebinarAdapter) target, position, v);
                break;
            case 2:
                WebinarSuggestionAdapter.dispatchWebinarSuggestionClick((WebinarSuggestionAdapter) target, position, v);
                break;
            case 3:
                WebinarTicketAdapter.dispatchWebinarTicketClick((WebinarTicketAdapter) target, position, v);
                break;
            case 4:
                Adapter_Address_List.openEditor((Adapter_Address_List) target, position, v);
                break;
            case 5:
                Adapter_BasketTrains.invokeItemClick((Adapter_BasketTrains) target, position, v);
                break;
            case 6:
                Adapter_SubCategory.handleItemClick((Adapter_SubCategory) target, position, v);
                break;
            case 7:
                Adapter_Add_Hashtag.removeHashtagAt((Adapter_Add_Hashtag) target, position, v);
                break;
            case 8:
                Adapter_Category_Child.itemClicked((Adapter_Category_Child) target, position, v);
                break;
            case 9:
                AdapterPager_FreeFile.invokeStopVoiceLambda((AdapterPager_FreeFile) target, position, v);
                break;
            case 10:
                AdapterPager_Slider.handleItemClick((AdapterPager_Slider) target, position, v);
                break;
            case 11:
                Adapter_Ads.handleItemClick((Adapter_Ads) target, position, v);
                break;
            case 12:
                Adapter_Btn_Main.handleItemClick((Adapter_Btn_Main) target, position, v);
                break;
            case 13:
                Adapter_Btn_Main_Daynamic.invokeItemClick((Adapter_Btn_Main_Daynamic) target, position, v);
                break;
            case 14:
                Adapter_Category.handleItemClick((Adapter_Category) target, position, v);
                break;
            case 15:
                Adapter_Free_Files.onContinueClick((Adapter_Free_Files) target, position, v);
                break;
            case 16:
                Adapter_Teachers_list.invokeItemClick((Adapter_Teachers_list) target, position, v);
                break;
            case 17:
                // This Adapter_UsersResults is the imported class from the
                // Base_Partion.UsersResults package, not the one used in the default branch.
                Adapter_UsersResults.dispatchItemClick((Adapter_UsersResults) target, position, v);
                break;
            // Any kind outside 0 to 17 lands here, so an unexpected code is not ignored but cast
            // to the webinar.UsersResults Adapter_UsersResults. A target of another type then
            // throws ClassCastException.
            default:
                // The fully qualified name is needed because the simple name Adapter_UsersResults
                // is already bound by the import to the other class used in case 17.
                garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Adapter_UsersResults.dispatchItemClick((garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Adapter_UsersResults) target, position, v);
                break;
        }
    }
}
