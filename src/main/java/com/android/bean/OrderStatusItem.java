/*
 * Holds one entry of an order's status history. It keeps separate seller and buyer titles, a note,
 * a jump target given as a type code plus content, a creation time, optional express details and a
 * face-verification image reference. Each getter returns its field as set, or null or 0 when
 * unset.
 */
package com.android.bean;

import java.io.Serializable;

public class OrderStatusItem implements Serializable{
    /**
     * Fixed id, so earlier serialized items stay readable after compatible changes. A non-null
     * express must itself be Serializable for an item to serialize.
     */
    private static final long serialVersionUID = -730543460996067765L;
    // 卖家可见的留言，用在技师端
    private String sellerTitle;
    // 买家可见的留言，用在用户端
    private String buyerTitle;
    private String note;
    // 点击后跳转类型
    private int extType;
    // 点击后跳转内容
    private String ext;
    //操作时间
    private long createtime;
    //物流信息
    private OrderExpressItem express;
    //商家人脸验证图
    private String techFaceVerifyImg;

    public String getBuyerTitle() {
        return buyerTitle;
    }

    public void setBuyerTitle(String buyerTitle) {
        this.buyerTitle = buyerTitle;
    }

    public String getSellerTitle() {
        return sellerTitle;
    }

    public void setSellerTitle(String sellerTitle) {
        this.sellerTitle = sellerTitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public OrderExpressItem getExpress() {
        return express;
    }

    public void setExpress(OrderExpressItem express) {
        this.express = express;
    }

    public String getTechFaceVerifyImg() {
        return techFaceVerifyImg;
    }

    public void setTechFaceVerifyImg(String techFaceVerifyImg) {
        this.techFaceVerifyImg = techFaceVerifyImg;
    }
}
