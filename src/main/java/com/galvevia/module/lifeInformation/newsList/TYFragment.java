package com.galvevia.module.lifeInformation.newsList;

/** The 体育 tab of the news pager: the news list of its "arg" category. */
public class TYFragment extends NewsFragment {
}
