// Stand-in for the China Telecom Egame billing SDK's listener.
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void paySuccess(String paycode);
	void payFailed(String paycode, int errorCode);
	void payCancel(String paycode);
}
