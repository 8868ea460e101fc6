// Stand-in of the host's (iDempiere's) editor value change: the column (property) and the values.
package org.adempiere.webui.event;

public class ValueChangeEvent {

	private final Object source;
	private final String propertyName;
	private final Object oldValue;
	private final Object newValue;

	public ValueChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {
		this.source = source;
		this.propertyName = propertyName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public Object getSource() {
		return source;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
