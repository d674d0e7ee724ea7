/*
 * Serves two click sources with one listener. Action 0 calls the basket helper for a single item,
 * and action 1 calls the webinar screen's submitInstagramId with an input field, a number and a
 * dialog. Each constructor fixes actionId and stores its arguments in shared Object-typed fields,
 * which onClick casts back to the types that constructor took.
 */
package norrevel;

import CustomView.TextImageView;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;

/**
 * Single-class click listener supporting action IDs to represent multiple click sources.
 * Each action ID corresponds to a specific source of click events.
 */
public final class WebinarClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Context context;
    public final Object target;
    public final View anchorView;
    public final Object value;
    public final KeyEvent.Callback callback;

    @Override
    public final void onClick(View view) {
        // Only the constructors set actionId, and each branch's casts match the parameter types of
        // the constructor that set it. The casts therefore succeed for any listener built here,
        // including one with null fields.
        switch(actionId) {
            case 0:
                UtilsBasketTrain.clickAddBasketSingle(context,
                        (String)target, anchorView,
                        (Resources)value,
                        (TextImageView)callback,
                        view);
                break;
            default:
                WebinarSingleActivity.submitInstagramId(
                        (WebinarSingleActivity)target,
                        (EditText)anchorView,
                        (Integer)value,
                        (Dialog)callback,
                        context,
                        view
                );
        }
    }

    public WebinarClickListener(
            Context context,
            String target,
            View anchorView,
            Resources value,
            TextImageView callback
    ) {
        // For action 0, target holds the String, value the Resources and callback the
        // TextImageView, and the first branch reads all three back.
        actionId = 0;
        this.context = context;
        this.target = target;
        this.anchorView = anchorView;
        this.value = value;
        this.callback = callback;
    }

    public WebinarClickListener(
            WebinarSingleActivity target,
            EditText anchorView,
            Integer value,
            Dialog callback,
            Context context
    ) {
        actionId = 1;
        this.target = target;
        this.anchorView = anchorView;
        this.value = value;
        this.callback = callback;
        this.context = context;
    }
}
