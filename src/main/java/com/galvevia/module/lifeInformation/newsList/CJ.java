package com.galvevia.module.lifeInformation.newsList;

/** The 财经 news screen. */
public class CJ extends News {

	public CJ() {
		super("财经");
	}
}
