// Stand-in of the host's (iDempiere's) editor value change: the column (property) and its new value.
package org.adempiere.webui.event;

public class ValueChangeEvent {

	private final String propertyName;
	private final Object newValue;

	public ValueChangeEvent(String propertyName, Object newValue) {
		this.propertyName = propertyName;
		this.newValue = newValue;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getNewValue() {
		return newValue;
	}
}
