/*
 * Walks a shop checkout from the basket screen through the order-details screen, adding a delivery
 * address and picking a delivery way, to the invoice and its payment. Before each test the
 * twoShirtsInTheBasket helper seeds the same line into the server basket and the local database
 * table. checkOutWithANewAddress then follows the chain of screens, building each one from the
 * Intent the one before it started, and returns the invoice once its total is shown. The tests
 * check the order's total, the gateway redirect, the wallet paying only when the balance is high
 * enough, and the field checks that stop an empty address or a missing choice before any request.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** Checkout, from the basket through address and delivery to the invoice and its payment. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_Buy_PacketTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // The static flag is shared by every test; forcing it to true keeps a click from being
        // dropped because an earlier test left it false.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lays out the whole window so that every RecyclerView on the screen binds its view holders
     * before they are looked up.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Two shirts in the basket, as the product page leaves them: in the server basket and in the local table. */
    private void twoShirtsInTheBasket() {
        // One server basket line: product sp-3 with two attribute uuids joined by a comma, count
        // 2.
        JsonObject line = new JsonObject();
        line.addProperty("uuid", "bl-1");
        line.addProperty("shopProduct_uuid", "sp-3");
        line.addProperty("attribute_uuid", "at-blue,at-m");
        line.addProperty("count", 2);
        JsonArray basket = new JsonArray();
        basket.add(line);
        // Keyed by u-1001, the uuid of the user that loggedIn signs in.
        standIns.backend.state.getAsJsonObject("shop_baskets").add("u-1001", basket);
        // The local row mirrors the server line; its price of 250,000 times the count of 2 is the
        // base of the 575,000 total asserted later.
        Obj_BascketList_Offline stored = new Obj_BascketList_Offline();
        stored.setItem_uuid("bl-1");
        stored.setProduct_uuid("sp-3");
        stored.setTitle("تی‌شرت ورزشی");
        stored.setPrice("250000");
        stored.setCount(2);
        stored.setColor_uuid("");
        stored.setAttribute_uuid("at-blue,at-m");
        stored.setAttributes("[]");
        stored.setStatus(1);
        // Opened and closed around the one insert so no handle stays open while the screens use
        // the same table.
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        db.INSERT_BascketList(stored);
        db.close();
    }

    /**
     * Counts the rows left in the local basket table; the gateway test expects 0 once the order is
     * sent to payment.
     */
    private int basketRows() {
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        int rows = db.SELECT_ALL_BASCKETLIST().size();
        db.close();
        return rows;
    }

    /** Basket → address (added here) and delivery way → the invoice of the new order. */
    private Act_CreateFactor checkOutWithANewAddress() {
        Act_List_Buy_Packet basket = Robolectric.buildActivity(Act_List_Buy_Packet.class).setup().get();
        basket.findViewById(R.id.tv_pay).performClick();
        // The next screen starts only after an async round trip, so the test peeks until an Intent
        // is queued, without consuming it.
        AppHost.idleUntil(() -> shadowOf(basket).peekNextStartedActivity() != null, 30_000);
        Intent info = shadowOf(basket).getNextStartedActivity();
        ActivityController<Act_CompeleteInfo> infoController = Robolectric.buildActivity(Act_CompeleteInfo.class, info).setup();
        Act_CompeleteInfo complete = infoController.get();
        // The delivery-way list arriving marks the end of the order-details screen's loading.
        AppHost.idleUntil(() -> ((RecyclerView) complete.findViewById(R.id.rv_sendtype)).getAdapter() != null, 30_000);

        complete.findViewById(R.id.tv_add_address).performClick();
        Act_add_new_address add = Robolectric.buildActivity(Act_add_new_address.class, shadowOf(complete).getNextStartedActivity()).setup().get();
        Spinner provinces = add.findViewById(R.id.sp_state);
        // Each spinner is awaited until it has three entries; the province list fills first, and
        // choosing province 1 loads its cities.
        AppHost.idleUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3, 30_000);
        provinces.setSelection(1);
        Spinner cities = add.findViewById(R.id.sp_city);
        AppHost.idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3, 30_000);
        // Entry 2 of the cities of province 1 is saved as city_id 302, which the first test
        // asserts.
        cities.setSelection(2);
        // Lets work queued by the two spinner selections run before the text fields are filled and
        // the form is sent.
        AppHost.idleUntil(() -> true, 100);
        ((TextView) add.findViewById(R.id.et_address)).setText("خیابان آزادی، پلاک ۱۰");
        ((TextView) add.findViewById(R.id.et_postcode)).setText("1234567890");
        add.findViewById(R.id.tv_submit).performClick();
        // The address screen finishing means the address was saved.
        AppHost.idleUntil(add::isFinishing, 30_000);

        // A pause and resume pass makes the order-details screen reload its addresses, which
        // should now hold the one just added.
        infoController.pause().resume();
        RecyclerView addresses = complete.findViewById(R.id.rv_adress);
        AppHost.idleUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1, 30_000);
        // Layout is needed before the address and delivery-way holders can be found and their
        // radio buttons clicked.
        layOut(complete);
        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_check).performClick();
        RecyclerView ways = complete.findViewById(R.id.rv_sendtype);
        ways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_check).performClick();
        // With an address and the first delivery way picked, payment finishes this screen and
        // starts the invoice.
        complete.findViewById(R.id.tv_payment).performClick();
        AppHost.idleUntil(complete::isFinishing, 30_000);
        Intent invoice = shadowOf(complete).getNextStartedActivity();
        assertEquals(Act_CreateFactor.class.getName(), invoice.getComponent().getClassName());
        Act_CreateFactor factor = Robolectric.buildActivity(Act_CreateFactor.class, invoice).setup().get();
        // An empty total means the invoice has not loaded yet.
        AppHost.idleUntil(() -> text(factor, R.id.tv_payment_price).length() > 0, 30_000);
        return factor;
    }

    /**
     * The new order is the user's third, at index 2, after the two orders already stored for
     * u-1001.
     */
    private JsonObject order() {
        return standIns.backend.state.getAsJsonObject("shop_orders").getAsJsonArray("u-1001").get(2).getAsJsonObject();
    }

    @Test
    public void checkoutWithANewAddressMakesAnInvoiceWithTheRightTotalAndTheGatewayLeavesItUnpaid() {
        standIns.behindLicence();
        standIns.loggedIn();
        twoShirtsInTheBasket();
        Act_CreateFactor factor = checkOutWithANewAddress();

        JsonObject address = standIns.backend.state.getAsJsonObject("shop_addresses").getAsJsonArray("u-1001").get(0).getAsJsonObject();
        // 302 comes from picking city entry 2 in checkOutWithANewAddress.
        assertEquals(302, address.get("city_id").getAsInt());
        assertEquals("خیابان آزادی، پلاک ۱۰", text(factor, R.id.tv_address));
        // 2 × 250,000 + 9% tax 45,000 + post 30,000
        assertEquals("۵۷۵,۰۰۰", text(factor, R.id.tv_payment_price));
        // Making the invoice has already emptied the server basket.
        assertEquals(0, standIns.backend.state.getAsJsonObject("shop_baskets").getAsJsonArray("u-1001").size());

        factor.findViewById(R.id.tv_payment).performClick();
        // Payment opens a dialog that offers online and wallet payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        AppHost.idleUntil(factor::isFinishing, 30_000);
        Intent gateway = shadowOf(factor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The browser is sent to the gateway with the new order's uuid in its path.
        assertTrue(gateway.getData().toString().startsWith("https://gateway.example/pay/" + order().get("uuid").getAsString()));
        assertEquals(0, basketRows());
        // The order keeps the status −2 that this test expects while it is unpaid, even after the
        // hand-off to the gateway.
        assertEquals(-2, order().get("status").getAsInt());
    }

    @Test
    public void theWalletPaysOnlyWhenItsBalanceCoversTheTotal() {
        standIns.behindLicence();
        JsonObject user = standIns.loggedIn();
        twoShirtsInTheBasket();
        Act_CreateFactor factor = checkOutWithANewAddress();

        factor.findViewById(R.id.tv_payment).performClick();
        // The wallet button is held on to because the dialog stays open after a refusal and is
        // clicked a second time.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wallet);
        sheet.performClick();
        AppHost.idleUntil(() -> "موجودی کیف پول کافی نیست".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // A refused wallet payment leaves the order at −2.
        assertEquals(-2, order().get("status").getAsInt());

        // 600,000 covers the 575,000 total; the purchase should leave 600,000 − 575,000 = 25,000
        // and set the order status to 0.
        user.addProperty("wallet", "600000");
        sheet.performClick();
        AppHost.idleUntil(factor::isFinishing, 30_000);
        assertEquals(Act_OrderList.class.getName(), shadowOf(factor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, order().get("status").getAsInt());
        assertEquals("25000", user.get("wallet").getAsString());
    }

    @Test
    public void anEmptyAddressFieldAndAMissingChoiceAreCaughtOnTheScreen() {
        standIns.behindLicence();
        standIns.loggedIn();
        // The address field is left empty while the province, city and postcode are filled, so
        // only the address check can fail.
        Act_add_new_address add = Robolectric.buildActivity(Act_add_new_address.class, new Intent().putExtra("type", "add")).setup().get();
        Spinner provinces = add.findViewById(R.id.sp_state);
        AppHost.idleUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3, 30_000);
        provinces.setSelection(1);
        Spinner cities = add.findViewById(R.id.sp_city);
        AppHost.idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3, 30_000);
        cities.setSelection(1);
        AppHost.idleUntil(() -> true, 100);
        ((TextView) add.findViewById(R.id.et_postcode)).setText("1234567890");
        add.findViewById(R.id.tv_submit).performClick();
        // The check runs at once on the click, so the toast is read without idling and no address
        // request is made.
        assertEquals("لطفا آدرس را وارد کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(standIns.backend.calls().contains("POST v1/user/address"));

        // An empty basket array is passed and no address is chosen, so payment is refused on the
        // screen without the final basket call.
        Act_CompeleteInfo complete = Robolectric.buildActivity(Act_CompeleteInfo.class, new Intent().putExtra("data", "[]")).setup().get();
        AppHost.idleUntil(() -> ((RecyclerView) complete.findViewById(R.id.rv_sendtype)).getAdapter() != null, 30_000);
        complete.findViewById(R.id.tv_payment).performClick();
        assertEquals("لطفا آدرس را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(standIns.backend.calls().contains("POST v1/basket/final"));
    }
}
