/*
 * Starts a purchase by storing the amount and handing it to Channel; the success and failure
 * reports only log the amount, its good name and the trade id or code.
 */
package channel;

import com.tencent.mm.sdk.platformtools.Log;

import java.io.UnsupportedEncodingException;

/**
 * The game's side of a purchase. Crediting the diamonds belongs to the game, which is not part of
 * this code, so the outcome is only reported in the log.
 */
public class Pay {

	protected static final String TAG = "Pay";

	// 正在进行的购买金额（分）
	public static int curPayRmb;

	// 游戏中点击购买按钮时调用
	public static void pay(int rmb) throws UnsupportedEncodingException {
		// Set first, because the Unicom result that Single receives carries no amount and reads it
		// back from here.
		curPayRmb = rmb;
		Channel.getInstance().pay(rmb);
	}

	public static void paySuccess(int rmb, String tradeID) {
		Log.d(TAG, "pay success: " + rmb + " " + GlobalConst.getGoodName(rmb) + ", trade id " + tradeID);
	}

	public static void payFail(int rmb, String reason) {
		Log.d(TAG, "pay fail: " + rmb + " " + GlobalConst.getGoodName(rmb) + ", code " + reason);
	}
}
