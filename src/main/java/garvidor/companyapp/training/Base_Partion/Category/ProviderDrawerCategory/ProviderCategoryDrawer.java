/*
 * Drives a drawer that shows a category tree in a RecyclerView, with a clickable breadcrumb trail
 * of the levels the user has opened. initi() seeds the trail with the section title, builds the
 * adapter and asks the presenter for the root list. Each presenter reply lands in
 * ResponseCategory, which grafts the returned children under the node whose uuid was requested and
 * sets the click listener. Clicking an item either fetches more data or pushes a breadcrumb and
 * opens a screen or hands control back to the host. listLevelItems, currentCategoryUuid and
 * currentCategoryTitle are shared by the back handler, the breadcrumb spans and the item clicks,
 * and every level change ends in callBackAction. initi() must run before any response or back
 * press, because it creates both listLevelItems and categoryList.
 */
package garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_Drawer;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import CustomView.RtlGridLayoutManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ProviderCategoryDrawer implements CategoryDrawerView {

    public final RetrofitApiInterface retrofitInterface;

    private ActionViewToMain actionViewToMain;
    private ClsSharedPreference sharedPreference;


    private Context context;
    private Adapter_Category_Drawer adapterCategory;
    private AdvanceDrawerLayout drawerLayout;
    /**
     * Built in the constructor with this object as its view, so its results come back through the
     * CategoryDrawerView methods below.
     */
    public final CategoryDrawerPresenter presenter;
    private String titleSection;
    private TextView tv_title_list;



    /**
     * Stops the recursive search in addListToRootList once the target node is found.
     * ResponseCategory resets it to false before each search.
     */
    private boolean finishSearch;
    /**
     * The value -100 switches getCategoryData to the product requests; any other value uses the
     * plain category request.
     */
    private int category_type;

    private RecyclerView rv_list_category;
    /**
     * Root of the loaded tree. Children are attached to nodes in place rather than kept in a
     * separate list.
     */
    private List<Obj_Category> categoryList;
    /**
     * Optional second listener. It only hears callbacks while the adapter's level is 1.
     */
    private CategoryDrawerView interfaceCategoryData;
    /**
     * An empty string stands for the root level, both in requests and in the breadcrumb trail.
     */
    private String currentCategoryUuid = "";
    private String currentCategoryTitle = "";

    /**
     * Breadcrumb stack. Entry 0 is the section title with an empty uuid, and each later entry is
     * "/ title " for one opened category.
     */
    private ArrayList<ObjLevelItem> listLevelItems;

    public ProviderCategoryDrawer(Context context, RetrofitApiInterface retrofitInterface,
                               String titleSection, int category_type,
                               AdvanceDrawerLayout drawerLayout, RecyclerView rv_list_category, TextView tv_title_list,
                               ActionViewToMain actionViewToMain
                               ) {
        this.context = context;
        this.retrofitInterface = retrofitInterface;
        this.category_type = category_type;
        this.drawerLayout = drawerLayout;
        this.actionViewToMain = actionViewToMain;
        this.titleSection = titleSection;
        this.tv_title_list = tv_title_list;
        this.rv_list_category = rv_list_category;

        sharedPreference = new ClsSharedPreference(context);
        // Stores the empty root uuid, so each new drawer starts out recorded at the root level.
        sharedPreference.setLastCategoryDrawerUuid(currentCategoryUuid);

        presenter = new CategoryDrawerPresenter(retrofitInterface, this);
    }

    /**
     * Depth-first graft. On the first load the root is empty and the whole reply becomes the root.
     * Later, it walks the tree until a node's uuid equals uuidSelected, then clears that node's
     * loading flag and replaces its children. Example: root [A, B], A has child A1, target A1. A
     * does not match, so the walk descends and A1 matches, which sets finishSearch. The loop then
     * reaches B, whose recursive call returns at once. If no node matches, the tree is left
     * unchanged.
     */
    private void addListToRootList(List<Obj_Category> subsCategory, List<Obj_Category> listNewItems, String uuidSelected) {

        if (!finishSearch) {
            if (categoryList.size() == 0) {
                categoryList.addAll(listNewItems);
            } else {
                for (int i = 0; i < subsCategory.size(); i++) {
                    if (subsCategory.get(i).getUuid().equals(uuidSelected)) {
                        subsCategory.get(i).setLoading(false);
                        subsCategory.get(i).setSubsCategory(listNewItems);
                        finishSearch = true;
                        break;
                    } else
                        addListToRootList(subsCategory.get(i).getSubsCategory(), listNewItems, uuidSelected);
                }
            }
        }
    }

    public void setInterfaceCategoryData(CategoryDrawerView categoryData) {
        this.interfaceCategoryData = categoryData;
    }

    public List<Obj_Category> getCategoryList() {
        return this.categoryList;
    }

    /**
     * Order matters: the trail must exist before initiListLevel reads it, and categoryList must
     * exist before the root request, whose reply is written into it.
     */
    public void initi() {
        listLevelItems = new ArrayList<>();
        // The trailing space is counted by the span arithmetic in initiListLevel.
        listLevelItems.add(new ObjLevelItem(titleSection + " ", "", ""));
        initiListLevel();

        create_adapterCategory();
        getCategoryData(currentCategoryUuid, false);
    }

    /**
     * Pops the last breadcrumb and makes the new last entry current. If only the root title was
     * left, popping it returns to uuid "" and still reports true. Only a call on an already empty
     * trail returns false, so two presses at root level are needed before the caller gets false.
     */
    public boolean onBackPressed() {
        if (listLevelItems.size() > 0) {
            listLevelItems.remove(listLevelItems.size() - 1);
            if (listLevelItems.size() > 0) {
                currentCategoryUuid = listLevelItems.get(listLevelItems.size() - 1).getUuid();
                currentCategoryTitle = listLevelItems.get(listLevelItems.size() - 1).getTitle();
            } else {
                currentCategoryUuid = "";
                currentCategoryTitle = "";
            }
            callBackAction();
            return true;
        } else
            return false;
    }

    /**
     * categoryList is created here, so any reply that arrives before this method runs would hit a
     * null list.
     */
    private void create_adapterCategory() {
        adapterCategory = new Adapter_Category_Drawer(context, "category", 1);
        categoryList = new ArrayList<>();
        rv_list_category.setLayoutManager(new RtlGridLayoutManager(context, 1, 1, false));
        rv_list_category.setHasFixedSize(true);
        adapterCategory.setData(categoryList);
        rv_list_category.setAdapter(adapterCategory);
    }

    /**
     * Rebuilds the breadcrumb text first, then asks the host to load the list for the level that
     * is now current.
     */
    private void callBackAction() {
        initiListLevel();
        actionViewToMain.initi_list(currentCategoryUuid, currentCategoryTitle);
    }

    /**
     * With category_type -100, have_product chooses between one product's data (sent with the
     * stored token and user uuid) and the product category list. For any other type the flag is
     * ignored and the category endpoint is used.
     */
    private void getCategoryData(String uuid_category, boolean have_product) {

        // -100 is  being product and other are being category .
        if (category_type == -100) {
            if (have_product) {
                presenter.GetProductSingle(sharedPreference.get_api_token() , sharedPreference.get_uuid(), uuid_category, 0);
            } else {
                presenter.GetProductCategory(category_type, 0, uuid_category);
            }
        } else {
            presenter.Get_Category(category_type, uuid_category, 0);
        }

    }

    @Override
    public void onFailureCategory(String t) {

        // The host listener is told only while the adapter is at level 1. The toast is shown in
        // every case.
        if (interfaceCategoryData != null && adapterCategory.getLevel() == 1) {
            interfaceCategoryData.onFailureCategory(t);
        }

        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureCategory(Ser_Category serverFailure) {

        if (interfaceCategoryData != null && adapterCategory.getLevel() == 1) {
            interfaceCategoryData.onServerFailureCategory(serverFailure);
        }

        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void ResponseCategory(Ser_Category myCategoryList, String uuidSelected) {

        if (interfaceCategoryData != null && adapterCategory.getLevel() == 1) {
            interfaceCategoryData.ResponseCategory(myCategoryList, uuidSelected);
        }

        // Gives each new node an empty child list, so a later recursive search can descend into it
        // without meeting a null list.
        for (Obj_Category item : myCategoryList.getData()) {
            item.setSubsCategory(new ArrayList<Obj_Category>());
        }
        // Cleared before every graft. Otherwise a search that finished earlier would block this
        // one.
        finishSearch = false;
        addListToRootList(categoryList, myCategoryList.getData(), uuidSelected);

        adapterCategory.setData(categoryList);
        adapterCategory.notifyDataSetChanged();

        // A new listener is installed on every reply and replaces the previous one.
        adapterCategory.setListener(new Adapter_Category_Drawer.onClickListener() {
            @Override
            public void onItemClick(int type, String uuid_category, String title, String category_img, int pos, boolean have_product) {

                // in dakhel be jaygahe yek part data migire va baraye ke dakhel khod ya migire product ast ya category.
                if (have_product) {
                    // Loads more data in place instead of opening a level. No breadcrumb is pushed
                    // and the host is not called back.
                    getCategoryData(uuid_category, true);
                } else {
                    onClickedTitleCategory(type, uuid_category, title, category_img);
                }

            }
        });

    }

    /**
     * Span for one breadcrumb. position is that crumb's index in listLevelItems.
     */
    public class myClickableSpan extends ClickableSpan {
        public final int position;

        public myClickableSpan(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View tv) {

            (listLevelItems).subList(position + 1, (listLevelItems).size()).clear();
            currentCategoryUuid = (listLevelItems).get(position).getUuid();
            currentCategoryTitle = (listLevelItems).get(position).getTitle();
            callBackAction();

        }
    }

    /**
     * Pushes the crumb before branching, so it is added even when a detail screen opens instead of
     * a new level. Type 1 opens the training screen and type 2 opens the course screen, both
     * passing the uuid as "product_uuid". Any other type closes the right-hand drawer when there
     * is one and reloads through callBackAction.
     */
    public void onClickedTitleCategory(int type, String uuid, String title, String category_img) {

        //aval List ro save mikonim
        listLevelItems.add(new ObjLevelItem("/ " + title + " ", uuid, category_img));

        currentCategoryTitle = title;
        currentCategoryUuid = uuid;
        sharedPreference.setLastCategoryDrawerUuid(currentCategoryUuid);
        adapterCategory.notifyDataSetChanged();

        if (type == 1) {
            Intent intent = new Intent(context, Act_Training_Single.class);
            intent.putExtra("product_uuid", currentCategoryUuid);
            context.startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(context, Act_Course_Single_New.class);
            intent.putExtra("product_uuid", currentCategoryUuid);
            context.startActivity(intent);
        } else {
            if (drawerLayout != null)
                drawerLayout.closeDrawer(Gravity.RIGHT);
            callBackAction();
        }
    }

    public class ObjLevelItem {
        private String uuid;
        private String title;
        private String img;

        /**
         * Used by initiListLevel to work out where each crumb starts and ends in the joined text.
         */
        public int getLength() {
            return title.length();
        }

        public ObjLevelItem(String title, String uuid, String img) {
            this.title = title;
            this.uuid = uuid;
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }

        public String getImg() {
            return img;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Host callback that loads the main list for the chosen category uuid and title.
     */
    public interface ActionViewToMain {
        void initi_list(String currentCategoryUuid, String currentCategoryTitle);
    }

    /**
     * Joins the crumbs and makes every crumb except the last one clickable, covering only its
     * title text. Example: "Cat " (4 characters), "/ Shoes " (8), "/ Red ". For i=0 the span is
     * [0,3), "Cat", and end becomes 4. For i=1 the start is 4+2=6 (skipping the "/ "), end becomes
     * 4+8-1=11, and the span is [6,11), "Shoes". The last crumb is the current level and gets no
     * span.
     */
    private void initiListLevel() {

        StringBuffer strb = new StringBuffer();
        for (int i = 0; i < listLevelItems.size(); i++) {
            strb.append(listLevelItems.get(i).getTitle());
        }

        SpannableString ss = new SpannableString(strb);
        int end = 0;
        int start;

        for (int i = 0; i < listLevelItems.size(); i++) {
            if (i != listLevelItems.size() - 1) {
                start = i == 0 ? 0 : end + 2;
                end = end + listLevelItems.get(i).getLength() - 1;
                ss.setSpan(new myClickableSpan(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                end = end + 1;
            }
        }
        // A trail whose text trims down to the arrow character alone, or an empty trail, is shown
        // as empty text.
        if (ss.toString().trim().equals("→")) {
            ss = new SpannableString("");
        } else if (ss.toString().length() == 0) {
            ss = new SpannableString("");
        }


        tv_title_list.setText(ss);
        tv_title_list.setVisibility(View.GONE);
        // LinkMovementMethod is what routes taps on the ClickableSpans to myClickableSpan.onClick.
        tv_title_list.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void removeWaitCategory() {

        if (interfaceCategoryData != null && adapterCategory.getLevel() == 1) {
            interfaceCategoryData.removeWaitCategory();
        }
    }

    @Override
    public void showWaitCategory() {

        if (interfaceCategoryData != null && adapterCategory.getLevel() == 1) {
            interfaceCategoryData.showWaitCategory();
        }
    }
}
