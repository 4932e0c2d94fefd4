/*
 * Shows one product loaded by the id extra, priced in 福币 when the from extra is 2 and in yuan
 * otherwise, the default being 1. onCreate binds the views, hides add-to-cart for from 2 and
 * requests the detail; successHandle answers both the detail response, which builds pictures,
 * prices, category radio buttons and detail blocks and stores the bean, and the add-to-cart
 * response, which only shows a toast. Clicks are ignored until the detail has arrived, then read
 * the checked category and the typed quantity to open reviews, add to cart or open PayOrder.
 */
package com.galvevia.module.sendFlash.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.sendFlash.bean.SendFlashDetailBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailCateBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailPicTextBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailTopPicBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 商品详情: the product "id" from the server, priced in 福币 when "from" is 2 (an exchange),
 * with its categories to choose from, its reviews, 加入购物车 and 立即购买.
 */
public class PresellDetails extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes handed to ResultHandler and compared in successHandle to tell the two
	 * responses apart.
	 */
	private static final int DETAIL = 1;
	private static final int ADD_CART = 2;
	private SendFlashDetailBean detail;
	/**
	 * 2 means a 福币 exchange; any other value prices in yuan.
	 */
	private int from;
	private RadioGroup rg_cate;
	private EditText et_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.presell_details);
		setTitleImg(0, "商品详情", 0);
		from = getIntent().getIntExtra("from", 1);
		rg_cate = (RadioGroup) findViewById(R.id.rg_cate);
		et_num = (EditText) findViewById(R.id.et_num);
		findViewById(R.id.tv_eval).setOnClickListener(this);
		findViewById(R.id.tv_add_cart).setOnClickListener(this);
		// For an exchange only direct buying is offered, so the cart button is hidden.
		findViewById(R.id.tv_add_cart).setVisibility(from == 2 ? View.GONE : View.VISIBLE);
		findViewById(R.id.tv_buy).setOnClickListener(this);
		ShopModule.getInstance().productDetail(new ResultHandler(DETAIL), getIntent().getStringExtra("id"));
	}

	@Override
	public void onClick(View v) {
		// Null until the detail response arrives, so taps before then are ignored.
		if (detail == null) {
			return;
		}
		// With nothing checked the group returns -1 and findViewById gives null, which becomes an
		// empty category name; that is the case for a product without categories.
		RadioButton cate = (RadioButton) findViewById(rg_cate.getCheckedRadioButtonId());
		String cateName = cate == null ? "" : cate.getText().toString();
		switch (v.getId()) {
		case R.id.tv_eval:
			startActivity(new Intent(this, ValuateList.class).putExtra("listBean", (Serializable) detail.getListEval()));
			break;
		case R.id.tv_add_cart:
			// The quantity goes to the server as typed, with no numeric check here.
			ShopModule.getInstance().addCart(new ResultHandler(ADD_CART), detail.getId(), et_num.getText().toString(), cateName);
			break;
		case R.id.tv_buy:
			// status 2 tells PayOrder this is an exchange and 1 a cash purchase; type is always 1
			// from this screen.
			startActivity(new Intent(this, PayOrder.class).putExtra("id", detail.getId())
					.putExtra("edit", et_num.getText().toString()).putExtra("cate", cateName)
					.putExtra("status", from == 2 ? 2 : 1).putExtra("type", 1));
			break;
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		// The add-to-cart response carries nothing used here, so it returns before the cast to the
		// detail bean.
		if (netNum == ADD_CART) {
			showText("已加入购物车");
			return;
		}
		detail = (SendFlashDetailBean) obj;
		for (SendFlashDetailTopPicBean pic : detail.getListMainPic()) {
			addPic((LinearLayout) findViewById(R.id.ll_pics), pic.getPic());
		}
		text(R.id.tv_title, detail.getTitle());
		text(R.id.tv_spec, "规格:" + detail.getSpec());
		DecimalFormat df = new DecimalFormat("0.00");
		// An exchange shows only its 福币 amount; otherwise the preferential price shows with two
		// decimals, e.g. 12.5 becomes ￥12.50.
		text(R.id.tv_price, from == 2 ? "福币" + detail.getFbNum() : "￥" + df.format(detail.getPref_price()));
		if (from != 2) {
			TextView oldPrice = text(R.id.tv_old_price, "￥" + df.format(detail.getPrice()));
			// OR-ing the strike-through flag into the existing paint flags keeps the others set.
			oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		text(R.id.tv_sale, "已售" + detail.getSale_num() + "件   产地:" + detail.getShip_address());
		// The buttons get no ids; RadioGroup assigns a generated id to any child added without
		// one, which the check call below relies on.
		for (SendFlashDetailCateBean cate : detail.getListCate()) {
			RadioButton button = new RadioButton(this);
			button.setText(cate.getName());
			rg_cate.addView(button);
		}
		if (rg_cate.getChildCount() > 0) {
			// Preselects the first category, so whenever categories exist a purchase carries one.
			rg_cate.check(rg_cate.getChildAt(0).getId());
		}
		// Reads like 商品评价(3) for three reviews.
		text(R.id.tv_eval, "商品评价(" + detail.getListEval().size() + ")");
		LinearLayout texts = (LinearLayout) findViewById(R.id.ll_detail);
		// Each detail block adds its text and then its picture, in the order the server sent them.
		for (SendFlashDetailPicTextBean block : detail.getListDetailPic()) {
			TextView text = new TextView(this);
			text.setText(block.getContent());
			texts.addView(text);
			addPic(texts, block.getPic());
		}
	}

	/**
	 * Returns the view after setting its text so the caller can style it further, as the old price
	 * does.
	 */
	private TextView text(int id, String text) {
		TextView view = (TextView) findViewById(id);
		view.setText(text);
		return view;
	}

	private void addPic(LinearLayout into, String pic) {
		ImageView image = new ImageView(this);
		// Lets the picture keep its aspect ratio inside the width of the layout it is added to.
		image.setAdjustViewBounds(true);
		into.addView(image);
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + pic, image, ImageLoaderUtils.createOptions(R.drawable.default_img));
	}
}
