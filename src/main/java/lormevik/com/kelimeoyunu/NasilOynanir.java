/*
 * Shows the static how-to-play screen from its layout; it holds no logic.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.os.Bundle;

public class NasilOynanir extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nasiloynanir);
	}

}
