/*
 * Keeps a basket of training ids saved through ClsSharedPreference and keeps the basket buttons in
 * step with it. The static helpers check login, add or remove the id through the instance from
 * Global.getUtilsBasketTrain, and repaint either an icon button or a wide labelled button. The
 * instance methods read the whole list, change it, write it back, and post an update_basket_train
 * EventModel on the default EventBus so other screens can react. The setConfig methods paint the
 * starting state and attach a click listener built from the same arguments.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import CustomView.TextImageView;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import clicks.FaqClickListener;

import norrevel.WebinarClickListener;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class UtilsBasketTrain {
    /**
     * The store behind every basket read and write; the basket lives only there, not in this
     * object.
     */
    private ClsSharedPreference sharedPreference;

    public UtilsBasketTrain(ClsSharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    /**
     * Only logged-in users change the basket; anyone else gets the login dialog and the basket
     * stays as it is.
     */
    public static void clickAddBasket(Context contInst, String uuid, ImageView imgAddBasket, View view) {

        if (new ClsSharedPreference(contInst).isLoggedIn())
            toggleBasket(contInst, uuid, imgAddBasket);
        else
            Global.showdialogin(contInst);
    }

    /**
     * The wide-button form of the toggle: an id already in the basket is removed and the button
     * goes back to the payment background, the add label and the add icon at the end side;
     * otherwise the id is added and the button turns red, with the remove label and the delete
     * icon.
     */
    public static void clickAddBasketSingle(Context contInst, String uuid, View rlAddBasket, Resources resources, TextImageView tvBasket, View view) {

        if (new ClsSharedPreference(contInst).isLoggedIn()) {
            if (!Global.getUtilsBasketTrain(contInst).findInBasketTrain(uuid)) {
                Global.getUtilsBasketTrain(contInst).addToBasketTrain(uuid);
                rlAddBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment_red));
                tvBasket.setText(resources.getString(R.string.removeOfBasket));
                tvBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_delete), null);

            } else {
                Global.getUtilsBasketTrain(contInst).removeFromBasketTrain(uuid);
                rlAddBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment));
                tvBasket.setText(resources.getString(R.string.addToBasket));
                tvBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_add), null);
            }
        } else
            Global.showdialogin(contInst);
    }

    /**
     * The button is hidden first, so it shows only for a price above zero: null, "" or "0" leave
     * it GONE. Text that is not a whole number, such as "12.5", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void setConfigAndClickAddBasket(Context contInst, String uuid, ImageView imgAddBasket, String money) {

        imgAddBasket.setVisibility(View.GONE);
        if (money != null && money.length() > 0 && Integer.parseInt(money) > 0) {
            imgAddBasket.setVisibility(View.VISIBLE);
            Resources resources = contInst.getResources();
            if (Global.getUtilsBasketTrain(contInst).findInBasketTrain(uuid)) {
                imgAddBasket.setBackground(resources.getDrawable(R.drawable.bg_red_basket));
                imgAddBasket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_delete));
            } else {
                imgAddBasket.setBackground(resources.getDrawable(R.drawable.bg_green_basket));
                imgAddBasket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_add));
            }
            imgAddBasket.setOnClickListener(new FaqClickListener(contInst, uuid, imgAddBasket, 1));
        }
    }

    /**
     * Unlike the icon form, this never changes visibility, so for a free item the view keeps
     * whatever state and listener it already had.
     */
    public static void setConfigAndClickAddBasketSingle(Context contInst, String uuid, View rlAddBasket, TextImageView tvBasket, String money) {
        if (money != null && money.length() > 0 && Integer.parseInt(money) > 0) {

            Resources resources = contInst.getResources();
            if (Global.getUtilsBasketTrain(contInst).findInBasketTrain(uuid)) {
                rlAddBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment_red));
                tvBasket.setText(resources.getString(R.string.removeOfBasket));
                tvBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_delete), null);
            } else {
                rlAddBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment));
                tvBasket.setText(resources.getString(R.string.addToBasket));
                tvBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_add), null);
            }
            rlAddBasket.setOnClickListener(new WebinarClickListener(contInst, uuid, rlAddBasket, resources, tvBasket));
        }
    }

    /**
     * Flips membership of the id. A null imgAddBasket changes only the stored basket and skips the
     * repaint.
     */
    public static void toggleBasket(Context contInst, String uuid, ImageView imgAddBasket) {

        Resources resources = contInst.getResources();

        if (!Global.getUtilsBasketTrain(contInst).findInBasketTrain(uuid)) {
            Global.getUtilsBasketTrain(contInst).addToBasketTrain(uuid);
            if (imgAddBasket != null) {
                imgAddBasket.setBackground(resources.getDrawable(R.drawable.bg_red_basket));
                imgAddBasket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_delete));
            }
        } else {
            Global.getUtilsBasketTrain(contInst).removeFromBasketTrain(uuid);
            if (imgAddBasket != null) {
                imgAddBasket.setBackground(resources.getDrawable(R.drawable.bg_green_basket));
                imgAddBasket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_add));
            }
        }
    }

    /**
     * Returns false without writing or posting when the id is already present, so ids added here
     * stay unique. Any exception during the read, write or post is printed and also gives false.
     */
    public boolean addToBasketTrain(String uuid) {
        try {
            if (findInBasketTrain(uuid)) {
                return false;
            }

            List<String> list = getListBasketTrain();
            list.add(uuid);
            setListBasketTrain(list);
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "add"));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * A linear scan comparing with equals, so a null uuid is never found.
     */
    public boolean findInBasketTrain(String uuid) {
        List<String> list = getListBasketTrain();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(uuid)) return true;
        }
        return false;
    }

    /**
     * add and remove change this list in place and then write it back, so the store must return a
     * list that can be changed.
     */
    public List<String> getListBasketTrain() {
        return sharedPreference.getListBasketTrain();
    }

    /**
     * Writes an empty list and posts "removeAll"; returns false only if that throws.
     */
    public boolean removeAllBasketTrain() {
        try {
            setListBasketTrain(new ArrayList<>());
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "removeAll"));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Removes only the first match. The list is written back and "remove" is posted even when
     * nothing matched. For example, removing "c" from [a, b] writes [a, b] again, posts the event
     * and returns false.
     */
    public boolean removeFromBasketTrain(String uuid) {
        boolean flag = false;
        try {
            List<String> list = getListBasketTrain();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(uuid)) {
                    flag = true;
                    list.remove(i);
                    break;
                }
            }
            setListBasketTrain(list);
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "remove"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Replaces the whole stored list with the one given.
     */
    public void setListBasketTrain(List<String> listBasketTrain) {
        sharedPreference.setListBasketTrain(listBasketTrain);
    }
}
