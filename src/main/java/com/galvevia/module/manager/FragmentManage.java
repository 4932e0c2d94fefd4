/*
 * Builds the account tab anew on every resume. onResume shows or hides the 福币 entries by the
 * static flags that other screens set, and switches between the sign-in entry and the user block
 * by whether App holds a token. When the user is signed in, it fires three HomeModule requests
 * whose answers return to successHandle tagged USER, ORDER_NUM and SIGN_STATE. A tap on 签到 sends a
 * fourth request, SIGN, whose answer falls through to the SIGN_STATE display. onClick maps each
 * view to a screen, and the first four COUNTS entries open MyOrder with a status.
 */
package com.galvevia.module.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.huiminSend.HuiMinSend;
import com.galvevia.module.login.LoginAndRegister;
import com.galvevia.module.manager.bean.OrderGetNumBean;
import com.galvevia.module.manager.bean.SignBean;
import com.galvevia.module.manager.bean.UserInforBean;
import com.galvevia.module.manager.unitary.Unitary;
import com.galvevia.module.sendFlash.activity.SLLove;
import com.galvevia.module.sendFlash.activity.ShopCart;
import com.galvevia.module.sendFlash.order.MyOrder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The 我的 tab: a sign-in entry while signed out; else the user, the order counts (opening the
 * orders of status 1 to 4, and the cart) and 签到. Then the 福币 entries while they have something.
 */
public class FragmentManage extends BaseFragment implements View.OnClickListener {

    /** 1 while 福币夺宝 has actions (Unitary tells); 0 hides its entry. */
    public static int ifHaveFb = 1;
    /** 1 while there is something to exchange for 福币 (SLLove type 3 tells); 0 hides its entry. */
    public static int ifHaveDh = 1;

    /**
     * Tags carried by each ResultHandler; successHandle and faieldHandle switch on them, so each
     * value must be distinct.
     */
    private static final int USER = 0, SIGN_STATE = 1, SIGN = 2, ORDER_NUM = 3;
    /** The entries of orderStatus 1 to 4, then the cart. */
    private static final int[] COUNTS = {R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_take, R.id.tv_wait_evaluate, R.id.tv_cart};

    @Override
    public int getLayoutId() {
        return R.layout.manage;
    }

    @Override
    protected void initView(View root) {
        // Listeners are bound once here; what each view shows is set later, in onResume and
        // successHandle.
        for (int id : new int[]{R.id.tv_login, R.id.tv_sign, R.id.tv_unitary, R.id.tv_exchange, R.id.tv_presell}) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : COUNTS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** The user's data loads in onResume, so that it follows a sign-in made meanwhile. */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flags are read on every resume, so a flag another screen cleared takes effect
        // when the user comes back.
        findViewById(R.id.tv_unitary).setVisibility(ifHaveFb == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_exchange).setVisibility(ifHaveDh == 1 ? View.VISIBLE : View.GONE);
        // A null or empty token counts as signed out.
        boolean signedIn = !TextUtils.isEmpty(App.getInstance().getToken());
        findViewById(R.id.tv_login).setVisibility(signedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_user).setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // The three answers may arrive in any order, since each one updates only its own views.
        if (signedIn) {
            HomeModule.getInstance().getUserInfor(new ResultHandler(USER));
            HomeModule.getInstance().getOrderNum(new ResultHandler(ORDER_NUM));
            HomeModule.getInstance().getWaterSign(new ResultHandler(SIGN_STATE));
        }
    }

    /**
     * Casts the view, so every id passed here must belong to a TextView in R.layout.manage.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        switch (netNum) {
            case USER:
                UserInforBean user = (UserInforBean) obj;
                setText(R.id.tv_nickname, user.getNickname());
                setText(R.id.tv_mobile, user.getMobile());
                // fbNum is a string and is shown as received after the label.
                setText(R.id.tv_fb, "福币：" + user.getFbNum());
                // The server gives a path only, so IMG_SERVE is put in front of it; default_img is
                // passed to the image options.
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + user.getPic(),
                        (ImageView) findViewById(R.id.iv_avatar), ImageLoaderUtils.createOptions(R.drawable.default_img));
                break;
            case ORDER_NUM:
                OrderGetNumBean num = (OrderGetNumBean) obj;
                // Built in the same order as COUNTS, so index i writes the matching view; for
                // example, a waitPayNum of "3" shows "3\n待付款" on tv_wait_pay.
                String[] counts = {num.getWaitPayNum() + "\n待付款", num.getWaitSendNum() + "\n待发货",
                        num.getWaitTake() + "\n待收货", num.getWaitEvaluteNum() + "\n待评价", num.getCartNum() + "\n购物车"};
                for (int i = 0; i < COUNTS.length; i++) {
                    setText(COUNTS[i], counts[i]);
                }
                break;
            case SIGN:
                showText("签到成功");
                // the sign-in earned 福币; the new state shows as SIGN_STATE's does
                HomeModule.getInstance().getUserInfor(new ResultHandler(USER));
            // Reached directly or by falling through from SIGN, so the sign request must answer
            // with a SignBean, just as getWaterSign does.
            case SIGN_STATE:
                SignBean sign = (SignBean) obj;
                setText(R.id.tv_sign, sign.getNowSign() == 1 ? "今日已签到" : "签到");
                // Shows the size of the day list; for example, a list [1, 3, 8] gives 本月已签到3天.
                setText(R.id.tv_sign_days, "本月已签到" + sign.getWaterSignList().size() + "天");
                break;
            default:
                break;
        }
    }

    /** onResume's three requests fail together: only the user info's failure is shown. */
    @Override
    protected void faieldHandle(Object obj, int netNum) {
        // A SIGN failure still reaches the base handler, so a failed tap on 签到 is reported.
        if (netNum != ORDER_NUM && netNum != SIGN_STATE) {
            super.faieldHandle(obj, netNum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginAndRegister.class));
                break;
            case R.id.tv_sign:
                HomeModule.getInstance().waterSign(new ResultHandler(SIGN));
                break;
            case R.id.tv_unitary:
                startActivity(new Intent(getActivity(), Unitary.class));
                break;
            case R.id.tv_exchange:
                startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 3).putExtra("id", ""));
                break;
            case R.id.tv_cart:
                startActivity(new Intent(getActivity(), ShopCart.class));
                break;
            case R.id.tv_presell:
                startActivity(new Intent(getActivity(), HuiMinSend.class));
                break;
            default:
                // Only the first four COUNTS entries are order states; tv_cart, the fifth, is
                // handled above.
                for (int i = 0; i < 4; i++) {
                    if (v.getId() == COUNTS[i]) {
                        // The status is counted from 1 and sent as a string: tv_wait_pay sends "1"
                        // and tv_wait_evaluate sends "4".
                        startActivity(new Intent(getActivity(), MyOrder.class).putExtra("orderStatus", String.valueOf(i + 1)));
                    }
                }
                break;
        }
    }
}
