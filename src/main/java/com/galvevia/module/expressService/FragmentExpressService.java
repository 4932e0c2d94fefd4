/*
 * Shows the user's default express pickup and acts on it through two buttons. The record is
 * fetched on every onResume and again on nullClick. successHandle stores the record and sets each
 * button's text and clickability from its id and status. onClick branches on the same fields: no
 * record, or a pickup the courier has already visited, opens the address list, while a pickup not
 * yet visited offers the service phone. Calling goes through a confirm dialog and, if CALL_PHONE
 * is missing, a permission request whose result reopens the dialog.
 */
package com.galvevia.module.expressService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.module.login.Login;
import com.galvevia.module.login.LoginAndRegister;
import com.galvevia.module.sendFlash.activity.ExpressService;
import com.galvevia.module.sendFlash.address.AddressList;
import com.galvevia.module.sendFlash.bean.SendExpressNumber;

/**
 * 快递站
 */
public class FragmentExpressService extends BaseFragment implements View.OnClickListener {
	/**
	 * Latest default record. It is null until the first reply, so a phone-button tap before then
	 * throws inside the try in onClick and does nothing.
	 */
	private SendExpressNumber defaultExpress;
	public static final int DEFAULT_EXPRESS = 0;
	private TextView getButton, button_select;
	/**
	 * Request code for opening AddressList with startActivityForResult.
	 */
	private static final int TO_SELECT_ADDRESS = 5;
	public static FragmentExpressService instance;
	public static int delete = 0;
	public static int ifResume = 0;
	public static int ifDelete = 0;

	@Override
	public int getLayoutId() {
		return R.layout.ecpress_service;
	}

	@Override
	protected void initView(View rootView) {
		getButton = (TextView) findViewById(R.id.button_phone);
		getButton.setOnClickListener(this);
		button_select = (TextView) findViewById(R.id.button_select);
		button_select.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ShopModule.getInstance().getDefaultExpress(new ResultHandler(DEFAULT_EXPRESS));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void nullClick() {
		super.nullClick();
		ShopModule.getInstance().getDefaultExpress(new ResultHandler(DEFAULT_EXPRESS));
	}

	private void callPhone(final String tel) {
		// A null or empty number opens no dialog.
		if (tel != null && !TextUtils.isEmpty(tel)) {
			new DialogCommon(getActivity()).
					setMessage(tel)
					.setTitle("客服电话")
					.setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
						@Override
						public void okClick(DialogCommon dialogCommen) {
							// ACTION_CALL dials directly and needs CALL_PHONE. Without it, close the
							// dialog and request the permission.
							// onRequestPermissionsResult then calls callPhone again, which opens a
							// fresh dialog.
							if (tel != null) {
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
								// 检查CALL_PHONE权限是否已被允许。没有被允许时进行申请。
								if (ActivityCompat.checkSelfPermission(getActivity(),
										Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
									// Both branches dismiss the dialog and request the same
									// permission with REQUEST_CODE, so no rationale is shown
									// either way.
									if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
											Manifest.permission.CALL_PHONE)) {
										dialogCommen.dismiss();
										requestPermissions(
												new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
										return;
									}
									dialogCommen.dismiss();
									requestPermissions(
											new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
									return;
								}
								startActivity(intent);
							}
							dialogCommen.dismiss();
						}
						@Override
						public void calcelClick(DialogCommon dialogCommen) {
							dialogCommen.dismiss();
						}
					}).show();

		}
	}

	/**
	 * 处理Http接口返回的信息
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case DEFAULT_EXPRESS:
			// Re-enabled here on success and in faieldHandle on failure, so the button works again
			// whatever the reply.
			getButton.setClickable(true);
			getButton.setFocusable(true);
			ifResume = 0;
			defaultExpress = (SendExpressNumber) obj;
				// An id of 0 means no pickup is bound. Status 0 means the courier has not come
				// yet, so the second button shows the id as a pickup code and stops taking taps.
				// Status 1 means the courier has come. Any other status leaves the texts as they
				// were.
				if (defaultExpress.getId() == 0) {
					getButton.setText("联系取件员");
					button_select.setText("快件查询");
					button_select.setClickable(true);
					button_select.setFocusable(true);

				} else if (defaultExpress.getStatus() == 0) {
					getButton.setText("客服电话");
					button_select.setText("取件码 " +String.valueOf(defaultExpress.getId()));
					button_select.setClickable(false);
					button_select.setFocusable(false);
				} else if (defaultExpress.getStatus() == 1) {
					getButton.setText("联系取件员");
					button_select.setText("快件查询");
					button_select.setClickable(true);
					button_select.setFocusable(true);
				}
			break;
		default:
			break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		getButton.setClickable(true);
		getButton.setFocusable(true);
	}
	/**
	 * 申请权限的回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode){
			case REQUEST_CODE:
				// User agree the permission
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					callPhone(defaultExpress.getServerTel());
				}
				break;
			default:
				break;
		}
	}

	public static final int REQUEST_CODE = 7;//申请权限请求标志

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_phone:
			// A non-empty token counts as logged in. Without one, this button opens Login while
			// the query button opens LoginAndRegister.
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				try {
					if (defaultExpress.getId() == 0) {   //未绑定
						Intent select = new Intent(getActivity(), AddressList.class);
						select.putExtra("from", 1);
						select.putExtra("mid", defaultExpress.getMid());
						startActivityForResult(select, TO_SELECT_ADDRESS);
					} else if (defaultExpress.getStatus() == 0) {   //未上门
						callPhone(defaultExpress.getServerTel());

					} else if (defaultExpress.getStatus() == 1) { //已上门
						// Opens the same screen with the same extras as the unbound case: from set
						// to 1 and the record's mid.
						Intent select = new Intent(getActivity(), AddressList.class);
						select.putExtra("from", 1);
						select.putExtra("mid", defaultExpress.getMid());
						startActivityForResult(select, TO_SELECT_ADDRESS);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Intent intent = new Intent(getActivity(), Login.class);
				startActivity(intent);
			}
			break;
		case R.id.button_select:
			if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
				startActivity(new Intent(getActivity(), ExpressService.class));
			} else {
				Intent intent = new Intent(getActivity(), LoginAndRegister.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
