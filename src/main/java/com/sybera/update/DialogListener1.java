/*
 * Callbacks for the confirm and cancel buttons of a dialog such as DialogInfo.
 */
package com.sybera.update;

public interface DialogListener1 {

	void ok();

	void cancel();
}
