// Stand-in of the host's (iDempiere's) confirm panel: OK and Cancel buttons with the ids A_OK and
// A_CANCEL, and the same texts as tooltips.
package org.adempiere.webui.component;

import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Div;

public class ConfirmPanel extends Div {

	private static final long serialVersionUID = 1L;

	public static final String A_OK = "Ok";
	public static final String A_CANCEL = "Cancel";

	private final Button okButton = newButton(A_OK);
	private final Button cancelButton = newButton(A_CANCEL);

	public ConfirmPanel(boolean withCancelButton) {
		appendChild(okButton);
		if (withCancelButton)
			appendChild(cancelButton);
	}

	private static Button newButton(String id) {
		Button button = new Button();
		button.setId(id);
		button.setLabel(id);
		button.setTooltiptext(id);
		return button;
	}

	@SuppressWarnings("rawtypes")
	public void addActionListener(EventListener listener) {
		okButton.addActionListener(listener);
		cancelButton.addActionListener(listener);
	}

	public void setEnabledAll(boolean enabled) {
		okButton.setDisabled(!enabled);
		cancelButton.setDisabled(!enabled);
	}
}
