/*
 * Plain holder for one goods line of an order: id, unit price, title and quantity, all as text. It
 * does not parse JSON itself. OrderBean.init creates each instance and fills it through the
 * setters from one element of the order's "List" array.
 */
package com.telbefen.yaoxiansheng.mine.bean;

/**
 *订单商品信息实体类
 */
public class OrderGoodsBean {


    private String id;//编号
    private String goodsPrice;//商品单价
    private String goodsTitle;//商品标题
    private String quantity;//商品数量

    public String getGoodsPrice() {
        return goodsPrice;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
