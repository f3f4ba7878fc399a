// Stand-in for the outside start-up SDK that Launcher initialises; its code is not available here,
// so init does nothing.
package bdgf.hyt.ger;

import android.content.Context;

public class teanqg {
	public static void init(Context context) {
	}
}
