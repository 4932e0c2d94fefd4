package com.galvevia.common.utils;

import java.util.Random;

/**
 * Draws the number that picks the letters' animations: "1", "2", "3", or "4", for which no new
 * animation starts.
 */
public class NumUtils {

    private static final String[] NUMS = {"1", "2", "3", "4"};
    private static final Random RANDOM = new Random();
    private String num;

    public void initNum() {
        num = NUMS[RANDOM.nextInt(NUMS.length)];
    }

    public String getNum() {
        return num;
    }
}
