package com.galvevia.module.sendFlash.activity;

/** The product detail screen under the name the love-shop pages use. */
public class SLLoveDetails extends PresellDetails {
}
