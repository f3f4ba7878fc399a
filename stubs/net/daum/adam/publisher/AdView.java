// Stand-in for the Daum Ad@m banner view: no ad network is reachable here, so it shows nothing and
// its lifecycle calls have nothing to act on.
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
