/*
 * Maps one question and answer from the plans reply. expanded is declared transient, so Gson
 * neither reads nor writes it, and every freshly parsed item starts collapsed. Only the device
 * changes it, through setExpanded.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer on the subscription screen; expanded is the row's open state, kept only on the device.
 */
public class Obj_Faq {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Because the field is transient, the open state is lost whenever the list is parsed again.
     */
    private transient boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
