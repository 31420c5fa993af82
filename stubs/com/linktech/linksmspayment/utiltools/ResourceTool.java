// Stand-in for the China Unicom Link SMS SDK's constants.
package com.linktech.linksmspayment.utiltools;

public class ResourceTool {
	// The request code the payment screen is started with.
	public static final int SDK_DATA_REQ = 0x5D0;
}
