/*
 * Dispatches a view click to one of five static handlers. actionId picks the handler, which
 * receives the stored target and payload cast to its types, together with the clicked view. Both
 * objects and the action are fixed at construction, so an instance always performs the same call.
 */
package clicks;

import android.content.Context;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Component.Dialog_CustomWebinar;
import garvidor.companyapp.training.Component.Global;

/**
 * A single click listener class supporting multiple action types using a switch-based
 * action selector and target argument.
 */
public final class MultiActionClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // Cases 0 to 3 are exact matches. Any other value, including negatives, reaches the
        // webinar dialog handler, which needs target to be a Dialog_CustomWebinar and payload a
        // Context.
        switch (actionId) {
            case 0:
                AdapterAppPlan.onPlanClick(
                        (AdapterAppPlan) target,
                        (Obj_AppPlan) payload,
                        view
                );
                break;
            case 1:
                Adapter_Add_Hashtag.addHashtagRow(
                        (Adapter_Add_Hashtag) target,
                        (Adapter_Add_Hashtag.ItemViewHolder) payload,
                        view
                );
                break;
            case 2:
                // Actions 2 and 3 both take a Context payload. The cast is checked on each click,
                // so a wrong type throws ClassCastException there rather than when the listener is
                // built.
                Adapter_Btn_Main.openLoginFromDialog((Adapter_Btn_Main) target,
                        (Context) payload, view);
                break;
            case 3:
                Adapter_Btn_Main_Daynamic.invokeDialogOkClick((Adapter_Btn_Main_Daynamic) target,
                        (Context) payload, view);
                break;
            default:
                Global.onCustomWebinarClick(
                        (Dialog_CustomWebinar) target,
                        (Context) payload,
                        view
                );
        }
    }

    public MultiActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }
}
