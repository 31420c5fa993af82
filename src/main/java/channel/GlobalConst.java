/*
 * Holds the channel version flags and the per-operator tables that map a purchase amount to a
 * carrier pay code and a product label. The string constants are read from Android resources
 * through Single.myMainActivity when the class is first loaded, so that activity must already be
 * set by then. getPayCode and getPayRmb are inverse lookups keyed on Channel.curOperator, so both
 * depend on Channel.init having run. getGoodName ignores the operator.
 */
package channel;

import skt.board.single.Single;
import skt.eliminate.caitang.gq.R;
import skt.tools.PhoneUtils.OperatorName;

public class GlobalConst {

	// 通道常量
	public static final byte VERSION_DEV = 0;                     // 开发版
	public static final byte VERSION_MM = 1;                      	// 短代
	public static final byte VERSION_AIGAME = 2;               // aigame
	public static final byte currentVersion = VERSION_MM;	                    	// 底包版本

	// 道具支付渠道相关常量
	public static final String MM_APPID = Single.myMainActivity.getString(R.string.mm_app_id);
    /**
     * These lookups run during static initialisation; if one throws, class loading fails and every
     * later use of GlobalConst throws too.
     */
    public static final String MM_APPKEY = Single.myMainActivity.getString(R.string.mm_app_key);
    
    public static final String softcode = Single.myMainActivity.getString(R.string.unicom_soft_code);	
	public static final String company = Single.myMainActivity.getString(R.string.company);
	public static final String gamename = Single.myMainActivity.getString(R.string.app_name);
	public static final String softkey = Single.myMainActivity.getString(R.string.unicom_soft_key);
	public static final String servicephone = Single.myMainActivity.getString(R.string.servicephone);
	
	
    /**
     * Returns null for any amount not listed, and for amount 10 on Telecom and Unicom, where only
     * Mobile has a case. It also returns null when curOperator is null. For example, under Telecom
     * an amount of 600 gives "161524".
     */
    public static String getPayCode(int payRmb){
        String payCode = null;
        // The Mobile codes come from string resources, while the Telecom and Unicom codes are
        // literals.
        if(Channel.curOperator == OperatorName.CHINA_MOBILE){
        	switch(payRmb){
			case 10:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_10);
				break;
			case 200:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_200);
				break;
			case 400:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_400);
				break;
			case 600:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_600);
				break;
			case 1000:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_1000);
				break;
			case 1500:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_1500);
				break;
			case 2000:
				payCode = Single.myMainActivity.getString(R.string.mm_pay_cost_2000);
				break;
        	}
        }else if(Channel.curOperator == OperatorName.CHINA_TELECOM){
        	switch(payRmb){
        	case 200:
        		payCode = "161522";
        		break;
        	case 400:
        		payCode = "161523";
        		break;
        	case 600:
        		payCode = "161524";
        		break;
        	case 1000:
        		payCode = "161525";
        		break;
        	case 1500:
        		payCode = "161526";
        		break;
        	case 2000:
        		payCode = "161527";
        		break;
        	}
        }else if(Channel.curOperator == OperatorName.CHINA_UNICOM){
        	switch(payRmb){
        	case 200:
        		payCode = "0102112005";
        		break;
        	case 400:
        		payCode = "0104112005";
        		break;
        	case 600:
        		payCode = "0106112005";
        		break;
        	case 1000:
        		payCode = "0110112005";
        		break;
        	case 1500:
        		payCode = "0115112005";
        		break;
        	case 2000:
        		payCode = "0120112005";
        		break;
        	}
        }        
        return payCode;
    }
    
    /**
     * Inverse of getPayCode for the current operator: for each listed amount,
     * getPayRmb(getPayCode(x)) gives x back. Returns -1 when nothing matches or curOperator is
     * null.
     */
    public static int getPayRmb(final String payCode) {
    	int payRmb = -1;
    	if (Channel.curOperator == OperatorName.CHINA_MOBILE) {
    		// The Mobile resource strings are re-read on every call and checked in this order,
    		// with 10 checked last, so if two resources held the same code the earlier branch
    		// would win.
    		if (Single.myMainActivity.getString(R.string.mm_pay_cost_200).equals(payCode)) {
    			payRmb = 200;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_400).equals(payCode)) {
    			payRmb = 400;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_600).equals(payCode)) {
    			payRmb = 600;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1000).equals(payCode)) {
    			payRmb = 1000;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1500).equals(payCode)) {
    			payRmb = 1500;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_2000).equals(payCode)) {
    			payRmb = 2000;
    		} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_10).equals(payCode)) {
    			payRmb = 10;
    		} 
    	} else if (Channel.curOperator == OperatorName.CHINA_TELECOM) {
        	if ("161522".equals(payCode)) {
        		payRmb = 200;
        	} else if ("161523".equals(payCode)) {
        		payRmb = 400;
        	} else if ("161524".equals(payCode)) {
        		payRmb = 600;
        	} else if ("161525".equals(payCode)) {
        		payRmb = 1000;
        	} else if ("161526".equals(payCode)) {
        		payRmb = 1500;
        	} else if ("161527".equals(payCode)) {
        		payRmb = 2000;
        	}
    	} else if (Channel.curOperator == OperatorName.CHINA_UNICOM) {
        	if ("0102112005".equals(payCode)) {
        		payRmb = 200;
        	} else if ("0104112005".equals(payCode)) {
        		payRmb = 400;
        	} else if ("0106112005".equals(payCode)) {
        		payRmb = 600;
        	} else if ("0110112005".equals(payCode)) {
        		payRmb = 1000;
        	} else if ("0115112005".equals(payCode)) {
        		payRmb = 1500;
        	} else if ("0120112005".equals(payCode)) {
        		payRmb = 2000;
        	}
    	}
    	
        return payRmb;
    }
    
    /**
     * The label depends only on the amount, and is used as the Unicom "goodname" in Channel.pay.
     * Amount 10 appends "钻" to a resource string, and unlisted amounts give null.
     */
    public static String getGoodName(int payRmb) {
    	String goodName = null;
		switch(payRmb){
		case 10:		
			goodName = Single.myMainActivity.getString(R.string.newbie_gift_gold) + "钻";
			break;
		case 200:
			goodName = "15钻";
			break;
		case 400:
			goodName = "40钻";
			break;
		case 600:
			goodName = "60钻";
			break;
		case 1000:
			goodName = "120钻";
			break;
		case 1500:
			goodName = "180钻";
			break;
		case 2000:
			goodName = "260钻";
			break;
		}
        return goodName;
    }
	
}
