/*
 * Sorts the SIM's operator code into one of three carriers, or none.
 */
package skt.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {

	public enum OperatorName { CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM }

	/**
	 * The operator of the SIM, from its MCC+MNC code; null for another operator or no SIM.
	 */
	public static OperatorName getOperatorName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String code = tm.getSimOperator();
		// A switch on a null String throws NullPointerException, so null is checked first; an
		// empty code goes on to the switch and ends as null.
		if (code == null) {
			return null;
		}
		switch (code) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return OperatorName.CHINA_MOBILE;
		case "46001": case "46006": case "46009":
			return OperatorName.CHINA_UNICOM;
		case "46003": case "46005": case "46011":
			return OperatorName.CHINA_TELECOM;
		}
		// Any unlisted code, such as "46010", ends here.
		return null;
	}
}
