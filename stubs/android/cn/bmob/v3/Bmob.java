/* Stand-in for the Bmob cloud SDK (not served by any registry; a cloud service is not rebuilt): its tables are local
 * data files, <files dir>/bmob/<table>.json, each a JSON array of rows, that BmobQuery reads. */
package cn.bmob.v3;

import android.content.Context;

import java.io.File;

public class Bmob {
	public static void initialize(Context context, String applicationId) {
	}

	/** The data file of a table. */
	public static File tableFile(Context context, String table) {
		return new File(new File(context.getFilesDir(), "bmob"), table + ".json");
	}
}
