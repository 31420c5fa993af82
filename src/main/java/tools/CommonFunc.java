/*
 * Reads a whole asset file into a string.
 */
package tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonFunc {

	/**
	 * The UTF-8 text of an asset file, or an empty string when it can't be read.
	 */
	public static String getResFileContent(String fileName, Context context) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			// The bytes are decoded once at the end, so a multi-byte character split across two
			// 1024-byte reads still comes out whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			// A missing file also ends here.
			return "";
		}
	}
}
