package cydavio.callback;

import android.os.Bundle;

/**
 * Receives the result of a dialog as a Bundle.
 */
public interface BundleCallback {
	void onBundleReady(Bundle bundle);
}
