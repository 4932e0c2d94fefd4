/*
 * Hosts the app's five-tab main screen. onCreate closes the launch screens and picks tab labels,
 * icons and fragment classes from the launching intent. It then builds a FragmentTabHost with the
 * middle tab selected and fires an upgrade check and an app-key request. Both replies come back
 * through successHandle, told apart by the VERSION and GET_APP_KEY codes given to each
 * ResultHandler. The static position field lets other code ask for a tab switch, which onResume
 * applies once and then clears; onResume also re-creates the IM kit for a saved user id.
 */
package com.galvevia.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragmentActivity;
import com.galvevia.common.base.Constants;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.mode.intercepter.UserPrivacy;
import com.galvevia.common.widgets.autofitTextView.AutofitTextView;
import com.galvevia.module.chickenFeatherMessage.FragmentChickenFeatherMessage;
import com.galvevia.module.expressService.FragmentExpressService;
import com.galvevia.module.huiminSend.FragmentHome;
import com.galvevia.module.lifeInformation.FragmentEverything;
import com.galvevia.module.main.bean.AppKeyBean;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.manager.dialog.UpdateAppDialog;
import com.galvevia.module.lifeInformation.FragmentLifeEverything;
import com.galvevia.module.splash.Transfer;
import com.galvevia.module.splash.Welcome;

import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener{
	/** Tab图片的数组 */
	private int[] tabPic = new int[5];
	/** Fragment的数组 */
	private Class[] mFragmentArray = new Class[5];
	/**
	 * Set in onCreate for static access, so it points at the most recently created MainActivity.
	 */
	public static MainActivity instance;
	/** 总共tab的数目 */
	private String[] tabName = new String[5];
	private String string;
	private String preTag = tabName[2];
	private int num;
	private LayoutInflater layoutInflater;
	private FragmentTabHost mTabHost;
	
	/** 启动后要切换到的选项卡位置，-1 表示不切换 **/
	public static int position = 2;
	/** IM数据**/
	public static YWIMKit mIMKit = null;
	private AutofitTextView messageNum;
	/**
	 * Middle-tab highlight image kept outside the tab widget; its selected state follows whether
	 * tab 2 is current.
	 */
	private ImageView focusTabOn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// If finishing Welcome throws, the catch only logs it and the Transfer finish call is
		// skipped as well.
		try {
			//关闭启动页
			Welcome.instance.finish();
			Transfer.instance.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.project_main);
		// initTabData must run before initView, because initView builds the tabs from the arrays
		// it fills.
		initTabData();
		initView();

		App.getInstance().setDisplayWidth(getWindowManager().getDefaultDisplay().getWidth());
		App.getInstance().setDisplayHeight(getWindowManager().getDefaultDisplay().getHeight());

		String pkName = getPackageName();
		try{
			// If the lookup fails, versionCode keeps its default 0, and that 0 is what the upgrade
			// check sends.
			versionName = getPackageManager().getPackageInfo(pkName, 0).versionName ;
			versionCode = getPackageManager().getPackageInfo(pkName, 0).versionCode ;
		}catch(Exception e){
			e.printStackTrace() ;
		}
		
		// The upgrade reply reaches successHandle with netNum VERSION, and the app-key reply with
		// GET_APP_KEY.
		HomeModule.getInstance().upgrade(new ResultHandler(VERSION), versionCode, 1, 2) ;
		HomeModule.getInstance().getAppKey(new ResultHandler(GET_APP_KEY));
	}
	
	@Override
	protected void nullClick(){
		super.nullClick();
		HomeModule.getInstance().upgrade(new ResultHandler(VERSION), versionCode, 1, 2) ;
	}
	
	/**
	 * 设置红色图标里的数字
	 */
	public void setRedNum(AutofitTextView tv, String str){
		int redNum = 0;
		try {
			redNum = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if(tv != null){
			if(redNum <= 0){
				tv.setVisibility(View.GONE);
			}else{
				tv.setVisibility(View.VISIBLE);
				if(redNum > 99){
					tv.setText("···");
				}else{
					tv.setText(redNum + "");
				}
			}
		}
	}
	private int versionCode;
	private String versionName;
	
	/**
	 * @Title: initTabData
	 * @Description:初始化选项卡数据
	 */
	private void initTabData() {
		// The extra defaults to -1 when absent, so only an explicit 1 picks the first tab set;
		// both sets differ only in the first tab's label, icon and fragment.
		int ifToPublic = getIntent().getIntExtra("ifToPublic", -1);
		//由启动页传来参数，代表打开百事通界面
		if(ifToPublic == 1){
			try {
				//界面
				tabName = new String[] { "百事通", "同城碰", "便利店", "发快递", "我的" };
				//栏标图标(图片) 
				tabPic = new int[] { R.drawable.tab_life_information, R.drawable.tab_chicken_feather_message, R.drawable.tab_family, R.drawable.tab_funny_video, R.drawable.tab_manager };
				//选项卡(布局) 
				mFragmentArray = new Class[] { FragmentEverything.class, FragmentChickenFeatherMessage.class, FragmentHome.class, FragmentExpressService.class, FragmentManage.class };
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				//界面
				tabName = new String[] { "热点", "同城碰", "便利店", "发快递", "我的" };
				//栏标图标(图片)
				tabPic = new int[] { R.drawable.tab_read_newspaper, R.drawable.tab_chicken_feather_message, R.drawable.tab_family, R.drawable.tab_funny_video, R.drawable.tab_manager };
				//选项卡(布局) 
				mFragmentArray = new Class[] {FragmentLifeEverything.class, FragmentChickenFeatherMessage.class, FragmentHome.class, FragmentExpressService.class, FragmentManage.class };
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @Title: initView
	 * @Description: 初始化界面
	 */
	private void initView() {
		focusTabOn = (ImageView) findViewById(R.id.iv_icon_ing_on);
		focusTabOn.setImageResource(R.drawable.tab_send_flash);
		focusTabOn.setSelected(true);
		
		messageNum = (AutofitTextView) findViewById(R.id.aftv_get_message_num);
		layoutInflater = LayoutInflater.from(this);
		initFragmentTabHost();
	}

	/**
	 * @Title: getTabItemView
	 * @Description: 获取Tab显示的内容
	 * @param index @return
	 */
	private View getTabItemView(int index) {
		// Inflated without a parent; the tab host attaches it as the indicator view.
		View view = layoutInflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_item);
		imageView.setImageResource(tabPic[index]);
		TextView textView = (TextView) view.findViewById(R.id.tv_tab_item);
		textView.setText(tabName[index]);
		return view;
	}
	
	/**
	 * Lights the middle highlight only when the new tag equals tabName[2]; this relies on every
	 * label being unique.
	 */
	@Override
	public void onTabChanged(String tabId) {
		//设置中间栏标样式
		if(tabId.equals(tabName[2])){
			focusTabOn.setSelected(true);
		}else{
			focusTabOn.setSelected(false);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Applies a pending tab request once, and the reset stops later resumes from switching the
		// tab again.
		if(position > -1){
			checkItem(position);
			position = -1;
		}
		// An IM kit is created only when the stored user id is non-empty, and the app-icon badge
		// count is then cleared to 0.
		UserPrivacyModule module = new UserPrivacyModule(new Handler());
		UserPrivacy userPrivacy = module.Load();
		String userid = userPrivacy.getId();
		if (userid != null && userid.length() > 0) {
			//初始化IM,应用不在，获取可能回收了，所以不用判null
			App.getInstance().mIMKit = (YWIMKit)YWAPI.getIMKitInstance(userid, "YOUR_IM_APP_KEY") ;
			//清除角标
			App.getInstance().mIMKit.setShortcutBadger(0);
		}
	}
	
	/** 切换到指定位置的选项卡 **/
	public void checkItem(int position){
		try {
			// An index outside 0 to 4 throws; the exception is only logged and the current tab
			// stays.
			mTabHost.setCurrentTabByTag(tabName[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Method: initFragmentTabHost
	 * @Description:初始化 fragment布局
	 */
	private void initFragmentTabHost() {
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must come before addTab; fragment content is placed in main_tab_content.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
		// 去掉分割线
		mTabHost.getTabWidget().setDividerDrawable(null);
		int count = mFragmentArray.length;
		// Tab i uses its label as tag, its inflated view as indicator and mFragmentArray[i] as
		// content, with no argument Bundle.
		for (int i = 0; i < count; i++) {
			//为每一个Tab按钮设置图标、文字和内容
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabName[i]).setIndicator(getTabItemView(i));
			mTabHost.addTab(tabSpec, mFragmentArray[i], null);
		}
		
		try {
			// The listener is attached after the middle tab is chosen, so this first switch does
			// not reach onTabChanged; initView has already set the highlight selected.
			mTabHost.setCurrentTabByTag(tabName[2]);
			mTabHost.setOnTabChangedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request codes passed to ResultHandler and read back as netNum in successHandle.
	 */
	private static final int GET_APP_KEY = 1;
	private static final int VERSION = 0;
	
	@Override
	protected void successHandle(Object obj, int netNum) {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case VERSION:
				// The update dialog opens only when the reply's update field is exactly "Yes"; any
				// other value leaves the screen as is.
				JSONObject json = (JSONObject)obj ;
				if(json.optString("update").equals("Yes")){
					String desc = json.optString("update_log") ;
					String path = json.optString("path") ;
					String versionName = json.optString("versionName") ;
					new UpdateAppDialog(MainActivity.this, desc, path, versionName).show() ;
					setFinishOnTouchOutside(false) ;
				}
				break;
			case GET_APP_KEY:
				// Puts the returned key and secret into Constants' static fields for later sharing
				// use.
				AppKeyBean appKeyBean = (AppKeyBean)obj;
				Constants.SHARE_WX_APP_ID = appKeyBean.getAppKey();
				Constants.SHARE_WX_APP_SECRET = appKeyBean.getAppSecret();
				break;
			default:
				break;
		}
	}
}
