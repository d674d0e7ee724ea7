/*
 * Pairs an event kind from TYPE_MODEL with an untyped payload, so one class can carry many
 * different notifications. Nothing ties a kind to a payload type, so whoever reads getObject must
 * cast it to the type the sender stored, and a mismatch fails only at that cast.
 */
package garvidor.companyapp.training.Data;

public class EventModel {

    public enum TYPE_MODEL {
        refresh_forum, finish_exist_act_basket_train, update_basket_train, 
        pay_basket_train, finish_Act_List_hashtag, finish_Act_UploadMessage, 
        finish_Act_SelectType, finish_Act_AddComment, finish_Act_Forum_Create,
        finish_Act_CommentProduct, finish_Act_Training_Single, finish_Act_Training_Single_Percent,
        finish_Act_PlayFilePro, finish_Act_PlayFile,finish_Act_Course_Single_New,
        finish_Act_ShopProductSingle,finish_Act_List_All_Shop,finish_Act_OrderList,
        finish_Act_ListDownload
    }

    private TYPE_MODEL type;
    /**
     * May be null; the constructor and setObject store any value without checking it.
     */
    private Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }
}
