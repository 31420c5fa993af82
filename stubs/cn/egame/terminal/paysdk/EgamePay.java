// Stand-in for the China Telecom Egame billing SDK: every payment answers unpaid.
package cn.egame.terminal.paysdk;

import android.content.Context;

public class EgamePay {

	public static final int NOT_PAID = -1;

	public static void pay(Context context, String payCode, EgamePayListener listener) {
		listener.payFailed(payCode, NOT_PAID);
	}
}
