/*
 * Tests each operator's purchase path and the price lookups from a real app launch, with the SIM
 * code set first. The billing SDK classes here answer every order unpaid. Success is therefore
 * driven by calling the MM listener directly or by feeding a result back to Single. Outcomes are
 * read from Pay's log lines and from toasts.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static skt.board.single.SingleTest.setSim;
import static skt.board.single.SingleTest.start;

import android.app.Activity;
import android.os.Bundle;

import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import skt.board.single.Single;
import skt.eliminate.caitang.gq.R;
import skt.tools.PhoneUtils;
import skt.tools.PhoneUtils.OperatorName;

/** The purchase jobs and lookups, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	/**
	 * Only lines under Pay.TAG are returned. Robolectric clears ShadowLog between tests, so counts
	 * start from zero in each test.
	 */
	private static List<ShadowLog.LogItem> payLogs() {
		return ShadowLog.getLogsForTag(Pay.TAG);
	}

	private static String lastPayLog() {
		List<ShadowLog.LogItem> logs = payLogs();
		// Throws IndexOutOfBoundsException when nothing was logged.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void buyThroughChinaMobile() throws Exception {
		start("46000");
		Pay.pay(200);
		// The MM order answers 401 at once, so the latest line is already the failure, and 200
		// names the good "15钻".
		assertEquals("pay fail: 200 15钻, code 401", lastPayLog());

		HashMap<String, String> paid = new HashMap<>();
		paid.put("Paycode", GlobalConst.getPayCode(200));
		paid.put("TradeID", "T1");
		// Code 102 with the pay code for 200 counts as paid, and the trade id reaches the log.
		Channel.getInstance().mmPListener.onBillingFinish(102, paid);
		assertEquals("pay success: 200 15钻, trade id T1", lastPayLog());

		paid.put("Paycode", " ");
		Channel.getInstance().mmPListener.onBillingFinish(102, paid);
		// A pay code that matches no price logs nothing, so only the failure and the success
		// remain.
		assertEquals(2, payLogs().size());
	}

	@Test
	public void buyThroughChinaTelecom() throws Exception {
		start("46003");
		Pay.pay(400);
		// A Telecom failure shows the SDK error code in a toast but logs an empty code.
		assertEquals("支付失败：-1", ShadowToast.getTextOfLatestToast());
		assertEquals("pay fail: 400 40钻, code ", lastPayLog());
	}

	@Test
	public void buyThroughChinaUnicom() throws Exception {
		Single single = start("46001");
		Pay.pay(1500);
		IntentForResult started = shadowOf(single).getNextStartedActivityForResult();
		assertEquals(LinkSMSMainActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(ResourceTool.SDK_DATA_REQ, started.requestCode);
		Bundle extras = started.intent.getExtras();
		assertEquals("180钻", extras.getCharSequence("goodname").toString());
		// Amounts are in fen, so 1500 is sent as 15.
		assertEquals("15", extras.getCharSequence("costmoney").toString());
		assertEquals("0115112005", extras.getCharSequence("goodsubid").toString());
		int[] ids = {R.string.unicom_soft_code, R.string.unicom_soft_key, R.string.company, R.string.app_name,
				R.string.servicephone};
		String[] keys = {"softcode", "softkey", "company", "gamename", "servicephone"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(single.getString(ids[i]), extras.getCharSequence(keys[i]).toString());
		}

		// Results are fed back to Single by hand with the started request code, which reaches
		// onActivityResult.
		shadowOf(single).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals("pay success: 1500 180钻, trade id ", lastPayLog());
		shadowOf(single).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		// RESULT_CANCELED is 0, hence "code 0".
		assertEquals("pay fail: 1500 180钻, code 0", lastPayLog());
	}

	@Test
	public void payCodeLookupsFollowTheOperator() {
		int[] listed = {200, 400, 600, 1000, 1500, 2000};
		for (String sim : new String[] {"46000", "46003", "46001"}) {
			start(sim);
			for (int rmb : listed) {
				// Each listed amount must map to a code and back again on every operator.
				assertEquals(rmb, GlobalConst.getPayRmb(GlobalConst.getPayCode(rmb)));
			}
			// Amount 10 has a code only with the China Mobile SIM. 300 has none on any operator,
			// and an unlisted code maps to -1.
			assertEquals(sim.equals("46000") ? 10 : -1, GlobalConst.getPayRmb(GlobalConst.getPayCode(10)));
			assertNull(GlobalConst.getPayCode(300));
			assertEquals(-1, GlobalConst.getPayRmb("161500"));
		}
		assertEquals("15钻", GlobalConst.getGoodName(200));
		assertEquals(Single.myMainActivity.getString(R.string.newbie_gift_gold) + "钻", GlobalConst.getGoodName(10));
	}

	@Test
	public void readMMSonChannelId() {
		assertEquals("0000000000", Channel.LoadMMSonChannelID(start("46000")));
	}

	@Test
	public void operatorFromSimCode() {
		OperatorName[] expected = {OperatorName.CHINA_MOBILE, OperatorName.CHINA_MOBILE, OperatorName.CHINA_MOBILE,
				OperatorName.CHINA_MOBILE, OperatorName.CHINA_MOBILE, OperatorName.CHINA_UNICOM,
				OperatorName.CHINA_UNICOM, OperatorName.CHINA_UNICOM, OperatorName.CHINA_TELECOM,
				OperatorName.CHINA_TELECOM, OperatorName.CHINA_TELECOM, null};
		String[] codes = {"46000", "46002", "46004", "46007", "46008", "46001", "46006", "46009", "46003",
				"46005", "46011", "46010"};
		for (int i = 0; i < codes.length; i++) {
			setSim(codes[i]);
			// No launch is needed, because only the SIM code changes before each lookup; "46010"
			// is the unlisted case.
			assertEquals(codes[i], expected[i], PhoneUtils.getOperatorName(RuntimeEnvironment.getApplication()));
		}
	}
}
