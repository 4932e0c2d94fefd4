package com.galvevia.module.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.CircleImageView;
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
 * The 我的 tab: a sign-in entry while signed out; else the user, the order counts opening the
 * orders of each status and the cart, 签到; and the 福币 entries.
 */
public class FragmentManage extends BaseFragment implements View.OnClickListener {

    /** 1 while 福币夺宝 has actions (Unitary tells); 0 hides its entry. */
    public static int ifHaveFb = 1;
    /** 1 while there is something to exchange for 福币 (SLLove type 3 tells); 0 hides its entry. */
    public static int ifHaveDh = 1;

    private static final int USER = 0;
    private static final int SIGN_STATE = 1;
    private static final int SIGN = 2;
    private static final int ORDER_NUM = 3;
    /** The order entries, for orderStatus 1 to 4. */
    private static final int[] ORDER_ENTRIES = {R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_take, R.id.tv_wait_evaluate};

    private View ll_user;
    private CircleImageView iv_avatar;
    private TextView tv_login, tv_nickname, tv_mobile, tv_fb, tv_sign, tv_sign_days, tv_unitary, tv_exchange;

    @Override
    public int getLayoutId() {
        return R.layout.manage;
    }

    @Override
    protected void initView(View root) {
        tv_login = (TextView) findViewById(R.id.tv_login);
        ll_user = findViewById(R.id.ll_user);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_fb = (TextView) findViewById(R.id.tv_fb);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_sign_days = (TextView) findViewById(R.id.tv_sign_days);
        tv_unitary = (TextView) findViewById(R.id.tv_unitary);
        tv_exchange = (TextView) findViewById(R.id.tv_exchange);
        for (View view : new View[]{tv_login, tv_sign, tv_unitary, tv_exchange, findViewById(R.id.tv_cart)}) {
            view.setOnClickListener(this);
        }
        for (int id : ORDER_ENTRIES) {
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
        tv_unitary.setVisibility(ifHaveFb == 1 ? View.VISIBLE : View.GONE);
        tv_exchange.setVisibility(ifHaveDh == 1 ? View.VISIBLE : View.GONE);
        boolean signedIn = !TextUtils.isEmpty(App.getInstance().getToken());
        tv_login.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        ll_user.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            HomeModule.getInstance().getUserInfor(new ResultHandler(USER));
            HomeModule.getInstance().getWaterSign(new ResultHandler(SIGN_STATE));
            HomeModule.getInstance().getOrderNum(new ResultHandler(ORDER_NUM));
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        switch (netNum) {
            case USER:
                UserInforBean user = (UserInforBean) obj;
                tv_nickname.setText(user.getNickname());
                tv_mobile.setText(user.getMobile());
                tv_fb.setText("福币：" + user.getFbNum());
                ImageLoader.getInstance().displayImage(user.getPic().startsWith("http") ? user.getPic()
                        : NetworkConstants.IMG_SERVE + user.getPic(), iv_avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
                break;
            case ORDER_NUM:
                OrderGetNumBean num = (OrderGetNumBean) obj;
                String[] counts = {num.getWaitPayNum(), num.getWaitSendNum(), num.getWaitTake(), num.getWaitEvaluteNum()};
                String[] names = {"待付款", "待发货", "待收货", "待评价"};
                for (int i = 0; i < ORDER_ENTRIES.length; i++) {
                    ((TextView) findViewById(ORDER_ENTRIES[i])).setText(counts[i] + "\n" + names[i]);
                }
                ((TextView) findViewById(R.id.tv_cart)).setText(num.getCartNum() + "\n购物车");
                break;
            case SIGN:
                showText("签到成功");
                // the sign-in earned 福币
                HomeModule.getInstance().getUserInfor(new ResultHandler(USER));
                // and shows the new state, as SIGN_STATE does
            case SIGN_STATE:
                SignBean sign = (SignBean) obj;
                tv_sign.setText(sign.getNowSign() == 1 ? "今日已签到" : "签到");
                tv_sign_days.setText("本月已签到" + sign.getWaterSignList().size() + "天");
                break;
            default:
                break;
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
            case R.id.tv_cart:
                startActivity(new Intent(getActivity(), ShopCart.class));
                break;
            case R.id.tv_exchange:
                startActivity(new Intent(getActivity(), SLLove.class).putExtra("type", 3).putExtra("id", ""));
                break;
            case R.id.tv_unitary:
                startActivity(new Intent(getActivity(), Unitary.class));
                break;
            default:
                for (int i = 0; i < ORDER_ENTRIES.length; i++) {
                    if (v.getId() == ORDER_ENTRIES[i]) {
                        startActivity(new Intent(getActivity(), MyOrder.class).putExtra("orderStatus", String.valueOf(i + 1)));
                    }
                }
                break;
        }
    }
}
