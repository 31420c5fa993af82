/*
 * Main activity: it publishes itself in myMainActivity, opens all three operator channels on
 * create, and turns the Unicom payment screen's result into Pay's success or failure report.
 */
package skt.board.single;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import channel.Channel;
import channel.Pay;

import com.linktech.linksmspayment.utiltools.ResourceTool;

/**
 * The game's main activity. GlobalConst and Channel reach the app through myMainActivity.
 */
public class Single extends Activity {

	public static Single myMainActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before init, since Channel reaches the app through this field.
		myMainActivity = this;
		// 打开三个运营商的渠道，由Channel按SIM卡选择
		Channel.getInstance().init(this, true, true, true);
	}

	// 联通短代支付界面返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes are ignored. On failure resultCode is passed as text, so
		// RESULT_CANCELED gives code "0".
		if (requestCode == ResourceTool.SDK_DATA_REQ) {
			if (resultCode == RESULT_OK) {
				Pay.paySuccess(Pay.curPayRmb, "");
			} else {
				Pay.payFail(Pay.curPayRmb, "" + resultCode);
			}
		}
	}
}
