/*
 * Shows a shop home page: a pull-to-refresh scroll view holding an auto-scrolling banner, three
 * category images and a paged product grid that can be sorted and filtered. The ShopModule
 * requests each carry a ResultHandler tagged with one of the int codes below, and successHandle or
 * faieldHandle switches on that code to fill taobaoList, kuList or the banner and category data.
 * Refresh, sort and filter changes reset pageNumber to 1 and replace the grid, while load-more
 * increments it and appends. The shared fields sortType, favorites_id, pageNumber, select and
 * choices carry the current query and toggle state between the click handlers and those callbacks.
 */
package com.galvevia.module.huiminSend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.base.Constants;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.pullable.PullToRefreshLayout;
import com.galvevia.common.widgets.pullable.PullableScrollView;
import com.galvevia.common.widgets.view.AllListView;
import com.galvevia.common.widgets.view.GridViewExtend;
import com.galvevia.common.widgets.viewpager.AutoScrollViewPager;
import com.galvevia.module.funnyVideo.FunnyVideo;
import com.galvevia.module.huiminSend.adapter.ChoicesKuAdapter;
import com.galvevia.module.huiminSend.bean.NTbkItem;
import com.galvevia.module.main.SelectAddress;
import com.galvevia.module.main.bean.RegionBean;
import com.galvevia.module.sendFlash.activity.PresellDetails;
import com.galvevia.module.sendFlash.activity.SLLove;
import com.galvevia.module.sendFlash.adapter.PresellAdapter;
import com.galvevia.module.sendFlash.bean.PresellBannerAndVideoBean;
import com.galvevia.module.sendFlash.bean.PresellBannerBean;
import com.galvevia.module.sendFlash.bean.PresellVideoBean;
import com.galvevia.module.sendFlash.bean.ProductTypeBean;
import com.galvevia.module.sendFlash.bean.ProductsBean;
import com.galvevia.module.splash.Transfer;

import java.util.ArrayList;
import java.util.List;

public class FragmentHuiMinSend extends BaseFragment implements
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Request codes 0 to 3 tag network results so successHandle can tell them apart; SELECTCITY is
     * instead the request code for the address picker activity.
     */
    private static final int TAOBAOLIST = 0;
    private static final int TAOBAOLISTMORE = 1;
    public static final int GET_KU = 2;
    public static final int CDG_PIC_LIST = 3;//全城购图片列表
    public static final int SELECTCITY = 4;

    private PullToRefreshLayout pullToRefreshLayout;
    private LinearLayout rl_title;
    /**
     * Backs the product grid: page 1 results replace its contents and later pages are appended,
     * and grid taps index into it by position.
     */
    private List<ProductsBean> taobaoList = new ArrayList<>();
    private GridViewExtend gridView_extend;
    private List<ProductsBean> listBean;
    private List<ProductsBean> listBeanmore;
    private PresellAdapter videoShopAdapter;
    public AutoScrollViewPager myPager;
    private LinearLayout ll_bottom;
    private PullableScrollView scrollview;
    /**
     * Page currently requested from products(); it starts at 1 and page size is always 10 in this
     * class.
     */
    private int pageNumber = 1;
    /**
     * Indexes of the previously and currently highlighted banner dot, kept so onPageSelected can
     * clear the old dot before lighting the new one.
     */
    int oldIndex = 0;
    int curIndex = 0;
    private LinearLayout ll_choice;

    /**
     * Controls with the 1 suffix mirror the plain sort bar controls and route through the same
     * onClick cases.
     */
    private LinearLayout ll_price1;
    private ImageView iv_price1;
    private TextView tv_choice1;
    private LinearLayout ll_sales1;
    private TextView tv_sales1;
    private LinearLayout ll_choice1;
    private TextView tv_price1;

    private LinearLayout ll_height;
    private RelativeLayout rl_root;
    private LinearLayout ll_sales;
    private LinearLayout ll_price;
    private TextView tv_sales;
    private TextView tv_price;
    private ImageView iv_price;
    private TextView tv_choice;
    private TextView tv_title_top;
    private ImageView iv_sales;
    private ImageView iv_sales1;
    private SharedPreferences sp;
    /**
     * sortType holds the codes this class passes to products(): "1" for sales, "2" for the default
     * after a choice tap, "3" and "4" for the two price taps.
     */
    private String type = "1";
    private String favorites_id = "";
    private String sortType = "2";
    /**
     * Price toggle: 0 means the next price tap sends "3", 1 means it sends "4".
     */
    private int select = 0;
    private AllListView lv_choices_list;
    /**
     * 1 once a choice tap has asked for the category list and it may be open, 0 once it is closed,
     * so the next choice tap fetches again.
     */
    private int choices = 0;
    private List<NTbkItem> kuList = new ArrayList<>();
    private List<NTbkItem> ku;
    private ChoicesKuAdapter<Object> kuAdapter;

    /**
     * Set to 1 by the scroll listener once the banner area is scrolled past, so onResume can
     * restore the title bar visibility.
     */
    private int isProgress = 0;
    private int progress;
    /**
     * 0 lets initData issue its first requests; onDestroyView sets it to 1 and getLayoutId sets it
     * back to 0.
     */
    private int first = 0;
    private Button button;
    private ImageView iv_chat_left;
    private ImageView iv_chat_right;
    private List<PresellBannerBean> bannerList;
    private List<PresellVideoBean> videoList;
    private List<ProductTypeBean> bmsPiclist;

    /**
     * The picked regions start as empty beans and are replaced only by extras that come back from
     * SelectAddress.
     */
    private RegionBean nation = new RegionBean();
    private RegionBean cityNation = new RegionBean();
    private RegionBean countryNation = new RegionBean();
    private PresellBannerAndVideoBean cdgPicList;
    private ImageView huiminSLLove;
    private ImageView huiminWater;
    private ImageView huiminExpress;

    /**
     * 获取id
     */
    public String getFavorites_id() {
        return favorites_id;
    }

    /**
     * 设置id
     */
    public void setFavorites_id(String favorites_id) {
        this.favorites_id = favorites_id;
    }

    /**
     * 获取排序类型
     */
    public String getSortType() {
        return sortType;
    }

    /**
     *  设置排序类型
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public int getLayoutId() {
        first = 0;
        return R.layout.presell;
    }

    @Override
    protected void initView(View rootView) {
        tv_title_top = (TextView) rootView.findViewById(R.id.tv_title_top);
        tv_title_top.setText("榆阳区");
        tv_title_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SelectAddress.class), SELECTCITY);
            }
        });
        rl_root = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        button = (Button) rootView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FunnyVideo.class);
                startActivity(intent);
            }
        });

        pullToRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);

        rl_title = (LinearLayout) rootView.findViewById(R.id.rl_huaguoshan_title);
        myPager = (AutoScrollViewPager) rootView.findViewById(R.id.myPager);
        scrollview = (PullableScrollView) rootView.findViewById(R.id.listview_placemore);
        ll_height = (LinearLayout) rootView.findViewById(R.id.ll_height);
        // The floating title bar starts hidden and is shown only by the scroll listener once the
        // banner area is scrolled past.
        rl_title.setVisibility(View.GONE);

        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {

            @Override
            public void isShow(boolean isFirst) {
            }
        });
        // Compares the scroll offset t with the height of ll_height, the banner area: below it the
        // title bar is hidden, at or beyond it the bar is shown fully opaque.
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                if (myPager != null) {
                    if (ll_height.getMeasuredHeight() > 0) {

                        int lHeight = ll_height.getMeasuredHeight();
                        if (t < lHeight) {
                            // The ratio t/lHeight is below 1 here, so the scaled value is 0 to 199
                            // and a nonzero value is lifted by 55; for example t 50 and lHeight
                            // 400 give 25, then 80, while t 1 gives 0 and stays 0.
                            if ((int) ((new Float(t) / new Float(lHeight)) * 200) == 0) {
                                progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
                            } else {
                                progress = (int) ((new Float(t) / new Float(lHeight)) * 200) + 55;
                            }
                            rl_title.setVisibility(View.GONE);
                            isProgress = 0;
                        } else {
                            rl_title.getBackground().setAlpha(255);
                            rl_title.setVisibility(View.VISIBLE);
                            isProgress = 1;
                        }
                    }
                }

            }
        });

        gridView_extend = (GridViewExtend) rootView.findViewById(R.id.gridView_extend);
        videoShopAdapter = new PresellAdapter(getActivity(), 1);

        // A grid tap closes the category list and opens the product's details with from set to 1.
        gridView_extend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                lv_choices_list.setVisibility(View.GONE);
                choices = 0;
                Intent intent = new Intent(getActivity(), PresellDetails.class);
                intent.putExtra("id", taobaoList.get(position).getId());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        iv_chat_left = (ImageView) rootView.findViewById(R.id.iv_chat_left);
        iv_chat_right = (ImageView) rootView.findViewById(R.id.iv_chat_right);
        iv_chat_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_bottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);

        huiminSLLove = (ImageView) rootView.findViewById(R.id.iv_huimin_sllove);
        huiminWater = (ImageView) rootView.findViewById(R.id.iv_huimin_water);
        huiminExpress = (ImageView) rootView.findViewById(R.id.iv_huimin_express);
        huiminSLLove.setOnClickListener(this);
        huiminWater.setOnClickListener(this);
        huiminExpress.setOnClickListener(this);

        tv_choice = (TextView) findViewById(R.id.tv_choice);
        tv_choice.setOnClickListener(this);
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_sales.setOnClickListener(this);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price.setOnClickListener(this);
        iv_price = (ImageView) findViewById(R.id.iv_price);
        iv_price.setOnClickListener(this);
        ll_choice = (LinearLayout) findViewById(R.id.ll_choice);
        ll_choice.setOnClickListener(this);
        ll_sales = (LinearLayout) findViewById(R.id.ll_sales);
        ll_sales.setOnClickListener(this);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        ll_price.setOnClickListener(this);

        tv_choice1 = (TextView) findViewById(R.id.tv_choice1);
        tv_choice1.setOnClickListener(this);
        tv_sales1 = (TextView) findViewById(R.id.tv_sales1);
        tv_sales1.setOnClickListener(this);
        tv_price1 = (TextView) findViewById(R.id.tv_price1);
        tv_price1.setOnClickListener(this);
        iv_price1 = (ImageView) findViewById(R.id.iv_price1);
        iv_price1.setOnClickListener(this);
        ll_choice1 = (LinearLayout) findViewById(R.id.ll_choice1);
        ll_choice1.setOnClickListener(this);
        ll_sales1 = (LinearLayout) findViewById(R.id.ll_sales1);
        ll_sales1.setOnClickListener(this);
        ll_price1 = (LinearLayout) findViewById(R.id.ll_price1);
        ll_price1.setOnClickListener(this);
        lv_choices_list = (AllListView) findViewById(R.id.lv_choices_list);
        // Picking a category stores its id as the filter, shows its name on both choice labels and
        // reloads page 1 with sort "2" and that id.
        lv_choices_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_choices_list.setVisibility(View.GONE);
                choices = 0;
                setFavorites_id(kuList.get(position).getId());
                tv_choice.setText(kuList.get(position).getTypeName());
                tv_choice1.setText(kuList.get(position).getTypeName());
                pageNumber = 1;
                ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", "2", kuList.get(position).getId());
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void onLoad() {
        // Only the page number is advanced; sort and filter come from the current fields, so
        // appended pages match the shown ones.
        pageNumber++;
        ShopModule.getInstance().products(new ResultHandler(TAOBAOLISTMORE), pageNumber, 10, "1", getSortType(), getFavorites_id());
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Going back to page 1 makes successHandle replace the grid rather than append to it.
        pageNumber = 1;
        ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", getSortType(), getFavorites_id());
    }

    @Override
    public void initData() {

        // Runs only while first is 0 and then issues two requests, the first product page and the
        // category and banner pictures.
        if (first == 0) {
            pageNumber = 1;
            ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", getSortType(), getFavorites_id());
            ShopModule.getInstance().cdgPicList(new ResultHandler(CDG_PIC_LIST));

        }

    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        // Each branch first closes the refresh and load-more indicators with code 0 where it
        // touches the grid, then fills the data for the request that answered.
        switch (netNum) {
            case TAOBAOLIST:
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
                // A first page replaces the whole list and hides the end-of-list footer, so a new
                // sort or filter never mixes with old rows.
                taobaoList.clear();
                listBean = (List<ProductsBean>) obj;
                taobaoList.addAll(listBean);
                videoShopAdapter.setList(taobaoList);
                gridView_extend.setAdapter(videoShopAdapter);
                ll_bottom.setVisibility(View.GONE);

                break;
            case TAOBAOLISTMORE:
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
                listBeanmore = (List<ProductsBean>) obj;
                // An empty page adds nothing and shows ll_bottom as the end marker; pageNumber
                // stays advanced.
                if (listBeanmore.size() != 0) {
                    taobaoList.addAll(listBeanmore);
                    videoShopAdapter.setList(taobaoList);
                    gridView_extend.setAdapter(videoShopAdapter);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }

                break;
            case GET_KU:
                kuList.clear();
                ku = (List<NTbkItem>) obj;
                kuList.addAll(ku);
                // The category list is shown only when the response has entries; an empty answer
                // leaves it hidden while choices stays 1.
                if (kuList.size() > 0) {
                    lv_choices_list.setVisibility(View.VISIBLE);
                    kuAdapter = new ChoicesKuAdapter<>(getActivity());
                    lv_choices_list.setAdapter(kuAdapter);
                    kuAdapter.setList(kuList);
                }

                break;
            case CDG_PIC_LIST:
                cdgPicList = (PresellBannerAndVideoBean) obj;
                bannerList = cdgPicList.getBannerList();
                videoList = cdgPicList.getVideoList();
                bmsPiclist = cdgPicList.getProductTypeList();
                // Only the first picture is checked for an http prefix and the result decides for
                // all three, so a relative path gets NetworkConstants.IMG_SERVE in front; this
                // branch needs at least three product types.
                if (!bmsPiclist.get(0).getPic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bmsPiclist.get(0).getPic(), huiminSLLove, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bmsPiclist.get(1).getPic(), huiminWater, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bmsPiclist.get(2).getPic(), huiminExpress, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                } else {
                    ImageLoader.getInstance().displayImage(bmsPiclist.get(0).getPic(), huiminSLLove, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                    ImageLoader.getInstance().displayImage(bmsPiclist.get(1).getPic(), huiminWater, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                    ImageLoader.getInstance().displayImage(bmsPiclist.get(2).getPic(), huiminExpress, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
                }
                // The banner adapter reads bannerList, so the pager is built only after the
                // pictures response has set it.
                initViewPager();
                break;

        }

    }

    @Override
    protected void faieldHandle(Object obj, int netNum) {
        super.faieldHandle(obj, netNum);
        // The pull note closes, and a failed load more is asked for again on the next pull.
        pullToRefreshLayout.refreshFinish(1);
        pullToRefreshLayout.loadmoreFinish(1);
        // For example, if page 3 fails pageNumber goes back to 2, so the next onLoad asks for page
        // 3 again.
        if (netNum == TAOBAOLISTMORE) {
            pageNumber--;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The banner stops scrolling whenever the fragment stops, pauses or is destroyed, and
        // restarts in onResume.
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks that the view was torn down, so initData skips its requests until getLayoutId
        // resets the flag.
        first = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPager != null) {
            myPager.stopAutoScroll();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the title bar from the last scroll position, because the scroll listener only
        // runs on new scrolls.
        if (isProgress == 1) {
            rl_title.setVisibility(View.VISIBLE);//显示标题栏
        } else {
            rl_title.setVisibility(View.GONE);
        }
        if (myPager != null) {
            myPager.startAutoScroll();
        }
        // The category list is always closed on return and choices is reset so the next choice tap
        // fetches the list again.
        lv_choices_list.setVisibility(View.GONE);
        choices = 0;

    }

    @Override
    public void onPause() {
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
        super.onPause();
    }

    //实例化插圆点
    private void setOvalLayout(final LinearLayout ovalLayout, int ovalLayoutId, final int ovalLayoutItemId, final int focusedId, final int normalId, final List<String> list) {
        // Adds one dot view per list entry and lights the first, which needs a non-empty list; on
        // each page change the dot at page % size is lit, for example page 5 with 3 entries lights
        // dot 2.
        if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < list.size(); i++) {
                ovalLayout.addView(inflater.inflate(ovalLayoutId, null));
            }

            ovalLayout.getChildAt(0).findViewById(ovalLayoutItemId)
                    .setBackgroundResource(focusedId);

            myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int page) {
                    curIndex = page % list.size();
                    ovalLayout.getChildAt(oldIndex).findViewById(ovalLayoutItemId)
                            .setBackgroundResource(normalId);
                    ovalLayout.getChildAt(curIndex).findViewById(ovalLayoutItemId)
                            .setBackgroundResource(focusedId);
                    oldIndex = curIndex;
                }
            });
        }

    }

    //轮播图片
    private void initViewPager() {
        // Builds the endless banner adapter, starts at page 0, then sets a 2000 ms interval,
        // rightward cycling, a 3.0 scroll duration factor, a stop while touched and border
        // animation before starting the auto scroll.
        ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(LayoutInflater.from(getActivity()), getActivity()); // 将图片加载适配器初始化
        myPager.setAdapter(imageAdapter); // 给ViewPager添加适配器
        myPager.setCurrentItem(0); // 设置ViewPager显示位置
        new Thread(new Runnable() {
            @Override
            public void run() {
                myPager.setInterval(2000L);

                myPager.setDirection(AutoScrollViewPager.RIGHT);

                myPager.setCycle(true);

                myPager.setAutoScrollDurationFactor(3.0);

                myPager.setStopScrollWhenTouch(true);

                myPager.setBorderAnimation(true);
                myPager.startAutoScroll();
            }
        }).start();
    }

    //下拉刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        onRefresh();
    }

    //上拉加载
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Keeps the layout that fired the event so the finish calls in the result callbacks reach
        // it.
        this.pullToRefreshLayout = pullToRefreshLayout;
        onLoad();
    }

    /**
     * Reports an effectively endless page count so the banner can keep scrolling forward; every
     * position is mapped onto bannerList by modulo. No banners give no pages.
     */
    class ImageBunnerAdapter extends PagerAdapter {
        private Context context;
        private LayoutInflater inflater;

        public ImageBunnerAdapter(LayoutInflater inflater,Context context) {
            this.inflater = inflater;
            this.context = context;
        }

        @Override
        public int getCount() {
            return bannerList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.presell_banner_item, container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            // position % size picks the banner; for example position 7 with 3 banners shows banner
            // 1. An empty bannerList has no pages, so the modulo never divides by zero.
            imageView.setOnClickListener(new MyItemListener(position % bannerList.size()));
            ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
            try {
                // A page view is added to the container only if it has no parent yet; any
                // exception here is printed and the view is still returned.
                if (imageLayout.getParent() == null)
                    container.addView(imageLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageLayout;
        }

        /**
         * Removes the view that instantiateItem returned, which isViewFromObject matches by
         * identity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

    }

    /**
     * banner的点击事件
     */
    private class MyItemListener implements View.OnClickListener {
        private int position;

        public MyItemListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            // Opens SLLove with type 0 and an empty id, while the category images open it with
            // type 2 and an id from bmsPiclist.
            startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 0).putExtra("id",""));

        }
    }


    @Override
    public void onClick(View view) {
        // The plain and 1-suffixed controls share cases; each sort change reloads page 1 and
        // resets the other toggles, so only one mode is active at a time.
        switch (view.getId()) {
            case R.id.ll_choice:
            case R.id.tv_choice:
                setSortType("2");
                tv_price.setTextColor(0xff353535);
                tv_price1.setTextColor(0xff353535);
                tv_sales.setTextColor(0xff353535);
                // The first tap requests the category list and sets choices to 1; a second tap
                // closes the list without a request.
                if (choices == 0) {
                    ShopModule.getInstance().getKu(new ResultHandler(GET_KU));
                    choices = 1;
                } else {
                    lv_choices_list.setVisibility(View.GONE);
                    choices = 0;
                }
                select = 0;
                break;
            case R.id.ll_sales1:
            case R.id.tv_sales1:
            case R.id.ll_sales:
            case R.id.tv_sales:
                tv_sales.setTextColor(0xffff8300);
                tv_price.setTextColor(0xff353535);
                tv_price1.setTextColor(0xff353535);
                lv_choices_list.setVisibility(View.GONE);
                setSortType("1");
                select = 0;
                choices = 0;
                pageNumber = 1;
                // Sales sort is sent as the literal "1" with the current category filter; the
                // price toggle is reset so the next price tap sends "3".
                ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", "1", getFavorites_id());
                break;
            case R.id.ll_price1:
            case R.id.tv_price1:
            case R.id.ll_price:
            case R.id.tv_price:
                tv_price.setTextColor(0xffff8300);
                tv_price1.setTextColor(0xffff8300);
                tv_sales.setTextColor(0xff353535);
                choices = 0;
                lv_choices_list.setVisibility(View.GONE);
                // Price taps alternate: select 0 sends "3" and sets select to 1, select 1 sends
                // "4" and sets it back to 0.
                if (select == 0) {
                    setSortType("3");
                    pageNumber = 1;
                    select = 1;
                    ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", getSortType(), getFavorites_id());
                } else {
                    setSortType("4");
                    pageNumber = 1;
                    select = 0;
                    ShopModule.getInstance().products(new ResultHandler(TAOBAOLIST), pageNumber, 10, "1", getSortType(), getFavorites_id());
                }
                break;
            case R.id.iv_huimin_sllove:
                // Each category image opens SLLove with type 2 and the id of the matching entry
                // from the pictures response, so these need that response to have arrived.
                startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 2).putExtra("id", bmsPiclist.get(0).getId()));
                break;
            case R.id.iv_huimin_water:
                startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 2).putExtra("id", bmsPiclist.get(1).getId()));
                break;
            case R.id.iv_huimin_express:
                startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 2).putExtra("id", bmsPiclist.get(2).getId()));
                break;
            case R.id.ll_choice1:
            case R.id.tv_choice1:
                // Scrolls the page to the bottom of the banner area so the product list and the
                // category list start in view, then acts like the plain choice tap.
                scrollview.scrollTo(0, ll_height.getMeasuredHeight());
                setSortType("2");
                tv_price.setTextColor(0xff353535);
                tv_price1.setTextColor(0xff353535);
                tv_sales.setTextColor(0xff353535);
                if (choices == 0) {
                    ShopModule.getInstance().getKu(new ResultHandler(GET_KU));
                    choices = 1;
                } else {
                    lv_choices_list.setVisibility(View.GONE);
                    choices = 0;
                }
                select = 0;
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the address picker is handled; other results keep the previous
        // regions and title.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECTCITY:
                    // Each of the three extras replaces the stored region only when present, so a
                    // missing one keeps the earlier value.
                    if (data.getSerializableExtra("nation") != null) {
                        nation = (RegionBean) data.getSerializableExtra("nation");
                    }
                    if (data.getSerializableExtra("city") != null) {
                        cityNation = (RegionBean) data.getSerializableExtra("city");
                    }
                    if (data.getSerializableExtra("country") != null) {
                        countryNation = (RegionBean) data.getSerializableExtra("country");

                    }
                    if (countryNation != null || countryNation.toString().equals("榆阳区".trim())) {
                        // The shared county name drops the last character of the region name, so a
                        // three-character name keeps its first two; an empty name makes substring
                        // throw.
                        Constants.COUNTY_SHARE = countryNation.getRegionName().substring(0, countryNation.getRegionName().length() -1);
                        tv_title_top.setText(countryNation.getRegionName());
                        // After updating the title, Transfer is started without a transition
                        // animation.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.setClass(getActivity(), Transfer.class);
                        startActivity(intent);
                    }
                    break;

            }
        }
    }
}
