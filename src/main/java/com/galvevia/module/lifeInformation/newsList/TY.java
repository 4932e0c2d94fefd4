package com.galvevia.module.lifeInformation.newsList;

/** The 体育 news screen. */
public class TY extends News {

	public TY() {
		super("体育");
	}
}
