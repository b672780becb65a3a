/*
 * Holds a pay order and prints it as one line for logs.
 */
package com.mar.sdk;

/**
 * Stand-in for the MAR SDK's pay order: plain data.
 */
public class PayParams {
    private int buyNum;
    private String productName;
    private String productId;
    private String productDesc;
    private int price;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return buyNum + " x " + productName + " (" + productId + ", " + productDesc + ") at " + price;
    }
}
