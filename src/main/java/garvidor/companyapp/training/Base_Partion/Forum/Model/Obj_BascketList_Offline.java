/*
 * Mutable row holder without Gson annotations, filled and read one field at a time through its
 * getters and setters. Nothing in it validates or converts values, so callers parse price and
 * attributes themselves.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;


/**
 * A row of the local shop basket table; attributes holds a JSON array of {title, description}. status 0 marks a line that is no longer available.
 */
public class Obj_BascketList_Offline {
    private String item_uuid;
    private String product_uuid;
    private String title;
    private String description;
    private String image_path;
    /**
     * Kept as text, so any arithmetic on the price needs parsing first; nothing here checks the
     * format.
     */
    private String price;
    /**
     * A plain int with no lower bound enforced; a count of 0 or below is stored as given.
     */
    private int count;
    /**
     * Holds raw JSON text; this class never parses it, so callers must decode and re-encode it
     * when they change it.
     */
    private String attributes;
    private String color_uuid;
    private String attribute_uuid;
    /**
     * New objects start at 1, so a row reads as available until setStatus changes it.
     */
    private int status = 1;

    public String getItem_uuid() {
        return item_uuid;
    }

    public void setItem_uuid(String item_uuid) {
        this.item_uuid = item_uuid;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getColor_uuid() {
        return color_uuid;
    }

    public void setColor_uuid(String color_uuid) {
        this.color_uuid = color_uuid;
    }

    public String getAttribute_uuid() {
        return attribute_uuid;
    }

    public void setAttribute_uuid(String attribute_uuid) {
        this.attribute_uuid = attribute_uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
