/*
 * Gson model for a line of a server basket or order: its uuid, count, raw attribute string and the
 * nested product. Obj_ShopProduct has getters only, so its values are set only when Gson fills it.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a server basket or order.
 */
public class Obj_Basket_List {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Kept as the raw string from the JSON; nothing in these classes parses it.
     */
    @SerializedName("attributes")
    @Expose
    private String attributes;
    @SerializedName("shopProduct")
    @Expose
    private Obj_ShopProduct shopProduct;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public Obj_ShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(Obj_ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    /**
     * The product of a basket line, with its prices as the server sends them.
     */
    public static class Obj_ShopProduct {
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Both prices stay strings exactly as sent, so any arithmetic must parse them first; a
         * missing key leaves null.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("discount_price")
        @Expose
        private String discountPrice;
        /**
         * A missing "discount_percent" leaves 0, whereas the missing string fields above stay
         * null.
         */
        @SerializedName("discount_percent")
        @Expose
        private int discountPercent;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }
    }
}
