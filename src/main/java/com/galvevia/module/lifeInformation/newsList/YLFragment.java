package com.galvevia.module.lifeInformation.newsList;

/** The 娱乐 tab of the news pager: the news list of its "arg" category. */
public class YLFragment extends NewsFragment {
}
