package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters.Adapter_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Shop product page (extra "product_uuid"): slider, name, price, description, attributes to pick
 * before adding to the server basket, suggested products, bookmark, stock alert, rating and
 * reviews.
 */
public class Act_ShopProductSingle extends AppCompatActivity implements ShopProductSingleView, UnauthorizedView, Adapter_Attributes.OnclickListener {

    private static final long ANIM_VIEWPAGER_DELAY = 5000;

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
    @BindView(R.id.llExist)
    LinearLayout llExist;
    @BindView(R.id.ll_vote)
    LinearLayout ll_vote;
    @BindView(R.id.loading_exist)
    AVLoadingIndicatorView loading_exist;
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

    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private ShopProductSinglePresenter presenter;
    private Dialog_Custom Dialog_CustomeInst;
    private String product_uuid;
    private List<Obj_Attributes> attributes = new ArrayList<>();
    /**
     * The picked value of each attribute, in the order of attributes; the first value of each is
     * picked until the user taps another, as Adapter_Single_attributes marks it.
     */
    private List<String> attribute_uuids = new ArrayList<>();
    private boolean alert;
    private Handler handler;
    private Runnable animateViewPager;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        contInst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_ShopProductSingle(this);
        presenter = new ShopProductSinglePresenter(retrofitApiInterface, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");

        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        initi();
    }

    private void initi() {
        if (Global.NetworkConnection(contInst)) {
            presenter.get_Shop_Product_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void clicktvAll_tryconnection() {
        initi();
    }

    public void iv_back() {
        finish();
    }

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

    @Override
    public void Response(Ser_Single_Shop_Product_Single model) {
        try {
            Obj_Data data = model.getData();
            tv_name.setText(data.getTitle());
            tv_parent.setText(data.getCategory_title());

            // "0" is free; with a discount the discounted price is shown, otherwise the price.
            if (data.getPrice() == null || data.getPrice().equals("0")) {
                tv_price.setText("رایگان");
            } else if (data.getDiscount_percent() > 0 && data.getDiscount_price() != null) {
                tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(data.getDiscount_price())) + " تومان");
            } else {
                tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(data.getPrice())) + " تومان");
            }

            // Out of stock: the basket row gives way to the stock-alert switch.
            if (data.getCount() != null && data.getCount() > 0) {
                cl_add_basket.setVisibility(View.VISIBLE);
                llExist.setVisibility(View.GONE);
                tvCount.setText(Number_Formater_Aln.replaceEngToArb(data.getCount() + " عدد موجود"));
            } else {
                cl_add_basket.setVisibility(View.GONE);
                llExist.setVisibility(View.VISIBLE);
                tvCount.setText("ناموجود");
            }
            alert = data.isAlert();
            setAlertText();
            setFavIcon(data.getBookmark());

            if (data.getDescription() == null || data.getDescription().equals("")) {
                ll_desc.setVisibility(View.GONE);
            } else {
                ll_desc.setVisibility(View.VISIBLE);
                rt_desc.setRichText(data.getDescription(), contInst);
            }

            if (data.getSlider() != null && data.getSlider().size() > 0) {
                rlLp_slider.setVisibility(View.VISIBLE);
                initSlider(data.getSlider());
            } else {
                rlLp_slider.setVisibility(View.GONE);
            }

            attributes = new ArrayList<>();
            attribute_uuids = new ArrayList<>();
            if (data.getAttributes() != null) {
                for (Obj_Attributes attribute : data.getAttributes()) {
                    if (attribute.getData() != null && attribute.getData().size() > 0) {
                        attributes.add(attribute);
                        attribute_uuids.add(attribute.getData().get(0).getUuid());
                    }
                }
            }
            if (attributes.size() > 0) {
                ll_sizeAndColor.setVisibility(View.VISIBLE);
                Adapter_Attributes adapter_attributes = new Adapter_Attributes(contInst);
                adapter_attributes.setAttributes(attributes);
                adapter_attributes.setListener(this);
                rv_attributes.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false));
                rv_attributes.setAdapter(adapter_attributes);
            } else {
                ll_sizeAndColor.setVisibility(View.GONE);
            }

            if (data.getSuggestedList() != null && data.getSuggestedList().size() > 0) {
                tv_title_offer_product.setVisibility(View.VISIBLE);
                rv_suggested.setVisibility(View.VISIBLE);
                Adapter_TrainsProduct_All adapter_suggested = new Adapter_TrainsProduct_All(contInst, "product");
                adapter_suggested.setData(data.getSuggestedList());
                rv_suggested.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
                rv_suggested.setAdapter(adapter_suggested);
            } else {
                tv_title_offer_product.setVisibility(View.GONE);
                rv_suggested.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSlider(List<Obj_Slider> itemList) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 2;
        rlLp_slider.setLayoutParams(params);
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, itemList));
        indicator.setViewPager(mViewPager);

        // Auto-advance every 5 seconds, looping back to the first slide.
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = () -> {
            if (mViewPager.getCurrentItem() == itemList.size() - 1)
                mViewPager.setCurrentItem(0);
            else
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        };
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * A value picked in an attribute row: key is the attribute's index, position the value's.
     */
    @Override
    public void OnclickListener(int position, int key) {
        attribute_uuids.set(key, attributes.get(key).getData().get(position).getUuid());
    }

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

    public void tv_add_bascket() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Global.NetworkConnection(contInst)) {
            // Several picked values go as one comma-separated form value.
            presenter.add_basket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, "", TextUtils.join(",", attribute_uuids), 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaitAdd() {
        loading_addbasket.setVisibility(View.VISIBLE);
        tv_add_bascket.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitAdd() {
        loading_addbasket.setVisibility(View.GONE);
        tv_add_bascket.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetAdd_basket(Ser_Status_Change response) {
        if (response.isStatus())
            Toast.makeText(contInst, "به سبد خرید اضافه شد", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureAdd(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureAdd(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    public void sw_exist() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Global.NetworkConnection(contInst)) {
            presenter.set_alert(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_alert() {
        loading_exist.setVisibility(View.VISIBLE);
        tv_exist.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_alert() {
        loading_exist.setVisibility(View.GONE);
        tv_exist.setVisibility(View.VISIBLE);
    }

    /**
     * The server toggles the alert; the reply's status tells whether the toggle was stored.
     */
    @Override
    public void Response_alert(Ser_Status_Change response) {
        if (response.isStatus()) {
            alert = !alert;
            setAlertText();
        }
        if (response.getMessage() != null)
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void setAlertText() {
        tv_exist.setText(alert ? "به من اطلاع نده" : "موجود شد به من اطلاع بده");
    }

    @Override
    public void onFailure_alert(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_alert(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    public void ll_fav() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Global.NetworkConnection(contInst)) {
            // The server flips the bookmark and returns its new state.
            presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaitFav() {
        loadingIndicator.setVisibility(View.VISIBLE);
        ll_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        loadingIndicator.setVisibility(View.GONE);
        ll_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetFavorite(Ser_Favorite_Store response) {
        if (!response.isStatus())
            return;
        setFavIcon(response.getBookmark());
        if (response.getBookmark() == 1)
            Toast.makeText(contInst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(contInst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
    }

    private void setFavIcon(int bookmark) {
        tv_fav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp), null, null);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    public void ll_comment() {
        Intent intent = new Intent(contInst, Act_CommentProduct.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    public void ll_vote() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_vote_product.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    public void iv_packet() {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_List_Buy_Packet.class));
        } else {
            showdialogin();
        }
    }

    public void Expand() {
        if (rt_desc.isExpanded()) {
            rt_desc.collapse();
            tvbutton_toggle.setText(R.string.loadmoretext);
        } else {
            rt_desc.expand();
            tvbutton_toggle.setText(R.string.cloaseloadmoretext);
        }
    }

    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new ShopProductSingleClickListener(this, 0), new ShopProductSingleClickListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    static void startLoginFromDialog(Act_ShopProductSingle target, View view) {
        target.Dialog_CustomeInst.dismiss();
        target.startActivity(new Intent(target.contInst, Act_Login.class));
    }

    static void dismissDialog(Act_ShopProductSingle target, View view) {
        target.Dialog_CustomeInst.dismiss();
    }

    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        presenter.onDestroy();
        super.onDestroy();
    }
}
