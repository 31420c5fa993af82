/*
 * Routes in-game purchases to the carrier billing SDK that matches the phone's SIM operator, for
 * China Mobile, China Telecom or China Unicom. init records which carriers are enabled and stores
 * the detected operator in the static curOperator, which pay and GlobalConst's pay-code lookups
 * both read, so init must run before either. pay uses the matching carrier only if that carrier is
 * enabled, and posts the SDK call to Single.myMainActivity's UI thread. Results flow back to
 * Pay.paySuccess or Pay.payFail through listener callbacks. LoadMMSonChannelID separately reads a
 * channel ID from a bundled XML file.
 */
package channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import skt.board.single.Single;
import skt.tools.PhoneUtils;
import skt.tools.PhoneUtils.OperatorName;

import tools.CommonFunc;

public class Channel {

	protected static Channel instance = null;	
	/**
	 * Lazily creates the shared instance on the first call and returns the same object afterwards.
	 */
	public static Channel getInstance() {
		if (instance == null) {
			instance = new Channel();
		}
		return instance;
	}

	/**
	 * Resource file parsed by LoadMMSonChannelID.
	 */
	private static final String MM_SON_CHANNEL_FILE = "mmiap.xml";
	
	/**
	 * Null until init runs, so pay and GlobalConst lookups see no operator before that.
	 */
	public static OperatorName curOperator = null;
	public Context context;
	
	/**
	 * Created only on the China Mobile path of init, and reused by every MM order.
	 */
	protected MMPayListener mmPListener;
	protected boolean openMobile;
	protected boolean openTelecom;
	protected boolean openUnicom;
	

	// 初始化相关渠道的sdk
	public void init(Context context, boolean openMobile, boolean openTelecom, boolean openUnicom) {
		this.context = context;
		this.openMobile = openMobile;
		this.openTelecom = openTelecom;
		this.openUnicom = openUnicom;
		// The operator is read once here and kept for all later payments.
		curOperator = PhoneUtils.getOperatorName(context);
		// Only the China Mobile path sets up an SDK here; an exception from that setup is printed
		// and swallowed.
		if (openMobile && curOperator == OperatorName.CHINA_MOBILE) {
			this.mmPListener = new MMPayListener(context);
			try {
				Purchase.getInstance().setAppInfo(GlobalConst.MM_APPID, GlobalConst.MM_APPKEY);
				Purchase.getInstance().init(context, mmPListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (openTelecom && curOperator == OperatorName.CHINA_TELECOM) {
		} else if (openUnicom && curOperator == OperatorName.CHINA_UNICOM) {
		}
	}

	// 游戏中点击购买后，进行相关渠道的处理	
	public void pay(final int rmb) throws UnsupportedEncodingException {
		// If no branch matches, because the carrier is disabled or the operator is null or
		// unlisted, pay does nothing and no Pay callback fires.
		if (this.openMobile && curOperator == OperatorName.CHINA_MOBILE) {			
			// Each SDK call is posted to Single.myMainActivity's UI thread, while
			// Channel.this.context is what the SDKs receive.
			Single.myMainActivity.runOnUiThread(new Runnable() {
			    public void run(){ 
			    	// The outcome arrives later in mmPListener.onBillingFinish.
			    	Purchase.getInstance().order(Channel.this.context, 
			    			GlobalConst.getPayCode(rmb), mmPListener);
			    }
			});			
		} else if (this.openTelecom && curOperator == OperatorName.CHINA_TELECOM) {
			Single.myMainActivity.runOnUiThread(new Runnable() {
			    public void run(){ 
			    	EgamePay.pay(Channel.this.context, GlobalConst.getPayCode(rmb), new EgamePayListener() {
						@Override
						public void paySuccess(String paycode) {
							Toast.makeText(Channel.this.context, "支付成功。", 
									Toast.LENGTH_LONG).show();
							// Reports the shared Pay.curPayRmb field rather than the rmb argument
							// of this call.
							Pay.paySuccess(Pay.curPayRmb, "");
						}

						@Override
						public void payFailed(String paycode, int errorCode) {
							Toast.makeText(Channel.this.context, "支付失败："+errorCode,
									Toast.LENGTH_LONG).show();
							Pay.payFail(Pay.curPayRmb, "");
						}

						@Override
						public void payCancel(String paycode) {
							Toast.makeText(Channel.this.context, "支付操作被取消。",
									Toast.LENGTH_LONG).show();
							// A cancel is reported through the same failure path as a failed
							// payment.
							Pay.payFail(Pay.curPayRmb, "");
						}
			    	});
			    }
			});			
		} else if (this.openUnicom && curOperator == OperatorName.CHINA_UNICOM) {
			Single.myMainActivity.runOnUiThread(new Runnable() {
			    public void run(){ 
					Intent chinaUnicomIntent = new Intent(Channel.this.context,LinkSMSMainActivity.class);
					Bundle extras = new Bundle();						

					extras.putCharSequence("softcode", GlobalConst.softcode);
					try {
						extras.putCharSequence("goodname", new String(GlobalConst.getGoodName(rmb).getBytes(), "utf-8"));
						extras.putCharSequence("company", new String(GlobalConst.company.getBytes(), "utf-8"));
						extras.putCharSequence("gamename",new String( GlobalConst.gamename.getBytes(), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
					extras.putCharSequence("goodsubid", GlobalConst.getPayCode(rmb));
					// Integer division, so an rmb of 200 is sent as "2".
					extras.putCharSequence("costmoney", String.valueOf(rmb/100));
					extras.putCharSequence("softkey", GlobalConst.softkey);
					extras.putCharSequence("servicephone", GlobalConst.servicephone);
											
					// The context must be an Activity or the cast throws; the SDK's result returns
					// to that activity's onActivityResult with request code SDK_DATA_REQ.
					chinaUnicomIntent.putExtras(extras);						
					((Activity)Channel.this.context).startActivityForResult(chinaUnicomIntent, ResourceTool.SDK_DATA_REQ);					
			    }
			});			
		}
	}
	
	public static String LoadMMSonChannelID(Context context) {
		String channelID = null;
		String channelStr = CommonFunc.getResFileContent(MM_SON_CHANNEL_FILE, context);
		XmlPullParserFactory factory;
		try {
			factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			// The file text is turned back into bytes and parsed as UTF-8.
			ByteArrayInputStream bais = new ByteArrayInputStream(channelStr.getBytes());
			xmlPullParser.setInput(bais, "utf-8");
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String nodeName = xmlPullParser.getName();
					// Every "channel" element overwrites channelID, so the last one in the file
					// wins.
					if ("channel".equals(nodeName)) {
						channelID = xmlPullParser.nextText();						
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
			return channelID;
		} catch (XmlPullParserException e) {
			
		} catch (IOException e) {
			
		}
		// Reached on parse or IO errors; a file without a "channel" tag also yields null, through
		// the return above.
		return null;
	}
		
	public class MMPayListener implements OnPurchaseListener {

		protected final String TAG = "MMPayListener";	    
		
		protected Single context;

		public MMPayListener(Context context) {
			// The context passed in must be a Single, or this cast throws ClassCastException.
			this.context = (Single) context;
		}

		@Override
		public void onAfterApply() {	}

		@Override
		public void onAfterDownload() {	}

		@Override
		public void onBeforeApply() {	}

		@Override
		public void onBeforeDownload() { }

		@Override
		public void onBillingFinish(int code, HashMap result) {
			Log.d(TAG, "billing finish, status code = " + code);
			// 计费状态码
			if (code == 102) {// 订购成功			
				// Success is reported only when the result map is present and has a non-blank
				// Paycode; otherwise no Pay callback fires at all.
				if (result != null){
					String payCode = (String) result.get("Paycode"); // 获取paycode
					String tradeID = (String) result.get("TradeID");	// 获取交易id
					if (payCode != null && payCode.trim().length() != 0) {
						Pay.paySuccess(Pay.curPayRmb, tradeID);
					}
				}				
			} else if (code == 104) {
				// Code 104 and every other non-102 code both call payFail, passing the status code
				// as text.
				Pay.payFail(Pay.curPayRmb, ""+code);
			} else { // 订购失败
				Pay.payFail(Pay.curPayRmb, ""+code);
			}
		}

		@Override
		public void onInitFinish(int code) {			
			Log.d(TAG, "Init finish, status code = " + code);
		}

		@Override
		public void onQueryFinish(int code, HashMap result) { }

		@Override
		public void onUnsubscribeFinish(int code) { }
	}
}
