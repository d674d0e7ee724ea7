/*
 * Declares a Dagger component; Dagger builds its implementation. Each void method takes one object
 * and fills its @Inject fields and methods from bindings in ApplicationModule plus the provision
 * methods that NetComponent exposes. A caller builds the component with a NetComponent supplied,
 * then calls the method for the object's class. Injected fields stay at their defaults, null for
 * references, until that call runs on that instance. Dagger decides what to inject from the
 * parameter type alone, so method names are free labels: one class can have two names, and one
 * name can be overloaded for several classes.
 */
package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList.Act_List_All_blogWp;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.webinar.UserComment.Act_UserComments;
import garvidor.companyapp.training.Base_Partion.webinar.category.WebinarCategoryActivity;
import garvidor.companyapp.training.Base_Partion.webinar.list.WebinarActivity;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;

/**
 * RetrofitScope ties scoped bindings to one component instance. A provision in ApplicationModule
 * that carries this scope is made once and shared by every injection through the same component,
 * while unscoped provisions are made fresh for each field. Building a second component produces a
 * second set of scoped objects.
 */
@RetrofitScope
@Component(
        dependencies = NetComponent.class,
        modules = ApplicationModule.class)
public interface ApplicationComponent {
    //Fragment
    void inject_training_type(Frg_Training_Type frg_training_type);
    /**
     * Fragments and dialogs are injected the same way as activities. Injection follows the
     * declared parameter type, so passing a subclass here would fill only the fields declared in
     * Frg_Forum_First and its superclasses, not the fields the subclass adds.
     */
    void inject_forum_first(Frg_Forum_First frg_forum_first);
    void inject_frg_train(Frg_Train frg_train);
    void inject_frg_product(Frg_Product frg_product);
    void inject_frg_fasl(Frg_Fasl frg_fasl);
    void inject_frg_file(Frg_File frg_file);
    void inject_frg_hashtag_train(Frg_Hashtag_Train frg_hashtag_train);
    void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_hashtag_channel);
    void inject_frg_hashtag_file(Frg_Hashtag_File frg_hashtag_file);
    void inject_frg_hashtag_forum(Frg_Hashtag_Forum frg_hashtag_forum);
    /**
     * Takes the fragment. The activity Act_User_Favorite has its own method, inject_user_favorite,
     * and each method must be called for its own object.
     */
    void inject_user_favorite_course(Frg_User_Favorite frg_user_favorite);

    /**
     * Frg_MyDiscuss and Frg_AllDiscuss each need their own call; injecting one leaves the other's
     * fields untouched.
     */
    void inject_Myquestion(Frg_MyDiscuss frg_myDiscuss);
    void inject_question(Frg_AllDiscuss frg_allDiscuss);

    //profile
    void inject_profile(Frg_Profile frg_profile);
    void inject_myPayments(Frg_MyPayments frg_myPayments);
    void inject_list_comments(Frg_Comments frg_comments);


    //Activity
    void inject_Addcomment(Act_AddComment act_addComment);
    void inject_packet_list(Act_List_Buy_Packet act_list_buy_packet);
    void inject_activation(Act_Activation act_activation);
    /**
     * inject_single_blog is overloaded. Java chooses the version from the argument's declared type
     * at the call site, so an Act_BlogWpSingle reference always reaches the next method, not this
     * one, and gets only the fields that its own type declares.
     */
    void inject_single_blog(Act_BlogSingle act_blog);
    void inject_single_blog(Act_BlogWpSingle act_BlogWpSingle);
    void inject_blog_list(Act_List_All_blog act_list_all_blog);
    void inject_blogWp_list(Act_List_All_blogWp act_list_all_blogWp);
    void inject_fav_blog(Act_FavBlog frg_fav_blog);
    void inject_basket_train_list(Act_BasketTrainsList act_basketTrainsList);
    void inject_basket_train_pay_order(Act_BasketTrainPayOrder act_basketTrainPayOrder);
    void inject_mytrains_list(Act_MyTrains act_myTrains);
    void inject_alltrain_list(Act_List_All_Train act_list_all_train);
    void inject_walletcharge(Act_WalletCharge act_walletcharge);
    /**
     * Although it sits under the Activity heading, this method and the next take fragments,
     * Frg_Training and Frg_Training_Percent. The heading has no effect on injection.
     */
    void inject_course_info(Frg_Training frg_training);
    void inject_course_info_percent(Frg_Training_Percent frg_training_percent);
    /**
     * Each payment dialog class has its own method, so the two are injected separately and each
     * needs its own call.
     */
    void inject_payment(Dialog_Codeoff dialog_codeoff);
    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);
    void inject_single_question(Act_DiscussSingle act_discussSingle);
    void inject_upload_question(Act_UploadMessage act_uploadMessage);
    void inject_push(Act_Setting_Push act_setting_push);
    void inject_learning_app(Act_Learning_App act_learning_app);
    /**
     * Dialog_SendPhone is injected as its own type; it needs this call before it uses its injected
     * fields, just as an activity does.
     */
    void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone);
    void inject_introduce_list(Act_Introduce_List act_introduce_list);
    void inject_forum_create(Act_Forum_Create act_forum_create);
    void inject_forum(Act_Forum act_forum);
    void inject_froum_single(Act_ForumSingle forum_single);
    void inject_dialog_select_category(Dialog_SelectCategory dialogSelectCategory);
    void inject_channel_comment(Act_ChannelComment channelComment);
    /**
     * Splash has two methods, this one and inject_splash further down. Both inject the same Splash
     * members, so either one fills all of them. Calling both runs injection twice: unscoped
     * bindings are then replaced by new instances, while RetrofitScope ones stay the same.
     */
    void inject_check_code(Splash splash);
    /**
     * Dialog_Vote and Dialog_vote_product are different classes with separate methods, and
     * injecting one does nothing for the other.
     */
    void inject_dialog_vote(Dialog_Vote dialog_vote);
    /**
     * Overloaded with the webinar Act_UsersResults below. The two classes share a simple name, so
     * the argument's declared type, with its package, decides which overload runs.
     */
    void inject_resultsUsers_list(Act_UsersResults act_UsersResults);
    void inject_cource_single(Act_Course_Single_New act_single_course);
    void inject_new_address(Act_add_new_address act_add_new_address);
    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);
    void inject_about_us(Act_contact act_contact);
    /**
     * inject_Order_list also has an overload for Act_Single_order; the argument's declared type
     * picks which one runs.
     */
    void inject_Order_list(Act_OrderList act_orderList);
    /**
     * Act_Main is injected under the name inject_first_page; the name means nothing to Dagger.
     */
    void inject_first_page(Act_Main act_main);
    void inject_compelete_info(Act_CompeleteInfo act_compeleteInfo);
    void inject_create_factor(Act_CreateFactor act_createFactor);
    void inject_splash(Splash act_splash);
    void inject_login(Act_Login act_login);
    /**
     * Written with its full package name because the import already binds the simple name
     * Act_UsersResults to the class in another package.
     */
    void inject_resultsUsers_list(garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Act_UsersResults act_UsersResults);
    void inject_Trainlist(Act_Category_Single act_category_single);
    void inject_profilewith_fragment(Act_Profile_with_fragment act_profile_with_fragment);
    void inject_register(Act_Register act_register);
    void inject_category(Act_Category act_category);
    void inject_subCategory(Act_SubCategory act_subCategory);
    void inject_free_file(Act_FreeFileList act_freeFileList);
    void inject_allcarets_list(Act_List_All_Caters act_list_all_caters);
    void inject_teacher_single(Act_Teachers_Single act_teachers_single);
    void inject_MoreTeacher(Act_MoreTeacher act_moreTeacher);
    void inject_commentproduct(Act_CommentProduct act_commentProduct);
    void inject_dialog_voteproduct(Dialog_vote_product dialog_vote_product);
    void inject_favorite_list(Act_FavProduct act_favProduct);
    void inject_ShopProductSingle(Act_ShopProductSingle act_shopProductSingle);
    /**
     * The second overload of inject_Order_list, this one for Act_Single_order.
     */
    void inject_Order_list(Act_Single_order act_single_order);
    void inject_Message(Act_Message act_message);
    void inject_message_single(Act_Message_Single act_message_single);
    void inject_channel_single(Act_ChannelSingle act_channelSingle);
    void inject_allchannel_list(Act_List_All_Channel act_list_all_channel);
    void inject_Special_Offer(Special_offerAct specialOfferAct);
    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag act_single_post_hashtag);
    /**
     * The webinar screens, from user comments through to the single webinar view, each have their
     * own method and each must be injected separately.
     */
    void inject_act_userComments(Act_UserComments act_userComments);
    void inject_webinarCategoryActivity(WebinarCategoryActivity webinarCategoryActivity);
    void inject_webinarActivity(WebinarActivity webinarActivity);
    void inject_webinar_single(WebinarSingleActivity webinarSingleActivity);
    void inject_app_subscription(Act_App_Subscription act_app_subscription);
    void inject_user_favorite(Act_User_Favorite act_user_favorite);
}
