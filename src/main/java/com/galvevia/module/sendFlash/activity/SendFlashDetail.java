package com.galvevia.module.sendFlash.activity;

/** The product detail screen under the name the love-shop cards use. */
public class SendFlashDetail extends PresellDetails {
}
