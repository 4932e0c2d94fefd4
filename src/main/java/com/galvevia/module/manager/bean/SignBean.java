/*
 * Holds one month of daily sign-ins: waterSignList lists the days signed and nowSign tells whether
 * today is signed. FragmentManage reads this bean for both the SIGN_STATE answer and the SIGN
 * answer.
 */
package com.galvevia.module.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A month of the sign-in calendar: the days signed and whether today is signed.
 */
public class SignBean implements Serializable {
    private String month;
    private String year;
    /**
     * FragmentManage takes 1 as "signed today" and any other value as not yet signed.
     */
    private int nowSign;
    private String date;
    /**
     * Its size is shown as the number of days signed this month.
     */
    private List<Integer> waterSignList;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getNowSign() {
        return nowSign;
    }

    public void setNowSign(int nowSign) {
        this.nowSign = nowSign;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Integer> getWaterSignList() {
        return waterSignList;
    }

    public void setWaterSignList(List<Integer> waterSignList) {
        this.waterSignList = waterSignList;
    }
}
