/*
 * Turns a NetComponent's Retrofit into the app's RetrofitApiInterface and fills that interface
 * into activities, fragments and dialogs. Builder.build checks for a NetComponent and defaults the
 * module, then the constructor runs initialize, which links a Retrofit provider to a
 * DoubleCheck-wrapped provider that calls the module. Nothing is created until some inject method
 * first calls get(); after that, every inject method on this component assigns that same stored
 * object. Each inject method writes only one field of its argument, directly or through that
 * class's MembersInjector helper, so a screen must be injected before it uses the field.
 */
package garvidor.companyapp.training.Network;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription_MembersInjector;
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
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList.Act_List_All_blogWp_MembersInjector;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_MembersInjector;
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
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity_MembersInjector;

/**
 * Dagger's component for ApplicationComponent, kept by hand like DaggerNetComponent: one RetrofitApiInterface per
 * component (RetrofitScope), created from the NetComponent's Retrofit on first use and written into each screen.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Set once in initialize and never reassigned; every inject method reads it, so all targets of
     * one component share what its first successful get() produced.
     */
    private Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    /**
     * Private so that only Builder.build can create a component, and only after it has checked
     * that a NetComponent is present.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam, final NetComponent netComponentParam) {
        initialize(applicationModuleParam, netComponentParam);
    }

    /**
     * Each call yields a fresh, independent builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Both parameters are final because the anonymous providers
     * below capture them, so the NetComponent and module stay reachable for as long as this
     * component lives.
     */
    private void initialize(final ApplicationModule applicationModuleParam, final NetComponent netComponentParam) {
        // Not cached on its own: each get() asks the NetComponent again. It is only called from
        // inside the DoubleCheck provider below, so it runs once per component unless creation
        // fails.
        Provider<Retrofit> retrofitProvider = new Provider<Retrofit>() {
            @Override
            public Retrofit get() {
                // A null Retrofit from the NetComponent becomes a NullPointerException with this
                // message. It is thrown out of whichever inject call first needs the interface,
                // not out of build().
                return Preconditions.checkNotNull(netComponentParam.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck makes the wrapped provider lazy and thread-safe. The first get() runs it
        // under a lock and stores the result, and later calls return that stored object. If the
        // inner get() throws, nothing is stored, so the next inject call retries the whole chain.
        this.retrofitApiInterfaceProvider = DoubleCheck.provider(new Provider<RetrofitApiInterface>() {
            @Override
            public RetrofitApiInterface get() {
                // The Retrofit is fetched first and then handed to the module's Retrofit.create
                // call; a null return is rejected here with NullPointerException.
                return Preconditions.checkNotNull(applicationModuleParam.providesRetrofitApiInterface(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
    }

    /**
     * Whichever inject method runs first on a component pays for the Retrofit lookup and
     * Retrofit.create. This one behaves the same either way, and later calls get the stored
     * instance.
     */
    @Override
    public void inject_training_type(Frg_Training_Type frg_training_type) {
        // The target's field is written directly from another package, so it has to be public on
        // Frg_Training_Type; making it private breaks this line at compile time.
        frg_training_type.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_forum_first(Frg_Forum_First frg_forum_first) {
        // Java evaluates the right-hand side before checking the target. Passing null therefore
        // still resolves, and may create, the shared interface, and then throws
        // NullPointerException at the assignment.
        frg_forum_first.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    /**
     * Field names differ per target: retrofitApi here, retrofitApiInterface or apiInterface
     * elsewhere. Nothing but this line ties the name, so renaming a target's field means editing
     * its inject method.
     */
    @Override
    public void inject_frg_train(Frg_Train frg_train) {
        frg_train.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_product(Frg_Product frg_product) {
        // Frg_Product, Frg_Fasl and Frg_File follow the same pattern and receive the same instance
        // as Frg_Train within one component.
        frg_product.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_fasl(Frg_Fasl frg_fasl) {
        frg_fasl.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_file(Frg_File frg_file) {
        // Thread safety of the shared lookup comes from DoubleCheck, so fragments injected from
        // different threads still end up with one instance.
        frg_file.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_hashtag_train(Frg_Hashtag_Train frg_hashtag_train) {
        // Each call overwrites the field, so injecting the same fragment twice is harmless: it
        // receives the identical cached object again.
        frg_hashtag_train.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_hashtag_channel) {
        frg_hashtag_channel.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_hashtag_file(Frg_Hashtag_File frg_hashtag_file) {
        // Frg_Hashtag_File is the one hashtag fragment whose field is retrofitApiInterface; its
        // siblings use retrofitApi.
        frg_hashtag_file.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_frg_hashtag_forum(Frg_Hashtag_Forum frg_hashtag_forum) {
        frg_hashtag_forum.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_user_favorite_course(Frg_User_Favorite frg_user_favorite) {
        // inject_user_favorite_course targets the fragment, and inject_user_favorite at the end
        // targets the activity. Each writes its own retrofitApiInterface field.
        frg_user_favorite.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Myquestion(Frg_MyDiscuss frg_myDiscuss) {
        frg_myDiscuss.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_question(Frg_AllDiscuss frg_allDiscuss) {
        frg_allDiscuss.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_profile(Frg_Profile frg_profile) {
        frg_profile.apiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_myPayments(Frg_MyPayments frg_myPayments) {
        // If the NetComponent's Retrofit is null, the NullPointerException from the provider comes
        // out of this call and the field keeps its previous value.
        frg_myPayments.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_list_comments(Frg_Comments frg_comments) {
        frg_comments.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Addcomment(Act_AddComment act_addComment) {
        act_addComment.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_packet_list(Act_List_Buy_Packet act_list_buy_packet) {
        act_list_buy_packet.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_activation(Act_Activation act_activation) {
        act_activation.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    /**
     * Overloaded with the Act_BlogWpSingle version below. Java picks by the argument's static
     * type, so a reference typed as one activity never reaches the other's method.
     */
    @Override
    public void inject_single_blog(Act_BlogSingle act_blog) {
        act_blog.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_single_blog(Act_BlogWpSingle act_BlogWpSingle) {
        // Here the assignment goes through the helper imported from Act_BlogWpSingle's own package
        // instead of a direct field write, so that class's field can be package-private there.
        Act_BlogWpSingle_MembersInjector.injectRetrofitInterface(act_BlogWpSingle, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_blog_list(Act_List_All_blog act_list_all_blog) {
        act_list_all_blog.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_blogWp_list(Act_List_All_blogWp act_list_all_blogWp) {
        // Same helper route as Act_BlogWpSingle. Act_Forum, Act_SubCategory, WebinarSingleActivity
        // and Act_App_Subscription use it too, while the rest write fields directly.
        Act_List_All_blogWp_MembersInjector.injectRetrofitInterface(act_list_all_blogWp, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_fav_blog(Act_FavBlog frg_fav_blog) {
        frg_fav_blog.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_basket_train_list(Act_BasketTrainsList act_basketTrainsList) {
        act_basketTrainsList.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_basket_train_pay_order(Act_BasketTrainPayOrder act_basketTrainPayOrder) {
        act_basketTrainPayOrder.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_mytrains_list(Act_MyTrains act_myTrains) {
        // Reading the field before this call returns its prior value, because the component never
        // pushes the interface into a target on its own.
        act_myTrains.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_alltrain_list(Act_List_All_Train act_list_all_train) {
        act_list_all_train.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_walletcharge(Act_WalletCharge act_walletcharge) {
        act_walletcharge.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_course_info(Frg_Training frg_training) {
        frg_training.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_course_info_percent(Frg_Training_Percent frg_training_percent) {
        frg_training_percent.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_payment(Dialog_Codeoff dialog_codeoff) {
        // Dialogs draw from the same cache as activities, so a payment dialog holds the very
        // object the screens of this component received.
        dialog_codeoff.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet) {
        dialog_codeoffe_wallet.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_single_question(Act_DiscussSingle act_discussSingle) {
        act_discussSingle.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_upload_question(Act_UploadMessage act_uploadMessage) {
        act_uploadMessage.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_push(Act_Setting_Push act_setting_push) {
        act_setting_push.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_learning_app(Act_Learning_App act_learning_app) {
        act_learning_app.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone) {
        dialog_sendPhone.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_introduce_list(Act_Introduce_List act_introduce_list) {
        act_introduce_list.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_forum_create(Act_Forum_Create act_forum_create) {
        act_forum_create.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_forum(Act_Forum act_forum) {
        Act_Forum_MembersInjector.injectRetrofitInterface(act_forum, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_froum_single(Act_ForumSingle forum_single) {
        // The field here is retrofitApiInterface, while Act_Forum_Create above uses retrofitApi
        // and Act_Forum goes through its helper.
        forum_single.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_dialog_select_category(Dialog_SelectCategory dialogSelectCategory) {
        dialogSelectCategory.apiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_channel_comment(Act_ChannelComment channelComment) {
        channelComment.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    /**
     * Splash has two inject methods, this one and inject_splash. Both write apiService with the
     * same cached instance, so calling either or both gives the same result.
     */
    @Override
    public void inject_check_code(Splash splash) {
        splash.apiService = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_dialog_vote(Dialog_Vote dialog_vote) {
        dialog_vote.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_resultsUsers_list(Act_UsersResults act_UsersResults) {
        act_UsersResults.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_cource_single(Act_Course_Single_New act_single_course) {
        // Act_Course_Single_New gets retrofitApiInterface, and the fragments Frg_Training and
        // Frg_Training_Percent get retrofitApi, yet all three share one object.
        act_single_course.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_new_address(Act_add_new_address act_add_new_address) {
        act_add_new_address.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_allshop_list(Act_List_All_Shop act_list_all_shop) {
        act_list_all_shop.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_about_us(Act_contact act_contact) {
        act_contact.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    /**
     * Overloaded with the Act_Single_order version further down; the argument's static type
     * chooses which one runs.
     */
    @Override
    public void inject_Order_list(Act_OrderList act_orderList) {
        act_orderList.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_first_page(Act_Main act_main) {
        // Act_Main is written like every other direct-write target: one cached lookup, one field
        // assignment, no other side effect.
        act_main.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_compelete_info(Act_CompeleteInfo act_compeleteInfo) {
        act_compeleteInfo.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_create_factor(Act_CreateFactor act_createFactor) {
        // Act_CreateFactor's field is apiInterface, one of the few targets without a retrofit
        // prefix.
        act_createFactor.apiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_splash(Splash act_splash) {
        // Same write as inject_check_code; a second call merely reassigns the identical object.
        act_splash.apiService = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_login(Act_Login act_login) {
        act_login.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    /**
     * Fully qualified because another Act_UsersResults is imported. This overload serves the
     * webinar one, which also exposes a retrofitApiInterface field.
     */
    @Override
    public void inject_resultsUsers_list(garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Act_UsersResults act_UsersResults) {
        act_UsersResults.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Trainlist(Act_Category_Single act_category_single) {
        // Act_Category_Single is reached through a method named inject_Trainlist, so callers must
        // use that name.
        act_category_single.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_profilewith_fragment(Act_Profile_with_fragment act_profile_with_fragment) {

    }

    /**
     * Act_Register names its field apiInterface, unlike Act_Login's retrofitApi.
     */
    @Override
    public void inject_register(Act_Register act_register) {
        act_register.apiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_category(Act_Category act_category) {
        act_category.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_subCategory(Act_SubCategory act_subCategory) {
        // Helper route again, as with the blog and forum screens.
        Act_SubCategory_MembersInjector.injectRetrofitInterface(act_subCategory, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_free_file(Act_FreeFileList act_freeFileList) {
        act_freeFileList.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_allcarets_list(Act_List_All_Caters act_list_all_caters) {
        act_list_all_caters.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_teacher_single(Act_Teachers_Single act_teachers_single) {
        act_teachers_single.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_MoreTeacher(Act_MoreTeacher act_moreTeacher) {
        act_moreTeacher.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_commentproduct(Act_CommentProduct act_commentProduct) {
        act_commentProduct.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_dialog_voteproduct(Dialog_vote_product dialog_vote_product) {
        // Dialog_vote_product and Dialog_Vote are separate classes with separate methods, and both
        // take retrofitApiInterface.
        dialog_vote_product.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_favorite_list(Act_FavProduct act_favProduct) {
        // Act_FavProduct is injected by inject_favorite_list, distinct from inject_fav_blog
        // (Act_FavBlog) and the two user-favorite methods.
        act_favProduct.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_ShopProductSingle(Act_ShopProductSingle act_shopProductSingle) {
        act_shopProductSingle.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Order_list(Act_Single_order act_single_order) {
        // Despite sharing the name inject_Order_list, this overload targets Act_Single_order.
        act_single_order.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Message(Act_Message act_message) {
        act_message.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_message_single(Act_Message_Single act_message_single) {
        act_message_single.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_channel_single(Act_ChannelSingle act_channelSingle) {
        act_channelSingle.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_allchannel_list(Act_List_All_Channel act_list_all_channel) {
        act_list_all_channel.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Special_Offer(Special_offerAct specialOfferAct) {
        specialOfferAct.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_Single_Post_Hashtag(Act_Single_post_Hashtag act_single_post_hashtag) {
        act_single_post_hashtag.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_act_userComments(Act_UserComments act_userComments) {
        act_userComments.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_webinarCategoryActivity(WebinarCategoryActivity webinarCategoryActivity) {
        webinarCategoryActivity.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_webinarActivity(WebinarActivity webinarActivity) {
        // WebinarActivity and WebinarCategoryActivity are written directly, unlike
        // WebinarSingleActivity just below.
        webinarActivity.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    @Override
    public void inject_webinar_single(WebinarSingleActivity webinarSingleActivity) {
        // WebinarSingleActivity's helper is injectRetrofitApiInterface, not the
        // injectRetrofitInterface used for the blog, forum and category screens; using the wrong
        // name fails to compile.
        WebinarSingleActivity_MembersInjector.injectRetrofitApiInterface(webinarSingleActivity, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_app_subscription(Act_App_Subscription act_app_subscription) {
        // Act_App_Subscription uses the same injectRetrofitApiInterface helper name as
        // WebinarSingleActivity.
        Act_App_Subscription_MembersInjector.injectRetrofitApiInterface(act_app_subscription, retrofitApiInterfaceProvider.get());
    }

    @Override
    public void inject_user_favorite(Act_User_Favorite act_user_favorite) {
        // Like every other inject method, this must run before the activity first uses its
        // retrofitApiInterface field, since nothing else fills it.
        act_user_favorite.retrofitApiInterface = retrofitApiInterfaceProvider.get();
    }

    /**
     * Collects the two inputs. Setters can be called in any order and repeated, and the last value
     * wins.
     */
    public static final class Builder {
        /**
         * Stay null until set; build() supplies a default only for applicationModule.
         */
        private ApplicationModule applicationModule;
        private NetComponent netComponent;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null is rejected at once with NullPointerException, so a bad argument fails here
            // rather than inside build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            // Same early null check; this is the only way to supply the required NetComponent.
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * For example, builder().netComponent(nc).build() leaves applicationModule null, so a new
         * stateless ApplicationModule is made. builder().build() with no NetComponent throws
         * IllegalStateException from the requirement check.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                // The default is stored in the builder, so a second build() reuses that same
                // module object.
                this.applicationModule = new ApplicationModule();
            }
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            // Each build() makes a new component with its own DoubleCheck cache, so two components
            // call providesRetrofitApiInterface separately and do not share their interface.
            return new DaggerApplicationComponent(applicationModule, netComponent);
        }
    }
}
