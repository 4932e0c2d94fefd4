package com.galvevia.module.lifeInformation.newsList;

/** The 科技 tab of the news pager: the news list of its "arg" category. */
public class KJFragment extends NewsFragment {
}
