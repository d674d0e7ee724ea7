/*
 * onCreate binds the views, injects retrofitApi through the application component, builds the
 * presenter and reads the product uuid; initi() then requests the product or shows the no-network
 * panel. The presenter answers through ShopProductSingleView. Response fills every section from
 * the returned product. The add, bookmark, alert and logout requests each have their own wait,
 * success and failure callbacks. The product field stays null until Response arrives, so each
 * action handler checks it first, and most actions also require a login. selectedValues ties the
 * attribute picker to both the basket request and the local basket line.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters.Adapter_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Page of one shop product, opened with its uuid in the "product_uuid" extra: slider, price,
 * stock, attributes to pick, description and suggested products. From here the product goes into
 * the basket (server and local table), gets bookmarked, a stock alert or a rating, and its reviews
 * open.
 */
public class Act_ShopProductSingle extends BaseActivity implements ShopProductSingleView, UnauthorizedView {
    @BindView(R.id.cl_add_basket)
    ConstraintLayout cl_add_basket;
    @BindView(R.id.rv_attributes)
    RecyclerView rv_attributes;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_fav)
    CustomTextView tv_fav;
    @BindView(R.id.tv_exist)
    CustomTextView tv_exist;
    @BindView(R.id.ll_fav)
    LinearLayout ll_fav;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    @BindView(R.id.tv_parent)
    CustomTextView tv_parent;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.loadingIndicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.tv_price)
    CustomTextView tv_price;
    @BindView(R.id.tv_title_offer_product)
    CustomTextView tv_title_offer_product;
    @BindView(R.id.tvCount)
    CustomTextView tvCount;
    @BindView(R.id.rv_suggested)
    RecyclerView rv_suggested;
    /**
     * Shown in place of cl_add_basket when the stock count is zero; showStock always toggles the
     * two together.
     */
    @BindView(R.id.llExist)
    LinearLayout llExist;
    @BindView(R.id.ll_vote)
    LinearLayout ll_vote;
    @BindView(R.id.loading_exist)
    AVLoadingIndicatorView loading_exist;
    /**
     * The field names here differ from their ids. Expand changes the label of tvbutton_toggle.
     */
    @BindView(R.id.tv_more_desc)
    CustomTextView tvbutton_toggle;
    @BindView(R.id.tv_add_bascket)
    CustomTextView tv_add_bascket;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.ll_sizeAndColor)
    LinearLayout ll_sizeAndColor;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.loading_addbasket)
    AVLoadingIndicatorView loading_addbasket;

    /**
     * Line cap for the collapsed description, applied on every load and whenever Expand collapses
     * the text.
     */
    private static final int DESC_COLLAPSED_LINES = 4;

    /**
     * Filled by inject_ShopProductSingle in onCreate. It must be set before the presenter is
     * built, because the presenter receives it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ShopProductSinglePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String product_uuid;
    /**
     * Null until the first Response. Every action handler that needs it returns early while it is
     * null.
     */
    private Obj_Data product;
    /**
     * Created only when at least one attribute has values. selectedAttributesJson reads attribute
     * titles from it by index.
     */
    private Adapter_Attributes adapterAttributes;
    /**
     * The value picked for each attribute, by attribute index; the first value until the user taps
     * another.
     */
    private List<Obj_Data> selectedValues = new ArrayList<>();
    /**
     * Replaced by checkLogin each time it shows the login dialog. The two static click helpers
     * dismiss whichever instance is current.
     */
    private Dialog_Custom dialogLogin;
    private boolean descExpanded = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on views inflated by
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        // Must run before any @BindView field is used, including rlNoWifi in initi() below.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_ShopProductSingle(this);
        presenter = new ShopProductSinglePresenter(retrofitApi, this, this);
        // A missing extra leaves product_uuid null, and the request is still sent with it.
        product_uuid = getIntent().getStringExtra("product_uuid");
        rv_attributes.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        // With reverseLayout true, the horizontal suggestion list starts at the right edge, so the
        // first item sits rightmost.
        rv_suggested.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, true));
        initi();
    }

    private void initi() {
        // Also the retry handler's entry point. With no connection, only the no-network panel is
        // shown and no request is made.
        if (Global.NetworkConnection(contInst)) {
            presenter.get_Shop_Product_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Single_Shop_Product_Single response) {
        // Replaces any earlier product, so a retry rebuilds every section from the new reply.
        product = response.getData();
        tv_name.setText(product.getTitle());
        tv_parent.setText(product.getCategory_title());
        // A null or empty description hides the whole block, including the read-more toggle.
        if (product.getDescription() == null || product.getDescription().length() == 0) {
            ll_desc.setVisibility(View.GONE);
        } else {
            ll_desc.setVisibility(View.VISIBLE);
            rt_desc.setRichText(product.getDescription(), contInst);
            rt_desc.setMaxLines(DESC_COLLAPSED_LINES);
            tvbutton_toggle.setText(R.string.loadmoretext);
        }
        // These helpers all read the product field, so it must be assigned first, as it is above.
        showPrice();
        showStock();
        showBookmark();
        initSlider();
        initAttributes();
        // Suggestions use the shop adapter in its "online" mode. With a null or empty list, the
        // row is hidden.
        if (product.getSuggestedList() != null && product.getSuggestedList().size() > 0) {
            Adapter_Shop adapterSuggested = new Adapter_Shop(contInst, "online");
            adapterSuggested.setData(product.getSuggestedList());
            rv_suggested.setAdapter(adapterSuggested);
            rv_suggested.setVisibility(View.VISIBLE);
        } else {
            rv_suggested.setVisibility(View.GONE);
        }
    }

    /**
     * With a discount the discounted price is shown and the old price is struck through in the
     * offer label; otherwise the offer label is hidden.
     */
    private void showPrice() {
        // Both conditions are needed: a positive percent with a null discount price falls through
        // to the plain price. Example: percent 10, price "200000" and discount "180000" put the
        // formatted 180000 in tv_price and the formatted 200000, struck through, in the offer
        // label, each with the currency suffix.
        if (product.getDiscount_percent() > 0 && product.getDiscount_price() != null) {
            tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(product.getDiscount_price())) + " تومان");
            tv_title_offer_product.setVisibility(View.VISIBLE);
            tv_title_offer_product.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(product.getPrice())) + " تومان");
            // OR-ing keeps the label's existing paint flags and adds only the strike-through.
            tv_title_offer_product.setPaintFlags(tv_title_offer_product.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_title_offer_product.setVisibility(View.GONE);
            // Only null or the exact string "0" shows the free label; any other text is formatted
            // as a price.
            if (product.getPrice() == null || product.getPrice().equals("0")) {
                tv_price.setText(R.string.free);
            } else {
                tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(product.getPrice())) + " تومان");
            }
        }
    }

    /**
     * A count of 0 hides the add-to-basket bar and offers the stock alert instead.
     */
    private void showStock() {
        // getCount() is null-checked before comparing, so it is a boxed number. A null count
        // counts as in stock but shows no number. Example: 0 gives the out-of-stock view, 5 gives
        // the count text, and null gives the plain in-stock text.
        if (product.getCount() != null && product.getCount() == 0) {
            cl_add_basket.setVisibility(View.GONE);
            llExist.setVisibility(View.VISIBLE);
            tvCount.setText("ناموجود");
            // The alert label depends on whether an alert is already set. Response_alert flips
            // that flag and then calls showStock again.
            tv_exist.setText(product.isAlert() ? "موجود شد خبرم می کنید" : "موجود شد خبرم کن");
        } else {
            cl_add_basket.setVisibility(View.VISIBLE);
            llExist.setVisibility(View.GONE);
            if (product.getCount() != null && product.getCount() > 0) {
                tvCount.setText(Number_Formater_Aln.replaceEngToArb(product.getCount() + " عدد موجود"));
            } else {
                tvCount.setText("موجود");
            }
        }
    }

    private void showBookmark() {
        // Only a value of exactly 1 counts as bookmarked; any other value shows gray.
        if (product.getBookmark() == 1) {
            tv_fav.setTextColor(getResources().getColor(R.color.red_fd5759));
        } else {
            tv_fav.setTextColor(getResources().getColor(R.color.gray_808080));
        }
    }

    private void initSlider() {
        if (product.getSlider() == null || product.getSlider().isEmpty()) {
            rlLp_slider.setVisibility(View.GONE);
            return;
        }
        rlLp_slider.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        // The slider height becomes half of what Global.getSizeScreen returns; for example, 1080
        // gives 540 pixels.
        params.height = Global.getSizeScreen(contInst) / 2;
        rlLp_slider.setLayoutParams(params);
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, product.getSlider()));
        // The indicator is attached after the adapter is set, so it sees the pager's pages.
        indicator.setViewPager(mViewPager);
    }

    private void initAttributes() {
        // Rebuilt from scratch on every Response, so picks from an earlier load never carry into
        // the new product.
        selectedValues = new ArrayList<>();
        List<Obj_Attributes> attributes = new ArrayList<>();
        if (product.getAttributes() != null) {
            for (Obj_Attributes attribute : product.getAttributes()) {
                // Attributes with no values are dropped, so index i in attributes and in
                // selectedValues always refers to the same attribute. Example: A with no values, B
                // with 3 and C with 2 give the list B, C, with B's and C's first values as the
                // default picks.
                if (attribute.getData() != null && !attribute.getData().isEmpty()) {
                    attributes.add(attribute);
                    selectedValues.add(attribute.getData().get(0));
                }
            }
        }
        // With no pickable attribute, selectedValues stays empty, so the basket request and the
        // local line carry no attribute uuids.
        if (attributes.isEmpty()) {
            ll_sizeAndColor.setVisibility(View.GONE);
            return;
        }
        ll_sizeAndColor.setVisibility(View.VISIBLE);
        adapterAttributes = new Adapter_Attributes(contInst);
        adapterAttributes.setAttributes(attributes);
        // The listener gets the value position and the attribute index (key), and replaces that
        // attribute's pick. Example: tapping the third value of the second attribute sets
        // selectedValues[1] to that attribute's data[2].
        adapterAttributes.setListener((position, key) ->
                selectedValues.set(key, adapterAttributes.getAttributes().get(key).getData().get(position)));
        rv_attributes.setAdapter(adapterAttributes);
    }

    /**
     * The picked values as the JSON array of {title, description} the basket rows show.
     */
    private String selectedAttributesJson() {
        // Pairs each pick with the title at the same index in adapterAttributes, relying on the
        // alignment set up in initAttributes. With no picks, adapterAttributes is never read and
        // "[]" is returned.
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < selectedValues.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("title", adapterAttributes.getAttributes().get(i).getTitle());
                item.put("description", selectedValues.get(i).getDescription());
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * Comma-joined uuids of the picks in attribute order, for example "a1,b2", or an empty string
     * when nothing is picked. The same string goes to the server and to the local basket line.
     */
    private String selectedAttributeUuids() {
        StringBuilder uuids = new StringBuilder();
        for (Obj_Data value : selectedValues) {
            if (uuids.length() > 0) {
                uuids.append(",");
            }
            uuids.append(value.getUuid());
        }
        return uuids.toString();
    }

    /**
     * Returns true when logged in. Otherwise it builds and shows a fresh login dialog and returns
     * false, so callers just stop.
     */
    private boolean checkLogin() {
        if (sharedPreference.isLoggedIn()) {
            return true;
        }
        dialogLogin = new Dialog_Custom(contInst, new ShopProductSingleClickListener(this, 0), new ShopProductSingleClickListener(this, 1));
        dialogLogin.setTitle("ورود");
        dialogLogin.setMessag("برای ادامه وارد حساب کاربری خود شوید");
        dialogLogin.setOkText("ورود");
        dialogLogin.setCancelText("انصراف");
        dialogLogin.show();
        return false;
    }

    /**
     * Dismisses the dialog checkLogin last showed and opens the login screen on top of this page,
     * which stays in the back stack.
     */
    public static void startLoginFromDialog(Act_ShopProductSingle activity, View view) {
        activity.dialogLogin.dismiss();
        activity.startActivity(new Intent(activity, Act_Login.class));
    }

    public static void dismissDialog(Act_ShopProductSingle activity, View view) {
        activity.dialogLogin.dismiss();
    }

    /**
     * Requires a loaded product and a login. The picked attribute uuids are sent as one
     * comma-joined string.
     */
    public void tv_add_bascket() {
        if (product == null || !checkLogin()) {
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            presenter.add_basket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, "", selectedAttributeUuids(), 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Once the server has the item, the line is also kept in the local basket table that the
     * basket screen lists, and the stored basket count follows the table.
     */
    @Override
    public void SetAdd_basket(Ser_Status_Change response) {
        // A false status shows the server's message and stores nothing locally.
        if (!response.isStatus()) {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Obj_BascketList_Offline line = new Obj_BascketList_Offline();
        // Falls back to product_uuid when the reply has no uuid, so item_uuid is never null here.
        line.setItem_uuid(response.getUuid() != null ? response.getUuid() : product_uuid);
        line.setProduct_uuid(product_uuid);
        line.setTitle(product.getTitle());
        line.setImage_path(product.getImagePath());
        // Same price rule as showPrice: the discount price is used only with a positive percent
        // and a non-null discount price.
        line.setPrice(product.getDiscount_percent() > 0 && product.getDiscount_price() != null ? product.getDiscount_price() : product.getPrice());
        // Each successful add inserts one line with count 1.
        line.setCount(1);
        line.setColor_uuid("");
        line.setAttribute_uuid(selectedAttributeUuids());
        line.setAttributes(selectedAttributesJson());
        line.setStatus(1);
        DbAdapter dbAdapter = new DbAdapter(contInst);
        dbAdapter.open();
        dbAdapter.INSERT_BascketList(line);
        // The stored basket count is the number of rows after the insert; for example, two lines
        // give 2 whatever their counts.
        sharedPreference.setcount_paket(dbAdapter.SELECT_ALL_BASCKETLIST().size());
        dbAdapter.close();
        Toast.makeText(contInst, "به سبد خرید اضافه شد", Toast.LENGTH_SHORT).show();
    }

    public void ll_fav() {
        if (product == null || !checkLogin()) {
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            // Sends the opposite of the current bookmark: 1 becomes 0, and any other value becomes
            // 1.
            presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, product.getBookmark() == 1 ? 0 : 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SetFavorite(Ser_Favorite_Store response) {
        if (response.isStatus()) {
            // The colour follows the bookmark value returned by the server, not the value that was
            // sent.
            product.setBookmark(response.getBookmark());
            showBookmark();
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void sw_exist() {
        if (product == null || !checkLogin()) {
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            // No on or off value is sent. The local alert flag changes only in Response_alert.
            presenter.set_alert(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_alert(Ser_Status_Change response) {
        if (response.isStatus()) {
            // The local flag is flipped, and showStock then redraws the alert label from it.
            product.setAlert(!product.isAlert());
            showStock();
        }
        // When a message is present, it is shown for both success and failure.
        if (response.getMessage() != null) {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void ll_vote() {
        if (product == null || !checkLogin()) {
            return;
        }
        // Rating opens as its own activity with the product uuid; nothing is returned to this
        // page.
        Intent intent = new Intent(contInst, Dialog_vote_product.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * Reviews need neither a login nor a loaded product; only product_uuid is passed.
     */
    public void ll_comment() {
        Intent intent = new Intent(contInst, Act_CommentProduct.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    public void iv_packet() {
        if (checkLogin()) {
            startActivity(new Intent(contInst, Act_List_Buy_Packet.class));
        }
    }

    /**
     * Integer.MAX_VALUE removes the line cap; collapsing restores DESC_COLLAPSED_LINES.
     */
    public void Expand() {
        descExpanded = !descExpanded;
        if (descExpanded) {
            rt_desc.setMaxLines(Integer.MAX_VALUE);
            tvbutton_toggle.setText(R.string.cloaseloadmoretext);
        } else {
            rt_desc.setMaxLines(DESC_COLLAPSED_LINES);
            tvbutton_toggle.setText(R.string.loadmoretext);
        }
    }

    /**
     * The no-network and retry buttons both rerun initi. initi itself does not hide those panels;
     * showWait does.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // An EventModel of type finish_Act_ShopProductSingle closes this page unless it is already
        // finishing. Other events only reach the base class.
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_ShopProductSingle)) {
                if (!isFinishing())
                    finish();
            }
        }
    }

    /**
     * Full-page loading state for the product request; removeWait brings rlMain back.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    /**
     * Only adds the retry panel; the other panels keep whatever visibility they already have.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Single_Shop_Product_Single response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, so the add button keeps its space while the spinner shows.
     */
    @Override
    public void showWaitAdd() {
        tv_add_bascket.setVisibility(View.INVISIBLE);
        loading_addbasket.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitAdd() {
        tv_add_bascket.setVisibility(View.VISIBLE);
        loading_addbasket.setVisibility(View.GONE);
    }

    @Override
    public void onFailureAdd(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureAdd(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same INVISIBLE-plus-spinner pattern as the add button, applied to the alert label.
     */
    @Override
    public void showWait_alert() {
        tv_exist.setVisibility(View.INVISIBLE);
        loading_exist.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_alert() {
        tv_exist.setVisibility(View.VISIBLE);
        loading_exist.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_alert(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_alert(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitFav() {
        tv_fav.setVisibility(View.INVISIBLE);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFav() {
        tv_fav.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the logout request, then clears the session and restarts at the splash screen at once,
     * without waiting for a reply. Any logout callback that still arrives runs goSplash, which
     * does both again.
     */
    @Override
    public void SetLogOut() {
        // Sent before logoutUser, while the stored uuid and token can still be read.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK starts the splash screen as the only activity of a
        // fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        goSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    /**
     * Shared by all three logout outcomes, so success and both failures end the same way.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
