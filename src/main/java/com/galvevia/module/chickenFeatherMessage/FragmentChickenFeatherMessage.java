/*
 * Runs the letter screen: onResume refreshes the unread badge from the IM kit, starts rotation
 * animations on five letter images and, when flagged, floats a balloon away. Tapping one of the
 * five letter hotspots locks all of them, records the current number and asks HomeModule for a
 * letter. successHandle then opens SeeMessage with the returned LetterBean or shows a no-letter
 * text, and both it and faieldHandle unlock the hotspots. The send and get buttons ask the server
 * to confirm login before opening SendMessage or GetMessage. The public static flags message,
 * animationIf and ifClick are shared with SeeMessage, which changes message and ifClick when it
 * opens.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.utils.NumUtils;
import com.galvevia.common.widgets.autofitTextView.AutofitTextView;
import com.galvevia.module.login.LoginAndRegister;

public class FragmentChickenFeatherMessage extends BaseFragment implements View.OnClickListener {
	private ImageView	 												sendMessage;	//发送鸡毛信按钮
	private ImageView	 												getMessage;		//收鸡毛信按钮
	/**
	 * The images one to five only carry the animations started in onResume; they have no click
	 * listeners.
	 */
	private ImageView	 												one;
	private ImageView	 												two;
	private ImageView	 												three;
	private ImageView	 												four;
	private ImageView	 												five;
	private ImageView	 												oneOne;				//点击收信1
	private ImageView 													twoTwo;				//点击收信2
	private ImageView 													threeThree;			//点击收信3
	private ImageView 													fourFour;			//点击收信4
	private ImageView 													fiveFive;			//点击收信5

	private ImageView  													iv_balloon;			//气球
	private Animation 													animationOne;		//动画1
	private Animation 													animationTwo;		//动画2
	private Animation 													animationThree;		//动画3
	private Animation 													animationFour;		//动画4
	private Animation 													animation_ss;
	/**
	 * Request codes handed to each ResultHandler; successHandle switches on the same values as
	 * netNum to tell the replies apart.
	 */
	private static final int  											GET_LETTER = 0;		//获得鸡毛信
	private static final int  											IF_LOGIN = 1;		//是否登录送鸡毛信
	private static final int  											IF_LOGIN_GET = 2;	//是否登录获取鸡毛信
	private NumUtils  													numUtils;			//随机数
	
	/**
	 * SeeMessage.onCreate sets this to 1; from then on onResume picks animations from the NumUtils
	 * number instead of running animationOne on all five images.
	 */
	public static int 													message = 0;		//点击收信0   true 和  1
	/**
	 * onPause puts this back to 0, so a value of 1 shows the balloon on the next onResume only.
	 */
	public static int 													animationIf = 0 ;	//0  false	 和  1
	/**
	 * Set to 1 on a letter tap and back to 0 by faieldHandle and by SeeMessage.initData.
	 */
	public static int 													ifClick = 0;		//ifClick   0  是否点击 （0 没点击过 1 点击过）
	
	/**
	 * Copied from numUtilsNum when a letter is tapped, then compared with the fresh number in the
	 * next onResume.
	 */
	private String 														radomNum;			//用户点击收信时记录的随机数
	private String														numUtilsNum;		//NumUtils 生成的随机数
	private AutofitTextView  											messageNum;			//获取消息数
	/**
	 * Keeps its previous value, 0 at first, whenever onResume finds no IM kit.
	 */
	private int    														num;				//未读消息数
	
	/**
	 * The letter from the last successful GET_LETTER reply, passed on to SeeMessage under the
	 * "bean" key.
	 */
	private LetterBean 													letterBean;
	RotateAnimation 													rotate1;
	final Handler   handler = new Handler();
	
	/**设置缩放动画*/
	private Animation  													scaleAnim;
	/**设置旋转动画*/
	private Animation   												rotateAnim;
	
	@Override
	public int getLayoutId() {
		return R.layout.chicken_feather_message;
	}
	
	/**
	 * Only the two buttons and the five hotspots get this fragment as click listener; the images
	 * one to five and the balloon are animation targets alone.
	 */
	@Override
	protected void initView(View convertView) {
		sendMessage = (ImageView) convertView.findViewById(R.id.iv_send_message);
		getMessage  = (ImageView) convertView.findViewById(R.id.iv_get_message);
		one      	= (ImageView) convertView.findViewById(R.id.iv_one);
		two			= (ImageView) convertView.findViewById(R.id.iv_two);
		three    	= (ImageView) convertView.findViewById(R.id.iv_three);
		four     	= (ImageView) convertView.findViewById(R.id.iv_four);
		five     	= (ImageView) convertView.findViewById(R.id.iv_five);
		oneOne      = (ImageView) convertView.findViewById(R.id.iv_one_one);
	    twoTwo      = (ImageView) convertView.findViewById(R.id.iv_two_two);
	    threeThree  = (ImageView) convertView.findViewById(R.id.iv_three_three);
	    fourFour    = (ImageView) convertView.findViewById(R.id.iv_four_four);
	    fiveFive    = (ImageView) convertView.findViewById(R.id.iv_five_five);
	    
		sendMessage.setOnClickListener(this);
		getMessage.setOnClickListener(this);
		oneOne.setOnClickListener(this);
		twoTwo.setOnClickListener(this);
		threeThree.setOnClickListener(this);
		fourFour.setOnClickListener(this);
		fiveFive.setOnClickListener(this);
		messageNum   = (AutofitTextView) convertView.findViewById(R.id.aftv_get_message_num);
		//气球
		iv_balloon   = (ImageView) convertView.findViewById(R.id.iv_balloon);
	}

	@Override
	protected void initData() {
	}
	
	/**
	 * Parses the count and shows it on the badge. A value of 0 or less hides the badge, and so
	 * does text that does not parse, which is logged and counted as 0. Counts from 1 to 99 are
	 * shown as digits and anything above 99 shows "···". For example "7" gives "7", "150" gives
	 * "···" and "abc" hides the badge. A null view is skipped.
	 */
	public void setRedNum(AutofitTextView msgNum, String num) {
		int msgCount = 0;
		try {
			msgCount = Integer.parseInt(num);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (msgNum != null) {
			if (msgCount <= 0) {
				msgNum.setVisibility(View.GONE);
			} else {
				msgNum.setVisibility(View.VISIBLE);
				if (msgCount > 99) {
					msgNum.setText("···");
				} else {
					msgNum.setText(msgCount+"");
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without the IM kit num is not refreshed, so the badge shows the last known count.
		if(App.getInstance().mIMKit != null){
			num = App.getInstance().mIMKit.getConversationService().getAllUnreadCount();
		}
		setRedNum(messageNum, String.valueOf(num));

		// The four animations are reloaded on each resume, so onDestroyView cancels only the ones
		// loaded last.
		animationOne = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
	    animationTwo = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_two);
	    animationThree = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_three);
	    animationFour = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_four);
	    // A new NumUtils is built and initialised on each resume; its number is read only in the
	    // message == 1 branch below.
	    numUtils = new NumUtils();
	    numUtils.initNum();
		if(message == 1){
			numUtilsNum = numUtils.getNum();
			if(radomNum == numUtilsNum){
				one.startAnimation(animationOne);
				two.startAnimation(animationOne);
				three.startAnimation(animationOne);
				four.startAnimation(animationOne);
				five.startAnimation(animationOne);
			}else{
				if("1".equals(numUtilsNum)){
					one.startAnimation(animationFour);
					two.startAnimation(animationFour);
					three.startAnimation(animationFour);
					four.startAnimation(animationOne);
					five.startAnimation(animationFour);
				}else if("2".equals(numUtilsNum)){
					one.startAnimation(animationTwo);
					two.startAnimation(animationTwo);
					three.startAnimation(animationTwo);
					four.startAnimation(animationThree);
					five.startAnimation(animationTwo);
				}else if("3".equals(numUtilsNum)){
					one.startAnimation(animationThree);
					two.startAnimation(animationFour);
					three.startAnimation(animationThree);
					four.startAnimation(animationThree);
					five.startAnimation(animationFour);
				}
			}
		}else{
			one.startAnimation(animationOne);
			two.startAnimation(animationOne);
			three.startAnimation(animationOne);
			four.startAnimation(animationOne);
			five.startAnimation(animationOne);
		}
		// The balloon shrinks from full size to nothing over 1500 ms while moving from y = 1 to y
		// = -800, which is 801 pixels upward. The set is built with false, so each part keeps its
		// own interpolator, and fill-after holds the balloon at its shrunk end state instead of
		// letting it snap back.
		if(animationIf == 1){
			iv_balloon.setVisibility(View.VISIBLE);
			Animation	mScaleAnimation;//属性动画-缩放
			Animation	mTranslateAnimation;//属性动画-位移
			mScaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, -1, 0, -1, 0);
			mScaleAnimation.setDuration(1500);
			mScaleAnimation.setFillAfter(true);

			mTranslateAnimation = new TranslateAnimation(1.0f, 1.0f, 1.0f, -800.0f);
			mTranslateAnimation.setDuration(1500);

			AnimationSet mAnimationSet = new AnimationSet(false);
			mAnimationSet.addAnimation(mScaleAnimation);
			mAnimationSet.setFillAfter(true);
			mAnimationSet.addAnimation(mTranslateAnimation);

			iv_balloon.startAnimation(mAnimationSet);
		}else{
			// With the flag off the balloon stays hidden.
			iv_balloon.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Clearing the flag here means each time it is set to 1 the balloon plays on one resume
		// only.
		animationIf = 0;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The animations are still null if onResume never ran, so the cancels are wrapped to catch
		// the resulting exception.
		try {
			animationOne.cancel();
			animationTwo.cancel();
			animationThree.cancel();
			animationFour.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches by view id; the five letter cases are identical apart from the id they match.
		switch (v.getId()) {
		// All five letter taps do the same thing. First, every letter is locked against taps until
		// successHandle or faieldHandle unlocks them. Next, the current number is recorded. Then a
		// letter is fetched if the user is logged in; otherwise the login screen opens and the
		// letters are unlocked again.
		case R.id.iv_one_one:
			ifClick = 1;
			oneOne.setClickable(false);
			twoTwo.setClickable(false);
			threeThree.setClickable(false);
			fourFour.setClickable(false);
			fiveFive.setClickable(false);
			
			oneOne.setFocusable(false);
			twoTwo.setFocusable(false);
			threeThree.setFocusable(false);
			fourFour.setFocusable(false);
			fiveFive.setFocusable(false);
			
			// Kept so that onResume, after SeeMessage closes, can compare the number from the time
			// of the tap with a freshly generated one.
			radomNum = numUtilsNum;
			
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				// ifClick was set to 1 a few lines above, so this check passes whenever a token is
				// present.
				if(ifClick == 1){
						HomeModule.getInstance().getLetter(new ResultHandler( GET_LETTER ));
				}
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
				setLettersClickable(true);
			}
			break;
			
		case R.id.iv_two_two:
			ifClick = 1;
			oneOne.setClickable(false);
			twoTwo.setClickable(false);
			threeThree.setClickable(false);
			fourFour.setClickable(false);
			fiveFive.setClickable(false);
			
			oneOne.setFocusable(false);
			twoTwo.setFocusable(false);
			threeThree.setFocusable(false);
			fourFour.setFocusable(false);
			fiveFive.setFocusable(false);
			
			radomNum = numUtilsNum;
			
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				if(ifClick == 1){
						HomeModule.getInstance().getLetter(new ResultHandler( GET_LETTER ));
				}
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
				setLettersClickable(true);
			}
			break;
			
		case R.id.iv_three_three:
			ifClick = 1;
			oneOne.setClickable(false);
			twoTwo.setClickable(false);
			threeThree.setClickable(false);
			fourFour.setClickable(false);
			fiveFive.setClickable(false);
			
			oneOne.setFocusable(false);
			twoTwo.setFocusable(false);
			threeThree.setFocusable(false);
			fourFour.setFocusable(false);
			fiveFive.setFocusable(false);
			
			radomNum = numUtilsNum;
			
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				if(ifClick == 1){
						HomeModule.getInstance().getLetter(new ResultHandler( GET_LETTER ));
				}
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
				setLettersClickable(true);
			}
			break;
			
		case R.id.iv_four_four:
			ifClick = 1;
			oneOne.setClickable(false);
			twoTwo.setClickable(false);
			threeThree.setClickable(false);
			fourFour.setClickable(false);
			fiveFive.setClickable(false);
			
			oneOne.setFocusable(false);
			twoTwo.setFocusable(false);
			threeThree.setFocusable(false);
			fourFour.setFocusable(false);
			fiveFive.setFocusable(false);
			
			radomNum = numUtilsNum;
			
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				if(ifClick == 1){
						HomeModule.getInstance().getLetter(new ResultHandler( GET_LETTER ));
				}
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
				setLettersClickable(true);
			}
			break;
			
		case R.id.iv_five_five:
			ifClick = 1;
			oneOne.setClickable(false);
			twoTwo.setClickable(false);
			threeThree.setClickable(false);
			fourFour.setClickable(false);
			fiveFive.setClickable(false);
			
			oneOne.setFocusable(false);
			twoTwo.setFocusable(false);
			threeThree.setFocusable(false);
			fourFour.setFocusable(false);
			fiveFive.setFocusable(false);
			
			radomNum = numUtilsNum;
			
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				if(ifClick == 1){
					HomeModule.getInstance().getLetter(new ResultHandler( GET_LETTER ));
				}
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
				setLettersClickable(true);
			}
			break;
			
			
		// A non-empty token sends an ifLogin check whose success opens SendMessage; with no token
		// the login screen opens directly.
		case R.id.iv_send_message://送鸡毛信
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
					HomeModule.getInstance().ifLogin(new ResultHandler( IF_LOGIN ));
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
			}
			break;
		// Same flow as the send button, but the IF_LOGIN_GET reply opens GetMessage.
		case R.id.iv_get_message://收鸡毛信
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
					HomeModule.getInstance().ifLogin(new ResultHandler( IF_LOGIN_GET ));
			}else{
				startActivity(new Intent(getActivity(), LoginAndRegister.class));
			}
			break;
		}
	}
	
	/** Locks or unlocks all five letters against taps. */
	private void setLettersClickable(boolean clickable) {
		oneOne.setClickable(clickable);
		twoTwo.setClickable(clickable);
		threeThree.setClickable(clickable);
		fourFour.setClickable(clickable);
		fiveFive.setClickable(clickable);

		oneOne.setFocusable(clickable);
		twoTwo.setFocusable(clickable);
		threeThree.setFocusable(clickable);
		fourFour.setFocusable(clickable);
		fiveFive.setFocusable(clickable);
	}

	/**
	 * Shakes a view: it scales from scaleSmall to scaleLarge over duration while rocking between
	 * -shakeDegrees and +shakeDegrees about its centre. Each swing takes duration / 10 and
	 * reverses direction, and 100 repeats give 101 swings. For duration 1000 that is 100 ms per
	 * swing and about 10.1 s of rocking, well past the 1 s scale. A null view is ignored, and each
	 * call replaces scaleAnim and rotateAnim.
	 */
	private void startShakeByViewAnim(final View view, float scaleSmall,float scaleLarge, float shakeDegrees, long duration) {
		if (null == view) {
			return;
		}
		/** 设置缩放动画 */
		scaleAnim = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall,scaleLarge);
		/** 设置旋转动画 */
		rotateAnim = new RotateAnimation(-shakeDegrees, shakeDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(duration);
		// 循环的时间不能太长
		rotateAnim.setDuration(duration / 10);
		// 重复
		rotateAnim.setRepeatMode(Animation.REVERSE);
		rotateAnim.setRepeatCount(100);
		// 启动一个动画集合
		AnimationSet smallAnimationSet = new AnimationSet(false);
		// 为动画集合添加动画
		smallAnimationSet.addAnimation(scaleAnim);
		smallAnimationSet.addAnimation(rotateAnim);
		view.startAnimation(smallAnimationSet);
	}
	/**
	 * For GET_LETTER, a letter with non-empty text opens SeeMessage and an empty one shows "暂无信件";
	 * in both cases the five hotspots are unlocked again. SeeMessage resets ifClick when it opens.
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case GET_LETTER:
			// The GET_LETTER reply object is cast directly to LetterBean.
			letterBean = (LetterBean) obj;
			if(letterBean.getMessage().length() > 0){
				Intent mIntent = new Intent(getActivity(), SeeMessage.class);
				Bundle mBundle = new Bundle();
				// SeeMessage reads the letter back with getSerializableExtra("bean"), so the key
				// must match there.
				mBundle.putSerializable("bean", letterBean);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				oneOne.setClickable(true);
				twoTwo.setClickable(true);
				threeThree.setClickable(true);
				fourFour.setClickable(true);
				fiveFive.setClickable(true);
				
				oneOne.setFocusable(true);
				twoTwo.setFocusable(true);
				threeThree.setFocusable(true);
				fourFour.setFocusable(true);
				fiveFive.setFocusable(true);
			}else{
				showText("暂无信件");
				oneOne.setClickable(true);
				twoTwo.setClickable(true);
				threeThree.setClickable(true);
				fourFour.setClickable(true);
				fiveFive.setClickable(true);
				
				oneOne.setFocusable(true);
				twoTwo.setFocusable(true);
				threeThree.setFocusable(true);
				fourFour.setFocusable(true);
				fiveFive.setFocusable(true);
			}
			break;
		// A successful login check opens the matching screen: IF_LOGIN leads to SendMessage and
		// IF_LOGIN_GET leads to GetMessage.
		case IF_LOGIN:
				startActivity(new Intent(getActivity(), SendMessage.class));
			break;
		case IF_LOGIN_GET:
				startActivity(new Intent(getActivity(), GetMessage.class));
			break;
		}
		
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		ifClick = 0;
		oneOne.setClickable(true);
		twoTwo.setClickable(true);
		threeThree.setClickable(true);
		fourFour.setClickable(true);
		fiveFive.setClickable(true);
		
		oneOne.setFocusable(true);
		twoTwo.setFocusable(true);
		threeThree.setFocusable(true);
		fourFour.setFocusable(true);
		fiveFive.setFocusable(true);
	}

}
