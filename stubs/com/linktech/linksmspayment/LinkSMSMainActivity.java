// Stand-in for the China Unicom Link SMS payment screen: it answers unpaid and closes.
package com.linktech.linksmspayment;

import android.app.Activity;
import android.os.Bundle;

public class LinkSMSMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
