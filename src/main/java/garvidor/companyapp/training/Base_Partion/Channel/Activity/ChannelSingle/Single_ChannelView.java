package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface Single_ChannelView {

    void Response(Ser_Single_Channel response);

    void onServerFailure(Ser_Single_Channel response);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    void submit_like_dislike(Ser_Vote response);

    void onServerFailure_like_dislike(Ser_Vote response);

    void onFailure_like_dislike(String appErrorMessage);

    void showWait_like_dislike();

    void removeWait_like_dislike();
}
