package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A video shown on the home page.
 */
public class PresellVideoBean implements Serializable {
}
