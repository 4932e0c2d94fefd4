package com.galvevia.module.lifeInformation.newsList;

/** The 娱乐 news screen. */
public class YL extends News {

	public YL() {
		super("娱乐");
	}
}
