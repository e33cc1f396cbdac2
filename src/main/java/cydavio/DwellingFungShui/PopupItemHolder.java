/*
 * Caches the label view of one popup menu row in the row's tag.
 */
package cydavio.DwellingFungShui;

import android.widget.TextView;

final class PopupItemHolder {
	final PopupMenuAdapter s;
	TextView label;
	PopupItemHolder(PopupMenuAdapter s) { this.s = s; }
}
