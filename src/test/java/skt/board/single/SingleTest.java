/*
 * Launches Single the way Android would, after setting a SIM code. The tests check that the launch
 * publishes the activity and initialises only the channel of the SIM's operator. ChannelTest
 * reuses these helpers.
 */
package skt.board.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import channel.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import skt.tools.PhoneUtils.OperatorName;

/** The app's start, as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class SingleTest {

	/** Puts a SIM of the given operator code in the phone, then launches Single. */
	public static Single start(String simOperator) {
		// Set first, because onCreate chooses the channel from the SIM.
		setSim(simOperator);
		// setup drives the lifecycle through resume, so onCreate has run by the time this returns.
		return Robolectric.buildActivity(Single.class).setup().get();
	}

	public static void setSim(String simOperator) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSimOperator(simOperator);
	}

	@Test
	public void startInitialisesTheSimsChannel() {
		Single single = start("46000");
		assertSame(single, Single.myMainActivity);
		assertEquals(OperatorName.CHINA_MOBILE, Channel.curOperator);
		// MM init reports under "MMPayListener"; only the message prefix is checked, not the
		// status code.
		assertTrue(ShadowLog.getLogsForTag("MMPayListener").get(0).msg.startsWith("Init finish, status code = "));
	}

	@Test
	public void startWithAnUnlistedOperatorInitialisesNothing() {
		// "31026" is in no carrier's list.
		start("31026");
		assertNull(Channel.curOperator);
		assertTrue(ShadowLog.getLogsForTag("MMPayListener").isEmpty());
	}
}
