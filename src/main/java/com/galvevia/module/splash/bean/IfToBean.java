/*
 * Serializable holder for the single int that Transfer forwards to MainActivity as ifToPublic.
 */
package com.galvevia.module.splash.bean;

import java.io.Serializable;

public class IfToBean implements Serializable {
    private int ifToAdlife;

    public int getIfToAdlife() {
        return ifToAdlife;
    }

    public void setIfToAdlife(int ifToAdlife) {
        this.ifToAdlife = ifToAdlife;
    }
}
