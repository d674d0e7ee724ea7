/*
 * Drives a drill-down category picker that shows the current level's children as a three-column
 * grid and as tags, above a breadcrumb trail of the levels entered. Choosing a grid item or tag
 * pushes a level, tapping an earlier breadcrumb cuts the trail back to it, and onBackPressed drops
 * the last level. Each of these ends in callBackAction, which redraws the trail, asks
 * CategorySelectPresenter for the new level and tells ActionViewToMain the current uuid and title.
 * The presenter answers through the CategorySelectView methods here, and ResponseCategory rebuilds
 * the grid and tags.
 */
package garvidor.companyapp.training.Base_Partion.Category.Provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_Drawer;
import CustomView.RtlGridLayoutManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ProviderCategorySelect implements CategorySelectView {

    private Context context;
    private RecyclerView rv_list_category;
    private TextView tv_title_list,tvCategory;
    private TagContainerLayout tcLayout;
    private String titleSection;
    private int category_type;
    private Adapter_Category_Drawer adapterCategory;
    public final RetrofitApiInterface retrofitApiInterface;
    private List<Obj_Category> categoryList;
    private ActionViewToMain actionViewToMain;
    /**
     * Breadcrumb levels in order. Index 0 is the section root built in initi, and the last entry
     * is the level being shown.
     */
    private ArrayList<ObjLevelItem> listLevelItems;
    /**
     * Uuid and title of the level being shown. The uuid is what getCategoryData sends.
     */
    private String currentCategoryUuid="", currentCategoryTitle="";
    public final CategorySelectPresenter categorySelectPresenter;

    public ProviderCategorySelect(Context context,
                                  RetrofitApiInterface retrofitApiInterface,
                                  String titleSection,
                                  int category_type,
                                  RecyclerView rv_list_category,
                                  TagContainerLayout tcLayout,
                                  TextView tvCategory,
                                  TextView tv_title_list,
                                  ActionViewToMain actionViewToMain) {

        this.context = context;
        this.retrofitApiInterface = retrofitApiInterface;
        this.category_type = category_type;
        this.actionViewToMain = actionViewToMain;
        this.titleSection=titleSection;
        this.rv_list_category=rv_list_category;
        this.tcLayout=tcLayout;
        this.tvCategory=tvCategory;
        this.tv_title_list=tv_title_list;
        tcLayout.setTagTypeface(ResourcesCompat.getFont(context,R.font.yekan));
        categorySelectPresenter = new CategorySelectPresenter(retrofitApiInterface, this);
        // This must run after categorySelectPresenter is set, because initi ends by sending the
        // first request through it.
        initi();
    }


    private void initi() {
        listLevelItems = new ArrayList<>();
        // The root title ends with a space, like the later "/ title " entries, and
        // initiListLevel's span offsets rely on that form.
        listLevelItems.add(new ObjLevelItem(titleSection + " ",""));
        initiListLevel();
        create_adapterCategory();
        getCategoryData();
    }

    private void create_adapterCategory() {
        // The adapter is only attached to the RecyclerView in ResponseCategory, so the grid stays
        // empty until the first successful reply.
        adapterCategory = new Adapter_Category_Drawer(context, "category", 1);
        categoryList = new ArrayList<>();
        rv_list_category.setLayoutManager(new RtlGridLayoutManager(context,3, LinearLayoutManager.VERTICAL, false));
        rv_list_category.setHasFixedSize(true);
    }

    private void getCategoryData() {

        categorySelectPresenter.Get_Category(category_type, currentCategoryUuid, 0);
    }

    /**
     * The common end of every navigation path: redraw the trail, fetch the current level, then
     * report it to the host.
     */
    private void callBackAction() {
        initiListLevel();
        getCategoryData();
        actionViewToMain.initi_list(currentCategoryUuid,currentCategoryTitle);

    }


    /**
     * Joins the level titles into one string and makes every level except the last clickable. For
     * example, "Books ", "/ Art ", "/ Oil " give "Books / Art / Oil ". Level 0 gets span [0,5)
     * "Books" and ite becomes 6. Level 1 gets [8,11) "Art", skipping "/ " and the trailing space.
     * "Oil" gets no span.
     */
    private void initiListLevel() {
        StringBuffer stringBuffer=new StringBuffer();
        for(int i=0;i<listLevelItems.size();i++)stringBuffer.append(listLevelItems.get(i).getTitle());
        SpannableString ss = new SpannableString(stringBuffer);
        int ite=0;
        for (int i = 0; i < listLevelItems.size(); i++) {
            if(i!=listLevelItems.size()-1){
                ss.setSpan(new myClickableSpan(i), i==0?0:ite+2, ite+ listLevelItems.get(i).getLength()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ite+=listLevelItems.get(i).getLength();
            }


        }
        if(ss.toString().trim().equals("→")){
            tv_title_list.setText("");
            tv_title_list.setVisibility(View.GONE);
        }else{
            tv_title_list.setText(ss);
            tv_title_list.setVisibility(View.VISIBLE);
        }

        // Without LinkMovementMethod the spans are drawn, but taps never reach myClickableSpan.
        tv_title_list.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public void showWaitCategory() {
        // The tag row is hidden while a request is pending and shown again on either outcome.
        tcLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitCategory() {
        tcLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailureCategory(String Str) {
        // The presenter's error text is ignored; a fixed string resource is shown instead.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailureCategory(Ser_Category ser) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ResponseCategory(Ser_Category data) {
        // Only categories with a non-zero status are kept. Grid positions and tag positions both
        // index this filtered list.
        if (!categoryList.isEmpty())
            categoryList.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            Obj_Category item = new Obj_Category();

            if (data.getData().get(i).getStatus() != 0) {
                item = data.getData().get(i);
                categoryList.add(item);
            }

        }
        adapterCategory.setData(categoryList);
        rv_list_category.setAdapter(adapterCategory);

        adapterCategory.setListener(new Adapter_Category_Drawer.onClickListener() {
            @Override
            public void onItemClick(int position, String uUid, String title, String pathImage, int getExists_sub, boolean isFavorite) {

                // The "/ " prefix and trailing space keep the entry in the form initiListLevel's
                // offsets expect.
                listLevelItems.add(new ObjLevelItem("/ " + title + " ",uUid));
                currentCategoryTitle=title;
                currentCategoryUuid=uUid;
                callBackAction();
            }
        });


        // Tags are added in categoryList order, so the position in onTagClick maps to the same
        // categoryList entry.
        tcLayout.removeAllTags();
        for (Obj_Category item : categoryList) {

            tcLayout.addTag(item.getTitle() + "");


        }
        tcLayout.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {
                listLevelItems.add(new ObjLevelItem("/ " + categoryList.get(position).getTitle() + " ",categoryList.get(position).getUuid()));
                currentCategoryTitle=categoryList.get(position).getTitle();
                currentCategoryUuid=categoryList.get(position).getUuid();
                callBackAction();

            }

            @Override
            public void onTagLongClick(final int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }


    /**
     * Holds only the breadcrumb index. The index stays valid because every change redraws the
     * trail with fresh spans.
     */
    public class myClickableSpan extends ClickableSpan {

        public final int position;


        public myClickableSpan(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View tv) {
            // Everything after the tapped level is dropped, so that level becomes last and
            // current. Its stored title, including separator and trailing space, becomes
            // currentCategoryTitle.
            listLevelItems.subList(position+1,listLevelItems.size()).clear();
            currentCategoryUuid=listLevelItems.get(position).getUuid();
            currentCategoryTitle=listLevelItems.get(position).getTitle();
            callBackAction();
        }

    }


    /**
     * One breadcrumb entry: the text shown in the trail, including any "/ " prefix and trailing
     * space, and the uuid to request for it.
     */
    public class ObjLevelItem{
        private String title;
        private   String uuid;

        public ObjLevelItem(String title, String uuid) {
            this.title = title;
            this.uuid = uuid;
        }

        /**
         * initiListLevel uses this length as the entry's width within the joined trail.
         */
        public int getLength(){
            return title.length();
        }

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }


    }

    /**
     * Returns true while a level above the root exists so the caller does not handle back itself.
     * The uuid and title of the new last level are restored.
     */
    public boolean onBackPressed(){

        if(listLevelItems.size()>1){

            listLevelItems.remove(listLevelItems.size()-1);
            currentCategoryUuid = listLevelItems.get(listLevelItems.size()-1).getUuid();
            currentCategoryTitle = listLevelItems.get(listLevelItems.size()-1).getTitle();
            callBackAction();
            return true;
        }else return false;
    }

    /**
     * Lets the hosting screen learn the current level after each navigation step.
     */
    public interface ActionViewToMain {
        void initi_list(String currentCategoryUuid,String currentCategoryTitle);
    }
}
