/*
 * Pager adapter building one card page per product: image, title, prices, sales count, origin and
 * a sold-out badge. A tap on the card or image opens a detail screen. The constructor's type picks
 * both the target screen and the price format. Each built page's CardView is stored in mViews at
 * its position, so getCardViewAt can return it, and destroyItem clears that slot. The base
 * elevation is read from the first card inflated.
 */
package com.galvevia.module.sendFlash.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.DipToPx;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.AvatarView;
import com.galvevia.module.sendFlash.activity.PresellDetails;
import com.galvevia.module.sendFlash.activity.SLLoveDetails;
import com.galvevia.module.sendFlash.activity.SendFlashDetail;
import com.galvevia.module.sendFlash.bean.ProductsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CardPagerLoveAdapter extends PagerAdapter implements CardAdapter {

	private List<CardView> mViews;
	private float mBaseElevation;

	/**
	 * These view fields are overwritten on every instantiateItem, so they only refer to the most
	 * recently built page; the click listeners use position and list instead.
	 */
	private AvatarView avatarView;
	private ImageView iv_finish;
	private TextView iv_price_img;
	private RelativeLayout rl_card;
	private CardView cardView;
	private TextView tv_title, tv_sale_num, tv_price, tv_addres, price_left;
	public List<ProductsBean> list = new ArrayList<ProductsBean>();
	private Context context;
	private DecimalFormat df = new DecimalFormat("0.00");
	private final DecimalFormat df1 = new DecimalFormat("0");
	private int type;
	/**
	 * Display width minus 95dp; instantiateItem uses it for both image width and height, giving a
	 * square image.
	 */
	private final int width;

	public CardPagerLoveAdapter(Context context, List<ProductsBean> list,
			int type) {
		this.list = list;
		this.context = context;
		this.type = type;
		width = App.getInstance().getDisplayWidth()
				- DipToPx.dip2px(App.getInstance().getApplicationContext(), 95);
		mViews = new ArrayList<>();
		// Pre-fills size + 1 null slots so mViews.set(position) works for any page index up to
		// list.size().
		for (int i = 0; i < list.size() + 1; i++) {
			mViews.add(null);
		}
	}

	@Override
	public float getBaseElevation() {
		return mBaseElevation;
	}

	@Override
	public CardView getCardViewAt(int position) {
		CardView cardView = null;
		try {
			// An out-of-range position is caught and yields null instead of throwing.
			cardView = mViews.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardView;
	}

	@Override
	public int getCount() {
		// One page per entry; callers repeat the products to make the pager feel endless.
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the inflated root view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(container.getContext()).inflate(
				R.layout.send_flash_sllove_item, container, false);
		container.addView(view);
		cardView = (CardView) view.findViewById(R.id.cardView);
		avatarView = (AvatarView) view.findViewById(R.id.card_image_view);
		avatarView.setIsCircle(false);
		avatarView.setRoundRect(5);

		tv_title = (TextView) view.findViewById(R.id.tv_vip_title);
		tv_sale_num = (TextView) view.findViewById(R.id.tv_sale_num);// 销量
		tv_price = (TextView) view.findViewById(R.id.tv_price);// 价格
		tv_addres = (TextView) view.findViewById(R.id.tv_addres);
		rl_card = (RelativeLayout) view.findViewById(R.id.rl_card);
		iv_price_img = (TextView) view.findViewById(R.id.iv_price_img);// 原价
		iv_finish = (ImageView) view.findViewById(R.id.iv_finish);// 产品完结图标
		price_left = (TextView) view.findViewById(R.id.price_left);
		// Captured once, so later cards reuse the first card's elevation; max elevation is that
		// value times 8.
		if (mBaseElevation == 0) {
			mBaseElevation = cardView.getCardElevation();
		}

		cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
				avatarView.getLayoutParams());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
		layoutParams.width = width;
		layoutParams.height = layoutParams.width;
		avatarView.setLayoutParams(layoutParams);

		rl_card.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (list.size() == 0) {
					return;
				}
				// type 2 opens SendFlashDetail, 3 and 1 open PresellDetails with from 2 or 1, and
				// any other value opens SLLoveDetails.
				if (type == 2) {
					Intent intent = new Intent(context,
							SendFlashDetail.class);
					intent.putExtra("id", list.get(position).getId());
					context.startActivity(intent);
				} else if (type == 3) {// 预售
					Intent intent = new Intent(context,
							PresellDetails.class);
					intent.putExtra("id", list.get(position).getId());
					intent.putExtra("from", 2);
					context.startActivity(intent);
				} else if (type == 1) {// 预售
					Intent intent = new Intent(context,
							PresellDetails.class);
					intent.putExtra("id", list.get(position).getId());
					intent.putExtra("from", 1);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(context, SLLoveDetails.class);
					intent.putExtra("id", list.get(position).getId());
					context.startActivity(intent);
				}
			}
		});

		// Same routing as the card tap, so tapping the image behaves identically.
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list.size() == 0) {
					return;
				}
				if (type == 2) {
					Intent intent = new Intent(context,
							SendFlashDetail.class);
					intent.putExtra("id", list.get(position).getId());
					context.startActivity(intent);
				} else if (type == 3) {// 预售
					Intent intent = new Intent(context,
							PresellDetails.class);
					intent.putExtra("id", list.get(position).getId());
					intent.putExtra("from", 2);
					context.startActivity(intent);
				} else if (type == 1) {// 预售
					Intent intent = new Intent(context,
							PresellDetails.class);
					intent.putExtra("id", list.get(position).getId());
					intent.putExtra("from", 1);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(context, SLLoveDetails.class);
					intent.putExtra("id", list.get(position).getId());
					context.startActivity(intent);
				}
			}
		});
		// Title and spec are joined with no separator.
		tv_title.setText(list.get(position).getTitle()
				+ list.get(position).getSpec());
		// A relative path gets the IMG_SERVE prefix; anything starting with "http" is used as-is.
		if (!list.get(position).getPic().startsWith("http")) {
			ImageLoader.getInstance().displayImage(
					NetworkConstants.IMG_SERVE + list.get(position).getPic(),
					avatarView,
					ImageLoaderUtils
							.createOptions(R.drawable.onloading_img));
		} else {
			ImageLoader.getInstance().displayImage(
					list.get(position).getPic(),
					avatarView,
					ImageLoaderUtils
							.createOptions(R.drawable.onloading_img));
		}

		// Type 0 shows price_left and hides the original price even though its text is still set.
		if (type == 0) {
			price_left.setVisibility(View.VISIBLE);
			iv_price_img.setVisibility(View.GONE);
			// Prices are filled only when getPrice is non-empty; otherwise the layout's default
			// text stays.
			if (!"".equals(list.get(position).getPrice())
					&& list.get(position).getPrice().length() > 0) {
				SpannableString span = new SpannableString(
						df.format(Double.valueOf(list.get(position)
								.getPref_price())));
				// A scale of 1 leaves the first character at normal size.
				span.setSpan(new RelativeSizeSpan(1f), 0, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_price.setText(span);
				iv_price_img.setText("￥"
						+ df.format(Double.valueOf(list.get(position)
								.getPrice())));
				iv_price_img.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
		} else if (type == 3) {
			price_left.setVisibility(View.GONE);
			// df1 shows a whole number, so 12.6 becomes "福币：13".
			tv_price.setText("福币："+df1.format(Double.valueOf(list.get(position)
					.getPref_price())));
			iv_price_img.setVisibility(View.GONE);
		} else {
			price_left.setVisibility(View.GONE);
			iv_price_img.setVisibility(View.VISIBLE);
			if (!"".equals(list.get(position).getPrice())
					&& list.get(position).getPrice().length() > 0) {
				SpannableString span = new SpannableString(
						"￥"
								+ df.format(Double.valueOf(list.get(position)
										.getPref_price())));
				span.setSpan(new RelativeSizeSpan(1f), 0, 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_price.setText(span);// 商城价
				// The original price is struck through; with df, 8.5 shows as "￥8.50".
				iv_price_img.setText("￥"
						+ df.format(Double.valueOf(list.get(position)
								.getPrice())));
				iv_price_img.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
		}
		tv_sale_num.setText("销量:" + list.get(position).getSale_num() + "笔");
		tv_addres.setText("产地:" + list.get(position).getShip_address());

		// Example: num 100 and sale_num 100 give 0, so the sold-out icon shows; non-numeric values
		// throw.
		if (Integer.parseInt(list.get(position).getNum())
				- Integer.parseInt(list.get(position).getSale_num()) <= 0) {
			iv_finish.setVisibility(View.VISIBLE);
		} else {
			iv_finish.setVisibility(View.GONE);
		}

		// The slot is recorded last, so getCardViewAt returns null until the page is fully built.
		mViews.set(position, cardView);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Nulling the slot keeps getCardViewAt from returning a card that is no longer attached.
		mViews.set(position, null);
	}

}
