/*
 * Plain holder for a fixed home tile, filled through its constructor and its public fields.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One fixed home tile: what it shows and the screen it opens. forceLogin asks for a login first;
 * soon only shows the "coming soon" toast.
 */
public class Obj_Btn {

    public String title;
    public Drawable icon;
    public int bgcolor;
    public Intent intent;
    public boolean forceLogin;
    public boolean soon;
    public boolean hasBadge;

    /**
     * soon and hasBadge are not set here and stay false until they are assigned directly on the
     * public fields.
     */
    public Obj_Btn(String title, Drawable icon, int bgcolor, Intent intent, boolean forceLogin) {
        this.title = title;
        this.icon = icon;
        this.bgcolor = bgcolor;
        this.intent = intent;
        this.forceLogin = forceLogin;
    }
}
