/*
 * Holds one order from the order list service together with its goods lines, with amounts, times
 * and status kept as strings. init copies the order's keys, mostly snake_case, into the fields. It
 * then turns each object in the "List" array into an OrderGoodsBean. MineApi.getOrderList builds
 * these beans from the response's "datalist", and the goods are then reached through getGoodsList.
 */
package com.telbefen.yaoxiansheng.mine.bean;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 摇饭订单实体类
 */
public class OrderBean extends BaseEntity {

    private String status;//订单状态
    private String orderNo;
    private String paymentName;//支付方式
    private String id;//订单编号
    private String paymentTime;//支付时间
    /**
     * Filled from the JSON key "SName", with a capital S.
     */
    private String sName;
    private String payableAmount;//应付总金额
    private String addTime;
    private String orderAmount;//实际支付金额
    private String address;//地址
    private String expressName;//快递说明 类型
    private String acceptName;//联系人
    private String fendianName;//分店名称
    private String mobile;//联系电话
    /**
     * Rebuilt by every init call. Before init it is null, which getGoodsList hides from callers.
     */
    private ArrayList<OrderGoodsBean> goodsList;


    public String getStatus() {
        return status;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getAddress() {
        return address;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    /**
     * Returns a new empty list while goodsList is null, so callers can iterate without a null
     * check. Items added to that temporary list are not kept in the bean.
     */
    public ArrayList<OrderGoodsBean> getGoodsList() {
        return goodsList == null ? new ArrayList<OrderGoodsBean>() : goodsList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Every key read here uses the one-argument optString, so a missing key becomes an empty
     * string. For example, a missing order_amount makes getOrderAmount return "" rather than null.
     */
    @Override
    protected void init(JSONObject json) {
        setPaymentName(json.optString("paymentName"));
        setStatus(json.optString("status"));
        setPaymentTime(json.optString("payment_time"));
        setOrderNo(json.optString("order_no"));
        setId(json.optString("id"));
        setOrderAmount(json.optString("order_amount"));
        setSName(json.optString("SName"));
        setAddress(json.optString("address"));
        setPayableAmount(json.optString("payable_amount"));
        setExpressName(json.optString("expressName"));
        setAcceptName(json.optString("accept_name"));
        setAddTime(json.optString("add_time"));
        setFendianName(json.optString("fendianName"));
        setMobile(json.optString("mobile"));
        // optJSONArray returns null when "List" is absent or is not an array; the loop condition
        // below checks for that before each step.
        JSONArray array = json.optJSONArray("List");
        goodsList = new ArrayList<OrderGoodsBean>();
        // 没有商品列表时保持为空列表
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each array element becomes one OrderGoodsBean in the same order, so an array of two
            // goods objects yields a two-item goodsList. Price and quantity stay strings; nothing
            // is multiplied or summed here.
            OrderGoodsBean mGoods = new OrderGoodsBean();
            mGoods.setId(array.optJSONObject(i).optString("id"));
            mGoods.setGoodsPrice(array.optJSONObject(i).optString("goods_price"));
            mGoods.setGoodsTitle(array.optJSONObject(i).optString("goods_title"));
            mGoods.setQuantity(array.optJSONObject(i).optString("quantity"));
            goodsList.add(mGoods);
        }
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setFendianName(String fendianName) {
        this.fendianName = fendianName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
