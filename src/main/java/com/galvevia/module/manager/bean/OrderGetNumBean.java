/*
 * Carries five counts as strings: orders waiting for payment, shipping, receipt and review, plus
 * the number of items in the cart. FragmentManage reads this as the answer to its ORDER_NUM
 * request and prints each count before its label, so a field that is null shows as "null".
 */
package com.galvevia.module.manager.bean;

import java.io.Serializable;

/**
 * The order counts per state and the cart count shown on the manage tab.
 */
public class OrderGetNumBean implements Serializable {
    private String waitEvaluteNum;
    private String cartNum;
    private String waitPayNum;
    private String waitTake;
    private String waitSendNum;

    public String getWaitEvaluteNum() {
        return waitEvaluteNum;
    }

    public void setWaitEvaluteNum(String waitEvaluteNum) {
        this.waitEvaluteNum = waitEvaluteNum;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getWaitTake() {
        return waitTake;
    }

    public void setWaitTake(String waitTake) {
        this.waitTake = waitTake;
    }

    public String getWaitSendNum() {
        return waitSendNum;
    }

    public void setWaitSendNum(String waitSendNum) {
        this.waitSendNum = waitSendNum;
    }
}
