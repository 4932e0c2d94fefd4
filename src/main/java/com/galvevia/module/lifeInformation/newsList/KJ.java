package com.galvevia.module.lifeInformation.newsList;

/** The 科技 news screen. */
public class KJ extends News {

	public KJ() {
		super("科技");
	}
}
