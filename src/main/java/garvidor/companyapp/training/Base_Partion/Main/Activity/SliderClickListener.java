/*
 * Routes a banner click to Act_Main with the Ser_Sliders captured at construction. Variant 0 calls
 * openBannerTop and every other variant calls openBannerFooter, each receiving the activity, that
 * slider data and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

public final class SliderClickListener implements View.OnClickListener {
    public final int variant;
    public final Act_Main activity;
    public final Ser_Sliders sliders;

    public SliderClickListener(Act_Main activity, Ser_Sliders sliders, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.sliders = sliders;
    }

    @Override
    public final void onClick(View view) {
        switch(variant){
            case 0:
                Act_Main.openBannerTop(activity, sliders, view);
                return;

            default:
                Act_Main.openBannerFooter(activity, sliders, view);
                return;
        }
    }
}
