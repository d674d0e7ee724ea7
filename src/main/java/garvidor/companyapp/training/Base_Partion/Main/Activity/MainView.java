/*
 * Callbacks through which main-screen loading reports to its view, grouped by content section:
 * first page, blog, category, tag, sliders, trainings, free files, shop products, teacher, banner,
 * stories and sort configs. Most sections have a showWait/removeWait pair, a Responce method with
 * the parsed model, an onFailure method with a message string, and an onServerFailure method with
 * the response body.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * An implementer must provide every method, since the interface declares no defaults.
 */
public interface MainView {
    void onFailure(String str);

    void blockDevice();

    void blockUser();

    /**
     * The first-page section uses unsuffixed names (onFailure, showWait, removeWait), unlike the
     * suffixed sections below.
     */
    void Responce(Ser_First_Page obj);

    void onServerFailure(Ser_First_Page body);

    void showWait();

    void removeWait();


    void showWait_blog();

    void onFailure_blog(String msg);

    void Responce_blog(Ser_Blogs response);

    void removeWait_blog();

    /**
     * The blog section has a second success path that takes the raw ResponseBody instead of a
     * parsed Ser_Blogs. Its onServerFailure_blog carries no body.
     */
    void Responce_blogWp(ResponseBody response);

    void onServerFailure_blog();


    void showWait_category();

    void onFailure_category(String msg);

    void Responce_category(Ser_Category response);

    void removeWait_category();

    void onServerFailure_category(Ser_Category body);


    void showWait_tag();

    void onFailure_tag(String msg);

    void Responce_tag(Ser_Carets response);

    void removeWait_tag();

    void onServerFailure_tag(Ser_Carets body);


    void showWait_ad();

    void onFailure_ad(String msg);

    /**
     * The ad, slider, special offer and banner sections all receive Ser_Sliders, so an implementer
     * tells them apart only by which method is called.
     */
    void Responce_ad(Ser_Sliders response);

    void removeWait_ad();

    void onServerFailure_ad(Ser_Sliders body);


    void showWait_slider();

    void onFailure_slider(String msg);

    void Responce_slider(Ser_Sliders response);

    void removeWait_slider();

    void onServerFailure_slider(Ser_Sliders body);


    void showWait_special_offer();

    void onFailure_special_offer(String msg);

    void Responce_special_offer(Ser_Sliders response);

    void removeWait_special_offer();

    void onServerFailure_special_offer(Ser_Sliders body);

    void showWait_training();

    void onFailure_training(String msg);

    void Responce_training(Ser_Trainings response);

    void removeWait_training();

    void onServerFailure_training(Ser_Trainings body);


    void showWait_free_files();

    void onFailure_free_files(String msg);

    void Responce_free_files(Ser_Trainings_Free response);

    void removeWait_free_files();

    void onServerFailure_free_files(Ser_Trainings_Free body);


    void showWait_shop_product();

    void onFailure_shop_product(String msg);

    /**
     * Shop products arrive as Ser_Trainings, the same model the training section uses.
     */
    void Responce_shop_product(Ser_Trainings response);

    void removeWait_shop_product();

    void onServerFailure_shop_product(Ser_Trainings body);

    /**
     * The first-app dialog section has no showWait or removeWait pair, only its three outcome
     * callbacks.
     */
    void onFailureDialogFirstApp(String body);

    void onServerFailureDialogFirstApp(Ser_DialogFirstApp body);

    void ResponseDialogFirstApp(Ser_DialogFirstApp body);

    void Responce_teacher(Ser_Teacher response);

    void showWait_teacher();

    void onFailure_teacher(String msg);

    void removeWait_teacher();

    void onServerFailure_teacher(Ser_Teacher body);


    void Responce_banner(Ser_Sliders response);

    void showWait_banner();

    void onFailure_banner(String msg);

    void removeWait_banner();

    void onServerFailure_banner(Ser_Sliders body);

    void Responce_Stories(Ser_Stories response);

    void showWait_Stories();

    void onFailure_Stories(String msg);

    void removeWait_Stories();

    void onServerFailure_Stories(Ser_Stories body);
            /**
             * Sort configs also have no wait callbacks, only success and the two failure paths.
             */
            void    Responce_SortConfigs(Ser_SortConfigs response);

    void    onFailure_SortConfigs(String msg);

    void onServerFailure_SortConfigs(Ser_SortConfigs body);



}
