package com.galvevia.module.lifeInformation.newsList;

/** The 财经 tab of the news pager: the news list of its "arg" category. */
public class CJFragment extends NewsFragment {
}
